/*
 * Shows modules grouped by type for the module names in the arguments. In onCreate it observes the
 * view model's type-to-modules map. Each emission goes to bindModules, which flattens the map into
 * rows, builds a new adapter and attaches it. Clicking a module row navigates to its overview by
 * label.
 */
package com.prileno.ext.pss.ovation.ui.ModulesList;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IModulesListViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ModulesListActivity extends AppActivity {
    private final Val<IModulesListViewModel> viewModel = StatementUtils.valOf(() ->
            getApi().getViewModel(IModulesListViewModel.class, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modules_list);
        // Every emission rebuilds the rows and replaces the adapter.
        viewModel.get().getMapTypesModules(getArgumentsManager().modulesNames.get())
                .observe(this, this::bindModules);
    }

    private void bindModules(LinkedHashMap<String, List<IModule>> mapTypesModule) {
        //Build Adapter
        ModuleListAdapter moduleListAdapter = new ModuleListAdapter(getModuleRows(mapTypesModule));
        moduleListAdapter.setEventListener(item -> {
            getAppNavigator().GoToModuleOverview(item.label);
        });

        //Build RecyclerView
        RecyclerView recyclerView = findViewById(R.id.modules_list_info);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(moduleListAdapter);
    }

    private ModuleRowItem[] getModuleRows(LinkedHashMap<String, List<IModule>> mapTypesModule) {
        final List<ModuleRowItem> modulesListRowItem = new ArrayList<>();
        // Runs across all types and is not reset per type. For {A: [m1, m2], B: [m3]} the rows are
        // [SEARCH, A, m1(0), m2(1), B, m3(2)].
        int index = 0;

        modulesListRowItem.add(new ModuleRowItem(ViewHolderType.SEARCH));
        for (String type : mapTypesModule.keySet()) {
            // Titles start collapsed unless isResult is true.
            modulesListRowItem.add(new ModuleRowItem(type, ViewHolderType.TITLE, true, !getArgumentsManager().isResult.get()));
            for (IModule item : mapTypesModule.get(type)) {
                // labelParent is the module's type. A collapsed title hides the row only when this
                // equals the title's key string.
                modulesListRowItem.add(new ModuleRowItem(index, item.getName(), ViewHolderType.BULLET_LABEL, item.getType()));
                index++;
            }
        }

        return modulesListRowItem.toArray(new ModuleRowItem[0]);
    }
}
