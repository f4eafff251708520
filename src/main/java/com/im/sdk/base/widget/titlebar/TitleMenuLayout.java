/*
 * Holds the title-bar menus in a right-aligned horizontal row. Views are placed in the order they
 * are added.
 */
package com.im.sdk.base.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Right side of the title bar: the menus in a row.
 */
public class TitleMenuLayout extends LinearLayout {
    public TitleMenuLayout(Context context) {
        this(context, null);
    }

    public TitleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    /**
     * The menu returned here is not yet attached to the layout. Give it a view, then pass it to
     * addTitleMenu.
     */
    public TitleMenu createMenu() {
        return new TitleMenu();
    }

    /**
     * A null menu, or a menu whose view is still null, is ignored. The view must be set before
     * this call for the menu to appear.
     */
    public void addTitleMenu(TitleMenu menu) {
        if (menu != null && menu.getView() != null) {
            addView(menu.getView());
        }
    }
}
