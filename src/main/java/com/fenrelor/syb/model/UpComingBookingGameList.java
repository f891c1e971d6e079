/*
 * Wraps a list of BookingGameInfo; the list reference is stored and returned as given, without
 * copying, and is null until set.
 */
package com.fenrelor.syb.model;

import java.util.List;

public class UpComingBookingGameList {
    private List<BookingGameInfo> bookingGameList;

    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }

    public void setBookingGameList(List<BookingGameInfo> bookingGameList) {
        this.bookingGameList = bookingGameList;
    }
}
