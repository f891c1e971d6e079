/*
 * Stores the picked birthday in the activity and formats it as year年MM月dd日 with zero padding. It
 * shows the text at once and sends it to the user service, and BirthdayUpdateCallback handles the
 * reply.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/* 生日日期设置监听器 */
public final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserDetailInfoActivity activity;

    public BirthdayDateSetListener(UserDetailInfoActivity userDetailInfoActivity) {
        this.activity = userDetailInfoActivity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String birthday;
        activity.birthYear = year;
        activity.birthMonth = month;
        activity.birthDay = dayOfMonth;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
        // With the pattern yyyy年MM月dd日, year is chars 0 to 4, month 5 to 7 and day 8 to 10, since
        // 年 and 月 each take one char.
        String dateString = sdf.format(new Date(System.currentTimeMillis()));

        String year1 = dateString.substring(0, 4);
        String month1 = dateString.substring(5, 7);
        if (month1.startsWith("0")) {
            month1 = month1.substring(1, 2);
        }
        String day = dateString.substring(8, 10);
        if (day.startsWith("0")) {
            day.substring(1, 2);
        }
        // The picker's month counts from 0, so 1 is added. Month and day below 10 get a leading
        // "0", e.g. year 1990, month 2, day 5 gives "1990年03月05日".
        int birthMonth = activity.birthMonth + 1;
        if (birthMonth < 10) {
            if (activity.birthDay < 10) {
                birthday = new StringBuffer().append(activity.birthYear).append("年").append("0")
                        .append(activity.birthMonth + 1).append("月").append("0").append(activity.birthDay).append("日").toString();
            } else {
                birthday = new StringBuffer().append(activity.birthYear).append("年").append("0")
                        .append(activity.birthMonth + 1).append("月").append(activity.birthDay).append("日").toString();
            }
        } else {
            if (activity.birthDay < 10) {
                birthday = new StringBuffer().append(activity.birthYear).append("年").append(activity.birthMonth + 1)
                        .append("月").append("0").append(activity.birthDay).append("日").toString();
            } else {
                birthday = new StringBuffer().append(activity.birthYear).append("年").append(activity.birthMonth + 1)
                        .append("月").append(activity.birthDay).append("日").toString();
            }
        }

        // The view is set before the request returns, so a failed update still leaves the new text
        // on screen.
        if (!StringUtil.isEmpty(birthday)) {
            activity.birthdayView.setText(birthday);
            ManagerRegistry.findManager(UserService.class).updateBirthday(birthday, new BirthdayUpdateCallback(this, activity, birthday));
        }
    }
}
