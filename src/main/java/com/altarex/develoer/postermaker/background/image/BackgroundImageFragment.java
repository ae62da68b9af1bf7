/*
 * Builds the image page: a two-column grid and a loading indicator, then starts a loader that
 * downloads the background list into the static images list and gives the grid its adapter. The
 * grid, list, adapter and loading view are static so the loader and the view holders can reach
 * them, and each view creation starts a new download.
 */
package com.altarex.develoer.postermaker.background.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

import java.util.ArrayList;
import java.util.List;

public class BackgroundImageFragment extends androidx.fragment.app.Fragment {
    public static   RecyclerView recyclerView;

   public static List<BackgroundItem> images=new ArrayList<>();
    public static BackgroundImageAdapter adapter;
    public static ImageView loadingView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_back_background,container,false);
        recyclerView= (RecyclerView) view.findViewById(R.id.backBackgroundRecylerView);
        loadingView= (ImageView) view.findViewById(R.id.backLoading);
        GridLayoutManager layoutManager=  new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);

        // The images list passed here is the same list the view holder reads on click, which keeps
        // click positions aligned with the grid.
        BackgroundImageLoader backgroundImageLoader=new BackgroundImageLoader(getActivity(),images,recyclerView,adapter);
        backgroundImageLoader.execute();
        return view;
    }

}
