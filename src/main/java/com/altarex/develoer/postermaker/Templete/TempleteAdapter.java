/*
 * Binds each drawable id in the array it is given to one grid cell, inflated from templete_item.
 * Glide loads the image centre-cropped into the holder's ImageView. getItemCount returns the array
 * length, so adapter positions map one to one to array indices.
 */
package com.altarex.develoer.postermaker.Templete;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public class TempleteAdapter extends RecyclerView.Adapter<TempleteViewHolder> {
    Context context;
    int[]templateIds;
    public TempleteAdapter(Context context, int[]templateIds) {
        this.context=context;
        this.templateIds=templateIds;
    }

    @Override
    public void onBindViewHolder(TempleteViewHolder holder, int position) {
       // Glide loads by resource id, and position is always a valid index because getItemCount is
       // templateIds.length.
       RequestBuilder<Drawable> imageRequest = Glide.with(context).load(templateIds[position]);


        imageRequest.centerCrop();

        imageRequest.into(holder.imageView);
    }

    @Override
    public TempleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.templete_item,parent,false);

        TempleteViewHolder viewHolder = new TempleteViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return templateIds.length;
    }
}
