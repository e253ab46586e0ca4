package com.brimelix.pzz.modules.shop;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseFragment;

public class ShopFragment extends BaseFragment {
    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_blank;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
    }
}
