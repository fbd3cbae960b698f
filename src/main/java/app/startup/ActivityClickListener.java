/*
 * One click listener serves three screens. Each constructor records a type tag together with its
 * target, and onClick casts the target back according to that tag. Tag 0 opens MainActivity from
 * the privacy policy screen and finishes that screen. Tag 1 flags the splash screen and opens the
 * privacy policy. The default branch dismisses the question dialog.
 */
package app.startup;

import android.content.Intent;
import android.view.View;

import com.bradavel.mcpe.MainActivity;
import com.bradavel.mcpe.PrivacyPolicyActivity;
import com.bradavel.mcpe.SplashActivity;

import app.dialog.QuestionDialogFragment;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only the constructors set it, so it always matches the
     * runtime type of target and the casts cannot fail.
     */
    public final int type;
    public final Object target;

    public ActivityClickListener(PrivacyPolicyActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public ActivityClickListener(SplashActivity activity) {
        this.type = 1;
        this.target = activity;
    }

    public ActivityClickListener(QuestionDialogFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.target;
                privacyPolicyActivity.startActivity(new Intent(privacyPolicyActivity, MainActivity.class));
                privacyPolicyActivity.finish();
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // Set before starting the activity, so that SplashTimer.onFinish later sees it and
                // opens PrivacyPolicyActivity instead of MainActivity.
                splashActivity.privacyPolicyOpened = true;
                splashActivity.startActivity(new Intent(splashActivity, PrivacyPolicyActivity.class));
                return;
            // Reached for tag 2, the only other value the constructors assign.
            default:
                QuestionDialogFragment questionDialogFragment = (QuestionDialogFragment) this.target;
                questionDialogFragment.dismiss();
                return;
        }
    }
}
