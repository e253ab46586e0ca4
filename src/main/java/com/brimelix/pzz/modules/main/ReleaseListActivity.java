package com.brimelix.pzz.modules.main;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;

public class ReleaseListActivity extends BaseActivity {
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
