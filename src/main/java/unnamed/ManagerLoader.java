/*
 * Strategy for filling a container with managers; AppManagerLoader and BizManagerLoader implement
 * it.
 */
package unnamed;

public interface ManagerLoader {
    void loadManagers(ManagerContainer container);
}
