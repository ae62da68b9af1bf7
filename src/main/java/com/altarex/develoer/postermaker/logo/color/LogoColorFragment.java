/*
 * Shows the palette grid and an opacity slider for the top logo layer. Swatch taps are handled in
 * ColorSwatchHolder. The slider changes the top layer's ImageView alpha live, keeps the latest
 * value in LayerStore.lastAlpha, and writes it into LayerStore.alphas only when dragging stops.
 * Each time the tab becomes visible, the fragment is detached and reattached. That rebuilds the
 * view, so the slider starts from the stored alpha of whichever layer is on top at that moment.
 */
package com.altarex.develoer.postermaker.logo.color;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import com.aligencedeveloperx.postermaker.R;
import com.altarex.develoer.postermaker.layers.LayerStore;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class LogoColorFragment extends androidx.fragment.app.Fragment {

    DiscreteSeekBar alphaSeekBar;

    RecyclerView colorList;

    ColorSwatchAdapter colorAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_logo_color, container, false);

        alphaSeekBar = (DiscreteSeekBar) view.findViewById(R.id.logoTransSeekBar);

        colorList = (RecyclerView) view.findViewById(R.id.logoColorRecylerView);

        GridLayoutManager colorLayoutManager = new GridLayoutManager(getActivity(), 8);

        colorList.setLayoutManager(colorLayoutManager);

        // This is the same allcolors array that the holder reads on tap, so adapter positions line
        // up with it.
        colorAdapter = new ColorSwatchAdapter(getActivity().getResources().getIntArray(R.array.allcolors), getActivity());

        colorList.setAdapter(colorAdapter);

        bindAlphaSlider (alphaSeekBar, getActivity());

        return view;
    }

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

    private void bindAlphaSlider (DiscreteSeekBar alphaSeekBar, Context context) {

        // The range 10 to 255 fits ImageView.setAlpha(int), whose scale is 0 to 255, and the floor
        // of 10 keeps the layer from becoming fully invisible.
        alphaSeekBar.setMax(255);

        alphaSeekBar.setMin(10);

        // layerCount must be at least 1 here, because every LayerStore access in this method uses
        // the index layerCount - 1.
        alphaSeekBar.setProgress(LayerStore.alphas.get(LayerStore.layerCount - 1));

        alphaSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value,
                                          boolean fromUser) {

                LayerStore.imageViews.get(LayerStore.layerCount - 1).setAlpha(value);

                LayerStore.lastAlpha = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Saves the last dragged value, kept in lastAlpha, for the top layer.
                LayerStore.alphas.set(LayerStore.layerCount - 1, LayerStore.lastAlpha);
            }
        });

    }
}
