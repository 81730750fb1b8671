package com.renrirex.bearcat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PaidAlipay;
import com.renrirex.bearcat.event.CartCountChangeEvent;
import com.renrirex.bearcat.ui.base.adapter.ListRecyclerViewAdapter;
import com.renrirex.bearcat.ui.cart.CartActivity;
import com.renrirex.bearcat.ui.home.HomeActivity;
import com.renrirex.bearcat.ui.order.address.AddressSelectActivity;
import com.renrirex.bearcat.ui.order.done.OrderInfoActivity;
import com.renrirex.bearcat.ui.order.done.OrderListActivity;
import com.renrirex.bearcat.ui.order.process.OrderProcessActivity;
import com.renrirex.bearcat.widget.DeliveryStateView;
import com.renrirex.model.model.Order;
import com.renrirex.model.response.CartSkuBody;
import com.renrirex.model.response.CartSkuListBody;
import com.renrirex.service.api.ApiFactory;
import com.renrirex.stub.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart, checkout with address and payment, the order list and detail.
 */
public class OrdersTest extends AppTestBase {

    /**
     * A paid answer set by one test would otherwise reach the next test's payments.
     */
    @After
    public void unpaid() {
        PaidAlipay.reset();
        idle(); // lets ButterKnife's click debounce end before the looper resets
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling right after the click runs whatever the click queued on the main looper, so the next
     * line sees its effects.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Depth first, root before children and children in order, so indexes follow the screen's row
     * order; findViewById would return only the first of repeated rows.
     */
    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    private static List<View> all(Activity page, int id) {
        return all(page.getWindow().getDecorView(), id);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Each TextView's text is followed by a bar, so a test can look for a string anywhere under a
     * layout; other views add only their children's texts.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Each call consumes one recorded start, oldest first, and gives null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts a bearcat:// link with the activity that the manifest names for it. */
    private static <T extends Activity> T open(Intent intent) {
        // The manifest's intent filters choose the activity, so the test goes through the same
        // routing a tapped link would.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return start(intent.setComponent(new ComponentName(info.packageName, info.name)));
    }

    private static OrderListActivity orderList(int state) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("bearcat://orderlist/" + state)));
    }

    /** The list of the tab on screen. */
    private static RecyclerView shownList(OrderListActivity page) {
        // The fragment the adapter returns for the current tab must already have its view, so this
        // is called only after the page is set up.
        ViewPager pager = (ViewPager) page.findViewById(R.id.order_viewPager);
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.recycler_view);
    }

    @SuppressWarnings("unchecked")
    private static ListRecyclerViewAdapter<Order> orders(RecyclerView list) {
        return (ListRecyclerViewAdapter<Order>) list.getAdapter();
    }

    private static OrderInfoActivity detail(long orderId) {
        final OrderInfoActivity page = start(new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                .putExtra("orderId", orderId));
        // The state name stays empty until the order's detail has arrived from the server.
        waitFor(() -> text(page, R.id.state_name_tv).length() > 0);
        return page;
    }

    /** The newest unpaid order of the user (the seeded one of user 1). */
    private static Order unpaidOrder() {
        final List<Order> found = new ArrayList<>();
        // Takes the first order of the first page of state 1; waitFor idles the main looper until
        // the subscription has added it.
        ApiFactory.instance().getOrders(1, 0).subscribe(list -> found.add(list.getList()[0]));
        waitFor(() -> !found.isEmpty());
        return found.get(0);
    }

    private static OrderProcessActivity checkout(long... skuIds) {
        // Each sku goes in with a quantity of one, and the list travels as the parcelable extra
        // the checkout page reads under the key cartlist.
        ArrayList<CartSkuBody> items = new ArrayList<>();
        for (long id : skuIds) {
            items.add(new CartSkuBody(id, 1));
        }
        final OrderProcessActivity page = start(new Intent(RuntimeEnvironment.getApplication(), OrderProcessActivity.class)
                .putExtra("cartlist", new CartSkuListBody(items)));
        // The page is usable only once its address form is in the view tree.
        waitFor(() -> page.findViewById(R.id.receiver_name_et) != null);
        return page;
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Picks the first province, city and district (北京市 北京市 东城区: postage 10). */
    private static void pickRegion(OrderProcessActivity page) {
        click(page.findViewById(R.id.area_tv));
        // The page asks for the region with a result request; Robolectric doesn't run the picker,
        // so it is built here from the captured intent.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        final AddressSelectActivity picker = Robolectric.buildActivity(AddressSelectActivity.class, pick.intent).setup().get();
        // Three levels, province, city and district, each tapping the first row after waiting for
        // that level's rows to appear.
        for (int level = 0; level < 3; level++) {
            waitFor(() -> picker.findViewById(R.id.area_lay) != null);
            click(picker.findViewById(R.id.area_lay));
        }
        assertTrue(picker.isFinishing());
        // The result is passed back with the original request intent so the page gets it under its
        // own request code.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("北京市 北京市 东城区", text(page, R.id.area_tv));
    }

    private static void saveAddressUntilTotal(final OrderProcessActivity page, final String total) {
        click(page.findViewById(R.id.addr_save_btn));
        // Postage joins the total only after the server has taken the address, so the wait is on
        // the exact new total text.
        waitFor(() -> text(page, R.id.total_price_tv).equals(total));
    }

    // ---- the cart

    @Test
    public void cartTabListsWhatWasAddedAndSaysWhenEmpty() {
        // User 2's cart starts empty, so the empty text shows and the checkout bar stays hidden.
        login(USER_2);
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getBottomNavigation().setCurrentItem(HomeActivity.TAB_CART);
        waitFor(() -> home.findViewById(R.id.cart_empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.cart_bottom_lay).getVisibility());

        // As the product page does after adding.
        ApiFactory.instance().addToCart(101, 2).subscribe(count -> EventBus.getDefault().post(new CartCountChangeEvent()));
        // The posted event makes the open cart tab reload; one row appears for the added sku and
        // the account's cart count then reads 2.
        waitFor(() -> all(home, R.id.sku_check_cb).size() == 1);
        assertTrue(texts(home.findViewById(R.id.cart_content)).contains("Swisse 维生素C泡腾片"));
        assertEquals(View.GONE, home.findViewById(R.id.cart_empty_tv).getVisibility());
        assertEquals(2, account().getCartCount());
    }

    @Test
    public void cartTotalsTheCheckedRowsDeletesAndChecksThemOut() {
        login(USER_1);
        final CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor(() -> cart.findViewById(R.id.cart_bottom_lay).getVisibility() == View.VISIBLE);
        // One group per deal: 101 x2 (69.00), 401 (399.00), 501 (259.00).
        List<View> checks = all(cart, R.id.sku_check_cb);
        assertEquals(3, checks.size());
        CheckBox allCheck = (CheckBox) cart.findViewById(R.id.cart_all_check_cb);
        // Nothing is checked at first, so the total is zero; checking sku 101 adds 2 x 69.00 =
        // 138.00, and the all box adds 399.00 and 259.00 for 796.00.
        assertEquals("￥0.00", text(cart, R.id.cart_total_price_tv));
        click(checks.get(0));
        assertEquals("￥138.00", text(cart, R.id.cart_total_price_tv));
        click(allCheck);
        assertEquals("￥796.00", text(cart, R.id.cart_total_price_tv));

        // Plus on the first row raises sku 101 to three: 3 x 69.00 + 399.00 + 259.00 = 865.00, and
        // the cart count becomes 3 + 1 + 1 = 5.
        click(all(all(cart, R.id.count_cv).get(0), R.id.count_plus).get(0));
        waitFor(() -> text(cart, R.id.cart_total_price_tv).equals("￥865.00"));
        assertEquals(5, account().getCartCount());

        ((View) all(cart, R.id.left_icon_lay).get(2).getParent()).performLongClick();
        // The long press on the third row, sku 501, opened a confirm dialog; idling shows it so
        // its positive button can be clicked.
        idle();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> all(cart, R.id.sku_check_cb).size() == 2);
        // With 501 gone: 207.00 + 399.00 = 606.00 and a count of 4; both remaining rows are still
        // checked, so the all box stays checked.
        assertEquals("￥606.00", text(cart, R.id.cart_total_price_tv));
        assertEquals(4, account().getCartCount());
        assertTrue(allCheck.isChecked());
        screen(cart, "orders-cart");

        // Unchecking the second row, sku 401, clears the all box, so checkout carries only sku 101
        // with its quantity of 3.
        click(all(cart, R.id.sku_check_cb).get(1));
        assertFalse(allCheck.isChecked());
        click(cart.findViewById(R.id.cart_checkout_btn));
        Intent checkout = next();
        assertEquals(OrderProcessActivity.class.getName(), checkout.getComponent().getClassName());
        CartSkuBody[] items = ((CartSkuListBody) checkout.getParcelableExtra("cartlist")).getItems();
        assertEquals(1, items.length);
        assertEquals(101, items[0].getSkuId());
        assertEquals(3, items[0].getQuantity());
    }

    // ---- checkout

    @Test
    public void checkoutSavesTheAddressAndSubmitsToTheUnpaidList() {
        login(USER_2);
        final OrderProcessActivity page = checkout(101);
        // No postage before an address is saved; the first region costs 10, so saving moves the
        // total from 69.0 to 79.0.
        assertEquals("￥69.0", text(page, R.id.total_price_tv));
        type(page, R.id.receiver_name_et, "小熊");
        type(page, R.id.phone_et, "13700001234");
        type(page, R.id.address_et, "国定路1号");
        pickRegion(page);
        saveAddressUntilTotal(page, "￥79.0");
        assertTrue(texts(page.findViewById(R.id.recycler_view)).contains("小熊"));
        screen(page, "orders-checkout");

        // With the default unpaid answer, paying ends in a toast, the page finishes and starts the
        // unpaid-list link, state 1, where the new order shows at 79.0.
        click(page.findViewById(R.id.submit_order));
        waitFor(page::isFinishing);
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        Intent unpaid = next();
        assertEquals("bearcat://orderlist/1", unpaid.getDataString());
        OrderListActivity list = open(unpaid);
        final ListRecyclerViewAdapter<Order> shown = orders(shownList(list));
        waitFor(() -> shown.getList().size() == 1);
        assertEquals(79.0, shown.getList().get(0).getTotalPrice(), 0.001);
    }

    // ---- orders

    @Test
    public void orderListPagesTheOrdersAndATapOpensOne() {
        login(USER_1);
        // State 0 is all orders; user 1's first page holds five.
        OrderListActivity list = orderList(0);
        final RecyclerView rows = shownList(list);
        final ListRecyclerViewAdapter<Order> shown = orders(rows);
        waitFor(() -> shown.getList().size() == 5);

        Order first = shown.getList().get(0);
        click(rows.getChildAt(0));
        Intent info = next();
        // A row tap starts the detail with the order's id as the orderId extra.
        assertEquals(first.getId(), info.getLongExtra("orderId", 0));

        // Scrolling to the last row loads the next page, bringing the list to seven.
        rows.scrollToPosition(shown.getItemCount() - 1);
        waitFor(() -> shown.getList().size() == 7);

        OrderInfoActivity page = start(info);
        waitFor(() -> text(page, R.id.state_name_tv).equals("待付款"));
        String shownTexts = texts(page.findViewById(R.id.content_lay));
        assertTrue(shownTexts, shownTexts.contains("王小明") && shownTexts.contains("Swisse 维生素C泡腾片"));
        assertEquals(first.getSkuInfoList().length, ((ViewGroup) page.findViewById(R.id.commodity_parent_lay)).getChildCount());
        // The delivery states start folded and unfold on the expand box.
        assertEquals(View.GONE, page.findViewById(R.id.delivery_state_view).getVisibility());
        click(page.findViewById(R.id.expand_cb));
        assertEquals(View.VISIBLE, page.findViewById(R.id.delivery_state_view).getVisibility());
        screen(page, "orders-detail");
    }

    @Test
    public void cancelAndConfirmMoveTheOrderState() {
        login(USER_1);
        final OrderInfoActivity unpaid = detail(unpaidOrder().getId());
        final DeliveryStateView states = (DeliveryStateView) unpaid.findViewById(R.id.delivery_state_view);
        final int row = unpaid.getResources().getDimensionPixelSize(R.dimen.margin_huge);
        click(unpaid.findViewById(R.id.expand_cb));
        // The test expects a height of one margin_huge per state, so the unpaid order, with four
        // states, is four rows tall.
        assertEquals(4 * row, states.getHeight());
        click(unpaid.findViewById(R.id.order_cancel_btn));
        waitFor(() -> text(unpaid, R.id.state_name_tv).equals("已取消"));
        assertFalse(unpaid.findViewById(R.id.order_cancel_btn).isShown());
        // The cancelled order has two states, and the unfolded list takes their height.
        waitFor(() -> states.getHeight() == 2 * row);

        // Folded, the list is gone; unfolding shows it from the start of the animation.
        click(unpaid.findViewById(R.id.expand_cb));
        // Idling 300 ms of looper time lets the fold finish before the visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, states.getVisibility());
        states.expand();
        assertEquals(View.VISIBLE, states.getVisibility());

        // State 3 lists two orders; confirming the first removes it from this tab, and its detail
        // then shows the finished state.
        OrderListActivity shipped = orderList(3);
        final RecyclerView rows = shownList(shipped);
        final ListRecyclerViewAdapter<Order> shown = orders(rows);
        waitFor(() -> shown.getList().size() == 2);
        long confirmed = shown.getList().get(0).getId();
        click(rows.getChildAt(0).findViewById(R.id.order_confirm_btn));
        waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shown.getList().size() == 1 && shown.getList().get(0).getId() != confirmed);
        assertEquals("已完成", text(detail(confirmed), R.id.state_name_tv));
    }

    // ---- the rules

    @Test
    public void addressFormNamesTheFirstEmptyFieldAndPostageSparesFreeAndPickupOrders() throws Exception {
        login(USER_2);
        final OrderProcessActivity page = checkout(101, 301, 501);
        // Deal 1 is sent and pays postage, deal 2 is picked up, deal 3 is sent free.
        List<Order> processOrders = orders((RecyclerView) page.findViewById(R.id.recycler_view)).getList();
        // Three skus from three deals become one order per deal.
        assertEquals(3, processOrders.size());
        assertEquals("￥427.0", text(page, R.id.total_price_tv));
        // The picked-up order is made not free, so only its pickup spares it.
        Field free = Order.class.getDeclaredField("freeDeliver");
        free.setAccessible(true);
        free.set(processOrders.get(1), false);

        // Each save click names the first empty field in form order: with all empty it asks for
        // the receiver, then, once the name is typed, for the phone, and so on, until filling the
        // address leaves nothing missing.
        String[] missing = {"请填写收货人", "请填写手机号码", "请选择所在地区", "请填写详细信息"};
        Runnable[] fill = {
                () -> type(page, R.id.receiver_name_et, "小熊"),
                () -> type(page, R.id.phone_et, "13700001234"),
                () -> pickRegion(page),
                () -> type(page, R.id.address_et, "国定路1号")};
        for (int i = 0; i < missing.length; i++) {
            click(page.findViewById(R.id.addr_save_btn));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        // Only deal 1 pays the region's postage of 10, so 427.0 becomes 437.0.
        saveAddressUntilTotal(page, "￥437.0");
        assertEquals(10.0, processOrders.get(0).getPostage(), 0.001);
        assertEquals(0.0, processOrders.get(1).getPostage(), 0.001);
        assertEquals(0.0, processOrders.get(2).getPostage(), 0.001);

        // Several orders: no Alipay, each is paid from the unpaid list.
        click(page.findViewById(R.id.submit_order));
        // The page finishes with a toast and starts the unpaid-list link, state 1, where each
        // order is paid alone.
        waitFor(page::isFinishing);
        assertEquals("土豪, 订单太多啦~请每个订单付款吧...", ShadowToast.getTextOfLatestToast());
        assertEquals("bearcat://orderlist/1", next().getDataString());

        // A tap before the pre-order has come (the server is gone, so it never comes).
        ShopServer.stop(api);
        // The same intent opens a new checkout with the server stopped; the page finishes without
        // a pre-order, yet a submit tap still reaches the form check and asks for a complete
        // address.
        OrderProcessActivity early = start(page.getIntent());
        waitFor(early::isFinishing);
        click(early.findViewById(R.id.submit_order));
        assertEquals("请填写完整的地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderListLinksOpenTheTabOfTheirState() {
        login(USER_1);
        // state in the link, tab, orders listed; canceled and unknown states open "all" (5 a page)
        int[][] cases = {{1, 1, 1}, {2, 2, 1}, {3, 3, 2}, {200, 4, 2}, {4, 0, 5}};
        for (int[] c : cases) {
            OrderListActivity page = orderList(c[0]);
            assertEquals(c[1], ((ViewPager) page.findViewById(R.id.order_viewPager)).getCurrentItem());
            final ListRecyclerViewAdapter<Order> shown = orders(shownList(page));
            waitFor(() -> shown.getList().size() == c[2]);
            for (Order order : shown.getList()) {
                // Tab 0 may list any status; every other tab lists only orders whose status equals
                // the link's state.
                assertTrue(c[1] == 0 || order.getOrderStatus() == c[0]);
            }
        }
        // A path that isn't a number falls back to tab 0.
        OrderListActivity page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("bearcat://orderlist/x")));
        assertEquals(0, ((ViewPager) page.findViewById(R.id.order_viewPager)).getCurrentItem());
    }

    @Test
    public void payingSucceedsOnlyOnStatus9000() {
        login(USER_1);
        Order order = unpaidOrder();
        final OrderInfoActivity page = detail(order.getId());
        click(page.findViewById(R.id.order_pay_btn));
        // The default answer is unpaid: a toast shows and a freshly loaded detail still has the
        // unpaid state.
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", text(detail(order.getId()), R.id.state_name_tv));

        // The paid answer must name this order's trade number; then the state text changes to the
        // paid state and a success toast shows.
        PaidAlipay.set("{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + order.getOrderTradeNo() + "\"}}");
        click(page.findViewById(R.id.order_pay_btn));
        waitFor(() -> text(page, R.id.state_name_tv).equals("海淘中"));
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
    }
}
