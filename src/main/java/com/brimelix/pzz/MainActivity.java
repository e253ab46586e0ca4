/*
 * Hosts the app's four main screens behind a bottom navigation bar. initView builds four tabs,
 * registers the activity as the click listener, selects the first tab and then asks for runtime
 * permissions. Each tab click creates its fragment on first use, keeps it in a field and passes it
 * to changeFragment for the main_frame container. initData switches off the analytics agent's
 * activity duration tracking and starts an update check. The static Instance field gives other
 * code a handle on the activity, for example to call toShop.
 */
package com.brimelix.pzz;

import android.content.Intent;

import butterknife.BindView;

import com.brimelix.bottomnavigationviewlibrary.BottomNavigationItem;
import com.brimelix.bottomnavigationviewlibrary.BottomNavigationView;
import com.brimelix.bottomnavigationviewlibrary.OnBottomNavigationItemClickListener;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.modules.main.MainFragment;
import com.brimelix.pzz.modules.my.MyFragment;
import com.brimelix.pzz.modules.requirement.RequirementFragment;
import com.brimelix.pzz.modules.shop.ShopFragment;
import com.brimelix.pzz.util.UpdateManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements OnBottomNavigationItemClickListener{

    /**
     * Assigned in initView, so it refers to the most recently initialized MainActivity until
     * another one overwrites it.
     */
    public static MainActivity Instance;
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigationView;
    private DemoFragment demoFragment;
    private MainFragment mainFragment;
    private ShopFragment shopFragment;
    private RequirementFragment requirementFragment;
    private MyFragment myFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Switched off before the update check starts; onResume repeats the call each time the
        // activity comes back to the foreground.
        MobclickAgent.openActivityDurationTrack(false);
        // 检查软件更新
        new UpdateManager(this).checkUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        // Set before any tab is built or selected, so code reached through the first tab selection
        // can already use Instance.
        Instance = this;
        // Each item takes a label, the active color and two drawables with the pressed variant
        // first; the order of the addTab calls below fixes the indices 0 to 3 that
        // onNavigationItemClick switches on.
        BottomNavigationItem item_main = new BottomNavigationItem("首页",  getResources().getColor(R.color.purple), R.drawable.img_home_press,R.drawable.img_home);
        BottomNavigationItem item_shop = new BottomNavigationItem("查看商铺", getResources().getColor(R.color.purple), R.drawable.img_view_shop_press, R.drawable.img_view_shop);
        BottomNavigationItem item_requirement = new BottomNavigationItem("发布需求",getResources().getColor(R.color.purple), R.drawable.img_release_press, R.drawable.img_release);
        BottomNavigationItem item_my = new BottomNavigationItem("我", getResources().getColor(R.color.purple),R.drawable.img_mine_press, R.drawable.img_mine);

        bottomNavigationView.addTab(item_main);
        bottomNavigationView.addTab(item_shop);
        bottomNavigationView.addTab(item_requirement);
        bottomNavigationView.addTab(item_my);
        bottomNavigationView.setItemActiveColorWithoutColoredBackground(getResources().getColor(R.color.purple));
        bottomNavigationView.isColoredBackground(false);
        // Registered before selectTab(0), so the initial selection can reach onNavigationItemClick
        // and load the home fragment.
        bottomNavigationView.setOnBottomNavigationItemClickListener(this);
        bottomNavigationView.selectTab(0);
        getPermission();
    }

    @Override
    public void onNavigationItemClick(int index) {
           // Indices follow the addTab order: 0 home, 1 shops, 2 post requirement, 3 mine. Any
           // other index matches no case and leaves the current fragment in place. A fragment is
           // created only while its field is null, and the same instance is passed again on later
           // clicks.
           switch (index){
               case 0:
                   if (mainFragment == null) {
                       mainFragment = MainFragment.newInstance();
                   }
                   changeFragment(R.id.main_frame, mainFragment);
                   break;
               case 1:
                   if (shopFragment == null) {
                       shopFragment = ShopFragment.newInstance();
                   }
                   changeFragment(R.id.main_frame, shopFragment);
                   break;
               case 2:
                   if (requirementFragment == null) {
                       requirementFragment = RequirementFragment.newInstance();
                   }
                   changeFragment(R.id.main_frame, requirementFragment);
                   break;
               case 3:
                   if (myFragment == null) {
                       myFragment = MyFragment.newInstance();
                   }
                   changeFragment(R.id.main_frame, myFragment);
                   break;
           }
    }

    /**
     * Goes through the navigation view instead of swapping the fragment directly, so the
     * highlighted tab stays in step with the shop screen.
     */
    public void toShop() {
        bottomNavigationView.selectTab(1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for storage, camera, phone state and location permissions in one request. When the
     * Boolean delivered to call is false, a toast asks the user to allow the permissions. Nothing
     * else changes on denial, and the activity keeps running.
     */
    public void getPermission(){
        RxPermissions.getInstance(this)
                .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            showTextToast("请选择允许使用权限");
                        }
                    }
                });
    }
}
