/*
 * Handles the category label list response for one pair of label ids. On code 0 it takes
 * data.gamelabelGameInfoLists, deserializes it into a list of GameInfo for the caller, and caches
 * the raw array string under the key CategoryModel reads before requesting. The next request can
 * therefore answer from cache first. Other codes are forwarded with their message, and malformed
 * JSON reports -20001 with the message. requestCallback is called without a null check.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LabelListCallback extends RequestCallback2 {
	final CategoryModel categoryModel;
	final RequestCallback2 requestCallback;
    final int firstLabelId;
    final int secondLabelId;
	
	LabelListCallback(CategoryModel categoryModel, Object owner, int firstLabelId, int secondLabelId,
			RequestCallback2 requestCallback) {
		super(owner);
		this.categoryModel = categoryModel;
        this.firstLabelId = firstLabelId;
        this.secondLabelId = secondLabelId;
        this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		String responseJson;

		try {
            Logger.debug(categoryModel.tag, "code = %d", new Object[]{Integer.valueOf(code)});
            if (code == 0) {
                responseJson = (String) args[0];

                List gameInfoList = (List) GsonFactory.getGson().fromJson(
                        new JSONObject(new JSONObject(responseJson).getString("data")).getString("gamelabelGameInfoLists"),
                        new GameInfoListToken(this).getType());
                // The JSON string is cached, not the list, because requestCateLabelList parses the
                // cached String with CateLabelToken.
                CacheUtil.put(categoryModel.helper.categoryModel.getCacheFileName("caCTypCate", String.valueOf(firstLabelId), String.valueOf(secondLabelId)), new JSONObject(new JSONObject(responseJson).getString("data")).getString("gamelabelGameInfoLists"));
                requestCallback.onResult(0, msg, gameInfoList);
                return;
            } else {
                requestCallback.onResult(code, msg);
                return ;
            }
        }
        catch (JSONException e) {
            Logger.error(categoryModel.tag, "e = ", e);
            requestCallback.onResult(-20001, msg);
        }
	}
}
