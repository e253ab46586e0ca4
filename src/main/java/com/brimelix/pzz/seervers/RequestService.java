package com.brimelix.pzz.seervers;

import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.DemandModel;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.models.MainIndexModel;
import com.brimelix.pzz.models.ShopDetailsModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.models.VersionModel;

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
    /** The newest version of the app. */
    @GET("version")
    Call<ResponseData<VersionModel>> getVersion();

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

    /** A demand of type SHOP_STATE (2 找铺), "2" 求租 or "3" 求购, from the logged-in user. */
    @FormUrlEncoded
    @POST("demand/add")
    Call<ResponseData> releaseDemand(@Field("type") String type, @Field("description") String description, @Field("phone") String phone);

    /** The demands of one type, newest first. */
    @GET("demand/list")
    Call<ResponseData<List<DemandModel>>> getDemands(@Query("type") String type);

    /** A shop offered by the logged-in user: toSell 0 to let, 1 for sale. */
    @FormUrlEncoded
    @POST("shop/add")
    Call<ResponseData> releaseShop(@Field("toSell") int toSell, @Field("shopState") int shopState, @Field("shopTitle") String shopTitle,
                                   @Field("shopAddress") String shopAddress, @Field("shopRent") String shopRent, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("sms/send")
    Call<ResponseData> sendMessage(@Field("phone") String phone, @Field("currentTime") String currentTime, @Field("secretToken") String secretToken);

    @FormUrlEncoded
    @POST("login")
    Call<ResponseData<LoginModel>> login(@Field("phone") String phone, @Field("code") String code);
}
