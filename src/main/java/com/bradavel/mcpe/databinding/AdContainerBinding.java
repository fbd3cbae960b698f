/*
 * Wraps an already inflated ad row and looks up its ad frame and circular progress once; bind
 * inflates nothing and never checks that the view is an ad row.
 */
package com.bradavel.mcpe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bradavel.mcpe.R;

/**
 * The views of an ad row (ad_container).
 */
public final class AdContainerBinding {
    public final View root;
    public final FrameLayout adFrame;
    public final ProgressBar progressCircular;

    private AdContainerBinding(View root) {
        this.root = root;
        this.adFrame = root.findViewById(R.id.adFrame);
        this.progressCircular = root.findViewById(R.id.progressCircular);
    }

    public static AdContainerBinding bind(View view) {
        return new AdContainerBinding(view);
    }
}
