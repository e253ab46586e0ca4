/*
 * Shows one shop listing. On each resume it reads a shop id from the launching intent, fetches the
 * details through the Retrofit service, and fills the banner, labels, facility grid, text fields
 * and report web page from the returned model. Every click goes through one onClick switch: tabs
 * change the highlighted section, the address row opens a map after a location grant, call buttons
 * confirm before dialing, and the collect button toggles the favourite state. The service, shopId
 * and collect_status fields filled during loading are reused by the collect request, and scrolling
 * fades in the title bar.
 */
package com.brimelix.pzz.modules.shop.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.brimelix.pzz.PhotoActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.models.ShopDetailsModel;
import com.brimelix.pzz.models.ShopInfoModel;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.releasedemand.adapter.ReleaseFacilitiesAdapter;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DipUtil;
import com.brimelix.pzz.util.IntentUtil;
import com.brimelix.pzz.util.net.RequestApi;
import com.brimelix.pzz.widget.BannerHeaderDetailView;
import com.brimelix.pzz.widget.MyScrollView;
import com.brimelix.pzz.widget.ScrollGridView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

/**
 * The activity is its own click listener. initView registers it on every clickable row and button,
 * so each click is handled in onClick by view id.
 */
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.sc_labelList1)
    ScrollGridView sc_labelList1;
    @BindView(R.id.tv_jyzk)
    TextView tv_jyzk;
    @BindView(R.id.tv_pybg)
    TextView tv_pybg;
    @BindView(R.id.tv_pyxx)
    TextView tv_pyxx;
    @BindView(R.id.lin_jyzk)
    LinearLayout lin_jyzk;
    @BindView(R.id.lin_pybg)
    LinearLayout lin_pybg;
    @BindView(R.id.lin_pyxx)
    LinearLayout lin_pyxx;
    @BindView(R.id.rel_jyzk)
    RelativeLayout rel_jyzk;
    @BindView(R.id.rel_pyxx)
    RelativeLayout rel_pyxx;
    @BindView(R.id.rel_pybg)
    RelativeLayout rel_pybg;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_call_shop)
    TextView tv_call_shop;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.lin_address)
    LinearLayout lin_address;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_shopRentType)
    TextView tv_shopRentType;
    @BindView(R.id.tv_shopRent)
    TextView tv_shopRent;
    @BindView(R.id.tv_shopTransferFee)
    TextView tv_shopTransferFee;
    @BindView(R.id.tv_shopAvailableMeasure)
    TextView tv_shopAvailableMeasure;
    @BindView(R.id.tv_shopNo)
    TextView tv_shopNo;
    @BindView(R.id.tv_shopIntroduce)
    TextView tv_shopIntroduce;
    @BindView(R.id.tv_shopType)
    TextView tv_shopType;
    @BindView(R.id.tv_shopFaceWidth)
    TextView tv_shopFaceWidth;
    @BindView(R.id.tv_shopFloor)
    TextView tv_shopFloor;
    @BindView(R.id.tv_shopCurrentBusiness)
    TextView tv_shopCurrentBusiness;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_shopBusinessArea)
    TextView tv_shopBusinessArea;
    @BindView(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @BindView(R.id.tv_shopStreet)
    TextView tv_shopStreet;
    @BindView(R.id.tv_shopPropertiyRight)
    TextView tv_shopPropertiyRight;
    @BindView(R.id.tv_shopBuildMeasure)
    TextView tv_shopBuildMeasure;
    @BindView(R.id.tv_shopAvailableMeasure_1)
    TextView tv_shopAvailableMeasure_1;
    @BindView(R.id.tv_shopDepth)
    TextView tv_shopDepth;
    @BindView(R.id.tv_shopFloorHeight)
    TextView tv_shopFloorHeight;
    @BindView(R.id.tv_shopCut)
    TextView tv_shopCut;
    @BindView(R.id.tv_shopRunState)
    TextView tv_shopRunState;
    @BindView(R.id.tv_shopRunYears)
    TextView tv_shopRunYears;
    @BindView(R.id.tv_shopBrandState)
    TextView tv_shopBrandState;
    @BindView(R.id.tv_shopRentType_1)
    TextView tv_shopRentType_1;
    @BindView(R.id.tv_shopRent_1)
    TextView tv_shopRent_1;
    @BindView(R.id.tv_shopDeposit)
    TextView tv_shopDeposit;
    @BindView(R.id.tv_shopRunIndustry_1)
    TextView tv_shopRunIndustry_1;
    @BindView(R.id.tv_shopCurrentLeaseYears)
    TextView tv_shopCurrentLeaseYears;
    @BindView(R.id.tv_shopSurplusYears)
    TextView tv_shopSurplusYears;
    @BindView(R.id.tv_shopLimitYears)
    TextView tv_shopLimitYears;
    @BindView(R.id.tv_shopRenew)
    TextView tv_shopRenew;
    @BindView(R.id.tv_shopTransferFee_1)
    TextView tv_shopTransferFee_1;
    @BindView(R.id.tv_shopTransferContent)
    TextView tv_shopTransferContent;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;
    @BindView(R.id.tv_shopProfit)
    TextView tv_shopProfit;
    @BindView(R.id.tv_shopSaleState)
    TextView tv_shopSaleState;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_leaseType)
    TextView tv_leaseType;

    @BindView(R.id.banner)
    BannerHeaderDetailView banner;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.webView)
    WebView webView;


    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.rel_collect)
    RelativeLayout rel_collect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;

    @BindView(R.id.tv_call_pbb)
    TextView tv_call_pbb;
    @BindView(R.id.lin_title_middle)
    LinearLayout lin_title_middle;
    /**
     * Built only when the response carries a non-empty second label list; otherwise the grid keeps
     * whatever adapter it had before.
     */
    private ReleaseFacilitiesAdapter releaseFacilitiesAdapter;

    /**
     * Assigned in loadData, which onResume runs before the page can take clicks, so setCollect
     * finds it already set.
     */
    private RequestService service;
    /**
     * Holds the details from the last response with result code 200 and is replaced on each such
     * response.
     */
    private ShopDetailsModel model;
    /**
     * Null until a load returns shop info. The map and shop-phone click handlers check it before
     * reading from it.
     */
    private ShopInfoModel shopInfo;
    /**
     * Starts as an empty list and is replaced by the model's list in setData. That list may be
     * null. A banner tap casts it to Serializable to pass it along.
     */
    private List<AdvertisesmetListModel> advList = new ArrayList<>();
    private String shopId;
    /**
     * Collection flag as text: "0" means not collected and any other value means collected. It
     * stays null until a load runs while logged in, and while null the collect toggle in onClick
     * does nothing.
     */
    private String collect_status;


    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * Left empty because loading happens in onResume through loadData, so the page refreshes each
     * time it comes back to the foreground.
     */
    @Override
    public void initData() {

    }

    /**
     * Shows the loading dialog and enqueues the details request. The callback dismisses the dialog
     * first in every branch. Only a body with result code 200 updates model and the views. Any
     * other code shows the server message, and a null body or a transport failure shows a toast.
     */
    private void loadData() {
        // Recreated on every call, so setCollect uses the service from the most recent resume.
        service = RequestApi.create(RequestService.class);
        // getStringExtra gives null when the extra is absent, and that value is passed to the
        // request as is.
        shopId = getIntent().getStringExtra("shopId");

        showDialog("loading");
        Call<ResponseData<ShopDetailsModel>> call = service.getShopsInfo(shopId);
        call.enqueue(new Callback<ResponseData<ShopDetailsModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopDetailsModel>> call, Response<ResponseData<ShopDetailsModel>> response) {
                disMiss();
                if (response.body() != null) {

                    if (response.body().getResultCode() == 200) {
                        model = response.body().getData();
                        setData();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");

                }
            }

            @Override
            public void onFailure(Call<ResponseData<ShopDetailsModel>> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    /**
     * Pushes the loaded model into the views. Each list is applied only when it is non-null and
     * non-empty, so an empty list leaves the previous banner, labels or grid in place. Shop fields
     * are set only when shopInfo is non-null.
     */
    private void setData() {
        advList = model.getAdvertisesmetList();
        if (advList != null && advList.size() > 0) {
            banner.setImgUrlData(advList);
        }
        // Labels are shown by name only: each label object adds its getLabName text, in list
        // order.
        if (model.getLabelList() != null && model.getLabelList().size() > 0) {
            ArrayList<String> label = new ArrayList<>();
            for (int i = 0; i < model.getLabelList().size(); i++) {
                label.add(model.getLabelList().get(i).getLabName());

            }
            labelsView.setLabels(label);
        }
        if (model.getLabelList1() != null && model.getLabelList1().size() > 0) {
            releaseFacilitiesAdapter = new ReleaseFacilitiesAdapter(model.getLabelList1(), ShopDetailsActivity.this);
            sc_labelList1.setAdapter(releaseFacilitiesAdapter);
        }
        shopInfo = model.getShopInfo();
        if (shopInfo != null) {
            tv_update_time.setText(shopInfo.getCreateTimeText()); //更新时间

            tv_shopRentType.setText(shopInfo.getShopRentType());
            tv_shopRentType_1.setText(shopInfo.getShopRentType());
            // The rent type picks the unit. The monthly type text gives yuan per month, and any
            // other value, null included, gives ten-thousand yuan per year. For example, rent 8000
            // with the monthly type shows 8000元/月 in both the header and the detail row.
            if ("月租金".equals(shopInfo.getShopRentType())) {
                tv_shopRent.setText(shopInfo.getShopRent() + "元/月");
                tv_shopRent_1.setText(shopInfo.getShopRent() + "元/月");
            } else {
                tv_shopRent.setText(shopInfo.getShopRent() + "万元/年");
                tv_shopRent_1.setText(shopInfo.getShopRent() + "万元/年");

            }


            // Numeric fields are joined to their unit by string concatenation, so a null value
            // shows as the text null followed by the unit.
            tv_shopTransferFee.setText(shopInfo.getShopTransferFee() + "万元");
            tv_shopAvailableMeasure.setText(shopInfo.getShopBuildMeasure() + "㎡");
            tv_shopNo.setText("商铺编号：" + shopInfo.getShopNo());
            // The address line joins area, street and address with no separator between them.
            tv_address.setText(shopInfo.getArea() + shopInfo.getShopStreet() + shopInfo.getShopAddress());
            tv_shopIntroduce.setText(shopInfo.getShopIntroduce());

            tv_shopType.setText(shopInfo.getShopType());
            // Sale state "0" shows as leasing. Any other value, null included, shows as already
            // leased.
            if ("0".equals(shopInfo.getShopSaleState())) {
                tv_shopSaleState.setText("租赁中");
            } else {
                tv_shopSaleState.setText("已租赁");
            }
            // The direct shop call button appears only when the VIP flag is not "0"; a null flag
            // also shows it.
            if ("0".equals(shopInfo.getIsVip())) {
                tv_call_shop.setVisibility(View.GONE);
            } else {
                tv_call_shop.setVisibility(View.VISIBLE);
            }
            tv_shopFaceWidth.setText(shopInfo.getShopFaceWidth() + "米");
            tv_shopFloor.setText(shopInfo.getShopFloor());
            tv_shopCurrentBusiness.setText(shopInfo.getShopCurrentBusiness());
            tv_area.setText(shopInfo.getArea());
            tv_shopBusinessArea.setText(shopInfo.getShopBusinessArea());
            tv_shopAddress.setText(shopInfo.getShopAddress());
            tv_shopStreet.setText(shopInfo.getShopStreet());
            tv_shopPropertiyRight.setText(shopInfo.getShopPropertiyRight());
            tv_shopBuildMeasure.setText(shopInfo.getShopBuildMeasure() + "㎡");
            tv_shopAvailableMeasure_1.setText(shopInfo.getShopAvailableMeasure() + "㎡");
            tv_shopDepth.setText(shopInfo.getShopDepth() + "米");
            tv_shopFloorHeight.setText(shopInfo.getShopFloorHeight() + "米");
            // Shop cut flag "0" reads no, and anything else reads yes.
            if ("0".equals(shopInfo.getShopCut())) {
                tv_shopCut.setText("否");
            } else {
                tv_shopCut.setText("是");

            }
            tv_shopRunState.setText(shopInfo.getShopRunState());
            tv_shopRunYears.setText(shopInfo.getShopRunYears());
            tv_shopBrandState.setText(shopInfo.getShopBrandState());

            tv_shopDeposit.setText(shopInfo.getShopDeposit());
            tv_shopRunIndustry_1.setText(shopInfo.getShopRunIndustry());

            tv_shopCurrentLeaseYears.setText(shopInfo.getShopCurrentLeaseYears());
            tv_shopSurplusYears.setText(shopInfo.getShopSurplusYears());
            tv_shopLimitYears.setText(shopInfo.getShopLimitYears());
            tv_shopRenew.setText(shopInfo.getShopRenew());
            tv_shopTransferFee_1.setText(shopInfo.getShopTransferFee() + "万元");
            tv_shopTransferContent.setText(shopInfo.getShopTransferContent());
            tv_shop_title.setText(shopInfo.getShopTitle());
            tv_shopProfit.setText(shopInfo.getShopProfit());
            tv_leaseType.setText(shopInfo.getLeaseType());
            // Loads the report URL into the web view that setWebView configured during initView.
            // The report tab reloads this page on each click.
            webView.loadUrl(shopInfo.getShopReport());

            // The collection state is read from the server only when logged in. When logged out,
            // the button always shows the uncollected look and collect_status keeps whatever value
            // it had before.
            if (isLogin()) {
                collect_status = shopInfo.getShopCollection();
                if ("0".equals(collect_status)) {
                    tv_collect.setText("收藏店铺");
                    img_collect.setImageResource(R.drawable.img_un_collect);
                } else {
                    tv_collect.setText("取消收藏");
                    img_collect.setImageResource(R.drawable.img_collected);

                }
            } else {
                tv_collect.setText("收藏店铺");
                img_collect.setImageResource(R.drawable.img_un_collect);
            }
        }

    }

    /**
     * Turns on JavaScript and DOM storage for the report page and uses a single-column layout so
     * text wraps to the screen width. The attached client's overrides only call the defaults.
     * Setting a client at all keeps link navigation inside this view instead of handing it to an
     * external browser.
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Sizes the overlay title bar to 50dp plus the status bar height and pads it so its content
     * sits below the status bar. The bar starts hidden and fully transparent. The method then
     * wires the click listeners, the banner tap and the scroll listener.
     */
    @Override
    public void initView() {
        setWebView();

        // Stays -1 when the platform dimen lookup fails. The bar is then 1px shorter than 50dp,
        // with a top padding of -1.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Built from the current params so the width is kept and only the height changes.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(title.getLayoutParams());
        lp.height = DipUtil.dip2px(this, 50) + statusBarHeight;
        title.setLayoutParams(lp);
        title.setPadding(0, statusBarHeight, 0, 0);
        lin_title_middle.setPadding(0, statusBarHeight, 0, 0);
        // Starts fully transparent; titleAnima raises the alpha as the page scrolls.
        title.getBackground().setAlpha(0);
        title.setVisibility(View.GONE);

        rel_jyzk.setOnClickListener(this);
        rel_pyxx.setOnClickListener(this);
        rel_pybg.setOnClickListener(this);
        rel_left.setOnClickListener(this);
        rel_collect.setOnClickListener(this);
        lin_address.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_call_pbb.setOnClickListener(this);
        tv_call_shop.setOnClickListener(this);
        // A banner tap opens the photo viewer at the tapped index and passes the whole ad list, so
        // the viewer can page through the list.
        banner.setOnHeaderViewClickListener(new BannerHeaderDetailView.HeaderViewClickListener() {
            @Override
            public void HeaderViewClick(int position) {
                Intent intent = new Intent(ShopDetailsActivity.this, PhotoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("advList", (Serializable) advList);
                startActivity(intent);

            }
        });
        // Each scroll change prints the offsets and drives the title fade. Refresh and
        // continued-move events are ignored.
        scroll.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                System.out.println("y:" + y + " oldy:" + oldy + " scroll:" + scroll.getScrollY());
                titleAnima(y);
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onGoOnMove() {

            }

        });
    }

    /**
     * Hides the title bar at the very top and shows it otherwise. Its opacity grows with how far
     * the banner has scrolled away: alpha = 255 * y / bannerHeight, capped at 255 once y passes
     * the banner height. For a 600px banner, y = 150 gives 0.25 and alpha 63, while y = 900 is
     * clamped to 1 and gives alpha 255.
     */
    public void titleAnima(int y) {
        if (y == 0) {//滑动到顶端
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);

        }
        int scrollHeight = banner.getHeight();
        // The float cast keeps the fraction; integer division would truncate every value below the
        // banner height to 0.
        float scrollPercent = y / (float) scrollHeight;

        if (y > scrollHeight) {
            scrollPercent = 1f;
        }
        title.getBackground().setAlpha((int) (255 * scrollPercent));
    }


    /**
     * Reloads the details on each resume, so coming back from the login or map screen refreshes
     * the fields and the collection state. The status bar style is reset before the request goes
     * out.
     */
    @Override
    public void onResume() {
        super.onResume();
        setStatusWhite(false);
        loadData();

    }

    /**
     * Greys all three tab labels and hides all three sections. It then shows the section passed in
     * as lin, because the parameter shadows the field of the same name, and colours the chosen
     * label purple. The result is that exactly one tab appears selected.
     */
    private void setStatus(TextView tv, LinearLayout lin) {
        tv_pyxx.setTextColor(getResources().getColor(R.color.grey));
        tv_pybg.setTextColor(getResources().getColor(R.color.grey));
        tv_jyzk.setTextColor(getResources().getColor(R.color.grey));
        lin_jyzk.setVisibility(View.GONE);
        lin_pybg.setVisibility(View.GONE);
        lin_pyxx.setVisibility(View.GONE);
        lin.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.purple));


    }

    /**
     * Sends the current collect flag as type. On a 200 response, type "0" flips the local state to
     * "1" with the collected look, and any other type flips it to "0" with the uncollected look;
     * both paths show the server message. Other codes, a null body or a failure leave
     * collect_status and the button unchanged.
     */
    private void setCollect(final String type) {
        showDialog("loading");
        // Uses the shopId and service stored by the most recent loadData.
        Call<ResponseData> responseDataCall = service.shopCollect(shopId, type);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                disMiss();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        if ("0".equals(type)) {
                            collect_status = "1";
                            showTextToast(response.body().getMessage());
                            tv_collect.setText("取消收藏");
                            img_collect.setImageResource(R.drawable.img_collected);

                        } else {
                            collect_status = "0";
                            showTextToast(response.body().getMessage());
                            tv_collect.setText("收藏店铺");
                            img_collect.setImageResource(R.drawable.img_un_collect);
                        }

                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            case R.id.lin_address:
                // The map needs both coarse and fine location. The library delivers one Boolean
                // that is true only when all requested permissions are granted. A tap made before
                // the details have loaded returns without doing anything.
                RxPermissions.getInstance(ShopDetailsActivity.this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (shopInfo == null) {
                            return;
                        }
                        if (granted) {
                            Intent intent = new Intent(ShopDetailsActivity.this, MapActivity.class);
                            // The map screen receives the location value, the shop title under the
                            // shopAddress key and the street address under the area key.
                            intent.putExtra("shopLocation", shopInfo.getShopLocation());
                            intent.putExtra("shopAddress", shopInfo.getShopTitle());
                            intent.putExtra("area", shopInfo.getShopAddress());
                            startActivity(intent);

                        } else {
                            showTextToast("请选择允许使用权限");
                        }
                    }
                });
                break;
            case R.id.tv_call:
                // Both general call buttons show the same fixed service number in a confirm
                // dialog. CALL_PHONE is requested only after the user presses call, and a refusal
                // shows a toast instead of dialing.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ShopDetailsActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("400-555-0100")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(ShopDetailsActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            IntentUtil.dial(ShopDetailsActivity.this, "400-555-0100");
                                        } else {
                                            showTextToast("请选择允许使用权限");

                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder.create().show();


                break;

            case R.id.rel_pyxx:
                setStatus(tv_pyxx, lin_pyxx);
                break;
            case R.id.rel_pybg:
                // Reloads the report page each time its tab is chosen, before the highlight
                // switches.
                webView.reload();
                setStatus(tv_pybg, lin_pybg);
                break;
            case R.id.rel_jyzk:
                setStatus(tv_jyzk, lin_jyzk);
                break;
            case R.id.rel_collect:
                // Logged-out users are sent to login. Logged-in users can toggle only after a load
                // has filled collect_status.
                if (isLogin()) {
                    if (collect_status != null) {
                        setCollect(collect_status);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;

            case R.id.tv_call_pbb:
                AlertDialog.Builder dialogBuilder_pbb = new AlertDialog.Builder(ShopDetailsActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("400-555-0100")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(ShopDetailsActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            IntentUtil.dial(ShopDetailsActivity.this, "400-555-0100");
                                        } else {
                                            showTextToast("请选择允许使用权限");

                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder_pbb.create().show();
                break;
            case R.id.tv_call_shop:
                // Uses the fixed service number while no shop info is loaded, and the owner's
                // phone once it is.
                String phone = "400-555-0100";
                if (shopInfo != null) {
                    phone = shopInfo.getShopOwnPhone();

                }
                // Copied into an effectively final local so the nested permission callback can
                // capture it.
                final String finalPhone = phone;
                AlertDialog.Builder dialogBuilder_shop = new AlertDialog.Builder(ShopDetailsActivity.this)
                        .setTitle("温馨提示")
                        .setMessage(phone)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(ShopDetailsActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            IntentUtil.dial(ShopDetailsActivity.this, finalPhone);
                                        } else {
                                            showTextToast("请选择允许使用权限");

                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder_shop.create().show();
                break;
        }
    }
}
