package unnamed;

import com.fenrelor.syb.model.BookingGameInfo;

import java.util.List;

final class BookingGameListType
        extends bao<List<BookingGameInfo>> {

    final AccountManager accountManager;


    BookingGameListType(AccountManager paramAccountManager) {
        this.accountManager = paramAccountManager;
    }
}
