/*
 * Holds a trade listing's fields, which Gson maps to JSON keys through annotations and which are
 * written to a Parcel for passing between components. Every constructor except the Parcel one
 * assigns a fresh random UUID as id, and the Parcel constructor restores the id that was written.
 * There are two image lists: the cache list under the JSON key materiales, and an unannotated list
 * that copyDataFromTradeGameInfo fills.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenrelor.syb.model.TradeGameInfo;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class TradeItem implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR, whose delegate calls the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TradeItem> CREATOR = new TradeItemCreator();
    @SerializedName("childUserID")
    private int childUserId;
    private String desc;
    @SerializedName("inventoryID")
    private int inventoryId;
    /**
     * Only this list carries the JSON key materiales; the other image list maps under its own
     * field name.
     */
    @SerializedName("materiales")
    private List<ImageDescModel> mImageDescModelsCache;
    private List<ImageDescModel> mImageDescModels;
    private String serverName;
    private String id;
    private int price;
    /**
     * The JSON key for this field is spwd, not the field name.
     */
    @SerializedName("spwd")
    private String secondaryPsw;
    private String title;

    public TradeItem(String newTitle, int newChildUserId, String newServerName, int newPrice, String newDesc, List<ImageDescModel> imageDescModelsCache, List<ImageDescModel> imageDescModels) {
        // Each new instance gets its own random id, so two items built from the same data still
        // differ.
        this.id = UUID.randomUUID().toString();
        this.title = newTitle;
        this.childUserId = newChildUserId;
        this.serverName = newServerName;
        this.price = newPrice;
        this.desc = newDesc;
        this.mImageDescModelsCache = imageDescModelsCache;
        this.mImageDescModels = imageDescModels;
    }

    public TradeItem() {
        this.id = UUID.randomUUID().toString();
    }

    public final int getInventoryId() {
        return this.inventoryId;
    }

    public final void setInventoryId(int newInventoryId) {
        this.inventoryId = newInventoryId;
    }

    public final String getId() {
        return this.id;
    }

    public final List<ImageDescModel> getImageDescModels() {
        return this.mImageDescModels;
    }

    public final void setImageDescModels(List<ImageDescModel> imageDescModels) {
        this.mImageDescModels = imageDescModels;
    }

    public final String getSecondaryPsw() {
        return this.secondaryPsw;
    }

    public final void setSecondaryPsw(String newSecondaryPsw) {
        this.secondaryPsw = newSecondaryPsw;
    }

    public final List<ImageDescModel> getImageDescModelsCache() {
        return this.mImageDescModelsCache;
    }

    public final void setImageDescModelsCache(List<ImageDescModel> imageDescModelsCache) {
        this.mImageDescModelsCache = imageDescModelsCache;
    }

    public final void setId(String newId) {
        this.id = newId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String newTitle) {
        this.title = newTitle;
    }

    public final int getChildUserId() {
        return this.childUserId;
    }

    public final void setChildUserId(int newChildUserId) {
        this.childUserId = newChildUserId;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final void setServerName(String newServerName) {
        this.serverName = newServerName;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int newPrice) {
        this.price = newPrice;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String newDesc) {
        this.desc = newDesc;
    }

    /**
     * Copies every scalar field except id from the loaded listing. The image list is replaced only
     * when the listing has materials, so a null materials list keeps the current one. The cache
     * list is never touched here.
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
                // Each material contributes only its picture URL.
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
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads in TradeItem(Parcel) field by field, because a
        // Parcel is read back by position; for example, inventoryId is the first int written and
        // also the first one read.
        parcel.writeInt(this.inventoryId);
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.childUserId);
        parcel.writeString(this.serverName);
        parcel.writeInt(this.price);
        parcel.writeString(this.desc);
        parcel.writeString(this.secondaryPsw);
        // writeTypedList records a null list as null, and createTypedArrayList then returns null,
        // so null image lists survive the round trip.
        parcel.writeTypedList(this.mImageDescModelsCache);
        parcel.writeTypedList(this.mImageDescModels);
    }

    /**
     * Restores the parcelled id instead of drawing a new UUID.
     */
    protected TradeItem(Parcel parcel) {
        this.inventoryId = parcel.readInt();
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.childUserId = parcel.readInt();
        this.serverName = parcel.readString();
        this.price = parcel.readInt();
        this.desc = parcel.readString();
        this.secondaryPsw = parcel.readString();
        // Both lists come back as new ArrayLists, rebuilt element by element through
        // ImageDescModel.CREATOR.
        this.mImageDescModelsCache = parcel.createTypedArrayList(ImageDescModel.CREATOR);
        this.mImageDescModels = parcel.createTypedArrayList(ImageDescModel.CREATOR);
    }
}
