/*
 * Binds three seek bars to the X, Y and Z rotation of one text view in the editor. Each bar starts
 * from the angle stored in EditorState, and while it moves it applies an instant TextAnimation
 * from the last applied angle to the new one, holding the other two axes fixed. The angle is
 * written back to EditorState only when the touch ends, so during a drag the stored lists lag
 * behind the view.
 */
package com.altarex.develoer.postermaker.rotation;

import android.view.animation.Animation;

import com.altarex.develoer.postermaker.TextAnimation;
import com.altarex.develoer.postermaker.text.EditorState;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class RotationSeekBars {
    /**
     * Last angles applied to the view, shared by all three listeners; each one is the starting
     * value of the next animation on its axis.
     */
    int angleX=0,angleY=0,angleZ=0;

public void bindSeekBars(final DiscreteSeekBar seekBarX, final DiscreteSeekBar seekBarY, final DiscreteSeekBar seekBarZ){
    // The index is captured once: the bars rotate the item that was selected when they were bound,
    // and write its stored angles back there.
    final int currentIndex=EditorState.currentIndex;
    angleX=EditorState.animX.get(currentIndex);
    angleY=EditorState.animY.get(currentIndex);
    angleZ=EditorState.animAngle.get(currentIndex);

    // Each bar spans 0 to 180, and its progress is set before the listener is attached, so
    // restoring it does not start an animation.
    seekBarX.setMin(0);
    seekBarX.setMax(180);
    seekBarX.setProgress(EditorState.animX.get(currentIndex));
    seekBarX.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {


        }

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean b) {
            // If angleX is 30 and the bar reaches 45, the animation runs X from 30 to 45 with Y
            // and Z held at their current values, and angleX then becomes 45 for the next step.
            Animation animation=new TextAnimation(angleX,value,angleY,angleY,angleZ,angleZ);
            // Zero duration with fillAfter applies the end transform at once and keeps it once the
            // animation has finished.
            animation.setFillAfter(true);
            animation.setDuration(0);
            EditorState.textViews.get(currentIndex).startAnimation(animation);
            angleX=value;
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            // Only the final progress is stored, so intermediate values from the drag never reach
            // EditorState.
            EditorState.animX.set(currentIndex,discreteSeekBar.getProgress());
        }
    });

    seekBarY.setMin(0);
    seekBarY.setMax(180);
    seekBarY.setProgress(EditorState.animY.get(currentIndex));
    seekBarY.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

        }

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean b) {
            // Same pattern as the X bar, with only Y moving from its last applied value.
            Animation animation=new TextAnimation(angleX,angleX,angleY,value,angleZ,angleZ);
            animation.setFillAfter(true);
            animation.setDuration(0);
            EditorState.textViews.get(currentIndex).startAnimation(animation);
            angleY=value;

        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            EditorState.animY.set(currentIndex,discreteSeekBar.getProgress());
        }
    });

    seekBarZ.setMin(0);
    seekBarZ.setMax(180);
    // The Z bar reads and writes the animAngle list.
    seekBarZ.setProgress(EditorState.animAngle.get(currentIndex));
    seekBarZ.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

        }

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean b) {
            // Same pattern again, with only Z moving and X and Y held at their last applied
            // values.
            Animation animation=new TextAnimation(angleX,angleX,angleY,angleY,angleZ,value);
            animation.setFillAfter(true);
            animation.setDuration(0);
            EditorState.textViews.get(currentIndex).startAnimation(animation);
            angleZ=value;

        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            EditorState.animAngle.set(currentIndex,discreteSeekBar.getProgress());
        }
    });

    }

}
