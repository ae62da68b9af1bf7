/*
 * Fills a RecyclerView with one swatch per int in a color array, painting each swatch's background
 * with that ARGB value. TextColorViewHolder looks the tapped color up by position in
 * R.array.allcolors, so the array passed in must be that resource for taps to match the swatches
 * shown.
 */
package com.altarex.develoer.postermaker.textcolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorViewHolder> {

    int[] colors;

    public TextColorAdapter(int[] colors, Context context){
        this.colors = colors;
    }


    @Override
    public void onBindViewHolder(TextColorViewHolder holder, int position) {

        holder.colorImage.setBackgroundColor(colors[position]);

    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public TextColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_color_item,parent,false);
        TextColorViewHolder viewHolder = new TextColorViewHolder(view);
        return viewHolder;
    }
}
