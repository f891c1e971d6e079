/*
 * Binds invitation friend records into item_friend rows of a recycler list. Each item is cast to
 * InvitationInfo.Friend, and its name, invited count, points and formatted register time are
 * written into the row's text views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.InvitationInfo;

public final class FriendListAdapter extends BaseRecyclerAdapter<Object,CommonViewHolder2> {

    @Override protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder,@NonNull Object data){
        // The cast throws ClassCastException if the list holds anything other than
        // InvitationInfo.Friend.
        final InvitationInfo.Friend info= (InvitationInfo.Friend) data;
        holder.setText(R.id.friend_name,info.getInviteeUserName());
        holder.setText(R.id.count_info,"("+String.valueOf(info.getInvitedCount())+")");
        holder.setText(R.id.earn_credits,""+info.getPoints());
        holder.setText(R.id.friend_timestamp,DateUtil.formatTime(Long.valueOf(info.getRegisterTime())));
    }
    @NonNull @Override protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        return new CommonViewHolder2(inflater.inflate(R.layout.item_friend,parent,false));
    }
}
