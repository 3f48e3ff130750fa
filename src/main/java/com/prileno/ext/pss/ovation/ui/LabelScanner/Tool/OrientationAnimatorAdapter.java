/*
 * Animator listener that sets a view to the chosen orientation's angle once its rotation animation
 * ends; the other three callbacks do nothing.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Tool;

import android.animation.Animator;
import android.view.View;

public class OrientationAnimatorAdapter implements Animator.AnimatorListener {

    private final ReadOrientation readOrientation;
    private final View scanBoxContainer;

    public OrientationAnimatorAdapter(View scanBoxContainer, ReadOrientation readOrientation) {
        this.scanBoxContainer = scanBoxContainer;
        this.readOrientation = readOrientation;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view's property animator keeps its listener between animations, so it is cleared
        // first to keep this adapter from firing on later ones; the exact final angle is then set.
        scanBoxContainer.animate().setListener(null);
        scanBoxContainer.setRotation(readOrientation.getDegrees());
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
