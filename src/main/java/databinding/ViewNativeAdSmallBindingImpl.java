/*
 * Data binding of the small native ad view; it only wraps the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ViewNativeAdSmallBindingImpl extends ViewDataBinding {
    public ViewNativeAdSmallBindingImpl(View root) {
        super(root);
    }
}
