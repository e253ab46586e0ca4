/*
 * Shows who is logged in and refreshes that whenever the tab may have changed. initData reads
 * isLogin, then either fills the phone from the stored LOGIN_MODEL and hides the login link, or
 * blanks the phone and shows the link. It runs after binding, on each onResume, and when
 * changeFragment shows this tab again, so the view updates on return from LoginActivity or from
 * another tab.
 */
package com.brimelix.pzz.modules.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.util.SharePreferenceUtils;

/**
 * The 我 tab: the logged-in user's phone, or a way to log in. Shown again, it looks again.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_login)
    TextView tv_login;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        boolean login = isLogin();
        // LOGIN_MODEL is read only when logged in, since a set USER_ID is taken to mean that the
        // object is stored too.
        tv_phone.setText(login ? SharePreferenceUtils.getObject("LOGIN_MODEL", LoginModel.class).getUserInfo().getPhone() : "");
        tv_login.setVisibility(login ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
