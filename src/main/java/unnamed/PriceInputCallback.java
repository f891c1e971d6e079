/*
 * Checks a price typed into an edit dialog, then stores it on the owning adapter and redraws that
 * row.
 */
package unnamed;

final class PriceInputCallback implements InputCallback {
    final TradeEditableAdapter owner;

    PriceInputCallback(TradeEditableAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String price) {
        // The text is parsed as an int, so 5 itself is refused, and a non-integer string throws
        // NumberFormatException out of onInput.
        if (Integer.parseInt(price) <= 5) {
            UiUtils.showToast("卖出价格不能小于5元，请重新输入");
            return;
        }
        this.owner.price = price;
        this.owner.refresh();
    }
}
