/*
 * Gives Gson the FirstReqGameList type for FirstPageCallback's deserialization of the "data"
 * field.
 */
package unnamed;

import com.fenrelor.syb.model.FirstReqGameList;
import com.google.gson.reflect.TypeToken;

final class FirstPageListToken extends TypeToken<FirstReqGameList> {
	final FirstPageCallback callback;
	
	FirstPageListToken(FirstPageCallback firstPageCallback) {
		callback = firstPageCallback;
	}
}
