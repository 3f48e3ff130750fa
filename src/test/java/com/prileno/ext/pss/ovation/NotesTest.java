/*
 * Checks adding, validating, listing, previewing, editing and deleting notes on one manual
 * sub-section. Before each test, the signed-in home opens manual navigation on the analog module's
 * Module Overview / Description, and every note screen is reached from a menu. descriptionCount
 * reopens the module overview to read the glyph beside Description, which tracks whether that
 * sub-section holds notes.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.Notes.AddEditNoteActivity;
import com.prileno.ext.pss.ovation.ui.Notes.NotePreviewActivity;
import com.prileno.ext.pss.ovation.ui.Notes.NotesListsActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentKeyParcelable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Notes of a manual's sub-section, kept in the Room database. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();
    private ScannerActivity home;
    /**
     * Both home and this manual screen stay in use for the whole test: note menus are opened on
     * manual, and overviews are followed from home.
     */
    private Activity manual;

    @Before
    public void openDescriptionOfAnAnalogModule() {
        home = Host.home();
        home.getAppNavigator().GoToManualNavigation(new ModuleComponentKeyParcelable(1, 1, 1, "analog"));
        manual = Host.follow(home);
    }

    /**
     * Fills both fields, taps save, then settles so that either the validation dialog or the
     * finish has happened before the caller checks. It returns the same editor so calls can chain.
     */
    private Activity write(Activity editor, String title, String content) {
        ((EditText) editor.findViewById(R.id.note_title)).setText(title);
        ((EditText) editor.findViewById(R.id.note_content)).setText(content);
        editor.findViewById(R.id.saveButton).performClick();
        Host.settle();
        return editor;
    }

    /**
     * Opens a fresh notes list from the manual menu on each call, so it reflects what is stored at
     * that moment.
     */
    private Activity notesList() {
        Activity list = Host.menu(manual, R.id.menu_item_notes);
        assertTrue(list instanceof NotesListsActivity);
        return list;
    }

    /** The note-count glyph that the module overview shows on the Description row. */
    private String descriptionCount() {
        home.getAppNavigator().GoToModuleOverview("AI8-100");
        List<String> rows = Host.visibleTexts(Host.follow(home));
        // The count glyph is the visible text that comes right after the "Description" label in
        // row order.
        return rows.get(rows.indexOf("Description") + 1);
    }

    @Test
    public void aNoteNeedsBothTitleAndContent() {
        Activity editor = Host.menu(manual, R.id.menu_item_add_note);
        assertTrue(editor instanceof AddEditNoteActivity);

        // The dialog names whichever fields are empty: Title, Description, or "Title and
        // Description" when both are.
        write(editor, "", "Check the fuse");
        assertTrue(Host.dialogTexts().contains(editor.getString(R.string.fill_field, "Title")));
        write(editor, "", "");
        assertTrue(Host.dialogTexts().contains(editor.getString(R.string.fill_field, "Title and Description")));
        write(editor, "Fuse", "");
        assertTrue(Host.dialogTexts().contains(editor.getString(R.string.fill_field, "Description")));

        // A rejected save keeps the editor open and stores nothing, so the list still shows its
        // empty label.
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, notesList().findViewById(R.id.no_notes_label).getVisibility());
    }

    @Test
    public void aNoteIsAddedListedPreviewedEditedAndDeleted() {
        // A valid save finishes the editor, and the Description glyph changes from icon_note to
        // icon_one.
        Activity editor = write(Host.menu(manual, R.id.menu_item_add_note), "Fuse", "Check fuse F1");
        assertTrue(editor.isFinishing());
        assertEquals(home.getString(R.string.icon_one), descriptionCount());

        Activity list = notesList();
        assertEquals("Analog AI8-100", ((TextView) list.findViewById(R.id.module_part_number)).getText().toString());
        // The list header names the section and sub-section the notes belong to, joined by a
        // colon.
        assertEquals("Notes for Module Overview: Description", ((TextView) list.findViewById(R.id.notes_for)).getText().toString());
        assertTrue(Host.visibleTexts(list).stream().anyMatch(text -> text.startsWith("Created: ")));

        Activity preview = Host.tap(list, "Fuse");
        assertTrue(preview instanceof NotePreviewActivity);
        assertEquals("Check fuse F1", ((TextView) preview.findViewById(R.id.note_content)).getText().toString());

        // Edit reopens the editor with the edit_note label and the stored title filled in. After
        // saving, the list shows the new title with a "Last modified:" stamp.
        Activity edit = Host.menu(preview, R.id.menu_item_edit_note);
        assertEquals(edit.getString(R.string.edit_note), ((TextView) edit.findViewById(R.id.note_label)).getText().toString());
        assertEquals("Fuse", ((EditText) edit.findViewById(R.id.note_title)).getText().toString());
        assertTrue(write(edit, "Fuse F1", "Replaced fuse F1").isFinishing());
        List<String> edited = Host.visibleTexts(notesList());
        assertTrue(edited.contains("Fuse F1"));
        assertTrue(edited.stream().anyMatch(text -> text.startsWith("Last modified: ")));

        Activity shown = Host.tap(notesList(), "Fuse F1");
        // Deleting asks for confirmation. The positive button removes the note and reports
        // note_deleted, after which the glyph returns to icon_note and the list shows its empty
        // label.
        Host.menu(shown, R.id.menu_item_delete_note);
        Host.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.dialogTexts().contains(shown.getString(R.string.note_deleted)));
        assertEquals(home.getString(R.string.icon_note), descriptionCount());
        assertEquals(View.VISIBLE, notesList().findViewById(R.id.no_notes_label).getVisibility());
    }
}
