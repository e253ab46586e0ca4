package com.brimelix.pzz.util.net;

import android.os.Handler;
import android.os.Looper;

import com.brimelix.pzz.util.SharePreferenceUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the server's calls, each with the logged-in USER_ID (empty when logged out). The server's
 * address is a setting: the system property pzz.baseUrl, by default the backend on this machine.
 */
public class RequestApi {
    public static final String BASE_URL = System.getProperty("pzz.baseUrl", "http://127.0.0.1:8089/");

    public static <T> T create(Class<T> service) {
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("USER_ID", SharePreferenceUtils.getString("USER_ID")).build()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views, so they run on the main thread.
                .callbackExecutor(handler::post)
                .build();
        return retrofit.create(service);
    }

    /**
     * The text shown to the user for a call that failed before the server answered.
     */
    public static String detailError(Throwable t) {
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试";
        }
        return "请求失败";
    }
}
