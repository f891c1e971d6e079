package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.TradeGameInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;
import stubserver.TradeState;
import unnamed.H5GameService;
import unnamed.ImageDescModel;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.TradeItem;
import unnamed.TradeService;
import unnamed.UserService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Users of the trade tests, made and signed in through the app's own request code (UserService), and small
 * steps a user takes on screens (follow the screen the app started, tap a list row). Names and phones are unique
 * per run: the server keeps its state across the tests of one JVM.
 */
final class Traders {

    static final String PASSWORD = "secret123";
    static final String PAY_PASSWORD = "pay123456";
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Traders() {
    }

    static UserService users() {
        return ManagerRegistry.findManager(UserService.class);
    }

    static State state() {
        return TestRAsstApplication.server().state;
    }

    /** Runs one request of the app and waits for its result code. */
    static int call(Request request) {
        return (Integer) answer(request)[0];
    }

    /** Runs one request of the app and waits for its answer: {code, message, values...}. */
    static Object[] answer(Request request) {
        final Object[][] result = {null};
        request.send(new RequestCallback2(null) {
            @Override
            public void onResult(int state, String msg, Object... params) {
                Object[] out = new Object[2 + params.length];
                out[0] = state;
                out[1] = msg;
                System.arraycopy(params, 0, out, 2, params.length);
                result[0] = out;
            }
        });
        Await.until(() -> result[0] != null);
        return result[0];
    }

    interface Request {
        void send(RequestCallback2 callback);
    }

    static void signOut() {
        if (!users().isGuest()) {
            assertEquals(0, call(cb -> users().logout(cb)));
        }
    }

    /** Signs out whoever is in, registers a new user by name and stays signed in; returns the server's account. */
    static State.Account signedIn() {
        signOut();
        String name = "trade" + NEXT.incrementAndGet();
        assertEquals(0, call(cb -> users().register(1, name, PASSWORD, "", cb)));
        return state().byName(name);
    }

    /** A signed-in user with a bound phone and a pay password. */
    static State.Account verifiedUser() {
        State.Account account = signedIn();
        String phone = String.format("137%08d", NEXT.incrementAndGet());
        assertEquals(0, call(cb -> users().requestVerifyCode(phone, "bindingPhone", 0, cb)));
        assertEquals(0, call(cb -> users().bindPhone(phone, state().codes.get(phone), cb)));
        assertEquals(0, call(cb -> users().setPaymentPassword(PAY_PASSWORD, cb)));
        return account;
    }

    /** The H5 game the sellers play: its first login gives them a child account to sell. */
    static final String H5_GAME = "h5.example.pixeladventure";

    /** The user opens the H5 game (its login through the app), which makes their first child account there. */
    static TradeState.Child playH5Game(State.Account user) {
        assertEquals(0, call(cb -> ManagerRegistry.findManager(H5GameService.class).login(1010, H5_GAME, cb)));
        synchronized (state()) {
            return state().trades.childrenOf(user.userId, 1010).get(0);
        }
    }

    /**
     * A listing of the seller's child account on the market: committed through the app's trade request with
     * pictures already on the image host, then passed by the market's review (the server's side).
     */
    static TradeGameInfo onMarket(State.Account seller, String title, int price) {
        TradeState.Child child = playH5Game(seller);
        List<ImageDescModel> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pictures.add(new ImageDescModel("https://qncdn.gamestore.example//shot" + i + ".png"));
        }
        TradeItem item = new TradeItem(title, child.childUserID, "一区", price, "满级账号", pictures, pictures);
        item.setSecondaryPsw("sp" + child.childUserID);
        Object[] answer = answer(cb -> ManagerRegistry.findManager(TradeService.class)
                .commitInventory(RuntimeEnvironment.getApplication(), item, cb));
        assertEquals(0, answer[0]);
        TradeGameInfo listing = (TradeGameInfo) answer[2];
        assertTrue(state().trades.audit(listing.getInventoryID(), true, ""));
        return listing;
    }

    /** The signed-in user buys the listing with the wallet, through the app's order and pay requests. */
    static void buyWithWallet(TradeGameInfo listing) {
        Object[] order = answer(cb -> ManagerRegistry.findManager(TradeService.class).requestOrder(
                RuntimeEnvironment.getApplication(), listing.getPrice(), String.valueOf(listing.getInventoryID()), cb));
        assertEquals(0, order[0]);
        assertEquals(0, call(cb -> ManagerRegistry.findManager(TradeService.class).requestPay(
                RuntimeEnvironment.getApplication(), (OrderInfo) order[2], 2, cb)));
    }

    /** The screens the test opened, closed again after it (their handlers leave the app's event centre). */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Opens the activity for the intent, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Closes every screen the test opened, the last first. */
    static void closeScreens() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
        idle();
    }

    /** Builds the activity the app asked for last, as the system would. */
    static <T extends Activity> T follow(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** The NormalActivity the app started last for the screen (fragment) class, built as the system would. */
    static NormalActivity followScreen(Class<? extends Fragment> screen) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getStringExtra("extra_fragment_class"))) {
                found = next;
            }
        }
        assertNotNull(screen.getSimpleName() + " not opened", found);
        return open(NormalActivity.class, found);
    }

    /** The last start of the service the app asked for (other services it started are passed over). */
    static Intent startedService(Class<?> service) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull(service.getSimpleName() + " not started", found);
        return found;
    }

    /** The content fragment of an activity (a NormalActivity's screen). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T content(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** Lets the main looper run (layout, posted work). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view bound to adapter position, laid out by the list. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }
}
