package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.UserProfileActivity;
import com.prileno.ext.pss.ovation.ui.ovfit.FaultInformationToolActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The fault information tool and the fault tool version of the profile. */
@RunWith(RobolectricTestRunner.class)
public class FaultInformationTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the tool from the drawer item. "3.4" picks the 3.4 entry of the version dialog and any
     * other non-null value picks 3.5. null picks nothing, so the version already stored (for
     * example by the profile screen) applies.
     */
    private static Activity tool(ScannerActivity home, String version) {
        Activity tool = Host.open(home, R.id.navItemOvFitTool);
        assertTrue(tool instanceof FaultInformationToolActivity);
        if (version != null) {
            Host.choose(tool.getString(version.equals("3.4") ? R.string.fault_tool_3_4_version : R.string.fault_tool_3_5_version));
        }
        return tool;
    }

    @Test
    public void aChosenVersionCascadesFromFaultCodeDownToParameterFive() {
        Activity tool = tool(Host.home(), "3.4");
        assertEquals("v 3.4", text(tool, R.id.tvFaultToolVersion));
        // Every spinner list starts with an empty placeholder entry, so the codes begin at index
        // one.
        assertEquals(List.of("", "11", "12", "13"), Host.entries(tool, R.id.etFC));

        // Host.select finds the index of the value in the current entries; picking a fault code
        // fills its description and the fault id spinner below it.
        Host.select(tool, R.id.etFC, "11");
        assertEquals("Fault code 11: I/O module fault", text(tool, R.id.tvFCInfoDescription));
        assertEquals(List.of("", "1", "2"), Host.entries(tool, R.id.etFID));
        Host.select(tool, R.id.etFID, "1");
        // Choosing a fault id shows its summary and action steps, and the first parameter's
        // choices depend on both choices above it.
        assertEquals("Communication with the module is lost.", text(tool, R.id.tvFSummaryInfoDescription));
        assertTrue(text(tool, R.id.etFActionStepsInfoDescription).contains("Reseat the module"));
        assertEquals(List.of("", "2", "4"), Host.entries(tool, R.id.etFP1));
        Host.select(tool, R.id.etFP1, "2");
        // Parameters two to four must each be chosen in turn before parameter five gets its
        // entries.
        Host.select(tool, R.id.etFP2, "5");
        Host.select(tool, R.id.etFP3, "7");
        Host.select(tool, R.id.etFP4, "3");
        assertEquals(List.of("", "1", "9"), Host.entries(tool, R.id.etFP5));
        Host.select(tool, R.id.etFP5, "1");
        assertEquals("Parameter 5 1: Channel 1", text(tool, R.id.tvFP5InfoDescription));
        // The parameter-five label is visible once a value is chosen there.
        assertEquals(View.VISIBLE, tool.findViewById(R.id.tvFP5InfoText).getVisibility());
    }

    @Test
    public void aNodeWithNothingBelowEndsTheSearchAndHelpOpensItsPage() {
        Activity tool = tool(Host.home(), "3.4");

        // Code 13 has nothing below it in version 3.4, so choosing it shows the end-of-search
        // dialog instead of filling the next spinner.
        Host.select(tool, R.id.etFC, "13");
        assertTrue(Host.dialogTexts().contains(tool.getString(R.string.this_is_the_end)));
        // Host.entries returns an empty list when the spinner has no adapter or no items, and the
        // fault id spinner is also disabled.
        assertEquals(List.of(), Host.entries(tool, R.id.etFID));
        assertFalse(tool.findViewById(R.id.etFID).isEnabled());
        Host.press(DialogInterface.BUTTON_POSITIVE);

        // The help button opens the help HTML page from the app's assets in a WebView.
        Activity help = Host.open(tool, R.id.ivHelpButton);
        assertEquals("file:///android_asset/html/fault_information_tool_help.html",
                shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theProfileShowsTheUserAndItsVersionChoiceSwitchesTheToolsData() {
        ScannerActivity home = Host.home();
        // The same home is reused after returning from the profile, so the version change persists
        // between screens.
        assertEquals(List.of("", "11", "12", "13"), Host.entries(tool(home, "3.4"), R.id.etFC));

        Activity profile = Host.open(home, R.id.navItemProfile);
        assertTrue(profile instanceof UserProfileActivity);
        // The profile shows the signed-in user's name, email and status.
        assertEquals(List.of("engineer", "engineer@example.com", "Emerson Employee"),
                List.of(text(profile, R.id.tvUserName), text(profile, R.id.tvEmail), text(profile, R.id.tvUserStatus)));
        assertEquals("3.4", text(profile, R.id.tvVersionName));
        profile.findViewById(R.id.tvChangeVersionButton).performClick();
        // Choosing 3.5 on the profile updates its label at once.
        Host.choose(profile.getString(R.string.fault_tool_3_5_version));
        assertEquals("3.5", text(profile, R.id.tvVersionName));

        // Passing null skips the tool's own version dialog, so the 3.5 entries prove that the
        // profile's choice was stored.
        Activity tool = tool(home, null);
        assertEquals("v 3.5", text(tool, R.id.tvFaultToolVersion));
        assertEquals(List.of("", "21", "22"), Host.entries(tool, R.id.etFC));
    }

    @Test
    public void aVersionDownloadedByTheUpdateChainIsReadBeforeTheBundledOneEvenAfterARestart() {
        // Camera permission is granted before home opens so that its startup flow runs with the
        // camera allowed.
        Host.grantCamera();
        ScannerActivity home = Host.home();
        // POSITIVE answers the dialog in front after sign-in; the settle then waits for the fault
        // tool update offer.
        Host.press(DialogInterface.BUTTON_POSITIVE);
        Host.settle(() -> Host.dialogTexts().contains(home.getString(R.string.fault_tool_update_message)));
        // In this flow NEGATIVE on the update offer is the answer that leads to the
        // download-success message.
        Host.press(DialogInterface.BUTTON_NEGATIVE);
        Host.settle(() -> Host.dialogTexts().contains(home.getString(R.string.fault_tool_download_success)));
        Host.press(DialogInterface.BUTTON_POSITIVE);

        // The downloaded 3.4 data lists only code 14, unlike the bundled 11 to 13.
        assertEquals(List.of("", "14"), Host.entries(tool(home, "3.4"), R.id.etFC));

        // Re-running the application's onCreate and launching again stands for a restart, with the
        // stored session and download still on disk.
        RuntimeEnvironment.getApplication().onCreate();
        Activity restarted = Host.launch();
        Activity profile = Host.open(restarted, R.id.navItemProfile);
        profile.findViewById(R.id.tvChangeVersionButton).performClick();
        Host.choose(profile.getString(R.string.fault_tool_3_4_version));
        // After the restart and a fresh 3.4 choice, the downloaded data is still read before the
        // bundled data.
        assertEquals(List.of("", "14"), Host.entries(tool((ScannerActivity) restarted, null), R.id.etFC));
    }
}
