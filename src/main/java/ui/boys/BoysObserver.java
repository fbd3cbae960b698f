/*
 * One Observer class serves three LiveData streams for FragmentBoys, and the kind field chooses
 * the branch. Kind 2 receives the skins list, stores it and a new SkinAdapter on the fragment,
 * and, if the fragment is attached, sets up a two-column grid with a BoysScrollListener for
 * paging. Kind 0 starts that kind-2 observation when its flag is true, and it toggles the progress
 * bar. Kind 1 tells the adapter to redraw when its flag is true.
 */
package ui.boys;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import ads.SkinAdapter;

import com.bradavel.mcpe.ui.boys.FragmentBoys;

import java.util.ArrayList;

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
            default:
                ArrayList<Object> list = (ArrayList<Object>) object;
                fragment.boysList = list;
                fragment.adapter = new SkinAdapter(fragment.requireActivity(), fragment.boysList, "Boys");
                // The list and adapter are stored before this check, so a detached fragment still
                // keeps them but gets no view setup.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    fragment.binding.recyclerView.setHasFixedSize(true);
                    // Span count 2 places two items in each row; for example, position 5 falls in
                    // row 3.
                    GridLayoutManager glm = new GridLayoutManager(fragment.requireActivity(), 2);
                    fragment.binding.recyclerView.setNestedScrollingEnabled(false);
                    fragment.binding.recyclerView.setLayoutManager(glm);
                    fragment.binding.recyclerView.setAdapter(fragment.adapter);
                    fragment.binding.recyclerView.addOnScrollListener(new BoysScrollListener(fragment, glm));
                }
                break;
            case 1:
                Boolean firstLoad = (Boolean) object;
                if (firstLoad) {
                    // This uses fragment.adapter, which only the kind-2 branch sets, so a kind-2
                    // update must have arrived before this runs.
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            case 0:
                Boolean loading = (Boolean) object;
                if (loading) {
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    // Each true value adds another kind-2 observer tied to the view lifecycle, so
                    // LiveData removes it when the fragment's view is destroyed.
                    fragment.boysViewModel.skinsData.observe(fragment.getViewLifecycleOwner(), new BoysObserver(fragment, 2));
                } else {
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                }
        }
    }
}
