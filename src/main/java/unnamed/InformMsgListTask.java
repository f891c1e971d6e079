package unnamed;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Holds the inform message fragment for a task typed on a list of InformMsgInfo.
 */
public final class InformMsgListTask extends TypeToken<ArrayList<InformMsgInfo>>
{
	/**
	 * 构造函数
	 * 
	 * @param fragment
	 *            消息列表 Fragment
	 */
	public InformMsgListTask(final InformMsgListFragment fragment)
	{
		this.informFragment = fragment;
	}

	final InformMsgListFragment informFragment;
}
