package girls;

import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavel.mcpe.ui.girls.FragmentGirls;

import java.util.ArrayList;

import checks.Guards;

import binding.FragmentBinding;

import ads.SkinAdapter;

/**
 * One observer class serves three streams. Kind 0 handles the loading flag, 1 change notices, and
 * any other kind the skin list.
 */
public final class GirlsObserver implements Observer {
    public final int kind;
    public final FragmentGirls fragment;

    @Override
    public final void onChanged(Object object) {
        FragmentGirls fragment = this.fragment;
        switch (kind) {
            case 0: {
                Boolean loaded = (Boolean) object;
                if (loaded) {
                    FragmentBinding binding = fragment.binding;
                    Guards.checkNotNull(binding);
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    GirlsViewModel girlsViewModel = fragment.girlsViewModel;
                    if (girlsViewModel == null) {
                        Guards.throwUninitialized("girlsViewModel");
                        throw null;
                    }
                    LiveData girls = girlsViewModel.girlsLiveData;
                    Guards.checkNotNull(girls);
                    // The list is observed only after loading reports true, bound to the owner
                    // returned by v(). Each true value registers another kind-2 observer.
                    girls.observe(fragment.getViewLifecycleOwner(), new GirlsObserver(fragment, 2));
                } else {
                    FragmentBinding binding = fragment.binding;
                    Guards.checkNotNull(binding);
                    ((ProgressBar) binding.progressBar).setVisibility(0);
                }
                return;
            }
            case 1: {
                Boolean changed = (Boolean) object;
                // Only true triggers the adapter call; false is ignored.
                if (changed) {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    Guards.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                ArrayList list = (ArrayList) object;
                fragment.skinList = list;
                // Every list update replaces the adapter with a new one built from the full list.
                fragment.adapter = new SkinAdapter(fragment.requireActivity(), fragment.skinList, "Girls");
                // The RecyclerView is configured only when x() holds and l() is non-null. The list
                // and adapter are stored either way.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    Guards.checkNotNull(fragment.binding);
                    FragmentBinding binding = fragment.binding;
                    Guards.checkNotNull(binding);
                    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                    // Two-column grid. The scroll listener reads positions from this same manager.
                    GridLayoutManager manager = new GridLayoutManager(fragment.requireActivity(), 2);
                    ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(manager);
                    ((RecyclerView) binding.recyclerView).setAdapter(fragment.adapter);
                    ((RecyclerView) binding.recyclerView).addOnScrollListener(new GirlsScrollListener(fragment, manager));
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
