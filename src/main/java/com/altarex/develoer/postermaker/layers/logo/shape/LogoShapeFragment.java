package com.altarex.develoer.postermaker.layers.logo.shape;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.logo.tabs.LogoTabsController;
import com.altarex.develoer.postermaker.logo.thumbnail.LogoThumbAdapter;

/**
 * Second pager page: a 4-column grid of the shared shapeItems list; a tap puts that shape on the
 * top logo layer, as a tap on an item does.
 */
public class LogoShapeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the item page's layout, so the grid and spinner ids are the same as on that page.
        View view = inflater.inflate(R.layout.fragment_logo, container, false);
        // The spinner shows only if the shared list is still empty when this page is built.
        view.findViewById(R.id.logoLoading).setVisibility(LogoTabsController.shapeItems.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView shapeList = (RecyclerView) view.findViewById(R.id.logoRecylerView);
        shapeList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shapeList.setAdapter(new LogoThumbAdapter(LogoTabsController.shapeItems, getActivity()));
        return view;
    }
}
