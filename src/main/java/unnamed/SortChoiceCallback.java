package unnamed;

/**
 * Sheet selection handler for SortSelector. It maps the picked position to a sort key, and only
 * when the key has changed does it store the key, notify the listener and update the label.
 */
final class SortChoiceCallback implements ErrorCallback {
    final SortSelector owner;

    SortChoiceCallback(SortSelector sortSelector) {
        this.owner = sortSelector;
    }

    @Override
    public final void onError(int position, String label) {
        String sortKey = SortSelector.sortKeyForPosition(position);
        if (!this.owner.sortKey.equals(sortKey)) {
            this.owner.sortKey = sortKey;
            if (this.owner.listener != null) {
                this.owner.listener.onSortChanged(sortKey);
            }
            if (this.owner.textView != null) {
                this.owner.textView.setText(label);
            }
        }
    }
}
