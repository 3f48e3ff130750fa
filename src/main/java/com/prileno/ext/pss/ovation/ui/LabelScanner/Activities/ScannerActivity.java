/*
 * Runs the home scanning screen. When a user is signed in, it wires the drawer menu, the view
 * model observers, the button listeners and the label scanner event handlers. Otherwise it sends
 * the user to login and finishes. A scan press dispatches a ScanLabelEvent sized from the scan
 * box, and the scanFinished result opens the modules list or a module overview, once per press.
 * After camera permission is granted, startConfig places the camera and controls fragments and
 * starts a chain of checks: manuals version, optional manuals sync, fault tool version, then
 * optional fault tool sync. Each step reports LOADING, SUCCESS or ERROR results that show or
 * dismiss the progress bar.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IScannerViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.api.result.DataStatus;
import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.FrameBitmapEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.ScanLabelEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.SwitchReadOrientationEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.TextDetectionEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Fragments.LabelScannerFragment;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Fragments.ScannerControlsFragment;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Tool.OrientationAnimatorAdapter;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Tool.ReadOrientation;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.ArgumentsManager;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentKeyParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleKeyParcelable;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.nio.charset.StandardCharsets;

public class ScannerActivity extends AppActivity {

    /**
     * Each field wraps a supplier. The menuLayout supplier reads layout.get().nvMenu, so the
     * drawer layout controller must be obtainable before the menu controller is built.
     */
    private final Val<IScannerViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(IScannerViewModel.class, this));
    private final Val<ScannerLayoutController> layout = StatementUtils.valOf(() -> new ScannerLayoutController(this));
    private final Val<ScannerMainMenuLayoutController> menuLayout = StatementUtils.valOf(() -> new ScannerMainMenuLayoutController(this, layout.get().nvMenu, getAppNavigator()));

    /**
     * Assigned once in onCreateApi, and only for a signed-in user; startConfig replaces the camera
     * container with this same instance each time it runs, so it must be assigned before
     * startConfig is first called.
     */
    private LabelScannerFragment scannerFragment;
    /**
     * Reset to false on every scan press and set to true by the first scanFinished result after
     * it, so later results do not navigate again until the next press.
     */
    private boolean scanned = false;
    /**
     * Holds the text of the last tapped menu item, so that the screen opened later from the
     * contact info result can be titled with it.
     */
    private String sectionTitle = "";

    @Override
    public void onCreateApi() {
        super.onCreateApi();

        //We check if the user is sign-in, if is sign-out we navigate to login screen.
        if (viewModel.get().isUserSignedIn()) {

            //Menu configuration, the listener closes the menu
            menuLayout.get().config(view -> this.layout.get().navDrawer.closeDrawer(Gravity.LEFT));
            layout.get().nvMenu.addView(menuLayout.get().view);

            // Starts loading module names; the getModulesNames observer registered below only
            // shows or dismisses the progress bar for this load.
            viewModel.get().loadModulesNames();

            // The result is an array of matches. With an empty array an alert is shown whose
            // button opens the unfiltered modules list. With two or more, for example {"A","B"},
            // the list opens with those names and the flag true. With exactly one, its overview
            // opens. The controls are re-enabled on every emission, even one ignored because
            // scanned is already true.
            viewModel.get().scanFinished().observe(this, o -> {
                if (!scanned) {
                    //We check if scan was successful
                    if (o.length == 0) {
                        AppUtils.alertScanNullResultDialog(getContext(), (dialog, which) -> {
                            getAppNavigator().GoToModulesList(new String[0], false);
                        });
                    } else if (o.length > 1) {
                        getAppNavigator().GoToModulesList(o, true);
                    } else {
                        getAppNavigator().GoToModuleOverview(o[0]);
                    }
                    //The scan result is handled only once
                    scanned = true;
                }
                layout.get().activeControls(true);
            });

            appViewModel.get().isUserSignedOut().observe(ScannerActivity.this, this, this::onUserSignedOut);
            viewModel.get().getModulesNames().observe(ScannerActivity.this, this, this::onNamesLoaded);
            viewModel.get().getManualVersionVerified().observe(ScannerActivity.this, this::onVerifyManualsVersion);
            viewModel.get().moduleManualsSynchronized().observe(ScannerActivity.this, this, this::onManualsSynchronized);
            viewModel.get().getFaultToolVersionVerified().observe(ScannerActivity.this, this::onVerifyFaultToolVersion);
            viewModel.get().faultToolSynchronized().observe(ScannerActivity.this, this, this::onFaultToolSynchronized);
            viewModel.get().getMenuItems().observe(ScannerActivity.this, this, this::onMenuItemsLoad);
            viewModel.get().getContactInfoFound().observe(ScannerActivity.this, this, this::onContactInfoFound);

            menuLayout.get().tvUserAccount.setText(viewModel.get().getUserSignedIn().getEmail());
            menuLayout.get().tvUserTypeAccount.setText(viewModel.get().getUserSignedIn().getRole());
            // The flag passed is true for any getSs() value other than "EE", so only "EE" users
            // pass false.
            menuLayout.get().hideNavUserLookup(!viewModel.get().getUserSignedIn().getSs().equals("EE"));

            //Listeners-signOut
            menuLayout.get().llSignOutButton.setOnClickListener(view -> appViewModel.get().signOut());
            layout.get().searchButton.setOnClickListener(view -> getAppNavigator().GoToModulesList(new String[0], false));
            layout.get().tutorialButton.setOnClickListener(view -> getAppNavigator().GoToTutorial(false));
            // Sets the starting orientation of the scan box; SwitchReadOrientationEvent later
            // animates the rotation from here.
            layout.get().scanBoxContainer.setRotation(ReadOrientation.ORIENTATION_270.getDegrees());

            // A press without camera permission goes to startConfig, which asks for it. With
            // permission, the controls are disabled first. The ScanLabelEvent carries the box
            // width and height in pixels and is dispatched only when both are above zero, that is,
            // once the box has been laid out.
            layout.get().scanButton.setOnClickListener(view -> {
                if (checkPermissions()) {
                    scanned = false;
                    layout.get().activeControls(false);
                    if (layout.get().scanBoxView.getWidth() > 0 && layout.get().scanBoxView.getHeight() > 0) {
                        getEventDispatcher().Dispatch(new ScanLabelEvent(layout.get().scanBoxView.getWidth(), layout.get().scanBoxView.getHeight()));
                    }
                } else {
                    startConfig();
                }
            });
            layout.get().hideBottomBlueBar();

            //This method opens views from deep link.
            openDeepLink(getIntent().getData());

            //Listeners-LabelScanner
            getEventDispatcher().RegisterHandler(SwitchReadOrientationEvent.class, args -> {
                // ORIENTATION_0 is animated toward ORIENTATION_360's degrees rather than its own,
                // and the OrientationAnimatorAdapter listener is given the container and the
                // requested orientation. Every other orientation animates straight to its own
                // degrees.
                if (args.ReadOrientationSwitched == ReadOrientation.ORIENTATION_0) {
                    layout.get().scanBoxContainer.animate()
                            .rotation(ReadOrientation.ORIENTATION_360.getDegrees())
                            .setListener(new OrientationAnimatorAdapter(layout.get().scanBoxContainer, args.ReadOrientationSwitched));
                } else {
                    layout.get().scanBoxContainer.animate().rotation(args.ReadOrientationSwitched.getDegrees());
                }
            });
            getEventDispatcher().RegisterHandler(TextDetectionEvent.class, args -> {
                // With no listener, the detected text starts a search in the view model. With a
                // listener, the listener is only told whether the text matches an existing module
                // name, and no search runs.
                if (args.onTextMatchListener == null) {
                    viewModel.get().searchByTextDetected(args.text);
                } else {
                    args.onTextMatchListener.onListen(viewModel.get().ModuleNameExists(args.text));
                }
            });
            scannerFragment = new LabelScannerFragment();

            //Setting burger menu
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(AppUtils.getMenuDrawer(this, R.string.icon_burger_menu, ContextCompat.getColor(this, R.color.whiteColor)));
            }

            // A first installation opens the tutorial instead of the camera; onActivityResult
            // calls startConfig when the result comes back with isFromTutorial set, so camera
            // setup follows the tutorial.
            if (appViewModel.get().isFirstInstallation()) {
                getAppNavigator().GoToTutorial(true);
            } else {
                startConfig();
            }
        } else {
            // A user who is not signed in never gets the scanner: login opens and this activity is
            // finished.
            getAppNavigator().GoToLogin();
            finish();
        }
    }

    /**
     * postValue is used, so the bitmap can be posted from a thread other than the main one.
     */
    private static void postFrameBitmap(MutableLiveData frameBitmap, FrameBitmapEvent args) {
        frameBitmap.postValue(args.FrameBitmap);
    }

    @Override
    protected void onTitleClickListener(View view) {

    }

    /**
     * A SUCCESS value above -1, for example 0 or 3, shows an update dialog. Its later button
     * dismisses it and moves on to the fault tool check, while its now button starts
     * syncModuleManuals, whose result continues in onManualsSynchronized. A value of -1 or less
     * goes straight to the fault tool check. An ERROR only dismisses the progress bar, so the
     * fault tool check is not reached.
     */
    private void onVerifyManualsVersion(DataResult<Integer> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
                getProgressBar().dismiss();
                if (dataResult.data > -1) {
                    AppUtils.alertMessage(getContext(),
                            false,
                            getString(R.string.manuals_update_title),
                            getString(R.string.manuals_update_message),
                            getString(R.string.update_later), getString(R.string.update_now),
                            (dialog, which) -> {
                                dialog.dismiss();
                                viewModel.get().verifyFaultToolVersion();
                            },
                            (dialog, which) -> viewModel.get().syncModuleManuals());
                    // Leaving here keeps the fault tool check below from running while the dialog
                    // waits for a choice.
                    break;
                }
                viewModel.get().verifyFaultToolVersion();
                break;
            case ERROR:
                getProgressBar().dismiss();
        }
    }

    /**
     * ERROR and SUCCESS share one path. Only a SUCCESS whose data is true gives the success
     * message, and pressing OK continues to the fault tool check.
     */
    private void onManualsSynchronized(DataResult<Boolean> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case ERROR:
            case SUCCESS:
                getProgressBar().dismiss();
                int message = R.string.manuals_download_error;
                if (dataResult.status == DataStatus.SUCCESS && dataResult.data) {
                    message = R.string.manuals_download_success;
                }
                AppUtils.alertMessage(getContext(), "", getString(message), getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    viewModel.get().verifyFaultToolVersion();
                });
                break;
        }
    }

    /**
     * Last check in the chain, with the same shape as the manuals check: a value above -1 offers
     * the update, the later button only dismisses the dialog, and the now button starts
     * syncFaultToolFiles, whose result arrives in onFaultToolSynchronized. No further step follows
     * either way.
     */
    private void onVerifyFaultToolVersion(DataResult<Integer> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
                getProgressBar().dismiss();
                if (dataResult.data > -1) {
                    AppUtils.alertMessage(getContext(),
                            false,
                            getString(R.string.fault_tool_update_title),
                            getString(R.string.fault_tool_update_message),
                            getString(R.string.update_later),
                            getString(R.string.update_now),
                            (dialog, which) -> dialog.dismiss(),
                            (dialog, which) -> viewModel.get().syncFaultToolFiles());
                }
                break;
            case ERROR:
                getProgressBar().dismiss();
        }
    }

    /**
     * Ends the chain. SUCCESS with true shows the success text, and any other outcome shows the
     * error text. The dialog has only an OK button and triggers no further call.
     */
    private void onFaultToolSynchronized(DataResult<Boolean> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case ERROR:
            case SUCCESS:
                getProgressBar().dismiss();
                int message = R.string.fault_tool_download_error;
                if (dataResult.status == DataStatus.SUCCESS && dataResult.data) {
                    message = R.string.fault_tool_download_success;
                }
                AppUtils.alertMessage(
                        getContext(),
                        "",
                        getString(message),
                        getString(R.string.ok)
                );
                break;
        }
    }

    /**
     * Only a SUCCESS result fills the menu. Tapping an item stores its text as sectionTitle and
     * searches contact info by the item's key; the result arrives in onContactInfoFound.
     */
    private void onMenuItemsLoad(DataResult<IMenuItem[]> dataResult) {
        if (dataResult.status == DataStatus.SUCCESS) {
            StatementUtils.let(dataResult.data, menuItems -> {
                menuLayout.get().setMenuItems(menuItems, item -> {
                    sectionTitle = item.getText();
                    viewModel.get().searchContactInfoByName(item.getKey());
                });
            });
        }
    }

    private void onContactInfoFound(DataResult<IContactInfo> dataResult) {
        whenDataStatusChange(dataResult.status, true, () -> StatementUtils.let(dataResult.data, contactInfo -> {
            // The section "giveFeedback" opens the feedback screen with the whole contact info.
            // Any other section opens the contact form with just the email and subject. Both are
            // titled with the sectionTitle from the last menu tap.
            if (contactInfo.getSection().equals("giveFeedback")) {
                getAppNavigator().goToGiveFeedBack(sectionTitle, contactInfo);
            } else {
                getAppNavigator().goToContactForm(sectionTitle, contactInfo.getEmail(), contactInfo.getEmailSubject());
            }
        }));
    }

    /**
     * Module names are not used here; this observer only keeps the progress bar in step with the
     * load.
     */
    private void onNamesLoaded(DataResult<String[]> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case ERROR:
            case SUCCESS:
                getProgressBar().dismiss();
                break;
        }
    }

    private void onUserSignedOut(DataResult<Boolean> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            // On success the activity goes to login and finishes rather than staying on a
            // signed-out scanner.
            case SUCCESS:
                getAppNavigator().GoToLogin();
                finish();
                break;
            case ERROR:
                getProgressBar().dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, ArgumentsManager argumentsHandler) {
        super.onActivityResult(requestCode, resultCode, argumentsHandler);
        // The screen is recreated only when a language tag came back non-empty and differs from
        // the current one. For example, "es" against a current "en" recreates it, while "" or "en"
        // does not. Otherwise, returning from the tutorial starts camera setup.
        if (!argumentsHandler.languageChanged.get().equals("")
                && !getLanguageInfo().getTag().equals(argumentsHandler.languageChanged.get())) {
            recreate();
        } else if (argumentsHandler.isFromTutorial.get()) {
            startConfig();
        }
    }

    /**
     * The query is Base64-decoded as UTF-8 and placed into the deep_link_url format with the
     * scheme and the module host, so that its parameters can be read from a parsed URI. Each
     * missing index becomes -1. With a type and all three indexes present, manual navigation
     * opens. With a type and a module index only, for example type present and module index 2 with
     * no section, that module's overview opens. Any other combination opens nothing.
     */
    private void openDeepLink(Uri link) {
        if (link != null && link.getQuery() != null && !link.getQuery().isEmpty()) {
            byte[] queryReceived;
            try {
                queryReceived = Base64.decode(link.getQuery(), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                // A query that is not Base64 navigates nowhere.
                return;
            }
            String query = new String(queryReceived, StandardCharsets.UTF_8);
            Uri uri = Uri.parse(getString(R.string.deep_link_url,
                    getString(R.string.deep_link_scheme),
                    getString(R.string.deep_link_host_module),
                    query));
            String type = uri.getQueryParameter(Values.PARAM_MODULE_TYPE_KEY);
            int moduleIndex = uri.getQueryParameter(Values.PARAM_MODULE_INDEX_KEY) == null ? -1 : AppUtils.toInt(uri.getQueryParameter(Values.PARAM_MODULE_INDEX_KEY));
            int sectionIndex = uri.getQueryParameter(Values.PARAM_SECTION_INDEX_KEY) == null ? -1 : AppUtils.toInt(uri.getQueryParameter(Values.PARAM_SECTION_INDEX_KEY));
            int subSectionIndex = uri.getQueryParameter(Values.PARAM_SUB_SECTION_INDEX_KEY) == null ? -1 : AppUtils.toInt(uri.getQueryParameter(Values.PARAM_SUB_SECTION_INDEX_KEY));
            if (type != null && moduleIndex > -1 && sectionIndex > -1 && subSectionIndex > -1) {
                getAppNavigator().GoToManualNavigation(new ModuleComponentKeyParcelable(moduleIndex, sectionIndex, subSectionIndex, type));
            } else if (type != null && moduleIndex > -1) {
                getAppNavigator().GoToModuleOverview(new ModuleKeyParcelable(moduleIndex, type));
            }
        } else if (link != null && link.getPath() != null) {
            if (link.getPath().startsWith("/")) {
                // The leading slash is removed before splitting, so a path such as "/a/b" gives
                // {"a","b"} with no empty first segment.
                String[] path = link.getPath().substring(1).split("/");
                if (path.length > 0) {
                    switch (path[0]) {

                    }
                }
            }
        }
    }

    @Override
    protected boolean isHomePage() {
        return true;
    }

    /**
     * The toolbar back action opens the drawer instead of leaving the screen; true is returned
     * whether or not a drawer exists.
     */
    @Override
    protected boolean onBackButtonPressed() {
        //Open menu
        if (layout.get().navDrawer != null) {
            layout.get().navDrawer.openDrawer(Gravity.LEFT);
        }
        return true;
    }

    /**
     * Without a call to super, the system back press does nothing on this home screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Runs only with camera permission; otherwise it requests it, and a later grant calls back
     * here. replace swaps out any fragments already in the two containers rather than stacking
     * them. Every run also restarts the version check chain with verifyManualVersion.
     */
    private void startConfig() {
        if (checkPermissions()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(layout.get().cameraContainer.getId(), scannerFragment)
                    .replace(R.id.containerControlsFragment, ScannerControlsFragment.newInstance())
                    .commit();
            viewModel.get().verifyManualVersion();
        } else {
            requestCameraPermission();
        }
    }

    private boolean checkPermissions() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When no rationale is needed, the permission is requested at once. Otherwise an indefinite
     * snackbar explains why the camera is needed and asks only after OK is pressed. Both paths use
     * RC_HANDLE_CAMERA_PERM, so the answer is handled in onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, Values.RC_HANDLE_CAMERA_PERM);
            return;
        }

        Snackbar.make(layout.get().cameraContainer, R.string.permission_camera_rationale, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, view -> ActivityCompat.requestPermissions(ScannerActivity.this, permissions, Values.RC_HANDLE_CAMERA_PERM))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Values.RC_HANDLE_CAMERA_PERM) {
            // An empty result array, as when the request is interrupted, is treated like a denial
            // and shows the no-permission alert. Request codes other than the camera one go to the
            // base class.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startConfig();
            } else {
                AppUtils.alertMessage(this, getString(R.string.no_camera_permission_title), getString(R.string.no_camera_permission), getString(R.string.ok));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
