/*
 * Binds a prompt card inflated from user_booked_unlogin: its tv_login view gets this adapter as
 * click listener, and a click opens the login page using the clicked view's context.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

public final class LoginPromptAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 holder, @NonNull final Object data) {
        holder.setOnClickListener(R.id.tv_login, this);
    }
    
    @Override
    public final void onClick(View view) {
        NavigationUtil.getInstance().toLogin(view.getContext(), true);
    }
    
    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root) {
        // Inflated with attachToRoot false, since the RecyclerView attaches item views itself.
        return new CommonViewHolder2(inflater.inflate(R.layout.user_booked_unlogin, root, false));
    }
}
