/*
 * Tests FileListManager's paste and delete on real files inside a JUnit temporary folder, under
 * Robolectric. paste copies a whole folder tree into a target folder and returns false when it
 * refuses. delete removes a folder from disk and also drops it from the list given through
 * setFiles.
 */
package com.ralretro.filemgr;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileListManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final FileListManager manager = new FileListManager();

    @Test
    public void pasteCopiesFoldersWholeButNeverOntoOrIntoThemselves() throws Exception {
        File folder = new File(tmp.getRoot(), "album");
        AppTestSupport.write(new File(folder, "inner/photo.png"), new byte[]{7, 8});
        File target = tmp.newFolder("target");

        // The target path ends in a slash, and the folder lands inside it as "album", keeping its
        // nested file and that file's bytes.
        assertTrue(manager.paste(folder.getPath(), target.getPath() + "/"));
        assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(new File(target, "album/inner/photo.png").toPath()));

        // The temporary root is the folder's own parent, so this paste would put the folder onto
        // itself.
        assertFalse(manager.paste(folder.getPath(), tmp.getRoot().getPath() + "/"));
        // Pasting into the folder's own child would nest it inside itself.
        assertFalse(manager.paste(folder.getPath(), new File(folder, "inner").getPath()));
        assertFalse(manager.paste(new File(tmp.getRoot(), "missing").getPath(), target.getPath()));
        assertFalse(manager.paste(null, target.getPath()));
        // The inner folder still holds only photo.png, so none of the refused pastes wrote
        // anything into it.
        assertEquals(1, new File(folder, "inner").list().length);
    }

    @Test
    public void deleteRemovesAWholeFolderAndDropsItFromTheFiles() throws Exception {
        File folder = new File(tmp.getRoot(), "old");
        AppTestSupport.write(new File(folder, "a/b.txt"), new byte[]{1});
        manager.setFiles(new ArrayList<>(List.of(folder)));

        // A path with a doubled slash must still match both the folder on disk and its entry in
        // the files list.
        assertTrue(manager.delete(tmp.getRoot().getPath() + "//old"));
        assertFalse(folder.exists());
        assertEquals(List.of(), manager.getFiles());
        // Once the folder is gone, a second delete reports false.
        assertFalse(manager.delete(folder.getPath()));
    }
}
