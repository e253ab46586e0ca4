package com.brimelix.pzz.seervers;

import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.models.MainIndexModel;
import com.brimelix.pzz.models.ShopDetailsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's calls. RequestApi.create makes the working instance.
 */
public interface RequestService {
    @GET("index")
    Call<ResponseData<MainIndexModel>> index();

    @GET("shop/info")
    Call<ResponseData<ShopDetailsModel>> getShopsInfo(@Query("shopId") String shopId);

    @FormUrlEncoded
    @POST("shop/collect")
    Call<ResponseData> shopCollect(@Field("shopId") String shopId, @Field("type") String type);

    @FormUrlEncoded
    @POST("sms/send")
    Call<ResponseData> sendMessage(@Field("phone") String phone, @Field("currentTime") String currentTime, @Field("secretToken") String secretToken);

    @FormUrlEncoded
    @POST("login")
    Call<ResponseData<LoginModel>> login(@Field("phone") String phone, @Field("code") String code);
}
