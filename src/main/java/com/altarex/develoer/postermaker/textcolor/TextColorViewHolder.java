/*
 * Applies a tapped color swatch to the text being edited. The position indexes R.array.allcolors,
 * the resource the adapter shows, and EditorState.currentIndex selects the text. If the text's
 * gradient flag is set, its paint is reset to drop the mask shader, and its saved text, size,
 * typeface, shadow, offset and angle are restored from the per-text lists. For a plain text, only
 * the color and saved alpha are set. In both cases the color is then stored per text.
 */
package com.altarex.develoer.postermaker.textcolor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.TextAnimation;
import com.altarex.develoer.postermaker.text.EditorState;

public class TextColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView colorImage;

    public TextColorViewHolder(View itemView) {
        super(itemView);
        colorImage=(ImageView) itemView.findViewById(R.id.textcolorItemImageView);
        colorImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v ==colorImage ){

            int selectedcolor = getAdapterPosition();

            int currentIndex = EditorState.currentIndex;
            // The offset and angle are read first because the gradient branch applies them again
            // after the reset.
            int animX = EditorState.animX.get(currentIndex);
            int animY = EditorState.animY.get(currentIndex);
            int animAngle = EditorState.animAngle.get(currentIndex);

            EditorState.defaultColor =v.getContext().getResources().getIntArray(R.array.allcolors)[selectedcolor];
            
            TextView currentTextView = EditorState.textViews.get(currentIndex);

            //refresh text style
            if (EditorState.gradientFlags.get(EditorState.currentIndex)) {

                // reset() returns the paint to its defaults, shader included, which is why each
                // saved property is set again below.
                currentTextView.getPaint().reset();
                currentTextView.setTextColor(EditorState.defaultColor);
                // The saved alpha is put back, because setTextColor replaced it with
                // the swatch's own alpha.
                currentTextView.setTextColor(currentTextView.getTextColors().withAlpha(EditorState.alphas.get(EditorState.currentIndex)));
                currentTextView.setText(EditorState.texts.get(currentIndex));
                currentTextView.setTextSize(EditorState.textSizes.get(currentIndex));
                currentTextView.setTypeface(EditorState.typefaces.get(currentIndex));
                currentTextView.setShadowLayer(EditorState.shadowRadii.get(currentIndex), EditorState.shadowDxs.get(currentIndex),
                        EditorState.shadowDys.get(currentIndex),
                        EditorState.shadowColors.get(currentIndex));

                //animate text
                TextAnimation rotate = new TextAnimation(animX, animX, animY, animY, animAngle, animAngle);
                rotate.setFillAfter(true);
                rotate.setDuration(0);
                currentTextView.startAnimation(rotate);
            } else {

                // The first call sets the swatch's full ARGB, and the next replaces only its
                // alpha; for example, swatch 0xFFFF0000 with a saved alpha of 128 gives
                // 0x80FF0000.
                currentTextView.setTextColor(EditorState.defaultColor);
                currentTextView.setTextColor(currentTextView.getTextColors().withAlpha(EditorState.alphas.get(EditorState.currentIndex)));
            }
            // The chosen color is recorded per text in the colors list.
            EditorState.colors.set(EditorState.currentIndex, EditorState.defaultColor);

        }

    }
}
