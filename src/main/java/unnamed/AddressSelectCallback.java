/*
 * Turns a picked province and city into one address string, shows it in the user detail screen's
 * address view, and sends it to the user service. The city name is left out for four listed
 * province names. The request result goes to AddressUpdateCallback.
 */
package unnamed;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public final class AddressSelectCallback extends AddressPickerListener {
    final UserDetailInfoActivity activity;

    public AddressSelectCallback(UserDetailInfoActivity userDetailInfoActivity) {
        this.activity = userDetailInfoActivity;
    }

    @Override
    public final void onAddressPicked(ProvinceInfo province, CityInfo city) {
        // The display text is province name plus city name, e.g. "X" and "Y" give "XY". For the
        // four listed names only "X" is shown, and an empty city is sent.
        StringBuilder nowPickerAddress1 = new StringBuilder("");

        String nowPickerAddress = "";

        if (province != null) {
            nowPickerAddress1.append(province.getName());
        }

        if (city != null) {
            // 直辖市不再追加城市名
            if (province.getName().equals("北京") || province.getName().equals("上海") || province.getName().equals("天津")
                    || province.getName().equals("重庆")) {
                nowPickerAddress = "";
            } else {
                nowPickerAddress = city.getName();
            }

            nowPickerAddress1.append(nowPickerAddress);
        }

        // Empty text means neither part produced a name, so nothing is shown and no request is
        // made.
        if (!StringUtil.isEmpty(nowPickerAddress1.toString())) {
            String address = nowPickerAddress1.toString();
            activity.addressView.setText(address);
            ManagerRegistry.findManager(UserService.class).updateAddress(province.getName(), nowPickerAddress, new AddressUpdateCallback(this, activity));
        }
    }
}
