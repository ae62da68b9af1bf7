/*
 * Shows the gradient mask choices as thumbnails in a RecyclerView. Each bind loads the item's
 * thumbnail URL with Picasso into the cell image, showing the loading drawable until the image
 * arrives. Taps are handled by GradientMaskViewHolder. The list is read directly at bind time, so
 * its contents then decide what appears.
 */
package com.altarex.develoer.postermaker.gradientmask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class GradientMaskAdapter extends RecyclerView.Adapter<GradientMaskViewHolder> {

    Context context ;
    List<GradientMaskItem> items ;

    public GradientMaskAdapter(List<GradientMaskItem> items ,Context context){
        this.items=items ;
        this.context =context ;
    }

    @Override
    public void onBindViewHolder(GradientMaskViewHolder holder, int position) {

        GradientMaskItem item = items.get(position);
        // fit() scales the image to the ImageView's measured bounds, so Picasso waits until the
        // view has been laid out.
        RequestCreator request = Picasso.with(context).load(item.getThumbnailUrl());
        request.placeholder(R.drawable.loading);
        request.fit();
        request.into(holder.maskImage);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GradientMaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_gradiant_mask_item_layout,parent,false);
        GradientMaskViewHolder viewHolder =new GradientMaskViewHolder(view);
        return viewHolder;

    }
}
