/*
 * Packages the app's resources with aapt, dumps the resource table, and checks that every
 * generated R id appears there under its own type and name.
 */
package com.SelteLix.DriftManiacBMW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsPackedResource() throws Exception {
        // Packaging must exit with 0, since the dump below reads the package written here.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", "target/app.ap_").inheritIO().start().waitFor());
        // Dots become underscores here and in each entry, so both sides compare alike.
        String table = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_")
                .start().getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold arrays and indices, not resource ids.
            if (type != R.styleable.class) {
                for (var field : type.getFields()) {
                    // Ids pad to eight hex digits, so 2130837504 prints as 0x7f020000.
                    String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null),
                            R.class.getPackageName(), type.getSimpleName(), field.getName());
                    assertTrue(entry, table.contains(entry.replace('.', '_')));
                }
            }
        }
    }
}
