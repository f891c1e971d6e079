/*
 * Contract for checking for hot-fix patches, storing the applied patch id and reporting merge
 * results.
 */
package unnamed;

public abstract interface HotFixService extends BaseService {

    public abstract void checkUpgrade();

    public abstract int getPatchId();

    public abstract void setPatchId(int patchId);

    public abstract void onMergePatchResult(boolean result);
}
