/*
 * Handles the search label list response. On code 0 it deserializes the "data" field into a
 * SearchLabelInfo and passes it to the wrapped callback with code 0. Other codes are forwarded
 * with their message, and malformed JSON reports -20001 with the message. requestCallback is
 * called without a null check, so a caller callback is required.
 */
package unnamed;

import com.fenrelor.syb.model.SearchLabelInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchLabelCallback2 extends RequestCallback2 {
	final CategoryModel categoryModel;
	final RequestCallback2 requestCallback;
	
	SearchLabelCallback2(CategoryModel categoryModel, Object owner, RequestCallback2 requestCallback2) {
		super(owner);
		this.categoryModel = categoryModel;
		requestCallback = requestCallback2;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		try {
            String data;
            Logger.debug(categoryModel.tag, "code = %d", new Object[]{Integer.valueOf(code)});
            if (code == 0) {
                data = (String) args[0];

                SearchLabelInfo searchLabelInfo = GsonFactory.getGson().fromJson(
                        new JSONObject(data).getString("data"), SearchLabelInfo.class);
                requestCallback.onResult(0, msg, searchLabelInfo);
                return;
            } else {
            	 requestCallback.onResult(code, msg);
            	 return ;
            }
        } catch (JSONException e) {
            Logger.error(categoryModel.tag, "e = ", e);
            requestCallback.onResult(-20001, msg);
        }
	}
}
