/*
 * Shows a modal dialog for entering or changing text and applies the result to EditorState and the
 * views on CreateCrad. EditorState.addTag chooses the mode. addLabel appends a new text layer
 * through DefaultTextCreator, and editTag rewrites the layer at EditorState.currentIndex. With any
 * other tag, a valid entry only closes the dialog. Empty input keeps the dialog open with an
 * error, and in edit mode the field starts with the current text.
 */
package com.altarex.develoer.postermaker.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.AppConfig;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.TextAnimation;
import com.altarex.develoer.postermaker.history.text.EditTextFragment;
import com.altarex.develoer.postermaker.text.editor.Text3DFragment;
import com.altarex.develoer.postermaker.text.editor.TextTabController;
import com.altarex.develoer.postermaker.rotation.RotationSeekBars;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

public class TextDialog {
    public void showTextDialog(final Context context, RecyclerView recycylerView) {


        // The builder comes from getInstance. The custom layout is set before findViewById, so the
        // editText, done and cancel views can be found in it.
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        dialog.withTitle("Text Dialog");
        dialog.setCustomView(R.layout.text_dialog, context);
        dialog.withDialogColor(Color.parseColor(context.getString(R.string.dialog_color)));
        dialog.withDuration(700);
        dialog.withEffect(Effectstype.RotateBottom);
        final EditText input = (EditText) dialog.findViewById(R.id.editText);

        // String.matches treats editTag as a regular expression matched against the whole tag, so
        // this is an exact comparison only while editTag contains no regex metacharacters.
        if (EditorState.addTag.matches(EditorState.editTag)) {
            input.setText(EditorState.texts.get(EditorState.currentIndex));
        }
        ((Button) dialog.findViewById(R.id.done)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Empty text gets an inline error and the dialog stays open. Whitespace-only text
                // passes, because TextUtils.isEmpty checks only the length.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    input.setError("enter some text");
                } else {
                    // Add mode: the text is appended to EditorState.texts just before
                    // addDefaultText grows the style and view lists, so all of them gain an entry
                    // for the new layer. pageIndex is passed and then incremented.
                    if (EditorState.addTag.matches(EditorState.addLabel)) {
                        CreateCrad.mainOptionLayout.setVisibility(View.GONE);
                        CreateCrad.textOptionLayout.setVisibility(View.VISIBLE);
                        CreateCrad.holderLayout.setVisibility(View.VISIBLE);
                        final TextTabController tabController = new TextTabController(context);
                        tabController.setupTabs();
                        EditorState.texts.add(input.getText().toString());
                        DefaultTextCreator textCreator = new DefaultTextCreator();
                        textCreator.addDefaultText(context,EditorState.pageIndex++,input.getText().toString());
                        AppConfig.editMode = AppConfig.textEditMode;
                        // layoutVisible gets its entry last, marking the new layer as shown in the
                        // text history grid. addTag then becomes fontTag, so a later dialog does
                        // not add again unless addTag is set back to addLabel. The history page's
                        // label is hidden once a text exists.
                        EditorState.layoutVisible.add(Boolean.valueOf(true));
                        EditorState.addTag = EditorState.fontTag;
                        EditTextFragment.textView.setVisibility(View.GONE);
                    } else if (EditorState.addTag.matches(EditorState.editTag)) {
                        // Plain text in edit mode: the existing TextView is updated in place, and
                        // its square box is resized to the widest line plus 50, the same rule
                        // DefaultTextCreator uses. Example: a widest line of 200 pixels gives a
                        // 250 by 250 box.
                        if (!EditorState.isCurved.get(EditorState.currentIndex).booleanValue()) {
                            RelativeLayout layout = EditorState.layouts.get(EditorState.currentIndex);
                            String txt = input.getText().toString();
                            EditorState.texts.set(EditorState.currentIndex, txt);
                            TextView textView = EditorState.textViews.get(EditorState.currentIndex);
                            textView.setText(input.getText().toString());
                            int textWidth = 0;
                            Rect textViewBounds = new Rect();
                            String[] lines = input.getText().toString().split("\n");
                            for (int j = 0; j < lines.length; j++) {
                                textView.getPaint().getTextBounds(lines[j], 0, lines[j].length(), textViewBounds);
                                if (textViewBounds.width() > textWidth) {
                                    textWidth = textViewBounds.width();
                                }
                            }
                            int newWidth = textWidth + 50;
                            layout.setLayoutParams(new RelativeLayout.LayoutParams(newWidth, newWidth));
                            // Each stored animX, animY and animAngle value is passed to
                            // TextAnimation as both its start and its end. fillAfter keeps the
                            // animation's end state after its 100 ms run.
                            TextAnimation textAnimation = new TextAnimation(EditorState.animX.get(EditorState.currentIndex), EditorState.animX.get(EditorState.currentIndex), EditorState.animY.get(EditorState.currentIndex), EditorState.animY.get(EditorState.currentIndex), EditorState.animAngle.get(EditorState.currentIndex), EditorState.animAngle.get(EditorState.currentIndex));
                            textAnimation.setFillAfter(true);
                            textAnimation.setDuration(100);
                            textView.startAnimation(textAnimation);
                        } else if (EditorState.isCurved.get(EditorState.currentIndex).booleanValue()) {
                            // Curved text in edit mode: every child of the layer box is removed
                            // and replaced by a new CurvedTextView built from the stored curve X,
                            // curve Y and text size. The box is made square at the paint's
                            // measured width of the new text, with no 50-pixel margin. Example:
                            // text measuring 240 pixels gives a 240 by 240 box.
                            RelativeLayout curredLayout = EditorState.layouts.get(EditorState.currentIndex);
                            curredLayout.removeAllViews();
                            TextPaint textPaint = EditorState.paints.get(EditorState.currentIndex);
                            EditorState.texts.set(EditorState.currentIndex, input.getText().toString());
                            int textSize = EditorState.textSizes.get(EditorState.currentIndex).intValue();
                            int width = (int) textPaint.measureText(input.getText().toString());
                            CurvedTextView textView2 = new CurvedTextView(CreateCrad.appContext, EditorState.curveXs.get(EditorState.currentIndex).intValue(), EditorState.curveYs.get(EditorState.currentIndex).intValue(), textSize);
                            curredLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                            curredLayout.addView(textView2, 0);
                            TextAnimation textAnimation2 = new TextAnimation(EditorState.animX.get(EditorState.currentIndex), EditorState.animX.get(EditorState.currentIndex), EditorState.animY.get(EditorState.currentIndex), EditorState.animY.get(EditorState.currentIndex), EditorState.animAngle.get(EditorState.currentIndex), EditorState.animAngle.get(EditorState.currentIndex));
                            textAnimation2.setFillAfter(true);
                            textAnimation2.setDuration(100);
                            textView2.startAnimation(textAnimation2);
                        }
                        // The 3D seek bars are only bound again when threeDTab matches
                        // threeDTabShown.
                        if (EditorState.threeDTab.matches(EditorState.threeDTabShown)) {
                            RotationSeekBars seekBars = new RotationSeekBars();
                            seekBars.bindSeekBars(Text3DFragment.upSeekBar, Text3DFragment.rightSeekBar, Text3DFragment.roundSeekBar);
                        }
                    }
                    // Reached only for non-empty text, so the dialog closes after any valid entry
                    // whatever addTag holds.
                    dialog.dismiss();
                }
            }
        });
        ((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
