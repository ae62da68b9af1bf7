/*
 * Shows a grid of background thumbnails from a list of items, loading each thumbnail URL through
 * Picasso into the holder's image view with a loading placeholder until the download finishes. The
 * list is held by reference, so changes the loader makes to it are what the grid shows.
 */
package com.altarex.develoer.postermaker.background.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageViewHolder> {
    List<BackgroundItem> items;
    Context context;

    public BackgroundImageAdapter(List<BackgroundItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BackgroundImageViewHolder holder, int position) {
        BackgroundItem s= items.get(position);
        // When a recycled holder is bound again, Picasso replaces the earlier request for the same
        // image view, so scrolling does not leave stale thumbnails in place.
        RequestCreator request= Picasso.with(context).load(s.getThumbnailUrl());
        request.placeholder(R.drawable.loading);
        request.into(holder.imageView);

    }

    @Override
    public BackgroundImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.back_background_items,parent,false);
        return new BackgroundImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
