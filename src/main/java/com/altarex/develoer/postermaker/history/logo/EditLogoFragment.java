/*
 * Inflates the item history page and fills a four-column grid with a new EditLogoAdapter. The
 * adapter, grid and label are kept in static fields so other classes can reach them, and each call
 * to onCreateView replaces them.
 */
package com.altarex.develoer.postermaker.history.logo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

public class EditLogoFragment extends androidx.fragment.app.Fragment {
    /**
     * Overwritten on every onCreateView, so it always refers to the most recently created page and
     * is null before the first one.
     */
    public static EditLogoAdapter adapter;
    public static RecyclerView recyclerView;
    public static TextView textView;

    public EditLogoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_logo_fragment, container, false);
        textView = (TextView) view.findViewById(R.id.editLogotextView);
        recyclerView = (RecyclerView) view.findViewById(R.id.editLogoRecylerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EditLogoAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }
}
