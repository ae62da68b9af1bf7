/*
 * Builds the text color tab: an eight-column grid of swatches from R.array.allcolors and a
 * transparency seek bar tied to the text being edited. The seek bar is kept in a static field.
 * When the tab becomes visible, the bar's range is set to 10–255 and its position to the current
 * text's saved alpha. The fragment is then detached and re-attached, so onCreateView runs again
 * and binds the listener to the now-current text view. Dragging changes only the alpha of that
 * text's color, and the value is saved per text when the drag ends.
 */
package com.altarex.develoer.postermaker.textcolor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.text.EditorState;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextColorFragment extends androidx.fragment.app.Fragment {

    RecyclerView colorRecyclerView;
    public static DiscreteSeekBar seekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_color,container,false);
        seekBar = (DiscreteSeekBar) view.findViewById(R.id.textTransSeekBar);
        colorRecyclerView = (RecyclerView) view.findViewById(R.id.textColorRecylerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),8);
        colorRecyclerView.setLayoutManager(gridLayoutManager);

        TextColorAdapter colorAdapter = new TextColorAdapter(getActivity().getResources().getIntArray(R.array.allcolors),getActivity());
        colorRecyclerView.setAdapter(colorAdapter);
        // The listener captures this TextView and keeps targeting it until the view is rebuilt;
        // EditorState.currentIndex must already be in range here.
        bindAlphaSeekBar(EditorState.textViews.get(EditorState.currentIndex));
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){

            //init & refresh seekbar
            seekBar.setMin(10);
            seekBar.setMax(255);
            seekBar.setProgress(EditorState.alphas.get(EditorState.currentIndex));

            // detach and re-attach to rebuild the view
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(this);
            fragmentTransaction.attach(this);
            fragmentTransaction.commit();

        }
    }


    /**
     * The text view is passed in once rather than looked up on each change, so drags affect the
     * text that was current when the view was built.
     */
    private void bindAlphaSeekBar(final TextView textView){

        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {


            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                // Only the alpha channel changes; the RGB of the current color is kept. A progress
                // set by code, as when the tab shows another text's alpha, changes no text.
                if (fromUser) {
                    textView.setTextColor(textView.getTextColors().withAlpha(value));
                    // The value is held in one shared field until the drag ends, then copied into
                    // the per-text list.
                    EditorState.alpha=value;
                }

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Saving on release stores only the final position; for example, a drag from 255
                // down to 120 records 120 once.
                EditorState.alphas.set(EditorState.currentIndex,EditorState.alpha);
            }
        });

    }
}
