/*
 * Screen for creating or editing one note of a module sub-section, with the mode chosen by the
 * isEdit argument. onCreate asks the view model to load module data and the note. It then observes
 * one of two note sources, an existing note by id or a new note, and binds the note into the title
 * and content fields. Saving validates both fields, copies them into the bound note and hands it
 * to AddNote or EditNote; the activity closes when NoteSaved emits. The note field holds the last
 * bound note and is shared by the save button and the delete menu action.
 */
package com.prileno.ext.pss.ovation.ui.Notes;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IAddEditNoteViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

import java.util.ArrayList;
import java.util.List;

public class AddEditNoteActivity extends AppActivity {

    /**
     * Last note delivered to bindViewData; the delete action passes this same instance to
     * DeleteNote.
     */
    public INote note;

    public final Val<IAddEditNoteViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(IAddEditNoteViewModel.class, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_note);

        // Both modes go through this one load call, with the module component key and the edit
        // flag, before their observers are attached.
        viewModel.get().LoadModuleDataAndNoteBySubSectionKey(getArgumentsManager().moduleComponentKey.get(), getArgumentsManager().isEdit.get());

        if (getArgumentsManager().isEdit.get()) {
            viewModel.get().getNoteById(getArgumentsManager().noteId.get()).observe(this, this::bindViewData);
            ((TextView) findViewById(R.id.note_label)).setText(R.string.edit_note);
        } else viewModel.get().getNote().observe(this, this::bindViewData);

        viewModel.get().getSubSectionName().observe(this, this::bindModuleData);
        // Closing on NoteSaved is what ends the screen after an add or edit; the emitted value
        // itself is ignored.
        viewModel.get().NoteSaved().observe(this, (s) -> finish());
    }

    @Override
    protected void MainMenu(Menu menu) {
        menu.findItem(R.id.menu_item_delete_note)
                .setOnMenuItemClickListener(item -> {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.delete_question)
                            .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                // Deletes the note last bound by bindViewData and closes right
                                // away, without waiting for any result.
                                viewModel.get().DeleteNote(this.note);
                                finish();
                            })
                            .show();

                    return true;
                });
    }

    private void bindModuleData(IModuleComponentName moduleData) {
        ((TextView) findViewById(R.id.module_part_number))
                .setText(getString(R.string.module_part_number,
                        AppUtils.Capitalize(moduleData.getType()),
                        moduleData.getName()));

        ((TextView) findViewById(R.id.notes_for))
                .setText(getString(R.string.notes_for,
                        moduleData.getSectionName(),
                        moduleData.getSubSectionName()));
    }

    private void bindViewData(INote note) {
        // Runs on every emission of the observed note, so the field and the save listener always
        // point at the latest note.
        this.note = note;

        final EditText editText = findViewById(R.id.note_title);
        editText.setText(note.getTitle());

        final EditText contentText = findViewById(R.id.note_content);
        contentText.setText(note.getContent());

        Button btnSave = findViewById(R.id.saveButton);
        // The listener captures this note and both fields, and save reads the field text at click
        // time, not at bind time.
        btnSave.setOnClickListener((v) -> onSaveButtonClick((Button) v, note, editText, contentText));
    }

    public void onSaveButtonClick(Button saveBtn, INote note, EditText titleEt, EditText contentEt) {
        // Names of the empty required fields, joined into the warning message
        List<String> args = new ArrayList<>();
        if (TextUtils.isEmpty(titleEt.getText())) args.add(getString(R.string.title));
        if (TextUtils.isEmpty(contentEt.getText())) {
            // When the title is already listed, a lowercased "and" word goes between the two
            // names. For example, both fields empty gives title, and, description, joined with
            // spaces into one phrase, while only content empty gives just description.
            if (args.size() == 1) args.add(getString(R.string.and).toLowerCase());
            args.add(getString(R.string.description));
        }

        if (args.size() == 0) {
            note.setTitle(titleEt.getText().toString());
            note.setContent(contentEt.getText().toString());

            // Disabled before handing off so a second tap cannot submit again; it is not
            // re-enabled here, and NoteSaved finishes the activity.
            saveBtn.setEnabled(false);
            if (getArgumentsManager().isEdit.get()) {
                // Only edits stamp an update date; new notes keep none, and the notes list then
                // shows their creation date instead.
                note.setUpdateDate();
                this.viewModel.get().EditNote(note);
            } else this.viewModel.get().AddNote(note);
        } else {
            new AlertDialog.Builder(AddEditNoteActivity.this)
                    .setMessage(getString(R.string.fill_field, TextUtils.join(" ", args)))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    public void OnCancelClick(View view) {
        finish();
    }

}
