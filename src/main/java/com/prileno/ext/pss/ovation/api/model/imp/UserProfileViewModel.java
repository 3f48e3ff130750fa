/*
 * Serves the profile screen with the signed-in user, the version-to-file-name pairs fetched once
 * at construction, and saving or reading the chosen fault-tool file name. The version names and
 * the file names are split from one ordered map into two arrays that share indices.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.IUserProfileViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultToolFileNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetUserSignedUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetVersionInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISaveFaultToolFileUseCase;

import java.util.LinkedHashMap;

public class UserProfileViewModel extends AppViewModel implements IUserProfileViewModel {

    private final IGetUserSignedUseCase getUserSignedUseCase;
    private final ISaveFaultToolFileUseCase saveFaultToolFileUseCase;
    private final IGetFaultToolFileNameUseCase getFaultToolFileNameUseCase;

    /**
     * A LinkedHashMap keeps insertion order, so keys and values line up; e.g. entries v1->f1,
     * v2->f2 put v2 at index 1 of one array and f2 at index 1 of the other.
     */
    private final LinkedHashMap<String, String> versions;

    public UserProfileViewModel(
            @NonNull IGetUserSignedUseCase getUserSignedUseCase,
            @NonNull IGetVersionInfoUseCase getVersionInfoUseCase,
            @NonNull ISaveFaultToolFileUseCase saveFaultToolFileUseCase,
            @NonNull IGetFaultToolFileNameUseCase getFaultToolFileNameUseCase
    ) {
        this.getUserSignedUseCase = getUserSignedUseCase;
        this.saveFaultToolFileUseCase = saveFaultToolFileUseCase;
        this.getFaultToolFileNameUseCase = getFaultToolFileNameUseCase;
        // Read once here and never refreshed by this class.
        versions = getVersionInfoUseCase.invoke();
    }

    @Override
    public LiveData<IUser> getUserLogged() {
        // A new LiveData is created for each call; postValue delivers on the main thread, so
        // getValue right after this method returns may still be null.
        MutableLiveData<IUser> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.postValue(getUserSignedUseCase.invoke());
        return mutableLiveData;
    }

    @Override
    public String[] getFaultVersionsNames() {
        return versions.keySet().toArray(new String[0]);
    }

    @Override
    public String[] getFaultToolFilesNames() {
        return versions.values().toArray(new String[0]);
    }

    @Override
    public void saveVersionFile(String fileName) {
        saveFaultToolFileUseCase.invoke(fileName);
    }

    @Override
    public String getVersionFileName() {
        return getFaultToolFileNameUseCase.invoke();
    }
}
