package com.brimelix.pzz.modules.releasedemand;

import android.text.TextUtils;
import android.widget.TextView;

import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.util.net.RequestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the forms that send a demand or a shop share: the login and the filled fields are checked
 * first, and the server's answer is toasted.
 */
public class ReleaseForm {
    /**
     * Logged out, opens LoginActivity; otherwise names the first empty field, by its hint. True
     * when the form may be sent.
     */
    public static boolean check(BaseActivity activity, TextView... fields) {
        if (!activity.isLogin()) {
            activity.startActivity(LoginActivity.class);
            return false;
        }
        for (TextView field : fields) {
            if (TextUtils.isEmpty(field.getText())) {
                activity.showTextToast(field.getHint() + "不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the loading dialog until the answer, which is toasted; sent runs after a 200.
     */
    public static Callback<ResponseData> answer(final BaseActivity activity, final Runnable sent) {
        activity.showDialog("loading");
        return new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                activity.disMiss();
                if (response.body() != null) {
                    activity.showTextToast(response.body().getMessage());
                    if (response.body().getResultCode() == 200) {
                        sent.run();
                    }
                } else {
                    activity.showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                activity.disMiss();
                activity.showTextToast(RequestApi.detailError(t));
            }
        };
    }
}
