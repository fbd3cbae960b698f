/*
 * Pages the girls list on scroll: it records the last visible position on the fragment and, when
 * no load is running, asks the view model for the next page. The loading flag and requested count
 * are static fields shared with GirlsViewModel, which clears the flag when a page arrives or
 * fails.
 */
package girls;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavel.mcpe.ui.girls.FragmentGirls;

import kotlin.jvm.internal.Intrinsics;

public final class GirlsScrollListener extends RecyclerView.OnScrollListener {
    public final FragmentGirls fragment;
    public final GridLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.fragment.lastVisiblePosition = this.layoutManager.findLastVisibleItemPosition();
        if (!FragmentGirls.isLoading) {
            FragmentGirls fragment = this.fragment;
            // Loads the next page once the list is scrolled near its end.
            if (fragment.lastVisiblePosition >=  FragmentGirls.requestedCount - 8) {
                FragmentGirls.requestedCount = 16 + FragmentGirls.requestedCount;
                FragmentGirls.isLoading = true;
                GirlsViewModel girlsViewModel = fragment.girlsViewModel;
                if (girlsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("girlsViewModel");
                    throw null;
                }
                girlsViewModel.page++;
                girlsViewModel.refresh(false);
            }
        }
    }

    public GirlsScrollListener(FragmentGirls fragment, GridLayoutManager gridLayoutManager) {
        this.fragment = fragment;
        this.layoutManager = gridLayoutManager;
    }

}
