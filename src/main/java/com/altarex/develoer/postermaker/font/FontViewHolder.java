/*
 * Applies a tapped font to the text currently being edited and resizes that text's container to
 * fit. The tapped position indexes AppConfig.fonts, the same array FontFragment binds.
 * EditorState.currentIndex selects which entry of the parallel EditorState lists (text views,
 * layouts, animation offsets and angles, typefaces) is updated. After the change, the text's
 * stored offset and rotation are applied again.
 */
package com.altarex.develoer.postermaker.font;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.AppConfig;
import com.altarex.develoer.postermaker.TextAnimation;
import com.altarex.develoer.postermaker.text.EditorState;

public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    TextView  fontText;


    public FontViewHolder(View itemView) {
        super(itemView);
         fontText = (TextView) itemView.findViewById(R.id.textFontTextView);
         fontText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == fontText){

            int selectedPosition = getAdapterPosition();

            // Every later lookup uses this one index, so it must be in range for each EditorState
            // list read below.
            int index = EditorState.currentIndex;

            Typeface typeface = Typeface.createFromAsset(v.getContext().getAssets(), AppConfig.fonts[selectedPosition]);
            // Marks the font as the last kind of change made to the text.
            EditorState.addTag = EditorState.fontTag;

            TextView currentTextView = EditorState.textViews.get(index);
            currentTextView.setTypeface(typeface);
            EditorState.typeface = typeface;

            // the widest line decides the size of the square holder
            Rect bounds = new Rect();
            int maxLineWidth = 0;
            String[] lines = currentTextView.getText().toString().split("\n");
            for (int i = 0; i < lines.length; i++) {
                currentTextView.getPaint().getTextBounds(lines[i], 0, lines[i].length(), bounds);
                if (bounds.width() > maxLineWidth) {
                    maxLineWidth = bounds.width();
                }
            }

            // The container is made square with 50 pixels of margin, so a widest line of 200 px
            // gives a 250 by 250 box; the height follows the width, not the number of lines.
            RelativeLayout.LayoutParams childParams1 = new RelativeLayout.LayoutParams(maxLineWidth+50, maxLineWidth+50);
            RelativeLayout currentLayout = EditorState.layouts.get(index);
            currentLayout.setLayoutParams(childParams1);
            currentLayout.setGravity(Gravity.CENTER);

            int animX = EditorState.animX.get(index);
            int animY = EditorState.animY.get(index);
            int animAngle = EditorState.animAngle.get(index);

            // Start and end values are equal and the duration is zero, so the text jumps straight
            // to its saved offset and angle, and fill-after keeps it there.
            TextAnimation rotate = new TextAnimation(animX, animX, animY, animY, animAngle, animAngle);
            rotate.setFillAfter(true);
            rotate.setDuration(0);
            currentTextView.startAnimation(rotate);
            // Storing the typeface per text lets TextColorViewHolder restore it after it resets
            // the paint.
            EditorState.typefaces.set(EditorState.currentIndex,EditorState.typeface);
        }

    }
}
