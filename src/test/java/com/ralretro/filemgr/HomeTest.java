/*
 * Drives FileMgrMainActivity's home screen under Robolectric over a fake storage folder built by
 * AppTestSupport.makeStorage. The tests cover tile counts, tile clicks that add a listing to the
 * container, long-click delete dialogs, copy and paste through item dialogs, thumbnail loading and
 * the saved text colour. setUp only builds the storage, and each test calls start() itself, so
 * files written before start() are included in the counts. The helpers open, names and row read
 * each listing back through its adapter.
 */
package com.ralretro.filemgr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rebuilt for every test under the rule's temporary root.
     */
    private File storage;
    private FileMgrMainActivity activity;

    @Before
    public void setUp() throws Exception {
        storage = AppTestSupport.makeStorage(tmp.getRoot());
    }

    private void start() throws Exception {
        // Runs after a test has written its extra files, so the activity sees them when it is
        // created.
        activity = AppTestSupport.start(storage).get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a tile and returns the listing it opened, or null when it opened none. */
    private ListView open(int tileId) {
        // The child count is taken before the click, and the first new child is taken as the
        // opened listing.
        ViewGroup container = activity.findViewById(R.id.container);
        int before = container.getChildCount();
        activity.findViewById(tileId).performClick();
        // Idling the main looper runs the work the click posted, so the listing is in place before
        // the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        return container.getChildCount() > before ? (ListView) container.getChildAt(before) : null;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items are File objects, so the name is the last path element and not
            // the full path.
            names.add(((File) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static TextView row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row, which the cast expects
        // to be a TextView.
        return (TextView) list.getAdapter().getView(position, null, list);
    }

    @Test
    public void homeShowsCountsFromStorage() throws Exception {
        AppTestSupport.write(new File(storage, "bluetooth/received.txt"), new byte[]{1});
        start();

        // These counts come from makeStorage's files plus the Bluetooth file written above.
        assertEquals("(2)", text(R.id.tv_imgnum));
        assertEquals("(1)", text(R.id.tv_audionum));
        assertEquals("(1)", text(R.id.tv_videonum));
        assertEquals("(2)", text(R.id.tv_docnum));
        assertEquals("(0)", text(R.id.tv_favnum));
        assertEquals("(0)", text(R.id.tv_recentnum));
        assertEquals("(1)", text(R.id.tv_downloadnum));
        assertEquals("(1)", text(R.id.tv_blthnum));
        // Internal usage reads as "used / total", each a number with an optional K, M, G or T
        // before B. The SD card shows zero and its tile is hidden, because no card exists.
        assertTrue(text(R.id.tv_internal_used).matches("[\\d.]+ [KMGT]?B / [\\d.]+ [KMGT]?B"));
        assertEquals("0 B / 0 B", text(R.id.tv_sdcard_used));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sd_card).getVisibility());
    }

    @Test
    public void categoryTilesOpenTheirListings() throws Exception {
        start();
        // The image listing's order is not asserted, so the names are sorted before comparing.
        assertEquals(List.of("a.png", "b.jpg"), sorted(names(open(R.id.ll_image))));
        assertEquals(List.of("song.mp3"), names(open(R.id.ll_audio)));
        assertEquals(List.of("clip.mp4"), names(open(R.id.ll_video)));
        assertEquals(List.of("report.pdf"), names(open(R.id.ll_document)));
        assertEquals(List.of(), names(open(R.id.ll_favourite)));
        assertEquals(List.of(), names(open(R.id.ll_recent_file)));
        // Category listings leave the current path at "/", unlike folder listings.
        assertEquals("/", FileMgrMainActivity.fileMgr.getCurrentPath());
    }

    private static List<String> sorted(List<String> names) {
        // A null comparator sorts in natural String order, and the list is sorted in place.
        names.sort(null);
        return names;
    }

    @Test
    public void folderTilesOpenFoldersOrSayWhyNot() throws Exception {
        start();
        assertEquals(List.of("report.pdf"), names(open(R.id.ll_download)));

        // An empty Bluetooth folder opens no listing and explains why in a toast.
        assertEquals(null, open(R.id.ll_bluetooth));
        assertEquals("Bluetooth Directory is empty.", ShadowToast.getTextOfLatestToast());

        assertEquals(null, open(R.id.ll_sd_card));
        assertEquals("SD Card does not exist.", ShadowToast.getTextOfLatestToast());

        // The path bar stays hidden until a real folder is browsed. Opening internal memory lists
        // the storage root's children and sets that root as the current path.
        assertEquals(View.GONE, activity.pathBar.getVisibility());
        assertEquals(List.of("Android", "Download", "Movies", "Music", "Pictures", "bluetooth"), names(open(R.id.ll_internal_memory)));
        assertEquals(View.VISIBLE, activity.pathBar.getVisibility());
        assertEquals(storage.getAbsolutePath(), FileMgrMainActivity.fileMgr.getCurrentPath());
    }

    @Test
    public void deleteConfirmedRemovesTheEntryFromDiskAndList() throws Exception {
        start();
        ListView list = open(R.id.ll_download);
        // A long click on row 0 records the selected name and shows a confirm dialog. The null
        // view shows the listener relies on position rather than on the view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("report.pdf", FileMgrMainActivity.selectedFileName);

        // Cancel must leave the file on disk.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(storage, "Download/report.pdf").exists());

        // The second long click shows a new dialog. Confirming it deletes the file and also
        // removes the row from the same adapter.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(storage, "Download/report.pdf").exists());
        assertEquals(List.of(), names(list));
    }

    @Test
    public void deleteFromACategoryListingUsesTheEntrysOwnPath() throws Exception {
        start();
        // The audio entry lives in Music while the current path is "/", so the delete can only
        // succeed by using the File's own path.
        ListView list = open(R.id.ll_audio);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(storage, "Music/song.mp3").exists());
        assertEquals(List.of(), names(list));
    }

    @Test
    public void copiedFilePastesIntoTheCurrentFolder() throws Exception {
        start();
        ListView images = open(R.id.ll_image);
        int png = names(images).indexOf("a.png");
        // As the test's name says, item 1 of the image's dialog copies it and item 0 of the folder
        // entry's dialog pastes into the current folder.
        images.performItemClick(null, png, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        ListView downloads = open(R.id.ll_download);
        downloads.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(storage, "Download/a.png").isFile());
        assertTrue(new File(storage, "Pictures/a.png").isFile());
        // The paste refreshes the Downloads listing, and the source in Pictures is left in place.
        assertEquals(List.of("a.png", "report.pdf"), names(downloads));
    }

    @Test
    public void folderListingShowsImageThumbnails() throws Exception {
        AppTestSupport.write(new File(storage, "Download/photo.png"), AppTestSupport.png());
        // These bytes are not an image, and setAllowInvalidImageData(false) makes decoding them
        // fail.
        AppTestSupport.write(new File(storage, "Download/q.png"), new byte[]{1});
        AppTestSupport.write(new File(storage, "Download/r.png"), AppTestSupport.png());
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        start();
        ListView list = open(R.id.ll_download);
        assertEquals(List.of("photo.png", "q.png", "r.png", "report.pdf"), names(list));
        // a file that fails to decode neither stops the loader nor takes the previous thumbnail
        assertTrue(AppTestSupport.idleUntil(() -> row(list, 2).getCompoundDrawables()[0] != null));
        // Row 0 is a valid PNG and gets a thumbnail. Row 1 is the failed decode and row 3 is a
        // PDF, so both stay without a drawable.
        assertNotNull(row(list, 0).getCompoundDrawables()[0]);
        assertEquals(null, row(list, 1).getCompoundDrawables()[0]);
        assertEquals(null, row(list, 3).getCompoundDrawables()[0]);
    }

    @Test
    public void entriesAreDrawnInTheSavedTextColour() throws Exception {
        start();
        // The colour is saved after start but before the listing opens, so the rows read it when
        // they are built.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(activity.getString(R.string.pref_key_text_color), Color.RED).commit();
        ListView list = open(R.id.ll_document);
        assertNotNull(list);
        assertEquals(Color.RED, row(list, 0).getCurrentTextColor());
    }
}
