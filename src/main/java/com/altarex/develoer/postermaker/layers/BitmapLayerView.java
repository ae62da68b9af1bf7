/*
 * Draws one bitmap, scaled into a fixed rectangle with a caller-supplied paint, on a
 * software-rendered layer.
 */
package com.altarex.develoer.postermaker.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BitmapLayerView extends View {
    Bitmap bitmap;
    RectF bounds;
    Paint paint;
    public BitmapLayerView(Context context,int offsetX,int offsetY,int alpha,Bitmap bitmap,Paint paint) {
        super(context);
        this.bitmap = bitmap;
        this.paint = paint;

        setLayerType(LAYER_TYPE_SOFTWARE,paint);

         // Left and top are fixed at 100, and the offsets become the right and bottom edges:
         // offsetX 400 and offsetY 300 give a 300 by 200 box starting at (100,100).
         bounds = new RectF(100,100,offsetX,offsetY);
        paint.setAlpha(alpha);

    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap,null,bounds,paint);

        // Invalidating inside onDraw schedules another draw, so the view keeps redrawing while it
        // is shown.
        this.invalidate();
    }
}
