package unnamed;

import com.fenrelor.syb.model.BookingGameInfo;

import java.util.List;

final class BookingGameListType
        extends bao<List<BookingGameInfo>> {

    final UserAuthManager accountManager;


    BookingGameListType(UserAuthManager paramAccountManager) {
        this.accountManager = paramAccountManager;
    }
}
