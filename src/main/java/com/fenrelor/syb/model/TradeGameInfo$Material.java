package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.awg;
import unnamed.ddm;

/**
 * One picture entry of a trade listing. It is parcelled as an element of TradeGameInfo.materiales,
 * so its layout is nested inside that Parcel.
 */
public class TradeGameInfo$Material implements Parcelable {
    @awg(a = "materialID")
    private int materialID;

    @awg(a = "inventoryID")
    private int inventoryID;

    @awg(a = "title")
    private String title;

    @awg(a = "picURL")
    private String picURL;

    @awg(a = "desc")
    private String desc;

    public int getMaterialID() {
        return materialID;
    }

    public int getInventoryID() {
        return inventoryID;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Same as getPicURL(720).
     */
    public String getPicURL() {
        return ddm.a(720, 70, picURL, 1);
    }

    /**
     * Only the width varies here; 70 and 1 are always passed unchanged. getOriPicUrl returns the
     * stored value without ddm.a.
     */
    public String getPicURL(int width) {
        return ddm.a(width, 70, picURL, 1);
    }

    public String getOriPicUrl() {
        return picURL;
    }

    public String getDesc() {
        return desc;
    }

    public void setMaterialID(int materialID) {
        this.materialID = materialID;
    }

    public void setInventoryID(int inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor below, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.materialID);
        dest.writeInt(this.inventoryID);
        dest.writeString(this.title);
        dest.writeString(this.picURL);
        dest.writeString(this.desc);
    }

    public TradeGameInfo$Material() {
    }

    protected TradeGameInfo$Material(Parcel in) {
        this.materialID = in.readInt();
        this.inventoryID = in.readInt();
        this.title = in.readString();
        this.picURL = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<TradeGameInfo$Material> CREATOR = new TradeGameInfoMaterialCreator();
}
