/*
 * Issues the category-screen requests. The home and games-by-label-name requests are handed to
 * RequestManager2 with a request id and result type. The label-list and search-label requests go
 * through JsonRequest with a callback that parses the raw JSON itself. The label-list request
 * first answers from cache, then always refreshes from the network, so the caller's callback can
 * fire twice.
 */
package unnamed;

import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.GameInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CategoryModel extends ManagerHost implements CategoryApi {
    public CategoryRef helper = new CategoryRef(this, (byte) 0);

    @Override
    public void onMemoryLow() {
    }

    @Override
    public void requestCateHome() {
        BaseUrlRequest baseRequestParam = new BaseUrlRequest(101, "/gamesort/home", CateInfo.class, null);
        RequestManager2.getInstance().execute(baseRequestParam);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestCateLabelList(final int firstLabelId, final int secondLabelId, final RequestCallback2 requestCallback) {
    	// The key is built from both label ids; for example ids 3 and 7 give a key from
    	// "caCTypCate", "3" and "7". LabelListCallback writes the same key after a successful
    	// fetch.
    	String cacheKey = helper.categoryModel.getCacheFileName("caCTypCate", String.valueOf(firstLabelId), String.valueOf(secondLabelId));
        List<GameInfo> list = (List<GameInfo>) GsonFactory.getGson().fromJson(CacheUtil.get(cacheKey, String.class), new CateLabelToken(helper).getType());
        if(list != null) {
            // A cache hit reports at once with code 0 but does not return, so the network request
            // below still runs and reports again.
            requestCallback.onResult(0, "", list);
        }
        Map<String, String> param = new HashMap<>();
        param.put("gamesortId", String.valueOf(firstLabelId));
        param.put("gamelabelId", String.valueOf(secondLabelId));
        // requestCallback must not be null, because its owner is read here and LabelListCallback
        // calls it without a check.
        RequestCallback2 callback = new LabelListCallback(this, requestCallback.getOwner(), firstLabelId, secondLabelId, requestCallback);
		JsonRequest("/gamesort/list", 0, param, callback);
    }

    public void requestSearchLabelList(RequestCallback2 requestCallback) {
        SearchLabelCallback2 callback = new SearchLabelCallback2(this, requestCallback.getOwner(), requestCallback);
        JsonRequest("/gamesort/getsearchlist", 0, null, callback);
    }

    @Override
    public void requestCateMoreByLabel(String label) {
        Map<String, String> param = new HashMap<>();
        param.put("labelName", label);
        
        BaseUrlRequest sdkRequestParams = new BaseUrlRequest(
                102, "/gamesort/getgamebylabelname", new CateMoreToken(this).getType(),
                param);

        // LabelListParser reduces the response to its gamelabelGameInfoLists array string before
        // the CateMoreToken type is applied.
        RequestManager2.getInstance().execute(sdkRequestParams, new LabelListParser(this));
    }

}
