/*
 * Covers the scanner home: its drawer and server-supplied contact items, label scanning and text
 * detection, the flash and orientation controls, the camera permission, the first-run tutorial,
 * and the manuals and fault-tool update dialogs. Most tests go through home(), which grants the
 * camera and marks content up to date before signing in, so no permission request or update offer
 * interrupts them. The update tests call notFirstRun and signIn instead, so that they meet the
 * dialog chain. Downloads are checked through files in the app files directory and versions in the
 * AppSettings preferences.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.prileno.ext.pss.ovation.api.OvationApp;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.TextDetectionEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Fragments.LabelScannerFragment;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Fragments.ScannerControlsFragment;
import com.prileno.ext.pss.ovation.ui.MainMenu.CheckForUpdatesActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.GiveFeedbackActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.LanguageActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.TutorialActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.UserProfileActivity;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Activities.ModuleOverviewActivity;
import com.prileno.ext.pss.ovation.ui.ModulesList.ModulesListActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.WebNavigatorActivity;
import com.prileno.ext.pss.ovation.ui.feedback.ContactFormActivity;
import com.prileno.ext.pss.ovation.ui.ovfit.FaultInformationToolActivity;
import com.prileno.ext.pss.ovation.ui.user.lookup.UserLookupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** The scanner home: drawer, contact items, scan, first run and the update chain. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    /**
     * Tests also reach backend.server directly, stopping it or expiring its sessions to force the
     * offline and failure paths.
     */
    @Rule
    public final Host.Backend backend = new Host.Backend();


    /**
     * The preferences file where the update chain records USER_MANUAL_VERSION,
     * USER_FAULT_TOOL_VERSION and USER_FAULT_TOOL_FILES.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
    }

    /**
     * The location where downloaded manuals and JSON lists are expected; tests only check that the
     * files exist.
     */
    private static File synced(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /** A returning user with the camera granted and nothing to update. */
    private static ScannerActivity home() {
        Host.grantCamera();
        Host.upToDate();
        return Host.home();
    }

    /**
     * Returns the URL that the page's WebView last loaded, whether an asset page or a remote one.
     */
    private static String loadedPage(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void theDrawerShowsTheUserAndOpensEachItem() {
        ScannerActivity home = home();
        // The general segment shows the signed-in user, and the version and build appear only
        // after switching to the app segment. The next general tap leaves profile GONE, and a
        // second tap brings it back before the items are opened.
        Host.openDrawer(home);
        List<String> drawer = Host.visibleTexts(home);
        assertTrue(drawer.containsAll(List.of("engineer@example.com", "Emerson Employee")));
        assertFalse(drawer.contains("Build 31"));

        home.findViewById(R.id.tvAppSegment).performClick();
        assertTrue(Host.visibleTexts(home).containsAll(List.of("Version 2.0", "Build 31")));
        home.findViewById(R.id.tvGeneralSegment).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.navItemProfile).getVisibility());
        home.findViewById(R.id.tvGeneralSegment).performClick();

        // Each drawer item opens its own screen. The user guide and terms load bundled HTML
        // assets, while the site item loads the url_ovation_users string.
        assertTrue(Host.open(home, R.id.navItemProfile) instanceof UserProfileActivity);
        assertTrue(Host.open(home, R.id.navItemLanguage) instanceof LanguageActivity);
        assertTrue(Host.open(home, R.id.navItemOvFitTool) instanceof FaultInformationToolActivity);
        assertTrue(Host.open(home, R.id.navItemUserLookup) instanceof UserLookupActivity);
        assertTrue(Host.open(home, R.id.navItemCheckForUpdates) instanceof CheckForUpdatesActivity);
        assertEquals("file:///android_asset/html/user_guide.html", loadedPage(Host.open(home, R.id.navItemUserGuide)));
        assertEquals("file:///android_asset/html/terms.html", loadedPage(Host.open(home, R.id.navItemTermsOfUse)));
        Activity site = Host.open(home, R.id.navItemVisitEmerson);
        assertTrue(site instanceof WebNavigatorActivity);
        assertEquals(home.getString(R.string.url_ovation_users), loadedPage(site));

        // Share and rate leave the app: share goes through a chooser, and rate sends a store VIEW
        // intent for this package id.
        Host.open(home, R.id.navItemShareApp);
        assertEquals(Intent.ACTION_CHOOSER, Host.lastExternal.getAction());
        Host.open(home, R.id.navItemRateApp);
        assertEquals("market://details?id=com.prileno.ext.pss.ovation", Host.lastExternal.getDataString());
    }

    @Test
    public void connectItemsComeFromTheServerAndOpenFeedbackOrTheContactForm() {
        ScannerActivity home = home();
        Host.openDrawer(home);
        // The connect segment lists items supplied by the server. Give feedback opens the feedback
        // screen, while Hardware support opens the contact form with its own label as the title.
        home.findViewById(R.id.tvConnectSegment).performClick();
        assertTrue(Host.visibleTexts(home).containsAll(List.of("Give feedback", "Hardware support")));

        assertTrue(Host.tap(home, "Give feedback") instanceof GiveFeedbackActivity);
        Activity form = Host.tap(home, "Hardware support");
        assertTrue(form instanceof ContactFormActivity);
        assertEquals("Hardware support", ((TextView) form.findViewById(R.id.tvFeedbackTitle)).getText().toString());
    }

    @Test
    public void offlineTheContactItemsSavedBeforeAreUsed() {
        home();
        // After one run with the server up, the server is stopped and the app's onCreate is rerun,
        // and the test waits for isAppLoaded. Forcing offline before home starts means only
        // previously saved contact items can appear.
        backend.server.stop();
        ((OvationApp) RuntimeEnvironment.getApplication()).onCreate();

        Host.settle(((OvationApp) RuntimeEnvironment.getApplication())::isAppLoaded);
        Host.setOnline(false);
        Activity home = Host.start(new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class));
        Host.openDrawer(home);
        home.findViewById(R.id.tvConnectSegment).performClick();
        assertTrue(Host.visibleTexts(home).contains("Hardware support"));
        assertTrue(Host.tap(home, "Hardware support") instanceof ContactFormActivity);
    }

    @Test
    public void aScanThatReadsNothingSaysTheLabelWasNotFoundAndLeadsToTheList() {
        ScannerActivity home = home();
        // Once the camera is granted and the tutorial is done, home hosts the camera fragment in
        // flCamera and the controls fragment in its own container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flCamera) instanceof LabelScannerFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerControlsFragment) instanceof ScannerControlsFragment);

        home.findViewById(R.id.bScan).performClick();
        // With the camera reading nothing, a scan ends in the label_not_found dialog, and its
        // positive button opens the modules list.
        Host.settle(() -> Host.dialogTexts().contains(home.getString(R.string.label_not_found)));
        Host.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(Host.follow(home) instanceof ModulesListActivity);
    }

    @Test
    public void detectedTextOpensTheOneModuleItMatchesOrTheListOfSeveral() {
        ScannerActivity home = home();
        boolean[] finished = {false};

        // Text matching exactly one module opens that module's overview and reports true through
        // the callback. The second event passes a null callback instead.
        home.getEventDispatcher().Dispatch(new TextDetectionEvent("AI8-100", done -> finished[0] = done));
        Host.settle();
        assertTrue(finished[0]);
        Activity overview = Host.follow(home);
        assertTrue(overview instanceof ModuleOverviewActivity);
        assertEquals("Analog AI8-100", ((TextView) overview.findViewById(R.id.module_part_number)).getText().toString());

        home.findViewById(R.id.bScan).performClick();
        // A reading with several loose fragments ("ai8", "do16") yields a list of just the matched
        // modules, without AI16-200.
        home.getEventDispatcher().Dispatch(new TextDetectionEvent("ai8 do16", null));
        Host.settle();
        List<String> listed = Host.visibleTexts(Host.follow(home));
        assertTrue(listed.containsAll(List.of("AI8-100", "DO16-300")));
        assertFalse(listed.contains("AI16-200"));
    }

    @Test
    public void theFlashButtonTogglesTheTorchAndTheOrientationControlTurnsTheReading() {
        ScannerActivity home = home();
        CameraView camera = home.findViewById(R.id.camera);

        // Each flash tap alternates the camera between TORCH and OFF.
        home.findViewById(R.id.flashButton).performClick();
        assertEquals(Flash.TORCH, camera.getFlash());
        home.findViewById(R.id.flashButton).performClick();
        assertEquals(Flash.OFF, camera.getFlash());

        View scanBox = home.findViewById(R.id.flScanBox);
        // The scan box starts turned 270 degrees, and one orientation tap brings it to a whole
        // turn. The modulo accepts either 0 or 360 once settled.
        assertEquals(270f, scanBox.getRotation(), 0.1f);
        home.findViewById(R.id.orientation_read).performClick();
        Host.settle();
        assertEquals(0f, scanBox.getRotation() % 360, 0.1f);
    }

    @Test
    public void withoutCameraPermissionTheAppAsksAndSaysSoWhenRefused() {
        ScannerActivity home = Host.home();

        // Without a grant, home requests CAMERA straight away, and a refusal shows the
        // no_camera_permission dialog.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        home.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(Host.dialogTexts().contains(home.getString(R.string.no_camera_permission)));
    }

    @Test
    public void theFirstRunShowsTheTutorialThenTheCameraAndLaterRunsGoStraightToTheCamera() {
        Host.grantCamera();
        Host.upToDate();
        // Launch shows sign-in. A valid sign-in finishes it, and the scanner home it started opens
        // the tutorial at once and leaves flCamera empty.
        Activity signIn = Host.launch();
        ((TextView) signIn.findViewById(R.id.etUserName)).setText("engineer");
        ((TextView) signIn.findViewById(R.id.etPassword)).setText("turbine-42");
        signIn.findViewById(R.id.bSignIn).performClick();
        Host.settle(signIn::isFinishing);
        ScannerActivity home = (ScannerActivity) Host.start(Host.nextStarted());
        Activity tutorial = Host.follow(home);
        assertTrue(tutorial instanceof TutorialActivity);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flCamera) == null);

        // Skipping finishes the tutorial, and returning into home attaches the camera fragment. A
        // later launch goes straight to the camera with no tutorial.
        Host.tap(tutorial, tutorial.getString(R.string.skip));
        assertTrue(tutorial.isFinishing());
        Host.finishInto(tutorial, home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flCamera) instanceof LabelScannerFragment);

        ScannerActivity again = (ScannerActivity) Host.launch();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.flCamera) instanceof LabelScannerFragment);
    }

    @Test
    public void theUpdateChainDownloadsManualsThenTheFaultToolAndThenOffersNothing() {
        // notFirstRun skips the tutorial, so the manuals offer is the first dialog. Its negative
        // button starts the download, which stores the PDFs and local_modules.json and records
        // USER_MANUAL_VERSION.
        Host.notFirstRun();
        Host.grantCamera();
        Activity home = Host.signIn("engineer", "turbine-42");

        assertTrue(Host.dialogTexts().contains(home.getString(R.string.manuals_update_message)));
        Host.press(DialogInterface.BUTTON_NEGATIVE);
        Host.settle(() -> Host.dialogTexts().contains(home.getString(R.string.manuals_download_success)));
        assertTrue(synced("Analog Input Module.pdf").exists());
        assertTrue(synced("local_modules.json").exists());
        assertEquals(9, settings().getInt("USER_MANUAL_VERSION", 0));

        // Confirming the manuals success dialog leads to the fault-tool offer, whose negative
        // button also downloads. fit3.4.json must be on disk, while USER_FAULT_TOOL_FILES stores
        // both names as a JSON array.
        Host.press(DialogInterface.BUTTON_POSITIVE);
        Host.settle(() -> Host.dialogTexts().contains(home.getString(R.string.fault_tool_update_message)));
        Host.press(DialogInterface.BUTTON_NEGATIVE);
        Host.settle(() -> Host.dialogTexts().contains(home.getString(R.string.fault_tool_download_success)));
        assertTrue(synced("fit3.4.json").exists());
        assertEquals(3, settings().getInt("USER_FAULT_TOOL_VERSION", 0));
        assertEquals("[\"fit3.4.json\",\"fit3.5.json\"]", settings().getString("USER_FAULT_TOOL_FILES", ""));

        // Once the recorded dialogs are cleared, a relaunch with matching versions must offer
        // nothing.
        ShadowDialog.reset();
        ScannerActivity again = (ScannerActivity) Host.launch();
        assertTrue(Host.dialogTexts().isEmpty());
        // The module list that came with the manuals is the one kept.
        again.getAppNavigator().GoToModuleOverview("AI8-100");
        assertTrue(Host.visibleTexts(Host.follow(again)).contains("Revision History"));
    }

    @Test
    public void aFailedDownloadSaysSoForManualsAndForTheFaultTool() {
        Host.notFirstRun();
        Host.grantCamera();
        Activity home = Host.signIn("engineer", "turbine-42");
        // Expiring sessions just before accepting makes the manuals download fail. The error
        // dialog appears, no module list is saved, and a login_again dialog sends the user back to
        // sign-in.
        backend.server.expireSessions();
        Host.press(DialogInterface.BUTTON_NEGATIVE);
        Host.settle(() -> Host.dialogShown(home.getString(R.string.manuals_download_error)));
        assertFalse(synced("local_modules.json").exists());

        assertTrue(Host.dialogTexts().contains(home.getString(R.string.login_again)));
        Host.press(DialogInterface.BUTTON_POSITIVE);
        Host.follow(home);
        // After signing in again, the positive button moves past the manuals offer to the
        // fault-tool offer. Expiring sessions again makes that download fail, so
        // USER_FAULT_TOOL_VERSION stays unset and reads back as the -1 default.
        Activity again = Host.signIn("engineer", "turbine-42");
        Host.press(DialogInterface.BUTTON_POSITIVE);
        Host.settle(() -> Host.dialogTexts().contains(again.getString(R.string.fault_tool_update_message)));
        backend.server.expireSessions();
        Host.press(DialogInterface.BUTTON_NEGATIVE);
        Host.settle(() -> Host.dialogShown(again.getString(R.string.fault_tool_download_error)));
        assertEquals(-1, settings().getInt("USER_FAULT_TOOL_VERSION", -1));
    }

    @Test
    public void checkForUpdatesOffersANewVersionOrSaysTheLatestIsThere() {
        // Opened without the up-to-date setup, the manuals button offers an update. After
        // upToDate, the fault-tool button reports download_last_ready instead.
        Activity updates = Host.open(Host.home(), R.id.navItemCheckForUpdates);

        updates.findViewById(R.id.tvManualsButton).performClick();
        Host.settle(() -> Host.dialogTexts().contains(updates.getString(R.string.manuals_update_message)));
        Host.press(DialogInterface.BUTTON_POSITIVE);

        Host.upToDate();
        updates.findViewById(R.id.tvFaultInformationToolButton).performClick();
        Host.settle(() -> Host.dialogTexts().contains(updates.getString(R.string.download_last_ready)));
    }
}
