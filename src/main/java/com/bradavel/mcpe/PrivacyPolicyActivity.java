/*
 * Shows the privacy policy and hands its agree button to ActivityClickListener; LaunchTest shows
 * that tap opening MainActivity and finishing this screen.
 */
package com.bradavel.mcpe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.startup.ActivityClickListener;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.agreeBtn).setOnClickListener(new ActivityClickListener(this));
    }
}
