/*
 * Holds one special topic as Gson reads it. The image getters pass the stored picture paths
 * through ImageUrlUtil on every call and never store the formatted result. showDivider has no JSON
 * annotation and is set through setShowDivider. Parcelable support writes and reads the five
 * annotated fields in one shared order: themeId, themeName, smallPicture, bigPicture,
 * themeIntroduction.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import unnamed.ImageUrlUtil;

/**
 * 专题详情内容封装
 */
public class SpecialTopicInfo implements Parcelable {

    @SerializedName(value = "themeId")
    private int themeId;
    @SerializedName(value = "themeName")
    private String themeName;
    @SerializedName(value = "smallPicture")
    private String smallPicture;
    @SerializedName(value = "bigPicture")
    private String bigPicture;
    @SerializedName(value = "themeIntroduction")
    private String themeIntroduction;


    /**
     * Not written to the Parcel, so a copy rebuilt from one starts with false.
     */
    private boolean showDivider;


    public boolean isShowDivider() {
        return showDivider;
    }

    public int getThemeId() {
        return themeId;
    }

    /**
     * Uses a fixed 720 by 80 size. Use the two-argument overload for other sizes.
     */
    public String getBigPicture() {
        return ImageUrlUtil.resizeUrl(720, 80, bigPicture, 1);
    }

    public String getBigPicture(int width, int height) {
        return ImageUrlUtil.resizeUrl(width, height, bigPicture, 1);
    }

    public void setShowDivider(boolean isShowDivider) {
        this.showDivider = isShowDivider;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getSmallPicture() {
        return ImageUrlUtil.formatImageUrl(smallPicture);
    }

    public String getThemeIntroduction() {
        return themeIntroduction;
    }

    public SpecialTopicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.themeId);
        dest.writeString(this.themeName);
        dest.writeString(this.smallPicture);
        dest.writeString(this.bigPicture);
        dest.writeString(this.themeIntroduction);
    }

    protected SpecialTopicInfo(Parcel in) {
        this.themeId = in.readInt();
        this.themeName = in.readString();
        this.smallPicture = in.readString();
        this.bigPicture = in.readString();
        this.themeIntroduction = in.readString();
    }

    public static final Creator<SpecialTopicInfo> CREATOR = new Creator<SpecialTopicInfo>() {
        public SpecialTopicInfo createFromParcel(Parcel source) {
            return new SpecialTopicInfo(source);
        }

        public SpecialTopicInfo[] newArray(int size) {
            return new SpecialTopicInfo[size];
        }
    };
}
