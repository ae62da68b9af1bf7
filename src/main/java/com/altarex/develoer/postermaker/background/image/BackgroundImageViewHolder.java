/*
 * Holds one thumbnail and, on click, loads that item's full image into the shared mask view,
 * keeping the shared progress bar visible until Picasso reports success or failure.
 */
package com.altarex.develoer.postermaker.background.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.background.BackgroundHelper;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BackgroundImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView imageView;

    public BackgroundImageViewHolder(View itemView) {
        super(itemView);
        imageView= (ImageView) itemView.findViewById(R.id.backBackgrouundsItem);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if (v == imageView) {
            int itemPosition = getAdapterPosition();


            BackgroundHelper.progressBar.setVisibility(View.VISIBLE);

            // The item is taken from the fragment's static list at the adapter position, which
            // matches the grid because the adapter was built over that same list.
            final BackgroundItem s=BackgroundImageFragment.images.get(itemPosition);

            RequestCreator request= Picasso.with(v.getContext()).load(s.getImageUrl());
            // fit() resizes the image to the mask view's measured size and waits for layout if the
            // view has not been measured yet.
            request.fit();

            request.into(BackgroundHelper.maskView, new Callback() {
                @Override
                public void onSuccess() {
                    BackgroundHelper.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    BackgroundHelper.progressBar.setVisibility(View.GONE);
                    Toast.makeText(v.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                }
            });

            // This runs as soon as the request is queued rather than in the callback; it sets the
            // view's image alpha to the level from the color page's seek bar, on the 0 to 255
            // scale.
            BackgroundHelper.maskView.setAlpha(BackgroundHelper.alpha);
        }
    }



}
