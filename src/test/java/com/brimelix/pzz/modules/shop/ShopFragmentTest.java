/*
 * Tests how tapping a cell of the home rent grid filters the shop tab. Each test first empties the
 * shared condition list in AppStatus, then opens home. choose shows the shop tab, taps a home grid
 * cell by position and reads back the listed titles. conditions reads the stored filters as
 * type=value, so the tests can check when a tap replaces, adds or clears a condition.
 */
package com.brimelix.pzz.modules.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.RunningApp;
import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.models.ShopListModel;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopFragmentTest extends RunningApp {
    private MainActivity activity;
    private GridView grid;

    @Before
    public void openHome() throws InterruptedException {
        // AppStatus is shared, so conditions chosen in an earlier test would carry over without
        // this reset.
        AppStatus.getInstance().setList(new ArrayList<>());
        activity = home();
        // The home grid is kept in a field, and choose taps it even while the shop tab is showing.
        grid = activity.findViewById(R.id.sg_zp);
    }

    /** From the home tab, taps the 租铺 grid's cell and answers the titles that the shop tab lists. */
    private List<String> choose(int cell) throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.bottomNavigation)).getChildAt(0).performClick();
        // The shop tab's own load must end before the tap, or its answer could overwrite the
        // filtered one.
        waitFor(() -> !loading());
        // No view is passed; both the position and the id are the cell index.
        grid.performItemClick(null, cell, cell);
        waitFor(() -> !loading());
        ListView shops = activity.findViewById(R.id.lv_shop);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < shops.getAdapter().getCount(); i++) {
            titles.add(((ShopListModel) shops.getAdapter().getItem(i)).getShopTitle());
        }
        return titles;
    }

    private static List<String> conditions() {
        List<String> conditions = new ArrayList<>();
        for (SearchTypeModel model : AppStatus.getInstance().getList()) {
            // A blank cell has an empty type and value, so it reads as "=".
            conditions.add(model.getType() + "=" + model.getValue());
        }
        return conditions;
    }

    @Test
    public void gridCellListsTheMatchingShops() throws InterruptedException {
        // Cell 1 is the first real area, and type "0" is the to-let kind, matching the server's
        // saleType "0".
        assertEquals(Arrays.asList("东城区临街餐饮旺铺转让"), choose(1));
        assertEquals("0", AppStatus.getInstance().type);
        // The one shop in 西城区 is for sale, not to let.
        assertEquals(Arrays.asList(), choose(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void conditionsReplaceAddAndClear() throws InterruptedException {
        choose(1);
        // Cells 1 and 2 are both areas, so the second replaces the first and only areaId=2
        // remains.
        choose(2);
        assertEquals(Arrays.asList("areaId=2"), conditions());
        choose(4);
        // Cell 4 is the first measure, so it is added beside the area. On the server, 0-50 matches
        // areas from 0 up to but not including 50.
        assertEquals(Arrays.asList("areaId=2", "measureArea=0-50"), conditions());
        choose(0);
        // Cell 0 clears every condition.
        assertEquals(Arrays.asList(), conditions());
        // A blank cell's condition is kept but not sent: every shop to let is listed.
        List<String> titles = choose(11);
        assertEquals(Arrays.asList("="), conditions());
        assertTrue(titles.contains("东城区临街餐饮旺铺转让") && titles.contains("南山区地铁口小铺出租"));
        assertTrue(!titles.contains("西城区整层商铺出售"));
    }
}
