/*
 * Loads JSON data for modules and fault codes and caches the parsed arrays in the LocalStorage it
 * is given. Each read prefers a downloaded copy in app-private storage and falls back to a bundled
 * asset. The getters parse only when their cache slot is empty and otherwise return the cached
 * array. saveModulesData writes a new downloaded modules file and drops the modules cache, so the
 * next read parses that file. localStorage is public, so other classes can add or remove cache
 * slots directly.
 */
package com.prileno.ext.pss.ovation.framework.file.core;

import android.content.Context;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.Module;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultCode;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.imp.OVFFaultCode;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ResourceFileBuilder {
    public final LocalStorage localStorage;
    private final Context context;

    public ResourceFileBuilder(LocalStorage localStorage, Context context){
        this.localStorage = localStorage;
        this.context = context;
    }

    /**
     * If the asset cannot be opened either, its IOException is thrown as it is, without the
     * generic message.
     */
    private JsonElement readJsonFileData(String downloadedJsonFileName, String defaultJsonAssetsName) throws Exception {
        InputStream inputStream;
        try {
            inputStream = this.context.openFileInput(downloadedJsonFileName);
        }catch (FileNotFoundException ex){
            // No downloaded copy yet, fall back to the bundled asset
            inputStream = this.context.getAssets().open(defaultJsonAssetsName);
        }

        StringBuilder jsonStringBuilder = new StringBuilder();
        // Line breaks are dropped when lines are joined. JSON tolerates this because line breaks
        // only separate tokens. The try-with-resources closes the reader and the wrapped stream.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonStringBuilder.append(line);
            }
        } catch (IOException e) {
            // A read failure is replaced by a generic message, and the IOException detail is not
            // kept.
            throw new Exception(Values.ErrorMessages.LOAD_JSON_FILE.Text);
        }
        // Malformed text makes Gson throw a JsonSyntaxException here.
        return JsonParser.parseString(jsonStringBuilder.toString());
    }

    public IModule[] getModulesParsedData() throws Exception {

        if(this.localStorage.get(KeyStorage.MODULES_DATA) == null){
            JsonElement jsonElement = readJsonFileData(ResourceFileInfo.DOWNLOADED_MODULES.fileName, ResourceFileInfo.ASSETS_MODULES.fileName);
            Gson gson = new Gson();
            // Stored as Module[]. The cast at the cache hit relies on this, so nothing else may be
            // put under MODULES_DATA with another array type.
            Module[] modules = gson.fromJson(jsonElement, Module[].class);
            this.localStorage.add(KeyStorage.MODULES_DATA,  modules);
            return modules;
        }
        return (Module[]) this.localStorage.get(KeyStorage.MODULES_DATA);
    }

    public void saveModulesData(String jsonData) throws IOException {
        try (FileOutputStream fos = this.context.openFileOutput(ResourceFileInfo.DOWNLOADED_MODULES.fileName, Context.MODE_PRIVATE)) {
            // The string is encoded with the platform default charset.
            fos.write(jsonData.getBytes());
        }
        // The cache is dropped only after a successful write. If the write throws, the old parsed
        // modules stay cached.
        this.localStorage.remove(KeyStorage.MODULES_DATA);
    }

    public void clearOVFitData() {
        this.localStorage.remove(KeyStorage.OV_FIT_DATA);
    }

    public IOVFFaultCode[] getOVFitData(String downloadedJsonFileName, String defaultAssetsJsonFileName) throws Exception {
        // The cache is keyed only by OV_FIT_DATA, not by file name, so a later call returns the
        // cached data set until clearOVFitData drops it.
        if(this.localStorage.get(KeyStorage.OV_FIT_DATA) == null){
            JsonElement jsonElement = readJsonFileData(downloadedJsonFileName, defaultAssetsJsonFileName);
            // The expected shape is an object whose "ovationerrorcodes" member is an object with a
            // "faultcode" array. Any other shape ends in the load-error exception below.
            if(jsonElement.isJsonObject()){
                JsonObject ovFit = jsonElement.getAsJsonObject();
                if(ovFit.has("ovationerrorcodes")){
                    JsonElement errorCodes = ovFit.get("ovationerrorcodes");
                    if(errorCodes.isJsonObject() && errorCodes.getAsJsonObject().has("faultcode")){
                        JsonElement ovfFaultCode = errorCodes.getAsJsonObject().get("faultcode");
                        Gson gson = new Gson();
                        OVFFaultCode[] ovFitData = gson.fromJson(ovfFaultCode, OVFFaultCode[].class);
                        this.localStorage.add(KeyStorage.OV_FIT_DATA,  ovFitData);
                        return ovFitData;
                    }
                }
            }
            throw new Exception(Values.ErrorMessages.LOAD_JSON_FILE.Text);
        }
        // The cache holds an OVFFaultCode[], and Java array covariance lets it be cast to
        // IOVFFaultCode[].
        return (IOVFFaultCode[]) this.localStorage.get(KeyStorage.OV_FIT_DATA);
    }
}
