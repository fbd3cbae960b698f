/*
 * Inflates the list layout and takes the BoysViewModel shared with the activity. It attaches
 * BoysObserver instances to its firstLoad and hasMore streams, and keeps the binding, adapter,
 * list and last visible item in public fields.
 */
package com.bradavel.mcpe.ui.boys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import ads.SkinAdapter;

import binding.FragmentBinding;

import ui.boys.BoysObserver;
import ui.boys.BoysViewModel;

/**
 * The Boys skins list, paged by BoysScrollListener.
 */
public final class FragmentBoys extends Fragment {
    /**
     * Static, so every instance shares the value and it outlives a single fragment view.
     */
    public static boolean isLoading;
    public static int loadLimit = 16;

    public FragmentBinding binding;
    public BoysViewModel boysViewModel;
    public SkinAdapter adapter;
    public ArrayList<Object> boysList;
    public int lastVisibleItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBinding.inflate(inflater, container);
        // Tied to the activity, so the same BoysViewModel and its data come back each time this
        // fragment is made while the activity lives.
        boysViewModel = new ViewModelProvider(requireActivity()).get(BoysViewModel.class);
        // Bound to the view lifecycle, so these observers are dropped when the view is destroyed
        // and a remade view does not get them twice.
        boysViewModel.firstLoad.observe(getViewLifecycleOwner(), new BoysObserver(this, 0));
        boysViewModel.hasMore.observe(getViewLifecycleOwner(), new BoysObserver(this, 1));
        return binding.root;
    }
}
