/*
 * Button handler for the rate dialog, chosen by kind. Kind 0 only dismisses the dialog. Any other
 * kind opens this app's store page and then dismisses the dialog.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class RateClickListener
    implements View.OnClickListener {

  public RateClickListener(RateDialogFragment dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        DialogFragment dialog = this.dialog;
        dialog.dismiss();
        return;
      }
      default: {
        RateDialogFragment dialog = this.dialog;
        java.lang.String appPackageName = dialog.requireActivity()
            .getPackageName();
        // Prefer the Play Store app, fall back to the web page
        try {
          RateDialogFragment dialog0 = dialog;
          String url = "market://details?id=";
          Intent intent0 = new Intent("android.intent.action.VIEW"
              , Uri.parse(url + appPackageName));
          dialog0.startActivity(intent0);
        } catch (ActivityNotFoundException e) {
          RateDialogFragment dialog1 = dialog;
          java.lang.String url0 = "https://play.google.com/store/apps/details?id=";
          Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse
              (url0 + appPackageName));
          dialog1.startActivity(intent1);
        }
        dialog.dismiss();
        return;
      }
    }
  }

  private final int kind;

  private final RateDialogFragment dialog;
}
