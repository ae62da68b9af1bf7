/*
 * Builds a new layer view and registers it. A centred RelativeLayout that fills its parent is made
 * to hold a padded ImageView of the bitmap, and that layout is added to CreateCrad.holderLayout.
 * Then one value is appended to each of the layer lists in LayerStore, so the new layer sits at
 * the same index in each of them. All of this runs in the constructor, so creating the object is
 * the whole operation.
 */
package com.altarex.develoer.postermaker.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altarex.develoer.postermaker.CreateCrad;

public class LayerCreator {

    /**
     * The lists grow by appending whatever layerId is, so a list index matches a layerId only when
     * ids are passed in order starting at 0.
     */
    public LayerCreator(Context context,int offsetX,int offsetY,int alpha,Bitmap bitmap,int layerId){

        RelativeLayout layout = new RelativeLayout(context);
        // A new layer starts out visible, with no grey filter, a black colour value and no
        // rotation on any axis.
        boolean isHidden = false;
        boolean  greyFilter = false;
        int colorFilter = Color.BLACK;
        int rotationX = 0;
        int rotationY = 0;
        int rotationZ = 0;

        layout.measure(0,0);


        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        // The paint starts fully opaque. The alpha argument is not applied to the image here; it
        // is only stored in alphas, where LayerRestorer reads it.
        paint.setAlpha(255);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layerparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setPadding(10,10,10,10);
        imageView.setLayoutParams(layerparams);
        imageView.setImageBitmap(bitmap);

        // Index 0 makes the image the first child of the layout.
        layout.addView(imageView ,0);
        CreateCrad.holderLayout.addView(layout);

        LayerStore.layouts.add(layout);
        LayerStore.imageViews.add(imageView);
        LayerStore.paints.add(paint);
        LayerStore.alphas.add(alpha);
        LayerStore.offsetsX.add(offsetX); LayerStore.offsetsY.add(offsetY);
        LayerStore.bitmaps.add(bitmap);
        // For example, layerId 2 sets layerCount to 3.
        LayerStore.layerCount = layerId + 1;
        RelativeLayout placeholderLayout = new RelativeLayout(context);
        // A fresh empty layout is stored for each layer so that placeholderLayouts stays the same
        // length as the other lists.
        LayerStore.placeholderLayouts.add(placeholderLayout);

        LayerStore.hiddenFlags.add(isHidden);
        LayerStore.grayscaleFlags.add(greyFilter);
        LayerStore.colorFilters.add(colorFilter);

        LayerStore.rotationXs.add(rotationX); LayerStore.rotationYs.add(rotationY);
        LayerStore.rotationZs.add(rotationZ);

    }
}
