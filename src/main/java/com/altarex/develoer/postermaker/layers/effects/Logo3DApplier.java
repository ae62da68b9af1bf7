package com.altarex.develoer.postermaker.layers.effects;

import android.view.animation.Animation;

import com.altarex.develoer.postermaker.TextAnimation;
import com.altarex.develoer.postermaker.layers.LayerStore;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;

/**
 * Binds the logo 3D tab's bars to the top logo layer, as RotationSeekBars does for text: each step
 * poses the layer's view at once and the angle is stored when the drag ends.
 */
public class Logo3DApplier {

    public void setupSeekBars(DiscreteSeekBar seekBarX, DiscreteSeekBar seekBarY, DiscreteSeekBar seekBarZ) {
        // The index is fixed here, so these bars keep writing to this layer even after another
        // layer is added.
        int index = LayerStore.layerCount - 1;
        bindSeekBar(seekBarX, LayerStore.rotationXs, index, seekBarX, seekBarY, seekBarZ);
        bindSeekBar(seekBarY, LayerStore.rotationYs, index, seekBarX, seekBarY, seekBarZ);
        bindSeekBar(seekBarZ, LayerStore.rotationZs, index, seekBarX, seekBarY, seekBarZ);
    }

    private void bindSeekBar(DiscreteSeekBar seekBar, final ArrayList<Integer> angles, final int index,
                             final DiscreteSeekBar seekBarX, final DiscreteSeekBar seekBarY, final DiscreteSeekBar seekBarZ) {
        // Each axis covers 0 to 180 degrees; the stored angle is shown as the starting position.
        seekBar.setMin(0);
        seekBar.setMax(180);
        seekBar.setProgress(angles.get(index));
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // All three bars are read, so moving one keeps the other two angles in the pose.
                applyRotation(seekBarX, seekBarY, seekBarZ);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Stored only on release, so the list holds the settled angle and not every step
                // of the drag.
                angles.set(index, seekBar.getProgress());
            }
        });
    }

    /** Poses the top layer's current view (child 0 of its layout) at the bars' angles. */
    public void applyRotation(DiscreteSeekBar seekBarX, DiscreteSeekBar seekBarY, DiscreteSeekBar seekBarZ) {
        if (seekBarX == null) {
            // The 3D page was never opened, so the layer keeps the pose of its stored angles.
            return;
        }
        // From and to are equal, so this is a still pose rather than a motion.
        Animation animation = new TextAnimation(seekBarX.getProgress(), seekBarX.getProgress(),
                seekBarY.getProgress(), seekBarY.getProgress(), seekBarZ.getProgress(), seekBarZ.getProgress());
        // Zero duration with fill-after applies the pose at once and keeps it after the animation
        // ends.
        animation.setFillAfter(true);
        animation.setDuration(0);
        // Takes whichever layer is on top at call time, and child 0 of its layout must be the view
        // to pose.
        LayerStore.layouts.get(LayerStore.layerCount - 1).getChildAt(0).startAnimation(animation);
    }
}
