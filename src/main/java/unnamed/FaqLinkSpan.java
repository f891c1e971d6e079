/*
 * Clickable text span that opens the FAQ page in the app's web view and draws itself underlined in
 * the brand colour.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

final class FaqLinkSpan extends ClickableSpan {
  FaqLinkSpan(H5gManager manager, FragmentActivity activity) {
    this.manager = manager;
    this.activity = activity;
  }

  final H5gManager manager;
  final FragmentActivity activity;

  @Override
  public final void onClick(View widget) {
    // The debug-service flag from ConfigService selects the test FAQ host; otherwise the
    // production page opens.
    String faqUrl = ManagerRegistry.findManager(ConfigService.class).isDebugService() ?
        "https://faq-test.example/tt/kuaijie_faq/index.html"
        :"https://faq.example/tt/kuaijie_faq/index.html";
    NavigationUtil.getInstance().toWebView(activity, faqUrl);
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    // Replaces the default link colour; the underline is kept.
    int color = ResourceUtil.getColor(R.color.brand_main);
    ds.setColor(color);
    ds.setUnderlineText(true);
  }
}
