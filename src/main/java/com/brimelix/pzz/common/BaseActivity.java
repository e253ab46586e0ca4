package com.brimelix.pzz.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brimelix.pzz.util.SharePreferenceUtils;

/**
 * Every screen: sets getLayoutId() as its content, binds its views, then runs initView and
 * initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog dialog;
    private Fragment currentFragment;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharePreferenceUtils.init(getApplicationContext());
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void showDialog(String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void disMiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showTextToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(SharePreferenceUtils.getString("USER_ID"));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * true: dark status bar text on a light background; false: the light text of the default.
     */
    public void setStatusWhite(boolean white) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(white ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    /**
     * Shows fragment in the container: added on its first visit, shown again after that. The one
     * shown before is hidden, so its onHiddenChanged runs.
     */
    public void changeFragment(int containerId, Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
