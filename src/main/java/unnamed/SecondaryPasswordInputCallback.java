/*
 * Refuses a secondary password that contains Chinese characters and shows a toast instead.
 * Otherwise it stores the text on the owning adapter and redraws that row.
 */
package unnamed;

final class SecondaryPasswordInputCallback implements InputCallback {
    final TradeEditableAdapter owner;

    SecondaryPasswordInputCallback(TradeEditableAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String spw) {
        if (StringUtil.containsChinese(spw)) {
            UiUtils.showToast("输入不能包含中文，请重新输入");
            return;
        }
        this.owner.secondaryPassword = spw;
        this.owner.refresh();
    }
}
