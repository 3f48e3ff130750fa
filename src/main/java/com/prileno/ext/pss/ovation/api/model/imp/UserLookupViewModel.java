/*
 * Runs user searches: search posts the lookup use case's result for the given text to one adapter,
 * and getSearchResult returns that adapter for observing.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.annotation.NonNull;

import com.prileno.ext.pss.ovation.api.model.IUserLookupViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.MutableLiveDataAdapter;
import com.prileno.ext.pss.ovation.use.cases.ISearchUserLookupUseCase;

public class UserLookupViewModel extends AppViewModel implements IUserLookupViewModel {

    private final MutableLiveDataAdapter<IUser[]> search = new MutableLiveDataAdapter<>();

    private final ISearchUserLookupUseCase searchUserLookupUseCase;

    public UserLookupViewModel(@NonNull ISearchUserLookupUseCase searchUserLookupUseCase) {
        this.searchUserLookupUseCase = searchUserLookupUseCase;
    }

    @Override
    public void search(String text) {
        // Every call posts to the same adapter, so a later search replaces what observers see; the
        // text goes to the use case unchanged.
        search.postValue(() -> searchUserLookupUseCase.invoke(text));
    }

    @Override
    public LiveDataAdapter<IUser[]> getSearchResult() {
        return search;
    }
}
