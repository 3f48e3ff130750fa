/*
 * Drives a step-by-step fault lookup: a fault code, then a fault id within it, then up to five
 * parameters, where each level's choices depend on every value picked above it. Every getNumbers
 * method lists the values available at one level, and the matching search method resolves one
 * typed number at that level into an IOVFErrorCode. The view model also exposes the fault tool
 * versions, read once at construction, and saves or reads the chosen tool file name. Apart from
 * the fault code list, which goes through an adapter holder, each method forwards synchronously to
 * a single use case and returns its result unchanged.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import com.prileno.ext.pss.ovation.api.model.IOVFitViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.MutableLiveDataAdapter;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultCodeNumbersUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultIdsNumbersUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultToolFileNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter1UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter2UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter3UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter4UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter5UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetVersionInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISaveFaultToolFileUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultCodeByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultIdByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter1ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter2ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter3ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter4ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter5ByNumberUseCase;

import java.util.LinkedHashMap;

public class OVFitViewModel extends AppViewModel implements IOVFitViewModel {
    /**
     * Cached list of fault code numbers; it is requested on the first call to
     * getNumbersFromFaultCode and reused after it holds a value.
     */
    private final MutableLiveDataAdapter<String[]> faultCodesNumbers = new MutableLiveDataAdapter<>();
    private final IGetFaultCodeNumbersUseCase getFaultCodeNumbersUseCase;
    private final ISearchFaultCodeByNumberUseCase searchFaultCodeByNumberUseCase;
    private final IGetFaultIdsNumbersUseCase getFaultIdsNumbersUseCase;
    private final ISearchFaultIdByNumberUseCase searchFaultIdByNumberUseCase;
    private final IGetNumbersFromFaultParameter1UseCase getNumbersFromFaultParameter1UseCase;
    private final IGetNumbersFromFaultParameter2UseCase getNumbersFromFaultParameter2UseCase;
    private final IGetNumbersFromFaultParameter3UseCase getNumbersFromFaultParameter3UseCase;
    private final IGetNumbersFromFaultParameter4UseCase getNumbersFromFaultParameter4UseCase;
    private final IGetNumbersFromFaultParameter5UseCase getNumbersFromFaultParameter5UseCase;
    private final ISearchFaultParameter1ByNumberUseCase searchFaultParameter1ByNumberUseCase;
    private final ISearchFaultParameter2ByNumberUseCase searchFaultParameter2ByNumberUseCase;
    private final ISearchFaultParameter3ByNumberUseCase searchFaultParameter3ByNumberUseCase;
    private final ISearchFaultParameter4ByNumberUseCase searchFaultParameter4ByNumberUseCase;
    private final ISearchFaultParameter5ByNumberUseCase searchFaultParameter5ByNumberUseCase;
    private final ISaveFaultToolFileUseCase saveFaultToolFileUseCase;
    private final IGetFaultToolFileNameUseCase getFaultToolFileNameUseCase;
    /**
     * Version names mapped to tool file names. As a LinkedHashMap it iterates in insertion order,
     * and keySet and values follow that same order, which keeps the two arrays built from it
     * aligned.
     */
    private final LinkedHashMap<String, String> versions;

    public OVFitViewModel(
            IGetFaultCodeNumbersUseCase getFaultCodeNumbersUseCase,
            ISearchFaultCodeByNumberUseCase searchFaultCodeByNumberUseCase,
            IGetFaultIdsNumbersUseCase getFaultIdsNumbersUseCase,
            ISearchFaultIdByNumberUseCase searchFaultIdByNumberUseCase,
            ISaveFaultToolFileUseCase saveFaultToolFileUseCase,
            IGetFaultToolFileNameUseCase getFaultToolFileNameUseCase,
            IGetVersionInfoUseCase getVersionInfoUseCase,
            IGetNumbersFromFaultParameter1UseCase getNumbersFromFaultParameter1UseCase,
            IGetNumbersFromFaultParameter2UseCase getNumbersFromFaultParameter2UseCase,
            IGetNumbersFromFaultParameter3UseCase getNumbersFromFaultParameter3UseCase,
            IGetNumbersFromFaultParameter4UseCase getNumbersFromFaultParameter4UseCase,
            IGetNumbersFromFaultParameter5UseCase getNumbersFromFaultParameter5UseCase,
            ISearchFaultParameter1ByNumberUseCase searchFaultParameter1ByNumberUseCase,
            ISearchFaultParameter2ByNumberUseCase searchFaultParameter2ByNumberUseCase,
            ISearchFaultParameter3ByNumberUseCase searchFaultParameter3ByNumberUseCase,
            ISearchFaultParameter4ByNumberUseCase searchFaultParameter4ByNumberUseCase,
            ISearchFaultParameter5ByNumberUseCase searchFaultParameter5ByNumberUseCase
    ) {
        this.getFaultCodeNumbersUseCase = getFaultCodeNumbersUseCase;
        this.searchFaultCodeByNumberUseCase = searchFaultCodeByNumberUseCase;
        this.getFaultIdsNumbersUseCase = getFaultIdsNumbersUseCase;
        this.searchFaultIdByNumberUseCase = searchFaultIdByNumberUseCase;
        this.saveFaultToolFileUseCase = saveFaultToolFileUseCase;
        this.getFaultToolFileNameUseCase = getFaultToolFileNameUseCase;
        // The use case runs once, while the view model is being constructed; later calls read only
        // this stored map, so changes made after construction are not picked up.
        this.versions = getVersionInfoUseCase.invoke();
        this.getNumbersFromFaultParameter1UseCase = getNumbersFromFaultParameter1UseCase;
        this.getNumbersFromFaultParameter2UseCase = getNumbersFromFaultParameter2UseCase;
        this.getNumbersFromFaultParameter3UseCase = getNumbersFromFaultParameter3UseCase;
        this.getNumbersFromFaultParameter4UseCase = getNumbersFromFaultParameter4UseCase;
        this.getNumbersFromFaultParameter5UseCase = getNumbersFromFaultParameter5UseCase;
        this.searchFaultParameter1ByNumberUseCase = searchFaultParameter1ByNumberUseCase;
        this.searchFaultParameter2ByNumberUseCase = searchFaultParameter2ByNumberUseCase;
        this.searchFaultParameter3ByNumberUseCase = searchFaultParameter3ByNumberUseCase;
        this.searchFaultParameter4ByNumberUseCase = searchFaultParameter4ByNumberUseCase;
        this.searchFaultParameter5ByNumberUseCase = searchFaultParameter5ByNumberUseCase;
    }

    @Override
    public void saveVersionFile(String fileName) {
        // Forwards the chosen file name unchanged; any result or failure is left to the use case.
        saveFaultToolFileUseCase.invoke(fileName);
    }

    @Override
    public String getVersionFileName() {
        // Queried anew on every call, unlike the version map, which is fixed at construction.
        return getFaultToolFileNameUseCase.invoke();
    }

    @Override
    public LiveDataAdapter<String[]> getNumbersFromFaultCode() {
        // A null value means the list has not been filled yet. The adapter is given the use case's
        // invoke as a method reference instead of a computed array, and once a value is present,
        // later calls skip this step and return the cached holder.
        if (faultCodesNumbers.getValue() == null) {
            faultCodesNumbers.postValue(getFaultCodeNumbersUseCase::invoke);
        }
        return faultCodesNumbers;
    }

    @Override
    public String[] getFaultVersionsNames() {
        // The zero-length array only supplies the element type; toArray allocates a correctly
        // sized String[]. With entries (k1, v1) and (k2, v2) this returns [k1, k2].
        return this.versions.keySet().toArray(new String[] {});
    }

    @Override
    public String[] getFaultToolFilesNames() {
        // Uses the same entry order as getFaultVersionsNames, so the same example yields [v1, v2]
        // and index 1 in both arrays refers to the same version.
        return this.versions.values().toArray(new String[] {});
    }

    @Override
    public String[] getNumbersFromFaultId(String codeNumber) {
        // Lists the fault id numbers available under the given fault code number.
        return getFaultIdsNumbersUseCase.invoke(codeNumber);
    }

    @Override
    public String[] getNumbersFromFaultParameter1(String faultCodeNumber, String faultId) {
        // Each parameter level takes the code and id plus every parameter chosen above it; level 1
        // needs only the code and the id.
        return getNumbersFromFaultParameter1UseCase.invoke(faultCodeNumber, faultId);
    }

    @Override
    public String[] getNumbersFromFaultParameter2(String faultCodeNumber, String faultId, String faultParameter1) {
        return getNumbersFromFaultParameter2UseCase.invoke(faultCodeNumber, faultId, faultParameter1);
    }

    @Override
    public String[] getNumbersFromFaultParameter3(
            String faultCodeNumber,
            String faultId,
            String faultParameter1,
            String faultParameter2
    ) {
        // Level 3 needs four earlier choices: code, id, parameter 1 and parameter 2. Every later
        // level adds one more argument.
        return getNumbersFromFaultParameter3UseCase.invoke(faultCodeNumber, faultId, faultParameter1, faultParameter2);
    }

    @Override
    public String[] getNumbersFromFaultParameter4(
            String faultCodeNumber,
            String faultId,
            String faultParameter1,
            String faultParameter2,
            String faultParameter3
    ) {
        return getNumbersFromFaultParameter4UseCase.invoke(
                faultCodeNumber, faultId, faultParameter1, faultParameter2, faultParameter3);
    }

    @Override
    public String[] getNumbersFromFaultParameter5(
            String faultCodeNumber,
            String faultId,
            String faultParameter1,
            String faultParameter2,
            String faultParameter3,
            String faultParameter4
    ) {
        // The deepest level, so it needs the full chain of six earlier choices.
        return getNumbersFromFaultParameter5UseCase.invoke(
                faultCodeNumber, faultId, faultParameter1, faultParameter2, faultParameter3, faultParameter4);
    }

    @Override
    public IOVFErrorCode searchFaultCodeByNumber(String number) {
        // The search methods resolve a typed number rather than list choices; at the fault code
        // level there is no parent selection, so the number is the only input.
        return searchFaultCodeByNumberUseCase.invoke(number);
    }

    @Override
    public IOVFErrorCode searchFaultIdByNumber(String faultCodeNumber, String number) {
        // The fault id search is scoped to the given fault code number, so the same id number can
        // resolve differently under another code.
        return searchFaultIdByNumberUseCase.invoke(faultCodeNumber, number);
    }

    @Override
    public IOVFErrorCode searchParameter1ByNumber(String faultCodeNumber, String faultIdNumber, String number) {
        return searchFaultParameter1ByNumberUseCase.invoke(faultCodeNumber, faultIdNumber, number);
    }

    @Override
    public IOVFErrorCode searchParameter2ByNumber(
            String faultCodeNumber,
            String faultIdNumber,
            String parameter1,
            String number
    ) {
        // Parameter searches take the same parent chain as the matching getNumbers method, with
        // the typed number passed last.
        return searchFaultParameter2ByNumberUseCase.invoke(faultCodeNumber, faultIdNumber, parameter1, number);
    }

    @Override
    public IOVFErrorCode searchParameter3ByNumber(
            String faultCodeNumber,
            String faultIdNumber,
            String parameter1,
            String parameter2,
            String number
    ) {
        return searchFaultParameter3ByNumberUseCase.invoke(
                faultCodeNumber, faultIdNumber, parameter1, parameter2, number);
    }

    @Override
    public IOVFErrorCode searchParameter4ByNumber(
            String faultCodeNumber,
            String faultIdNumber,
            String parameter1,
            String parameter2,
            String parameter3,
            String number
    ) {
        return searchFaultParameter4ByNumberUseCase.invoke(
                faultCodeNumber, faultIdNumber, parameter1, parameter2, parameter3, number);
    }

    @Override
    public IOVFErrorCode searchParameter5ByNumber(
            String faultCodeNumber,
            String faultIdNumber,
            String parameter1,
            String parameter2,
            String parameter3,
            String parameter4,
            String number
    ) {
        // Forwards all six parent selections and then the typed number, in that order, to the
        // level-5 search use case.
        return searchFaultParameter5ByNumberUseCase.invoke(
                faultCodeNumber, faultIdNumber, parameter1, parameter2, parameter3, parameter4, number);
    }
}
