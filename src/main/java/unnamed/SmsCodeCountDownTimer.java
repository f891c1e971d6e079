/*
 * Drives the resend button during a 60-second SMS code wait: once started, each one-second tick
 * disables the button and shows the remaining seconds, and finishing restores the default text,
 * enables the button and resets its background.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;
import com.fenrelor.syb.R;

/**
 * 验证码获取倒计时
 *
 */

public final class SmsCodeCountDownTimer extends CountDownTimer {
    private Button button;
    private String defaultText;
    public SmsCodeCountDownTimer(Button button, String defaultText) {
        super(60 * 1000, 1000);
        this.button = button;
        this.defaultText = defaultText;
    }
    @Override
    public final void onFinish() {
        button.setText(defaultText);
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.sms_code_button_bg);
    }
    @Override
    public final void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division floors, so 45300 ms left shows 45.
        button.setText(millisUntilFinished / 1000 + "秒重新获取");
        button.setBackgroundResource(R.drawable.sms_code_button_bg_counting);
    }
}
