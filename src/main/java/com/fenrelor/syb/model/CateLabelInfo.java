/*
 * A game label with its list of games, filled from JSON by Gson and passed between components as a
 * Parcelable. The Parcel constructor reads the fields back in the order writeToParcel writes them,
 * and CREATOR builds instances from a Parcel through that constructor.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

public class CateLabelInfo extends BaseModel implements Parcelable {

    @SerializedName("gamelabelId")
    private int gamelabelId;

    @SerializedName("gamelabelName")
    private String gamelabelName;

    @SerializedName("gamesortGameInfoList")
    private List<GameInfo> mGameInfos;

    /**
     * Has no SerializedName name, unlike the other fields, and is set through setGamesortId.
     */
    private int gamesortId;

    public int getGamesortId() {
        return gamesortId;
    }

    public void setGamesortId(int gamesortId) {
        this.gamesortId = gamesortId;
    }

    public int getGamelabelId() {
        return gamelabelId;
    }

    public String getGamelabelName() {
        return gamelabelName;
    }

    public List<GameInfo> getGameInfos() {
        return mGameInfos;
    }

    public void setGameInfos(List<GameInfo> mGameInfos) {
        this.mGameInfos = mGameInfos;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Written as int, string, list, int; the Parcel constructor must read in this same order,
        // so a new field goes at the same position in both.
        dest.writeInt(this.gamelabelId);
        dest.writeString(this.gamelabelName);
        dest.writeList(this.mGameInfos);
        dest.writeInt(this.gamesortId);
    }

    public CateLabelInfo() {
    }

    public CateLabelInfo(int gamelabelId, String gamelabelName) {
        this.gamelabelId = gamelabelId;
        this.gamelabelName = gamelabelName;
    }

    protected CateLabelInfo(Parcel in) {
        this.gamelabelId = in.readInt();
        this.gamelabelName = in.readString();
        // A fresh list is filled here, so a null list written by writeList comes back as an empty
        // list.
        this.mGameInfos = new ArrayList<GameInfo>();
        // Elements are read with GameInfo's class loader; writeList writes each one through
        // writeValue.
        in.readList(this.mGameInfos, GameInfo.class.getClassLoader());
        this.gamesortId = in.readInt();
    }

    public static final Parcelable.Creator<CateLabelInfo> CREATOR = new Parcelable.Creator<CateLabelInfo>() {
        @Override public CateLabelInfo createFromParcel(Parcel source) {
            return new CateLabelInfo(source);
        }

        @Override public CateLabelInfo[] newArray(int size) {
            return new CateLabelInfo[size];
        }
    };
}
