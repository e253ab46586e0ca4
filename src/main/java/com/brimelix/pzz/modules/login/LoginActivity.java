/*
 * Signs a user in with a phone number and an SMS verification code. The send button checks the
 * number, then requests a code using the current time and a token built from that time and the
 * number's last four digits. On success it starts a 60-second countdown and disables the button
 * until the countdown ends. The login button checks both fields and, on a 200 result, stores the
 * returned login model and user id in shared preferences and closes the screen. The countdown is
 * paused in onStop, resumed in onStart while it is still running, and cancelled in onDestroy.
 */
package com.brimelix.pzz.modules.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DateUtil;
import com.brimelix.pzz.util.JCountDownTimer;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.brimelix.pzz.util.Util;
import com.brimelix.pzz.util.net.RequestApi;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_idenfy)
    EditText ed_idenfy;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.rel_send)
    RelativeLayout rel_send;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Both values are reread from the inputs on every button press, and the network callbacks use
     * these fields, so phone holds the checked number when getIdenfy and doLogin run.
     */
    private String phone,idenfy;
    private RequestService service;
    private MyCountDown countDown;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // 60 000 ms in total with a tick every 1 000 ms, so the send label counts down in whole
        // seconds.
        countDown=new MyCountDown(60 * 1000, 1000);
    }

    @Override
    public void initView() {
        setListener();
        service = RequestApi.create(RequestService.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only a countdown that was still running is resumed, so a finished or never-started timer
        // stays idle when the screen returns.
        if(countDown!=null&&countDown.isRunning())
            countDown.reStart();
    }

    @Override
    protected void onStop() {
        if(countDown!=null&&countDown.isRunning()){
            countDown.pause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if(countDown!=null){
            countDown.cancel();
        }
        super.onDestroy();
    }

    private void setListener(){
        tv_login.setOnClickListener(this);
        rel_send.setOnClickListener(this);
        rel_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_send:
                checkMobile();
                break;
            case R.id.tv_login:
                checkLogin();
                break;
        }
    }
    /**
     * Checks only the phone number, because no code is needed to request one.
     */
    private void checkMobile(){
        phone = ed_phone.getText().toString();
        idenfy = ed_idenfy.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showTextToast("电话号码不能为空");
        } else if(!Util.match("^((13[0-9])|(15[0-35-9])|(18[0-35-9])|(17[0-8])|(147))\\d{8}$",phone)){
            showTextToast("请输入正确的手机号码");
        }else{
            getIdenfy();
        }
    }
    public void checkLogin() {
        phone = ed_phone.getText().toString();
        idenfy = ed_idenfy.getText().toString();
        // The checks run in order: empty phone, then empty code, then phone format, and only the
        // first failure is shown.
        if (TextUtils.isEmpty(phone)) {
            showTextToast("电话号码不能为空");
        } else if (TextUtils.isEmpty(idenfy)) {
            showTextToast("验证号码不能为空");
        } else if(!Util.match("^((13[0-9])|(15[0-35-9])|(18[0-35-9])|(17[0-8])|(147))\\d{8}$",phone)){
            showTextToast("请输入正确的手机号码");
        }else{
            doLogin();
        }
    }

    public void getIdenfy(){
        showDialog("loading");
        String currentTime = DateUtil.getInstance().getCurrentDate();
        // The number has already passed the 11-digit pattern, so this always takes the last four
        // digits; for example, 13812345678 gives 5678.
        String phone_4 = phone.substring(phone.length()-4, phone.length());
        // The same currentTime value goes into both the token and the sendMessage request.
        String secretToken= Util.getSecretToken(currentTime, phone_4);
        Call<ResponseData> call = service.sendMessage(phone, currentTime, secretToken);
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                disMiss();
                if (response.body() != null) {
                    // Only result code 200 counts as success. Any other code shows the message
                    // from the response body, and a missing body shows a generic request-failed
                    // toast.
                    if (response.body().getResultCode() == 200) {
                        countDown.start();
                        // The button stays disabled until MyCountDown.onFinish turns it back on,
                        // which blocks repeat sends during the 60 seconds.
                        rel_send.setEnabled(false);
                        showTextToast("验证码已发送，请注意查收");
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }
            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }
    public void doLogin() {
        showDialog("loading");
        Call<ResponseData<LoginModel>> call = service.login(phone,idenfy);
        call.enqueue(new Callback<ResponseData<LoginModel>>() {
            @Override
            public void onResponse(Call<ResponseData<LoginModel>> call, Response<ResponseData<LoginModel>> response) {
                disMiss();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        MobclickAgent.onProfileSignIn(phone);
                        LoginModel loginModel = response.body().getData();
                        // The full login model is stored under LOGIN_MODEL, and the user id is
                        // stored again separately under USER_ID.
                        SharePreferenceUtils.putObject("LOGIN_MODEL",loginModel);
                        SharePreferenceUtils.putString("USER_ID",loginModel.getUserInfo().getUserId());
                        // Closes the screen without setting a result, returning the user to
                        // whatever screen opened it.
                        finish();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }
            @Override
            public void onFailure(Call<ResponseData<LoginModel>> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }
    /**
     * An inner class, so the timer can update tv_send and rel_send of this activity directly.
     */
    public class MyCountDown extends JCountDownTimer {


        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59 999 ms left shows as 59s.
            tv_send.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables sending, which ends the lock set after a
            // successful send.
            tv_send.setText("发送验证码");
            rel_send.setEnabled(true);
        }
    }
}
