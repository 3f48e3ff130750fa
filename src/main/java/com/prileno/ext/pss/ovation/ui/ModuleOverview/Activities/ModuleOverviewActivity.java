/*
 * Lists a module's sections and sub-sections, lets the user open a sub-section's manual pages or
 * its notes, and shares the module. onCreate looks the module up by key, or else by name, and
 * sends each loading, success or error result to onModuleFound. On success, moduleFoundLoaded
 * flattens the sections into title and bullet rows, collecting each bullet row as a key in
 * totalNotesByModule. It then observes the notes counts for those keys and passes them to the
 * adapter. onResume asks for the counts again once that list has keys, so counts refresh after
 * returning from the notes screens.
 */
package com.prileno.ext.pss.ovation.ui.ModuleOverview.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IModuleOverviewViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Adapter.ModuleInfoAdapter;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Model.ModuleInfoItem;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentKeyParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class ModuleOverviewActivity extends AppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_overview);
        // A key takes precedence over a name when both arguments are present.
        if (getArgumentsManager().moduleKey.get() != null) {
            viewModel.get()
                    .getModuleByKey(getArgumentsManager().moduleKey.get())
                    .observe(
                            this,
                            this,
                            result -> onModuleFound(result));
        } else {
            viewModel.get()
                    .getModuleByName(getArgumentsManager().moduleName.get())
                    .observe(
                            this,
                            this,
                            result -> onModuleFound(result));
        }
    }

    @Override
    protected void MainMenu(Menu menu) {
        super.MainMenu(menu);
        //region Share MenuItem
        MenuItem shareMenuItem = menu.findItem(R.id.menu_item_share);
        shareMenuItem.setVisible(true);
        shareMenuItem.setOnMenuItemClickListener(item -> {

            // Sharing does nothing until a module has loaded.
            if (module != null)
                AppUtils.ShareModule(this, module.getName(), module.getType(), module.getIndex());
            return true;
        });
        //endregion
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is empty until the first load, so no count request is made before the adapter
        // exists.
        if (viewModel != null && totalNotesByModule.size() > 0)
            viewModel.get()
                    .getTotalNotesByModule(totalNotesByModule);
    }

    private void onModuleFound(DataResult<IModule> result) {
        // An error only hides the progress bar, leaving the list empty.
        switch (result.status) {
            case LOADING:
                getProgressBar().show();
                break;

            case SUCCESS:
                // The list is built before the progress bar is dismissed.
                moduleFoundLoaded(result.data);
                getProgressBar().dismiss();
                break;

            case ERROR:
                getProgressBar().dismiss();
                break;
        }
    }

    private void moduleFoundLoaded(IModule module) {

        this.module = module;
        TextView partNumberTextView = findViewById(R.id.module_part_number);
        findViewById(R.id.notes_for)
                .setVisibility(View.GONE);
        partNumberTextView
                .setText(getString(R.string.module_part_number, AppUtils.Capitalize(module.getType()), module.getName()));
        // Row clicks try to open the manual, and note clicks open the notes list for that row's
        // key.
        ModuleInfoAdapter adapter = new ModuleInfoAdapter(
                parseInfoList(module, totalNotesByModule),
                item -> OnSelectSubSection(item, partNumberTextView),
                key -> getAppNavigator().GoToNotesList(new ModuleComponentKeyParcelable(key))
        );
        // parseInfoList, evaluated above as an argument, has already filled totalNotesByModule, so
        // counts are requested for every bullet row.
        viewModel.get()
                .getTotalNotesByModule(totalNotesByModule)
                .observe(this, adapter::setTotalNotesByKey);

        RecyclerView moduleInfoList = findViewById(R.id.module_info);
        moduleInfoList.setAdapter(adapter);
        moduleInfoList.setHasFixedSize(true);
        moduleInfoList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void OnSelectSubSection(ModuleInfoItem moduleInfoItem, TextView partNumberTextView) {
        IModuleManual moduleManual = viewModel.get()
                .getModuleManualByModuleSubSectionName(moduleInfoItem);

        // The manual opens only when the lookup finds it and its selected sub-section has at least
        // one page; otherwise a snackbar is anchored on the part-number view.
        if (moduleManual != null && moduleManual.getModuleSubSectionSelected().getPages().length != 0)
            getAppNavigator().GoToManualNavigation(new ModuleComponentKeyParcelable(moduleInfoItem));
        else
            Snackbar.make(partNumberTextView, "EMOD doesn't contain pages.", Snackbar.LENGTH_SHORT)
                    .show();
    }

    /**
     * Sub-sections without pages are skipped, and sections left with none get no title row. For
     * example, sections A (no paged subs), B (two) and C (one) give B's title with false, two
     * bullets, then C's title with true, one bullet. As a side effect, each bullet is appended to
     * the given list.
     */
    private ModuleInfoItem[] parseInfoList(IModule module, List<IModuleComponentKey> totalNotesByModule) {
        List<ModuleInfoItem> list = new ArrayList<>();
        int sectionIndex = 0;
        for (IModuleSection section : module.getModuleSections()) {
            // The "Name:" string labels the title row and is also stored on each bullet row of
            // that section.
            String sectionTitle = String.format("%s:", section.getName());
            List<ModuleInfoItem> items = new ArrayList<>();
            for (IModuleSubSection subSection : section.getModuleSubSections()) {
                if (subSection.getPages().length > 0) {
                    ModuleInfoItem item = new ModuleInfoItem(subSection.getName(),
                            ViewHolderType.BULLET_LABEL,
                            module.getIndex(),
                            section.getIndex(),
                            subSection.getIndex(),
                            module.getType(),
                            sectionTitle);
                    totalNotesByModule.add(item);
                    items.add(item);
                }
            }
            if (items.size() > 0) {
                list.add(
                        new ModuleInfoItem(
                                sectionTitle,
                                ViewHolderType.TITLE,
                                true,
                                sectionIndex > 0
                        )
                );
                list.addAll(items);
                // Counts only the sections that are shown, so the last title argument is false
                // only for the first visible title.
                sectionIndex++;
            }
        }
        return list.toArray(new ModuleInfoItem[0]);
    }

    //region Private Members
    private IModule module;
    /**
     * Resolves this screen's view model through the API supplier; module lookup, manual lookup and
     * notes counts go through it.
     */
    private final Val<IModuleOverviewViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(IModuleOverviewViewModel.class, this));
    /**
     * Keys of every listed sub-section, filled by parseInfoList and passed with each notes-count
     * request.
     */
    private final List<IModuleComponentKey> totalNotesByModule = new ArrayList<>();
    //endregion
}
