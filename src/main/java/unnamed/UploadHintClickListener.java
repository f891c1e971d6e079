/*
 * Shows a non-cancelable upload-requirements dialog, turning the HTML string resource into plain
 * text with Html.fromHtml before display.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.fenrelor.syb.R;

final class UploadHintClickListener implements View.OnClickListener {
    final ImagePickerAdapter owner;

    UploadHintClickListener(ImagePickerAdapter imagePickerAdapter) {
        this.owner = imagePickerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFactory.createSimpleDialog(this.owner.activity, "上传要求", Html.fromHtml(ResourceUtil.getString(R.string.trade_image_upload_hint)).toString()).dismiss().setCancelable(false).getDialogFragment();
    }
}
