package unnamed;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Type token of a list of InformMsgInfo, holding the inform message fragment.
 */
public final class InformMsgListType extends TypeToken<ArrayList<InformMsgInfo>>
{
	/**
	 * 构造函数
	 * 
	 * @param fragment
	 *            消息列表 Fragment
	 */
	public InformMsgListType(final InformMsgListFragment fragment)
	{
		this.informFragment = fragment;
	}

	final InformMsgListFragment informFragment;
}
