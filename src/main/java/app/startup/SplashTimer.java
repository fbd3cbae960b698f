/*
 * Waits out a delay and then chooses the screen that follows the splash. MainActivity is the
 * normal choice. PrivacyPolicyActivity is chosen instead if the privacy policy button set
 * privacyPolicyOpened first, as ActivityClickListener does. The splash activity is not finished
 * here.
 */
package app.startup;

import android.content.Intent;
import android.os.CountDownTimer;

import com.bradavel.mcpe.MainActivity;
import com.bradavel.mcpe.PrivacyPolicyActivity;
import com.bradavel.mcpe.SplashActivity;

import java.util.Objects;

public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        SplashActivity splashActivity = this.activity;
        // The flag is read only when the countdown ends, so a click at any moment before then
        // changes which screen opens.
        if (!splashActivity.privacyPolicyOpened) {
            Objects.requireNonNull(splashActivity);
            Intent intent = new Intent(splashActivity, MainActivity.class);
            splashActivity.startActivity(intent);
            return;
        }
        Objects.requireNonNull(splashActivity);
        Intent intent2 = new Intent(splashActivity, PrivacyPolicyActivity.class);
        splashActivity.startActivity(intent2);
    }

    public SplashTimer(SplashActivity splashActivity, long millisInFuture) {
        // The one-second tick interval has no effect because onTick is empty.
        super(millisInFuture, 1000L);
        this.activity = splashActivity;
    }
}
