/*
 * Runs when the download dialog should close; it dismisses the dialog, then detaches the fragment
 * from the view model that getViewModel returns.
 */
package task;

import androidx.appcompat.app.AlertDialog;

import com.bradavel.mcpe.ui.FragmentItemInfo;

/**
 * Closes the download dialog and stops its observer.
 */
public final class DismissRunnable implements Runnable {
    private final AlertDialog dialog;
    private final FragmentItemInfo fragment;

    public DismissRunnable(AlertDialog dialog, FragmentItemInfo fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        dialog.dismiss();
        // removeObservers drops every observer registered with this fragment as owner, not only
        // the dialog's.
        fragment.getViewModel().downloaded.removeObservers(fragment);
    }
}
