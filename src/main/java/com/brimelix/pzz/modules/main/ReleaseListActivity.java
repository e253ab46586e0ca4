/*
 * Loads one list of demands and shows each as a line of plain text. initView attaches an empty
 * ArrayAdapter and sets tv_empty as the list's empty view before initData runs, so the placeholder
 * shows while loading and stays if nothing arrives. initData picks the title from the type extra,
 * shows the loading dialog and enqueues getDemands. The callback dismisses the dialog on every
 * outcome, then either fills the adapter or toasts the server's message or the network error.
 */
package com.brimelix.pzz.modules.main;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.DemandModel;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The demands of the given "type", newest first: "2" 招铺求租, "3" 买铺求购.
 */
public class ReleaseListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_release)
    ListView lv_release;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_list;
    }

    @Override
    public void initView() {
        rel_back.setOnClickListener(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lv_release.setAdapter(adapter);
        lv_release.setEmptyView(tv_empty);
    }

    @Override
    public void initData() {
        String type = getIntent().getStringExtra("type");
        // Any type other than "3", including a missing extra, gets the 招铺求租 title, while that null
        // or other value is still sent unchanged to getDemands.
        tv_title.setText("3".equals(type) ? "买铺求购" : "招铺求租");
        showDialog("loading");
        RequestApi.create(RequestService.class).getDemands(type).enqueue(new Callback<ResponseData<List<DemandModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<DemandModel>>> call, Response<ResponseData<List<DemandModel>>> response) {
                disMiss();
                if (response.body() != null && response.body().getResultCode() == 200) {
                    for (DemandModel demand : response.body().getData()) {
                        // Each row reads the description, then on a new line the phone and time
                        // two spaces apart; ArrayAdapter.add refreshes the list as each row is
                        // added.
                        adapter.add(demand.getDescription() + "\n" + demand.getPhone() + "  " + demand.getTime());
                    }
                } else {
                    showTextToast(response.body() == null ? "请求失败" : response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<DemandModel>>> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
