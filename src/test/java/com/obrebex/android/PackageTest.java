/*
 * Checks aapt's dump of the built package against generated constants: one test looks for a
 * permission line, the other checks that each R field's id and name appear.
 */
package com.obrebex.android;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackageTest {
  /** Packages the app with Debian's aapt and dumps the package. */
  private static String aaptDump(String what) throws Exception {
    // The && skips the dump if packaging fails, and merged error output makes aapt's messages part
    // of the returned text.
    Process aapt = new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res"
        + " -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ && aapt dump " + what
        + " target/app.ap_").redirectErrorStream(true).start();
    return new String(aapt.getInputStream().readAllBytes());
  }

  @Test
  public void manifestDeclaresC2dMessage() throws Exception {
    // Newlines on both sides force a whole-line match.
    assertTrue(aaptDump("permissions").contains("\npermission: " + Manifest.permission.C2D_MESSAGE + "\n"));
  }

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    String dump = aaptDump("resources");
    for (Class<?> type : R.class.getClasses()) {
      for (Field id : type.getFields()) {
        // For example, a drawable field icon with id 0x7f020001 yields " 0x7f020001
        // com.obrebex.android:drawable/icon:".
        String entry = String.format(" 0x%08x com.obrebex.android:%s/%s:",
            id.getInt(null), type.getSimpleName(), id.getName());
        // The missing entry serves as the failure message.
        assertTrue(entry, dump.contains(entry));
      }
    }
  }
}
