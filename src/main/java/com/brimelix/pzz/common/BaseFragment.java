/*
 * Gives each tab a fixed startup order and passes the shared helpers on to the hosting activity.
 * onCreateView inflates the layout, binds views to this fragment, then calls initView and
 * initData, so both may use bound views. The helpers reach the activity through base(); disMiss
 * and showTextToast do nothing while the fragment is detached, and the others call straight
 * through.
 */
package com.brimelix.pzz.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Every tab: inflates getLayoutResource(), binds its views, then runs initView and initData. The
 * other helpers hand on to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResource();

    protected abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * getActivity() is null while the fragment is detached, which is why disMiss and showTextToast
     * check it before calling base().
     */
    protected BaseActivity base() {
        return (BaseActivity) getActivity();
    }

    public void showDialog(String message) {
        base().showDialog(message);
    }

    public void disMiss() {
        if (getActivity() != null) {
            base().disMiss();
        }
    }

    public void showTextToast(String msg) {
        if (getActivity() != null) {
            base().showTextToast(msg);
        }
    }

    public boolean isLogin() {
        return base().isLogin();
    }

    public void startActivity(Class<?> cls) {
        base().startActivity(cls);
    }

    public void setStatusWhite(boolean white) {
        base().setStatusWhite(white);
    }
}
