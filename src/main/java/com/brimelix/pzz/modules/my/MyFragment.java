package com.brimelix.pzz.modules.my;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseFragment;

public class MyFragment extends BaseFragment {
    public static MyFragment newInstance() {
        return new MyFragment();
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
