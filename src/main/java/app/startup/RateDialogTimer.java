/*
 * Counts down once and ignores the ticks. When the countdown ends it marks MainActivity's
 * rateTimerFinished flag and, unless the activity suppresses the rating prompt, shows the rate
 * dialog and records first_day_rate in preferences.
 */
package app.startup;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.bradavel.mcpe.MainActivity;

import app.dialog.RateDialogFragment;

public final class RateDialogTimer extends CountDownTimer {
    public final MainActivity activity;
    public final FragmentManager fragmentManager;

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        MainActivity mainActivity = this.activity;
        // Set before the suppression check and outside the try, so the flag is true even when the
        // dialog is skipped or showing it throws.
        mainActivity.rateTimerFinished = true;
        try {
            if (!mainActivity.rateDialogSuppressed) {
                new RateDialogFragment().show(fragmentManager, "RateDialog");
                // Written only after show returns without throwing; a failed show leaves
                // first_day_rate unset.
                this.activity.preferences.edit().putBoolean("first_day_rate", true).apply();
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so the timer never propagates it to the
            // caller.
            Log.e("rateLog", "Rate Exception: " + e);
        }
    }

    public RateDialogTimer(MainActivity mainActivity, FragmentManager fragmentManager, long millisInFuture) {
        // Ticks every second, but onTick does nothing, so only the total delay matters.
        super(millisInFuture, 1000L);
        this.activity = mainActivity;
        this.fragmentManager = fragmentManager;
    }
}
