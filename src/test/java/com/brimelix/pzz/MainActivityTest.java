/*
 * Checks that MainActivity opens on the home tab and that switching tabs hides and shows fragments
 * instead of recreating them. After a round trip between the first two tabs, it counts the
 * fragment manager's fragments and compares them by identity.
 */
package com.brimelix.pzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelix.pzz.modules.main.MainFragment;
import com.brimelix.pzz.modules.shop.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainActivityTest extends RunningApp {
    @Test
    public void startsOnHomeAndMakesEachTabOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.bottomNavigation);
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我", ((TextView) tabs.getChildAt(3)).getText().toString());
        // No permission is granted here, so the request is refused.
        assertEquals("请选择允许使用权限", ShadowToast.getTextOfLatestToast());

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Only the home fragment exists at start; the shop tab's fragment is created on its first
        // click.
        assertEquals(1, fragments.size());
        Fragment home = fragments.get(0);
        assertTrue(home instanceof MainFragment);

        tabs.getChildAt(1).performClick();
        // Clicks queue fragment transactions; running them now lets the test check the hidden
        // state and the new fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.isHidden());
        Fragment shop = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(shop instanceof ShopFragment);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(1).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();

        fragments = activity.getSupportFragmentManager().getFragments();
        // Going back to home and then to shop adds no third fragment, and both fragments are the
        // same objects as before.
        assertEquals(2, fragments.size());
        assertSame(home, fragments.get(0));
        assertSame(shop, fragments.get(1));
    }
}
