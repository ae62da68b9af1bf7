/*
 * Puts the tapped logo onto the top layer. A tap shows the shared progress bar and loads that
 * entry's image through Picasso into a Target. On success the bitmap replaces the image of the
 * last ImageView in LayerStore, the layer's stored X, Y and Z rotations are applied again, and the
 * bitmap is saved in LayerStore.bitmaps. On failure a toast is shown. Both paths hide the progress
 * bar.
 */
package com.altarex.develoer.postermaker.logo.thumbnail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.TextAnimation;
import com.altarex.develoer.postermaker.layers.LayerStore;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LogoThumbHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbImage;
    List<String> names;
    // Picasso holds a target only weakly, so the holder keeps it until the load ends.
    Target holderTarget;

    public LogoThumbHolder(View itemView) {
        super(itemView);

        thumbImage = (ImageView) itemView.findViewById(R.id.logoItemImageView);
        thumbImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == thumbImage) {
            // Captured before the asynchronous load; it indexes names, which must still hold
            // that entry.
            final int position = getAdapterPosition();

            CreateCrad.holderProgressBar.setVisibility(View.VISIBLE);

            holderTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    CreateCrad.holderProgressBar.setVisibility(View.GONE);

                    // The top layer is chosen when the bitmap arrives, not at the tap, so a layer
                    // added in between receives the image.
                    int zIndex = LayerStore.layerCount - 1;

                    int angleZ = LayerStore.rotationZs.get(zIndex);

                    int angleX = LayerStore.rotationXs.get(zIndex);

                    int angleY = LayerStore.rotationYs.get(zIndex);

                    ImageView resultView = LayerStore.imageViews.get(zIndex);

                    resultView.setImageBitmap(bitmap);


                    // Equal start and end angles, zero duration and fillAfter together act as a
                    // fixed transform, so the layer keeps its saved rotation with the new bitmap.
                    Animation animation = new TextAnimation(angleX, angleX, angleY, angleY, angleZ, angleZ);
                    animation.setFillAfter(true);
                    animation.setDuration(0);
                    resultView.startAnimation(animation);

                    // Stored at the same index as the ImageView, keeping LayerStore's per-layer
                    // lists aligned.
                    LayerStore.bitmaps.set(zIndex, bitmap);

                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                    CreateCrad.holderProgressBar.setVisibility(View.GONE);

                    Toast.makeText(v.getContext(), "Can't load please check your network connection", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

            Picasso.with(v.getContext())
                    .load(names.get(position)).into(holderTarget);


        }
    }
}
