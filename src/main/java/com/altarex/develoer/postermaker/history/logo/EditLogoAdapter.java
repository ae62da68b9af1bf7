/*
 * Shows one grid cell per bitmap in LayerStore.bitmaps, reading the parallel
 * LayerStore.hiddenFlags list at the same index.
 */
package com.altarex.develoer.postermaker.history.logo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.layers.LayerStore;

public class EditLogoAdapter extends RecyclerView.Adapter<EditLogoViewHolder> {

    @Override
    public void onBindViewHolder(EditLogoViewHolder holder, int position) {

        // Hidden layers get a blank, unclickable cell instead of being dropped, so positions stay
        // equal to LayerStore indices. Cells are recycled, so each branch resets both the image
        // and the click listener.
        if (!LayerStore.hiddenFlags.get(position).booleanValue()) {
            holder.imageView.setImageBitmap(LayerStore.bitmaps.get(position));
            holder.imageView.setOnClickListener(holder);
        } else {
            holder.imageView.setOnClickListener(null);
            holder.imageView.setImageBitmap(null);
        }
    }

    public EditLogoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_logo_item, parent, false);

        EditLogoViewHolder viewHolder = new EditLogoViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return LayerStore.bitmaps.size();
    }

}
