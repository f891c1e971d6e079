/*
 * Caches the views of one task-record row: avatar, name, relative time, a badge image, and a
 * horizontal layout. TaskRecordAdapter empties that layout and refills it with photo views on each
 * bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class TaskRecordViewHolder extends CommonViewHolder2 {
    SimpleDraweeView avatarView;
    TextView nameView;
    TextView timeView;
    LinearLayout imagesLayout;
    /**
     * This view shows one of two badge drawables, chosen by the record's first-completion flag.
     */
    SimpleDraweeView badgeView;

    TaskRecordViewHolder(View itemView) {
        super(itemView);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.avatarView);
        nameView = (TextView) itemView.findViewById(R.id.name);
        timeView = (TextView) itemView.findViewById(R.id.time);
        imagesLayout = (LinearLayout) itemView.findViewById(R.id.images);
        badgeView = (SimpleDraweeView) itemView.findViewById(R.id.badgeView);
    }
}
