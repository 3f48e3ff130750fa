/*
 * Holds an immutable key that locates a sub-section by module, section and sub-section index,
 * together with a module type, and lets it travel inside a Parcel. The copy constructor takes any
 * IModuleComponentKey and copies its four values, so another implementation can be turned into a
 * parcelable one before it goes into an Intent or Bundle. CREATOR rebuilds instances with the
 * Parcel constructor, which reads the fields back in the same order that writeToParcel writes
 * them.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;

public final class ModuleComponentKeyParcelable implements IModuleComponentKey, Parcelable {
    public static final Creator<ModuleComponentKeyParcelable> CREATOR = new Creator<ModuleComponentKeyParcelable>() {
        @Override
        public ModuleComponentKeyParcelable createFromParcel(Parcel in) {
            return new ModuleComponentKeyParcelable(in);
        }

        @Override
        public ModuleComponentKeyParcelable[] newArray(int size) {
            return new ModuleComponentKeyParcelable[size];
        }
    };
    private final int moduleIndex;
    private final int sectionIndex;
    private final int subSectionIndex;

    private final String moduleType;

    public ModuleComponentKeyParcelable(int moduleIndex, int sectionIndex, int subSectionIndex, String moduleType) {
        this.moduleIndex = moduleIndex;
        this.sectionIndex = sectionIndex;
        this.subSectionIndex = subSectionIndex;
        this.moduleType = moduleType;
    }

    /**
     * Each getter is read once, so later changes to the source key do not show up in this copy.
     */
    public ModuleComponentKeyParcelable(IModuleComponentKey moduleSectionKey) {
        this.moduleIndex = moduleSectionKey.getModuleIndex();
        this.sectionIndex = moduleSectionKey.getSectionIndex();
        this.subSectionIndex = moduleSectionKey.getSubSectionIndex();
        this.moduleType = moduleSectionKey.getModuleType();
    }

    /**
     * The order is three ints and then one string; changing only one side shifts every later
     * value.
     */
    protected ModuleComponentKeyParcelable(Parcel in) {
      moduleIndex = in.readInt();
      sectionIndex = in.readInt();
      subSectionIndex = in.readInt();
      moduleType = in.readString();
    }

    @Override
    public int getModuleIndex() { return moduleIndex; }

    @Override
    public int getSectionIndex() { return sectionIndex; }

    @Override
    public int getSubSectionIndex() { return subSectionIndex;}

    @Override
    public String getModuleType() { return moduleType; }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeInt(moduleIndex);
      parcel.writeInt(sectionIndex);
      parcel.writeInt(subSectionIndex);
      parcel.writeString(moduleType);
    }
}
