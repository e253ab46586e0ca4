package com.brimelix.pzz.modules.shop.view;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;

public class MapActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
