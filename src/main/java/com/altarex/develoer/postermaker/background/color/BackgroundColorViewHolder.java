/*
 * Holds one color swatch and, on click, paints the shared mask view with that swatch's color at
 * the stored alpha level.
 */
package com.altarex.develoer.postermaker.background.color;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.background.BackgroundHelper;

public class BackgroundColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;

    public BackgroundColorViewHolder(View itemView) {
        super(itemView);
        imageView= (ImageView)itemView.findViewById(R.id.backColorItem);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int currentitem=getAdapterPosition();

        if(view==imageView){
            // Clearing the bitmap first lets the new background color show instead of a previously
            // loaded image.
            BackgroundHelper.maskView.setImageBitmap(null);
            // The color is read from the same resource array the fragment gave the adapter,
            // indexed by adapter position, so the fourth swatch uses index 3.
            BackgroundHelper.maskView.setBackgroundColor(view.getContext().getResources().getIntArray(R.array.allcolors)[currentitem]);
            // The stored alpha is reapplied so the new color uses the level chosen on the seek
            // bar.
            BackgroundHelper.maskView.getBackground().setAlpha(BackgroundHelper.alpha);

        }
    }
}
