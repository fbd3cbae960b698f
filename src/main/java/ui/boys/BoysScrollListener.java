package ui.boys;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavel.mcpe.ui.boys.FragmentBoys;

public final class BoysScrollListener extends RecyclerView.OnScrollListener {
    public final FragmentBoys fragment;
    public final GridLayoutManager glm;

    public BoysScrollListener(FragmentBoys fragment, GridLayoutManager glm) {
        this.fragment = fragment;
        this.glm = glm;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.lastVisibleItem = glm.findLastVisibleItemPosition();
        // Request the next page once the last visible item comes within 8 items of the loaded limit.
        if (! FragmentBoys.isLoading && fragment.lastVisibleItem >= FragmentBoys.loadLimit - 8) {
            // Example: with limit 16 the trigger is item 8; after this step the limit is 32 and
            // the next trigger is item 24.
            FragmentBoys.loadLimit = FragmentBoys.loadLimit + 16;
            // Static flag shared by all fragments, cleared by BoysViewModel when a page arrives or fails.
            FragmentBoys.isLoading = true;
            fragment.boysViewModel.page++;
            fragment.boysViewModel.refresh(false);
        }
    }
}
