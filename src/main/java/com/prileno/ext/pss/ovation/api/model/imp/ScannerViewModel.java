/*
 * Bridges the scanner screen to its use cases: each load or sync method hands a use-case call to
 * one of the adapters, and the screen reads the result through the matching getter. Module names
 * loaded by loadModulesNames are also cached in names, which ModuleNameExists and
 * searchByTextDetected search against, so names must be loaded before scanned text can match. Scan
 * matches go out through scanValues, a plain MutableLiveData, while the other results use the
 * adapter type. The sign-in check and the signed-in user are returned synchronously.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.IScannerViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.api.result.DataStatus;
import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.MutableLiveDataAdapter;
import com.prileno.ext.pss.ovation.use.cases.IGetContactInfoBySectionNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetContactInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetMenuInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModulesNamesUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetUserSignedUseCase;
import com.prileno.ext.pss.ovation.use.cases.IIsUserSignedInUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleNameByTextFoundUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISyncFaultToolFilesUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISyncManualsModulesUseCase;
import com.prileno.ext.pss.ovation.use.cases.IVerifyFaultCodeVersionUseCase;
import com.prileno.ext.pss.ovation.use.cases.IVerifyManualVersionUseCase;

public class ScannerViewModel extends AppViewModel implements IScannerViewModel {

    /**
     * Cache of module names; it stays empty until the supplier in loadModulesNames has run, so
     * matching before then finds nothing.
     */
    @NonNull
    private String[] names= new String[0];

    /**
     * Receives scan matches from both ModuleNameExists and searchByTextDetected; postValue hands
     * them to observers on the main thread, so a value posted here is not readable immediately
     * afterwards.
     */
    private final MutableLiveData<String[]> scanValues = new MutableLiveData<>();

    private final MutableLiveDataAdapter<String[]> modulesNames = new MutableLiveDataAdapter<>();

    private final MutableLiveDataAdapter<Integer> manualsVersionVerified = new MutableLiveDataAdapter<>();

    private final MutableLiveDataAdapter<Integer> faultToolVersionVerified = new MutableLiveDataAdapter<>();

    private final MutableLiveDataAdapter<Boolean> modulesManualsSynchronized = new MutableLiveDataAdapter<>();

    private final MutableLiveDataAdapter<Boolean> faultToolFilesSynchronized = new MutableLiveDataAdapter<>();

    private final MutableLiveDataAdapter<IMenuItem[]> mMenuItems = new MutableLiveDataAdapter<>();

    private final MutableLiveDataAdapter<IContactInfo> mContactInfo = new MutableLiveDataAdapter<>();

    /**
     * The use cases are injected and held for the model's lifetime; each public method delegates
     * to one or two of them.
     */
    private final IIsUserSignedInUseCase isUserSignedInUseCase;
    private final ISearchModuleNameByTextFoundUseCase searchModuleNameByTextFoundUseCase;
    private final IGetModulesNamesUseCase getModulesNamesUseCase;
    private final IGetUserSignedUseCase getUserSignedUseCase;
    private final ISyncManualsModulesUseCase syncManualsModulesUseCase;
    private final IVerifyManualVersionUseCase verifyManualVersionUseCase;
    private final IVerifyFaultCodeVersionUseCase verifyFaultCodeVersionUseCase;
    private final ISyncFaultToolFilesUseCase syncFaultToolFilesUseCase;
    private final IGetMenuInfoUseCase getMenuInfoUseCase;
    private final IGetContactInfoUseCase getContactInfoUseCase;
    private final IGetContactInfoBySectionNameUseCase getContactInfoBySectionNameUseCase;

    public ScannerViewModel(
            @NonNull IIsUserSignedInUseCase isUserSignedInUseCase,
            @NonNull ISearchModuleNameByTextFoundUseCase searchModuleNameByTextFoundUseCase,
            @NonNull IGetModulesNamesUseCase getModulesNamesUseCase,
            @NonNull IGetUserSignedUseCase getUserSignedUseCase,
            @NonNull ISyncManualsModulesUseCase syncManualsModulesUseCase,
            @NonNull IVerifyManualVersionUseCase verifyManualVersionUseCase,
            @NonNull IVerifyFaultCodeVersionUseCase verifyFaultCodeVersionUseCase,
            @NonNull ISyncFaultToolFilesUseCase syncFaultToolFilesUseCase,
            @NonNull IGetMenuInfoUseCase getMenuInfoUseCase,
            @NonNull IGetContactInfoUseCase getContactInfoUseCase,
            @NonNull IGetContactInfoBySectionNameUseCase getContactInfoBySectionNameUseCase
    ) {
        this.isUserSignedInUseCase = isUserSignedInUseCase;
        this.searchModuleNameByTextFoundUseCase = searchModuleNameByTextFoundUseCase;
        this.getModulesNamesUseCase = getModulesNamesUseCase;
        this.getUserSignedUseCase = getUserSignedUseCase;
        this.syncManualsModulesUseCase = syncManualsModulesUseCase;
        this.verifyManualVersionUseCase = verifyManualVersionUseCase;
        this.verifyFaultCodeVersionUseCase = verifyFaultCodeVersionUseCase;
        this.syncFaultToolFilesUseCase = syncFaultToolFilesUseCase;
        this.getMenuInfoUseCase = getMenuInfoUseCase;
        this.getContactInfoUseCase = getContactInfoUseCase;
        this.getContactInfoBySectionNameUseCase = getContactInfoBySectionNameUseCase;
    }

    @Override
    public boolean isUserSignedIn() {
        // Synchronous: runs the use case on the caller's thread and returns its answer directly.
        return isUserSignedInUseCase.invoke();
    }

    @Override
    public IUser getUserSignedIn() {
        return getUserSignedUseCase.invoke();
    }

    @Override
    public void loadModulesNames() {
        // The supplier both stores the result in names and returns it for posting, so the cache
        // and the observed value come from one invocation.
        modulesNames.postValue(() -> names = getModulesNamesUseCase.invoke());
    }

    @Override
    public LiveDataAdapter<String[]> getModulesNames() {
        return modulesNames;
    }

    @Override
    public boolean ModuleNameExists(String text) {
        // With no names loaded this returns false without calling the search use case.
        if (names.length > 0) {
            String[] scanResult = searchModuleNameByTextFoundUseCase.execute(text, names);
            // Only a single match counts: a result of one name posts it and returns true, while
            // zero or two names post nothing and return false.
            boolean isModuleName = (scanResult.length == 1);
            if (isModuleName) {
                scanValues.postValue(scanResult);
            }

            return isModuleName;
        }

        return false;
    }

    @Override
    public void searchByTextDetected(String text) {
        // Unlike ModuleNameExists, there is no empty-names guard, and every result is posted,
        // including zero or several matches.
        String[] scanResult = searchModuleNameByTextFoundUseCase.execute(text, names);
        scanValues.postValue(scanResult);
    }

    @Override
    public LiveData<String[]> scanFinished() {
        return scanValues;
    }

    @Override
    public void verifyManualVersion() {
        // Passes three functions: one building the LOADING result, the use-case call, and one
        // wrapping a failure as an ERROR result; both wrappers carry -3 as their data value.
        manualsVersionVerified.postValue(
                () -> new DataResult<>(DataStatus.LOADING, -3),
                verifyManualVersionUseCase::invoke,
                error -> new DataResult<>(DataStatus.ERROR, -3, error)
        );
    }

    @Override
    public LiveDataAdapter<Integer> getManualVersionVerified() {
        return manualsVersionVerified;
    }

    @Override
    public void syncModuleManuals() {
        // Only a supplier is passed here, with no loading or error factories, unlike the verify
        // methods.
        modulesManualsSynchronized.postValue(syncManualsModulesUseCase::invoke);
    }

    @Override
    public LiveDataAdapter<Boolean> moduleManualsSynchronized() {
        return modulesManualsSynchronized;
    }

    @Override
    public void verifyFaultToolVersion() {
        // Same three-function shape as verifyManualVersion, applied to the fault-code version
        // check.
        faultToolVersionVerified.postValue(
                () -> new DataResult<>(DataStatus.LOADING, -3),
                verifyFaultCodeVersionUseCase::invoke,
                error -> new DataResult<>(DataStatus.ERROR, -3, error)
        );
    }

    @Override
    public LiveDataAdapter<Integer> getFaultToolVersionVerified() {
        return faultToolVersionVerified;
    }

    @Override
    public void syncFaultToolFiles() {
        faultToolFilesSynchronized.postValue(syncFaultToolFilesUseCase::invoke);
    }

    @Override
    public LiveDataAdapter<Boolean> faultToolSynchronized() {
        return faultToolFilesSynchronized;
    }

    @Override
    public LiveDataAdapter<IMenuItem[]> getMenuItems() {
        // Each call starts a fresh load and returns the same adapter; the contact-info use case
        // runs first and its result is discarded, and the menu items are what gets posted.
        mMenuItems.postValue(() -> {
            getContactInfoUseCase.invoke();
            return getMenuInfoUseCase.invoke();
        });
        return mMenuItems;
    }

    @Override
    public void searchContactInfoByName(String name) {
        // The section name is captured by the supplier, and the posted value is whatever the use
        // case returns for it.
        mContactInfo.postValue(() -> getContactInfoBySectionNameUseCase.invoke(name));
    }

    @Override
    public LiveDataAdapter<IContactInfo> getContactInfoFound() {
        return mContactInfo;
    }
}
