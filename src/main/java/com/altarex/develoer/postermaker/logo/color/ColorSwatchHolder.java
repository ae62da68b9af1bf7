/*
 * Tints the top logo layer when a swatch is tapped. It builds a color-matrix filter from the
 * tapped palette color and applies it to the last ImageView in LayerStore. It then records the
 * color and a flag for that layer in LayerStore's parallel lists and reveals the shared
 * remove-color button.
 */
package com.altarex.develoer.postermaker.logo.color;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.layers.LayerStore;

public class ColorSwatchHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

   ImageView swatchImage;

   public ColorSwatchHolder(View itemView) {
      super(itemView);

      swatchImage = (ImageView) itemView.findViewById(R.id.logocolorItemImageView);
      swatchImage.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {

      if (v == swatchImage) {

         int position = getAdapterPosition();

         // The three color rows have zero weights and use only the fifth-column offset, so every
         // pixel gets one flat color taken from the palette entry. The fourth row copies the
         // source alpha unchanged, so transparent pixels stay transparent. For blue, 0xFF0000FF &
         // 0xff gives an offset of 255.
         float[] mat = new float[]
                 {0, 0, 0, 0, (v.getContext().getResources().getIntArray(R.array.allcolors)[position] & 0xff0000) / 65535, 0, 0, 0, 0, (v.getContext().getResources().getIntArray(R.array.allcolors)[position] & 0xff00) / 255,
                         0,
                         0, 0, 0, (v.getContext().getResources().getIntArray(R.array.allcolors)[position] & 0xff),
                         // blue
                         0, 0, 0, 1, 0f,};

         // keeping the referance to color filter

         ColorMatrixColorFilter cmcf =
                 new ColorMatrixColorFilter(mat);

         LayerStore.imageViews.get(LayerStore.layerCount - 1).setColorFilter(cmcf);

         LayerStore.defaultColor = v.getContext().getResources().getIntArray(R.array.allcolors)[position];

         LayerStore.grayscaleFlags.set(LayerStore.layerCount - 1, true);

         LayerStore.colorFilters.set(LayerStore.layerCount - 1, LayerStore.defaultColor);

         CreateCrad.logoColorRemoveButton.setVisibility(View.VISIBLE);

      }
   }
}
