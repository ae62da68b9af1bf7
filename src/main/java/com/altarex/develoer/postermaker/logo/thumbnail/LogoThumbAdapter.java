package com.altarex.develoer.postermaker.logo.thumbnail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

import d.f.a.t;
import d.f.a.x;

import java.util.List;

/**
 * Grid of logo thumbnails whose names are image addresses loaded with the image library.
 */
public class LogoThumbAdapter extends RecyclerView.g<LogoThumbHolder> {
    Context context;
    List<String> names;

    public LogoThumbAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public void b(LogoThumbHolder holder, int position) {

        // A placeholder shows while loading, and the result goes into the holder's view;
        // RecyclerView reuse lets the library replace a pending load.
        x request = t.a(context).a(names.get(position));
        request.a(R.drawable.logo_loading);
        request.a();
        request.a(holder.thumbImage);

    }

    @Override
    public int a() {
        return names.size();
    }

    @Override
    public LogoThumbHolder b(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.logo_item_layout, parent, false);
        LogoThumbHolder viewHolder = new LogoThumbHolder(view);
        return viewHolder;
    }
}
