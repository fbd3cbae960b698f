package com.bradavel.mcpe;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.r81;

import ui.ClickListener;

import app.BaseActivity;

import databinding.ActivityStartScreenBinding;

import text.HtmlApi24;

public final class StartActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    public ActivityStartScreenBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Static reads of the binding and mapper classes before inflating.
        int initFlag = ActivityStartScreenBinding.initFlag;
        androidx.databinding.DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Inflates with no parent because the root becomes the whole content view just below.
        ActivityStartScreenBinding inflatedBinding = (ActivityStartScreenBinding) ViewDataBinding.L(layoutInflater, R.layout.activity_start_screen, null);
        r81.h("inflate(...)", inflatedBinding);
        this.binding = inflatedBinding;
        View viewRoot = inflatedBinding.c;
        r81.h("getRoot(...)", viewRoot);
        setContentView(viewRoot);
        ActivityStartScreenBinding binding1 = this.binding;
        // The field was assigned just above, so this branch only guards against a later reset to
        // null.
        if (binding1 == null) {
            r81.w("binding");
            throw null;
        }
        binding1.actionButton.setOnClickListener(new ClickListener(1, this));
        // The privacy URL fills the format argument of the string resource, which contains HTML
        // link markup.
        String policyText = getString(R.string.agree_privacy_policy, "https://policy.example/privacy");
        Spanned html;
        // The flags overload exists from API 24. Older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24)
            html = HtmlApi24.fromHtml(policyText, 0);
        else
            html = Html.fromHtml(policyText);

        binding1.policyText.setText(html);
        binding1.policyText.setLinkTextColor(getColor(R.color.purple));
        // Without LinkMovementMethod the link spans render but do not react to taps.
        binding1.policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
