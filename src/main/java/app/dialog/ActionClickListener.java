/*
 * Click listener whose action is fixed by the kind code passed to its constructor and run against
 * a FragmentItemInfo. Kind 0 goes back, kind 1 requests storage write permission through the
 * fragment's permissionLauncher, and every other value shows a QuestionDialogFragment.
 */
package app.dialog;

import android.view.View;

import app.util.NavigationUtils;

import com.bradavel.mcpe.MainActivity;
import com.bradavel.mcpe.ui.FragmentItemInfo;

public final class ActionClickListener
    implements View.OnClickListener {

  public ActionClickListener(FragmentItemInfo fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        // The back stack is popped first, then the hosting activity is handed to
        // handleBackNavigation.
        NavigationUtils.findNavController(fragment)
            .popBackStack();
        new MainActivity().handleBackNavigation(fragment.requireActivity());
        return;
      }
      case 1: {
        fragment.permissionLauncher.launch(
            "android.permission.WRITE_EXTERNAL_STORAGE", null);
        return;
      }
      case 2: {
        // Kind 2 and the default case do the same thing, showing a fresh dialog under the tag
        // "Dialog".
        QuestionDialogFragment dialogFragment
            = new QuestionDialogFragment();
        dialogFragment.show(fragment.requireActivity()
            .getSupportFragmentManager(), "Dialog");
        return;
      }
      default: {
        QuestionDialogFragment dialogFragment
            = new QuestionDialogFragment();
        dialogFragment.show(fragment.requireActivity()
            .getSupportFragmentManager(), "Dialog");
        return;
      }
    }
  }

  private final FragmentItemInfo fragment;

  private final int kind;
}
