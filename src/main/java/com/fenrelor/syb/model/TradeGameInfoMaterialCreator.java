/*
 * Supplies Parcelable creation for the nested TradeGameInfo.Material type: each object is rebuilt
 * by passing the parcel to its constructor, and arrays come back with the requested size.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeGameInfoMaterialCreator implements Parcelable.Creator<TradeGameInfo.Material> {
    @Override
    public final TradeGameInfo.Material createFromParcel(Parcel source) {
        return new TradeGameInfo.Material(source);
    }

    @Override
    public final TradeGameInfo.Material[] newArray(int size) {
        return new TradeGameInfo.Material[size];
    }
}
