/*
 * Inflates the shared list layout and looks up its list and progress views once, so both list
 * fragments reach them as fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavel.mcpe.R;

/**
 * The views of a skins list screen, shared by the Girls and Boys fragments.
 */
public final class FragmentBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private FragmentBinding(View root) {
        this.root = root;
        // findViewById gives null if the layout lacks the id.
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return new FragmentBinding(inflater.inflate(R.layout.fragment, container, false));
    }
}
