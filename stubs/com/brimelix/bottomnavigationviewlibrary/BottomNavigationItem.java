// Stand-in for the maker's tab-bar library, which no registry serves: one tab's title, colour and icons.
package com.brimelix.bottomnavigationviewlibrary;

public class BottomNavigationItem {
    final String title;
    final int color;
    final int pressedIcon;
    final int icon;

    public BottomNavigationItem(String title, int color, int pressedIcon, int icon) {
        this.title = title;
        this.color = color;
        this.pressedIcon = pressedIcon;
        this.icon = icon;
    }
}
