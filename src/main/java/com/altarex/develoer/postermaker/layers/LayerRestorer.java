/*
 * Reads a layer's saved paint, bitmap, alpha, grey flag, colour, rotation and offsets. It rebuilds
 * the same layout and ImageView structure that LayerCreator makes, but with the saved alpha,
 * colour matrix and rotation applied. The result is added to CreateCrad.holderLayout before the
 * lists are extended.
 */
package com.altarex.develoer.postermaker.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.TextAnimation;

/**
 * Rebuilds a layer from the values stored at index and appends it as a new entry. The
 * entry at index stays, so every list grows by one.
 */
public class LayerRestorer {
    public LayerRestorer(int index,int layerId,Context context){



        // index is read from every parallel list, so it must be below their size.
        Paint paint = LayerStore.paints.get(index);
        int alpha = LayerStore.alphas.get(index);
        Bitmap bitmap = LayerStore.bitmaps.get(index);

        boolean isHidden = LayerStore.hiddenFlags.get(index);
        boolean isGreyFilter = LayerStore.grayscaleFlags.get(index);
        int filter = LayerStore.colorFilters.get(index);

        int rotationX = LayerStore.rotationXs.get(index);
        int rotationY = LayerStore.rotationYs.get(index);
        int rotationZ = LayerStore.rotationZs.get(index);

        int offsetX = LayerStore.offsetsX.get(index);
        int offsetY  = LayerStore.offsetsY.get(index);




        RelativeLayout layout = new RelativeLayout(context);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layerparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setPadding(10,10,10,10);
        imageView.setLayoutParams(layerparams);
        imageView.setImageBitmap(bitmap);
        // The int overload of ImageView.setAlpha takes 0 to 255, so a stored 255 is fully opaque
        // and 0 is fully transparent.
        imageView.setAlpha(alpha);

        // The colour is applied only when the grey flag was stored as true; otherwise it is copied
        // to the new entry but not shown.
        if (isGreyFilter){
            int r,g,b;



            // Each mask keeps one channel in its bit position, and the divisions in the matrix
            // bring red and green down to the 0 to 255 range. For 0xFF336699, r is 0x330000, and
            // 0x330000/0xffff gives 51; g is 0x6600, and 0x6600/0xff gives 102; b is 153. The
            // division is done on ints before the values become floats.
            r = filter & 0xff0000;
            g = filter & 0x00ff00;
            b = filter & 0x0000ff;
            // replaces the image's colours with the stored colour, keeping its alpha
            float matrix[] = { 0, 0, 0, 0, r/0xffff,
                    0, 0, 0, 0, g/0xff,
                    0, 0, 0, 0, b,
                    0, 0, 0, 1, 0 };



            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
            // The colour-removal button is shown whenever a restored layer carries the colour
            // filter.
            CreateCrad.logoColorRemoveButton.setVisibility(View.VISIBLE);
        }
        layout.addView(imageView ,0);


        // Each angle is passed twice. With zero duration and fill-after set, the animation's end
        // state is applied at once and kept, so the image shows the stored rotation with no
        // visible motion.
        Animation rotate = new TextAnimation(rotationX,
                rotationX, rotationY,
                rotationY, rotationZ, rotationZ);
        rotate.setFillAfter(true);

        rotate.setDuration(0);
        imageView.startAnimation(rotate);
        CreateCrad.holderLayout.addView(layout);


        LayerStore.imageViews.add(imageView);
        LayerStore.layouts.add(layout);
        // The same Paint and Bitmap objects are appended, so the old and new entries share them,
        // and a change made through either index affects both.
        LayerStore.paints.add(paint);
        LayerStore.alphas.add(alpha);
        // The offsets are only copied into the lists; the rebuilt view does not use them.
        LayerStore.offsetsX.add(offsetX); LayerStore.offsetsY.add(offsetY);
        LayerStore.bitmaps.add(bitmap);
        // layerCount comes from layerId, not from the list size.
        LayerStore. layerCount = layerId + 1;
        RelativeLayout placeholderLayout = new RelativeLayout(context);
        // The placeholder is a new empty layout, not the one stored at index.
        LayerStore.placeholderLayouts.add(placeholderLayout);

        LayerStore.hiddenFlags.add(isHidden);
        LayerStore.grayscaleFlags.add(isGreyFilter);
        LayerStore.colorFilters.add(filter);

        LayerStore.rotationXs.add(rotationX); LayerStore.rotationYs.add(rotationY);
        LayerStore.rotationZs.add(rotationZ);

    }
}
