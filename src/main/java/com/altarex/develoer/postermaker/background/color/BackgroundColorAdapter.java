/*
 * Fills a grid of swatches with one item per entry of the given color array, each bound item's
 * image view taking that color as its background; clicks are handled in the view holder.
 */
package com.altarex.develoer.postermaker.background.color;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

public class BackgroundColorAdapter extends RecyclerView.Adapter<BackgroundColorViewHolder> {
    /**
     * The view holder re-reads the colors from resources by position, so this array must hold the
     * same values in the same order.
     */
    int[] colors;

    public BackgroundColorAdapter(int[] colors, Context context) {
        this.colors=colors;
    }

    @Override
    public void onBindViewHolder(BackgroundColorViewHolder holder, int position) {
        holder.imageView.setBackgroundColor(colors[position]);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public BackgroundColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.back_color_items,parent,false);
        return new BackgroundColorViewHolder(view);
    }
}
