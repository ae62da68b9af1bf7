/*
 * Holds one text history cell. A click stores the cell index in EditorState.currentIndex, copies
 * that text into a new layer through TextLayerBuilder, switches CreateCrad to its text options and
 * sets up the text tabs.
 */
package com.altarex.develoer.postermaker.history.text;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.AppConfig;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.text.EditorState;
import com.altarex.develoer.postermaker.text.TextLayerBuilder;
import com.altarex.develoer.postermaker.text.editor.TextTabController;

public class EditTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView textView;


    public EditTextViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.editTextItemTextView);
        textView.setOnClickListener(this);
    }

    /**
     * EditorState.pageIndex is passed and then incremented, becoming the new layer's index.
     * addTextLayer appends the copied values to the EditorState lists. The arc remove button is
     * shown only when the source text is curved, and editMode is set to text editing.
     */
    private void selectText(int position, Context context) {
        TextLayerBuilder builder = new TextLayerBuilder();
        builder.addTextLayer(context,EditorState.pageIndex++,position);
        EditorState.addTag = EditorState.fontTag;
        CreateCrad.holderLayout.setVisibility(View.VISIBLE);
        CreateCrad.mainOptionLayout.setVisibility(View.GONE);
        CreateCrad.textOptionLayout.setVisibility(View.VISIBLE);
        if (EditorState.isCurved.get(position).booleanValue()) {
            CreateCrad.textArcRemoveButton.setVisibility(View.VISIBLE);
        } else {
            CreateCrad.textArcRemoveButton.setVisibility(View.GONE);
        }
        AppConfig.editMode = AppConfig.textEditMode;

    }

    @Override
    public void onClick(View view) {
        if(view==textView){
            int pos = getAdapterPosition();
            // currentIndex must be set before selectText, because addTextLayer reads textSizes and
            // isCurved at currentIndex. addTextLayer then moves currentIndex to the new layer's
            // index.
            EditorState.currentIndex=pos;
            selectText(pos,view.getContext());
            new TextTabController(view.getContext()).setupTabs();

        }
    }
}
