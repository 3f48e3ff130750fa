/*
 * Holds an immutable set of four strings behind IModuleComponentName: a type plus module, section
 * and sub-section names. Instances come from explicit values, from copying any other
 * IModuleComponentName, or from CREATOR reading a parcel. Unlike the other key parcelables, this
 * class is not final. Its Parcel constructor is protected so subclasses can chain to it.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;

public class ModuleComponentNameParcelable implements IModuleComponentName, Parcelable {
    public static final Creator<ModuleComponentNameParcelable> CREATOR = new Creator<ModuleComponentNameParcelable>() {
        @Override
        public ModuleComponentNameParcelable createFromParcel(Parcel in) {
            return new ModuleComponentNameParcelable(in);
        }

        @Override
        public ModuleComponentNameParcelable[] newArray(int size) {
            return new ModuleComponentNameParcelable[size];
        }
    };
    private final String type;
    private final String moduleName;
    private final String sectionName;
    private final String subSectionName;

    public ModuleComponentNameParcelable(String type, String moduleName, String sectionName, String subSectionName) {
        this.type = type;
        this.moduleName = moduleName;
        this.sectionName = sectionName;
        this.subSectionName = subSectionName;
    }

    /**
     * The source's getName fills moduleName, and getName here returns it again, so names
     * round-trip unchanged.
     */
    public ModuleComponentNameParcelable(IModuleComponentName moduleSubSectionName) {
        this.type = moduleSubSectionName.getType();
        this.moduleName = moduleSubSectionName.getName();
        this.sectionName = moduleSubSectionName.getSectionName();
        this.subSectionName = moduleSubSectionName.getSubSectionName();
    }

  /**
   * Fields are read in the exact order writeToParcel writes them: type, module, section,
   * sub-section.
   */
  protected ModuleComponentNameParcelable(Parcel in) {
    type = in.readString();
    moduleName = in.readString();
    sectionName = in.readString();
    subSectionName = in.readString();
  }

  @Override
  public String getType() { return type; }

  @Override
  public String getName() { return moduleName; }

  @Override
  public String getSectionName() { return sectionName; }

  @Override
  public String getSubSectionName() { return subSectionName; }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(type);
    parcel.writeString(moduleName);
    parcel.writeString(sectionName);
    parcel.writeString(subSectionName);
  }
}
