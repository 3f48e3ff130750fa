/*
 * Declares a user search that turns a query string into IUser matches.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;

public interface ISearchUserLookupUseCase {
    IUser[] invoke(String query);
}
