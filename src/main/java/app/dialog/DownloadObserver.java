/*
 * Observes a Boolean download flag and switches a dialog's status text, icon and progress bar
 * between two states. False shows "Downloading..." with only the spinner visible. True shows the
 * saved message with only the icon visible, then one second later runs DismissRunnable with the
 * dialog and owner.
 */
package app.dialog;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import task.DismissRunnable;

import com.bradavel.mcpe.ui.FragmentItemInfo;

public final class DownloadObserver
    implements Observer<Boolean> {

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
  public final void onChanged(Boolean saved) {
    if (saved) {
      statusText.setText(
          "Saved to\nDownload folder");
      icon.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
      try {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none, so the failure is caught and only logged.
        new Handler().postDelayed(new DismissRunnable(alertDialog, owner), 1000L);
      } catch (Exception ex) {
        Log.e("mLog", "Exception " + ex);
      }
    } else {
      statusText.setText(
          "Downloading...");
      icon.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  private final TextView statusText;

  private final ImageView icon;

  private final ProgressBar progressBar;

  private final AlertDialog alertDialog;

  private final FragmentItemInfo owner;
}
