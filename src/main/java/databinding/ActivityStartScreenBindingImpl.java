/*
 * Concrete start screen binding that adds nothing to its parent.
 */
package databinding;

import android.view.View;

public final class ActivityStartScreenBindingImpl extends ActivityStartScreenBinding {
    public ActivityStartScreenBindingImpl(View root) {
        super(root);
    }
}
