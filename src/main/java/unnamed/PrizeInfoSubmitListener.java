/*
 * Validates and submits the prize receiving form, with a time-based guard against repeated clicks
 * that uses a shared SingleClickAspect instance. A click that passes the guard reads the three
 * fields and checks them in turn: none empty, phone matches the dialog's pattern, account is
 * numeric and at least 10 characters. The first failed check shows its own tip. When all checks
 * pass, the optional callback gets the values and the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PrizeInfoSubmitListener implements View.OnClickListener {
    /**
     * Built once in the static block below and passed to Factory.makeJP on each click.
     */
    private static final JoinPoint.StaticPart joinPoint;

    final EditText nameEdit;
    final EditText phoneEdit;
    final EditText accountEdit;
    final PrizeReceivingInfoDialog dialog;

    static {
        Factory joinPointFactory = new Factory("PrizeReceivingInfoDialog.java", PrizeInfoSubmitListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog$2", "android.view.View", "v", "", "void"), 71);
    }

    @Override
    public void onClick(View view) {
        Factory.makeJP(joinPoint, this, this, view);
        SingleClickAspect singleClickAspect = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // A click is ignored when it comes within the shared click interval of the last accepted
        // click. For example, with a 500 ms interval, a last click at 1000 and now at 1400, the
        // gap is 400, which is not above 500, so the click is ignored.
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(singleClickAspect) <= SingleClickAspect.getClickInterval(singleClickAspect)) {
            return;
        }
        // Only accepted clicks update the time, so ignored clicks do not extend the block.
        SingleClickAspect.setLastClickTime(singleClickAspect, currentTimeMillis);
        String name = this.nameEdit.getText().toString();
        String phone = this.phoneEdit.getText().toString();
        String account = this.accountEdit.getText().toString();
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(phone) || StringUtil.isEmpty(account)) {
            view.getContext();
            UiUtils.showToast(ResourceUtil.getString(R.string.tip_check_info_notnull));
        } else if (!phone.matches(PrizeReceivingInfoDialog.getPhonePattern(this.dialog))) {
            view.getContext();
            UiUtils.showToast(ResourceUtil.getString(R.string.tip_check_phone_notexist));
        } else if (account.length() < 10 || !StringUtil.isNumeric(account)) {
            view.getContext();
            UiUtils.showToast(ResourceUtil.getString(R.string.tip_check_account_notexist));
        } else if (!StringUtil.isNumeric(account)) {
            view.getContext();
            UiUtils.showToast(ResourceUtil.getString(R.string.tip_check_account));
        } else {
            if (PrizeReceivingInfoDialog.getCallback(this.dialog) != null) {
                PrizeReceivingInfoDialog.getCallback(this.dialog).onSubmit(name, phone, account);
            }
            // The dialog closes after valid input whether or not a callback is set.
            this.dialog.dismiss();
        }
    }

    public PrizeInfoSubmitListener(PrizeReceivingInfoDialog prizeReceivingInfoDialog, EditText nameEdit, EditText phoneEdit, EditText accountEdit) {
        this.dialog = prizeReceivingInfoDialog;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.accountEdit = accountEdit;
    }
}
