/*
 * Provides the on-screen scanner controls, which reach the camera fragment only through the event
 * dispatcher. A rotate button steps through the read orientations and turns itself to match, and a
 * flash button asks for a torch toggle and recolors itself from the answer.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.ChangeCameraFlashModeEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.SwitchReadOrientationEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Tool.ReadOrientation;
import com.prileno.ext.pss.ovation.ui.Utils.CustomViews.FontIconView;
import com.prileno.ext.pss.ovation.ui.Utils.Fragments.AppFragment;

public class ScannerControlsFragment extends AppFragment {

    private FontIconView flashButton;
    private ImageView readRotationButton;
    /**
     * Count of rotate clicks. The cycle below runs 270, 0, 90, 180; index 0 matches the camera
     * fragment's starting orientation, so the first click moves to ORIENTATION_0.
     */
    private int option = 0;

    //Device Read Orientations
    private final ReadOrientation[] readOrientations = {
            ReadOrientation.ORIENTATION_270,
            ReadOrientation.ORIENTATION_0,
            ReadOrientation.ORIENTATION_90,
            ReadOrientation.ORIENTATION_180
    };

    public static ScannerControlsFragment newInstance() {
        return new ScannerControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_label_controls, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readRotationButton = view.findViewById(R.id.orientation_read);
        // The button starts at 90 degrees, whatever the position in the cycle.
        readRotationButton.setRotation(ReadOrientation.ORIENTATION_90.getDegrees());

        readRotationButton.setOnClickListener(clickedView -> {
            // Example: option 3 gives index 0, ORIENTATION_270; option 4 gives index 1,
            // ORIENTATION_0.
            ReadOrientation readOrientation = readOrientations[(option + 1) % readOrientations.length];
            getEventDispatcher().Dispatch(new SwitchReadOrientationEvent(readOrientation));
            readRotationButton.animate().rotation(readOrientation.getDegrees());
            option = option + 1;
        });

        flashButton = view.findViewById(R.id.flashButton);

        flashButton.setOnClickListener(clickedView -> {
            // The torch state comes back through the callback: true (lit) paints the icon light
            // gray and false paints it white.
            getEventDispatcher().Dispatch(new ChangeCameraFlashModeEvent(flashMode -> {
                if (flashMode)
                    flashButton.setTextColor(Color.LTGRAY);
                else
                    flashButton.setTextColor(Color.WHITE);
            }));
        });
    }
}
