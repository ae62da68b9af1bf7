package com.xiaopo.flying.logoSticker;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's drawable sticker (not served by any registry here).
 */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
