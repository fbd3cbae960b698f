/*
 * Inflates the list layout and takes the GirlsViewModel shared with the activity. It attaches
 * GirlsObserver instances to its loading and empty streams, while the binding, adapter, list and
 * last visible position stay in public fields.
 */
package com.bradavel.mcpe.ui.girls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import ads.SkinAdapter;

import binding.FragmentBinding;

import girls.GirlsObserver;
import girls.GirlsViewModel;

/**
 * The Girls skins list, paged by GirlsScrollListener.
 */
public final class FragmentGirls extends Fragment {
    /**
     * Static fields belong to the class, so every FragmentGirls instance sees the same values,
     * even after its view is made again.
     */
    public static boolean isLoading;
    public static int requestedCount = 16;

    public FragmentBinding binding;
    public GirlsViewModel girlsViewModel;
    public SkinAdapter adapter;
    public ArrayList<Object> skinList;
    public int lastVisiblePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBinding.inflate(inflater, container);
        girlsViewModel = new ViewModelProvider(requireActivity()).get(GirlsViewModel.class);
        // Observers tied to getViewLifecycleOwner are removed when the view is destroyed, so a
        // remade view does not receive them twice.
        girlsViewModel.loading.observe(getViewLifecycleOwner(), new GirlsObserver(this, 0));
        girlsViewModel.empty.observe(getViewLifecycleOwner(), new GirlsObserver(this, 1));
        return binding.root;
    }
}
