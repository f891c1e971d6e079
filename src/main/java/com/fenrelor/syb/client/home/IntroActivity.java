/*
 * Shows a full-screen, title-less intro pager with one center-cropped ImageView per drawable in
 * pageImages, collected into the public pages list. The pager adapter and page-change listener are
 * both given this activity, and the listener also gets a value from densityScale for 15.0F.
 * Creating the screen sends the device IMEI through sendFstImeiRequest. The start button calls
 * toHome, which navigates home, stores 1 under firstTimeIntroduceVersionCode in CommonInfoPref and
 * finishes.
 */
package com.fenrelor.syb.client.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;

import unnamed.IntroPageChangeListener;
import unnamed.IntroPagerAdapter;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.DeviceInfoUtils;
import unnamed.ResourceUtil;
import unnamed.UiUtils;

public class IntroActivity extends BaseActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public ArrayList<View> pages = new ArrayList<View>();

    public Button startButton;

    public ImageView startImage;

    /**
     * One pager page is built per entry, so adding a drawable here adds a page.
     */
    private int[] pageImages = {R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void beforeOnCreate(Bundle savedInstanceState) {
        // Placed ahead of super.beforeOnCreate because requestWindowFeature must run before any
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.beforeOnCreate(savedInstanceState);
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.intro_pager);
        startImage = (ImageView) findViewById(R.id.intro_startImage);
        startButton = (Button) findViewById(R.id.intro_startButton);
        startButton.setOnClickListener(this);

        // The pages list is filled before the adapter is set, so the pager sees all three views at
        // its first layout.
        for (int i = 0; i < pageImages.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(pageImages[i]);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.add(iv);
        }

        viewPager.setAdapter(new IntroPagerAdapter(this));
        int ps = UiUtils.densityScale(this, 15.0F);
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this, ps));

        ManagerRegistry.findManager(GameDataService.class).sendFstImeiRequest(DeviceInfoUtils.getImei(getApplicationContext()));
    }

    /**
     * The activity is finished after navigating, so back from home does not return to the intro.
     * The preference write repeats on every call.
     */
    public final void toHome() {
        NavigationUtil.getInstance().toHome(this);
        ResourceUtil.getPreference("CommonInfoPref").put("firstTimeIntroduceVersionCode", 1);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the start button is handled; clicks from other views fall through and do nothing.
        switch (v.getId()) {
            case R.id.intro_startButton:
                toHome();
                break;
        }
    }
}
