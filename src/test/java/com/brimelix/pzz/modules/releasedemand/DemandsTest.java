/*
 * Covers publishing through the app against the local server. A rent demand posted from the home
 * shortcut appears at the top of the demand list, and a form with an empty phone is stopped before
 * anything is sent. A shop offered for sale becomes the last home row, is counted and opens in
 * details. The requirement tab sends a logged-out user to login. Forms are filled by setting view
 * text directly through fill.
 */
package com.brimelix.pzz.modules.releasedemand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.RunningApp;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.findshop.FindShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.main.ReleaseListActivity;
import com.brimelix.pzz.modules.sellshop.SellShopActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DemandsTest extends RunningApp {
    /**
     * Setting the text on the view fires any TextWatcher just as typing would. An id that is not a
     * TextView fails on the cast.
     */
    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void findShopDemandIsListed() throws InterruptedException {
        logIn("7");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.rel_bwzp).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FindShopActivity.class.getName(), started.getComponent().getClassName());
        // The form is built from the very intent home started, so any extras home put in it reach
        // the form.
        final FindShopActivity form = Robolectric.buildActivity(FindShopActivity.class, started).setup().get();
        fill(form, R.id.ed_description, "求租南山区奶茶店铺");
        fill(form, R.id.ed_phone, "13600000000");
        form.findViewById(R.id.tv_submit).performClick();
        // Waiting until the form is finishing lets the submit complete before the toast is read.
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.lin_zp_qz).performClick();
        final ReleaseListActivity list = Robolectric.buildActivity(ReleaseListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final ListView rows = list.findViewById(R.id.lv_release);
        // The test waits until the list has more than one row, then expects the new demand at row
        // 0, since the server lists demands newest first.
        waitFor(() -> rows.getAdapter().getCount() > 1);
        // A row's text starts with the description, then the phone on the next line.
        assertTrue(rows.getAdapter().getItem(0).toString().startsWith("求租南山区奶茶店铺\n13600000000"));
    }

    @Test
    public void emptyFieldIsNamedAndNothingSent() {
        logIn("7");
        FindShopActivity form = Robolectric.buildActivity(FindShopActivity.class).setup().get();
        fill(form, R.id.ed_description, "求租");
        form.findViewById(R.id.tv_submit).performClick();
        // Only the description was filled, so the check names the phone field.
        assertEquals("联系电话不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog opened, which the test takes as no request having been sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offeredShopJoinsTheHomeIndex() throws InterruptedException {
        logIn("7");
        // TO_SELL 1 opens the form in sell mode, as the title check shows; the server marks a shop
        // for sale when the request's toSell is 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellShopActivity.class).putExtra("TO_SELL", 1);
        final SellShopActivity form = Robolectric.buildActivity(SellShopActivity.class, intent).setup().get();
        assertEquals("我要卖铺", text(form, R.id.tv_title));
        fill(form, R.id.ed_title, "北湖区临街铺出售");
        fill(form, R.id.ed_address, "湖滨路1号");
        fill(form, R.id.ed_rent, "150");
        fill(form, R.id.ed_phone, "13600000001");
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);

        MainActivity home = home();
        ListView rows = home.findViewById(R.id.sl);
        // The server appends offered shops and the index lists shops in stored order, so the new
        // shop is the last row.
        ShopListModel last = (ShopListModel) rows.getAdapter().getItem(rows.getAdapter().getCount() - 1);
        assertEquals("北湖区临街铺出售", last.getShopTitle());
        assertEquals(String.valueOf(rows.getAdapter().getCount()), text(home, R.id.tv_shops_count_total));
        // The new shop was made today, so today's count is at least one. The check uses at least
        // rather than equal because data.json or earlier tests in the same server run may add
        // more.
        assertTrue(Integer.parseInt(text(home, R.id.tv_shops_count_today)) >= 1);

        Intent details = new Intent(home, ShopDetailsActivity.class).putExtra("shopId", last.getShopId());
        final ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class, details).setup().get();
        // The address arrives only after the details call answers, hence the wait rather than a
        // direct assert.
        waitFor(() -> "湖滨路1号".equals(text(shop, R.id.tv_address)));
    }

    @Test
    public void requirementTabNeedsLogin() {
        // This test does not call logIn and expects the submit to lead to LoginActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottomNavigation)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tab's fields are found through the activity because the tab's fragment views sit in
        // the activity's hierarchy.
        fill(home, R.id.ed_description, "求购商铺");
        fill(home, R.id.ed_phone, "13600000002");
        home.findViewById(R.id.tv_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
