package stubserver;

/** Installs every route the app calls, area by area. */
final class Routes {

    private Routes() {
    }

    static void install(StubServer server) {
    }
}
