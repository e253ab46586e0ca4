package com.brimelix.pzz.seervers;

import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.models.MainIndexModel;
import com.brimelix.pzz.models.ShopDetailsModel;
import com.brimelix.pzz.models.ShopListModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The server's calls. RequestApi.create makes the working instance.
 */
public interface RequestService {
    @GET("index")
    Call<ResponseData<MainIndexModel>> index();

    /** The shops that match every condition in params. */
    @GET("shop/search")
    Call<ResponseData<List<ShopListModel>>> searchShops(@QueryMap Map<String, String> params);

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
