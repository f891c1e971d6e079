package unnamed;

final class BigImageTapListener implements TapCallback {
    final BigImagePagerAdapter adapter;

    BigImageTapListener(BigImagePagerAdapter bigImagePagerAdapter) {
        this.adapter = bigImagePagerAdapter;
    }

    @Override
    public final void onTap() {
        this.adapter.dialog.dismiss();
    }
}
