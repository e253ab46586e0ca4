package com.brimelix.pzz.modules.shop.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;

/**
 * The shop's place. No map SDK is served here, so this screen draws no map: it shows the shop's
 * location (longitude,latitude), title and address.
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @BindView(R.id.tv_area)
    TextView tv_area;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        rel_left.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_location.setText(getIntent().getStringExtra("shopLocation"));
        tv_shopAddress.setText(getIntent().getStringExtra("shopAddress"));
        tv_area.setText(getIntent().getStringExtra("area"));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
