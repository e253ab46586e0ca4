/*
 * Runs the home tab. Each load fetches the index data through RequestService, fills the three
 * counters, the ad banner and the shop list, and builds the zp filter grid; the mp grid is built
 * later, on demand. Tapping a grid cell merges its condition into the shared AppStatus list and
 * asks MainActivity to switch to the shop tab; the scroll listener also jumps there, starts
 * refreshes and fades in the title bar. Four tab labels toggle four panels, one at a time.
 * initData needs service, which initView creates, and the isLoading and status fields coordinate
 * refreshes and analytics paging across lifecycle callbacks.
 */
package com.brimelix.pzz.modules.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.models.AreaListModel;
import com.brimelix.pzz.models.LabelListModel;
import com.brimelix.pzz.models.MainIndexModel;
import com.brimelix.pzz.models.MeasureAreaListModel;
import com.brimelix.pzz.models.PriceAreaListModel;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.findshop.FindShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.main.adapter.MpAdapter;
import com.brimelix.pzz.modules.main.adapter.ShopMainAdapter;
import com.brimelix.pzz.modules.main.adapter.ZpAdapter;
import com.brimelix.pzz.modules.sellshop.SellShopActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DipUtil;
import com.brimelix.pzz.util.IntentUtil;
import com.brimelix.pzz.util.SharePreferenceKey;
import com.brimelix.pzz.util.net.RequestApi;
import com.brimelix.pzz.widget.BannerHeaderView;
import com.brimelix.pzz.widget.MyScrollView;
import com.brimelix.pzz.widget.ScrollGridView;
import com.brimelix.pzz.widget.ScrollListView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

public class MainFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.banner)
    BannerHeaderView banner;
    @BindView(R.id.rel_find_shop_1)
    RelativeLayout rel_find_shop_1;
    @BindView(R.id.rel_bwzp)
    RelativeLayout rel_bwzp;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.sl)
    ScrollListView sl;
    @BindView(R.id.sg_mp)
    ScrollGridView sg_mp;
    @BindView(R.id.sg_zp)
    ScrollGridView sg_zp;

    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.lin_title_middle)
    LinearLayout lin_title_middle;

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.lin_zzzp)
    LinearLayout lin_zzzp;
    @BindView(R.id.lin_mfzp)
    LinearLayout lin_mfzp;
    @BindView(R.id.lin_60bz)
    LinearLayout lin_60bz;
    @BindView(R.id.lin_zxkf)
    LinearLayout lin_zxkf;
    @BindView(R.id.lin_vip)
    LinearLayout lin_vip;
    @BindView(R.id.lin_zp_qz)
    LinearLayout lin_zp_qz;
    @BindView(R.id.lin_cssp)
    LinearLayout lin_cssp;
    @BindView(R.id.lin_zxgw)
    LinearLayout lin_zxgw;

    @BindView(R.id.tv_wyzp_1)
    TextView tv_wyzp_1;
    @BindView(R.id.tv_wyzp_2)
    TextView tv_wyzp_2;
    @BindView(R.id.tv_wymp_3)
    TextView tv_wymp_3;
    @BindView(R.id.tv_wymp_4)
    TextView tv_wymp_4;

    @BindView(R.id.lin_wyzp_1)
    LinearLayout lin_wyzp_1;
    @BindView(R.id.lin_wyzp_2)
    LinearLayout lin_wyzp_2;
    @BindView(R.id.lin_wymp_3)
    LinearLayout lin_wymp_3;
    @BindView(R.id.lin_wymp_4)
    LinearLayout lin_wymp_4;
    @BindView(R.id.lin_mp_qg)
    LinearLayout lin_mp_qg;
    /**
     * Only onRefresh sets this to true, and both request callbacks clear it, so a pull refresh is
     * ignored while a refresh request is still in flight; calls to initData from onHiddenChanged
     * neither check nor set it.
     */
    private boolean isLoading = false;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_shops_count_today)
    TextView tv_shops_count_today;
    @BindView(R.id.tv_shops_count_total)
    TextView tv_shops_count_total;
    @BindView(R.id.tv_search_shops_people_count)
    TextView tv_search_shops_people_count;

    private RequestService service;
    /**
     * Holds the last index payload that came back with result code 200. It stays null until then,
     * which is why the tv_wymp_3 branch checks it before building the mp grid.
     */
    private MainIndexModel mainIndexModel;


    ShopMainAdapter shopAdapter;
    /**
     * Backs ShopMainAdapter and is also read by the list click handler, so a list position maps
     * directly to an entry here.
     */
    private List<ShopListModel> shopList = new ArrayList<>();

    ZpAdapter zpAdapter;
    /**
     * Flattened grid data: three groups of exactly four cells (areas, measure areas, labels),
     * built by setZp3to1 from the full, unpadded zp_list_1 to zp_list_3.
     */
    private List<SearchTypeModel> zp_list = new ArrayList<>();
    private List<SearchTypeModel> zp_list_1 = new ArrayList<>();
    private List<SearchTypeModel> zp_list_2 = new ArrayList<>();
    private List<SearchTypeModel> zp_list_3 = new ArrayList<>();

    MpAdapter mpAdapter;
    /**
     * Uses the same three-groups-of-four layout as zp_list, but its third group holds price
     * ranges.
     */
    private List<SearchTypeModel> mp_list = new ArrayList<>();
    private List<SearchTypeModel> mp_list_1 = new ArrayList<>();
    private List<SearchTypeModel> mp_list_2 = new ArrayList<>();
    private List<SearchTypeModel> mp_list_3 = new ArrayList<>();
    private List<AdvertisesmetListModel> advList = new ArrayList<>();
    /**
     * Starts at 0, becomes 1 when the fragment is shown and 2 when it is hidden; onResume and
     * onPause report analytics only while it is still 0.
     */
    private int status = 0;//是否是否隐藏

    /**
     * Attaches an empty argument bundle; this class reads no arguments from it.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {
        // Both callbacks dismiss this dialog, so it closes whatever the outcome.
        showDialog("loading");
        Call<ResponseData<MainIndexModel>> index = service.index();
        index.enqueue(new Callback<ResponseData<MainIndexModel>>() {
            @Override
            public void onResponse(Call<ResponseData<MainIndexModel>> call, Response<ResponseData<MainIndexModel>> response) {
                disMiss();
                isLoading = false;
                // A null body means no usable ResponseData was parsed. Result code 200 is the
                // application-level success code; any other code shows the server's message. Null
                // data leaves the screen as it was.
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        mainIndexModel = response.body().getData();
                        if (null != mainIndexModel) {
                            setData();
                        }
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<MainIndexModel>> call, Throwable t) {
                disMiss();
                isLoading = false;
                showTextToast(RequestApi.detailError(t));
            }
        });
        // The title text is set immediately and does not depend on the request outcome.
        tv_title.setText("主页");
    }

    private void setData() {
        tv_shops_count_today.setText(mainIndexModel.getShopsCountToday());
        tv_shops_count_total.setText(mainIndexModel.getShopsCountTotal());
        tv_search_shops_people_count.setText(mainIndexModel.getSearchShopsPeopleCount());

        // Empties the previous list object before the field is pointed at the payload's list,
        // which is then passed to the banner.
        advList.clear();
        advList = mainIndexModel.getAdvertisesmetList();
        banner.setImgUrlData(advList);

        shopList.clear();
        // shopList is refilled in place, but a new adapter is created on each load, so sl always
        // shows the latest data.
        shopList.addAll(mainIndexModel.getShopList());
        shopAdapter = new ShopMainAdapter(shopList, getActivity());
        sl.setAdapter(shopAdapter);
        // The zp grid is rebuilt on every successful load.
        setZpValue();
    }

    /**
     * Builds the mp grid from the same index data as the zp grid, but using price ranges instead
     * of labels. It is called only from onClick, when the tv_wymp_3 tab is opened while mp_list is
     * empty and index data is loaded, so the grid is built once from the index data loaded then.
     */
    private void setMpValue() {
        mp_list_1.clear();
        for (int i = 0; i < mainIndexModel.getAreaList().size(); i++) {
            AreaListModel areaListModel = mainIndexModel.getAreaList().get(i);
            mp_list_1.add(new SearchTypeModel(areaListModel.getName(), areaListModel.getCode(), "areaId"));
        }
        mp_list_2.clear();
        for (int i = 0; i < mainIndexModel.getMeasureAreaList().size(); i++) {
            MeasureAreaListModel measureAreaListModel = mainIndexModel.getMeasureAreaList().get(i);
            mp_list_2.add(new SearchTypeModel(measureAreaListModel.getMeasureDisplayName(), measureAreaListModel.getMeasureValue(), "measureArea"));
        }
        mp_list_3.clear();
        for (int i = 0; i < mainIndexModel.getPriceAreaList().size(); i++) {
            PriceAreaListModel priceAreaListModel = mainIndexModel.getPriceAreaList().get(i);
            mp_list_3.add(new SearchTypeModel(priceAreaListModel.getPriceDisplayName(), priceAreaListModel.getPriceValue(), "priceArea"));
        }
        // The groups are appended in a fixed order, so positions 0-3 hold areas, 4-7 measure areas
        // and 8-11 price ranges. The type keys areaId, measureArea and priceArea are what
        // AddOrChangeData compares.
        mp_list.clear();
        setMp3to1(mp_list_1);
        setMp3to1(mp_list_2);
        setMp3to1(mp_list_3);

        mpAdapter = new MpAdapter(mp_list, getActivity());
        sg_mp.setAdapter(mpAdapter);
    }

    private void setZpValue() {
        zp_list_1.clear();
        for (int i = 0; i < mainIndexModel.getAreaList().size(); i++) {
            AreaListModel areaListModel = mainIndexModel.getAreaList().get(i);
            zp_list_1.add(new SearchTypeModel(areaListModel.getName(), areaListModel.getCode(), "areaId"));
        }
        zp_list_2.clear();
        for (int i = 0; i < mainIndexModel.getMeasureAreaList().size(); i++) {
            MeasureAreaListModel measureAreaListModel = mainIndexModel.getMeasureAreaList().get(i);
            zp_list_2.add(new SearchTypeModel(measureAreaListModel.getMeasureDisplayName(), measureAreaListModel.getMeasureValue(), "measureArea"));
        }
        zp_list_3.clear();
        // Label cells use the type key shopLabelId and also carry the image URL taken from the
        // label's enabled-state path.
        for (int i = 0; i < mainIndexModel.getLabelList().size(); i++) {
            LabelListModel labelListModel = mainIndexModel.getLabelList().get(i);
            SearchTypeModel model = new SearchTypeModel(labelListModel.getLabName(), labelListModel.getLabId(), "shopLabelId");
            model.setImg_url(labelListModel.getLabImgAbledPath());
            zp_list_3.add(model);
        }


        // Cleared first so each reload replaces the grid instead of growing it; positions 0-3 are
        // areas, 4-7 measure areas and 8-11 labels.
        zp_list.clear();
        setZp3to1(zp_list_1);
        setZp3to1(zp_list_2);
        setZp3to1(zp_list_3);

        zpAdapter = new ZpAdapter(zp_list, getActivity());
        sg_zp.setAdapter(zpAdapter);
    }

    /**
     * Normalizes one group to exactly four cells. A larger group keeps its first four entries; a
     * smaller one is padded with blank models whose display, value and type are all empty. For
     * example, 6 areas give the first 4, 1 label gives that label plus 3 blanks, and an empty list
     * gives 4 blanks.
     */
    private void setZp3to1(List<SearchTypeModel> list) {
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                zp_list.add(list.get(i));
            }
        } else if (list.size() == 4) {
            zp_list.addAll(list);
        } else {
            zp_list.addAll(list);
            for (int i = 0; i < 4 - list.size(); i++) {
                zp_list.add(new SearchTypeModel("", "", ""));
            }
        }
    }


    /**
     * Works the same way as setZp3to1, but appends to mp_list.
     */
    private void setMp3to1(List<SearchTypeModel> list) {
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                mp_list.add(list.get(i));
            }
        } else if (list.size() == 4) {
            mp_list.addAll(list);
        } else {
            mp_list.addAll(list);
            for (int i = 0; i < 4 - list.size(); i++) {
                mp_list.add(new SearchTypeModel("", "", ""));
            }
        }
    }


    @Override
    protected void initView() {
        // Creates the service that initData needs.
        service = RequestApi.create(RequestService.class);
        //获取状态栏高度
        int statusBarHeight = -1;
        // getIdentifier returns 0 when the platform dimension is not found; statusBarHeight then
        // stays -1 and is used as it is in the height and padding below.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(title.getLayoutParams());
        // Makes the title bar 50 dp (via DipUtil) plus the status bar height, and the top padding
        // pushes its content below the status bar. For example, with a 72 px status bar the height
        // is dip2px(50) + 72 and the top padding is 72.
        lp.height = DipUtil.dip2px(getActivity(), 50) + statusBarHeight;
        title.setLayoutParams(lp);
        title.setPadding(0, statusBarHeight, 0, 0);
        lin_title_middle.setPadding(0, statusBarHeight, 0, 0);

        // The bar starts transparent and hidden, and titleAnima fades it in as the page scrolls.
        title.getBackground().setAlpha(0);
        title.setVisibility(View.GONE);

        tv_wyzp_1.setOnClickListener(this);
        tv_wyzp_2.setOnClickListener(this);
        tv_wymp_3.setOnClickListener(this);
        tv_wymp_4.setOnClickListener(this);

        rel_find_shop_1.setOnClickListener(this);
        lin_zzzp.setOnClickListener(this);
        lin_mfzp.setOnClickListener(this);
        lin_60bz.setOnClickListener(this);
        lin_zxkf.setOnClickListener(this);
        lin_vip.setOnClickListener(this);
        lin_zp_qz.setOnClickListener(this);
        lin_cssp.setOnClickListener(this);
        lin_zxgw.setOnClickListener(this);
        rel_bwzp.setOnClickListener(this);
        lin_mp_qg.setOnClickListener(this);

        scroll.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                System.out.println("y:" + y + " oldy:" + oldy + " scroll:" + scroll.getScrollY());
                titleAnima(y);
            }

            @Override
            public void onGoOnMove() {
                // Clears the type before switching tabs, unlike the grid taps, which set 0 or 1.
                AppStatus.getInstance().type = "";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
            }

            @Override
            public void onRefresh() {
                // Prevents overlapping pull refreshes, and isLoading is cleared again in the
                // request callbacks.
                if (!isLoading) {
                    isLoading = true;
                    initData();
                }
            }
        });

        sg_zp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Merges the tapped cell's condition and records 0 to mark the zp grid as the
                // source before switching to the shop tab.
                AddOrChangeData(zp_list.get(position));
                AppStatus.getInstance().type = "0";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
            }
        });

        sg_mp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Does the same as the zp grid, but records 1 to mark the mp grid as the source.
                AddOrChangeData(mp_list.get(position));
                AppStatus.getInstance().type = "1";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
            }
        });

        sl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads shopId from shopList at the same position, which relies on the adapter
                // being backed by that list.
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", shopList.get(position).getShopId()));
            }
        });
    }

    /**
     * Hides the bar at the very top and sets its background alpha in proportion to scroll over the
     * banner's height, capped at fully opaque. For example, with a 600 px banner, y = 150 gives
     * 0.25 and alpha 63; y = 900 is clamped to 1 and gives alpha 255.
     */
    public void titleAnima(int y) {
        if (y == 0) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
        int scrollHeight = banner.getHeight();
        float scrollPercent = (float) y / scrollHeight;
        // Also covers a banner height of 0 when y > 0, since the division then yields infinity,
        // which this clamp replaces with 1.
        if (y > scrollHeight) {
            scrollPercent = 1;
        }
        title.getBackground().setAlpha((int) (255 * scrollPercent));
    }

    //同类型的条件替换，否则添加
    private void AddOrChangeData(SearchTypeModel searchTypeModel) {

        // Picking the all-shops entry (全部商铺) resets the conditions to a new empty list instead of
        // storing the entry itself.
        if ("全部商铺".equals(searchTypeModel.getDisplayValue())) {
            List<SearchTypeModel> list = new ArrayList<>();
            AppStatus.getInstance().setList(list);
        } else {
            boolean is_add = true;
            // The shared list is modified in place and then stored back. For example, [areaId:A,
            // measureArea:M] plus areaId:B becomes [areaId:B, measureArea:M], while adding
            // priceArea:P appends it.
            List<SearchTypeModel> list = AppStatus.getInstance().getList();
            // The loop does not stop at the first match, so every entry of the same type is
            // overwritten, and is_add stays false to prevent an append.
            for (int i = 0; i < list.size(); i++) {
                if (searchTypeModel.getType().equals(list.get(i).getType())) {
                    is_add = false;
                    list.set(i, searchTypeModel);
                }
            }
            if (is_add) {
                list.add(searchTypeModel);
            }
            AppStatus.getInstance().setList(list);
        }
    }

    /**
     * Resets all four tab labels to white and hides all four panels, then shows only the chosen
     * panel and greys its label, so exactly one tab appears selected.
     */
    private void showData(LinearLayout lin, TextView tv) {
        tv_wyzp_1.setBackgroundResource(R.color.white);
        tv_wyzp_2.setBackgroundResource(R.color.white);
        tv_wymp_3.setBackgroundResource(R.color.white);
        tv_wymp_4.setBackgroundResource(R.color.white);

        lin_wyzp_1.setVisibility(View.GONE);
        lin_wyzp_2.setVisibility(View.GONE);
        lin_wymp_3.setVisibility(View.GONE);
        lin_wymp_4.setVisibility(View.GONE);

        lin.setVisibility(View.VISIBLE);
        tv.setBackgroundResource(R.color.grey_2);


    }

    /**
     * Fires when the fragment is toggled with show or hide. Becoming visible reloads the index
     * data and starts page analytics; being hidden ends them. Setting status here stops onResume
     * and onPause from reporting the page a second time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
            setStatusWhite(false);
            System.out.println("un hidden:" + getClass().toString());
            status = 1;
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
        } else {
            System.out.println("hidden:" + getClass().toString());
            status = 2;
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusWhite(false);
        // Reports only before any hide or show has happened; after that, onHiddenChanged takes
        // over page tracking.
        if (status == 0) {
            System.out.println("onResume:" + getClass().toString());
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (status == 0) {
            System.out.println("onPause:" + getClass().toString());
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_find_shop_1:
                // Behaves like the scroll listener's onGoOnMove: it clears the type and switches
                // to the shop tab.
                AppStatus.getInstance().type = "";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
                break;
            case R.id.rel_bwzp:
                // A logged-in user gets shared state 2 set on SharePreferenceKey before
                // FindShopActivity opens; everyone else is sent to login.
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 2;
                    startActivity(new Intent(getActivity(), FindShopActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // These three entries share one path: state 5 and TO_SELL 1 on SellShopActivity, with
            // the same login check.
            case R.id.lin_zzzp:
            case R.id.lin_cssp:
            case R.id.lin_vip:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 5;
                    Intent intent2 = new Intent(getActivity(), SellShopActivity.class);
                    intent2.putExtra("TO_SELL", 1);
                    startActivity(intent2);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_wyzp_1:
                showData(lin_wyzp_1, tv_wyzp_1);
                break;
            case R.id.tv_wyzp_2:
                showData(lin_wyzp_2, tv_wyzp_2);
                break;
            case R.id.tv_wymp_3:
                if(mp_list.size()==0 && mainIndexModel != null){
                    setMpValue();
                }
                showData(lin_wymp_3, tv_wymp_3);
                break;
            case R.id.tv_wymp_4:
                showData(lin_wymp_4, tv_wymp_4);
                break;
            // These two entries open SellShopActivity with state 3 and TO_SELL 0.
            case R.id.lin_mfzp:
            case R.id.lin_60bz:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 3;
                    Intent intent = new Intent(getActivity(), SellShopActivity.class);
                    intent.putExtra("TO_SELL", 0);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.lin_zp_qz:
                // The two release-list entries differ only in the type extra: 2 here and 3 for
                // lin_mp_qg.
                startActivity(new Intent(getActivity(), ReleaseListActivity.class).putExtra("type", "2"));
                break;
            case R.id.lin_mp_qg:
                startActivity(new Intent(getActivity(), ReleaseListActivity.class).putExtra("type", "3"));
                break;
            case R.id.lin_zxgw:
            case R.id.lin_zxkf:
                // Both contact entries show the same confirm dialog; the dialer is reached only
                // through its positive button.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext()).setTitle("温馨提示").setMessage("400-555-0100").setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // CALL_PHONE is requested only after the user taps call; the dialer opens
                        // if it is granted, otherwise a toast asks the user to allow it.
                        RxPermissions.getInstance(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    IntentUtil.dial(getActivity(), "400-555-0100");
                                } else {
                                    showTextToast("请选择允许使用权限");
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogBuilder.create().show();

                break;
            default:
                break;
        }
    }
}
