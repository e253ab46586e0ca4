// Stand-in for the maker's tab-bar library, which no registry serves: told which tab was chosen.
package com.brimelix.bottomnavigationviewlibrary;

public interface OnBottomNavigationItemClickListener {
    void onNavigationItemClick(int index);
}
