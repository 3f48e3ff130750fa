package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;

/**
 * Each sync step pairs a trigger method with an adapter that reports its result.
 */
public interface IScannerViewModel {

    //Get Search Params
    boolean isUserSignedIn();
    IUser getUserSignedIn();
    //Get Module names
    LiveDataAdapter<String[]> getModulesNames();
    /**
     * Trigger for the names published through getModulesNames().
     */
    void loadModulesNames();
    //get Contact Info Found
    LiveDataAdapter<IContactInfo> getContactInfoFound();
    //get menu list items
    LiveDataAdapter<IMenuItem[]> getMenuItems();
    //Synchronize Module manuals (verify version and synchronize module manuals)
    LiveDataAdapter<Integer> getManualVersionVerified();
    /**
     * Reports an Integer through getManualVersionVerified(); the grouping above puts this step
     * before syncModuleManuals().
     */
    void verifyManualVersion();
    LiveDataAdapter<Boolean> moduleManualsSynchronized();
    void syncModuleManuals();
    //Synchronize Fault tool (verify version and synchronize fault tool)
    LiveDataAdapter<Integer> getFaultToolVersionVerified();
    /**
     * Mirrors the manual flow, with faultToolVersion results going through
     * getFaultToolVersionVerified().
     */
    void verifyFaultToolVersion();
    LiveDataAdapter<Boolean> faultToolSynchronized();
    void syncFaultToolFiles();

    //Text Scanning Operations
    LiveData<String[]> scanFinished();
    /**
     * Results come back through scanFinished(), which is plain LiveData, not an adapter.
     */
    void searchByTextDetected(String text);
    //Module name exists
    boolean ModuleNameExists(String textDetected);
    //Search contact info by Name
    void searchContactInfoByName(String text);

}
