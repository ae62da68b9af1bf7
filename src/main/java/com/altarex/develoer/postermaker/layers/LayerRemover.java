/*
 * Takes a layer's layout off the holder and flags the layer as hidden, leaving its stored values
 * in place so it can be rebuilt.
 */
package com.altarex.develoer.postermaker.layers;

import android.view.View;
import android.widget.RelativeLayout;

import com.altarex.develoer.postermaker.CreateCrad;

public class LayerRemover {

    public LayerRemover(int index){
        RelativeLayout layout = LayerStore.layouts.get(index);
        CreateCrad.holderLayout.removeView(layout);
        // GONE applies to the whole holder, so every layer in it stops showing until the holder is
        // made visible again.
        CreateCrad.holderLayout.setVisibility(View.GONE);


        // The entry is flagged rather than deleted so the other layers keep their indexes.
        LayerStore.hiddenFlags.set(index,true);
    }
}
