/*
 * Shows one grid cell per string in EditorState.texts, reading EditorState.layoutVisible at the
 * same index to decide whether the cell shows its text.
 */
package com.altarex.develoer.postermaker.history.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.text.EditorState;

public class EditTextAdapter extends RecyclerView.Adapter<EditTextViewHolder> {

    @Override
    public void onBindViewHolder(EditTextViewHolder holder, int position) {
        // Invisible layers keep an empty, unclickable cell so positions still match EditorState
        // indices. Because cells are recycled, the text and the listener are both reset in each
        // branch.
        if (EditorState.layoutVisible.get(position).booleanValue()) {
            holder.textView.setText(EditorState.texts.get(position));
            holder.textView.setOnClickListener(holder);
        } else {
            holder.textView.setText("");
            holder.textView.setOnClickListener(null);
        }

    }

    @Override
    public EditTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_text_item, parent, false);

        EditTextViewHolder viewHolder = new EditTextViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return EditorState.texts.size();
    }
}
