package unnamed;

final class DialogLauncher implements ActionCallback {
	final GuideController owner;

	DialogLauncher(GuideController controller) {
		owner = controller;
	}

	@Override
	public final void onAction() {
		GuideController controller = owner;
		try {
			GuideHighlighter highlighter = new GuideHighlighter(controller.activity);
			highlighter.clickToDismiss = true;
			highlighter.blurEnabled = false;
			highlighter.borderEnabled = false;
			highlighter.lineStyle = LineStyle.FULL_LINE;
			highlighter.callback = new GuideChainStarter(controller);
			highlighter.addHighlight(2131624258, 2130903206, new GuideSideOffset(controller),
					DialogButtonStyle.DEFAULT).
					addHighlight(2131624258, 2130903207, new HeightOffsetCalculator(controller),
							DialogButtonStyle.DEFAULT).
					show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
