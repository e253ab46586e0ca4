/*
 * Opens ShopDetailsActivity against the local server for shops 1, 2 and 3 and checks what it
 * shows: rent, state and flags, labels, facilities and pictures, the two switchable panels, and
 * the collect, picture, map and call actions. open builds the activity with a shopId extra and
 * returns once the title is filled, so every check after it sees loaded details. Collections live
 * in server memory across tests, so the collect test ends by uncollecting.
 */
package com.brimelix.pzz.modules.shop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.PhotoActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.RunningApp;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.widget.BannerHeaderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ShopDetailsActivityTest extends RunningApp {
    private static ShopDetailsActivity open(String shopId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("shopId", shopId);
        final ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        // An empty title means the details answer has not been applied yet.
        waitFor(() -> text(activity, R.id.tv_shop_title).length() > 0);
        return activity;
    }

    @Test
    public void homeRowOpensFilledDetails() throws InterruptedException {
        MainActivity home = home();
        ListView rows = home.findViewById(R.id.sl);
        // The first row is the list's first child. Position and id 0 must lead to shopId "1".
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("shopId"));

        ShopDetailsActivity activity = open(started.getStringExtra("shopId"));
        assertEquals("东城区临街餐饮旺铺转让", text(activity, R.id.tv_shop_title));
        assertEquals("东城区和平街和平街18号", text(activity, R.id.tv_address));
        assertEquals("8000元/月", text(activity, R.id.tv_shopRent));
        assertEquals("租赁中", text(activity, R.id.tv_shopSaleState));
        assertEquals("否", text(activity, R.id.tv_shopCut));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_call_shop).getVisibility());
        // Two label views and three facility cells follow from the shop's label and facility ids,
        // which the server turns into labelList and labelList1.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.labels)).getChildCount());
        assertEquals(3, ((GridView) activity.findViewById(R.id.sc_labelList1)).getAdapter().getCount());
        // The server sends one banner entry per picture of the shop, here two.
        assertEquals(2, ((BannerHeaderView) activity.findViewById(R.id.banner)).getAdapter().getCount());
        // The text reads 收藏店铺 because no user is logged in, so the server reports shopCollection
        // "0".
        assertEquals("收藏店铺", text(activity, R.id.tv_collect));

        activity.findViewById(R.id.rel_jyzk).performClick();
        // Tapping rel_jyzk shows its panel lin_jyzk and hides lin_pyxx.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_jyzk).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lin_pyxx).getVisibility());
    }

    @Test
    public void otherRentTypeAndFlags() throws InterruptedException {
        // Shop 2 covers the other branch of each text: a yearly rent, a let state and the cut flag
        // set. For this shop the call button is hidden.
        ShopDetailsActivity activity = open("2");
        assertEquals("12万元/年", text(activity, R.id.tv_shopRent));
        assertEquals("已租赁", text(activity, R.id.tv_shopSaleState));
        assertEquals("是", text(activity, R.id.tv_shopCut));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_call_shop).getVisibility());
    }

    @Test
    public void collectsAndUncollectsWhileLoggedIn() throws InterruptedException {
        // The stub server keys collections by the USER_ID header, so any string works as an id
        // here.
        logIn("collector");
        final ShopDetailsActivity activity = open("3");
        activity.findViewById(R.id.rel_collect).performClick();
        waitFor(() -> "取消收藏".equals(text(activity, R.id.tv_collect)));

        // A fresh activity asks the server again, so this shows the collection was stored on the
        // server and not only in the first screen.
        final ShopDetailsActivity reopened = open("3");
        assertEquals("取消收藏", text(reopened, R.id.tv_collect));
        reopened.findViewById(R.id.rel_collect).performClick();
        waitFor(() -> "收藏店铺".equals(text(reopened, R.id.tv_collect)));
        // A third open confirms the removal reached the server too, which leaves shop 3
        // uncollected for later tests.
        assertEquals("收藏店铺", text(open("3"), R.id.tv_collect));
    }

    @Test
    public void loggedOutCollectOpensLogin() throws InterruptedException {
        ShopDetailsActivity activity = open("1");
        activity.findViewById(R.id.rel_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picturesMapAndCall() throws InterruptedException {
        ShopDetailsActivity activity = open("1");
        BannerHeaderView banner = activity.findViewById(R.id.banner);
        // Child 1 of the banner is the second picture, and its index is passed on as position.
        banner.getChildAt(1).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("position", -1));
        assertEquals(2, ((List<AdvertisesmetListModel>) photo.getSerializableExtra("advList")).size());
        PhotoActivity photoActivity = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        // PhotoActivity opens its own banner at the position it was given.
        assertEquals(1, ((BannerHeaderView) photoActivity.findViewById(R.id.banner)).getCurrentItem());

        // With these granted, the stubbed RxPermissions emits true and asks for nothing, so the
        // address and call taps go ahead without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // This throwaway activity has no shopId extra; its address tap only has to run without
        // throwing.
        Robolectric.buildActivity(ShopDetailsActivity.class).setup().get().findViewById(R.id.lin_address).performClick();
        activity.findViewById(R.id.lin_address).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("116.41,39.91", map.getStringExtra("shopLocation"));
        MapActivity mapActivity = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        // MapActivity shows the shop title in tv_shopAddress and the bare street address in
        // tv_area.
        assertEquals("东城区临街餐饮旺铺转让", text(mapActivity, R.id.tv_shopAddress));
        assertEquals("和平街18号", text(mapActivity, R.id.tv_area));

        activity.findViewById(R.id.tv_call_shop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The call asks for confirmation first. After the positive button, idling runs what it
        // posted, which starts the ACTION_CALL to the owner's number.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }
}
