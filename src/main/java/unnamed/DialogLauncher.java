/*
 * Shows a two-step guide over the tab_act view when the action fires. A GuideHighlighter is
 * configured to dismiss on click, with no blur, no border and a full-line style. Two highlights,
 * each with its own positioner, are queued on the same view and then shown. Any exception while
 * building or showing the guide is printed instead of propagated.
 */
package unnamed;

import com.fenrelor.syb.R;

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
			// The callback receives a GuideChainStarter bound to the same controller.
			highlighter.callback = new GuideChainStarter(controller);
			// addHighlight returns the highlighter, so both steps are chained before show. They
			// use the same target view, differ in layout and offset calculator, and appear in the
			// order added.
			highlighter.addHighlight(R.id.tab_act, R.layout.guide_v190_3_1, new GuideSideOffset(controller),
					DialogButtonStyle.DEFAULT).
					addHighlight(R.id.tab_act, R.layout.guide_v190_3_2, new HeightOffsetCalculator(controller),
							DialogButtonStyle.DEFAULT).
					show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
