/*
 * Collects a shop's title, address, rent and phone and sends them with releaseShop. initData reads
 * TO_SELL once into toSell, which both picks the title and is sent with the request; the back and
 * submit buttons share onClick. A submit passes through ReleaseForm.check, which opens login for a
 * logged-out user or toasts the first empty field, checked in the order title, address, rent,
 * phone. After a 200 the callback closes the screen.
 */
package com.brimelix.pzz.modules.sellshop;

import android.view.View;
import android.widget.EditText;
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
 * Offers a shop: TO_SELL 0 to let (我要转铺), 1 for sale (我要卖铺). Closes once sent.
 */
public class SellShopActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.ed_rent)
    EditText ed_rent;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private int toSell;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_shop;
    }

    @Override
    public void initView() {
        rel_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, so the screen defaults to 我要转铺; only a value of exactly 1
        // switches the title to 我要卖铺.
        toSell = getIntent().getIntExtra("TO_SELL", 0);
        tv_title.setText(toSell == 1 ? "我要卖铺" : "我要转铺");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_back) {
            finish();
        } else if (ReleaseForm.check(this, ed_title, ed_address, ed_rent, ed_phone)) {
            RequestApi.create(RequestService.class)
                    .releaseShop(toSell, SharePreferenceKey.SHOP_STATE, ed_title.getText().toString(), ed_address.getText().toString(),
                            ed_rent.getText().toString(), ed_phone.getText().toString())
                    .enqueue(ReleaseForm.answer(this, this::finish));
        }
    }
}
