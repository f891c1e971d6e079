/*
 * Gives Gson the List of GameInfo type for the games-by-label-name request in CategoryModel.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class CateMoreToken extends TypeToken<List<GameInfo>> {
	final CategoryModel categoryModel;
	
	CateMoreToken(CategoryModel categoryModel) {
		this.categoryModel = categoryModel;
	}
}
