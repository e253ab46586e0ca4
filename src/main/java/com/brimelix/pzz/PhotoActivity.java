package com.brimelix.pzz;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;

public class PhotoActivity extends BaseActivity {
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
