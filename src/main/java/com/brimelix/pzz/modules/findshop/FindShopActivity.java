/*
 * Reuses the demand layout as a single-purpose form. initView sets the title, hides the type
 * choice, and wires the back and submit buttons to this one listener. A submit click goes through
 * ReleaseForm.check, which may send a logged-out user to LoginActivity or toast the first empty
 * field. Only when the check passes is releaseDemand enqueued with SHOP_STATE as the type, and
 * ReleaseForm.answer closes the screen after a 200.
 */
package com.brimelix.pzz.modules.findshop;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.modules.releasedemand.ReleaseForm;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.SharePreferenceKey;
import com.brimelix.pzz.util.net.RequestApi;

/**
 * 帮我找铺: sends a demand of type SHOP_STATE, then closes.
 */
public class FindShopActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.ed_description)
    EditText ed_description;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand;
    }

    @Override
    public void initView() {
        tv_title.setText("帮我找铺");
        // Hidden because the type here is fixed, unlike RequirementFragment, which reads it from
        // this group.
        rg_type.setVisibility(View.GONE);
        rel_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_back) {
            finish();
        } else if (ReleaseForm.check(this, ed_description, ed_phone)) {
            RequestApi.create(RequestService.class)
                    .releaseDemand(String.valueOf(SharePreferenceKey.SHOP_STATE), ed_description.getText().toString(), ed_phone.getText().toString())
                    .enqueue(ReleaseForm.answer(this, this::finish));
        }
    }
}
