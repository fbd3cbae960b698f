/*
 * Resolves the data-binding object for an inflated view in this module. A static table turns a
 * layout resource id into a local index, and getDataBinder checks the view's tag against the tag
 * expected for that layout before building the matching binding class. collectDependencies returns
 * one further mapper, from the base adapters library.
 */
package com.bradavel.mcpe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityStartScreenBindingImpl;
import databinding.ViewNativeAdSmallBindingImpl;
import databinding.ViewNativeAdSmallInfoBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local index 1..3 used by the switch in getDataBinder(). Zero
     * means the layout is not from this module.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 3 matches the three layouts put below.
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_start_screen, 1);
        sparseIntArray.put(R.layout.view_native_ad_small, 2);
        sparseIntArray.put(R.layout.view_native_ad_small_info, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so a layout from outside this module
        // skips straight to the null return.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A null tag is rejected before the switch, whichever of the three layouts was
            // requested.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly, including the _0 suffix; a view tagged
                    // "layout/activity_start_screen_1" gets the IllegalArgumentException below.
                    if ("layout/activity_start_screen_0".equals(tag)) {
                        return new ActivityStartScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start_screen is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/view_native_ad_small_0".equals(tag)) {
                        return new ViewNativeAdSmallBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for view_native_ad_small is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/view_native_ad_small_info_0".equals(tag)) {
                        return new ViewNativeAdSmallInfoBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for view_native_ad_small_info is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }
}
