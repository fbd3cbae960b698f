/*
 * Rating prompt dialog that inflates the rate layout and styles its window background. It wires
 * Cancel to RateClickListener kind 0, which only dismisses, and Rate to kind 1, which opens the
 * store page. In onStart it sets the window to 90% of the screen width with height from the
 * content.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bradavel.mcpe.R;

public final class RateDialogFragment
    extends DialogFragment {

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Dialog dialog0 = requireDialog();
    Window window = dialog0.getWindow();
    if (window != null) {
      window.setBackgroundDrawableResource(R.drawable.dialog_back);
    }
    View rootView = inflater.inflate(R.layout.rate, container, false);
    TextView cancelText = rootView.findViewById(R.id.btnCancel);
    TextView rateText = rootView.findViewById(R.id.btnRate);
    // The 0 and 1 codes must match the branches in RateClickListener, where any non-zero code
    // takes the rate path.
    cancelText.setOnClickListener(new RateClickListener(this, 0));
    rateText.setOnClickListener(new RateClickListener(this, 1));
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Dialog takes 90% of the screen width
    int width = (int) (getResources()
        .getDisplayMetrics().widthPixels * 0.9);
    Dialog dialog0 = requireDialog();
    Window window = dialog0.getWindow();
    if (window != null) {
      // For example, a 720 px wide screen gives a 648 px dialog.
      window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  public static final int DEFAULT_STYLE = 0;
}
