/*
 * Contract returning an IMenuItem array with no arguments; invoke can throw the checked
 * DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IGetMenuInfoUseCase {
    IMenuItem[] invoke() throws DataException;
}
