/*
 * Dialog fragment for the question prompt. It styles its window background, inflates
 * question_dialog and wires the OK button to an ActivityClickListener built with this fragment. In
 * onStart it sizes the window to 90% of the screen width.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.startup.ActivityClickListener;

import com.bradavel.mcpe.R;

public final class QuestionDialogFragment
    extends DialogFragment {

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // requireDialog throws IllegalStateException if the fragment is not shown as a dialog, so this
    // relies on display through show().
    Dialog dialog0 = requireDialog();
    Window window = dialog0.getWindow();
    if (window != null) {
      window.setBackgroundDrawableResource(R.drawable.dialog_back);
    }
    View it = inflater.inflate(R.layout.question_dialog, container, false);
    Button okButton = it.findViewById(R.id.dialogOkBtn);
    okButton.setOnClickListener(new ActivityClickListener(this));
    return it;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Dialog takes 90% of the screen width
    int width = (int) (getResources()
        .getDisplayMetrics().widthPixels * 0.9);
    // Sizing happens in onStart, after super.onStart has shown the dialog and its window is in
    // place.
    Dialog dialog0 = requireDialog();
    Window window = dialog0.getWindow();
    if (window != null) {
      // The height follows the layout. For example, a 1080 px wide screen gives a 972 px dialog.
      window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  public static final int DEFAULT_STYLE = 0;
}
