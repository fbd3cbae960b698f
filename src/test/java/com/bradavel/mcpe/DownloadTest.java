/*
 * Robolectric tests of the Download button on the skin detail. download grants storage permission,
 * taps the button and steps the main looper until a new dialog appears. The tests follow its
 * status text and compare the saved file byte for byte with the served image. They also check that
 * a link that cannot be read leaves no file and logs an error.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void resetLists() {
        TestData.resetLists();
    }

    /** Taps Download with the permission granted, and gives the dialog as it first shows. */
    private static Dialog download(MainActivity main) {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Keeping the previous dialog tells a newly shown one apart from any already open.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.downloadBtn).performClick();
        // At most 100 tasks are run; if no new dialog shows by then, the previous latest dialog is
        // returned.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == before; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadSavesEachSkinIntoTheDownloadFolderAndTheDialogCloses() throws Exception {
        byte[] image = TestData.skin(64, 64, 0xFF009688);
        MainActivity main = DetailTest.openSkin(folder.getRoot(), TestData.serve("/skin.png", image), false);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        Dialog dialog = download(main);
        TextView status = dialog.findViewById(R.id.statusText);
        assertEquals("Downloading...", status.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressBar).getVisibility());
        // The copy runs on a worker thread, so the test polls for the final status.
        TestData.waitFor(() -> status.getText().toString().equals("Saved to\nDownload folder"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.icon).getVisibility());
        assertArrayEquals(image, Files.readAllBytes(new File(downloads, "Skin g01.png").toPath()));
        // One more second of looper time lets the delayed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.backBtn).performClick();
        ListsTest.idle();
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        ListsTest.idle();
        TextView second = download(main).findViewById(R.id.statusText);
        TestData.waitFor(() -> second.getText().toString().startsWith("Saved"));
        // Each skin is saved under its own title, so the second download adds Skin g02.png beside
        // the first.
        assertArrayEquals(image, Files.readAllBytes(new File(downloads, "Skin g02.png").toPath()));
    }

    @Test
    public void unreadableLinkSavesNothingAndLogsTheError() throws Exception {
        MainActivity main = DetailTest.openSkin(folder.getRoot(), "http://127.0.0.1:9/none.png", false);
        download(main);
        // Waits for the log, since the failure happens on the worker thread.
        TestData.waitFor(() -> !ShadowLog.getLogsForTag("mLog").isEmpty());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("mLog").get(0).type);
        // No file exists because the output file is created only after the link opens.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Skin g01.png").exists());
    }
}
