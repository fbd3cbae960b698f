/*
 * Base binding of the start screen; it finds the action button and policy text once in its
 * constructor, and only a subclass can create it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradavel.mcpe.R;

/**
 * The data binding of activity_start_screen.
 */
public abstract class ActivityStartScreenBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView policyText;

    protected ActivityStartScreenBinding(View root) {
        super(root);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.policyText = root.findViewById(R.id.policyText);
    }
}
