/*
 * Handles the birthday update result. It dismisses the dialog for any code, and on code 0 it logs
 * and sets the birthday view to the sent text.
 */
package unnamed;

final class BirthdayUpdateCallback extends RequestCallback2 {
    final BirthdayDateSetListener parent;
    final String birthday;

    BirthdayUpdateCallback(final BirthdayDateSetListener listener, Object attachObject, String birthday) {
        super(attachObject);
        this.parent = listener;
        this.birthday = birthday;
    }

    @Override
    public final void onResult(int i, String s, Object... eventParams) {
        parent.activity.dismissDialog();
        if (i == 0) {
            Logger.debug(parent.activity.logTag, "code = " + i);
            parent.activity.birthdayView.setText(birthday);
        }
    }
}
