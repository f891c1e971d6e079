/*
 * Runs one announcement as an H5AnnouncementDialog. Types 1 and 2 build the dialog through
 * DialogFactory with that type and attach a dismiss listener that calls callback.next(). The
 * dialog is then shown on the current activity's support fragment manager. A null info or any
 * other type calls next() immediately, so the sequence never stalls on this item.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

public final class AnnouncementPopupItem implements AnnouncementAction {
    public AnnouncementPopupItem(int i, H5AnnouncementInfo h5announcementinfo) {
        type = i;
        info = h5announcementinfo;
    }

    public final void run(AnnouncementCallback announcementcallback) {
        if(info == null) {
            announcementcallback.next();
            return;
        }
        AnnouncementDismissListener announcementdismisslistener = new AnnouncementDismissListener(this, announcementcallback);
        if(type == 1) {
            H5AnnouncementDialog h5announcementdialog = DialogFactory.createH5AnnouncementDialog(1, info);
            h5announcementdialog.dismissListener = announcementdismisslistener;
            // The current activity is cast to FragmentActivity; a plain Activity here would throw
            // ClassCastException.
            h5announcementdialog.show(((FragmentActivity)App.getAppContext().getCurActivity()).getSupportFragmentManager(), null);
        } else
        if(type == 2) {
            H5AnnouncementDialog h5announcementdialog1 = DialogFactory.createH5AnnouncementDialog(2, info);
            h5announcementdialog1.dismissListener = announcementdismisslistener;
            h5announcementdialog1.show(((FragmentActivity)App.getAppContext().getCurActivity()).getSupportFragmentManager(), null);
        } else {
            announcementcallback.next();
        }

    }

    private H5AnnouncementInfo info;
    private int type;
}
