/*
 * Holds one points-mall prize read by Gson, plus order data with setters: the consignee's name,
 * phone and address, and the card code. Getters derive the remaining-stock percentage and the
 * prize kind from raw fields, and setSurplusConsume lowers the local stock by one. The class is
 * Parcelable so a prize can pass between Android components. writeToParcel and the Parcel
 * constructor must list fields in the same order. NeedLogin and ExchangeResult are small holders
 * kept beside it.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import unnamed.ImageUrlUtil;
import unnamed.StringUtil;

/**
 * 积分币-->积分商城信息
 */
public class PrizeInfo implements Parcelable {
    /**
     * 奖品信息：必选
     */
    @SerializedName(value = "id")
    private int id;
    /**
     * 奖品的名称：必选
     */
    @SerializedName(value = "title")
    private String title;
    /**
     * 奖品返回游戏币数量：必选
     */
    @SerializedName(value = "amount")
    private long credits;
    /**
     * 兑换该奖品所需要游戏币数：必选
     */
    @SerializedName(value = "price")
    private long price;
    /**
     * 总共发行数量：必选
     */
    @SerializedName(value = "total")
    private int total;
    /**
     * 剩余的数量：必选
     */
    @SerializedName(value = "surplus")
    private int surplus;

    /**
     * The JSON key imageUrl is stored as cover. getCover returns it through ImageUrlUtil, and
     * getCoverOrigin returns it as received.
     */
    @SerializedName(value = "imageUrl")
    private String cover;
    /**
     * 奖品类型：实物（2）或者卡密（3）：必选
     */
    @SerializedName(value = "type")
    private int type;
    /**
     * 商品的描述：必选
     */
    @SerializedName(value = "descriptionUrl")
    private String descriptionUrl;

    /**
     * 兑换商品卡密时，所用的积分值
     */
    private long userPoints;

    /**
     * 卡密兑换码
     */
    private String redeemCode;

    /**
     * 收货人姓名：实物必选
     */
    @SerializedName(value = "consignee")
    private String name;
    /**
     * 收货人电话
     */
    @SerializedName(value = "phone")
    private String phoneNumber;
    /**
     * 收货地址
     */
    @SerializedName(value = "address")
    private String address;

    public int getTotal() {
        return total;
    }

    public int getId() {
        return id;
    }

    public long getCredits() {
        return credits;
    }

    public long getPrice() {
        return price;
    }

    /**
     * Rounds half up to a whole percent; for example, surplus 3 of total 8 gives 37.5 + 0.5, which
     * truncates to 38. A total of 0 returns 0, so it never divides by zero.
     */
    public int getLeftPercent() {
        int leftPercent = total == 0 ? 0 : (int) ((surplus * 100f / total) + 0.5f);
        return leftPercent;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    /**
     * Stops at zero: from 1 it goes to 0, and further calls leave it at 0.
     */
    public void setSurplusConsume() {
        if (surplus != 0)
            --this.surplus;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public long getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(long userPoints) {
        this.userPoints = userPoints;
    }

    public int getType() {
        return type;
    }

    /**
     * Type 2 is a physical prize and type 3 a card prize, as the field's own doc states. Any other
     * value makes both checks false.
     */
    public boolean isMaterialType() {
        return type == 2;
    }

    public boolean isCardType() {
        return type == 3;
    }

    public String getCover() {
        return ImageUrlUtil.formatImageUrl(cover);
    }

    public String getCoverOrigin() {
        return cover;
    }

    /**
     * Compares ids only, so copies with different stock or order data still match. A null argument
     * throws NullPointerException.
     */
    public boolean isSamePrize(PrizeInfo prize) {
        return (id == prize.id);
    }

    public String getTitle() {
        return title;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    /**
     * True only when StringUtil.isEmpty finds none of the consignee name, phone and address empty.
     */
    public boolean hasPrizeReceivingMsg() {
        return !StringUtil.isEmpty(name) && !StringUtil.isEmpty(phoneNumber) && !StringUtil.isEmpty(address);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.credits);
        dest.writeLong(this.price);
        dest.writeInt(this.surplus);
        dest.writeString(this.cover);
        dest.writeString(this.descriptionUrl);
        dest.writeInt(this.type);
        dest.writeString(this.redeemCode);
        dest.writeString(this.name);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.address);
    }

    public PrizeInfo() {
    }

    /**
     * Reads back in exactly the write order: id, title, credits, price, surplus, cover,
     * descriptionUrl, type, redeemCode, name, phoneNumber, address.
     */
    protected PrizeInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.credits = in.readLong();
        this.price = in.readLong();
        this.surplus = in.readInt();
        this.cover = in.readString();
        this.descriptionUrl = in.readString();
        this.type = in.readInt();
        this.redeemCode = in.readString();
        this.name = in.readString();
        this.phoneNumber = in.readString();
        this.address = in.readString();
    }

    /**
     * Android calls this to rebuild a single prize from a Parcel, or to make an array of the given
     * size.
     */
    public static final Creator<PrizeInfo> CREATOR = new Creator<PrizeInfo>() {
        public PrizeInfo createFromParcel(Parcel source) {
            return new PrizeInfo(source);
        }

        public PrizeInfo[] newArray(int size) {
            return new PrizeInfo[size];
        }
    };

    /**
     * Header row of the prize list: the user's name and credits, or a login prompt for a guest.
     */
    public static class NeedLogin {
        private String userName;
        private long userCredits;

        public NeedLogin(String userName, long userCredits) {
            this.userName = userName;
            this.userCredits = userCredits;
        }

        public String getUserName() {
            return userName;
        }

        public long getUserCredits() {
            return userCredits;
        }
    }

    /**
     * Answer of an exchange or of recording the consignee. For a card prize message is the card
     * code.
     */
    public static class ExchangeResult {
        /**
         * Has no annotation or setter, so it is filled only by reflection such as Gson's, from a
         * key named message.
         */
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
