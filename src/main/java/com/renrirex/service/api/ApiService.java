/*
 * Declares the shop's HTTP endpoints for Retrofit. Each method's annotation gives the HTTP verb
 * and a path relative to the base URL Retrofit is built with. @Path values fill the braces, @Query
 * values become query parameters, and @Body objects are serialised by the configured converter
 * into the request body. Every method returns an Observable of HttpResult wrapping the payload
 * type. ApiFactory calls these methods and unwraps the HttpResult before its callers see the data.
 */
package com.renrirex.service.api;

import com.renrirex.model.model.Area;
import com.renrirex.model.model.BuyerInfo;
import com.renrirex.model.model.CartGroup;
import com.renrirex.model.model.Commodity;
import com.renrirex.model.model.Config;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.OrderCount;
import com.renrirex.model.model.OrderProcess;
import com.renrirex.model.model.PayResult;
import com.renrirex.model.model.ResultList;
import com.renrirex.model.model.ShareMessage;
import com.renrirex.model.model.User;
import com.renrirex.model.response.AvatarResponse;
import com.renrirex.model.response.BuyerInfoResponse;
import com.renrirex.model.response.CartSkuBody;
import com.renrirex.model.response.CartSkuListBody;
import com.renrirex.model.response.ClientBody;
import com.renrirex.model.response.CountResponce;
import com.renrirex.model.response.DealGroupIdBody;
import com.renrirex.model.response.DealGroupResponse;
import com.renrirex.model.response.HomeResponce;
import com.renrirex.model.response.OrderSkuListBody;
import com.renrirex.model.response.PayResponse;
import com.renrirex.model.response.UserBody;
import com.renrirex.model.response.UserResponse;
import com.renrirex.model.response.WechatBody;
import com.renrirex.service.http.HttpResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    @GET("home")
    Observable<HttpResult<HomeResponce>> getHomeResponce(@Query("start") int start,@Query("end") int end);
    @GET("commodity/{id}")
    Observable<HttpResult<Commodity>> getCommodity(@Path("id") long id);
    @GET("config")
    Observable<HttpResult<Config>> getConfig();
    @GET("commodity/{id}/share")
    Observable<HttpResult<ShareMessage>> getCommodityShareMessage(@Path("id") long id);
    @GET("deal/{id}/share")
    Observable<HttpResult<ShareMessage>> getDealShareMessage(@Path("id") long id);
    @GET("album/{id}/share")
    Observable<HttpResult<ShareMessage>> getAlbumShareMessage(@Path("id") long id);
    @POST("clientid")
    Observable<HttpResult<String>> updateClientid(@Body ClientBody body);
    @PUT("cart/{skuId}/add")
    Observable<HttpResult<CountResponce>> addToCart(@Path("skuId") long skuId, @Body CartSkuBody body);
    @GET("apporder/status/{status}/list")
    Observable<HttpResult<ResultList<Order>>> getOrders(@Path("status") int status, @Query("nextId") int nextId);
    @GET("cart/dump")
    Observable<HttpResult<ResultList<CartGroup>>> getCarts();
    @POST("cart/buy")
    Observable<HttpResult<OrderProcess>> getPreOrder(@Body CartSkuListBody body);
    @POST("apporder/create")
    Observable<HttpResult<PayResponse>> createOrder(@Body OrderSkuListBody orderSkuListBody);
    @GET("apporder/{orderId}/get")
    Observable<HttpResult<Order>> getOrderInfo(@Path("orderId") long orderId);
    /**
     * On a request, max-age=604800 accepts a cached response up to 604800 seconds (7 days) old.
     * Area lookups for the same parentId can then be answered without reaching the server while a
     * cache holds them.
     */
    @Headers("Cache-Control: public, max-age=604800")
    @GET("areas")
    Observable<HttpResult<List<Area>>> getArea(@Query("parentId") int parentId);
    @POST("buyerinfo/{id}/edit")
    Observable<HttpResult<BuyerInfoResponse>> updateBuyerInfo(@Path("id") int id,@Body BuyerInfo buyerInfoBody);
    @PUT("buyerinfo/add")
    Observable<HttpResult<BuyerInfo>> addBuyerInfo(@Body BuyerInfo buyerInfoBody);
    @DELETE("cart/sku/{skuId}/delete")
    Observable<HttpResult<String>> deleteCartCommodity(@Path("skuId") long skuId);
    @GET("deal_groups")
    Observable<HttpResult<DealGroupResponse>> getDealGroupList();
    /**
     * This shares the settings/userinfo path with updateNickName; only the body type differs.
     */
    @POST("settings/userinfo")
    Observable<HttpResult<User>> updateDealGroup(@Body DealGroupIdBody dealGroupIdBody);
    @Multipart
    @POST("settings/avatar")
    Observable<HttpResult<AvatarResponse>> uploadProtrait(@Part MultipartBody.Part image);
    @POST("settings/userinfo")
    Observable<HttpResult<User>> updateNickName(@Body UserBody.NameBody nameBody);
    /**
     * Cancel uses DELETE, while confirm and payment on the same order path use POST.
     */
    @DELETE("apporder/{orderId}/cancel")
    Observable<HttpResult<String>> cancelOrder(@Path("orderId") long orderId);
    @POST("apporder/{orderId}/confirm")
    Observable<HttpResult<String>> confirmOrder(@Path("orderId") long orderId);
    /**
     * This is a POST even though ApiFactory exposes it as getPayInfo, and it returns the same
     * PayResponse type as createOrder.
     */
    @POST("apporder/{orderId}/payment")
    Observable<HttpResult<PayResponse>> getPayInfo(@Path("orderId") long orderId);
    @POST("notify/pay")
    Observable<HttpResult<Order>> payNotify(@Body PayResult result);
    @POST("login/wechat")
    Observable<HttpResult<UserResponse>> wechatLogin(@Body WechatBody body);
    @POST("sms/binding")
    Observable<HttpResult<String>> getCodeBinding(@Body UserBody.PhoneBody phoneBody);
    @GET("apporder/count")
    Observable<HttpResult<OrderCount>> getOrderCount();
    @POST("settings/phone")
    Observable<HttpResult<User>> updatePhone(@Body UserBody.PhoneBody phoneBody);
}
