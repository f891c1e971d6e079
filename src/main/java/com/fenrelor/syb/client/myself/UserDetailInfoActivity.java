/*
 * Personal-settings screen that shows the logged-in user's avatar, name, phone, nickname,
 * birthday, address and real-name status, and sends each row tap to an edit flow. On create it
 * wires the row clicks, binds the views, loads province/city/district data into the shared
 * CityPicker singleton, seeds the birthday dialog with today, and fills the views from the cached
 * AuthInfo. Every resume then asks UserService to refresh the profile, or closes the screen for a
 * guest. Address edits go through the singleton picker, whose config is rebuilt from the displayed
 * address before each popup. Nickname and avatar edits come back through onActivityResult and are
 * sent on with callbacks that hold this activity, and onDestroy clears the singleton's config and
 * listener.
 */
package com.fenrelor.syb.client.myself;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.JsonParser;
import unnamed.CityModel;
import unnamed.DistrictModel;
import unnamed.ProvinceModel;
import unnamed.CityPickerConfig;
import unnamed.CityPickerConfigBuilder;
import unnamed.CityDataHolder;
import unnamed.CityListType;
import unnamed.CityPicker;
import unnamed.CityPickerDismissListener;
import unnamed.CityPickerCancelListener;
import unnamed.CityPickerConfirmListener;
import unnamed.CityPickerUtils;
import unnamed.ShowMode;
import unnamed.PhotoOptions;
import unnamed.PhotoPicker;
import unnamed.PickedPhoto;
import unnamed.TextToolbarMenu;
import unnamed.AddressSelectCallback;
import unnamed.LogoutClickListener;
import unnamed.UserInfoLoadCallback;
import unnamed.BirthdayDateSetListener;
import unnamed.UserInfoDismissListener;
import unnamed.AvatarUploadCallback;
import unnamed.NickNameEditCallback;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.Logger;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.UiUtils;
import unnamed.ScreenAdapter;
import unnamed.LoadingDialog;
import unnamed.SkinResolver;
import unnamed.StatusBarHelper;

/**
 * Each clickable row in the layout is handled by onClick, except the logout button, which has its
 * own listener. The view and birth-date fields are public, so objects outside this class can reach
 * them.
 */
public class UserDetailInfoActivity extends TextTitleBarActivity implements View.OnClickListener {

    /**
     * Stays null until initView runs, as do the other view fields, except phoneView, which
     * onActivityCreate binds.
     */
    public TextView userNameView;
    public SimpleDraweeView avatarView;
    public TextView phoneView;
    /**
     * Set by showProgressDialog for each avatar upload and null before the first one, which is why
     * changeDialogMessage and dismissDialog check it.
     */
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    public TextView addressView;
    public TextView birthdayView;
    public TextView nickNameView;
    public TextView certificationStatusView;
    /**
     * Date the birthday dialog opens on, seeded with today by initBirthdayPicker. birthMonth comes
     * from Calendar.MONTH, so it is zero-based (January is 0), the same convention
     * DatePickerDialog takes.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /**
     * Created during field initialisation with this activity, before onCreate runs, and reused for
     * every birthday dialog opened from onClick.
     */
    private DatePickerDialog.OnDateSetListener birthdayListener = new BirthdayDateSetListener(this);

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail_info);

        findViewById(R.id.change_phone_rl).setOnClickListener(this);
        findViewById(R.id.change_password_rl).setOnClickListener(this);
        findViewById(R.id.change_payment_password_rl).setOnClickListener(this);
        findViewById(R.id.change_address_rl).setOnClickListener(this);
        findViewById(R.id.change_birth_rl).setOnClickListener(this);
        findViewById(R.id.change_nick_name_rl).setOnClickListener(this);
        findViewById(R.id.change_head_portrait_rl).setOnClickListener(this);
        findViewById(R.id.certification_status_rl).setOnClickListener(this);

        phoneView = (TextView) findViewById(R.id.phone_tv);

        initView();
        initCityPicker();
        initBirthdayPicker();
        initUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name, so the two calls pair
        // up.
        StatisticsUtil.onPageStart(this, "UserDetailInfoActivity");
        // Runs on every resume, including right after creation, so the profile is requested again
        // each time the screen comes back to the front, for example after the phone or password
        // screens close.
        updateUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "UserDetailInfoActivity");
    }

    @Override
    protected boolean needLogin() {
        // Tells the base class that this screen requires a logged-in user.
        return true;
    }

    private void initBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH);
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initCityPicker() {
        CityPicker cityPicker = CityPicker.getInstance();
        // A new holder replaces whatever the singleton held, so the parse below runs each time
        // this screen is created, whenever the fresh holder starts with no provinces.
        cityPicker.cityData = new CityDataHolder();
        // 从assets中的json文件解析省市区数据
        if (cityPicker.cityData == null || cityPicker.cityData.provinceList.isEmpty()) {
            CityDataHolder cityData = cityPicker.cityData;
            cityData.jsonFileName = "simple_cities_pro_city_dis.json";
            String json = CityPickerUtils.readAssetFile(this, cityData.jsonFileName);
            Type type = new CityListType(cityData).getType();
            // The JSON text read from the asset file is parsed into the province list through the
            // Type supplied by CityListType.
            cityData.provinceList = (ArrayList) new JsonParser().fromJson(json, type);
            // The lookup tables are built only when parsing gave at least one province. Otherwise
            // none of them are built.
            if (cityData.provinceList != null && !cityData.provinceList.isEmpty()) {
                cityData.cityLists = new ArrayList<>(cityData.provinceList.size());
                cityData.districtLists = new ArrayList<>(cityData.provinceList.size());
                if (cityData.provinceList != null && !cityData.provinceList.isEmpty()) {
                    // The first province, its first city and that city's first district become the
                    // current selection, each only if the list above it is non-empty.
                    cityData.currentProvince = cityData.provinceList.get(0);
                    List cityList = cityData.currentProvince.getCityList();
                    if (cityList != null && !cityList.isEmpty() && cityList.size() > 0) {
                        cityData.currentCity = (CityModel) cityList.get(0);
                        // Elements of the list returned by a CityModel's getCityList are cast to
                        // DistrictModel, so this list holds the city's districts.
                        List districtList = cityData.currentCity.getCityList();
                        if (districtList != null && !districtList.isEmpty() && districtList.size() > 0) {
                            cityData.currentDistrict = (DistrictModel) districtList.get(0);
                        }
                    }
                }
                cityData.provinceArray = new ProvinceModel[cityData.provinceList.size()];
                // For each province index i, this builds its cities array, maps each city's
                // districts, and appends to cityLists, districtLists and provinceArray, so all
                // three share index i.
                for (int i = 0; i < cityData.provinceList.size(); i++) {
                    ProvinceModel province = cityData.provinceList.get(i);
                    ArrayList<CityModel> cityList = province.getCityList();
                    CityModel[] cities = new CityModel[cityList.size()];
                    for (int j = 0; j < cityList.size(); j++) {
                        cities[j] = cityList.get(j);
                        List districtList = cityList.get(j).getCityList();
                        // A city with no district list is still kept in cities[j], but it gets no
                        // entry in districtMap or cityDistrictMap.
                        if (districtList == null) {
                            continue;
                        }
                        DistrictModel[] districts = new DistrictModel[districtList.size()];
                        for (int k = 0; k < districtList.size(); k++) {
                            DistrictModel district = (DistrictModel) districtList.get(k);
                            // Keys are plain name concatenations: province 浙江省, city 杭州市 and
                            // district 滨江区 give the key 浙江省杭州市滨江区, and cityDistrictMap below uses
                            // 浙江省杭州市.
                            cityData.districtMap.put(province.getName() + cities[j].getName() + ((DistrictModel) districtList.get(k)).getName(), district);
                            districts[k] = district;
                        }
                        cityData.cityDistrictMap.put(province.getName() + cities[j].getName(), districts);
                    }
                    cityData.provinceCityMap.put(province.getName(), cities);
                    cityData.cityLists.add(cityList);
                    // Holds one entry per city, and that entry is null for a city without
                    // districts.
                    ArrayList<ArrayList<DistrictModel>> districtLists = new ArrayList<>(cityList.size());
                    for (int j = 0; j < cityList.size(); j++) {
                        districtLists.add(cityList.get(j).getCityList());
                    }
                    cityData.districtLists.add(districtLists);
                    cityData.provinceArray[i] = province;
                }
            }
        }
        // This config defaults to 浙江省/杭州市/滨江区, but setAddressConfig replaces it with one derived
        // from the displayed address before each popup is built.
        CityPickerConfigBuilder configBuilder = new CityPickerConfigBuilder(this);
        configBuilder.title = "选择地区";
        configBuilder.titleTextSize = 18;
        configBuilder.titleBackgroundColor = "#FF2EC7D7";//标题栏背景色
        configBuilder.titleTextColor = "#E9E9E9";
        configBuilder.confirmTextColor = "#333333";
        configBuilder.confirmText = "确定";
        configBuilder.confirmTextSize = 16;
        configBuilder.cancelTextColor = "#333333";
        configBuilder.cancelText = "取消";
        configBuilder.cancelTextSize = 16;
        configBuilder.wheelType = ShowMode.PRO_CITY;   //只显示省市
        configBuilder.showBackground = true;        //弹出时背景变暗
        configBuilder.defaultProvinceName = "浙江省";
        configBuilder.defaultCityName = "杭州市";
        configBuilder.defaultDistrictName = "滨江区";
        configBuilder.provinceCyclic = true;
        configBuilder.cityCyclic = true;
        configBuilder.districtCyclic = true;
        configBuilder.customItemLayout = R.layout.custom_wheel_item;
        configBuilder.customItemTextViewId = R.id.item_city_name_tv;
        CityPickerConfig cityPickerConfig = configBuilder.build();
        CityPicker.getInstance().config = cityPickerConfig;
        // 可复用的回调，这里设置一次就可以了
        CityPicker.getInstance().addressSelectListener = new AddressSelectCallback(this);
    }

    //初始化控件

    private void initView() {
        // These are the views that initUserInfo fills, so this must run before it.
        nickNameView = (TextView) findViewById(R.id.nick_name_tv);
        birthdayView = (TextView) findViewById(R.id.birth_tv);
        addressView = (TextView) findViewById(R.id.address_tv);
        userNameView = (TextView) findViewById(R.id.user_name_tv);
        certificationStatusView = (TextView) findViewById(R.id.certification_status_tv);
        avatarView = (SimpleDraweeView) findViewById(R.id.avater_icon_iv);
        findViewById(R.id.btn_exit).setOnClickListener(new LogoutClickListener(this));//退出登录
    }

    //初始化用户基本信息
    private void initUserInfo() {
        // Reads the cached AuthInfo without making a request. If it is null, nothing below runs
        // and the layout's own texts stay.
        AuthInfo authInfo =  ManagerRegistry.get(UserService.class).getAuthInfo();
        if (authInfo != null) {
            //加载头像
            ManagerRegistry.get(ImageLoader.class).loadAvaterIcon(this,authInfo.getAvatarURL(),avatarView);
            userNameView.setText(authInfo.getUserName());
            // Empty values show placeholders. onClick later reads the 未设置 text of the nickname and
            // address views back and treats it as meaning no value.
            phoneView.setText(StringUtil.isEmpty(authInfo.getPhone())
                    ? "未绑定" : authInfo.getPhone());
            nickNameView.setText(StringUtil.isEmpty(authInfo.getNickName())
                    ? "未设置" : authInfo.getNickName());
            birthdayView.setText(StringUtil.isEmpty(authInfo.getBirthday())
                    ? "未设置" : authInfo.getBirthday());
            // The address shows province followed by city, so 浙江省 plus 杭州市 gives 浙江省杭州市, and only
            // the province decides whether it counts as empty. setAddressConfig later splits this
            // same text back into the two parts.
            addressView.setText(StringUtil.isEmpty(authInfo.getProvince())
                    ? "未设置" : authInfo.getProvince() + authInfo.getCity());

            //实名认证状态
            if (authInfo.getCertificationStatus() == 1) {
                certificationStatusView.setText("已认证");
                findViewById(R.id.certification_status_arrow).setVisibility(View.GONE);

            } else {
                certificationStatusView.setText("未认证");
                findViewById(R.id.certification_status_arrow).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新用户信息
     */
    public final void updateUserInfo() {
        // A guest has no profile to show, so the screen closes instead of sending a request.
        if (ManagerRegistry.get(UserService.class).isGuest()) {
            finish();
        } else {
            // The callback receives this activity in both constructor arguments.
            ManagerRegistry.get(UserService.class).updateUserInfo(new UserInfoLoadCallback(this,this));//更新个人信息
        }
    }


    @Override
    protected void configTitleBar(TextToolbarMenu toolbarMenu) {
        toolbarMenu.setTitle("个人设置");//标题
        toolbarMenu.setTitleSize(17);//文字大小
        SkinResolver.getInstance();
        toolbarMenu.setTitleColor(SkinResolver.getTitleColor());
        toolbarMenu.setTopPadding(StatusBarHelper.getStatusBarHeight(this));
        toolbarMenu.setNavigationIconRes(R.drawable.back_icon_selector_blue);//返回键
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the view ids registered in onActivityCreate.
        switch (v.getId()) {
            case R.id.change_phone_rl:
                // A guest goes to login. Otherwise a blank phone leads to the bind flow and an
                // existing phone to the change flow.
                if (ManagerRegistry.get(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this);
                } else {
                    AuthInfo authInfo = ManagerRegistry.get(UserService.class).getAuthInfo();
                    if (StringUtil.isBlank(authInfo.getPhone())) {
                        NavigationUtil.getInstance().toBindUserPhone(this);
                    } else {
                        NavigationUtil.getInstance().toChangeUserPhone(this);
                    }
                }
                break;
            case R.id.change_password_rl:
                // Unlike the phone and payment rows, this row makes no guest check.
                NavigationUtil.getInstance().toChangePassword(this);
                break;
            case R.id.change_payment_password_rl:
                if (ManagerRegistry.get(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this);
                } else {
                    // Whether a payment password already exists decides between the change screen
                    // and the first-time set screen.
                    if (ManagerRegistry.get(UserService.class).getAuthInfo().getHasPayPassword())
                        NavigationUtil.getInstance().toChangePaymentPassword(this);
                    else
                        NavigationUtil.getInstance().toSetPaymentPassword(this);
                }
                break;
            case R.id.change_birth_rl:
                // Opens on birthYear/birthMonth/birthDay, which start as today's date.
                new DatePickerDialog(this, birthdayListener, birthYear, birthMonth, birthDay).show();
                break;
            case R.id.change_address_rl:
                // Reads the address as displayed, so the placeholder 未设置 reaches setAddressConfig,
                // which maps it to the 北京 defaults.
                String currentAddress = addressView.getText() != null ? addressView.getText().toString() : "未设置";
                // Must run before the popup is built, because it replaces the singleton config
                // that the rest of this block reads.
                setAddressConfig(currentAddress);
                // 创建并弹出城市选择窗口
                CityPicker cityPicker = CityPicker.getInstance();
                if (cityPicker.config == null) {
                    throw new IllegalArgumentException("please set config first...");
                }
                // A new popup view and window are created on every tap and stored on the
                // singleton, replacing the ones from the previous tap.
                cityPicker.popView = LayoutInflater.from(cityPicker.config.context).inflate(com.lljjcoder.style.citypickerview.R.layout.pop_citypicker, null);
                cityPicker.provinceWheel = (WheelView) cityPicker.popView.findViewById(com.lljjcoder.style.citypickerview.R.id.id_province);
                cityPicker.cityWheel = (WheelView) cityPicker.popView.findViewById(com.lljjcoder.style.citypickerview.R.id.id_city);
                cityPicker.districtWheel = (WheelView) cityPicker.popView.findViewById(com.lljjcoder.style.citypickerview.R.id.id_district);
                cityPicker.titleLayout = (RelativeLayout) cityPicker.popView.findViewById(com.lljjcoder.style.citypickerview.R.id.rl_title);
                cityPicker.confirmView = (TextView) cityPicker.popView.findViewById(com.lljjcoder.style.citypickerview.R.id.tv_confirm);
                cityPicker.titleView = (TextView) cityPicker.popView.findViewById(com.lljjcoder.style.citypickerview.R.id.tv_title);
                cityPicker.cancelView = (TextView) cityPicker.popView.findViewById(com.lljjcoder.style.citypickerview.R.id.tv_cancel);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the popup is full width, with its
                // height fitted to the content.
                cityPicker.popupWindow = new PopupWindow(cityPicker.popView, -1, -2);
                cityPicker.popupWindow.setAnimationStyle(com.lljjcoder.style.citypickerview.R.style.AnimBottom);
                cityPicker.popupWindow.setBackgroundDrawable(new ColorDrawable());
                cityPicker.popupWindow.setTouchable(true);
                cityPicker.popupWindow.setOutsideTouchable(false);
                cityPicker.popupWindow.setFocusable(true);
                cityPicker.popupWindow.setOnDismissListener(new CityPickerDismissListener(cityPicker));
                // Each colour may be given with or without a leading #. Without one, a # is
                // prefixed, so 2EC7D7 becomes #2EC7D7 before reaching Color.parseColor, which
                // throws on text it cannot parse.
                if (!TextUtils.isEmpty(cityPicker.config.getTitleBackgroundColor())) {
                    if (cityPicker.config.getTitleBackgroundColor().startsWith("#")) {
                        cityPicker.titleLayout.setBackgroundColor(Color.parseColor(cityPicker.config.getTitleBackgroundColor()));
                    } else {
                        cityPicker.titleLayout.setBackgroundColor(Color.parseColor("#" + cityPicker.config.getTitleBackgroundColor()));
                    }
                }
                if (!TextUtils.isEmpty(cityPicker.config.getTitle())) {
                    cityPicker.titleView.setText(cityPicker.config.getTitle());
                }
                // A size of zero or less keeps the layout's own text size. The confirm and cancel
                // sizes below follow the same rule.
                if (cityPicker.config.titleTextSize > 0) {
                    cityPicker.titleView.setTextSize(cityPicker.config.titleTextSize);
                }
                if (!TextUtils.isEmpty(cityPicker.config.getTitleTextColor())) {
                    if (cityPicker.config.getTitleTextColor().startsWith("#")) {
                        cityPicker.titleView.setTextColor(Color.parseColor(cityPicker.config.getTitleTextColor()));
                    } else {
                        cityPicker.titleView.setTextColor(Color.parseColor("#" + cityPicker.config.getTitleTextColor()));
                    }
                }
                if (!TextUtils.isEmpty(cityPicker.config.getConfirmTextColor())) {
                    if (cityPicker.config.getConfirmTextColor().startsWith("#")) {
                        cityPicker.confirmView.setTextColor(Color.parseColor(cityPicker.config.getConfirmTextColor()));
                    } else {
                        cityPicker.confirmView.setTextColor(Color.parseColor("#" + cityPicker.config.getConfirmTextColor()));
                    }
                }
                if (!TextUtils.isEmpty(cityPicker.config.getConfirmText())) {
                    cityPicker.confirmView.setText(cityPicker.config.getConfirmText());
                }
                if (cityPicker.config.confirmTextSize > 0) {
                    cityPicker.confirmView.setTextSize(cityPicker.config.confirmTextSize);
                }
                if (!TextUtils.isEmpty(cityPicker.config.getCancelTextColor())) {
                    if (cityPicker.config.getCancelTextColor().startsWith("#")) {
                        cityPicker.cancelView.setTextColor(Color.parseColor(cityPicker.config.getCancelTextColor()));
                    } else {
                        cityPicker.cancelView.setTextColor(Color.parseColor("#" + cityPicker.config.getCancelTextColor()));
                    }
                }
                if (!TextUtils.isEmpty(cityPicker.config.getCancelText())) {
                    cityPicker.cancelView.setText(cityPicker.config.getCancelText());
                }
                if (cityPicker.config.cancelTextSize > 0) {
                    cityPicker.cancelView.setTextSize(cityPicker.config.cancelTextSize);
                }
                // PRO shows only provinces, PRO_CITY (the mode setAddressConfig sets) shows
                // provinces and cities, and any other mode shows all three wheels.
                if (cityPicker.config.wheelType == ShowMode.PRO) {
                    cityPicker.cityWheel.setVisibility(View.GONE);
                    cityPicker.districtWheel.setVisibility(View.GONE);
                } else if (cityPicker.config.wheelType == ShowMode.PRO_CITY) {
                    cityPicker.districtWheel.setVisibility(View.GONE);
                } else {
                    cityPicker.provinceWheel.setVisibility(View.VISIBLE);
                    cityPicker.cityWheel.setVisibility(View.VISIBLE);
                    cityPicker.districtWheel.setVisibility(View.VISIBLE);
                }
                cityPicker.provinceWheel.a(cityPicker);
                cityPicker.cityWheel.a(cityPicker);
                cityPicker.districtWheel.a(cityPicker);
                cityPicker.cancelView.setOnClickListener(new CityPickerCancelListener(cityPicker));
                cityPicker.confirmView.setOnClickListener(new CityPickerConfirmListener(cityPicker));
                // Called only after the config, the views and the listeners are all in place on
                // the singleton.
                cityPicker.setUpData();
                if (cityPicker.config != null && cityPicker.config.showBackground) {
                    // Dims the activity window to half alpha while the picker is open, because
                    // setAddressConfig always sets showBackground.
                    CityPickerUtils.setBackgroundAlpha(this, 0.5F);
                }
                if (!cityPicker.popupWindow.isShowing()) {
                    // Anchored to the bottom of the screen with no offset.
                    cityPicker.popupWindow.showAtLocation(cityPicker.popView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.change_nick_name_rl:
                // The placeholder 未设置 is passed on as an empty string, so the nickname screen
                // never receives it as a real name. Request code 1 is matched in onActivityResult.
                String nickName = "未设置";
                if (nickNameView.getText() != null) {
                    nickName = nickNameView.getText().toString();
                }
                NavigationUtil.getInstance().toNickNameActivity(this, nickName.equals("未设置") ? "" : nickName, 1);
                break;
            case R.id.change_head_portrait_rl:
                // The picked and cropped image comes back through onActivityResult.
                openAlbum();
                break;
            case R.id.certification_status_rl:
                AuthInfo authInfo = ManagerRegistry.get(UserService.class).getAuthInfo();
                // Only status 0 opens the verification dialog, and every other value does nothing,
                // even though initUserInfo labels all values other than 1 as 未认证.
                if (authInfo.getCertificationStatus() == 0) {
                    AuthenticationDialog authenticationDialog = new AuthenticationDialog();
                    authenticationDialog.onDismissListener = new UserInfoDismissListener(this);
                    authenticationDialog.show(getSupportFragmentManager(), null); //显示实名认证弹窗
                }
                break;
        }
    }

    /**
     * 根据用户address判断两个wheel的默认值
     *
     * @param currentAddress
     */
    private void setAddressConfig(String currentAddress) {
        String province;
        String city;
        // A null address or the placeholder makes both wheels start on 北京.
        if (currentAddress == null || currentAddress.equals("未设置")) {
            province = "北京";
            city = "北京";
        } else {
            // The province is the region-data province name the text starts with, or else the first
            // two characters, and the rest is the city. The text must have at least two characters.
            province = currentAddress.substring(0, 2);
            CityDataHolder cityData = CityPicker.getInstance().cityData;
            if (cityData != null && cityData.provinceList != null) {
                for (ProvinceModel provinceModel : cityData.provinceList) {
                    if (provinceModel.getName() != null && currentAddress.startsWith(provinceModel.getName())) {
                        province = provinceModel.getName();
                        break;
                    }
                }
            }
            // Example: if the data has a province named 浙江省, the text 浙江省杭州市 splits into province
            // 浙江省 and city 杭州市.
            city = currentAddress.substring(province.length(), currentAddress.length());
        }
        // Same settings as initCityPicker except the defaults, which come from the split address.
        // No default district is set here.
        CityPickerConfigBuilder configBuilder = new CityPickerConfigBuilder(this);
        configBuilder.title = "选择地区";
        configBuilder.titleTextSize = 18;
        configBuilder.titleBackgroundColor = "#FF2EC7D7";//标题栏背景色
        configBuilder.titleTextColor = "#E9E9E9";
        configBuilder.confirmTextColor = "#333333";
        configBuilder.confirmText = "确定";
        configBuilder.confirmTextSize = 16;
        configBuilder.cancelTextColor = "#333333";
        configBuilder.cancelText = "取消";
        configBuilder.cancelTextSize = 16;
        configBuilder.wheelType = ShowMode.PRO_CITY;   //只显示省市
        configBuilder.showBackground = true;        //弹出时背景变暗
        configBuilder.defaultProvinceName = province;
        configBuilder.defaultCityName = city;
        configBuilder.provinceCyclic = true;
        configBuilder.cityCyclic = true;
        configBuilder.districtCyclic = true;
        configBuilder.customItemLayout = R.layout.custom_wheel_item;
        configBuilder.customItemTextViewId = R.id.item_city_name_tv;
        CityPickerConfig cityPickerConfig = configBuilder.build();
        CityPicker.getInstance().config = cityPickerConfig;
    }

    /**
     * 打开请求本地相册
     */
    public void openAlbum() {
        // Gallery picker limited to one picture and allowing the camera. The result is cropped to
        // a fixed 1:1 square of 250 by 250, shown with a circular dimmed layer.
        PhotoOptions photoOptions = new PhotoPicker(this).openGallery()
                .cameraEnable()
                .maxPicCount(1)
                .folderEnable()
                .multiplePickerEnable()
                .compressEnable(1)
                .previewEnable()
                .matrixEnable()
                .sdErrorEnable()
                .editorEnable(true);
        photoOptions.config.enableCrop = true;
        photoOptions.config.aspect_ratio_x = 1;
        photoOptions.config.aspect_ratio_y = 1;
        photoOptions.config.freeStyleCropEnabled = false;
        photoOptions.config.circleDimmedLayer = true;
        photoOptions.config.showCropFrame = false;
        photoOptions.config.showCropGrid = true;
        photoOptions.config.minimumCompressSize = 100;
        photoOptions.config.synOrAsy = true;
        photoOptions.config.cropWidth = 250;
        photoOptions.config.cropHeight = 250;
        photoOptions.config.rotateEnabled = true;
        photoOptions.config.scaleEnabled = true;
        // Captured and cropped files are written under the path manager's picture directory.
        photoOptions.filePath(ScreenAdapter.getPathManager().getDirectory("picture"))
                .permissionsEnable()
                .captureImageEnable()
                .save();
    }

    private void showProgressDialog() {
        // Replaces the previous dialog reference on each call.
        progressDialog = UiUtils.showWaitingDialog(this);
    }

    private void changeDialogMessage(String message) {
        // Does nothing when no dialog is showing or the message is null.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (message != null) {
                progressDialog.setMessage(message);
            }
        }
    }

    public final void dismissDialog() {
        // Does nothing when no dialog was ever shown or it has already closed. The method is
        // public and final, so it can be called from outside this class.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 上传头像
     *
     * @param cutPath
     */
    private void uploadAvatar(final String cutPath) {
        // The waiting dialog is shown first because changeDialogMessage only acts on a dialog that
        // is showing.
        showProgressDialog();//显示加载框
        List<String> fileList = new ArrayList<>();//存放要上传的照片
        fileList.add(cutPath);
        changeDialogMessage("正在提交....");//修改提示消息
        // The upload call takes a list, but only the one cropped path is added, and the callback
        // also keeps cutPath.
        ManagerRegistry.get(ImageLoader.class).upLoadImageToQN(this,fileList,new AvatarUploadCallback(this,this,cutPath));//七牛上传图片
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://修改昵称
                    // The nickname screen must return an Intent carrying a nickName extra. The
                    // view is updated before the server call, not after it succeeds.
                    String nickName = data.getExtras().getString("nickName");
                    nickNameView.setText(nickName);
                    ManagerRegistry.get(UserService.class).updateNickName(nickName,new NickNameEditCallback(this,this,nickName));
                    break;
                case 188://相册选图
                    List<PickedPhoto> selectedPics = PhotoPicker.obtainResult(data);
                    // Only the first picked photo's cropped path is uploaded, and an empty result
                    // list uploads nothing.
                    if (selectedPics.size() > 0) {
                        Logger.info("图片-----》", selectedPics.get(0).getCutPath());
                        uploadAvatar(selectedPics.get(0).getCutPath());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the singleton's references to this screen's config and to the callback built with
        // this activity. Showing the popup again needs setAddressConfig to run first.
        CityPicker.getInstance().config = null;
        CityPicker.getInstance().addressSelectListener = null;
    }
}
