/*
 * Copies an existing text layer into a new one. It reads every stored property of the layer at
 * position from the EditorState lists, builds a fresh TextView in a square RelativeLayout with
 * those settings, and adds the layout to CreateCrad.holderLayout. It appends the copied values to
 * each list it read from, plus the spare layouts, so the copy has one index across them. pageIndex
 * becomes EditorState.currentIndex once all reads are done.
 */
package com.altarex.develoer.postermaker.text;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.TextAnimation;

public class TextLayerBuilder {
    public void addTextLayer(Context context, int pageIndex, int position) {
        int i = position;


        // position must be a valid index in every list read below, or get throws
        // IndexOutOfBoundsException.
        String txt = EditorState.texts.get(i);

        int shadowRadius = EditorState.shadowRadii.get(i).intValue();
        int shadowDy = EditorState.shadowDys.get(i).intValue();
        int shadowDx = EditorState.shadowDxs.get(i).intValue();
        int shadowColor = EditorState.shadowColors.get(i).intValue();
        int color = EditorState.colors.get(i).intValue();
        boolean isGradient = EditorState.gradientFlags.get(i).booleanValue();
        Shader shader = EditorState.shaders.get(i);
        int curveX = EditorState.curveXs.get(i).intValue();
        int curveY = EditorState.curveYs.get(i).intValue();
        int alpha = EditorState.alphas.get(i).intValue();
        int animX = EditorState.animX.get(i).intValue();
        int animY = EditorState.animY.get(i).intValue();
        int animAngle = EditorState.animAngle.get(i).intValue();
        int textSize = EditorState.textSizes.get(EditorState.currentIndex).intValue();
        boolean isCurved = EditorState.isCurved.get(i).booleanValue();
        Typeface typeface = EditorState.typefaces.get(i);
        boolean isLayoutVisible = EditorState.layoutVisible.get(i).booleanValue();
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams params_textView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params_textView);


        textView.setText(txt);

        int textWidth = 0;
        textView.setTextSize(textSize);
        Rect textBounds = new Rect();
        // As in DefaultTextCreator, the widest line sets the box. Lines of 80 and 210 pixels give
        // textWidth 210, and a 260 by 260 box after the 50-pixel margin.
        String[] lines = txt.split("\n");
        for (int i2 = 0; i2 < lines.length; i2++) {
            textView.getPaint().getTextBounds(lines[i2], 0, lines[i2].length(), textBounds);
            if (textBounds.width() > textWidth) {
                textWidth = textBounds.width();
            }
        }
        int textWidth2 = textWidth + 50;
        RelativeLayout textLayout = new RelativeLayout(context);
        textLayout.setLayoutParams(new RelativeLayout.LayoutParams(textWidth2, textWidth2));
        // The text stays centred in the box.
        textLayout.setGravity(Gravity.CENTER);

        // The TextView goes in at child index 0. A CurvedTextView added later also goes in at
        // index 0 and pushes the TextView to index 1, which decides which child the animation
        // below starts on.
        textLayout.addView(textView, 0);
        // With a gradient, the stored shader is set on the paint and the stored colour is not
        // applied. Without one, the stored colour is set instead. Both branches then apply
        // typeface, shadow, the optional curved view and alpha in the same order.
        if (isGradient) {
            textView.setTextSize(textSize);
            textView.getPaint().setShader(shader);
            textView.setTypeface(typeface);
            textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            if (EditorState.isCurved.get(EditorState.currentIndex).booleanValue()) {
                textLayout.addView(new CurvedTextView(context, curveX, curveY, textSize), 0);
            }
            // The stored alpha is applied on top of the colour or shader set above.
            textView.setTextColor(textView.getTextColors().withAlpha(alpha));
        } else {
            textView.setTextSize(textSize);
            textView.setTextColor(color);
            textView.setTypeface(typeface);
            textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            if (EditorState.isCurved.get(EditorState.currentIndex).booleanValue()) {
                textLayout.addView(new CurvedTextView(context, curveX, curveY, textSize), 0);
            }
            textView.setTextColor(textView.getTextColors().withAlpha(alpha));
        }
        // Each stored animation value is passed as both start and end, and fillAfter keeps the end
        // state. The animation starts on child 0, which is the CurvedTextView when one was added
        // and the TextView otherwise.
        Animation animation = new TextAnimation(animX, animX, animY, animY, animAngle, animAngle);
        animation.setFillAfter(true);
        animation.setDuration(100);
        textLayout.getChildAt(0).startAnimation(animation);
        // currentIndex moves to pageIndex only after every read above, so those reads still saw
        // the caller's currentIndex.
        EditorState.currentIndex = pageIndex;

        // One entry is appended per list, holding the copied values. The paint stored is the new
        // TextView's own paint, not the source layer's.
        EditorState.colors.add(Integer.valueOf(color));
        EditorState.layouts.add(textLayout);
        EditorState.textViews.add(textView);
        EditorState.paints.add(textView.getPaint());
        EditorState.shadowRadii.add(Integer.valueOf(shadowRadius));
        EditorState.shadowDys.add(Integer.valueOf(shadowDy));
        EditorState.shadowDxs.add(Integer.valueOf(shadowDx));
        EditorState.shadowColors.add(Integer.valueOf(shadowColor));
        EditorState.gradientFlags.add(Boolean.valueOf(isGradient));
        EditorState.shaders.add(shader);
        EditorState.curveXs.add(Integer.valueOf(curveX));
        EditorState.curveYs.add(Integer.valueOf(curveY));
        EditorState.isCurved.add(Boolean.valueOf(isCurved));
        EditorState.alphas.add(Integer.valueOf(alpha));
        EditorState.animX.add(Integer.valueOf(animX));
        EditorState.animY.add(Integer.valueOf(animY));
        EditorState.animAngle.add(Integer.valueOf(animAngle));
        EditorState.textSizes.add(Integer.valueOf(textSize));
        EditorState.typefaces.add(typeface);
        EditorState.texts.add(txt);
        EditorState.layoutVisible.add(Boolean.valueOf(isLayoutVisible));
        // spareLayouts gets a fresh empty RelativeLayout, as in DefaultTextCreator, so it keeps
        // one entry per layer.
        CreateCrad.holderLayout.addView(textLayout);
        EditorState.spareLayouts.add(new RelativeLayout(context));
    }
}
