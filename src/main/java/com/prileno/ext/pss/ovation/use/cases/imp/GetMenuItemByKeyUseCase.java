/*
 * Resolves a single menu item by scanning the full menu array from IGetMenuInfoUseCase on every
 * call. Any DataException from that use case propagates.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.use.cases.IGetMenuInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetMenuItemByKeyUseCase;

public class GetMenuItemByKeyUseCase implements IGetMenuItemByKeyUseCase {
    private final IGetMenuInfoUseCase getMenuInfoUseCase;

    public GetMenuItemByKeyUseCase(IGetMenuInfoUseCase getMenuInfoUseCase) {
        this.getMenuInfoUseCase = getMenuInfoUseCase;
    }

    @Override
    public IMenuItem invoke(String menuItemKey) throws DataException {
        for (IMenuItem menuItem : getMenuInfoUseCase.invoke()) {
            // The argument selects an item if it equals either the key or the display text. The
            // first item in menu order wins, and null means no match.
            if (menuItem.getKey().equals(menuItemKey) || menuItem.getText().equals(menuItemKey))
                return menuItem;
        }
        return null;
    }
}
