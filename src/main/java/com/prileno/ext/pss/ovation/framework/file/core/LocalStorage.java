/*
 * Caches data in memory under KeyStorage keys, one value per key. Adding under an existing key
 * replaces the old value.
 */
package com.prileno.ext.pss.ovation.framework.file.core;

import java.util.HashMap;
import java.util.Map;

public final class LocalStorage {
    private final Map<KeyStorage, Object> storage;

    public LocalStorage(){
        this.storage = new HashMap<>();
    }

    public void add(KeyStorage keyStorage, Object data) {
        this.storage.put(keyStorage, data );
    }

    public Object get(KeyStorage keyStorage){
        // get yields null both for a missing key and for a key stored with a null value, so
        // callers cannot tell the two apart.
        if(this.storage.containsKey(keyStorage))
            return this.storage.get(keyStorage);
        return null;
    }

    public void remove(KeyStorage keyStorage){
        this.storage.remove(keyStorage);
    }
}
