/*
 * Reacts to LiveData emissions for the girls skin screen, with kind choosing how the emitted
 * object is read. Kind 0 takes a loading flag: true hides the progress bar and starts observing
 * the view model's list with a kind-2 observer, false shows the bar. Kind 1 takes a change flag
 * and refreshes the adapter on true. Any other kind takes the skin list, stores it with a new
 * adapter on the fragment and, when attached, sets up the grid and its paging scroll listener.
 */
package girls;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bradavel.mcpe.ui.girls.FragmentGirls;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import binding.FragmentBinding;

import ads.SkinAdapter;

public final class GirlsObserver implements Observer {
    public final int kind;
    public final FragmentGirls fragment;

    @Override
    public final void onChanged(Object object) {
        FragmentGirls fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The emitted value must be a non-null Boolean; unboxing null throws.
                Boolean loaded = (Boolean) object;
                if (loaded) {
                    FragmentBinding binding = fragment.binding;
                    binding.progressBar.setVisibility(View.GONE);
                    GirlsViewModel girlsViewModel = fragment.girlsViewModel;
                    if (girlsViewModel == null) {
                        // Reaching here with no view model throws an
                        // UninitializedPropertyAccessException naming girlsViewModel.
                        Intrinsics.throwUninitializedPropertyAccessException("girlsViewModel");
                        throw null;
                    }
                    // The list is observed only after loading reports true, bound to the view's
                    // lifecycle owner. Each true value registers another kind-2 observer.
                    girlsViewModel.girlsLiveData.observe(fragment.getViewLifecycleOwner(), new GirlsObserver(fragment, 2));
                } else {
                    FragmentBinding binding = fragment.binding;
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                Boolean changed = (Boolean) object;
                if (changed) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                ArrayList list = (ArrayList) object;
                fragment.skinList = list;
                // A fresh adapter replaces the old one on every list emission, so later kind-1
                // refreshes act on the newest adapter.
                fragment.adapter = new SkinAdapter(fragment.requireActivity(), fragment.skinList, "Girls");
                // The RecyclerView is configured only when the fragment is added and has an
                // activity. The list and adapter are stored either way.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    FragmentBinding binding = fragment.binding;
                    binding.recyclerView.setHasFixedSize(true);
                    // Two columns per row.
                    GridLayoutManager manager = new GridLayoutManager(fragment.requireActivity(), 2);
                    binding.recyclerView.setNestedScrollingEnabled(false);
                    binding.recyclerView.setLayoutManager(manager);
                    binding.recyclerView.setAdapter(fragment.adapter);
                    // The scroll listener shares this layout manager so it can read the last
                    // visible position.
                    binding.recyclerView.addOnScrollListener(new GirlsScrollListener(fragment, manager));
                }
                return;
            }
        }
    }

    public GirlsObserver(FragmentGirls fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
