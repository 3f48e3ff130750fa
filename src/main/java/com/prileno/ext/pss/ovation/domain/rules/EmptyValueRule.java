/*
 * Rejects a null or empty string by throwing a DataException with the EMPTY_VALUE code, and
 * returns silently otherwise.
 */
package com.prileno.ext.pss.ovation.domain.rules;

import android.text.TextUtils;

import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

/**
 * Rejects a null or empty value with EMPTY_VALUE.
 */
public final class EmptyValueRule {

    public void invoke(String value) throws DataException {
        // TextUtils.isEmpty treats null and "" alike, but a string of only spaces passes this
        // rule.
        if (TextUtils.isEmpty(value)) {
            throw new DataException(DataErrorCode.EMPTY_VALUE);
        }
    }
}
