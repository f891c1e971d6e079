/*
 * Second step of publishing a trade: a list screen with one row of editable text fields and one
 * row of an image grid, whose contents are gathered into a TradeItem. onCreate takes an optional
 * TradeItem and a required child user id from the arguments. getClassProvider maps the two row
 * marker types to their adapters. The confirm button gets a PublishClickListener holding this
 * fragment, and publish() hands the work to a TradePresenter, which is attached in
 * onActivityCreated and released in onDestroy. As a TradeView, the fragment supplies getTradeData,
 * error toasts and the SMS-verification hooks, and a verified result coming back triggers publish
 * again.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BackPressInterceptor;
import unnamed.BaseRecyclerAdapter;
import unnamed.DialogFactory;
import unnamed.FinishDialogListener;
import unnamed.ImageDescModel;
import unnamed.ImageGridAdapter2;
import unnamed.ImageLoadHelper;
import unnamed.ListUtil;
import unnamed.PhotoPicker;
import unnamed.PickedPhoto;
import unnamed.PublishClickListener;
import unnamed.ScreenAdapter;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.TextToolbarMenu;
import unnamed.TradeEditableAdapter;
import unnamed.TradeItem;
import unnamed.TradePresenter;
import unnamed.TradePresenterImpl;
import unnamed.TradeView;
import unnamed.UiUtils;

public class StepAccountBaseInfoFragment extends SimpleMultiTypeListFragment<TextToolbarMenu>
        implements View.OnClickListener,BackPressInterceptor,TradeView{

    /**
     * Created in onCreate, attached to this view in onActivityCreated and released in onDestroy.
     */
    private TradePresenter publisher;
    private int childUserId;
    /**
     * Becomes true only when the verification screen returns its result code, and is returned by
     * verifyCodeSucceed.
     */
    private boolean verified = false;

    public StepAccountBaseInfoFragment() {
        // The two marker objects fix the row order, base info first and image grid second; each is
        // drawn by the adapter registered for its class in getClassProvider.
        List dataSource = getDataList();
        dataSource.add(new TradeInfo.StepFillBaseInfo());
        dataSource.add(new TradeInfo.StepFillImage());
    }

    //////////////////////////////
    /// 基类和接口方法
    //////////////////////////////
    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu textToolbarMenu) {
        super.configTitleBar(textToolbarMenu);
        textToolbarMenu.setTitle("填写基本资料");
        textToolbarMenu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        publisher = new TradePresenterImpl();
        Bundle args = getArguments();
        TradeItem inventoryModel = args.getParcelable("extra_inventory_model");
        // Without an inventory model, the empty TradeItem from the field initialiser is kept.
        if (inventoryModel != null) {
            tradeModel = inventoryModel;
        }
        childUserId = args.getInt("extra_child_user_id");
        // 0 is both what getInt returns for a missing key and a rejected value, so starting this
        // screen without a child user id fails at once.
        if (childUserId == 0) {
            throw new IllegalArgumentException("StepAccountBaseInfoFragment：请传入childUserId");
        }
        tradeModel.setChildUserId(childUserId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("提交审核");
        tvConfirm.setOnClickListener(new PublishClickListener(this));

        // ###恢复数据
        onDataChanged();
        // Images saved in an incoming inventory model are put back into the grid as plain paths,
        // and the adapter is refreshed so the grid shows them.
        List<ImageDescModel> sources = tradeModel.getImageDescModels();
        if(!ListUtil.isEmpty(sources)){
            List<String> paths = new ArrayList<>();
            for(ImageDescModel imageDescModel : sources){
                paths.add(imageDescModel.getImagePath());
            }
            imageProvider.addImages(paths);
            getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Also called from onActivityResult once verification succeeds; the presenter does the
     * submission work.
     */
    public final void publish() {
        publisher.submit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnable(false);
        publisher.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_full_list_white_next_step;
    }

    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onListRefresh(List data) {
        //不需要加载数据
    }


    /**
     * Initialised before the constructor body runs, whatever its position in the class; onCreate
     * may replace it, and getTradeData writes the form into it.
     */
    private TradeItem tradeModel = new TradeItem();

    private ImageGridAdapter2 imageProvider;
    private TradeEditableAdapter baseInfoProvider;

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class,BaseRecyclerAdapter> providers = new LinkedHashMap<>();
        // The editors start from the values tradeModel holds at the time the base class asks for
        // the providers.
        baseInfoProvider = new TradeEditableAdapter(
                getActivity(),
                tradeModel.getTitle(),
                tradeModel.getDesc(),
                tradeModel.getServerName(),
                tradeModel.getPrice(),
                tradeModel.getSecondaryPsw()
        );
        providers.put(TradeInfo.StepFillBaseInfo.class,baseInfoProvider);
        // The grid receives this fragment, which as an OnClickListener opens the album when the
        // add view is clicked.
        imageProvider = new ImageGridAdapter2(getActivity(),this);
        providers.put(TradeInfo.StepFillImage.class,imageProvider);
        return providers;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_add_view:
                openAlbum();
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册选择图片
     */
    public void openAlbum() {
        // Allows at most nine images in total: with 4 already in the grid the picker allows 5
        // more, and with 9 it is asked for 0.
        PhotoPicker.from(this).openGallery().useDefaultTheme()
                .maxSelectNum(9-imageProvider.images.size())  // 9-已选择的
                .enablePreview().showCamera().selectionMode(2)
                .enableCompress().hideGif().compressGrade().setCropEnabled(false)
                .setOutputPath(ScreenAdapter.getPathManager().getDirectory("picture"))
                .zoomAnimation().openClickSound().startForResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Every OK result is offered to the text adapter first, so edit screens it launched
            // can return their text; photo-picker results are handled after that.
            baseInfoProvider.handleEditResult(requestCode,data);
            switch (requestCode){
                // Request code 188 carries the picked photos, and the compressed copies are used
                // rather than the originals.
                case 188:{
                    List<PickedPhoto> pickedPhotoList = PhotoPicker.obtainSelectedPhotos(data);
                    if(!ListUtil.isEmpty(pickedPhotoList)){
                        List<String> pickedPhotos = new ArrayList<>();
                        for(PickedPhoto pickedPhoto : pickedPhotoList){
                            pickedPhotos.add(pickedPhoto.getCompressPath());
                        }
                        imageProvider.addImages(pickedPhotos);
                        getAdapter().notifyDataSetChanged();
                    }
                    break;
                }

                default:
                    break;
            }
        } else if (resultCode == -123) { // 补充短信验证码
            // From now on verifyCodeSucceed returns true, and publish runs again.
            verified = true;
            publish();
        }
    }

    @Override
    public TradeItem getTradeData() {
        // Copies the editors' current values into tradeModel on each call, so the model reflects
        // the form at that moment; the price text is turned into a number by
        // StringUtil.parseNumber.
        tradeModel.setTitle(baseInfoProvider.title);
        tradeModel.setDesc(baseInfoProvider.description);
        tradeModel.setServerName(baseInfoProvider.serverName);
        tradeModel.setPrice(StringUtil.parseNumber(baseInfoProvider.price));
        tradeModel.setSecondaryPsw(baseInfoProvider.secondaryPassword);
        List<String> images = imageProvider.images;
        // The image list is rebuilt from the grid's paths and replaces any list the model had, so
        // removed images do not survive.
        List<ImageDescModel> imageDescModels = new ArrayList<>();
        for(String image : images){
            ImageDescModel imageDescModel =new ImageDescModel(image);
            imageDescModels.add(imageDescModel);
        }
        tradeModel.setImageDescModels(imageDescModels);
        return tradeModel;
    }

    @Override
    public void notifyError(String msg) {
        getActivity();
        UiUtils.showToast(msg);
    }

    @Override
    public boolean verifyCodeSucceed() {
        return verified;
    }

    @Override
    public void goVerifyCode() {
        NavigationUtil.getInstance().toTradeVerifyCode(getActivity(), 0);
    }

    @Override
    public void onDestroy() {
        // The presenter is released and the image load cache cleared before the base class tears
        // down.
        publisher.release();
        //结束后清除图片管理中的图片
        ImageLoadHelper.clearCache(getContext());
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returning true consumes the back press, so the screen stays unless the dialog's positive
        // button acts.
        DialogFactory
                .createMessageDialog(getActivity(),"返回将重新填写信息，确定要返回吗")
                .setPositiveButton("确定",new FinishDialogListener(this)).show();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired under the same myTag across onResume and onPause.
        StatisticsUtil.onPageStart(getActivity(),myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(),myTag);
    }
}
