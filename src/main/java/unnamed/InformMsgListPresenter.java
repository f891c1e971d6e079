/*
 * Subclasses Gson's TypeToken for ArrayList<InformMsgInfo>, so an instance carries that generic
 * list type at runtime; the fragment reference is only stored.
 */
package unnamed;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 描述: 通知消息列表的数据类型
 */
public final class InformMsgListPresenter extends TypeToken<ArrayList<InformMsgInfo>> {

    final InformMsgListFragment fragment;

    public InformMsgListPresenter(InformMsgListFragment fragment) {
        this.fragment = fragment;
    }
}
