/*
 * Bridges banner events to an announcement: showing the banner records the announcement's display
 * with H5GameService, and hiding it moves the callback on to the next step.
 */
package unnamed;

final class AnnouncementBannerCallback implements BannerCallback {
    AnnouncementBannerCallback(AnnouncementBannerItem item, AnnouncementCallback callback) {
        owner = item;
        this.callback = callback;
    }

    @Override
    public void onShown() {
        // show的回调记录展示次数
        ManagerRegistry.findManager(H5GameService.class).recordAnnounceShowed(owner.info);
    }

    @Override
    public void onHidden() {
        callback.next();
    }

    final AnnouncementCallback callback;
    final AnnouncementBannerItem owner;
}
