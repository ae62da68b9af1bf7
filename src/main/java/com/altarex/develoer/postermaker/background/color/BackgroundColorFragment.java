/*
 * Builds the solid color page: an eight-column grid of swatches from the allcolors resource array,
 * plus a seek bar that sets the transparency of the shared mask view. The bar starts at the shared
 * alpha and writes each change back to it, so the level survives page rebuilds and is reused when
 * a swatch or image is applied later.
 */
package com.altarex.develoer.postermaker.background.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.background.BackgroundHelper;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class BackgroundColorFragment extends androidx.fragment.app.Fragment {
    RecyclerView recyclerView;
    public static DiscreteSeekBar alphaSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_back_color,container,false);
        alphaSeekBar= (DiscreteSeekBar)view.findViewById(R.id.backTransSeekBar);
        recyclerView= (RecyclerView)view.findViewById(R.id.backColorRecylerView);
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),8);
        recyclerView.setLayoutManager(layoutManager);
        BackgroundColorAdapter backgroundColorAdapter=new BackgroundColorAdapter((getActivity().getResources().getIntArray(R.array.allcolors)),getActivity());
        recyclerView.setAdapter(backgroundColorAdapter);
        // The range 10 to 255 keeps the mask from going fully transparent; a value of 128, for
        // example, leaves it about half opaque (128/255).
        alphaSeekBar.setMax(255);
        alphaSeekBar.setMin(10);
        alphaSeekBar.setProgress(BackgroundHelper.alpha);
        alphaSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean b) {
                // Both the image alpha and the background drawable alpha are set, because the mask
                // may be showing either a loaded bitmap or a plain color background.
                BackgroundHelper.maskView.setAlpha(value);
                BackgroundHelper.maskView.getBackground().setAlpha(value);
                BackgroundHelper.alpha=value;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

        return view;
    }

}
