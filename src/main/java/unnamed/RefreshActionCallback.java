/*
 * Runs the owner controller's showMainGuide when the guide action fires.
 */
package unnamed;

final class RefreshActionCallback implements ActionCallback {
	final GuideController owner;

	RefreshActionCallback(GuideController controller) {
		owner = controller;
	}

	@Override
	public final void onAction() {
		owner.showMainGuide();
	}
}
