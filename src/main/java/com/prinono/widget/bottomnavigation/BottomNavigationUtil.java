/*
 * Keeps a badge on the bottom navigation's last menu item in step with an unread count. Each call
 * looks the item up again. A count of zero or below removes the badge; otherwise the badge is
 * created or reused with the configured length limit.
 */
package com.prinono.widget.bottomnavigation;

import android.app.Activity;
import android.view.Menu;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Unread-count badge on the last item of a bottom navigation (the user's own tab).
 */
public class BottomNavigationUtil {

    private final BottomNavigationView navigationView;
    private final int maxCharacterCount;

    /**
     * @param maxCharacterCount longest badge text, "+" included; larger counts show as e.g. "999+"
     */
    public BottomNavigationUtil(Activity activity, BottomNavigationView navigationView, int maxCharacterCount) {
        this.navigationView = navigationView;
        this.maxCharacterCount = maxCharacterCount;
    }

    /**
     * Shows count on the badge; 0 or less removes it.
     */
    public void setBadgeCount(int count) {
        Menu menu = navigationView.getMenu();
        if (menu.size() == 0) {
            return;
        }
        // The last item is looked up on every call, so a menu changed later still gets the badge
        // on its current last item. An empty menu is left alone.
        int itemId = menu.getItem(menu.size() - 1).getItemId();
        if (count <= 0) {
            navigationView.removeBadge(itemId);
            return;
        }
        BadgeDrawable badge = navigationView.getOrCreateBadge(itemId);
        badge.setMaxCharacterCount(maxCharacterCount);
        // Example: with maxCharacterCount 4, a count of 12345 shows as 999+ and a count of 57 as
        // 57.
        badge.setNumber(count);
        badge.setVisible(true);
    }
}
