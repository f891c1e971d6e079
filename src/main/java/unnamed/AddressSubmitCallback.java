/*
 * Handles the reply to a request that records a delivery address. The loading dialog is closed
 * first, so it closes on both success and failure. On code 0 the submitted name, phone and address
 * are copied into the fragment's prize info and a success toast is shown. Any other code shows the
 * request error.
 */
package unnamed;

final class AddressSubmitCallback extends RequestCallback2 {
    final AddressSubmitHandler outer;
    final String name;
    final String phone;
    final String address;

    AddressSubmitCallback(AddressSubmitHandler outer, Object attach, String name, String phone, String address) {
        super(attach);
        this.outer = outer;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        if(code == 0) {
            this.outer.fragment.prizeInfo.setName(this.name);
            this.outer.fragment.prizeInfo.setPhoneNumber(this.phone);
            this.outer.fragment.prizeInfo.setAddress(this.address);
            this.outer.fragment.getContext();
            UiUtils.showToast("提交成功");
        } else {
            UiUtils.showRequestError(this.outer.fragment.getContext(), code, msg);
        }

    }
}
