/*
 * Carries one form field's label, current text and error message between screens as a Parcelable,
 * and notifies a listener whenever the error message is set. Only the three strings are written to
 * the parcel. The listener is not written, so a copy rebuilt by CREATOR has no listener until
 * setOnErrorMessageChange is called.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;

public final class FieldDataParcelable implements Parcelable {

    //region Critical Members
    private IEventListener<String> onMessageChange;
    //endregion

    public static final Creator<FieldDataParcelable> CREATOR = new Creator<FieldDataParcelable>() {
        @Override
        public FieldDataParcelable createFromParcel(Parcel in) {
            return new FieldDataParcelable(in);
        }

        @Override
        public FieldDataParcelable[] newArray(int size) {
            return new FieldDataParcelable[size];
        }
    };
    public final String Label;
    private String Text, ErrorMessage;

    /**
     * Text and error message start as empty strings rather than null.
     */
    public FieldDataParcelable(String label) {
        this.Label = label;
        Text = "";
        ErrorMessage = "";
    }

    //region Critical Methods
    public void setOnErrorMessageChange(IEventListener<String> onMessageChange) {
        this.onMessageChange = onMessageChange;
    }
    //endregion

    public FieldDataParcelable(String label, String text, String errorMessage) {
        Label = label;
        Text = text;
        ErrorMessage = errorMessage;
    }

    /**
     * Reads must follow the write order in writeToParcel: label, then text, then error message.
     */
    private FieldDataParcelable(Parcel in) {
        Label = in.readString();
        Text = in.readString();
        ErrorMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Label);
        parcel.writeString(Text);
        parcel.writeString(ErrorMessage);
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
        // The listener is called without a null check, so setOnErrorMessageChange must run first,
        // on rebuilt copies as well.
        this.onMessageChange.onListen(errorMessage);
    }
}
