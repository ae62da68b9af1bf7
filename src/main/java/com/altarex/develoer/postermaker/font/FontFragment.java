/*
 * Builds the font picker tab: it inflates the layout, lays the fonts out in a four-column grid and
 * binds a FontAdapter over the shared AppConfig.fonts array. Because of this, list positions match
 * the indexes FontViewHolder reads when a font is tapped.
 */
package com.altarex.develoer.postermaker.font;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.AppConfig;

public class FontFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text_font,container,false);
        RecyclerView fontRecyclerView = (RecyclerView) view.findViewById(R.id.textFontRecylerView);
       GridLayoutManager gridLayoutManager =new GridLayoutManager(getActivity(),4);
        fontRecyclerView.setLayoutManager(gridLayoutManager);

        // The activity is passed as the context so the adapter can reach its assets.
        FontAdapter adapter = new FontAdapter(AppConfig.fonts,getActivity());
        fontRecyclerView.setAdapter(adapter);

        return view;
    }
}
