/*
 * Contract for finding users by name: search starts a lookup, and matching users arrive as an
 * observable array.
 */
package com.prileno.ext.pss.ovation.api.model;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;

public interface IUserLookupViewModel {

    LiveDataAdapter<IUser[]> getSearchResult();
    void search(String userNameToSearch);

}
