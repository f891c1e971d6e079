package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenrelor.syb.model.TradeGameInfo;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Parcelable trade listing. The field order in writeToParcel and in the Parcel constructor must
 * stay identical.
 */
public final class TradeItem implements Parcelable {
    public static final Parcelable.Creator<TradeItem> CREATOR = new TradeItemCreator();
    @SerializedName("childUserID")
    private int childUserId;
    private String desc;
    @SerializedName("inventoryID")
    private int inventoryId;
    @SerializedName("materiales")
    private List<ImageDescModel> mImageDescModelsCache;
    private List<ImageDescModel> mImageDescModels;
    private String serverName;
    private String id;
    private int price;
    @SerializedName("spwd")
    private String secondaryPsw;
    private String title;

    /**
     * Leaves inventoryId at 0 and secondaryPsw null.
     */
    public TradeItem(String str, int i, String str2, int i2, String str3, List<ImageDescModel> list, List<ImageDescModel> list2) {
        // Every new instance gets a fresh random id; setId or a parcel read replaces it.
        this.id = UUID.randomUUID().toString();
        this.title = str;
        this.childUserId = i;
        this.serverName = str2;
        this.price = i2;
        this.desc = str3;
        this.mImageDescModelsCache = list;
        this.mImageDescModels = list2;
    }

    public TradeItem() {
        this.id = UUID.randomUUID().toString();
    }

    public final int getInventoryId() {
        return this.inventoryId;
    }

    public final void setInventoryId(int i) {
        this.inventoryId = i;
    }

    public final String getId() {
        return this.id;
    }

    public final List<ImageDescModel> getImageDescModels() {
        return this.mImageDescModels;
    }

    public final void setImageDescModels(List<ImageDescModel> list) {
        this.mImageDescModels = list;
    }

    public final String getSecondaryPsw() {
        return this.secondaryPsw;
    }

    public final void setSecondaryPsw(String str) {
        this.secondaryPsw = str;
    }

    public final List<ImageDescModel> getImageDescModelsCache() {
        return this.mImageDescModelsCache;
    }

    public final void setImageDescModelsCache(List<ImageDescModel> list) {
        this.mImageDescModelsCache = list;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final int getChildUserId() {
        return this.childUserId;
    }

    public final void setChildUserId(int i) {
        this.childUserId = i;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final void setServerName(String str) {
        this.serverName = str;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int i) {
        this.price = i;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String str) {
        this.desc = str;
    }

    /**
     * Overwrites the scalar fields from the server model. Images go only to mImageDescModels, one
     * per material picture URL. Null materials keep the previous list, and the cache list is never
     * touched.
     */
    public final void copyDataFromTradeGameInfo(TradeGameInfo tradeGameInfo) {
        setInventoryId(tradeGameInfo.getInventoryID());
        setTitle(tradeGameInfo.getTitle());
        setDesc(tradeGameInfo.getDesc());
        setServerName(tradeGameInfo.getServerName());
        setChildUserId(tradeGameInfo.getChildUserID());
        setPrice(tradeGameInfo.getPrice());
        setSecondaryPsw(tradeGameInfo.getSecondaryPsw());
        List<TradeGameInfo.Material> materiales = tradeGameInfo.getMateriales();
        if (materiales != null) {
            ArrayList arrayList = new ArrayList();
            for (TradeGameInfo.Material material : materiales) {
                arrayList.add(new ImageDescModel(material.getPicURL()));
            }
            setImageDescModels(arrayList);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.inventoryId);
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.childUserId);
        parcel.writeString(this.serverName);
        parcel.writeInt(this.price);
        parcel.writeString(this.desc);
        parcel.writeString(this.secondaryPsw);
        // Null lists survive the round trip: writeTypedList marks them and createTypedArrayList
        // reads them back as null.
        parcel.writeTypedList(this.mImageDescModelsCache);
        parcel.writeTypedList(this.mImageDescModels);
    }

    protected TradeItem(Parcel parcel) {
        // Reads in exactly the write order. A new field must go in the same position in both
        // methods.
        this.inventoryId = parcel.readInt();
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.childUserId = parcel.readInt();
        this.serverName = parcel.readString();
        this.price = parcel.readInt();
        this.desc = parcel.readString();
        this.secondaryPsw = parcel.readString();
        this.mImageDescModelsCache = parcel.createTypedArrayList(ImageDescModel.CREATOR);
        this.mImageDescModels = parcel.createTypedArrayList(ImageDescModel.CREATOR);
    }
}
