/*
 * Declares category requests: home page, games for a label pair, and games by label name.
 */
package unnamed;

public interface CategoryApi extends BaseService {

    public void requestCateHome();

    public void requestCateLabelList(int firstLabelId, int secondLabelId, RequestCallback2 requestCallback);

    public void requestCateMoreByLabel(String label);
}
