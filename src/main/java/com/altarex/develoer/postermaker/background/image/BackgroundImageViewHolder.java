package com.altarex.develoer.postermaker.background.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.background.BackgroundHelper;

import d.f.a.e;
import d.f.a.t;
import d.f.a.x;

/**
 * On tap, loads the full image for its position into the shared mask view.
 */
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
            // The position is used to index the fragment's static list, so it must match the
            // adapter's list order.
            int itemPosition = f();


            // Shown before the request and hidden in both callbacks, so it never stays visible
            // after the request finishes or fails.
            BackgroundHelper.progressBar.setVisibility(View.VISIBLE);

            final BackgroundItem s=BackgroundImageFragment.images.get(itemPosition);

            x request= t.a(v.getContext()).a(s.getImageUrl());
            request.a();

            request.a(BackgroundHelper.maskView, new e() {
                @Override
                public void a() {
                    BackgroundHelper.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void b() {
                    BackgroundHelper.progressBar.setVisibility(View.GONE);
                    Toast.makeText(v.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                }
            });

            // The current shared alpha is reapplied so the new image keeps the transparency chosen
            // on the colour page.
            BackgroundHelper.maskView.setAlpha(BackgroundHelper.alpha);
        }
    }



}
