/*
 * Builds the gradient mask tab: a three-column grid bound to the shared CreateCrad.itemList, plus
 * a loading image. The loading image is published in a static field so MaskCheckTask, started at
 * the end, can hide it once the list holds items.
 */
package com.altarex.develoer.postermaker.gradientmask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.CreateCrad;

public class GradientMaskFragment extends androidx.fragment.app.Fragment {

     /**
      * Reassigned on each onCreateView, so it refers to the most recently created view.
      */
     public  static ImageView loadingView ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_text_gradient_mask, container, false);
        RecyclerView gradientMaskRecyclerView = (RecyclerView) view.findViewById(R.id.textGradianrMaskRecylerView);
         loadingView = (ImageView) view.findViewById(R.id.gradientMaskLoading);
        gradientMaskRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter shows the same list GradientMaskViewHolder indexes on click, so a tapped
        // position maps to the item it displays.
        GradientMaskAdapter adapter = new GradientMaskAdapter(CreateCrad.itemList,getActivity());
        gradientMaskRecyclerView.setAdapter(adapter);
        new MaskCheckTask().execute();
    return view;
    }
}
