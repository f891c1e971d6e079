/*
 * Watermarks a set of pictures, rounds their corners, saves them as new PNG files and hands the
 * new paths to TradeService for upload, passing an UploadImageCallback built with this service.
 * onHandleIntent reads the mission id, message, chosen account and picture paths from the intent.
 * It keeps the first three in fields, which the static getters expose to code holding the service
 * instance. Progress and failure go out as broadcasts keyed by "extra_msg". If the picture list is
 * null or empty, nothing is saved or uploaded after the first progress broadcast.
 */
package com.fenrelor.syb.client.trade.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;

import com.fenrelor.syb.model.GameTaskChildAccountInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtil;
import unnamed.ListUtil;
import unnamed.ManagerRegistry;
import unnamed.ResourceUtil;
import unnamed.ScreenAdapter;
import unnamed.TradeService;
import unnamed.UiUtils;
import unnamed.UploadImageCallback;

public class UploadImageService extends IntentService {

    /**
     * Set on each handled intent; it is 0 when the intent carries no mission id.
     */
    private int missionId;
    private String message;
    private GameTaskChildAccountInfo accountInfo;

    public UploadImageService() {
        super(null);
    }

    public UploadImageService(String name) {
        super(name);
    }

    private void sendProgressBroadcast(String msg){
        Intent mIntent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_progress");
        mIntent.putExtra("extra_msg",msg);
        sendBroadcast(mIntent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent != null){
            sendProgressBroadcast("正在提交...");
            missionId = intent.getIntExtra("extra_game_task_misson_id",0);
            message = intent.getStringExtra("extra_game_task_message");
            accountInfo = (GameTaskChildAccountInfo)intent.getSerializableExtra("extra_game_task_select_account");
            List<String> picPaths = intent.getStringArrayListExtra("extra_game_task_pic_list");
            // Every later step, including the upload, runs only when at least one path is given.
            if(!ListUtil.isEmpty(picPaths)){
                //给图片加水印
                ArrayList<String> newPicPaths = new ArrayList<>();
                if(!ListUtil.isEmpty(picPaths)){
                    Bitmap water = BitmapUtil.getInstance().getWatermark(getApplicationContext());
                    // Numbers the output files from 1, so each run writes water_1.png, water_2.png
                    // and so on in the task_pic directory, overwriting the files of the previous
                    // run.
                    int count = 0;
                    for(String path :picPaths){
                        count ++;
                        String newPath = ScreenAdapter.getPathManager().getDirectory("task_pic") + "water_" + count + ".png";
                        //需要加水印的图,判断大图小图，按水印图片宽度的1.3倍最小
                        Bitmap mBitmap = BitmapUtil.getInstance().decodeFile(path);
                        // Pictures narrower than the watermark are scaled up to 1.3 times the
                        // watermark width, keeping their aspect ratio: with a 200-pixel watermark,
                        // a 100x300 picture has ratio 3.0 and becomes 260x780.
                        if(mBitmap != null && mBitmap.getWidth() < water.getWidth()){
                            float ratio = mBitmap.getHeight() * 1.0F / mBitmap.getWidth();
                            int mWidth = (int)(1.3*water.getWidth());
                            mBitmap = BitmapUtil.getInstance().scaleBitmap(mBitmap,mWidth,(int)(mWidth*ratio));
                        }
                        //水印图高度不需要变化,计算添加的位置
                        BitmapUtil.getInstance();
                        // Centres the watermark: for the 260x780 picture and a 200x50 watermark,
                        // left is (260-200)/2 = 30 and top is (780-50)/2 = 365.
                        int left = mBitmap == null ? 0 : (mBitmap.getWidth() - water.getWidth()) / 2;
                        int top = mBitmap == null ? 0 : (mBitmap.getHeight() - water.getHeight()) / 2;
                        // 在原图上绘制水印
                        Bitmap watermarked;
                        if (mBitmap == null) {
                            watermarked = null;
                        } else {
                            // The copy is ARGB_8888 at the picture's size, and the picture is
                            // drawn first so the watermark lands on top of it.
                            watermarked = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(watermarked);
                            canvas.drawBitmap(mBitmap, 0.0F, 0.0F, null);
                            canvas.drawBitmap(water, left, top, null);
                            canvas.save(Canvas.ALL_SAVE_FLAG);
                            canvas.restore();
                        }
                        // Both corner arguments come from UiUtils.densityScale with 10, and the
                        // rounded result is written to newPath before that path joins the upload
                        // list.
                        BitmapUtil.getInstance().saveBitmap(
                                newPath,
                                BitmapUtil.getInstance().roundCorners(
                                        watermarked,
                                        UiUtils.densityScale(getApplicationContext(),10),
                                        UiUtils.densityScale(getApplicationContext(),10)));
                        newPicPaths.add(newPath);
                    }
                }
                //上传新的图
                ManagerRegistry.findManager(TradeService.class).upLoadImageToQN(ResourceUtil.getContextReference().get(),newPicPaths,new UploadImageCallback(this,newPicPaths));
            }
        }
    }

    /**
     * These helpers reach a given instance, so code that was handed the service, such as the
     * UploadImageCallback built in onHandleIntent, can broadcast and read the stored request data.
     */
    public static void sendProgress(UploadImageService ins, String text) {
        ins.sendProgressBroadcast(text);
    }

    /**
     * Uses the same fail action and extra key as TradePublishService.notifyFailure.
     */
    public static void sendFailure(UploadImageService ins, String text) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_fail");
        intent.putExtra("extra_msg",text);
        ins.sendBroadcast(intent);
    }

    public static GameTaskChildAccountInfo getSelectAccount(UploadImageService ins) {
        return ins.accountInfo;
    }

    public static String getMessage(UploadImageService ins) {
        return ins.message;
    }

    public static int getMissionId(UploadImageService ins){
        return ins.missionId;
    }
}
