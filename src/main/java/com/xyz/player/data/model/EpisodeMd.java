/*
 * Plain Parcelable for one episode entry with five strings and a selected flag. It is not a Realm
 * object, which matches its use in DetailData's @Ignore list.
 */
package com.xyz.player.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class EpisodeMd implements Parcelable {
    public String zhuti;
    public String down;
    public String weburl;
    public String dibu;
    public String bofang;
    //是否选中
    public boolean selected;

    /**
     * Leaves every string null and selected false.
     */
    public EpisodeMd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zhuti);
        dest.writeString(this.down);
        dest.writeString(this.weburl);
        dest.writeString(this.dibu);
        dest.writeString(this.bofang);
        // Write order is five strings, then one byte for selected, and it must match the Parcel
        // constructor.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public EpisodeMd(Parcel in) {
        this.zhuti = in.readString();
        this.down = in.readString();
        this.weburl = in.readString();
        this.dibu = in.readString();
        this.bofang = in.readString();
        // Any nonzero byte means selected.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<EpisodeMd> CREATOR = new Creator<EpisodeMd>() {
        @Override
        public EpisodeMd createFromParcel(Parcel source) {
            return new EpisodeMd(source);
        }

        @Override
        public EpisodeMd[] newArray(int size) {
            return new EpisodeMd[size];
        }
    };
}
