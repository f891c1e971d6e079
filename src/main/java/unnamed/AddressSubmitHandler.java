/*
 * Takes the name, phone and address from the prize-info form, shows a loading dialog and asks the
 * credits API manager to record them. The values are passed on to AddressSubmitCallback, which
 * closes the dialog and writes them into the fragment once the request returns.
 */
package unnamed;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;

public final class AddressSubmitHandler implements PrizeInfoCallback {
    final CreditPrizeDetailFragment fragment;

    public AddressSubmitHandler(CreditPrizeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubmit(String name, String phone, String address) {
        UiUtils.showLoading(this.fragment.getContext());
        ManagerRegistry.findManager(CreditsApi.class).requestRecordUserAddr(name, phone, address, new AddressSubmitCallback(this, this.fragment, name, phone, address));
    }
}
