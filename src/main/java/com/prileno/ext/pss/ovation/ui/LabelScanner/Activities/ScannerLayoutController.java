/*
 * Builds the scanner screen inside the navigation drawer layout through AppLayoutController and
 * looks up each view once into public final fields that ScannerActivity reads and wires directly.
 * The menu NavigationView is looked up inside the drawer rather than the whole view. The scan,
 * search and tutorial controls are switched together so their state always matches.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Activities;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;
import com.prileno.ext.pss.ovation.ui.Utils.CustomViews.FontIconView;
import com.google.android.material.navigation.NavigationView;

public class ScannerLayoutController extends AppLayoutController {

    public final View cameraContainer;
    public final View scanBoxContainer;
    public final FontIconView searchButton;
    public final Button scanButton;
    public final FontIconView tutorialButton;
    public final View scanBoxView;
    public final DrawerLayout navDrawer;
    public final ImageView framePreview;
    public final NavigationView nvMenu;

    public ScannerLayoutController(AppActivity activity) {
        super(activity, R.layout.activity_app_navigation_drawer, R.layout.activity_main);

        cameraContainer = findViewById(R.id.flCamera);
        scanBoxContainer = findViewById(R.id.flScanBox);
        searchButton = findViewById(R.id.fiSearchButton);
        scanButton = findViewById(R.id.bScan);
        tutorialButton = findViewById(R.id.fiTutorialButton);
        scanBoxView = findViewById(R.id.scanBoxView);
        navDrawer = findViewById(R.id.navigation_drawer);
        framePreview = findViewById(R.id.frame_preview);
        // Depends on navDrawer having been found first, since the menu view is searched only
        // within it.
        nvMenu = navDrawer.findViewById(R.id.nav_view);
    }

    /**
     * true gives white, enabled controls and false gives gray, disabled ones. The same three
     * controls are set in both branches, so their color and enabled state always agree.
     */
    public void activeControls(boolean enable) {
        if (enable) {
            scanButton.setTextColor(Color.WHITE);
            searchButton.setTextColor(Color.WHITE);
            tutorialButton.setTextColor(Color.WHITE);
        } else {
            scanButton.setTextColor(Color.GRAY);
            searchButton.setTextColor(Color.GRAY);
            tutorialButton.setTextColor(Color.GRAY);
        }
        scanButton.setEnabled(enable);
        searchButton.setEnabled(enable);
        tutorialButton.setEnabled(enable);
    }

    public void hideBottomBlueBar() {
        // The bar is looked up from the inflated view on each call, and GONE removes it from
        // layout entirely rather than just hiding it.
        view.findViewById(R.id.bottom_blue_bar).setVisibility(View.GONE);
    }
}
