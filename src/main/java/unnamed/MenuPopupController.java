/*
 * Operations a toolbar menu popup offers: setting its anchor, items and click listener, updating
 * an item, showing and dismissing.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface MenuPopupController {

    void dismiss();

    void setAnchorView(View anchorView);

    void updateItem(MenuItem menuItem);

    void setOnMenuItemClickListener(OnMenuItemClickListener listener);

    void setItems(List<MenuItem> items);

    void showMenu();

}
