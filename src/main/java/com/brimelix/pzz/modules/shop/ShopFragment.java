/*
 * Lists the shops that match the search conditions held in AppStatus, and searches again each time
 * the tab is shown after being hidden. initView creates the Retrofit service and hooks shopAdapter
 * up to the ListView. initData sends the conditions and refills shopList in place before notifying
 * the adapter. A tap on a row opens ShopDetailsActivity with that row's shopId. initData needs
 * initView to have run first, because it uses service and shopAdapter.
 */
package com.brimelix.pzz.modules.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.main.adapter.ShopMainAdapter;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The 查看商铺 tab: each time it is shown, lists the shops that match the conditions that the home
 * screen left in AppStatus.
 */
public class ShopFragment extends BaseFragment {
    @BindView(R.id.lv_shop)
    ListView lv_shop;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private RequestService service;
    /**
     * Filled in place by initData; the click handler looks rows up in it by position.
     */
    private List<ShopListModel> shopList = new ArrayList<>();
    private ShopMainAdapter shopAdapter;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        service = RequestApi.create(RequestService.class);
        shopAdapter = new ShopMainAdapter(shopList, getActivity());
        lv_shop.setAdapter(shopAdapter);
        // tv_empty shows in place of the list while the adapter is empty, for example after a
        // search with no matches.
        lv_shop.setEmptyView(tv_empty);
        lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shopList directly, so shopList must stay in the same order as
                // the adapter's rows.
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", shopList.get(position).getShopId()));
            }
        });
    }

    /**
     * Each condition is sent under its type; a blank cell's condition, with no type, is left out.
     */
    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        for (SearchTypeModel model : AppStatus.getInstance().getList()) {
            if (!TextUtils.isEmpty(model.getType())) {
                params.put(model.getType(), model.getValue());
            }
        }
        // type is sent even when it is an empty string, unlike name. It goes in after the
        // conditions, so it overwrites any condition whose type was "type".
        if (AppStatus.getInstance().type != null) {
            params.put("type", AppStatus.getInstance().type);
        }
        if (!TextUtils.isEmpty(AppStatus.getInstance().name)) {
            params.put("name", AppStatus.getInstance().name);
        }
        // Both callbacks call disMiss, so the dialog closes on success, on a server error code and
        // on a network failure.
        showDialog("loading");
        service.searchShops(params).enqueue(new Callback<ResponseData<List<ShopListModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<ShopListModel>>> call, Response<ResponseData<List<ShopListModel>>> response) {
                disMiss();
                if (response.body() != null) {
                    // Only resultCode 200 replaces the list; any other code keeps the rows already
                    // shown and shows the server's message.
                    if (response.body().getResultCode() == 200) {
                        shopList.clear();
                        shopList.addAll(response.body().getData());
                        shopAdapter.notifyDataSetChanged();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    // Retrofit gives a null body for a non-2xx HTTP status; the list keeps its
                    // rows.
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<ShopListModel>>> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again runs the search again, so changes made to AppStatus on the home
        // screen take effect; hiding the tab does nothing.
        if (!hidden) {
            initData();
        }
    }
}
