/*
 * Adds a child manager to its host's map and then calls its init, as a Runnable that
 * ManagerHost.addManager posts to the main thread when called from another thread.
 */
package unnamed;

final class AddManagerTask implements Runnable {
    final ManagerHost host;
    final String name;
    final ManagerContainer manager;

    AddManagerTask(ManagerHost host, String name, ManagerContainer manager) {
        this.host = host;
        this.name = name;
        this.manager = manager;
    }

    public final void run() {
        host.managers.put(name, manager);
        manager.init();
    }
}
