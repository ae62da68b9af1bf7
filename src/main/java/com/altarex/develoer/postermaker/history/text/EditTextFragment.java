/*
 * Inflates the text history page and fills a three-column grid with a new EditTextAdapter. The
 * adapter and label are static and replaced on each onCreateView, which lets TextDialog hide the
 * label after a text is added.
 */
package com.altarex.develoer.postermaker.history.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;

public class EditTextFragment extends androidx.fragment.app.Fragment {
    public static EditTextAdapter adapter;
    /**
     * Points at the label of the most recently inflated page. It is null until onCreateView has
     * run once, and TextDialog calls setVisibility on it when adding text.
     */
    public static TextView textView;
    RecyclerView recyclerView;

    public EditTextFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_text_fragment, container, false);
        textView = view.findViewById(R.id.editTexttextView);
        recyclerView = view.findViewById(R.id.editTextRecylerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EditTextAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }
}
