/*
 * Copies the bytes at a skin link into a PNG named after the skin, on a new thread. It reports the
 * result through downloaded, which the detail screen can observe.
 */
package app.dialog;

import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a skin into the public Download folder; downloaded is false while it runs and true
 * once the file is written.
 */
public final class ItemInfoViewModel extends ViewModel {
    public final MutableLiveData<Boolean> downloaded = new MutableLiveData<>();

    public void download(String skinLink, String skinName) {
        // setValue runs on the calling thread, so observers see false before the worker starts.
        downloaded.setValue(false);
        new Thread(() -> {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(folder, skinName + ".png");
            try (InputStream in = new URL(skinLink).openStream()) {
                // The folder is made only once the link has opened, so a link that cannot be read
                // creates no folder and no file.
                folder.mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // postValue rather than setValue, because this runs on the worker thread.
                downloaded.postValue(true);
            } catch (Exception e) {
                // On any failure nothing is posted, so downloaded stays false.
                Log.e("mLog", "Download failed: " + e);
            }
        }).start();
    }
}
