/*
 * Rebuilds TradeGameInfo objects from a Parcel by handing the whole parcel to the TradeGameInfo
 * constructor, and allocates arrays of the requested size.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeGameInfoCreator implements Parcelable.Creator<TradeGameInfo> {
    @Override
    public final TradeGameInfo createFromParcel(Parcel source) {
        return new TradeGameInfo(source);
    }

    @Override
    public final TradeGameInfo[] newArray(int size) {
        return new TradeGameInfo[size];
    }
}
