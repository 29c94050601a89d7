/*
 * Parcelable holding update details: versionCode, versionName, content, md5 and downurl.
 */
package com.xyz.player.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UpdateModel implements Parcelable {
    public int versionCode;
    public String versionName;
    public String content;
    public String md5;
    public String downurl;

    /**
     * Leaves versionCode at 0 and every string null.
     */
    public UpdateModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int first and then four strings; the Parcel constructor must read them in
        // this same order.
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.content);
        dest.writeString(this.md5);
        dest.writeString(this.downurl);
    }


    /**
     * Reads back in the same order as writeToParcel; any mismatch shifts every later value.
     */
    public UpdateModel(Parcel in) {
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.content = in.readString();
        this.md5 = in.readString();
        this.downurl = in.readString();
    }

    public static final Creator<UpdateModel> CREATOR = new Creator<UpdateModel>() {
        @Override
        public UpdateModel createFromParcel(Parcel source) {
            return new UpdateModel(source);
        }

        @Override
        public UpdateModel[] newArray(int size) {
            return new UpdateModel[size];
        }
    };
}
