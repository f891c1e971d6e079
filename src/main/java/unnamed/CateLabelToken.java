/*
 * Gives Gson the List of GameInfo type used to read a cached category label list.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class CateLabelToken extends TypeToken<List<GameInfo>> {
	final CategoryRef helper;
	
	CateLabelToken(CategoryRef categoryRef) {
		helper = categoryRef;
	}
}
