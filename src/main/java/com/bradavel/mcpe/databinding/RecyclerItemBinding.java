/*
 * Wraps an already inflated skin row and finds its title and image once, so callers reach them as
 * fields; bind inflates nothing and never checks the view's layout.
 */
package com.bradavel.mcpe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradavel.mcpe.R;

/**
 * The views of a skin row (recycler_item).
 */
public final class RecyclerItemBinding {
    public final View root;
    public final TextView recyclerTitle;
    public final ImageView recyclerImage;

    private RecyclerItemBinding(View root) {
        this.root = root;
        this.recyclerTitle = root.findViewById(R.id.recyclerTitle);
        this.recyclerImage = root.findViewById(R.id.recyclerImage);
    }

    public static RecyclerItemBinding bind(View view) {
        return new RecyclerItemBinding(view);
    }
}
