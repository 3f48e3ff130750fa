/*
 * Shows the reference-manual pages of one module sub-section in a PDF viewer, with page arrows, a
 * sub-section dropdown, and share and notes actions. onCreate reads the sub-section key from the
 * arguments and observes the view model for the manual and the notes count. When the manual
 * arrives, onLoadManual sets up the viewer, the arrows and the dropdown. The fields subSectionKey,
 * pages and currentPageIndex are shared state: the dropdown callback replaces them, and the
 * arrows, share action and note actions read them. The notes count is requested from MainMenu,
 * from onResume and after each sub-section change.
 */
package com.prileno.ext.pss.ovation.ui.ManualNavigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IManualNavigationViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.DropDownAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.NotesIconFactory;
import com.prileno.ext.pss.ovation.ui.Utils.CustomViews.FontIconView;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentKeyParcelable;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class ManualNavigationActivity extends AppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_navigation);
        // The key is assigned inside the condition; without a key no observer is registered, so
        // the manual never loads and the screen keeps only its layout and an empty title.
        if ((subSectionKey = getArgumentsManager().moduleComponentKey.get()) != null) {
            viewModel.get()
                    .getModuleManual(subSectionKey)
                    .observe(this, this::onLoadManual);

            viewModel.get()
                    .getTotalNotes()
                    .observe(this, count -> {
                        // A count that arrives before the options menu exists is dropped here;
                        // MainMenu requests the count again right after it assigns the menu item.
                        if (notesMenuItem != null)
                            notesMenuItem.setIcon(getMenuIconDrawable(NotesIconFactory.getIconStringId(count)));
                    });
        }
        setTitle("");
    }

    @Override
    protected void MainMenu(Menu menu) {
        super.MainMenu(menu);

        //region Add Notes MenuItem
        menu.findItem(R.id.menu_item_add_note).setVisible(true);
        //endregion

        //region Share MenuItem
        final MenuItem shareMenuItem = menu.findItem(R.id.menu_item_share);
        shareMenuItem.setVisible(true);
        // Shares the sub-section that is current when tapped, which may be one picked later in the
        // dropdown; moduleName holds the part number only once a manual has loaded.
        shareMenuItem.setOnMenuItemClickListener(item -> {

            if (subSectionKey != null)
                AppUtils.ShareModule(
                        this,
                        moduleName,
                        subSectionKey.getModuleType(),
                        subSectionKey.getModuleIndex(),
                        subSectionKey.getSectionIndex(),
                        subSectionKey.getSubSectionIndex());
            return true;
        });
        //endregion

        //region Notes MenuItem
        notesMenuItem = menu.findItem(R.id.menu_item_notes);
        notesMenuItem.setVisible(true);
        // Requesting the count right after notesMenuItem is assigned lets the observer registered
        // in onCreate reach the icon.
        if (viewModel != null)
            viewModel.get()
                    .loadTotalNotes(subSectionKey);
        //endregion
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count each time the screen returns to the foreground, for example after
        // adding a note through GoToAddNote.
        if (viewModel != null)
            viewModel.get()
                    .loadTotalNotes(subSectionKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both note items consume the click even when there is no key; any other item falls
        // through to the superclass.
        switch (item.getItemId()) {

            case R.id.menu_item_add_note:
                if (subSectionKey != null)
                    getAppNavigator().GoToAddNote(subSectionKey);
                return true;

            case R.id.menu_item_notes:
                if (subSectionKey != null)
                    getAppNavigator().GoToNotesList(subSectionKey);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * getFileStreamPath resolves the name in the app's private files directory; null means the
     * caller falls back to the bundled asset.
     */
    private File getFile(String fileName) {
        File manual = getFileStreamPath(fileName);
        if (manual != null && manual.exists())
            return manual;
        return null;
    }

    public void onLoadManual(IModuleManual moduleManual) {

        if (moduleManual == null) return;

        // Converts to the viewer's numbering, for example manual pages [3, 4] become [2, 3].
        pages = parsePages(moduleManual.getModuleSubSectionSelected().getPages());

        Button keyButton = findViewById(R.id.key_button);
        // The bottom bar and key button appear only when the section index is 2 and the module
        // type differs from the specialty string.
        if (moduleManual.getSectionIndex() != 2 || moduleManual.getModuleType().equals(getString(R.string.specialty))) {
            findViewById(R.id.bottom_bar).setVisibility(View.GONE);
            keyButton.setVisibility(View.GONE);
        } else {
            findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
            keyButton.setVisibility(View.VISIBLE);
            keyButton.setOnClickListener((view) -> getAppNavigator().GoToKeyView(moduleManual.getModuleType()));
        }

        ((TextView) findViewById(R.id.sectionTitle)).setText(moduleManual.getModuleName());
        TextView titleTextView = findViewById(R.id.dropdown_text);
        titleTextView.setText(moduleManual.getModuleSubSectionSelected().getName());
        moduleName = moduleManual.getPartNumber();
        Spinner spinner = findViewById(R.id.dropdown_sections);
        // A copy in private storage takes precedence over the asset at manuals/<name>.
        File manualFile = getFile(moduleManual.getReferenceManual());
        PDFView pdfView = findViewById(R.id.pdf_viewer);
        PDFView.Configurator configurator;
        if(manualFile == null)
            configurator = pdfView
                    .fromAsset(String.format("manuals/%s", moduleManual.getReferenceManual()));
        else
            configurator = pdfView
                .fromFile(manualFile);
        // This one configurator is reused by the arrows and the dropdown; each later load()
        // reopens the document at whatever default page was last set.
        configurator.enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true);
        // With no pages, no default page is set, the arrows and counter get no listeners, and
        // their layout state is left unchanged.
        if (pages.length > 0) {
            configurator.defaultPage(pages[0]);
            //region Pages buttons
            FontIconView prevPage = findViewById(R.id.prev_page);
            FontIconView nextPage = findViewById(R.id.next_page);
            TextView pageCounter = findViewById(R.id.page_counter);
            showFirstPageControls();
            PDFView.Configurator pageConfigurator = configurator;
            prevPage.setOnClickListener(view -> {
                // Steps back with wrap-around: with 3 pages at index 0, (3 + -1) % 3 = 2, the last
                // page. Adding pages.length keeps the dividend non-negative, because Java's %
                // keeps the sign of the dividend.
                currentPageIndex = (pages.length + (currentPageIndex - 1)) % pages.length;
                pageCounter.setText(String.format("%s/%s", currentPageIndex + 1, pages.length));
                // The lambdas read the pages field instead of a captured array, so after a
                // dropdown change they cycle through the new sub-section's pages.
                pageConfigurator.defaultPage(pages[currentPageIndex]).load();
            });
            nextPage.setOnClickListener(view -> {
                // Steps forward with wrap-around: with 3 pages at index 2, (2 + 1) % 3 = 0, back
                // to the first page.
                currentPageIndex = (currentPageIndex + 1) % pages.length;
                pageCounter.setText(String.format("%s/%s", currentPageIndex + 1, pages.length));
                pageConfigurator.defaultPage(pages[currentPageIndex]).load();
            });
            // Tapping the counter reloads the current listed page, returning to it after the user
            // has swiped elsewhere in the document.
            pageCounter.setOnClickListener(view -> pageConfigurator.defaultPage(pages[currentPageIndex]).load());
            //endregion
        }
        configurator.load();

        // One dropdown item is built per sub-section, in array order, which lets the callback's
        // index address getModuleSubSections() directly.
        DropdownItem[] sections = sections(moduleManual.getModuleSubSectionSelected(), moduleManual.getModuleSubSections());
        // The arrow icon appears only when there is something to switch to, but the container
        // still opens the spinner either way.
        if (sections.length > 1)
            findViewById(R.id.dropdown_icon).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.dropdown_icon).setVisibility(View.GONE);
        findViewById(R.id.dropdown_container).setOnClickListener(view -> spinner.performClick());

        PDFView.Configurator spinnerConfigurator = configurator;

        spinner.setAdapter(new DropDownAdapter(this, sections, index -> {

            IModuleSubSection section = moduleManual.getModuleSubSections()[index];
            titleTextView.setText(section.getName());
            // Keeps the module and section indices and takes the chosen sub-section's index, so
            // notes, add-note and share then target it. The current key is non-null here, because
            // the manual is observed only when onCreate found one.
            subSectionKey = new ModuleComponentKeyParcelable(
                    subSectionKey.getModuleIndex(),
                    subSectionKey.getSectionIndex(),
                    section.getIndex(),
                    moduleManual.getModuleType());
            if (viewModel != null)
                viewModel.get()
                        .loadTotalNotes(subSectionKey);

            int[] sectionPages = parsePages(section.getPages());

            // A sub-section with no pages leaves the current pages, document, counter and arrows
            // as they are.
            if (sectionPages.length > 0) {
                pages = sectionPages;
                currentPageIndex = 0;
                showFirstPageControls();
                // Resetting currentPageIndex makes the arrows start from the new first page,
                // matching the counter set by showFirstPageControls.
                spinnerConfigurator.defaultPage(sectionPages[0]).load();
            }
        }));
    }

    /**
     * Sets the counter to the first of the pages field's pages, with the arrows shown only for
     * more than one.
     */
    private void showFirstPageControls() {
        // INVISIBLE keeps the arrows' layout space, so the counter does not shift when a
        // sub-section has a single page.
        findViewById(R.id.prev_page).setVisibility(pages.length > 1 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.next_page).setVisibility(pages.length > 1 ? View.VISIBLE : View.INVISIBLE);
        ((TextView) findViewById(R.id.page_counter)).setText(String.format("%s/%s", 1, pages.length));
    }

    // Manual page numbers are 1-based, the viewer's are 0-based
    private int[] parsePages(int[] array) {
        // Subtracts 1 from each entry; an empty input gives an empty array.
        int index = 0;
        int[] newArray = new int[array.length];
        for (int n : array) {
            newArray[index] = n - 1;
            index++;
        }
        return newArray;
    }

    /**
     * Flags each item whose sub-section equals the selected one; if none is equal, no item is
     * flagged.
     */
    private DropdownItem[] sections(IModuleSubSection selected, IModuleSubSection[] moduleSubSections) {
        DropdownItem[] items = new DropdownItem[moduleSubSections.length];
        int index = 0;
        for (IModuleSubSection section : moduleSubSections) {
            items[index] = new DropdownItem(section.getName(), section.equals(selected));
            index++;
        }
        return items;
    }

    //region Private Members
    private ModuleComponentKeyParcelable subSectionKey;
    /**
     * Null until MainMenu runs; the count observer checks this before setting the icon.
     */
    private MenuItem notesMenuItem;
    /**
     * Resolves this screen's view model through the API supplier; every lookup of the manual and
     * notes count goes through it.
     */
    private final Val<IManualNavigationViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(IManualNavigationViewModel.class, this));
    /**
     * Position within pages, not a page number; only the arrows and a dropdown change modify it.
     */
    private int currentPageIndex = 0;
    /**
     * Zero-based viewer page numbers of the current sub-section; empty until a manual loads.
     */
    private int[] pages = new int[]{};
    /**
     * Part number used by the share action, set by onLoadManual.
     */
    private String moduleName = "";
    //endregion
}
