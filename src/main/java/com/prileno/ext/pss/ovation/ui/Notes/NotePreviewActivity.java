/*
 * Read-only view of one note, with header text built from the module component name passed in the
 * arguments. The note is observed from the view model by id and kept in a field so the delete
 * action can use it. Deletion is requested through the options menu, and its outcome arrives
 * through isNoteDeleted. That outcome shows a non-cancelable message whose OK button closes the
 * screen. The edit action opens the edit screen with the same note id and module component key.
 */
package com.prileno.ext.pss.ovation.ui.Notes;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.INotePreviewViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class NotePreviewActivity extends AppActivity {

    /**
     * Null until the first note emission; the delete confirmation does nothing while it is still
     * null.
     */
    private INote note;
    private final Val<INotePreviewViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(INotePreviewViewModel.class, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_preview);

        // Unlike the edit screen, the header comes straight from the arguments rather than from
        // the view model.
        final IModuleComponentName moduleName = getArgumentsManager().moduleComponentName.get();

        ((TextView) findViewById(R.id.module_part_number))
                .setText(getString(R.string.module_part_number,
                        AppUtils.Capitalize(moduleName.getType()),
                        moduleName.getName()));
        ((TextView) findViewById(R.id.notes_for))
                .setText(getString(R.string.notes_for,
                        moduleName.getSectionName(),
                        moduleName.getSubSectionName()));

        viewModel.get()
                .getNoteById(getArgumentsManager().noteId.get())
                .observe(this, note -> {
                    this.note = note;

                    ((TextView) findViewById(R.id.note_title)).setText(note.getTitle());
                    ((TextView) findViewById(R.id.note_content)).setText(note.getContent());
                });

        // Success and failure both show a message and then finish, so the screen closes once a
        // delete result arrives.
        viewModel.get().isNoteDeleted().observe(this, isDeleted -> {
            String text;

            if (isDeleted) {
                text = getString(R.string.note_deleted);
            } else {
                text = getString(R.string.note_deleted_error);
            }
            // setCancelable(false) forces the OK button, so finish() runs for each delivered
            // result.
            new AlertDialog.Builder(NotePreviewActivity.this)
                    .setMessage(text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                    .show();

        });
    }

    @Override
    protected void MainMenu(Menu menu) {
        final MenuItem itemEdit = menu.findItem(R.id.menu_item_edit_note);
        itemEdit.setVisible(true);
        // Edit reuses the same note id and module key so the edit screen loads this note.
        itemEdit.setOnMenuItemClickListener(clickedItem -> {
            this.getAppNavigator().GoToEditNote(this.getArgumentsManager().noteId.get(), this.getArgumentsManager().moduleComponentKey.get());
            return true;
        });

        final MenuItem itemDelete = menu.findItem(R.id.menu_item_delete_note);
        itemDelete.setVisible(true);
        itemDelete.setOnMenuItemClickListener(clickedItem -> {

            new AlertDialog.Builder(NotePreviewActivity.this)
                    .setMessage(R.string.delete_question)
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // Without a loaded note, Yes leaves the data untouched; after a delete the
                        // screen only closes through the isNoteDeleted observer.
                        if (this.note != null) {
                            viewModel.get().DeleteNote(note);
                            dialog.dismiss();
                        }
                    })
                    .show();

            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.get().getNoteById(getArgumentsManager().noteId.get());
    }
}
