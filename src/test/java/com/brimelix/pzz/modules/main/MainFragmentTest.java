/*
 * Runs MainActivity's home tab against the local test server and checks what it shows: the shop
 * list and its total, the banner, the title, the filter grids, and the error toast when the index
 * call fails. Scrolling and a pull gesture are driven by hand, with pull building the raw touch
 * events. The grid checks depend on each filter group being cut or padded to exactly four cells.
 * The failure test stops PzzServer and starts it again in a finally block, so the tests after it
 * still find a server.
 */
package com.brimelix.pzz.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.RunningApp;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.widget.BannerHeaderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.PzzServer;

public class MainFragmentTest extends RunningApp {
    /**
     * Every item in these grid adapters is cast to SearchTypeModel, so a cell holding any other
     * type would fail here with ClassCastException rather than a clear assertion.
     */
    private static String cell(GridView grid, int position) {
        return ((SearchTypeModel) grid.getAdapter().getItem(position)).getDisplayValue();
    }

    @Test
    public void homeIsFilledFromTheServer() throws InterruptedException {
        MainActivity activity = home();
        ListView list = activity.findViewById(R.id.sl);
        assertTrue(list.getAdapter().getCount() >= 3);
        // The total printed on the home page must equal the number of list rows, so the count and
        // the list come from the same answer.
        assertEquals(String.valueOf(list.getAdapter().getCount()), text(activity, R.id.tv_shops_count_total));
        assertEquals(3, ((BannerHeaderView) activity.findViewById(R.id.banner)).getAdapter().getCount());
        assertEquals("主页", text(activity, R.id.tv_title));

        // Scrolling fades the title in over the banner's height.
        View title = activity.findViewById(R.id.title);
        assertEquals(View.GONE, title.getVisibility());
        int bannerHeight = activity.findViewById(R.id.banner).getHeight();
        // Half the banner height puts the fade at its midpoint, which is what the alpha check
        // below expects.
        activity.findViewById(R.id.scroll).scrollTo(0, bannerHeight / 2);
        assertEquals(View.VISIBLE, title.getVisibility());
        // ColorDrawable keeps alpha 127 as (255 * 127) >> 8.
        assertEquals(127, title.getBackground().getAlpha(), 1);

        // A pull down at the top loads the index again.
        activity.findViewById(R.id.scroll).scrollTo(0, 0);
                // The scroll is set back to 0 first because the pull should act only at the top.
                // The gesture drags 300 pixels down, from y 100 to y 400.
                pull(activity.findViewById(R.id.scroll), 100, 400);
        // The reload must already be running when the gesture returns. Waiting for it to end keeps
        // its request from overlapping the next test.
        assertTrue(loading());
        waitFor(() -> !loading());
    }

    @Test
    public void gridsHoldFourCellsForEachGroup() throws InterruptedException {
        MainActivity activity = home();
        // 6 areas keep their first 4, 4 measures stay, 3 labels get one blank cell.
        GridView zp = activity.findViewById(R.id.sg_zp);
        assertEquals(12, zp.getAdapter().getCount());
        // Positions 0 to 3 are areas, 4 to 7 are measures and 8 to 11 are labels. So cell 3 is the
        // fourth area kept, and cell 11 is the blank that pads three labels to four.
        assertEquals("全部商铺", cell(zp, 0));
        assertEquals("南山区", cell(zp, 3));
        assertEquals("50㎡以下", cell(zp, 4));
        assertEquals("200㎡以上", cell(zp, 7));
        assertEquals("临街旺铺", cell(zp, 8));
        assertEquals("", cell(zp, 11));

        GridView mp = activity.findViewById(R.id.sg_mp);
        // The sale grid has no adapter until its tab is chosen. The click below is what fills it.
        assertEquals(null, mp.getAdapter());
        activity.findViewById(R.id.tv_wymp_3).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_wymp_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lin_wyzp_1).getVisibility());
        assertEquals(12, mp.getAdapter().getCount());
        // In this grid the prices sit at positions 8 to 10, and position 11 is the blank that pads
        // three prices up to four.
        assertEquals("100万以下", cell(mp, 8));
        assertEquals("300万以上", cell(mp, 10));
        assertEquals("", cell(mp, 11));
    }

    @Test
    public void failedIndexShowsTheNetworkError() throws Exception {
        // The server is stopped before the activity is built, so the very first index call fails.
        PzzServer.stop();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // The sale tab is switched with no index data loaded. The test only needs this click
            // to run without throwing.
            activity.findViewById(R.id.tv_wymp_3).performClick();
        } finally {
            // start() builds a new handler that reloads data.json, so anything stored by earlier
            // calls (demands, offered shops, collections) is gone after this restart.
            PzzServer.start();
        }
    }

    /**
     * Sends a down, a move and an up at x 10, stamped 0, 10 and 20 ms after now. The view sees one
     * quick vertical drag from fromY to toY.
     */
    private static void pull(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
