// Stand-in for the data binding runtime's ViewDataBinding (not served): a binding holds its root
// view; inflateInternal inflates a layout and asks DataBindingUtil for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Never attaches to the parent; the library's inflateInternal takes an attachToParent
        // flag.
        return DataBindingUtil.bind(inflater.inflate(layoutId, parent, false), layoutId);
    }
}
