/*
 * Turns three interpolated angles into a 2D matrix for each frame through a Camera. The pivot is
 * the centre taken from the view size in initialize.
 */
package com.altarex.develoer.postermaker;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates its view in 3D about the view's centre, by X, Y and Z angles in degrees that run from
 * the from-values to the to-values.
 */
public class TextAnimation extends Animation {
    private final float fromX, toX, fromY, toY, fromZ, toZ;
    private final Camera camera = new Camera();
    /**
     * These stay zero until initialize runs.
     */
    private float centerX, centerY;

    public TextAnimation(float fromX, float toX, float fromY, float toY, float fromZ, float toZ) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.fromZ = fromZ;
        this.toZ = toZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // Each angle is a linear blend: from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
        camera.rotateX(fromX + (toX - fromX) * interpolatedTime);
        camera.rotateY(fromY + (toY - fromY) * interpolatedTime);
        camera.rotateZ(fromZ + (toZ - fromZ) * interpolatedTime);
        camera.getMatrix(matrix);
        // Restoring undoes this frame's rotations, so the next frame starts from no rotation.
        camera.restore();
        // The Camera turns about the origin, so the centre is moved there and back again; a 100 by
        // 40 view pivots at (50, 20).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
