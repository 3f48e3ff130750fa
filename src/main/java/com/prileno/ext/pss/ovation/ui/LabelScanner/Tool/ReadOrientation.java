/*
 * Lists read orientations in quarter turns plus a full turn, each carrying its angle in degrees.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Tool;

public enum ReadOrientation {

    ORIENTATION_0(0), ORIENTATION_90(90), ORIENTATION_180(180), ORIENTATION_270(270), ORIENTATION_360(360);

    private final int degrees;

    ReadOrientation(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }
}
