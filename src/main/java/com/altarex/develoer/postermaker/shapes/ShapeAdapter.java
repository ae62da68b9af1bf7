/*
 * Feeds ShapeItem entries to a RecyclerView. Each row is inflated from back_shapes_items, and
 * Picasso loads the item's thumbnail URL into it, showing the loading drawable until the image
 * arrives. The list is held by reference, so its size at each call sets the item count.
 */
package com.altarex.develoer.postermaker.shapes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeViewHolder>{
    List<ShapeItem> items;
    Context context;




     public ShapeAdapter(List<ShapeItem> items,Context context){

         this.items = items;
         this.context = context;

    }

    @Override
    public void onBindViewHolder(ShapeViewHolder shapeViewHolder, int i) {
       ShapeItem item =  items.get(i);
        // Picasso loads asynchronously into the holder's view, so a recycled row shows the
        // placeholder until its new thumbnail arrives.
        RequestCreator requestCreator = Picasso.with(context).load(item.getThumbnailUrl());
        requestCreator.placeholder(R.drawable.loading);
        requestCreator.into(shapeViewHolder.imageView);

    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.back_shapes_items,viewGroup,false);


        return new ShapeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
