package ui.boys;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.SkinAdapter;

import com.bradavel.mcpe.ui.boys.FragmentBoys;

import java.util.ArrayList;

/**
 * Raw Observer: kind decides how onChanged casts its argument, so a kind paired with the wrong
 * data type throws ClassCastException.
 */
public final class BoysObserver implements Observer {
    public final int kind;
    public final FragmentBoys fragment;

    public BoysObserver(FragmentBoys fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Kinds 0 and 1 receive load flags, any other kind receives the skins list.
        switch (kind) {
            // A new adapter is built on every list emission; the view is only rewired when both
            // checks below pass.
            default:
                ArrayList<Object> list = (ArrayList<Object>) object;
                fragment.boysList = list;
                fragment.adapter = new SkinAdapter(fragment.U(), fragment.boysList, "Boys");
                if (fragment.x() && fragment.l() != null) {
                    ((RecyclerView) fragment.binding.b).setHasFixedSize(true);
                    // Span count 2 lays the skins out in two columns.
                    GridLayoutManager glm = new GridLayoutManager(fragment.U(), 2);
                    ((RecyclerView) fragment.binding.b).setNestedScrollingEnabled(false);
                    ((RecyclerView) fragment.binding.b).setLayoutManager(glm);
                    ((RecyclerView) fragment.binding.b).setAdapter(fragment.adapter);
                    ((RecyclerView) fragment.binding.b).h(new BoysScrollListener(fragment, glm));
                }
                break;
            case 1:
                // Unboxing a null Boolean here throws NullPointerException.
                Boolean firstLoad = (Boolean) object;
                if (firstLoad) {
                    fragment.adapter.a_5.b();
                }
                break;
            case 0:
                Boolean loading = (Boolean) object;
                // Every true emission registers another kind 2 observer on the current skinsData.
                if (loading) {
                    ((ProgressBar) fragment.binding.d).setVisibility(View.GONE);
                    // Kind 2 is handled by the default branch.
                    fragment.boysViewModel.skinsData.observe(fragment.v(), new BoysObserver(fragment, 2));
                } else {
                    ((ProgressBar) fragment.binding.d).setVisibility(View.VISIBLE);
                }
        }
    }
}
