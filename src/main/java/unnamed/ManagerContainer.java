/*
 * Contract for a node in the manager tree: a node takes children keyed by a service class and has
 * init and uninit steps.
 */
package unnamed;

public interface ManagerContainer {
    boolean addManager(Class<? extends BaseService> managerClass, ManagerContainer manager);

    void init();

    void uninit();
}
