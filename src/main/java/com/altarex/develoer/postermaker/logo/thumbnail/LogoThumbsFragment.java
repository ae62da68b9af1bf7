/*
 * Builds the logo thumbnail grid, four columns wide, over LogoTabsController's shared logoItems
 * list. On each view creation it runs ThumbnailVisibilityTask, which hides the loading image if
 * entries are already present.
 */
package com.altarex.develoer.postermaker.logo.thumbnail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.logo.tabs.LogoTabsController;

public class LogoThumbsFragment extends androidx.fragment.app.Fragment {

    /**
     * Static so ThumbnailVisibilityTask can reach it; each new view replaces it.
     */
    public static ImageView loadingImage;

    RecyclerView thumbList;

    LogoThumbAdapter thumbAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_logo, container, false);

        loadingImage = (ImageView) view.findViewById(R.id.logoLoading);
        thumbList = (RecyclerView) view.findViewById(R.id.logoRecylerView);

        //Grid view - 4 cols

        GridLayoutManager thumbLayout = new GridLayoutManager(getActivity(), 4);
        thumbList.setLayoutManager(thumbLayout);

        thumbAdapter = new LogoThumbAdapter(LogoTabsController.logoItems, getActivity());
        // The adapter keeps a reference to the shared list itself, so entries that LogoListLoader
        // adds later appear when the grid rebinds.
        thumbList.setAdapter(thumbAdapter);

        // to stop the resource loading animation action if resources gets loaded

        new ThumbnailVisibilityTask().execute();

        return view;
    }

}
