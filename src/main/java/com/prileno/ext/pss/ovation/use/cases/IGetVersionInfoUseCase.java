/*
 * Contract returning a LinkedHashMap of strings, iterated in insertion order.
 */
package com.prileno.ext.pss.ovation.use.cases;

import java.util.LinkedHashMap;

public interface IGetVersionInfoUseCase {
    LinkedHashMap<String, String> invoke();
}
