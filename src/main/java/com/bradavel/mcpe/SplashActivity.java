/*
 * Shows the splash and lets the policy link open the privacy policy through ActivityClickListener.
 * It also starts a SplashTimer of 3000 ms, which LaunchTest shows opening MainActivity.
 */
package com.bradavel.mcpe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.startup.ActivityClickListener;
import app.startup.SplashTimer;

public final class SplashActivity extends AppCompatActivity {
    public boolean privacyPolicyOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.policyLink).setOnClickListener(new ActivityClickListener(this));
        new SplashTimer(this, 3000L).start();
    }
}
