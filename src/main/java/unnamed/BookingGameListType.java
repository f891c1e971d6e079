/*
 * Gson type token that captures List<BookingGameInfo> despite erasure, so JSON arrays deserialize
 * into typed lists; it also holds a UserAuthManager.
 */
package unnamed;

import com.fenrelor.syb.model.BookingGameInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class BookingGameListType
        extends TypeToken<List<BookingGameInfo>> {

    final UserAuthManager accountManager;


    BookingGameListType(UserAuthManager authManager) {
        this.accountManager = authManager;
    }
}
