/*
 * Removes the layer layout at the given index from the shared holder layout, hides that holder,
 * and records the index as not visible.
 */
package com.altarex.develoer.postermaker.text;

import android.view.View;
import android.widget.RelativeLayout;

import com.altarex.develoer.postermaker.CreateCrad;

public class LayerRemover {
    public LayerRemover(int index){
        RelativeLayout relativeLayout = EditorState.layouts.get(index);
        CreateCrad.holderLayout.removeView(relativeLayout);
        CreateCrad.holderLayout.setVisibility(View.GONE);
        EditorState.layoutVisible.set(index, false);
    }
}
