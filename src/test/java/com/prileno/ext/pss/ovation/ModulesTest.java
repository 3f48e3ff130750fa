/*
 * Drives the modules list, module overview, manual navigation and deep-link screens under
 * Robolectric, starting each test from the signed-in scanner home that signIn creates. Each test
 * asks the home's navigator, or taps a row, to open the next screen, and takes that screen with
 * Host.follow or Host.tap before reading its views. The manual helper turns a
 * module/section/sub-section key into an open manual screen. The assertions expect a catalogue
 * holding analog AI8-100 and AI16-200, digital DO16-300 and specialty LNK-400.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.ManualNavigation.ManualNavigationActivity;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Activities.KeyViewActivity;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Activities.ModuleOverviewActivity;
import com.prileno.ext.pss.ovation.ui.ModulesList.ModulesListActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentKeyParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleKeyParcelable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Modules list and search, module overview, manual navigation and deep links. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();
    /**
     * The scanner home that every test navigates from; signIn replaces it before each test.
     */
    private ScannerActivity home;

    @Before
    public void signIn() {
        home = Host.home();
    }

    /**
     * Reads a view's text as a String; the cast fails if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens manual navigation for a key of module, section, sub-section and type. For example, (1,
     * 1, 1, "analog") lands on Module Overview with Description, and (1, 2, 1, ...) lands on
     * Wiring.
     */
    private Activity manual(int moduleIndex, int sectionIndex, int subSectionIndex, String type) {
        home.getAppNavigator().GoToManualNavigation(new ModuleComponentKeyParcelable(moduleIndex, sectionIndex, subSectionIndex, type));
        return Host.follow(home);
    }

    @Test
    public void theListGroupsModulesByTypeFiltersBySearchAndOpensAnOverview() {
        // The search button opens a list grouped by type with every group collapsed, so only group
        // headers such as analog show and no module rows do.
        Activity list = Host.open(home, R.id.fiSearchButton);
        assertTrue(list instanceof ModulesListActivity);
        List<String> collapsed = Host.visibleTexts(list);
        assertTrue(collapsed.containsAll(List.of("analog", "digital", "specialty")));
        assertFalse(collapsed.contains("AI8-100"));

        // Tapping a group header expands it in place and leaves the list in front, exposing both
        // analog modules.
        Host.tap(list, "analog");
        assertTrue(Host.visibleTexts(list).containsAll(List.of("AI8-100", "AI16-200")));

        ((EditText) list.findViewById(R.id.search_text)).setText("do16");
        // The filter applies only after the text change is processed, so the test settles before
        // reading rows. "do16" still finds DO16-300 despite the case difference, and groups with
        // no match, such as specialty, disappear.
        Host.settle();
        List<String> found = Host.visibleTexts(list);
        assertTrue(found.containsAll(List.of("digital", "DO16-300")));
        assertFalse(found.contains("AI8-100"));
        assertFalse(found.contains("specialty"));

        // Tapping a module row opens its overview, titled with the capitalised type followed by
        // the part number.
        Activity overview = Host.tap(list, "DO16-300");
        assertTrue(overview instanceof ModuleOverviewActivity);
        assertEquals("Digital DO16-300", text(overview, R.id.module_part_number));
    }

    @Test
    public void scanResultsListJustThoseModules() {
        // Given an explicit array of part numbers, the list shows only those modules, so AI16-200
        // is absent even though it has the same type as AI8-100.
        home.getAppNavigator().GoToModulesList(new String[] {"AI8-100", "DO16-300"}, true);
        List<String> rows = Host.visibleTexts(Host.follow(home));

        assertTrue(rows.containsAll(List.of("AI8-100", "DO16-300")));
        assertFalse(rows.contains("AI16-200"));
        assertFalse(rows.contains("LNK-400"));
    }

    @Test
    public void theOverviewListsPagedSubSectionsWithNoteCountsAndOpensTheManual() {
        // The overview opened by part number shows only the first sub-sections. Wiring's Terminal
        // Block Connections stays hidden until its header is tapped, and Revision History does not
        // show at all.
        home.getAppNavigator().GoToModuleOverview("AI8-100");
        Activity overview = Host.follow(home);

        assertEquals("Analog AI8-100", text(overview, R.id.module_part_number));
        List<String> rows = Host.visibleTexts(overview);
        assertTrue(rows.containsAll(List.of("Module Overview:", "Description", "Specifications", "Wiring:")));
        assertFalse(rows.contains("Revision History"));
        assertFalse(rows.contains("Terminal Block Connections"));
        Host.tap(overview, "Wiring:");
        rows = Host.visibleTexts(overview);
        assertTrue(rows.contains("Terminal Block Connections"));
        // Each visible sub-section (Description, Specifications, Terminal Block Connections) is
        // followed by the icon_note glyph, which NotesTest shows stands for a sub-section with no
        // notes.
        assertEquals(3, rows.stream().filter(overview.getString(R.string.icon_note)::equals).count());

        // Tapping a sub-section opens manual navigation on it. Specifications begins at page 2 of
        // the module PDF, right after Description's pages 0 and 1.
        Activity manual = Host.tap(overview, "Specifications");
        assertTrue(manual instanceof ManualNavigationActivity);
        assertEquals("manuals/Analog Input Module.pdf#2", Host.pdfShown(manual));
    }

    @Test
    public void theOverviewOpensByKey() {
        // The key form picks a module by its index within a type; index 1 of digital gives
        // DO16-300.
        home.getAppNavigator().GoToModuleOverview(new ModuleKeyParcelable(1, "digital"));

        assertEquals("Digital DO16-300", text(Host.follow(home), R.id.module_part_number));
    }

    @Test
    public void manualNavigationPagesThroughASubSectionAndSwitchesSubSection() {
        // Description spans pages 0 and 1 of the PDF, so the counter starts at 1/2.
        Activity manual = manual(1, 1, 1, "analog");
        assertEquals("Module Overview", text(manual, R.id.sectionTitle));
        assertEquals("Description", text(manual, R.id.dropdown_text));
        assertEquals("1/2", text(manual, R.id.page_counter));
        assertEquals("manuals/Analog Input Module.pdf#0", Host.pdfShown(manual));

        // Next from the last page wraps to the first page, and Prev from the first page wraps to
        // the last, so the counter goes 1/2 → 2/2 → 1/2 → 2/2.
        manual.findViewById(R.id.next_page).performClick();
        assertEquals("2/2", text(manual, R.id.page_counter));
        assertEquals("manuals/Analog Input Module.pdf#1", Host.pdfShown(manual));
        manual.findViewById(R.id.next_page).performClick();
        assertEquals("1/2", text(manual, R.id.page_counter));
        manual.findViewById(R.id.prev_page).performClick();
        assertEquals("2/2", text(manual, R.id.page_counter));

        // The dropdown holds the two sub-sections of Module Overview. Clicking the adapter's
        // second item view selects Specifications, and settle lets the switch apply before the
        // screen is read.
        Spinner dropdown = manual.findViewById(R.id.dropdown_sections);
        assertEquals(2, dropdown.getAdapter().getCount());
        dropdown.getAdapter().getView(1, null, dropdown).performClick();
        Host.settle();
        assertEquals("Specifications", text(manual, R.id.dropdown_text));
        assertEquals("manuals/Analog Input Module.pdf#2", Host.pdfShown(manual));
        // A one-page sub-section hides next with INVISIBLE, which keeps its layout space, while
        // the key button here is removed with GONE.
        assertEquals("1/1", text(manual, R.id.page_counter));
        assertEquals(View.INVISIBLE, manual.findViewById(R.id.next_page).getVisibility());
        assertEquals(View.GONE, manual.findViewById(R.id.key_button).getVisibility());
    }

    @Test
    public void theKeyButtonShowsTheTerminalBlockTablePageOfTheModuleType() {
        // Wiring's first sub-section has three pages and a key button. The button opens
        // KeyViewActivity on the terminal-block PDF at a page chosen by module type: page 0 for
        // analog, page 1 for digital.
        Activity analog = manual(1, 2, 1, "analog");
        assertEquals("Wiring", text(analog, R.id.sectionTitle));
        assertEquals("1/3", text(analog, R.id.page_counter));
        Activity analogKey = Host.tap(analog, analog.getString(R.string.key));
        assertTrue(analogKey instanceof KeyViewActivity);
        assertEquals("manuals/Terminal block tables.pdf#0", Host.pdfShown(analogKey));

        Activity digital = manual(1, 2, 1, "digital");
        assertEquals("manuals/Terminal block tables.pdf#1", Host.pdfShown(Host.tap(digital, digital.getString(R.string.key))));

        // A specialty module gets no key button on the same sub-section.
        Activity specialty = manual(2, 2, 1, "specialty");
        assertEquals(View.GONE, specialty.findViewById(R.id.key_button).getVisibility());
    }

    @Test
    public void aSyncedManualInFilesIsShownBeforeTheBundledOne() throws IOException {
        // A file with the manual's name in the app files directory wins over the bundled asset.
        // One byte is enough because the assertion compares only the path and page.
        File synced = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Digital Output Module.pdf");
        Files.write(synced.toPath(), new byte[] {'%'});

        assertEquals(synced + "#7", Host.pdfShown(manual(1, 2, 1, "digital")));
    }

    @Test
    public void aSharedLinkOpensTheSameSubSectionAndAModuleLinkItsOverview() throws IOException {
        // Sharing from Wiring starts a chooser. The text of the wrapped intent begins with the
        // part number and carries the link on its second line.
        Host.menu(manual(1, 2, 1, "analog"), R.id.menu_item_share);
        Intent chooser = Host.lastExternal;
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("AI8-100"));
        // Whoever it was sent to opens the link in a browser, which the server sends on to the app.
        HttpURLConnection browser = (HttpURLConnection) new URL(shared.split("\n")[1]).openConnection();
        // Redirects are not followed, so the 302 and its Location header, the app deep link, can
        // be read directly.
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        String deepLink = browser.getHeaderField("Location");

        // Launching with the deep link reopens the same section and sub-section that was shared.
        Activity opened = Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
        assertTrue(opened instanceof ManualNavigationActivity);
        assertEquals("Wiring", text(opened, R.id.sectionTitle));
        assertEquals("Terminal Block Connections", text(opened, R.id.dropdown_text));

        // A module link carries its query Base64-encoded without line wraps. The same query sent
        // in plain text is not recognised, and the launch falls back to the scanner home.
        String moduleQuery = Base64.encodeToString("type=specialty&moduleIndex=2".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Activity overview = Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("ovation://module?" + moduleQuery)));
        assertTrue(overview instanceof ModuleOverviewActivity);
        assertEquals("Specialty LNK-400", text(overview, R.id.module_part_number));

        Activity plain = Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("ovation://module?type=specialty&moduleIndex=2")));
        assertTrue(plain instanceof ScannerActivity);
    }
}
