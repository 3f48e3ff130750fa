/*
 * Identifies a module by index and type, carries that pair in a Parcel, and compares itself with
 * any other IModuleKey through equalsKey.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleKey;

public final class ModuleKeyParcelable implements Parcelable, IModuleKey {

  public static final Creator<ModuleKeyParcelable> CREATOR = new Creator<ModuleKeyParcelable>() {
    @Override
    public ModuleKeyParcelable createFromParcel(Parcel in) {
      return new ModuleKeyParcelable(in);
    }

    @Override
    public ModuleKeyParcelable[] newArray(int size) {
      return new ModuleKeyParcelable[size];
    }
  };
  private final int moduleIndex;
  private final String moduleType;

  public ModuleKeyParcelable(int moduleIndex, String moduleType) {
    this.moduleIndex = moduleIndex;
    this.moduleType = moduleType;
  }

  /**
   * The read order, int then string, matches writeToParcel.
   */
  private ModuleKeyParcelable(Parcel in) {
    moduleIndex = in.readInt();
    moduleType = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(moduleIndex);
    parcel.writeString(moduleType);
  }

  @Override
  public int getIndex() {
    return moduleIndex;
  }

  @Override
  public String getType() {
    return moduleType;
  }

  @Override
  public boolean equalsKey(final Object moduleKey) {
    // Matches when the indices are equal and the types differ only in case, for example (2,
    // "Intro") matches (2, "INTRO") but not (3, "Intro"); anything that is not an IModuleKey,
    // including null, gives false.
    if(moduleKey instanceof IModuleKey) {
      final IModuleKey key = (IModuleKey) moduleKey;

      // The other key's type receives the equalsIgnoreCase call, so it must be non-null, while a
      // null moduleType on this side just gives false.
      return  (key.getIndex() == this.moduleIndex) &&
              (key.getType().equalsIgnoreCase(this.moduleType));
    }

    return false;
  }
}
