/*
 * Holds one shape thumbnail and handles taps on it. The tapped position picks an item from
 * ShapesFragment.shapeItems, and Picasso loads that item's full image, fitted, into
 * BackgroundHelper.maskView while BackgroundHelper.progressBar is shown. The progress bar is
 * hidden again on success or error, and an error also shows a toast.
 */
package com.altarex.develoer.postermaker.shapes;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.background.BackgroundHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    ImageView imageView;
    public ShapeViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.backShapesImageViewItem);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if (v == imageView) {
            // The position indexes ShapesFragment.shapeItems, not the adapter's own list; they are
            // the same list when LoadShapesTask built the adapter from the fragment's items.
            int pos = getAdapterPosition();
            BackgroundHelper.progressBar.setVisibility(View.VISIBLE);
            ShapeItem item = ShapesFragment.shapeItems.get(pos);
            RequestCreator requestCreator = Picasso.with(v.getContext()).load(item.getImageUrl());
            // fit() waits until maskView has been measured and scales the image to its size.
            requestCreator.fit();
            requestCreator.into(BackgroundHelper.maskView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    BackgroundHelper.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    BackgroundHelper.progressBar.setVisibility(View.GONE);
                    Toast.makeText(v.getContext(),"Can't load please check your nertwork connection",Toast.LENGTH_SHORT).show();
                }
            });
            // This runs right after the request starts, not after the image arrives, so the alpha
            // is set even when loading fails.
            BackgroundHelper.maskView.setAlpha(BackgroundHelper.alpha);
        }
    }
}
