/*
 * Turns a tapped mask thumbnail into a repeating bitmap shader on the text being edited. A click
 * shows the shared progress bar, then Picasso loads the item's thumbnail URL into a Target. On
 * success, the bitmap becomes the text paint's shader and is recorded in EditorState for the
 * current index. On either success or failure, the progress bar is hidden.
 */
package com.altarex.develoer.postermaker.gradientmask;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.text.EditorState;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

public class GradientMaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView maskImage ;
    // Picasso holds a target only weakly, so the holder keeps it until the load ends.
    Target target;

    public GradientMaskViewHolder(View itemView) {
        super(itemView);
        maskImage= (ImageView) itemView.findViewById(R.id.textGradiantsMaskItemImageView);
        maskImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == maskImage ){

            // The position indexes CreateCrad.itemList, the list the adapter shows.
            int position = getAdapterPosition();
            CreateCrad.holderProgressBar.setVisibility(View.VISIBLE);

            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);
                    // REPEAT on both axes tiles the bitmap, so text larger than the image is still
                    // fully covered.
                    BitmapShader textShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    // The current index is read when the bitmap arrives, not when the cell is
                    // tapped, so whichever text is current at that moment receives the shader.
                    EditorState.textViews.get(EditorState.currentIndex).getPaint().setShader(textShader);

                    EditorState.shader = textShader;
                    EditorState.enabled = true;
                    // The gradient flag tells TextColorViewHolder to reset the paint, which
                    // removes this shader, before it applies a plain color.
                    EditorState.gradientFlags.set(EditorState.currentIndex, true);
                    EditorState.shaders.set(EditorState.currentIndex, EditorState.shader);

                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }

                @Override
                public void onBitmapFailed(Drawable drawable) {
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);
                }
            };
            GradientMaskItem item = CreateCrad.itemList.get(position);
            Picasso.with(v.getContext()).load(item.getThumbnailUrl()).into(target);
        }
    }

}
