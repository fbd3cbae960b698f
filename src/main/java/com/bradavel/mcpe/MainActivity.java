/*
 * Sets up the main layout and starts the rating timer while first_day_rate is unset. It wires the
 * Girls and Boys buttons to navigation in nav_host; the onStart and onStop flags tell the rating
 * code whether a dialog may show now.
 */
package com.bradavel.mcpe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.startup.RateDialogTimer;

/**
 * Hosts the skins lists and the skin detail, and asks for a rating once, a minute after the first
 * start.
 */
public final class MainActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public boolean rateTimerFinished;
    public boolean rateDialogSuppressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The flag defaults to false, so the timer runs on every start until the flag is stored
        // true. DialogsTest sees it stored when the dialog appears after 60000 ms.
        if (!preferences.getBoolean("first_day_rate", false)) {
            new RateDialogTimer(this, getSupportFragmentManager(), 60000L).start();
        }
        findViewById(R.id.girlsBtn).setOnClickListener(v -> showList(R.id.fragmentGirls));
        findViewById(R.id.boysBtn).setOnClickListener(v -> showList(R.id.fragmentBoys));
    }

    private void showList(int destination) {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Girls is popped inclusively only when it is the target. Tapping Boys leaves the stack as
        // Girls then Boys, and tapping Girls leaves a single new Girls, so repeated taps never
        // grow the stack.
        host.getNavController().navigate(destination, null, new NavOptions.Builder()
                .setPopUpTo(R.id.fragmentGirls, destination == R.id.fragmentGirls).build());
    }

    // A dialog cannot be shown once the activity has stopped.
    @Override
    protected void onStart() {
        super.onStart();
        rateDialogSuppressed = false;
    }

    @Override
    protected void onStop() {
        // Set before super.onStop, so the flag is already true while the activity stops.
        rateDialogSuppressed = true;
        super.onStop();
    }

    /**
     * Shows the list choice again when the skin detail closes; it acts only on the given activity.
     */
    public void handleBackNavigation(Activity activity) {
        activity.findViewById(R.id.categories).setVisibility(View.VISIBLE);
    }
}
