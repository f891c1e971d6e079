/*
 * Exercises an adapter that chooses a view binder by each item's class. It is given a mixed list
 * of a String header and invitation friends, with a binder registered per class, and the rows a
 * RecyclerView lays out are read back. The asserted view types follow registration order (String
 * 0, Friend 1). setData swaps the list, and an item whose class has no binder throws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.model.InvitationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list adapter shows each item with the binder registered for its class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRAsstApplication.class)
public class BaseRecyclerAdapter2Test {

    private static InvitationInfo.Friend friend(String name, int invited) {
        // Friends are built through the app's Gson, so their fields are filled just as from server
        // JSON; registerTime is given as a string of milliseconds.
        return JsonParser.getGson().fromJson("{\"inviteeUserName\":\"" + name + "\",\"invitedCount\":" + invited
                + ",\"registerTime\":\"1700000000000\"}", InvitationInfo.Friend.class);
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // An id of 0 means the row view itself is the TextView, as it is for header rows.
        TextView view = id == 0 ? (TextView) holder.itemView : (TextView) holder.itemView.findViewById(id);
        return view.getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachItemIsShownByTheBinderOfItsClass() {
        // The activity supplies the context and window the list is attached to and laid out in.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter2 adapter = new BaseRecyclerAdapter2(new ArrayList<>(Arrays.asList(
                "本周邀请", friend("阿飞", 3), friend("小鱼", 0))));
        adapter.registerBinder(String.class, new TextHeaderAdapter());
        adapter.registerBinder(InvitationInfo.Friend.class, new FriendListAdapter());
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the list lay out; findViewHolderForAdapterPosition returns null for
        // positions that have not been laid out.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals("本周邀请", text(list, 0, 0));
        assertEquals("阿飞", text(list, 1, R.id.friend_name));
        // The invited count is shown in parentheses, so invitedCount 3 renders as "(3)".
        assertEquals("(3)", text(list, 1, R.id.count_info));
        assertEquals("小鱼", text(list, 2, R.id.friend_name));

        // new data redraws the rows
        adapter.setData(new ArrayList<>(Arrays.asList(friend("老王", 5), "上周邀请")));
        // After setData the friend sits at position 0 and the header at position 1, so the rows
        // are rebound with their types swapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("老王", text(list, 0, R.id.friend_name));
        assertEquals("上周邀请", text(list, 1, 0));

        // an item whose class has no binder is refused
        List<Object> unknown = new ArrayList<>(Arrays.asList((Object) 42));
        // The list holds the Integer 42, and no binder was registered for Integer.
        adapter.setData(unknown);
        try {
            adapter.getItemViewType(0);
            fail();
        } catch (IllegalStateException e) {
            // The exception message names the class that has no binder.
            assertTrue(e.getMessage().contains("java.lang.Integer"));
        }
    }
}
