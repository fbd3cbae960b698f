/*
 * Data binding of the small native ad info view, holding only its root.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ViewNativeAdSmallInfoBindingImpl extends ViewDataBinding {
    public ViewNativeAdSmallInfoBindingImpl(View root) {
        super(root);
    }
}
