/*
 * Holds stickers, draws them through their matrices, and moves the touched one by a one-finger
 * drag while unlocked. Unlike the sticker library's StickerView, it has no pinch zoom, rotation or
 * corner icons, and it never calls the listener's zoom, flip, delete or double-tap methods.
 */
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker library's StickerView, which no registry here serves. It holds
 * stickers made from drawables, draws them, and lets a touch drag the touched sticker while the
 * view is unlocked; a locked view leaves them where they are.
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /** A touched sticker is drawn above the others. */
    public boolean bringToFrontOnTouch;
    /** A dragged sticker's centre stays inside the view. */
    public boolean constrained;

    private final List<Sticker> stickers = new ArrayList<>();
    private OnStickerOperationListener listener;
    private boolean locked;
    private Sticker current;
    private boolean moved;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds the sticker in the middle of the view, scaled down if it is larger than the view. */
    public void addSticker(Sticker sticker) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /**
     * Only ACTION_DOWN, MOVE and UP are handled, so a second finger gives no zoom or rotation,
     * unlike the library.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        current = stickers.get(i);
                    }
                }
                if (current == null) {
                    return false;
                }
                if (bringToFrontOnTouch) {
                    stickers.remove(current);
                    stickers.add(current);
                }
                moved = false;
                if (listener != null) {
                    listener.onStickerTouchedDown(current);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    float[] center = current.center();
                    float dx = x - lastX, dy = y - lastY;
                    if (constrained) {
                        dx = Math.max(-center[0], Math.min(getWidth() - center[0], dx));
                        dy = Math.max(-center[1], Math.min(getHeight() - center[1], dy));
                    }
                    current.matrix.postTranslate(dx, dy);
                    moved = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(current);
                    } else {
                        listener.onStickerClicked(current);
                    }
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
