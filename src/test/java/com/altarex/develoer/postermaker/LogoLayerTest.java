/*
 * Drives the logo layer and nearby editor panels with clicks, tab picks, bar drags and raw touch
 * events. It then checks the holder layout, LayerStore's per-layer lists and drawn pixels. A layer
 * is added with the Logos button, edited through the logo tabs, turned into a sticker by Done, and
 * brought back from the history grid as a new copy. Colours are compared at the centre pixel of a
 * drawn view, against fixed values or the allcolors palette.
 */
package com.altarex.develoer.postermaker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.background.BackgroundHelper;
import com.altarex.develoer.postermaker.layers.LayerStore;

import org.junit.Test;

public class LogoLayerTest extends Driver {

    private CreateCrad editor;

    private int color(int index) {
        // tintRed taps colour cell 2, so tests compare with entry 2 of this palette.
        return editor.getResources().getIntArray(R.array.allcolors)[index];
    }

    private ViewGroup holder() {
        // Holds the layer being edited; Done, and Yes on delete, both empty it.
        return editor.findViewById(R.id.holderLayout);
    }

    private int centre(View view) {
        // Draws the whole view first, so tint, alpha and child layout all count.
        return centre(draw(view));
    }

    private void addLogo() {
        editor.findViewById(R.id.logos).performClick();
        // Idling runs the main looper's queued work before the test reads the layer.
        idle();
    }

    private void tintRed() {
        // Tab 2 of the four logo tabs is the colour page.
        tab(editor.findViewById(R.id.logoTabs), 2);
        cell(editor.findViewById(R.id.logoColorRecylerView), 2).performClick();
        idle();
    }

    @Test
    public void logosAddsTheStartingImageAsALayer() {
        editor = openEditor(0);
        addLogo();
        assertEquals(1, holder().getChildCount());
        // Each layer is a layout whose first child is the ImageView.
        ImageView layer = (ImageView) ((ViewGroup) holder().getChildAt(0)).getChildAt(0);
        assertEquals(0xFFFF9800, centre(layer));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logoOptionLayoutVisible).getVisibility());
        assertEquals(4, ((com.google.android.material.tabs.TabLayout) editor.findViewById(R.id.logoTabs)).getTabCount());
    }

    @Test
    public void colorTabTintsTheLayerAndStoresItsAlphaWhenTheDragEnds() {
        editor = openEditor(0);
        addLogo();
        tintRed();
        assertEquals(color(2), centre(LayerStore.imageViews.get(0)));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logoColorRemove).getVisibility());
        // A drag to mid-bar stores alphas[0] when the finger lifts. Only a range is checked, and
        // the ImageView must then show the same value.
        drag(editor.findViewById(R.id.logoTransSeekBar), 0.5f);
        int alpha = LayerStore.alphas.get(0);
        assertTrue(alpha > 10 && alpha < 255);
        assertEquals(alpha, LayerStore.imageViews.get(0).getImageAlpha());
    }

    @Test
    public void colourRemoveRebuildsTheLayerWithoutTheTint() {
        editor = openEditor(0);
        addLogo();
        tintRed();
        editor.findViewById(R.id.logoColorRemove).performClick();
        idle();
        assertEquals(0xFFFF9800, centre(LayerStore.imageViews.get(0)));
        // The rebuild must leave the stored ImageView as the one placed in the layout.
        assertSame(LayerStore.imageViews.get(0), LayerStore.layouts.get(0).getChildAt(0));
        assertEquals(View.GONE, editor.findViewById(R.id.logoColorRemove).getVisibility());
        // Done followed by a history restore shows the copy at index 1 also untinted, so the
        // removal was stored, not just drawn.
        editor.findViewById(R.id.logoDone).performClick();
        cell(editor.findViewById(R.id.editLogoRecylerView), 0).performClick();
        idle();
        assertEquals(0xFFFF9800, centre(LayerStore.imageViews.get(1)));
        assertEquals(View.GONE, editor.findViewById(R.id.logoColorRemove).getVisibility());
    }

    @Test
    public void threeDTabRotatesTheLayerAndStoresTheAngles() {
        editor = openEditor(0);
        addLogo();
        tab(editor.findViewById(R.id.logoTabs), 3);
        // The bars run 0 to 180, so half, full and quarter width give 90, 180 and 45 degrees,
        // stored at index 0 of each list.
        drag(editor.findViewById(R.id.logo3dx), 0.5f);
        drag(editor.findViewById(R.id.logo3dy), 1f);
        drag(editor.findViewById(R.id.logo3dz), 0.25f);
        assertEquals(90, LayerStore.rotationXs.get(0).intValue());
        assertEquals(180, LayerStore.rotationYs.get(0).intValue());
        assertEquals(45, LayerStore.rotationZs.get(0).intValue());
        assertTrue(LayerStore.layouts.get(0).getChildAt(0).getAnimation() instanceof TextAnimation);
    }

    @Test
    public void doneTurnsTheLayerIntoASticker() {
        editor = openEditor(0);
        View stickers = editor.findViewById(R.id.stickerView);
        addLogo();
        // Before Done, the sticker view draws nothing at all.
        assertFalse(showsSomething(stickers));
        editor.findViewById(R.id.logoDone).performClick();
        idle();
        assertEquals(0, holder().getChildCount());
        assertEquals(0xFFFF9800, centre(stickers));
        assertEquals(View.GONE, editor.findViewById(R.id.logoOptionLayoutVisible).getVisibility());
    }

    @Test
    public void deleteAsksFirstAndNoKeepsTheLayer() {
        editor = openEditor(0);
        addLogo();
        editor.findViewById(R.id.logodel).performClick();
        // No closes the dialog and keeps the layer. Yes removes it, sets hiddenFlags[0] and
        // returns to the main options.
        dialog().findViewById(R.id.no).performClick();
        assertEquals(1, holder().getChildCount());
        editor.findViewById(R.id.logodel).performClick();
        dialog().findViewById(R.id.yes).performClick();
        assertEquals(0, holder().getChildCount());
        assertTrue(LayerStore.hiddenFlags.get(0));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainOptionLayoutVisible).getVisibility());
    }

    @Test
    public void historyRestoresACopyOfATintedLayer() {
        editor = openEditor(0);
        addLogo();
        tintRed();
        editor.findViewById(R.id.logoDone).performClick();
        idle();
        cell(editor.findViewById(R.id.editLogoRecylerView), 0).performClick();
        idle();
        // Restoring appends a copy rather than reusing index 0, so the count becomes 2. The holder
        // then shows layouts[1] with its tint and remove button.
        assertEquals(2, LayerStore.layerCount);
        assertSame(LayerStore.layouts.get(1), holder().getChildAt(0));
        assertEquals(color(2), centre(LayerStore.imageViews.get(1)));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logoOptionLayoutVisible).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logoColorRemove).getVisibility());
    }

    @Test
    public void historyCellOfADeletedLayerIsBlankAndWorksWhenReusedForAnother() {
        editor = openEditor(0);
        addLogo();
        editor.findViewById(R.id.logodel).performClick();
        dialog().findViewById(R.id.yes).performClick();
        addLogo();
        editor.findViewById(R.id.logoDone).performClick();
        idle();
        RecyclerView grid = editor.findViewById(R.id.editLogoRecylerView);
        RecyclerView.ViewHolder blank = grid.findViewHolderForAdapterPosition(0);
        // The deleted layer's cell has no click listener, so performClick reports false.
        assertFalse(blank.itemView.performClick());
        // Rebinding the same holder to the second layer's position must give it a working
        // listener. Restoring then appends a third layer, which is shown in the holder.
        grid.getAdapter().bindViewHolder(blank, 1);
        blank.itemView.performClick();
        idle();
        assertEquals(3, LayerStore.layerCount);
        assertSame(LayerStore.layouts.get(2), holder().getChildAt(0));
    }

    private void swipe(View view) {
        long now = SystemClock.uptimeMillis();
        // Down at the centre, a move 100 right and 50 down, then up there, 20 ms apart.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x + 100, y + 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x + 100, y + 50, 0));
    }

    @Test
    public void lockKeepsStickersInPlaceAndUnlockLetsThemMove() {
        editor = openEditor(0);
        addLogo();
        editor.findViewById(R.id.logoDone).performClick();
        idle();
        View stickers = editor.findViewById(R.id.stickerView);
        View lock = editor.findViewById(R.id.lockChanger);
        editor.findViewById(R.id.lockHolder).performClick();
        // The lock icon's centre shows the locked colour, and a swipe leaves the stickers drawn
        // exactly as before.
        assertEquals(0xFFD32F2F, centre(lock));
        Bitmap before = draw(stickers);
        swipe(stickers);
        assertTrue(before.sameAs(draw(stickers)));
        editor.findViewById(R.id.lockHolder).performClick();
        // A second tap unlocks, and the same swipe now changes what the sticker view draws.
        assertEquals(0xFF388E3C, centre(lock));
        swipe(stickers);
        assertFalse(before.sameAs(draw(stickers)));
    }

    @Test
    public void upDownHidesAndShowsTheLowerPanel() {
        editor = openEditor(0);
        View arrow = editor.findViewById(R.id.upDownImageView);
        arrow.performClick();
        // Each tap toggles the lower panel between gone and visible and swaps the arrow icon's
        // colour.
        assertEquals(View.GONE, editor.findViewById(R.id.layoutUpDown).getVisibility());
        assertEquals(0xFF1976D2, centre(arrow));
        arrow.performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutUpDown).getVisibility());
        assertEquals(0xFF455A64, centre(arrow));
    }

    @Test
    public void backgroundColorTabSetsTheColourAndItsTransparency() {
        editor = openEditor(0);
        editor.findViewById(R.id.backgroundColor).performClick();
        tab(editor.findViewById(R.id.backTabs), 2);
        // Tab 2 of the background tabs is the colour grid; cell 2 paints the mask with palette
        // entry 2.
        cell(editor.findViewById(R.id.backColorRecylerView), 2).performClick();
        assertEquals(color(2), centre(BackgroundHelper.maskView));
        drag(editor.findViewById(R.id.backTransSeekBar), 0.5f);
        // Driver resets alpha to 255, so a value strictly below that shows the drag was stored.
        // The mask background must carry the same value.
        int alpha = BackgroundHelper.alpha;
        assertTrue(alpha > 10 && alpha < 255);
        assertEquals(alpha, BackgroundHelper.maskView.getBackground().getAlpha());
        // Done closes the background panel and brings back the main options.
        editor.findViewById(R.id.backWorkingDone).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainOptionLayoutVisible).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.backOptionLayoutVisible).getVisibility());
    }
}
