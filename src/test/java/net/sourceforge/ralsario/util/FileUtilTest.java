/*
 * Writes text with non-ASCII characters through FileUtil.WriteTextFile into the app's files
 * directory, then checks that ReadTextFile returns the same string, so both methods must use one
 * encoding that covers these characters.
 */
package net.sourceforge.ralsario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void textWithMultiByteCharactersReadsBackAsWritten() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt").getPath();
        // In UTF-8, ü and ß take two bytes each and the Hangul syllables three each.
        String text = "Grüße, 사진";
        assertTrue(FileUtil.WriteTextFile(null, path, text));
        assertEquals(text, FileUtil.ReadTextFile(null, path));
    }
}
