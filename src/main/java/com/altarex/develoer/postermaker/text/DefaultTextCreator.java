/*
 * Creates a new text layer with default styling: a size-40 black TextView inside a square
 * RelativeLayout, added to CreateCrad.holderLayout. Alongside the views it appends one default
 * value to each shadow, gradient, shader, curve, alpha, animation, colour, size and typeface list
 * in EditorState. It also adds to the layout, view, paint and spare lists, so the layer has one
 * index across all of them. It does not add to EditorState.texts or layoutVisible; TextDialog
 * appends to those itself around this call.
 */
package com.altarex.develoer.postermaker.text;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.CreateCrad;

public class DefaultTextCreator {
    public void addDefaultText(Context context, int pageIndex, String txt) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(txt);
        int textWidth = 0;
        textView.setTextSize(40.0f);
        // Full alpha, 255, matching the alpha stored below.
        textView.setTextColor(textView.getTextColors().withAlpha(255));
        Rect textViewBounds = new Rect();
        // The box width comes from the widest line, since each line is measured separately with
        // getTextBounds. Example: lines measuring 120 and 300 pixels give textWidth 300.
        String[] lines = txt.split("\n");
        for (int i = 0; i < lines.length; i++) {
            textView.getPaint().getTextBounds(lines[i], 0, lines[i].length(), textViewBounds);
            if (textViewBounds.width() > textWidth) {
                textWidth = textViewBounds.width();
            }
        }
        // Shadow radius, both shadow offsets, curve Y and all three animation values start at
        // zero, sharing one boxed zero. The shadow colour starts black and the gradient flag
        // starts off.
        Integer valueOf = Integer.valueOf(0);
        EditorState.shadowRadii.add(valueOf);
        EditorState.shadowDys.add(valueOf);
        EditorState.shadowDxs.add(valueOf);
        EditorState.shadowColors.add(Integer.valueOf(Color.BLACK));
        EditorState.gradientFlags.add(Boolean.valueOf(false));
        // Every new layer gets its own shader from the gradient_18 drawable, tiled in both
        // directions, even though the gradient flag is off. This keeps shaders at the same length
        // as the other lists.
        Shader shader = new BitmapShader(BitmapFactory.decodeResource(context.getResources(), R.drawable.gradient_18), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        EditorState.shaders.add(shader);
        EditorState.curveXs.add(Integer.valueOf(190));
        EditorState.curveYs.add(valueOf);
        EditorState.isCurved.add(Boolean.valueOf(false));
        EditorState.alphas.add(Integer.valueOf(255));
        EditorState.animX.add(valueOf);
        EditorState.animY.add(valueOf);
        EditorState.animAngle.add(valueOf);
        // The layer box is square and 50 pixels larger than the widest line. With textWidth 300 it
        // is 350 by 350.
        int newWidth = textWidth + 50;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(newWidth, newWidth));
        relativeLayout.setGravity(Gravity.CENTER);
        EditorState.currentIndex = pageIndex;

        EditorState.colors.add(Integer.valueOf(Color.BLACK));
        EditorState.textSizes.add(Integer.valueOf(40));
        EditorState.typeface = textView.getTypeface();
        EditorState.typefaces.add(textView.getTypeface());
        EditorState.layouts.add(relativeLayout);
        EditorState.textViews.add(textView);
        EditorState.paints.add(textView.getPaint());
        relativeLayout.addView(textView, 0);
        CreateCrad.holderLayout.addView(relativeLayout);
        EditorState.spareLayouts.add(new RelativeLayout(context));
    }
}
