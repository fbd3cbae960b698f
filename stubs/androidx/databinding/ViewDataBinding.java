// Stand-in for the data binding runtime's ViewDataBinding (not served): a binding holds its root
// view in c; L inflates a layout and asks DataBindingUtil.a for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View c;

    protected ViewDataBinding(View root) {
        this.c = root;
    }

    public static ViewDataBinding L(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.a.b(inflater.inflate(layoutId, parent, false), layoutId);
    }
}
