/*
 * Shows the start screen. It inflates the screen's binding, gives the action button a click
 * listener, and renders a privacy-policy sentence as HTML whose links respond to taps.
 */
package com.bradavel.mcpe;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import androidx.databinding.ViewDataBinding;

import ui.ClickListener;

import app.BaseActivity;

import databinding.ActivityStartScreenBinding;

public final class StartActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    public ActivityStartScreenBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so its root can become the whole content view on the next
        // line.
        this.binding = (ActivityStartScreenBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_start_screen, null);
        setContentView(binding.getRoot());
        binding.actionButton.setOnClickListener(new ClickListener(1, this));
        // The URL fills the format argument of the string resource.
        String policyText = getString(R.string.agree_privacy_policy, "https://policy.example/privacy");
        Spanned html;
        // The two-argument fromHtml is used from API 24 (N) onward, and the one-argument form on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            html = Html.fromHtml(policyText, Html.FROM_HTML_MODE_LEGACY);
        else
            html = Html.fromHtml(policyText);

        binding.policyText.setText(html);
        binding.policyText.setLinkTextColor(getColor(R.color.purple));
        // Without LinkMovementMethod the link spans would be drawn but would not respond to taps.
        binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
