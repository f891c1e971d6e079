/*
 * Rebuilds TradeItem instances from a Parcel and sizes arrays of them, as the Parcelable framework
 * requires of a CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeItemCreator implements Parcelable.Creator<TradeItem> {
    TradeItemCreator() {
    }

    public final TradeItem createFromParcel(Parcel parcel) {
        return new TradeItem(parcel);
    }

    public final TradeItem[] newArray(int i) {
        return new TradeItem[i];
    }
}
