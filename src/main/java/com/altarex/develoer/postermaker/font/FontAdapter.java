/*
 * Feeds a RecyclerView with one cell per entry of a font file-name array. Each entry is loaded
 * from the app assets as a Typeface and applied to the cell's preview text. Cells are inflated
 * from the font item layout, and taps on them are handled by FontViewHolder.
 */
package com.altarex.develoer.postermaker.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

public class FontAdapter extends RecyclerView.Adapter<FontViewHolder> {

    String[] fontNames;
    Context context;


    public FontAdapter(String[] fontNames,Context context) {
        this.fontNames = fontNames;
        this.context=context;

    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {

        // The name is used as an asset path, and a new Typeface is built on every bind, including
        // when a recycled cell scrolls back into view.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),fontNames[position]);
        holder.fontText.setTypeface(typeface);

    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item_layout,parent,false);
        FontViewHolder viewHolder = new FontViewHolder(view);
        return viewHolder;
    }
}
