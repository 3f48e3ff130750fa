/*
 * Flattens the nested fault-code tree into seven lookup maps, one per depth: fault codes, fault
 * ids, and five levels of fault parameters. dataIndexing gets the parsed array from
 * ResourceFileBuilder and walks each fault code down through the setFault helpers. Each helper
 * stores its nodes under the full path of numbers from the root and recurses into children that
 * are present. Maps keep insertion order, so iterating one follows the file order. Getters return
 * the live maps, so callers see later clears and refills.
 */
package com.prileno.ext.pss.ovation.framework.file.resources.srda;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultCode;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultId;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultParameter;
import com.prileno.ext.pss.ovation.framework.file.core.ResourceFileBuilder;
import com.prileno.ext.pss.ovation.framework.file.core.ResourceFileInfo;

import java.util.LinkedHashMap;

public class FaultToolResourceFileDA extends ResourceFileDataAccess {

    /**
     * Keyed by fault code number alone. A repeated number replaces the earlier value but keeps the
     * position of the first insertion.
     */
    private final LinkedHashMap<String, IOVFErrorCode> faultCodeErrorCode;
    /**
     * Keys are String arrays, which compare by identity. A get with a newly built array never
     * matches an entry, so a lookup must iterate the entries and compare array contents.
     */
    private final LinkedHashMap<String[], IOVFErrorCode> faultIdErrorCode;
    /**
     * A key at parameter level n holds n + 2 numbers. For example, level 3 keys are [code, id, p1,
     * p2, p3].
     */
    private final LinkedHashMap<String[], IOVFErrorCode> faultParameterErrorCode1;
    private final LinkedHashMap<String[], IOVFErrorCode> faultParameterErrorCode2;
    private final LinkedHashMap<String[], IOVFErrorCode> faultParameterErrorCode3;
    private final LinkedHashMap<String[], IOVFErrorCode> faultParameterErrorCode4;
    private final LinkedHashMap<String[], IOVFErrorCode> faultParameterErrorCode5;

    public FaultToolResourceFileDA(ResourceFileBuilder resourceFileBuilder) {
        super(resourceFileBuilder);
        this.faultCodeErrorCode = new LinkedHashMap<>();
        this.faultIdErrorCode = new LinkedHashMap<>();
        this.faultParameterErrorCode1 = new LinkedHashMap<>();
        this.faultParameterErrorCode2 = new LinkedHashMap<>();
        this.faultParameterErrorCode3 = new LinkedHashMap<>();
        this.faultParameterErrorCode4 = new LinkedHashMap<>();
        this.faultParameterErrorCode5 = new LinkedHashMap<>();
    }

    /**
     * Indexing runs only while the fault-code map is empty; call clearData before indexing another
     * file. clearData also drops the builder's OV_FIT_DATA cache, so reindexing parses the file
     * now chosen.
     */
    public void dataIndexing(String downloadedOvFitFileName) throws Exception {
        // A non-empty map skips all work, even when a different file name is passed.
        if(this.faultCodeErrorCode.isEmpty()) {
            // The fallback asset is chosen by substring. For example, "fit3.5_dl.json" falls back
            // to fit3.5.json, while "fit3.6.json" or any name without "3.5" falls back to
            // fit3.4.json.
            String defaultAssetsJsonFileName = (downloadedOvFitFileName.contains("3.5") ? ResourceFileInfo.ASSETS_OV_FIT_35 : ResourceFileInfo.ASSETS_OV_FIT_34).fileName;
            // If this throws, nothing has been added, so the next call tries again.
            IOVFFaultCode[] ovFitData = this.resourceFileBuilder.getOVFitData(downloadedOvFitFileName, defaultAssetsJsonFileName);
            for (IOVFFaultCode faultCode : ovFitData) {
                this.faultCodeErrorCode.put(faultCode.getNumber(), faultCode);
                // A fault code without ids is indexed only in the fault-code map.
                if (faultCode.getFaultId() != null) {
                    setFaultIdErrorCode(faultCode.getNumber(), faultCode.getFaultId());
                }
            }
        }
    }

    /**
     * The maps are emptied in place, not replaced, so references already returned by the getters
     * become empty too.
     */
    public void clearData(){
        this.resourceFileBuilder.clearOVFitData();
        this.faultCodeErrorCode.clear();
        this.faultIdErrorCode.clear();
        this.faultParameterErrorCode1.clear();
        this.faultParameterErrorCode2.clear();
        this.faultParameterErrorCode3.clear();
        this.faultParameterErrorCode4.clear();
        this.faultParameterErrorCode5.clear();
    }

    public LinkedHashMap<String, IOVFErrorCode> getFaultCodeErrorCode(){
        return this.faultCodeErrorCode;
    }

    public LinkedHashMap<String[], IOVFErrorCode> getFaultIdErrorCode(){
        return this.faultIdErrorCode;
    }

    public LinkedHashMap<String[], IOVFErrorCode> getFaultParameter1ErrorCode(){
        return this.faultParameterErrorCode1;
    }

    public LinkedHashMap<String[], IOVFErrorCode> getFaultParameter2ErrorCode(){
        return this.faultParameterErrorCode2;
    }

    public LinkedHashMap<String[], IOVFErrorCode> getFaultParameter3ErrorCode(){
        return this.faultParameterErrorCode3;
    }

    public LinkedHashMap<String[], IOVFErrorCode> getFaultParameter4ErrorCode(){
        return this.faultParameterErrorCode4;
    }

    public LinkedHashMap<String[], IOVFErrorCode> getFaultParameter5ErrorCode(){
        return this.faultParameterErrorCode5;
    }

    /**
     * For example, code "7" with id "2" gives the key ["7","2"]. If that id has parameter "1",
     * which has child "4", level 1 gets ["7","2","1"] and level 2 gets ["7","2","1","4"].
     */
    private void setFaultIdErrorCode(String faultCodeNumber, IOVFFaultId[] faultIdArray){
        for(IOVFFaultId faultId : faultIdArray){
            this.faultIdErrorCode.put(new String[] { faultCodeNumber, faultId.getNumber() }, faultId);
            if(faultId.getFaultParameters() != null){
                setFaultParameterErrorCode1(faultCodeNumber, faultId.getNumber(), faultId.getFaultParameters());
            }
        }
    }

    /**
     * Each level repeats the same pattern: the parent path is passed down and the node's own
     * number is appended. Levels run from 1 to 5.
     */
    private void setFaultParameterErrorCode1(String faultCodeNumber, String faultIdNumber, IOVFFaultParameter[] faultParameters){
        for(IOVFFaultParameter faultParameter : faultParameters){
            this.faultParameterErrorCode1.put(new String[] { faultCodeNumber, faultIdNumber, faultParameter.getNumber() }, faultParameter);
            if(faultParameter.getFaultParameters() != null){
                setFaultParameterErrorCode2(faultCodeNumber, faultIdNumber, faultParameter.getNumber(), faultParameter.getFaultParameters());
            }
        }
    }

    private void setFaultParameterErrorCode2(String faultCodeNumber, String faultIdNumber, String faultParameterNumber1, IOVFFaultParameter[] faultParameters){
        for(IOVFFaultParameter faultParameter : faultParameters){
            this.faultParameterErrorCode2.put(new String[] { faultCodeNumber, faultIdNumber, faultParameterNumber1, faultParameter.getNumber() }, faultParameter);
            if(faultParameter.getFaultParameters() != null){
                setFaultParameterErrorCode3(faultCodeNumber, faultIdNumber, faultParameterNumber1, faultParameter.getNumber(), faultParameter.getFaultParameters());
            }
        }
    }


    private void setFaultParameterErrorCode3(String faultCodeNumber, String faultIdNumber, String faultParameterNumber1,String faultParameterNumber2, IOVFFaultParameter[] faultParameters){
        for(IOVFFaultParameter faultParameter : faultParameters){
            this.faultParameterErrorCode3.put(new String[] { faultCodeNumber, faultIdNumber, faultParameterNumber1, faultParameterNumber2, faultParameter.getNumber() }, faultParameter);
            if(faultParameter.getFaultParameters() != null){
                setFaultParameterErrorCode4(faultCodeNumber, faultIdNumber, faultParameterNumber1, faultParameterNumber2, faultParameter.getNumber(), faultParameter.getFaultParameters());
            }
        }
    }

    private void setFaultParameterErrorCode4(String faultCodeNumber, String faultIdNumber, String faultParameterNumber1,String faultParameterNumber2, String faultParameterNumber3, IOVFFaultParameter[] faultParameters){
        for(IOVFFaultParameter faultParameter : faultParameters){
            this.faultParameterErrorCode4.put(new String[] { faultCodeNumber, faultIdNumber, faultParameterNumber1, faultParameterNumber2, faultParameterNumber3, faultParameter.getNumber() }, faultParameter);
            if(faultParameter.getFaultParameters() != null){
                setFaultParameterErrorCode5(faultCodeNumber, faultIdNumber, faultParameterNumber1, faultParameterNumber2, faultParameterNumber3, faultParameter.getNumber(),faultParameter.getFaultParameters());
            }
        }
    }

    /**
     * This is the last level. Any parameters nested below a level-5 parameter are not indexed.
     */
    private void setFaultParameterErrorCode5(String faultCodeNumber, String faultIdNumber, String faultParameterNumber1,String faultParameterNumber2, String faultParameterNumber3, String faultParameterNumber4,IOVFFaultParameter[] faultParameters){
        for(IOVFFaultParameter faultParameter : faultParameters){
            this.faultParameterErrorCode5.put(new String[] { faultCodeNumber, faultIdNumber, faultParameterNumber1, faultParameterNumber2, faultParameterNumber3, faultParameterNumber4, faultParameter.getNumber() }, faultParameter);
        }
    }
}
