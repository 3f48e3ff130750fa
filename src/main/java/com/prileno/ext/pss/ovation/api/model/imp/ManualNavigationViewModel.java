/*
 * Loads a subsection's manual in two steps, subsection key to module component and then component
 * to manual, and counts the notes attached to a subsection. Both loads go through
 * StatementUtils.thread and publish via postValue into LiveData fields created once, so each
 * getter returns the same object and results arrive later on the main thread.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.IManualNavigationViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleComponentByModuleSubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleManualByModuleComponentUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetTotalNotesByModuleComponentKeyUseCase;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class ManualNavigationViewModel extends AppViewModel implements IManualNavigationViewModel {
    private final IGetModuleComponentByModuleSubSectionKeyUseCase getModuleComponentByModuleSubSectionKeyUseCase;
    private final IGetModuleManualByModuleComponentUseCase getModuleManualByModuleComponentUseCase;
    private final IGetTotalNotesByModuleComponentKeyUseCase getTotalNotesByModuleComponentKeyUseCase;
    private final MutableLiveData<IModuleManual> moduleManual;
    /**
     * Holds the note count from the most recent loadTotalNotes call; it has no value until the
     * first one completes.
     */
    private final MutableLiveData<Integer> totalNotes;

    public ManualNavigationViewModel(IGetModuleComponentByModuleSubSectionKeyUseCase getModuleComponentByModuleSubSectionKeyUseCase,
                                     IGetModuleManualByModuleComponentUseCase getModuleManualByModuleComponentUseCase,
                                     IGetTotalNotesByModuleComponentKeyUseCase getTotalNotesByModuleComponentKeyUseCase) {
        this.moduleManual = new MutableLiveData<>();
        this.totalNotes = new MutableLiveData<>();
        this.getModuleComponentByModuleSubSectionKeyUseCase = getModuleComponentByModuleSubSectionKeyUseCase;
        this.getModuleManualByModuleComponentUseCase = getModuleManualByModuleComponentUseCase;
        this.getTotalNotesByModuleComponentKeyUseCase = getTotalNotesByModuleComponentKeyUseCase;
    }

    @Override
    public LiveData<IModuleManual> getModuleManual(IModuleComponentKey moduleSectionKey) {
        StatementUtils.thread(() -> {
            try {
                IModuleComponent moduleComponent = getModuleComponentByModuleSubSectionKeyUseCase.invoke(moduleSectionKey);
                // A null component skips the post, leaving observers with whatever manual they had
                // before.
                if (moduleComponent != null) {
                    moduleManual.postValue(getModuleManualByModuleComponentUseCase.invoke(moduleComponent));
                }
            } catch (DataException e) {
                // A DataException from either lookup step is only printed; no error value is
                // posted, so observers receive nothing for this request.
                e.printStackTrace();
            }
        });
        // Returned before the background work finishes; the manual shows up later through
        // observation.
        return moduleManual;
    }

    @Override
    public void loadTotalNotes(final IModuleComponentKey moduleSubSectionKey) {
        // This only fills totalNotes; getTotalNotes never triggers a load itself, so
        // loadTotalNotes must be called for a count to appear.
        StatementUtils.thread(() -> {
            totalNotes.postValue(getTotalNotesByModuleComponentKeyUseCase.invoke(moduleSubSectionKey));
        });
    }

    @Override
    public LiveData<Integer> getTotalNotes() {
        return totalNotes;
    }

}
