package unnamed;

import com.fenrelor.syb.model.FirstReqGameList;

/**
 * Its getType() gives FirstReqGameList as the target for the home page data.
 */
final class FirstPageListToken extends bao<FirstReqGameList> {
	final FirstPageCallback callback;
	
	FirstPageListToken(FirstPageCallback firstPageCallback) {
		callback = firstPageCallback;
	}
}
