package com.renrirex.bearcat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.renrirex.bearcat.ui.WebActivity;
import com.renrirex.bearcat.ui.commodity.CommodityActivity;
import com.renrirex.bearcat.ui.image.ImageInfoActivity;
import com.renrirex.bearcat.ui.image.SaveImageService;
import com.renrirex.bearcat.ui.login.LoginReactActivity;
import com.renrirex.bearcat.ui.order.process.OrderProcessActivity;
import com.renrirex.bearcat.ui.social.share.ShareDialog;
import com.renrirex.bearcat.widget.MultiImageView;
import com.renrirex.model.model.Commodity;
import com.renrirex.model.model.ImageInfo;
import com.renrirex.model.model.ShareMessage;
import com.renrirex.model.model.Sku;
import com.renrirex.model.response.CartSkuBody;
import com.renrirex.model.response.CartSkuListBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page, its option sheet, add to cart and buy now, share, the image viewer, the deal
 * and album pages, and the web page.
 */
public class ProductTest extends AppTestBase {

    /** One frame: posted work and pending data bindings run. */
    private static void idle() {
        // Runs only the tasks due within the next 16 ms of looper time, about one 60 Hz frame;
        // tasks posted further ahead stay queued for a later call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** ButterKnife's click debounce is lifted by a posted task: let it run before the looper resets. */
    @After
    public void runPosted() {
        idle();
    }

    private static void click(View view) {
        view.performClick();
        // Advancing one frame after the tap lets handlers that post work, and the posted reset of
        // the click debounce, run before the caller checks state.
        idle();
    }

    /** Opens a bearcat:// link with the activity that the manifest names for it. */
    private static <T extends Activity> T open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity matches the VIEW intent against the manifest's intent filters; if no
        // activity declares the link it returns null and this line throws.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        // Naming the component makes the intent explicit so start builds exactly that activity,
        // while the data Uri still carries the id from the link.
        return start(intent.setComponent(new ComponentName(info.packageName, info.name)));
    }

    /** The page of product 3 (three skus, XL out of stock), loaded, all rows laid out. */
    private static CommodityActivity product() {
        CommodityActivity page = open("bearcat://commodity/3");
        // Waits until the product fragment is attached to R.id.container, because commodity() and
        // the row lookups below read it.
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Twice: the rows bind on the frame after they are made.
        for (int i = 0; i < 2; i++) {
            idle();
            // Measuring and laying out by hand gives the rows real sizes, so getChildAt, getWidth
            // and getLeft in the tests return laid-out views rather than zeros.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
        }
        return page;
    }

    private static Commodity commodity(CommodityActivity page) {
        // The Commodity is read back from the fragment's arguments under the key "commodity", so
        // assertions compare against the same data the page was built from.
        return page.getSupportFragmentManager().findFragmentById(R.id.container).getArguments().getParcelable("commodity");
    }

    private static View row(CommodityActivity page, int position) {
        // The index is a child index of the laid-out RecyclerView, which matches the adapter
        // position only while the list sits at its top, as it does after product().
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    /**
     * Depth-first join of every TextView's text under view, each followed by "|"; views that are
     * neither TextView nor ViewGroup add nothing. A group holding TextViews "A" and "B" gives
     * "A|B|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static Intent next(Class<?> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // following one; when none is left it returns null and getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Fragment shareSheet(FragmentActivity page) {
        // The share sheet arrives through a fragment transaction, so it is polled for by its tag
        // instead of looked up at once.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null);
        return page.getSupportFragmentManager().findFragmentByTag("ShareDialog");
    }

    @Test
    public void productPageShowsItsRowsAndAnUnknownIdCloses() {
        CommodityActivity page = product();
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        String shown = texts(page.findViewById(R.id.recyclerView));
        for (String text : new String[]{"花王 妙而舒纸尿裤", "￥99.00", "国内价￥139.00", "包邮",
                "三种尺码，按宝宝体重选择。", "日本乐天市场", "日本乐天官方店铺"}) {
            // Each expected string only has to appear somewhere in the joined text; the whole
            // joined text goes into the failure message.
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The content image keeps its proportions; the gallery shows the product's images.
        View image = row(page, 1).findViewById(R.id.imageView);
        ImageInfo info = commodity(page).getContentList()[0].getImageInfo();
        // Integer division rounds down: a 720 pixel wide view for an 800 by 1200 image expects 720
        // * 1200 / 800 = 1080.
        assertEquals(image.getWidth() * info.getHeight() / info.getWidth(), image.getHeight());
        ViewGroup gallery = row(page, 0).findViewById(R.id.viewpager);
        // The drawable is set by posted work, so each poll advances a frame before it checks the
        // first gallery page.
        waitFor(() -> {
            idle();
            return ((ImageView) gallery.getChildAt(0)).getDrawable() != null;
        });
        screen(page, "product-page");
        // New images, as many as before, take the place of the pages shown.
        View shownPage = gallery.getChildAt(0);
        // clone keeps the Commodity's own array in order, since Arrays.asList writes through and
        // later assertions read getImageInfos()[1].
        ImageInfo[] images = commodity(page).getImageInfos().clone();
        Collections.reverse(Arrays.asList(images));
        ((MultiImageView) gallery.getParent()).setImageinfos(images);
        idle();
        // -1 means the old page view was removed from the ViewPager rather than rebound to a new
        // image.
        assertEquals(-1, gallery.indexOfChild(shownPage));

        click(row(page, 0).findViewById(R.id.officialPageTextView));
        WebActivity web = start(next(WebActivity.class));
        assertEquals(commodity(page).getUrl(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        CommodityActivity unknown = open("bearcat://commodity/999");
        // Id 999 names no product: the page finishes itself and shows the toast checked below.
        waitFor(unknown::isFinishing);
        assertEquals("商品不存在或已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedSkuGoesToTheCartOrToCheckoutAfterLogin() {
        CommodityActivity page = product();
        click(page.findViewById(R.id.addToCartTextView));
        // Add to cart while logged out starts the login page instead of opening the sheet.
        next(LoginReactActivity.class);

        // Logging in opens the sheet that was asked for, with the first sku in stock chosen.
        login(USER_1);
        idle();
        // Read after login and before confirming, so the wait below ends only when the add itself
        // changes the count.
        int before = account().getCartCount();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.confirmTextView));
        waitFor(() -> account().getCartCount() != before);
        assertEquals("已添加到购物车", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.buyNowTextView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmTextView));
        // The buy now confirm starts OrderProcessActivity carrying a CartSkuListBody under
        // "cartlist".
        CartSkuBody[] items = ((CartSkuListBody) next(OrderProcessActivity.class).getParcelableExtra("cartlist")).getItems();
        assertEquals(1, items.length);
        // The default choice is the first sku, skus[0], with quantity 1.
        assertEquals(commodity(page).getSkus()[0].getId(), items[0].getSkuId());
        assertEquals(1, items[0].getQuantity());
    }

    @Test
    public void optionSheetKeepsToTheStock() {
        CommodityActivity page = product();
        Sku[] skus = commodity(page).getSkus();
        click(row(page, 0).findViewById(R.id.select_options));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup options = sheet.findViewById(R.id.optionsLayout);
        // One option view per sku in sku order, so child 2 is skus[2], the XL.
        assertEquals(skus.length, options.getChildCount());
        // XL is out of stock: shown, but it cannot be chosen.
        assertEquals(0, skus[2].getStock());
        assertFalse(options.getChildAt(2).isEnabled());
        click(options.getChildAt(2));
        assertFalse(options.getChildAt(2).isSelected());

        click(options.getChildAt(1));
        assertTrue(options.getChildAt(1).isSelected());
        TextView count = sheet.findViewById(R.id.count_text);
        // stock + 1 taps from a count of 1 would reach stock + 2 without a limit, so the count
        // must stop at the stock.
        for (int i = 0; i <= skus[1].getStock(); i++) {
            click(sheet.findViewById(R.id.count_plus));
        }
        assertEquals(String.valueOf(skus[1].getStock()), count.getText().toString());
        // The same number of minus taps must stop at 1, not 0.
        for (int i = 0; i <= skus[1].getStock(); i++) {
            click(sheet.findViewById(R.id.count_minus));
        }
        assertEquals("1", count.getText().toString());

        // A second tap unchooses the option.
        click(options.getChildAt(1));
        assertFalse(options.getChildAt(1).isSelected());
        click(sheet.findViewById(R.id.closeView));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareSheetReportsAMissingWechat() {
        CommodityActivity page = product();
        click(row(page, 0).findViewById(R.id.shareView));
        Fragment sheet = shareSheet(page);
        // A second share while the sheet is up keeps that sheet.
        ShareDialog.share(page, (ShareMessage) sheet.getArguments().getParcelable("message"));
        idle();
        assertSame(sheet, shareSheet(page));
        View share = sheet.getView();
        click(share.findViewById(R.id.wechat));
        // In the test environment WeChat is not installed, so both WeChat targets show this toast.
        assertEquals("请检查是否安装微信", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record keeps the next assertion from passing on the first toast.
        ShadowToast.reset();
        click(share.findViewById(R.id.wechat_circle));
        assertEquals("请检查是否安装微信", ShadowToast.getTextOfLatestToast());
        click(share.findViewById(R.id.cancel));
        // Cancel removes the sheet's fragment, not just its view.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
    }

    @Test
    public void imageViewerOpensAtTheTappedImageAndSavesIt() {
        CommodityActivity page = product();
        // The gallery's second page lies one gallery width to the right.
        ViewGroup gallery = row(page, 0).findViewById(R.id.viewpager);
        for (int i = 0; i < gallery.getChildCount(); i++) {
            // A ViewPager's child order need not follow page order, so page 1 is found by its
            // position: page n is laid out n gallery widths from the left.
            if (gallery.getChildAt(i).getLeft() == gallery.getWidth()) {
                click(gallery.getChildAt(i));
            }
        }
        ImageInfoActivity viewer = start(next(ImageInfoActivity.class));
        // The viewer opens at index 1, the page that was tapped.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());

        shadowOf(viewer).clickMenuItem(R.id.menu_action_save);
        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SaveImageService.class.getName(), save.getComponent().getClassName());
        // The save service is asked for the url of image 1, the image shown.
        assertEquals(commodity(page).getImageInfos()[1].getUrl(), save.getStringExtra("imageUrl"));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The service is built and run directly with the intent the viewer sent; startCommand gets
        // flags 0 and start id 1.
        Robolectric.buildService(SaveImageService.class, save).create().startCommand(0, 1);
        // The saved image is the only file expected in the public Pictures directory.
        waitFor(() -> pictures.list() != null && pictures.list().length == 1);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功, 可前往系统相册查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dealAndAlbumPagesShowTheirModuleAndShare() {
        // Each pair is a link and the React module name its page must load.
        for (String[] link : new String[][]{{"bearcat://deal/2", "Deal"}, {"bearcat://album/1", "Album"}}) {
            FragmentActivity page = open(link[0]);
            ReactRootView root = (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(link[1], root.getJSModuleName());
            assertEquals(Long.parseLong(Uri.parse(link[0]).getLastPathSegment()), root.getAppProperties().getLong("id"));
            shadowOf(page).clickMenuItem(R.id.menu_action_share);
            assertNotNull(shareSheet(page));
        }
    }
}
