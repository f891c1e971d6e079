package unnamed;

/**
 * Posted by HomeDataBuilder through UiUtils.runOnMainThread. Reports success as onResult(0, "",
 * "") with no payload; the built feed is in the builder's list.
 */
final class HomeDataBuilderCallbackTask implements Runnable {
    final HomeDataBuilder builder;

    HomeDataBuilderCallbackTask(HomeDataBuilder homeDataBuilder) {
        super();

        builder = homeDataBuilder;
    }

    @Override
    public final void run() {
        builder.callback.onResult(0, "", "");
    }
}
