/*
 * Contract resolving a string key to a single IMenuItem.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;

public interface IGetMenuItemByKeyUseCase {
    IMenuItem invoke(String key);
}
