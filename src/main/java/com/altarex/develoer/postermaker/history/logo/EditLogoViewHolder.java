/*
 * Holds one logo history cell, where clicking a visible image selects that layer for editing.
 * onClick sets LayerStore.layerCount to the position plus one, then calls selectLogo to build a
 * LayerRestorer and switch CreateCrad to its logo options. Finally it copies that layer's stored
 * offsets and alpha into LayerStore's selected fields.
 */
package com.altarex.develoer.postermaker.history.logo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.AppConfig;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.layers.LayerRestorer;
import com.altarex.develoer.postermaker.layers.LayerStore;

public class EditLogoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;


    public EditLogoViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.editLogoItemImageView);
        imageView.setOnClickListener(this);
    }

    /**
     * Passes the clicked index and a freshly taken LayerStore.nextId (read, then incremented) to
     * LayerRestorer. It then hides the main options and shows the logo options and holder layout.
     * The colour remove button is shown only when that layer's grayscale flag is set.
     */
    private void selectLogo(int position, Context context) {
        new LayerRestorer(position, LayerStore.nextId++, context);
        CreateCrad.mainOptionLayout.setVisibility(View.GONE);
        CreateCrad.logoOptionLayout.setVisibility(View.VISIBLE);
        LayerStore.fontName = LayerStore.editAction;
        if (LayerStore.grayscaleFlags.get(position).booleanValue()) {
            CreateCrad.logoColorRemoveButton.setVisibility(View.VISIBLE);
        } else {
            CreateCrad.logoColorRemoveButton.setVisibility(View.GONE);
        }
        AppConfig.editMode = AppConfig.logoEditMode;
        LayerStore.selectedColorHex = LayerStore.logoMode;
        CreateCrad.holderLayout.setVisibility(View.VISIBLE);
        LayerStore.threeDTab = LayerStore.threeDTabHidden;
    }

    @Override
    public void onClick(View view) {
        if(view==imageView){
            int position = EditLogoViewHolder.this.getAdapterPosition();
            LayerStore.layerCount = position + 1;
            selectLogo(position,view.getContext());
            // layerCount - 1 equals position here, so these reads use the same index as the layer
            // just passed to LayerRestorer. Example: clicking cell 2 sets layerCount to 3 and
            // reads offsetsX.get(2).
            LayerStore.selectedOffsetX = LayerStore.offsetsX.get(LayerStore.layerCount - 1).intValue();
            LayerStore.selectedOffsetY = LayerStore.offsetsY.get(LayerStore.layerCount - 1).intValue();
            LayerStore.lastAlpha = LayerStore.alphas.get(LayerStore.layerCount - 1).intValue();
        }
    }
}
