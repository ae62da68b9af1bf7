/*
 * Feeds a grid of color swatches, one per int in the given array, each shown as a solid
 * background. ColorSwatchHolder looks the tapped color up again in the allcolors resource by
 * position, so this array must keep that resource's order.
 */
package com.altarex.develoer.postermaker.logo.color;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

public class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchHolder> {
    int[] colors;
    Context context;

    public ColorSwatchAdapter(int[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ColorSwatchHolder holder, int position) {
        // The int is used as a packed ARGB color, so its alpha byte applies as well.
        holder.swatchImage.setBackgroundColor(colors[position]);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public ColorSwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.logo_color_tem_layout, parent, false);
        ColorSwatchHolder holder = new ColorSwatchHolder(view);
        return holder;
    }
}
