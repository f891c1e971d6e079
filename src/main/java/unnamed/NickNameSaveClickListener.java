/*
 * Saves the typed nickname. The activity returns it as result -1 (Activity.RESULT_OK) under the
 * "nickName" extra, closes, and then the update request goes to the user service.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrelor.syb.client.myself.SetNickNameActivity;

public final class NickNameSaveClickListener implements View.OnClickListener {
    final SetNickNameActivity activity;

    public NickNameSaveClickListener(SetNickNameActivity setNickNameActivity) {
        this.activity = setNickNameActivity;
    }

    @Override
    public final void onClick(View v) {
        final String nickName = activity.nickNameEdit.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("nickName", nickName);
        activity.setResult(-1, intent);
        // finish() only schedules the close, so the update request below still runs.
        activity.finish();
        ManagerRegistry.findManager(UserService.class).updateNickName(nickName, new NickNameSaveCallback(this, activity));
    }
}
