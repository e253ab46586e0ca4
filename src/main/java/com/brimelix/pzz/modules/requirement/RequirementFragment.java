package com.brimelix.pzz.modules.requirement;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseFragment;

public class RequirementFragment extends BaseFragment {
    public static RequirementFragment newInstance() {
        return new RequirementFragment();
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
