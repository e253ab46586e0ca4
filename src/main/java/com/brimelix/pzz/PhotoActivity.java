package com.brimelix.pzz;

import butterknife.BindView;

import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.widget.BannerHeaderView;

import java.util.List;

/**
 * The shop's pictures, full screen: opens at the one that was tapped ("position") and pages through
 * the others ("advList").
 */
public class PhotoActivity extends BaseActivity {
    @BindView(R.id.banner)
    BannerHeaderView banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        banner.setImgUrlData((List<AdvertisesmetListModel>) getIntent().getSerializableExtra("advList"));
        banner.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
