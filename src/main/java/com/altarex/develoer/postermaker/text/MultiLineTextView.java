/*
 * Draws a layer's text line by line on a canvas. The constructor picks a paint by the current mode
 * tag: it either creates a new black anti-aliased paint and appends it to the shared per-layer
 * lists, or reuses the paint stored for the current layer. It then measures each newline-separated
 * line to keep the widest width.
 */
package com.altarex.develoer.postermaker.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

public class MultiLineTextView extends View {

    String text;
    TextPaint paint;
    Path path;
    int width, height;

    public MultiLineTextView(Context context, String text, int textSize) {
        super(context);
        this.text = text;
        path = new Path();
        path.moveTo(50, 50);
        // String.matches treats the label as a regular expression over the whole tag, and with
        // these plain-word labels it acts as an equality test.
        if (EditorState.addTag.matches(EditorState.addLabel)) {
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setColor(Color.BLACK);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            EditorState.textSizes.add(40);
            EditorState.typeface = paint.getTypeface();
            EditorState.typefaces.add(paint.getTypeface());
            EditorState.paints.add(paint);
        } else if (EditorState.addTag.matches(EditorState.editTag) || EditorState.addTag.matches(EditorState.sizeTag)
                || EditorState.addTag.matches(EditorState.gradientTag) || EditorState.addTag.matches(EditorState.curveTag)
        || EditorState.addTag.matches(EditorState.fixTag)||EditorState.addTag.matches(EditorState.fontTag)) {
            paint = EditorState.paints.get(EditorState.currentIndex);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        Rect bounds = new Rect();
        String[] strArray;
        String cs = text;
        strArray = cs.split("\n");
        // Only the widest line's bounds width is kept in width.
        for (int i = 0; i < strArray.length; i++) {
            paint.getTextBounds(strArray[i], 0, strArray[i].length(), bounds);
            height = bounds.height();
            height -= paint.ascent();
            height += paint.descent();
            if (bounds.width() > width) width = bounds.width();


        }
    }





    public int getTxtHeight()
    {
        return width+100;
    }
    public int getTxtWidth()
    {
        return width+100;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        String[] strArray;
        String cs = text;
        strArray = cs.split("\n");
        int x = canvas.getWidth() / 2;
        int y;
        // With several lines the first baseline starts near a third of the height, and with one
        // line it is centred. For a 300 px canvas with ascent -30 and descent 10, one line gets
        // 150 + 10 = 160, and several lines get 100 + 6.67, truncated to 106.
        if (strArray.length > 1) {
            y = (int) ((canvas.getHeight() / 3) -
                    ((paint.descent() + paint.ascent()) / 3));
        } else {
            y = (int) ((canvas.getHeight() / 2) -
                    ((paint.descent() + paint.ascent()) / 2));
        }
        String mText = text;
        String[] lines = mText.split("\n");
        for (String line : lines) {
            canvas.drawText(line, 50, y, paint);
            // Each following line moves down by descent minus ascent, which is 40 px in that
            // example.
            y += paint.descent() - paint.ascent();
        }
        invalidate();
    }
}
