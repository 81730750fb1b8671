/*
 * Wraps each ApiService endpoint in a method that builds any request body it needs, calls the
 * endpoint on apiService() and composes the call with RetrofitUtils.lifts(). The type of lifts()
 * turns an Observable of HttpResult<T> into an Observable of T, so callers receive only the
 * payload. Callers reach these methods through the one object handed out by instance() and
 * subscribe to the returned Observable themselves, since nothing here subscribes. The singleton
 * reference is the only state the class holds.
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
import com.renrirex.service.http.RetrofitUtils;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class ApiFactory extends RetrofitUtils {
    /**
     * Shared instance, null until the first call to instance() and never replaced afterwards.
     */
    private static ApiFactory factory;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiFactory instance() {
        if (factory == null) {
            factory = new ApiFactory();
        }
        return factory;
    }
    /**
     * start and end are passed unchanged as the start and end query parameters of the home
     * request.
     */
    public Observable<HomeResponce> home(int start, int end){
        return apiService().getHomeResponce(start,end).compose(RetrofitUtils.<HomeResponce>lifts());
    }

    public Observable<Commodity> commodity(long id){
        return apiService().getCommodity(id).compose(RetrofitUtils.<Commodity>lifts());
    }

    public Observable<Config> config(){
        return apiService().getConfig().compose(RetrofitUtils.<Config>lifts());
    }

    public Observable<ShareMessage> getCommodityShareMessage(long id){
        return apiService().getCommodityShareMessage(id).compose(RetrofitUtils.<ShareMessage>lifts());
    }

    public Observable<ShareMessage> getDealShareMessage(long id){
        return apiService().getDealShareMessage(id).compose(RetrofitUtils.<ShareMessage>lifts());
    }

    public Observable<ShareMessage> getAlbumShareMessage(long id){
        return apiService().getAlbumShareMessage(id).compose(RetrofitUtils.<ShareMessage>lifts());
    }

    /**
     * Wraps the bare client id in a ClientBody so it travels as the request body rather than in
     * the URL.
     */
    public Observable<String> updateClient(String clientId) {
        return apiService().updateClientid(new ClientBody(clientId)).compose(RetrofitUtils.<String>lifts());
    }

    /**
     * The sku id is sent twice, once in the URL path and again inside the CartSkuBody with the
     * quantity, so both must name the same item.
     */
    public Observable<CountResponce> addToCart(long skuId, int quantity){
        return apiService().addToCart(skuId, new CartSkuBody(skuId, quantity)).compose(RetrofitUtils.<CountResponce>lifts());
    }

    /**
     * nextId is the paging cursor passed as a query parameter.
     */
    public Observable<ResultList<Order>> getOrders(int status, int nextId){
        // status fills a path segment while nextId goes in the query; for example, status 1 and
        // nextId 20 request apporder/status/1/list?nextId=20.
        return apiService().getOrders(status, nextId).compose(RetrofitUtils.<ResultList<Order>>lifts());
    }

    public Observable<ResultList<CartGroup>> getCarts(){
        return apiService().getCarts().compose(RetrofitUtils.<ResultList<CartGroup>>lifts());
    }

    public Observable<OrderProcess> getPreOrders(CartSkuListBody skuListBody){
        return apiService().getPreOrder(skuListBody).compose(RetrofitUtils.<OrderProcess>lifts());
    }

    public Observable<PayResponse> createOrder(OrderSkuListBody body){
        return apiService().createOrder(body).compose(RetrofitUtils.<PayResponse>lifts());
    }

    public Observable<Order> getOrderInfo(long id){
        return apiService().getOrderInfo(id).compose(RetrofitUtils.<Order>lifts());
    }

    /**
     * The underlying request carries a Cache-Control max-age of 604800 seconds, which is 7 days,
     * so the area list for a parentId may come from cache.
     */
    public Observable<List<Area>> getArea(int parentId){
        return apiService().getArea(parentId).compose(RetrofitUtils.<List<Area>>lifts());
    }

    /**
     * buyerInfoId selects the record in the path and the BuyerInfo object is the body, whereas
     * addBuyerInfo sends only a body.
     */
    public Observable<BuyerInfoResponse> updateBuyerInfo(int buyerInfoId, BuyerInfo buyerInfoBody) {
        return apiService().updateBuyerInfo(buyerInfoId,buyerInfoBody).compose(RetrofitUtils.<BuyerInfoResponse>lifts());
    }

    public Observable<BuyerInfo> addBuyerInfo(BuyerInfo buyerInfoBody) {
        return apiService().addBuyerInfo(buyerInfoBody).compose(RetrofitUtils.<BuyerInfo>lifts());
    }

    public Observable<String> deleteCartCommodity(long id) {
        return apiService().deleteCartCommodity(id).compose(RetrofitUtils.<String>lifts());
    }

    public Observable<DealGroupResponse> getDealGroupList() {
        return apiService().getDealGroupList().compose(RetrofitUtils.<DealGroupResponse>lifts());
    }

    /**
     * updateDealGroup and updateNickname post different body types to the same settings/userinfo
     * endpoint, and both yield a User.
     */
    public Observable<User> updateDealGroup(DealGroupIdBody dealGroupIdBody) {
        return apiService().updateDealGroup(dealGroupIdBody).compose(RetrofitUtils.<User>lifts());
    }

    /**
     * The caller must build the MultipartBody.Part with its own form field name, because the
     * endpoint supplies none.
     */
    public Observable<AvatarResponse> uploadProtrait(MultipartBody.Part imageFile) {
        return apiService().uploadProtrait(imageFile).compose(RetrofitUtils.<AvatarResponse>lifts());
    }

    public Observable<User> updateNickname(UserBody.NameBody nameBody) {
        return apiService().updateNickName(nameBody).compose(RetrofitUtils.<User>lifts());
    }

    /**
     * Cancelling is an HTTP DELETE on the order, while confirmOrder and getPayInfo use POST.
     */
    public Observable<String> cancelOrder(long id) {
        return apiService().cancelOrder(id).compose(RetrofitUtils.<String>lifts());
    }

    public Observable<String> confirmOrder(long id) {
        return apiService().confirmOrder(id).compose(RetrofitUtils.<String>lifts());
    }

    /**
     * Despite the get prefix, this POSTs to the order's payment endpoint and yields a PayResponse,
     * the same type createOrder returns.
     */
    public Observable<PayResponse> getPayInfo(long id) {
        return apiService().getPayInfo(id).compose(RetrofitUtils.<PayResponse>lifts());
    }

    public Observable<Order> payNotify(PayResult result) {
        return apiService().payNotify(result).compose(RetrofitUtils.<Order>lifts());
    }

    public Observable<UserResponse> wechatLogin(WechatBody body) {
        return apiService().wechatLogin(body).compose(RetrofitUtils.<UserResponse>lifts());
    }

    /**
     * getCodeBinding and updatePhone both take a PhoneBody; this one posts it to sms/binding and
     * yields a String, and updatePhone posts it to settings/phone and yields a User.
     */
    public Observable<String> getCodeBinding(UserBody.PhoneBody phoneBody) {
        return apiService().getCodeBinding(phoneBody).compose(RetrofitUtils.<String>lifts());
    }

    public Observable<OrderCount> getOrderCount() {
        return apiService().getOrderCount().compose(RetrofitUtils.<OrderCount>lifts());
    }

    public Observable<User> updatePhone(UserBody.PhoneBody phoneBody) {
        return apiService().updatePhone(phoneBody).compose(RetrofitUtils.<User>lifts());
    }

}
