/*
 * Lists the notes of one module sub-section and opens a note's preview when its row is tapped.
 * onCreate asks the view model to load module data and notes. It then observes the module name for
 * the header, and the notes array, which LoadRowItems turns into separator and label rows for
 * NotesListAdapter. The module name is kept in componentName because the click handler passes it
 * on to the preview screen along with the note id. The menu's add item opens the add-note screen
 * for the same module component key.
 */
package com.prileno.ext.pss.ovation.ui.Notes;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.INotesListViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.ui.ModulesList.NoteRowItem;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentNameParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

import java.util.ArrayList;
import java.util.List;

public class NotesListsActivity extends AppActivity {

    private final Val<INotesListViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(INotesListViewModel.class, this));
    private final NotesListAdapter notesListAdapter = new NotesListAdapter();
    /**
     * Set by bindModuleInformation; stays null until the module name first arrives.
     */
    private IModuleComponentName componentName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_lists);

        viewModel.get().LoadModuleDataAndNotes(getArgumentsManager().moduleComponentKey.get());

        viewModel.get().getModuleSubSectionName().observe(this, this::bindModuleInformation);
        viewModel.get().getNotes(false).observe(this, this::LoadRowItems);

        RecyclerView notesList = findViewById(R.id.notes_list);
        notesList.setAdapter(this.notesListAdapter);
        notesList.setLayoutManager(new LinearLayoutManager(this));
        notesList.setHasFixedSize(true);

    }

    @Override
    protected void MainMenu(Menu menu) {
        super.MainMenu(menu);

        final MenuItem item = menu.findItem(R.id.menu_item_add_note);
        item.setVisible(true);
        item.setOnMenuItemClickListener(clickedItem -> {
            this.getAppNavigator().GoToAddNote(this.getArgumentsManager().moduleComponentKey.get());
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.viewModel != null) {
            this.viewModel.get().getNotes(true);
        }
    }

    public void bindModuleInformation(IModuleComponentName item){
        this.componentName = item;
        ((TextView) findViewById(R.id.module_part_number)).setText(this.getString(R.string.module_part_number, AppUtils.Capitalize(item.getType()), item.getName()));
        ((TextView) findViewById(R.id.notes_for)).setText(this.getString(R.string.notes_for, item.getSectionName(), item.getSubSectionName()));
    }

    private void LoadRowItems(final INote[] notes) {
        List<NoteRowItem> itemsRows = new ArrayList<>();
        // Rows start with a separator, and each note adds a label and then another separator, so n
        // notes make 2n+1 rows. For example, two notes give line, label 0, line, label 1, line.
        itemsRows.add(new NoteRowItem(ViewHolderType.LINE));

        int row = 0;
        for (INote note : notes) {
            String date;
            // A note without an update date shows its creation date; once edited it shows the
            // last-modified date.
            if (note.getUpdateDate() == null) date = this.getString(R.string.date_created, note.getCreationDateFormat());
            else date = this.getString(R.string.date_last_modify, note.getUpdateDateFormat());

            itemsRows.add(new NoteRowItem(row, note.getTitle(), date, ViewHolderType.LABEL));
            itemsRows.add(new NoteRowItem(ViewHolderType.LINE));
            row++;
        }

        // Only the leading separator means the array was empty, so the empty-state label is shown.
        if (itemsRows.size() == 1) findViewById(R.id.no_notes_label).setVisibility(View.VISIBLE);
        else findViewById(R.id.no_notes_label).setVisibility(View.GONE);

        this.notesListAdapter.setItems(itemsRows);

        // Re-set on every load so the captured notes array matches the rows just built; rowIndex
        // is the note's position in that array.
        this.notesListAdapter.setOnItemClickListener((rowIndex) -> {
            final INote note = notes[rowIndex];

            // Passes the module name held in componentName, wrapped as a parcelable, with the
            // tapped note's id.
            this.getAppNavigator().GoToViewNote(this.getArgumentsManager().moduleComponentKey.get(), new ModuleComponentNameParcelable(this.componentName), note.getId());
        });
    }

}
