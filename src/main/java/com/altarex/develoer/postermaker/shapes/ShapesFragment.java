/*
 * Shows the shape catalogue as a two-column grid and starts a LoadShapesTask each time its view is
 * created. Its static fields are shared with that task and with ShapeViewHolder. The task fills
 * shapeItems, hides loadingIndicator when it finishes, and sets loadFailed when the download
 * fails.
 */
package com.altarex.develoer.postermaker.shapes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.aligencedeveloperx.postermaker.R;

import java.util.ArrayList;
import java.util.List;

public class ShapesFragment extends Fragment{




    /**
     * One list for the whole process; it is cleared and refilled each time the task receives a
     * response.
     */
    public static List<ShapeItem> shapeItems = new ArrayList<ShapeItem>();


    RecyclerView recyclerView;
    public static ShapeAdapter adapter;






    public static boolean loadFailed;
    public static ImageView loadingIndicator;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_back_shape,container,false);

        recyclerView = view.findViewById(R.id.backShapesRecylerView);
        loadingIndicator = view.findViewById(R.id.shapeLoading);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
         recyclerView.setLayoutManager(layoutManager);
        // The task never reads the adapter passed here; it attaches a new ShapeAdapter once
        // loading ends.
        new LoadShapesTask(getActivity(),shapeItems,recyclerView,adapter).execute();



        return view;
    }

}
