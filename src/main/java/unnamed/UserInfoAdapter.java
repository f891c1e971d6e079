/*
 * Binds the single user-info row of the credits list. A guest sees the login layout, wired to open
 * login. A signed-in user with auth info sees the account layout with avatar, name and credits,
 * wired to open the credits page. Both layouts' visibility is set on every bind, so a recycled row
 * switches when the login state changes.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.PrizeInfo;

public final class UserInfoAdapter extends BaseRecyclerAdapter {
    Context context;

    public UserInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        PrizeInfo.NeedLogin needLogin = (PrizeInfo.NeedLogin) item;
        // Login state and auth info are read from UserService at each bind rather than stored, so
        // rebinding reflects the latest state.
        boolean isGuest = ManagerRegistry.findManager(UserService.class).isGuest();
        AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        commonViewHolder2.setVisible(R.id.layout_credits_login, isGuest);
        commonViewHolder2.setVisible(R.id.layout_credits_account, !isGuest);
        // With no auth info, binding stops after the login click is wired, so nothing below reads
        // a null auth info.
        if (isGuest || authInfo == null) {
            commonViewHolder2.setOnClickListener(R.id.layout_credits_login, new LoginClickListener(this));
            return;
        }
        ManagerRegistry.findManager(ImageLoader.class).loadAvaterIcon(this.context, authInfo.getAvatarURL(), (SimpleDraweeView) commonViewHolder2.getView(R.id.avatar));
        // Name and credits come from the bound item, while the avatar comes from the auth info.
        commonViewHolder2.setText(R.id.nick_name, needLogin.getUserName());
        // Credits are passed as a Long format argument to the string resource, so 1200 credits are
        // formatted as 1200.
        commonViewHolder2.setText(R.id.txt_my_credits, ResourceUtil.getString(R.string.str_game_credits, Long.valueOf(needLogin.getUserCredits())));
        commonViewHolder2.setOnClickListener(R.id.layout_credits_account, new CreditsClickListener(this));
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.item_need_login, viewGroup, false));
    }
}
