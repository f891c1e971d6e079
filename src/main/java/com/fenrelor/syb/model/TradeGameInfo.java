/*
 * Holds one game-account trade listing, parsed by Gson from JSON through the @SerializedName keys
 * and passed between Android components as a Parcel. Three view flags (isFirst, shouldShowMore,
 * containerTitle) have setters and travel in the parcel but have no serialized key. The JSON
 * fields are read-only from outside and their getters return stored values, except the image
 * getters, which go through ImageUrlUtil. The nested Material type holds the listing's picture
 * entries. writeToParcel and the Parcel constructor must read and write the same fields in the
 * same order.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import unnamed.ImageUrlUtil;

/**
 * 交易游戏信息，包括：待审核、出售中、已下架
 */
public class TradeGameInfo implements Parcelable {
    /**
     * Together with shouldShowMore and containerTitle, this flag has a setter and is written to
     * the parcel, so its value survives passing the object to another component.
     */
    private boolean isFirst;
    private boolean shouldShowMore;
    private String containerTitle;


    public boolean isShouldShowMore() {
        return shouldShowMore;
    }

    public void setShouldShowMore(boolean shouldShowMore) {
        this.shouldShowMore = shouldShowMore;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getContainerTitle() {
        return containerTitle;
    }

    public void setContainerTitle(String containerTitle) {
        this.containerTitle = containerTitle;
    }

    @SerializedName("gameName")
    private String gameName;
    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("inventoryID")
    private int inventoryID;
    @SerializedName("userID")
    private int userID;
    @SerializedName("phone")
    private String phone;
    @SerializedName("gameID")
    private int gameID;
    @SerializedName("bundleID")
    private String bundleID;
    @SerializedName("childUserID")
    private int childUserID;
    @SerializedName("childUserName")
    private String childUserName;
    @SerializedName("title")
    private String title;
    @SerializedName("serverName")
    private String serverName;
    @SerializedName("price")
    private int price;
    @SerializedName("time")
    private long time;
    @SerializedName("auditTime")
    private long auditTime;

    /**
     * 状态：1、审核中；2、审核通过；3、审核失败；4、出售中；5、已售出；6、已下架
     */
    @SerializedName("status")
    private int status;



    /**
     * Kept in the parcel, written last and read last, so it sits after shouldShowMore in both the
     * writer and the reader.
     */
    @SerializedName("spwd")
    private String secondaryPsw;

    @SerializedName("totalAmount")
    private int totalAmount;

    @SerializedName("childAccountCreateTime")
    private long childAccountCreateTime;

    @SerializedName("desc")
    private String desc;

    @SerializedName("auditDesc")
    private String auditDesc;

    /**
     * Filled from the JSON array under this key; each element is parsed into the nested Material
     * type.
     */
    @SerializedName("materiales")
    private List<Material> materiales;

    /**
     * Builds the URL from the stored value on each call; the raw iconUrl is never returned
     * directly.
     */
    public String getIconUrl() {
        return ImageUrlUtil.buildUrl(iconUrl);
    }

    public String getGameName() {
        return gameName;
    }

    public int getInventoryID() {
        return inventoryID;
    }

    public int getUserID() {
        return userID;
    }

    public String getPhone() {
        return phone;
    }

    public int getGameID() {
        return gameID;
    }

    public String getBundleID() {
        return bundleID;
    }

    public int getChildUserID() {
        return childUserID;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public String getTitle() {
        return title;
    }

    public String getServerName() {
        return serverName;
    }

    public int getPrice() {
        return price;
    }

    public long getTime() {
        return time;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusFriendly() {
        return getStatusFriendly(this.status);
    }

    /**
     * Maps the codes listed on the status field to display text. Any other value gives an empty
     * string, for example 0 or 7 gives "".
     */
    public String getStatusFriendly(int status) {
        if (status == 1)
            return "审核中";
        if (status == 2)
            return "审核通过";
        if (status == 3)
            return "审核失败";
        if (status == 4)
            return "出售中";
        if (status == 5)
            return "已售出";
        if (status == 6)
            return "已下架";
        return "";
    }

    /**
     * Sharing is hidden only for status 3 and status 6. Every other value, including 0 or an
     * unknown code, allows it.
     */
    public boolean canShowShare() {
        return status != 3 && status != 6;
    }

    public String getSecondaryPsw() {
        return secondaryPsw;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public long getChildAccountCreateTime() {
        return childAccountCreateTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public List<Material> getMateriales() {
        return materiales;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Adding, removing or reordering a field
        // here needs the same change in the Parcel constructor, or every later value is read into
        // the wrong field.
        dest.writeString(this.gameName);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.inventoryID);
        dest.writeInt(this.userID);
        dest.writeString(this.phone);
        dest.writeInt(this.gameID);
        dest.writeString(this.bundleID);
        dest.writeInt(this.childUserID);
        dest.writeString(this.childUserName);
        dest.writeString(this.title);
        dest.writeString(this.serverName);
        dest.writeInt(this.price);
        dest.writeLong(this.time);
        dest.writeLong(this.auditTime);
        dest.writeInt(this.status);
        dest.writeInt(this.totalAmount);
        dest.writeLong(this.childAccountCreateTime);
        dest.writeString(this.desc);
        dest.writeString(this.auditDesc);
        // Written as a typed list so the reader can rebuild it with Material.CREATOR. A null list
        // is read back as null, not as an empty list.
        dest.writeTypedList(this.materiales);
        // Booleans travel as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.containerTitle);
        dest.writeByte(this.shouldShowMore ? (byte) 1 : (byte) 0);
        dest.writeString(this.secondaryPsw);
    }

    /**
     * Needed by Gson and by callers that build an instance and then use the setters.
     */
    public TradeGameInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. It is protected because CREATOR
     * is the usual entry point.
     */
    protected TradeGameInfo(Parcel in) {
        this.gameName = in.readString();
        this.iconUrl = in.readString();
        this.inventoryID = in.readInt();
        this.userID = in.readInt();
        this.phone = in.readString();
        this.gameID = in.readInt();
        this.bundleID = in.readString();
        this.childUserID = in.readInt();
        this.childUserName = in.readString();
        this.title = in.readString();
        this.serverName = in.readString();
        this.price = in.readInt();
        this.time = in.readLong();
        this.auditTime = in.readLong();
        this.status = in.readInt();
        this.totalAmount = in.readInt();
        this.childAccountCreateTime = in.readLong();
        this.desc = in.readString();
        this.auditDesc = in.readString();
        this.materiales = in.createTypedArrayList(Material.CREATOR);
        // Any non-zero byte is read as true.
        this.isFirst = in.readByte() != 0;
        this.containerTitle = in.readString();
        this.shouldShowMore = in.readByte() != 0;
        this.secondaryPsw = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances and arrays from a Parcel, for example
     * when the object is passed in an Intent.
     */
    public static final Parcelable.Creator<TradeGameInfo> CREATOR = new Parcelable.Creator<TradeGameInfo>() {
        @Override
        public TradeGameInfo createFromParcel(Parcel source) {
            return new TradeGameInfo(source);
        }

        @Override
        public TradeGameInfo[] newArray(int size) {
            return new TradeGameInfo[size];
        }
    };

    /**
     * One picture entry of a listing. It has its own JSON keys and its own parcel format, and the
     * outer writeTypedList and createTypedArrayList calls use it.
     */
    public static class Material implements Parcelable {
        @SerializedName("materialID")
        private int materialID;
        @SerializedName("inventoryID")
        private int inventoryID;
        @SerializedName("title")
        private String title;
        @SerializedName("picURL")
        private String picURL; // 720 * 70
        @SerializedName("desc")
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

        public String getPicURL() {
            // Asks ImageUrlUtil for a 720 by 70 variant of the stored picture. The width, height
            // and last argument are passed as they stand.
            return ImageUrlUtil.buildUrl(720, 70, picURL, 1);
        }

        /**
         * Same as the no-argument form, but the caller's width replaces 720 while the height stays
         * 70. For example, 1080 gives a 1080 by 70 request.
         */
        public String getPicURL(int screenWidth) {
            return ImageUrlUtil.buildUrl(screenWidth, 70, picURL, 1);
        }
        /**
         * Returns the stored value untouched, without going through ImageUrlUtil.
         */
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Material Parcel constructor below.
            dest.writeInt(this.materialID);
            dest.writeInt(this.inventoryID);
            dest.writeString(this.title);
            dest.writeString(this.picURL);
            dest.writeString(this.desc);
        }

        public Material() {
        }

        protected Material(Parcel in) {
            this.materialID = in.readInt();
            this.inventoryID = in.readInt();
            this.title = in.readString();
            this.picURL = in.readString();
            this.desc = in.readString();
        }

        public static final Parcelable.Creator<Material> CREATOR = new Parcelable.Creator<Material>() {
            @Override
            public Material createFromParcel(Parcel source) {
                return new Material(source);
            }

            @Override
            public Material[] newArray(int size) {
                return new Material[size];
            }
        };
    }
}
