/*
 * Drives the profile screen end to end against the stub server: each test signs an account in,
 * opens the screen through the app's own navigation, acts as the user would, and then checks both
 * the labels on screen and the account record the server holds. The helpers open the screen, read
 * a label, fetch the server's account by name, find the real-name dialog among the fragments and
 * gather its input fields. Most server updates land asynchronously, so the checks wait on the
 * account's fields with Await.until before reading the matching label.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.CityPicker;

/** The profile screen (nickname, birthday, province and city, avatar upload, real-name dialog, sign out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserDetailInfoTest extends GuestFirst {

    /**
     * Builds the activity from the intent that NavigationUtil actually starts, so any extras the
     * screen reads come from the real navigation path; the class check fails early if navigation
     * leads anywhere else.
     */
    private static UserDetailInfoActivity open() {
        NavigationUtil.getInstance().toUserDetailInfo(app());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(UserDetailInfoActivity.class.getName(), intent.getComponent().getClassName());
        UserDetailInfoActivity profile = Robolectric.buildActivity(UserDetailInfoActivity.class, intent).setup().get();
        Await.until(() -> true);
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the stub server's own record of the account, not the app's cached copy, so the
     * assertions show what was saved on the server.
     */
    private static State.Account account(String name) {
        return Accounts.state().byName(name);
    }

    /**
     * Returns null while the dialog is not attached, and again once it is dismissed; the real-name
     * test relies on that null to detect the dialog closing.
     */
    private static AuthenticationDialog authenticationDialog(UserDetailInfoActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthenticationDialog) {
                return (AuthenticationDialog) f;
            }
        }
        return null;
    }

    /**
     * Walks the view tree depth first in child order and appends every EditText to out, so the
     * list follows layout order: index 0 is the first field in the dialog and index 1 the second.
     */
    private static List<EditText> edits(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void nicknameAndBirthdayAreSaved() {
        String name = Accounts.signedIn();
        UserDetailInfoActivity profile = open();
        assertEquals(name, text(profile, R.id.user_name_tv));
        assertEquals("未设置", text(profile, R.id.nick_name_tv));
        // the nickname screen, opened for its result
        profile.findViewById(R.id.change_nick_name_rl).performClick();
        // The nickname screen is started for a result, so the test builds it by hand from the
        // captured intent and later passes its result code and intent back through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(SetNickNameActivity.class.getName(), request.intent.getComponent().getClassName());
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class, request.intent).setup().get();
        // With the field still empty the confirm button starts out disabled.
        assertFalse(nick.findViewById(R.id.confirm).isEnabled());
        nick.nickNameEdit.setText("小蓝");
        nick.findViewById(R.id.confirm).performClick();
        assertTrue(nick.isFinishing());
        shadowOf(profile).receiveResult(request.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        Await.until(() -> "小蓝".equals(account(name).nickname));
        assertEquals("小蓝", text(profile, R.id.nick_name_tv));
        // the birthday from the date dialog
        profile.findViewById(R.id.change_birth_rl).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1990, 2, 5) is 5 March 1990, which the screen
        // saves as "1990年03月05日" with two-digit month and day.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> "1990年03月05日".equals(account(name).birthday));
        assertEquals("1990年03月05日", text(profile, R.id.birth_tv));
    }

    @Test
    public void provinceAndCityArePicked() {
        String name = Accounts.signedIn();
        UserDetailInfoActivity profile = open();
        assertEquals("未设置", text(profile, R.id.address_tv));
        profile.findViewById(R.id.change_address_rl).performClick();
        CityPicker picker = CityPicker.getInstance();
        assertTrue(picker.popupWindow.isShowing());
        // the user turns the province wheel to 广东; the city wheel follows
        WheelView provinces = picker.provinceWheel;
        int old = provinces.getCurrentItem();
        provinces.setCurrentItem(2);
        // Calls onValueChange with the old and new index as a turn of the wheel would; the
        // picker's listener uses it to refill the city wheel, so after confirming, the city is 广州
        // along with the province.
        provinces.onValueChange(provinces, old, 2);
        assertEquals("广东", provinces.getDisplayedValues()[provinces.getCurrentItem()]);
        picker.confirmView.performClick();
        assertFalse(picker.popupWindow.isShowing());
        // The label joins province and city without a separator, while the server stores them as
        // separate fields.
        assertEquals("广东广州", text(profile, R.id.address_tv));
        Await.until(() -> "广东".equals(account(name).province));
        assertEquals("广州", account(name).city);
    }

    @Test
    public void avatarIsUploadedThroughQiniu() throws IOException {
        String name = Accounts.signedIn();
        UserDetailInfoActivity profile = open();
        profile.findViewById(R.id.change_head_portrait_rl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // the user picks a picture
        File picture = new File(app().getCacheDir(), "picked.png");
        // A real 400 by 300 PNG is written to the cache directory so the upload path has an actual
        // image file to read from the returned URI.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Accounts.toastIs("提交成功");
        String avatar = account(name).avatarUrl;
        // The upload key is whatever follows the last '/' of the saved avatar URL; the server's
        // uploads map must hold an entry under that key.
        String key = avatar.substring(avatar.lastIndexOf('/') + 1);
        assertTrue(avatar.startsWith("https://qncdn.gamestore.example/"));
        assertNotNull(Accounts.state().uploads.get(key));
    }

    @Test
    public void realNameIsVerifiedInItsDialog() {
        String name = Accounts.signedIn();
        UserDetailInfoActivity profile = open();
        assertEquals("未认证", text(profile, R.id.certification_status_tv));
        profile.findViewById(R.id.certification_status_rl).performClick();
        // The dialog is a fragment that attaches after the click, so the test waits until it
        // exists and its view is created before looking for fields.
        Await.until(() -> authenticationDialog(profile) != null && authenticationDialog(profile).getView() != null);
        AuthenticationDialog dialog = authenticationDialog(profile);
        List<EditText> fields = edits(dialog.getView(), new ArrayList<>());
        View submit = Screens.withText(dialog.getView(), "提交");
        submit.performClick();
        // With both fields empty, submitting only shows a toast.
        assertEquals("请填写真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
        fields.get(0).setText("张三");
        fields.get(1).setText("110101199003071234");
        submit.performClick();
        // The server refuses the first ID number, its code appears in the toast, and the
        // certification status stays 0.
        Accounts.toastIs("请输入正确的身份证号(-1)");
        assertEquals(0, account(name).certificationStatus);
        fields.get(1).setText("11010519491231002X");
        submit.performClick();
        Await.until(() -> authenticationDialog(profile) == null);
        Await.until(() -> "已认证".equals(text(profile, R.id.certification_status_tv)));
        assertEquals(1, account(name).certificationStatus);
        assertEquals("张三", account(name).realName);
    }

    @Test
    public void signOutFromTheProfileGoesHomeAsAGuest() {
        Accounts.signedIn();
        // The token is captured before signing out, so afterwards byToken can show that the server
        // no longer knows the session.
        String token = Accounts.users().getAuthInfo().getAccessToken();
        UserDetailInfoActivity profile = open();
        profile.findViewById(R.id.btn_exit).performClick();
        assertEquals("确定注销账户？", Accounts.dialogText(profile));
        Accounts.tapDialog(profile, R.id.tv_right);
        Accounts.toastIs("注销成功");
        assertTrue(Accounts.users().isGuest());
        assertEquals(null, Accounts.state().byToken(token));
        assertEquals("com.fenrelor.syb.client.home.HomeActivity",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
