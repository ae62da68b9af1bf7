/*
 * Shows the logo entries as thumbnails, with each entry string loaded by Picasso into its cell
 * behind a loading placeholder. The adapter reads the list it was given directly, and it gives
 * that same list to every holder so a tap resolves the entry at the tapped position.
 */
package com.altarex.develoer.postermaker.logo.thumbnail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class LogoThumbAdapter extends RecyclerView.Adapter<LogoThumbHolder> {
    Context context;
    List<String> names;

    public LogoThumbAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LogoThumbHolder holder, int position) {

        RequestCreator request = Picasso.with(context).load(names.get(position));
        request.placeholder(R.drawable.logo_loading);
        // fit waits until the ImageView has been measured, then resizes the bitmap to the view's
        // bounds.
        request.fit();
        request.into(holder.thumbImage);

    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public LogoThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.logo_item_layout, parent, false);
        LogoThumbHolder viewHolder = new LogoThumbHolder(view);
        viewHolder.names = names;
        return viewHolder;
    }
}
