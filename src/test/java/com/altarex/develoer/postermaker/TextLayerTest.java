/*
 * Robolectric tests for the editor's text layers, each starting from openEditor and usually one
 * addText. They show that adding and editing go through a dialog, that each option tab changes the
 * current TextView and also stores the value in the EditorState list at the layer's index, and how
 * done, delete and the history grid move a layer between the holder, the sticker view and new
 * indexes. EditorState.currentIndex picks the layer being edited; history rebuilds use a new
 * index, while deleted ones keep their slot with layoutVisible false.
 */
package com.altarex.develoer.postermaker;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.text.EditorState;
import com.altarex.develoer.postermaker.text.MultiLineTextView;

import org.junit.Test;

public class TextLayerTest extends Driver {

    private CreateCrad editor;

    /**
     * The text being edited, found at EditorState.currentIndex; only valid once a text has been
     * added.
     */
    private TextView textView() {
        return EditorState.textViews.get(EditorState.currentIndex);
    }

    /**
     * Holds the layer under edit: the tests expect one child while editing and none after done or
     * delete.
     */
    private ViewGroup holder() {
        return editor.findViewById(R.id.holderLayout);
    }

    /**
     * Tab positions used: 1 colour, 3 shadow, 4 3D, 5 size.
     */
    private void textTab(int position) {
        tab(editor.findViewById(R.id.textTabs), position);
    }

    @Test
    public void addTextRefusesAnEmptyFieldThenAddsALayer() {
        editor = openEditor(0);
        editor.findViewById(R.id.text).performClick();
        Dialog dialog = dialog();
        // Done on an empty field sets the field's error, keeps the dialog and adds no layer.
        dialog.findViewById(R.id.done).performClick();
        assertEquals("enter some text", ((EditText) dialog.findViewById(R.id.editText)).getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, holder().getChildCount());

        ((EditText) dialog.findViewById(R.id.editText)).setText("Hello");
        dialog.findViewById(R.id.done).performClick();
        idle();
        // The holder's child is the layer ViewGroup, whose first child is the TextView.
        assertEquals("Hello", ((TextView) ((ViewGroup) holder().getChildAt(0)).getChildAt(0)).getText().toString());
        // Adding a text swaps the main options panel for the text options panel.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.textOptionLayoutVisible).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.mainOptionLayoutVisible).getVisibility());
    }

    @Test
    public void editChangesTheTextAndResizesItsBox() {
        editor = openEditor(0);
        addText(editor, "Hi");
        // Width recorded so the longer text can be shown to widen its box.
        int before = EditorState.layouts.get(0).getLayoutParams().width;
        editor.findViewById(R.id.editText).performClick();
        EditText field = dialog().findViewById(R.id.editText);
        assertEquals("Hi", field.getText().toString());
        field.setText("Hello there");
        dialog().findViewById(R.id.done).performClick();
        assertEquals("Hello there", textView().getText().toString());
        assertEquals("Hello there", EditorState.texts.get(0));
        assertTrue(EditorState.layouts.get(0).getLayoutParams().width > before);
    }

    @Test
    public void fontTabAppliesTheTappedFont() {
        editor = openEditor(0);
        addText(editor, "Hello");
        Typeface before = textView().getTypeface();
        // Cell 1 holds a different font from the default; the one applied must also be the
        // typeface stored for layer 0.
        cell(editor.findViewById(R.id.textFontRecylerView), 1).performClick();
        assertNotSame(before, textView().getTypeface());
        assertSame(textView().getTypeface(), EditorState.typefaces.get(0));
    }

    @Test
    public void colorTabSetsTheColourAndStoresTheAlphaWhenTheDragEnds() {
        editor = openEditor(0);
        addText(editor, "Hello");
        textTab(1);
        // Swatch 2 of the allcolors array, used to check the colour the cell applies.
        int red = editor.getResources().getIntArray(R.array.allcolors)[2];
        cell(editor.findViewById(R.id.textColorRecylerView), 2).performClick();
        assertEquals(red, textView().getCurrentTextColor());
        SeekBar bar = editor.findViewById(R.id.textTransSeekBar);
        // Half a drag gives some progress below 255; that progress becomes the text colour's alpha
        // byte, read with >>> 24, while the RGB bits stay red.
        drag(bar, 0.5f);
        assertEquals(bar.getProgress(), textView().getCurrentTextColor() >>> 24);
        assertEquals(red & 0xFFFFFF, textView().getCurrentTextColor() & 0xFFFFFF);
        assertEquals(bar.getProgress(), EditorState.alphas.get(0).intValue());
        assertTrue(bar.getProgress() < 255);

        // The tab shown for a second text changes nothing on the first.
        int first = textView().getCurrentTextColor();
        // Done, then a second text with its colour tab opened: the first text's colour must not
        // change.
        editor.findViewById(R.id.textDone).performClick();
        addText(editor, "Two");
        textTab(1);
        assertEquals(first, EditorState.textViews.get(0).getCurrentTextColor());
    }

    @Test
    public void shadowTabChangesAndStoresEachValue() {
        editor = openEditor(0);
        addText(editor, "Hello");
        textTab(3);
        // Ends of the bars give the limits: width at 1 gives radius 10, up-down at 0 gives dy -30
        // and left-right at 1 gives dx 30, so the offsets span -30 to 30.
        drag(editor.findViewById(R.id.textShadowWidth), 1f);
        drag(editor.findViewById(R.id.textShadowUpDown), 0f);
        drag(editor.findViewById(R.id.textShadowLeftRight), 1f);
        ((ViewGroup) editor.findViewById(R.id.textShadowColors)).getChildAt(2).performClick();
        int red = editor.getResources().getIntArray(R.array.allcolors)[2];
        assertEquals(10f, textView().getShadowRadius(), 0f);
        assertEquals(-30f, textView().getShadowDy(), 0f);
        assertEquals(30f, textView().getShadowDx(), 0f);
        assertEquals(red, textView().getShadowColor());
        assertEquals(10, EditorState.shadowRadii.get(0).intValue());
        assertEquals(-30, EditorState.shadowDys.get(0).intValue());
        assertEquals(30, EditorState.shadowDxs.get(0).intValue());
        assertEquals(red, EditorState.shadowColors.get(0).intValue());
    }

    @Test
    public void threeDTabRotatesTheTextAndStoresTheAngles() {
        editor = openEditor(0);
        addText(editor, "Hello");
        textTab(4);
        // The drags give 0.5 to 90, 1 to 180 and 0.25 to 45, so each 3D bar maps its full travel
        // to 0 to 180 degrees.
        drag(editor.findViewById(R.id.text3Dup), 0.5f);
        drag(editor.findViewById(R.id.text3DRight), 1f);
        drag(editor.findViewById(R.id.text3DRound), 0.25f);
        assertEquals(90, EditorState.animX.get(0).intValue());
        assertEquals(180, EditorState.animY.get(0).intValue());
        assertEquals(45, EditorState.animAngle.get(0).intValue());
        assertTrue(textView().getAnimation() instanceof TextAnimation);
    }

    @Test
    public void sizeTabResizesTheTextAndItsBox() {
        editor = openEditor(0);
        addText(editor, "Hello");
        int before = EditorState.layouts.get(0).getLayoutParams().width;
        textTab(5);
        // At the right end the text size is 50 and the box widens with it.
        drag(editor.findViewById(R.id.textSizeSeekBar), 1f);
        assertEquals(50, EditorState.textSizes.get(0).intValue());
        assertEquals(50f, textView().getTextSize(), 0f);
        assertTrue(EditorState.layouts.get(0).getLayoutParams().width > before);
    }

    @Test
    public void doneTurnsTheLayerIntoASticker() {
        editor = openEditor(1);
        addText(editor, "WWWW");
        editor.findViewById(R.id.textDone).performClick();
        idle();
        // Done moves the text out of the holder onto the sticker view and brings back the main
        // options panel.
        assertEquals(0, holder().getChildCount());
        assertEquals(View.GONE, editor.findViewById(R.id.textOptionLayoutVisible).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainOptionLayoutVisible).getVisibility());
        assertTrue(showsSomething(editor.findViewById(R.id.stickerView)));
    }

    @Test
    public void deleteAsksFirstAndNoKeepsTheLayer() {
        editor = openEditor(0);
        addText(editor, "Hello");
        editor.findViewById(R.id.textDel).performClick();
        // No leaves the layer in the holder.
        dialog().findViewById(R.id.no).performClick();
        assertEquals(1, holder().getChildCount());
        editor.findViewById(R.id.textDel).performClick();
        assertEquals("Sure To Remove?", ((TextView) dialog().findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.alertTitle)).getText().toString());
        dialog().findViewById(R.id.yes).performClick();
        assertEquals(0, holder().getChildCount());
        // The deleted text keeps its index slot, marked hidden rather than removed.
        assertFalse(EditorState.layoutVisible.get(0));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainOptionLayoutVisible).getVisibility());
    }

    @Test
    public void historyRebuildsATappedTextAsANewLayer() {
        editor = openEditor(0);
        addText(editor, "First");
        editor.findViewById(R.id.textDone).performClick();
        // Tab 1 of the main tabs shows the history grid of past texts.
        tab(editor.findViewById(R.id.tabs), 1);
        TextView entry = (TextView) cell(editor.findViewById(R.id.editTextRecylerView), 0);
        assertEquals("First", entry.getText().toString());
        entry.performClick();
        idle();
        // Tapping a history entry rebuilds it as a new layer at index 1; index 0 remains the done
        // text.
        assertEquals(1, EditorState.currentIndex);
        assertEquals("First", textView().getText().toString());
        assertSame(EditorState.layouts.get(1), holder().getChildAt(0));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.textOptionLayoutVisible).getVisibility());
        // The straighten button is hidden because the text is not curved.
        assertEquals(View.GONE, editor.findViewById(R.id.textArcRemove).getVisibility());
    }

    @Test
    public void historyCellOfADeletedTextIsBlankAndWorksWhenReusedForAnother() {
        editor = openEditor(0);
        addText(editor, "Gone");
        editor.findViewById(R.id.textDel).performClick();
        dialog().findViewById(R.id.yes).performClick();
        addText(editor, "Kept");
        editor.findViewById(R.id.textDone).performClick();
        tab(editor.findViewById(R.id.tabs), 1);
        RecyclerView grid = editor.findViewById(R.id.editTextRecylerView);
        RecyclerView.ViewHolder blank = grid.findViewHolderForAdapterPosition(0);
        assertEquals("", ((TextView) blank.itemView).getText().toString());
        // The blank cell of the deleted text has no click listener, so performClick returns false.
        assertFalse(blank.itemView.performClick());
        // Rebinding the same holder to position 1 gives it Kept's text and listener; the rebuilt
        // copy becomes index 2 after Gone (0) and Kept (1).
        grid.getAdapter().bindViewHolder(blank, 1);
        blank.itemView.performClick();
        idle();
        assertEquals(2, EditorState.currentIndex);
        assertEquals("Kept", textView().getText().toString());
    }

    @Test
    public void straightenReplacesACurvedTextWithAStraightOne() {
        editor = openEditor(0);
        addText(editor, "Round");
        editor.findViewById(R.id.textDone).performClick();
        // Marks text 0 as curved directly, so its rebuild shows the straighten button.
        EditorState.isCurved.set(0, true);
        tab(editor.findViewById(R.id.tabs), 1);
        cell(editor.findViewById(R.id.editTextRecylerView), 0).performClick();
        idle();
        View straighten = editor.findViewById(R.id.textArcRemove);
        assertEquals(View.VISIBLE, straighten.getVisibility());
        straighten.performClick();
        idle();
        // Straighten puts a MultiLineTextView in the rebuilt layer and clears its curved flag.
        assertTrue(EditorState.layouts.get(1).getChildAt(0) instanceof MultiLineTextView);
        assertFalse(EditorState.isCurved.get(1));
        assertEquals(View.GONE, straighten.getVisibility());
    }
}
