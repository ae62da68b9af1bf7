package com.altarex.develoer.postermaker.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

/**
 * Draws the current layer's text along a 350-degree arc, leaving a 10-degree gap in the circle.
 */
public class CurvedTextView extends View {

    TextPaint paint;
    Path path;
    String text;
    int offset;

    public CurvedTextView(Context context, int startAngle, int inset, int offset) {
        super(context);
        path = new Path();
        this.offset = offset;
        // Paint and text are read from the shared lists at currentIndex, so that entry must
        // already exist.
        paint = EditorState.paints.get(EditorState.currentIndex);
        text = EditorState.texts.get(EditorState.currentIndex);
        int width = (int) paint.measureText(text);
        // The oval runs from (inset, inset) to (width, width), so its size follows the measured text
        // width. For inset = 20 and width = 200, it spans 180 px each way.
        RectF rectF = new RectF(inset, inset, width, width);
        path.addArc(rectF, startAngle, 350);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same offset value is used for both the distance along the path and the offset away
        // from it.
        canvas.drawTextOnPath(text, path, offset, offset, paint);
        invalidate();
    }
}
