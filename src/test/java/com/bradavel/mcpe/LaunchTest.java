/*
 * Checks the start path: the splash timer opens MainActivity after three seconds, and the policy
 * link opens the policy screen, whose Agree opens MainActivity and finishes that screen.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashTimerOpensMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time match the 3000 ms SplashTimer delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyLinkThenAgreeOpensMainScreenAndClosesPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.policyLink).performClick();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());

        // Built from the Intent the splash started, as the system would start it.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        activity.findViewById(R.id.agreeBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows the policy screen finished itself on Agree.
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A list is shown at once, without choosing Girls or Boys.
        assertTrue(main.findViewById(R.id.recyclerView).isShown());
    }
}
