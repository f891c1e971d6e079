/*
 * Full-screen, focusable popup that walks through two image pages in a ViewPager. A title and two
 * step labels swap their colours and backgrounds to mark the current page. The constructor
 * inflates the layout, builds the page images, sets page one's header, then wires the adapter, the
 * page listener and the click handlers, so the page list must exist before the adapter is set. A
 * checkbox row flips a preference held in ConfigPrefs, and two controls close the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.util.ArrayList;
import java.util.List;

public final class GuidePopupWindow extends PopupWindow {
    /**
     * Page images, one per entry in colors; filled by initPageViews before the adapter is
     * attached.
     */
    List<ImageView> pageViews;

    /**
     * Drawable resource ids for the page images, not colour values.
     */
    private int[] colors;

    private LayoutInflater inflater;

    private ViewPager viewPager;

    TextView titleText;

    Context context;

    View contentView;

    public GuidePopupWindow(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.download_tips_pupopwindow, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty ColorDrawable gives the window a background that draws nothing.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // Must run before setAdapter below, because getCount and instantiateItem read pageViews.
        initPageViews();

        ((TextView) contentView.findViewById(R.id.text_stepOne)).setTextColor(Color.parseColor("#000000"));
        ((TextView) contentView.findViewById(R.id.text_stepTwo)).setTextColor(Color.parseColor("#ffffff"));

        // Sets the header to its page-one look, matching case 0 of the page listener, because that
        // listener is attached after setCurrentItem(0) and so is not called for the first page.
        contentView.findViewById(R.id.text_stepOne).setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.guide_step_active));
        contentView.findViewById(R.id.text_stepTwo).setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.guide_step_inactive));

        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager_huawei_tip);

        titleText = (TextView) contentView.findViewById(R.id.text_huawei_tip);
        titleText.setText("1.若安装前出现提示框,按以下方式解决");

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // With getCount equal to the list size, the modulo leaves positions 0 and 1
                // unchanged.
                position %= pageViews.size();
                // Each page is a single ImageView that is added here and removed in destroyItem,
                // so a page must be destroyed before it can be instantiated again.
                ImageView iv = pageViews.get(position);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }
        });

        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 swap the title and which step label is black on the active
                // background; any other position leaves the header as it was.
                switch (position) {
                    case 0:
                        titleText.setText("1.若安装前出现提示框,按以下方式解决");
                        ((TextView) contentView.findViewById(R.id.text_stepOne)).setTextColor(Color.parseColor("#000000"));
                        ((TextView) contentView.findViewById(R.id.text_stepTwo)).setTextColor(Color.parseColor("#ffffff"));

                        contentView.findViewById(R.id.text_stepOne).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.guide_step_active));
                        contentView.findViewById(R.id.text_stepTwo).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.guide_step_inactive));
                        break;
                    case 1:
                        titleText.setText("2.若您已评估好安装风险,按以下方式解决");
                        ((TextView) contentView.findViewById(R.id.text_stepOne)).setTextColor(Color.parseColor("#ffffff"));
                        ((TextView) contentView.findViewById(R.id.text_stepTwo)).setTextColor(Color.parseColor("#000000"));

                        contentView.findViewById(R.id.text_stepOne).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.guide_step_inactive));
                        contentView.findViewById(R.id.text_stepTwo).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.guide_step_active));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        contentView.findViewById(R.id.iv_huawei_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.layout_huawei_no_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored preference and sets the checkbox image to match its new value.
                if (ConfigPrefs.isHuaweiNoHintEnabled()) {
                    ConfigPrefs.setHuaweiNoHintEnabled(false);
                    ((ImageView) contentView.findViewById(R.id.image_huawei_checkbox)).setImageResource(R.drawable.huawei_checkbox_off);
                } else {
                    ConfigPrefs.setHuaweiNoHintEnabled(true);
                    ((ImageView) contentView.findViewById(R.id.image_huawei_checkbox)).setImageResource(R.drawable.huawei_checkbox_on);
                }
            }
        });

        // This button and the close icon both just dismiss the popup.
        contentView.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initPageViews() {
        colors = new int[]{R.drawable.huawei_tip_page_1,
                R.drawable.huawei_tip_page_2};

        pageViews = new ArrayList<>();
        // One ImageView per drawable, each shown as its background; the two entries give two
        // pages.
        for (int i = 0; i < colors.length; i++) {
            ImageView iv = new ImageView(context);
            iv.setBackgroundResource(colors[i]);
            pageViews.add(iv);
        }
    }
}
