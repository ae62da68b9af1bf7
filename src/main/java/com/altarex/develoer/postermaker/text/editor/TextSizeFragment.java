/*
 * Provides the size page of the text editor, whose slider resizes the current layer. For plain
 * text it changes the TextView's size and resizes the layer's layout from the widest line. For
 * curved text it replaces the layer's content with a new CurvedTextView built from the stored
 * curve values. In both cases it reapplies the layer's stored position and angle through a
 * zero-duration TextAnimation, and the chosen value is committed to textSizes only when the drag
 * ends.
 */
package com.altarex.develoer.postermaker.text.editor;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.CreateCrad;
import com.altarex.develoer.postermaker.TextAnimation;
import com.altarex.develoer.postermaker.text.CurvedTextView;
import com.altarex.develoer.postermaker.text.EditorState;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextSizeFragment extends Fragment {

    /**
     * Static so other code can reach it; each onCreateView replaces it with the newly inflated
     * bar.
     */
    public static DiscreteSeekBar sizeSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_size, container, false);

        sizeSeekBar = (DiscreteSeekBar) view.findViewById(R.id.textSizeSeekBar);
        initSizeBar(sizeSeekBar);

        return view;
    }

    /**
     * Each time the page becomes visible, a single transaction runs detach(this) and then attach(this) on
     * this fragment before commit() finishes it, so the slider reloads the current layer's size.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this);
            ft.attach(this);
            ft.commit();
        }

    }

    private void initSizeBar(DiscreteSeekBar sizeSeekBar) {
        // Sizes run from 10 to 50. The current layer's entry is loaded before the listener is
        // attached, so the initial setProgress does not redraw the layer.
        sizeSeekBar.setMin(10);
        sizeSeekBar.setMax(50);
        sizeSeekBar.setProgress(EditorState.textSizes.get(EditorState.currentIndex));
        sizeSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Position and angle are read up front because both branches need them.
                int animX = EditorState.animX.get(EditorState.currentIndex);
                int animY = EditorState.animY.get(EditorState.currentIndex);
                int animAngle = EditorState.animAngle.get(EditorState.currentIndex);


                if (!EditorState.isCurved.get(EditorState.currentIndex)) {
                    String text = EditorState.texts.get(EditorState.currentIndex);
                    TextView textView = EditorState.textViews.get(EditorState.currentIndex);
                    // The bounds below are measured with this view's paint after the size change,
                    // so they reflect the new size.
                    textView.setTextSize(value);

                    Rect bounds = new Rect();
                    String[] strArray;
                    String cs = text;
                    strArray = cs.split("\n");
                    int maxLineWidth = 0;
                    for (int i = 0; i < strArray.length; i++) {

                        textView.getPaint().getTextBounds(strArray[i], 0, strArray[i].length(), bounds);

                        // The layout below is sized as a square from the widest line's width.
                        if (bounds.width() > maxLineWidth) maxLineWidth = bounds.width();
                    }
                    RelativeLayout layout = EditorState.layouts.get(EditorState.currentIndex);
                    int padding = 50;
                    // With a widest line of 200 px and the 50 px padding, the layout becomes 250
                    // by 250.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxLineWidth + padding, maxLineWidth + padding);
                    layout.setLayoutParams(params);
                    layout.setGravity(Gravity.CENTER);
                    // Each stored value is passed as both numbers of its pair, and with zero
                    // duration and fill-after the transform is applied at once and kept.
                    TextAnimation animation = new TextAnimation(animX, animX, animY, animY, animAngle, animAngle);
                    animation.setFillAfter(true);
                    animation.setDuration(0);
                    textView.startAnimation(animation);
                } else if (EditorState.isCurved.get(EditorState.currentIndex)) {
                    RelativeLayout layout = EditorState.layouts.get(EditorState.currentIndex);
                    // The old content is cleared before the new CurvedTextView is added, so the
                    // layout ends up holding that one view.
                    layout.removeAllViews();
                    String text = EditorState.texts.get(EditorState.currentIndex);
                    // CurvedTextView reads the text and paint of the current layer itself. Here
                    // the slider value becomes its offset, with curveXs as the start angle and
                    // curveYs as the inset.
                    CurvedTextView curvedTextView = new CurvedTextView(CreateCrad.appContext, EditorState.curveXs.get(EditorState.currentIndex)
                            , EditorState.curveYs.get(EditorState.currentIndex), value);
                    layout.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                    layout.addView(curvedTextView, 0);
                    TextAnimation animation = new TextAnimation(animX, animX, animY, animY, animAngle, animAngle);
                    animation.setFillAfter(true);
                    animation.setDuration(0);
                    curvedTextView.startAnimation(animation);
                }
                EditorState.lastSize = value;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Commits the last dragged value as the layer's size when the finger lifts.
                EditorState.textSizes.set(EditorState.currentIndex, EditorState.lastSize);
            }
        });
    }


}
