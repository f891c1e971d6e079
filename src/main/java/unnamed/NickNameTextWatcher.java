/*
 * Watches the nickname field. After each text change it asks SetNickNameActivity to update its
 * confirm button state. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.SetNickNameActivity;

/* 昵称输入监听 */
public final class NickNameTextWatcher implements TextWatcher {
    final SetNickNameActivity activity;

    public NickNameTextWatcher(SetNickNameActivity setNickNameActivity) {
        this.activity = setNickNameActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.updateConfirmBtnState();
    }
}
