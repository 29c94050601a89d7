/*
 * Record for one cached video download, stored by Realm and passed between components as a
 * Parcelable. The downId that createDownId builds from videoId and zhuti is the identity used by
 * equals and hashCode. Each persisted field has a realmGet$ and realmSet$ pair. downProgress and
 * checked are @Ignore: Realm does not store them, but they are still written to and read from
 * Parcels.
 */
package com.xyz.player.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.xyz.player.AppHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Objects;

@Keep
public class DownMd extends RealmObject implements Parcelable {

    //唯一id，由视频id和主题组成
    public String downId;
    //视频id
    public String videoId;
    //视频title
    public String title;
    //视频具体主题
    public String zhuti;
    //图片地址
    public String img;
    //本地缓存路径
    public String localDir;
    //本地缓存名称
    public String localName;
    public String localPath;
    public String downLoadPath;
    public long cacheSize;
    public byte downStatus;
    //创建时间
    public long createTime;
    @Ignore
    public long downProgress;
    @Ignore
    public boolean checked;

    public DownMd() {
        // Realm needs this no-argument constructor; it sets the same defaults as the Parcel
        // constructor.
        downStatus = 0;
        checked = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side misreads every value after it.
     */
    public DownMd(Parcel in) {
        downStatus = 0;
        checked = false;
        downId = in.readString();
        videoId = in.readString();
        title = in.readString();
        zhuti = in.readString();
        img = in.readString();
        localDir = in.readString();
        localName = in.readString();
        localPath = in.readString();
        downLoadPath = in.readString();
        cacheSize = in.readLong();
        downStatus = in.readByte();
        createTime = in.readLong();
        downProgress = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        checked = in.readByte() != 0;
    }

    public static final Creator<DownMd> CREATOR = new Creator<DownMd>() {
        @Override
        public DownMd createFromParcel(Parcel in) {
            return new DownMd(in);
        }

        @Override
        public DownMd[] newArray(int size) {
            return new DownMd[size];
        }
    };

    public void createDownId() {
        // Computes the id from the current videoId and zhuti. Call it after both are set, and
        // again if either one changes.
        this.downId = AppHelper.downloadId(videoId, zhuti);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes must match exactly, a Realm proxy subclass never equals a plain
        // DownMd, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        DownMd downMd = (DownMd) o;
        // downId must be non-null on this object or this line throws NullPointerException; if only
        // the other object's downId is null, the result is false.
        return downId.equals(downMd.downId);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null id: the hash of a one-element array holding null is 31*1+0 =
        // 31.
        return Objects.hash(downId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downId);
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(zhuti);
        dest.writeString(img);
        dest.writeString(localDir);
        dest.writeString(localName);
        dest.writeString(localPath);
        dest.writeString(downLoadPath);
        dest.writeLong(cacheSize);
        dest.writeByte(downStatus);
        dest.writeLong(createTime);
        // downProgress and checked are not stored by Realm, but they still go into the Parcel, so
        // the copy rebuilt from it keeps them.
        dest.writeLong(downProgress);
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    // Realm accessors, one pair per stored field
    public String realmGet$downId() {
        // There are twelve accessor pairs. downProgress and checked have none because they are
        // @Ignore.
        return downId;
    }

    public void realmSet$downId(String value) {
        this.downId = value;
    }

    public String realmGet$videoId() {
        return videoId;
    }

    public void realmSet$videoId(String value) {
        this.videoId = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public String realmGet$zhuti() {
        return zhuti;
    }

    public void realmSet$zhuti(String value) {
        this.zhuti = value;
    }

    public String realmGet$img() {
        return img;
    }

    public void realmSet$img(String value) {
        this.img = value;
    }

    public String realmGet$localDir() {
        return localDir;
    }

    public void realmSet$localDir(String value) {
        this.localDir = value;
    }

    public String realmGet$localName() {
        return localName;
    }

    public void realmSet$localName(String value) {
        this.localName = value;
    }

    public String realmGet$localPath() {
        return localPath;
    }

    public void realmSet$localPath(String value) {
        this.localPath = value;
    }

    public String realmGet$downLoadPath() {
        return downLoadPath;
    }

    public void realmSet$downLoadPath(String value) {
        this.downLoadPath = value;
    }

    public long realmGet$cacheSize() {
        return cacheSize;
    }

    public void realmSet$cacheSize(long value) {
        this.cacheSize = value;
    }

    public byte realmGet$downStatus() {
        return downStatus;
    }

    public void realmSet$downStatus(byte value) {
        this.downStatus = value;
    }

    public long realmGet$createTime() {
        return createTime;
    }

    public void realmSet$createTime(long value) {
        this.createTime = value;
    }
}
