package com.brimelix.pzz.modules.findshop;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;

public class FindShopActivity extends BaseActivity {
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
