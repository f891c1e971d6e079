/*
 * Shows and edits five fields of a trade listing: title, description, server, price and secondary
 * password, held in public string fields. Each bind shows a stored value in the enabled color, or
 * a hint in the disabled color when the value is empty. A tap on title or description opens a
 * text-edit fragment whose result comes back through handleEditResult. A tap on server, price or
 * password opens an edit dialog whose callback writes the field directly. Each change calls
 * refresh, which asks the parent adapter to redraw the position of the holder this adapter last
 * created.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

public final class TradeEditableAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private FragmentActivity activity;
    public String description;
    public String price;
    public String secondaryPassword;
    public String serverName;
    public String title;
    /**
     * Kept from onCreateViewHolder so that refresh can find which row to redraw.
     */
    private CommonViewHolder2 viewHolder;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder2, @NonNull Object data) {
        if (StringUtil.isEmpty(this.title)) {
            viewHolder2.setText(R.id.content_title, ResourceUtil.getString(R.string.hint_input_title));
            viewHolder2.setTextColor(R.id.content_title, ResourceUtil.getColor(R.color.menu_text_disabled));
        } else {
            viewHolder2.setText(R.id.content_title, this.title);
            viewHolder2.setTextColor(R.id.content_title, ResourceUtil.getColor(R.color.menu_text_enabled));
        }
        if (StringUtil.isEmpty(this.description)) {
            viewHolder2.setText(R.id.content_desc, ResourceUtil.getString(R.string.hint_input_desc));
            viewHolder2.setTextColor(R.id.content_desc, ResourceUtil.getColor(R.color.menu_text_disabled));
        } else {
            viewHolder2.setText(R.id.content_desc, this.description);
            viewHolder2.setTextColor(R.id.content_desc, ResourceUtil.getColor(R.color.menu_text_enabled));
        }
        if (StringUtil.isEmpty(this.serverName)) {
            viewHolder2.setText(R.id.content_server, ResourceUtil.getString(R.string.hint_input_server));
            viewHolder2.setTextColor(R.id.content_server, ResourceUtil.getColor(R.color.menu_text_disabled));
        } else {
            viewHolder2.setText(R.id.content_server, this.serverName);
            viewHolder2.setTextColor(R.id.content_server, ResourceUtil.getColor(R.color.menu_text_enabled));
        }
        if (StringUtil.isEmpty(this.price)) {
            viewHolder2.setText(R.id.content_price, ResourceUtil.getString(R.string.hint_input_price));
            viewHolder2.setTextColor(R.id.content_price, ResourceUtil.getColor(R.color.menu_text_disabled));
        } else {
            // The field holds the bare number string, and the yuan unit is added only for display
            // through format_unit_yuan.
            viewHolder2.setText(R.id.content_price, ResourceUtil.getString(R.string.format_unit_yuan, this.price));
            viewHolder2.setTextColor(R.id.content_price, ResourceUtil.getColor(R.color.menu_text_enabled));
        }
        if (StringUtil.isEmpty(this.secondaryPassword)) {
            viewHolder2.setText(R.id.secondary_psw, ResourceUtil.getString(R.string.hint_input_secondary_psw));
            viewHolder2.setTextColor(R.id.secondary_psw, ResourceUtil.getColor(R.color.menu_text_disabled));
        } else {
            viewHolder2.setText(R.id.secondary_psw, this.secondaryPassword);
            viewHolder2.setTextColor(R.id.secondary_psw, ResourceUtil.getColor(R.color.menu_text_enabled));
        }
        // All five rows route to this adapter's onClick, which picks the editor by view id.
        viewHolder2.setOnClickListener(R.id.content_title, this);
        viewHolder2.setOnClickListener(R.id.content_desc, this);
        viewHolder2.setOnClickListener(R.id.content_server, this);
        viewHolder2.setOnClickListener(R.id.content_price, this);
        viewHolder2.setOnClickListener(R.id.secondary_psw, this);
    }

    public TradeEditableAdapter(FragmentActivity activity2, String title2, String description2, String serverName2, int price2, String secondaryPassword2) {
        this.activity = activity2;
        this.title = title2;
        this.description = description2;
        this.serverName = serverName2;
        this.secondaryPassword = secondaryPassword2;
        // A price of 0 leaves the field null, so the row shows the price hint instead of a zero
        // price.
        if (price2 != 0) {
            this.price = StringUtil.formatPrice((long) price2);
        }
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        this.viewHolder = new CommonViewHolder2(layoutInflater.inflate(R.layout.item_trade_account_base_info, parent, false));
        return this.viewHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_title:
                // The final argument 32 matches the code that handleEditResult maps back to the
                // title field.
                NavigationUtil.getInstance().toTextEditFragment(this.activity, "标题", this.title, "写出账号亮点，极速卖出", 20, 32);
                return;
            case R.id.content_desc:
                // Likewise, 64 matches the code that handleEditResult maps to the description
                // field.
                NavigationUtil.getInstance().toTextEditFragment(this.activity, "描述", this.description, "详细填写能体现账号价值的信息", 0, 64);
                return;
            case R.id.content_server:
                // The dialog hands its text to TitleInputCallback, which writes serverName.
                DialogFactory.createEditDialog(this.activity, "填写区服", this.serverName, "请填写区服信息", 1, 20, 1, "取消", "添加", new TitleInputCallback(this)).show();
                return;
            case R.id.content_price:
                // PriceInputCallback validates the entry before storing it, so a refused price
                // leaves the current one in place.
                DialogFactory.createEditDialog(this.activity, "请输入价格(元)", this.price, "请输入价格信息", 1, 5, 2, "取消", "添加", new PriceInputCallback(this)).show();
                return;
            case R.id.secondary_psw:
                // SecondaryPasswordInputCallback refuses Chinese characters and otherwise stores
                // the text.
                DialogFactory.createEditDialog(this.activity, "二级密码", this.secondaryPassword, "如设置二级密码请填写", 0, 0, 1, "取消", "添加", new SecondaryPasswordInputCallback(this)).show();
                return;
            default:
                return;
        }
    }

    public final void handleEditResult(int requestCode, Intent edit) {
        // The extra is read before the code is checked, so edit must be non-null even for ignored
        // codes. Any code other than 32 or 64 changes nothing and triggers no redraw.
        String result = edit.getStringExtra("extra_content_string");
        if (requestCode == 32) {
            this.title = result;
            refresh();
        } else if (requestCode == 64) {
            this.description = result;
            refresh();
        }
    }

    final void refresh() {
        // Until this adapter is attached to a parent adapter, field changes are stored but not
        // redrawn.
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(getPosition(this.viewHolder));
        }
    }
}
