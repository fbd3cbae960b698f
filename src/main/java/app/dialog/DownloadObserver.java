package app.dialog;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import task.DismissRunnable;

import com.bradavel.mcpe.ui.FragmentItemInfo;

/**
 * Reacts to a Boolean download state: true means saved, false means still downloading.
 */
public final class DownloadObserver
    implements Observer<Object> {

  public DownloadObserver(TextView statusText, ImageView icon,
      ProgressBar progressBar, AlertDialog alertDialog,
      FragmentItemInfo owner) {
    this.statusText = statusText;
    this.icon = icon;
    this.progressBar = progressBar;
    this.alertDialog = alertDialog;
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object o) {
    TextView statusText = this.statusText;
    ImageView icon = this.icon;
    ProgressBar progressBar = this.progressBar;
    AlertDialog alertDialog = this.alertDialog;
    FragmentItemInfo owner = this.owner;
    // Unboxing a null value here throws NullPointerException.
    if (((java.lang.Boolean) o)) {
      statusText.setText(
          "Saved to\nDownload folder");
      // 0 is View.VISIBLE and 8 is View.GONE, so the icon and progress bar swap places.
      icon.setVisibility(0);
      progressBar.setVisibility(8);
      try {
        // Dismissal waits 1000 ms so the saved message stays readable. If posting throws, the
        // error is only logged and the dialog stays up.
        new Handler().postDelayed(new DismissRunnable(alertDialog, owner), 1000L);
      } catch (Exception ex) {
        Log.e("mLog", "Exception " + ex);
      }
    } else {
      statusText.setText(
          "Downloading...");
      icon.setVisibility(8);
      progressBar.setVisibility(0);
    }
  }

  private final TextView statusText;

  private final ImageView icon;

  private final ProgressBar progressBar;

  private final AlertDialog alertDialog;

  private final FragmentItemInfo owner;
}
