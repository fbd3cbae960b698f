// Stand-in for the data binding runtime's DataBindingUtil (not served): binds a view through the
// merged mapper.
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    static ViewDataBinding bind(View root, int layoutId) {
        // Passes no DataBindingComponent, which the library's bind forwards.
        return sMapper.getDataBinder(root, layoutId);
    }
}
