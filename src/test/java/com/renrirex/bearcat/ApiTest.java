/*
 * Calls ApiFactory against the stub server that AppTestBase starts and checks the unwrapped
 * models, their parcel round trip, page merging and the error path. await subscribes, stores
 * whichever of the value or the error arrives into a one-slot array, and idles the main looper
 * until the slot is filled, because answers are delivered on the main thread.
 */
package com.renrirex.bearcat;

import android.os.Parcel;

import com.renrirex.model.model.Commodity;
import com.renrirex.model.model.Config;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.ResultList;
import com.renrirex.service.api.ApiFactory;

import org.junit.Test;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * ApiFactory's calls reach the shop server through RetrofitUtils and come back unwrapped; an error
 * envelope reaches the subscriber as an error with the server's message.
 */
public class ApiTest extends AppTestBase {

    private final Object[] answer = new Object[1];

    private Object await(Observable<?> observable) {
        // Cleared first so a value left by an earlier call isn't taken for this one's answer.
        answer[0] = null;
        observable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                answer[0] = o;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                answer[0] = throwable;
            }
        });
        // Nothing arrives unless the main looper runs; an observable that completes without any
        // value ends in waitFor's timeout.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return answer[0];
    }

    @Test
    public void answersComeBackUnwrapped() {
        Config config = (Config) await(ApiFactory.instance().config());
        assertEquals(2, config.getVersion().getCode());
        // Image URLs are served from the server root, the API base with its /api/ segment dropped.
        assertTrue(config.getSplash().getImageUrl().startsWith(api.replace("/api/", "/")));

        Commodity commodity = (Commodity) await(ApiFactory.instance().commodity(1));
        assertEquals(1, commodity.getId());
        assertNotNull(commodity.getTitle());

        // The orders call needs the token that login stores.
        login(USER_1);
        @SuppressWarnings("unchecked")
        ResultList<Order> orders = (ResultList<Order>) await(ApiFactory.instance().getOrders(0, 0));
        // State 0 from id 0 is the first page of every state: five orders, with more to follow.
        assertEquals(5, orders.getList().length);
        assertTrue(!orders.isEnd());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void modelsKeepTheirValuesThroughParcelsAndPages() {
        Commodity commodity = (Commodity) await(ApiFactory.instance().commodity(1));
        Parcel parcel = Parcel.obtain();
        commodity.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Commodity passed = Commodity.CREATOR.createFromParcel(parcel);
        assertNotNull(commodity.getPrice());
        assertEquals(commodity.getPrice(), passed.getPrice());
        assertEquals(commodity.getMarketPrice(), passed.getMarketPrice());
        assertEquals(commodity.getSkus().length, passed.getSkus().length);

        // Two pages of orders, merged, then cut from the second order to the end.
        login(USER_1);
        ResultList<Order> first = (ResultList<Order>) await(ApiFactory.instance().getOrders(0, 0));
        ResultList<Order> second = (ResultList<Order>) await(ApiFactory.instance().getOrders(0, first.getNextId()));
        Order[] all = ResultList.mergeList(first, second).getList();
        assertEquals(first.getList().length + second.getList().length, all.length);
        // subList takes a start and a count: with n merged orders, subList(1, n - 1) keeps the n -
        // 1 orders from the second to the last, so the last ids match.
        Order[] rest = ResultList.mergeList(first, second).subList(1, all.length - 1).getList();
        assertEquals(all.length - 1, rest.length);
        assertEquals(all[all.length - 1].getId(), rest[rest.length - 1].getId());
    }

    @Test
    public void errorEnvelopeCarriesTheServersMessage() {
        // An unknown commodity id and an order count asked without a login both answer with a
        // failure code, so the subscriber gets an error holding the server's message instead of
        // data.
        Throwable error = (Throwable) await(ApiFactory.instance().commodity(999));
        assertEquals("商品不存在或已删除", error.getMessage());

        error = (Throwable) await(ApiFactory.instance().getOrderCount());
        assertEquals("请先登录", error.getMessage());
    }
}
