/*
 * Edits the shadow of the current text layer. onCreateView fills a row of colour swatches and sets
 * up three sliders for radius, vertical offset and horizontal offset, each loaded first from the
 * per-layer shadow lists in EditorState at currentIndex. Every change is applied live through
 * setShadowLayer on the layer's TextView, combining the changed value with the other three values
 * stored for that layer. Sliders stage their value in a last* field and commit it to the list when
 * the drag ends, while a swatch commits its colour at once.
 */
package com.altarex.develoer.postermaker.text.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.text.EditorState;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextShadowFragment extends Fragment {

    /**
     * Static so other code can reach the bars; each onCreateView replaces them with the newly
     * inflated ones.
     */
    public static DiscreteSeekBar widthSeekBar, upDownSeekBar, leftRightSeekBar;
    LinearLayout colorsLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_text_shadow,container,false);

        widthSeekBar=(DiscreteSeekBar)view.findViewById(R.id.textShadowWidth);
        upDownSeekBar=(DiscreteSeekBar) view.findViewById(R.id.textShadowUpDown);
        leftRightSeekBar=(DiscreteSeekBar)view.findViewById(R.id.textShadowLeftRight);
        colorsLayout=(LinearLayout)view.findViewById(R.id.textShadowColors);
        // The swatches are built before the bars, and every bar reads its list at currentIndex
        // here, so those lists need an entry for the current layer or get throws.
        addColorSwatches(getActivity().getResources().getIntArray(R.array.allcolors),getActivity(),colorsLayout);
        initRadiusBar(widthSeekBar);
        initUpDownBar(upDownSeekBar);
        initLeftRightBar(leftRightSeekBar);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Detaching and attaching in one transaction rebuilds the view, so onCreateView reloads
        // the bars from whichever layer is current when the page is shown.
        if(isVisibleToUser)
        {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this);
            ft.attach(this);
            ft.commit();
        }

    }

    private void addColorSwatches(final int[] allcolors, Context context, LinearLayout colorsLayout) {
        // Clears the row first, so repeated calls leave one swatch per colour.
        colorsLayout.removeAllViews();
        for (int i = 0; i < allcolors.length; i++) {
            final ImageView swatch = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
            swatch.setLayoutParams(layoutParams);
            swatch.setBackgroundColor(allcolors[i]);
            // The loop index is copied into a final local so the click listener can capture the
            // colour's position.
            final int index = i;
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the stored radius and offsets of the current layer with the tapped
                    // colour. It then saves that colour both as the shared selected colour and in
                    // shadowColors, without waiting for a drag to end.
                    EditorState.textViews.get(EditorState.currentIndex).
                            setShadowLayer(EditorState.shadowRadii.get(EditorState.currentIndex), EditorState.shadowDxs.get(EditorState.currentIndex)
                                    , EditorState.shadowDys.get(EditorState.currentIndex), allcolors[index]);
                    EditorState.selectedColor = allcolors[index];
                    EditorState.shadowColors.set(EditorState.currentIndex, allcolors[index]);
                }
            });
            colorsLayout.addView(swatch);
        }
    }

    private void initLeftRightBar(DiscreteSeekBar leftRightSeekBar) {
        // Offsets span -30 to 30. The stored value is set before the listener is attached, so
        // loading it does not re-apply the shadow.
        leftRightSeekBar.setMax(30);
        leftRightSeekBar.setMin(-30);
        leftRightSeekBar.setProgress(EditorState.shadowDxs.get(EditorState.currentIndex));
        leftRightSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(final DiscreteSeekBar seekBar, int value, boolean fromUser) {

                // Dragging to -12 calls setShadowLayer(radius, -12, dy, colour) and stages -12 in
                // lastShadowDx; shadowDxs keeps its old value until release.
                EditorState.textViews.get(EditorState.currentIndex).
                        setShadowLayer(EditorState.shadowRadii.get(EditorState.currentIndex), value
                                , EditorState.shadowDys.get(EditorState.currentIndex), EditorState.shadowColors.get(EditorState.currentIndex));
                EditorState.lastShadowDx = value;
            }

            @Override
            public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
                // Commits the staged offset into the current layer's entry when the finger lifts.
                EditorState.shadowDxs.set(EditorState.currentIndex, EditorState.lastShadowDx);
            }
        });
    }

    private void initUpDownBar(DiscreteSeekBar upDownSeekBar) {
        upDownSeekBar.setMax(30);
        upDownSeekBar.setMin(-30);
        upDownSeekBar.setProgress(EditorState.shadowDys.get(EditorState.currentIndex));
        upDownSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(final DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Same pattern as the horizontal bar, with the drag value used as the vertical
                // offset.
                EditorState.textViews.get(EditorState.currentIndex).
                        setShadowLayer(EditorState.shadowRadii.get(EditorState.currentIndex), EditorState.shadowDxs.get(EditorState.currentIndex)
                                , value, EditorState.shadowColors.get(EditorState.currentIndex));
                EditorState.lastShadowDy = value;
            }

            @Override
            public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
                EditorState.shadowDys.set(EditorState.currentIndex, EditorState.lastShadowDy);
            }
        });
    }

    private void initRadiusBar(DiscreteSeekBar widthSeekBar) {
        // The radius ranges from 0 to 10 and is committed to shadowRadii only on release; until
        // then the other bars still read the old radius from the list.
        widthSeekBar.setMax(10);
        widthSeekBar.setMin(0);
        widthSeekBar.setProgress(EditorState.shadowRadii.get(EditorState.currentIndex));
        widthSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(final DiscreteSeekBar seekBar, int value, boolean fromUser) {
                EditorState.textViews.get(EditorState.currentIndex).
                        setShadowLayer(value, EditorState.shadowDxs.get(EditorState.currentIndex)
                                , EditorState.shadowDys.get(EditorState.currentIndex), EditorState.shadowColors.get(EditorState.currentIndex));
                EditorState.lastShadowRadius = value;
            }

            @Override
            public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
                EditorState.shadowRadii.set(EditorState.currentIndex, EditorState.lastShadowRadius);
            }
        });
    }
}
