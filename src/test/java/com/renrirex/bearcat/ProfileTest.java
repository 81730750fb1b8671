/*
 * Robolectric tests cover the profile tab, the settings page and its editor pages, the deal-group
 * choice and push notifications; each test logs a user in first and then taps views. Editor pages
 * are started for a result: edit builds the editor from the intent the settings page started, and
 * finished waits for the editor to finish and hands its result code and intent back through
 * receiveResult. next drains the application's queue of started activities in start order. idle
 * runs every task already due on the main looper, while idleFor moves the looper clock forward
 * whole seconds for delayed work such as the code countdown.
 */
package com.renrirex.bearcat;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.ui.MessageActivity;
import com.renrirex.bearcat.ui.home.HomeActivity;
import com.renrirex.bearcat.ui.profile.setting.DealSelectActivity;
import com.renrirex.bearcat.ui.profile.setting.DealSelectListActivity;
import com.renrirex.bearcat.ui.profile.setting.EditDealActivity;
import com.renrirex.bearcat.ui.profile.setting.SettingActivity;
import com.renrirex.bearcat.util.UpdateAppManager;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab, the settings rows, the deal-group choice and push.
 */
public class ProfileTest extends AppTestBase {

    @After
    public void settle() {
        idle(); // lets ButterKnife's click debounce end before the looper resets
    }

    private static void idle() {
        // Runs all tasks currently due without moving the clock, so delayed tasks wait for
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Runs each delayed task that falls due within the given seconds, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity page, int id) {
        // Searching from the decor view finds views anywhere in the window, not only in one
        // fragment.
        return text(page.getWindow().getDecorView(), id);
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent next() {
        // Removes and returns the next started activity, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SettingActivity settings() {
        return start(new Intent(app(), SettingActivity.class));
    }

    /** Taps a settings row and starts the editor page it asks a result of. */
    private static <T extends Activity> T edit(SettingActivity settings, int row) {
        click(settings.findViewById(row));
        // The settings page stays the caller, so finished can later deliver the editor's result to
        // it.
        return start(shadowOf(settings).getNextStartedActivityForResult().intent);
    }

    /** Hands the editor's result back to the settings page, as Android does when it finishes. */
    private static void finished(SettingActivity settings, Activity editor) {
        // The editor saves asynchronously; its result code and data are final only once it is
        // finishing.
        waitFor(editor::isFinishing);
        // receiveResult finds the request code by matching the intent that was started for a
        // result, which is the editor's own intent here.
        shadowOf(settings).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
        idle();
    }

    private static byte[] png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 24 by 24 ARGB bitmap written as PNG; the quality of 100 is ignored for the
            // lossless format.
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The exact bytes are returned so tests can compare them with what the server later
        // serves.
        return Files.readAllBytes(file.toPath());
    }

    // ---- the profile tab

    @Test
    public void profileTabShowsTheUserAndOrderCountsAndOpensOrdersSettingsAndMessages() {
        login(USER_1);
        HomeActivity home = start(new Intent(app(), HomeActivity.class));
        // The tab's fragment and view exist only once the tab is selected and the looper has run.
        home.getBottomNavigation().setCurrentItem(HomeActivity.TAB_PROFILE);
        idle();
        final View tab = home.getCurrentFragment().getView();
        final int[] tiles = {R.id.order_unpay_view, R.id.order_unshipped_view, R.id.order_shipped_view};
        // Counts load after the tab shows, so the test waits for the shipped tile's 2 before
        // reading anything.
        waitFor(() -> text(tab.findViewById(tiles[2]), R.id.count_tv).equals("2"));
        assertEquals("熊猫小明", text(tab, R.id.profile_name_tv));
        assertEquals("复旦大学", text(tab, R.id.deal_setting_tv));
        screen(home, "profile-tab");

        // Tiles per state (1 unpaid, 1 paid, 2 shipped), then all orders.
        String[] counts = {"1", "1", "2"};
        for (int i = 0; i < tiles.length; i++) {
            View tile = tab.findViewById(tiles[i]);
            assertTrue(tile.findViewById(R.id.count_tv).isShown());
            assertEquals(counts[i], text(tile, R.id.count_tv));
            click(tile.findViewById(R.id.parent_lay));
            // Tile i opens the order list for state i + 1: 1, 2 and 3.
            assertEquals("bearcat://orderlist/" + (i + 1), next().getDataString());
        }
        click(tab.findViewById(R.id.view_all_order_tv));
        assertEquals("bearcat://orderlist", next().getDataString());

        click(tab.findViewById(R.id.profile_header_iv));
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        click(tab.findViewById(R.id.deal_group_setting_lay));
        assertEquals(EditDealActivity.class.getName(), next().getComponent().getClassName());
        Toolbar toolbar = (Toolbar) tab.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the menu item handled the action.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_action_message, 0));
        assertEquals(MessageActivity.class.getName(), next().getComponent().getClassName());
    }

    // ---- the settings rows

    @Test
    public void nicknameAndDealGroupRowsShowWhatWasSaved() {
        login(USER_1);
        SettingActivity settings = settings();
        Activity nick = edit(settings, R.id.nick_name_lay);
        // The nickname editor opens filled with the current name.
        assertEquals("熊猫小明", text(nick, R.id.nick_name_et));
        type(nick, R.id.nick_name_et, "熊猫大明");
        click(nick.findViewById(R.id.save_btn));
        finished(settings, nick);
        assertEquals("熊猫大明", text(settings, R.id.nick_name_tv));
        assertEquals("熊猫大明", account().user().getUsername());

        // Cities first, then schools; a tap on a group opens it, a tap on a name sets it.
        EditDealActivity deal = edit(settings, R.id.group_lay);
        final RecyclerView rows = (RecyclerView) deal.findViewById(R.id.recyclerView);
        // At first the list holds only the two group headers.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("城市", text(rows.getChildAt(0), R.id.group_tv));
        assertEquals("学校", text(rows.getChildAt(1), R.id.group_tv));
        click(rows.getChildAt(0));
        // Opening the city group makes five rows, with the first city directly under the 城市
        // header.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("上海", text(rows.getChildAt(1), R.id.name_tv));
        click(rows.getChildAt(1));
        finished(settings, deal);
        assertEquals("上海", text(settings, R.id.goods_group_tv));
        assertEquals("上海", account().user().getDealGroup().getName());
        screen(settings, "profile-settings");
    }

    @Test
    public void phoneAsksACodeOnlyFor11DigitsCountsDownAndBindsWithTheCode() {
        login(USER_2);
        SettingActivity settings = settings();
        // The phone row's value is read as its second child.
        TextView shownPhone = (TextView) ((ViewGroup) settings.findViewById(R.id.phone_lay)).getChildAt(1);
        assertEquals("未设置", shownPhone.getText().toString());
        Activity page = edit(settings, R.id.phone_lay);
        TextView code = (TextView) page.findViewById(R.id.code_tv);

        // Ten digits: the code button only toasts and stays enabled.
        type(page, R.id.phone_et, "1390013900");
        click(code);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isEnabled());

        type(page, R.id.phone_et, "13900139000");
        click(code);
        assertFalse(code.isEnabled());
        // The countdown text appears at once, before any second passes.
        assertEquals("59s再次获取", code.getText().toString());
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("验证码已发送"));
        // Keeps only the digits of the toast as the code the server sent.
        String sent = ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
        idleFor(60);
        // After 60 seconds the text reads 0s and the button is still disabled; one more second
        // resets it.
        assertEquals("0s再次获取", code.getText().toString());
        assertFalse(code.isEnabled());
        idleFor(1);
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());

        // The server refuses a number bound to another account.
        type(page, R.id.phone_et, "13800138000");
        click(code);
        // The server refuses this number because it is bound to another account.
        waitFor(() -> "该手机号已绑定其他帐号".equals(ShadowToast.getTextOfLatestToast()));
        // Saving needs the number the code was sent to, so it is typed back before the code.
        type(page, R.id.phone_et, "13900139000");

        type(page, R.id.code_et, sent);
        click(page.findViewById(R.id.save_btn));
        finished(settings, page);
        assertEquals("13900139000", shownPhone.getText().toString());
        assertEquals("13900139000", account().user().getPhone());
    }

    @Test
    public void avatarIsPickedCroppedAndUploadedAsUpfile() throws Exception {
        login(USER_1);
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.protrait_lay));
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // The portrait row starts a chooser whose EXTRA_INTENT carries the actual GET_CONTENT
        // request.
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());

        Uri picked = Uri.fromFile(new File(settings.getCacheDir(), "picked.png"));
        png(new File(picked.getPath()));
        // Answers the picker as if the file had been chosen; the settings page then starts the
        // crop page for it.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getData());
        // What the crop page would write and answer.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] cropped = png(new File(out.getPath()));
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));

        final String before = account().user().getAvatar();
        // The upload is asynchronous, so the test waits until the stored avatar url changes.
        waitFor(() -> !before.equals(account().user().getAvatar()));
        String avatar = account().user().getAvatar();
        assertTrue(avatar, avatar.contains("/files/avatar-"));
        try (InputStream in = new URL(avatar).openStream()) {
            // The avatar url must serve exactly the cropped bytes, proving the file went up
            // unchanged.
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }

    @Test
    public void cacheRowShowsTheImageCacheSizeAndClearsIt() throws Exception {
        // Glide and its disk cache outlive the apps of earlier tests: this test's app gets its own.
        for (Field kept : new Field[]{Glide.class.getDeclaredField("glide"),
                DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            // Reflection clears the private static fields so Glide and its disk cache are rebuilt
            // for this test's application.
            kept.setAccessible(true);
            kept.set(null, null);
        }
        login(USER_1);
        File cached = new File(Glide.getPhotoCacheDir(app()), "cached.0");
        // 2048 bytes in Glide's photo cache show as 2048 / 1024 = 2.0KB.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = settings();
        assertEquals("2.0KB", text(settings, R.id.cache_tv));
        click(settings.findViewById(R.id.cache_clear_lay));
        // Three seconds of looper time let the clearing and the row's refresh run.
        idleFor(3);
        assertFalse(cached.exists());
        assertEquals("0B", text(settings, R.id.cache_tv));
    }

    @Test
    public void versionRowDownloadsANewerVersionAndInstallsItWhenDone() {
        login(USER_1);
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.version_info_lay));
        // Before the config is fetched no newer version is known.
        assertEquals("已经是最新版本了～", ShadowToast.getTextOfLatestToast());

        // The config names version 2; this is version 1.
        MainApplication.instance().configService().update();
        // Waits until the config service holds the newer version.
        waitFor(() -> MainApplication.instance().configService().version() != null);
        click(settings.findViewById(R.id.version_info_lay));
        // Accepting the update dialog starts the download.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is read back from UpdateAppManager to find the queued request and to
        // address the completion broadcast.
        long id = UpdateAppManager.getApkDownoladId();
        assertTrue(shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString()
                .endsWith("/files/bearcat-1.1.0.apk"));

        // Stands in for DownloadManager announcing that this download finished; the app's receiver
        // then starts the install.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install points at bearcat.apk, not at the name in the download url.
        assertTrue(install.getData().getPath().endsWith("/bearcat.apk"));
    }

    @Test
    public void logoutAsksThenLogsOutAndGoesHome() {
        login(USER_1);
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.logout_lay));
        // The negative button cancels and leaves the user logged in.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(account().isLogin());

        click(settings.findViewById(R.id.logout_lay));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(account().isLogin());
        // After logging out the home page is started.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    // ---- the deal-group choice

    @Test
    public void dealChoiceClosesOnceTheGroupIsSetOrSkipped() {
        login(USER_2);
        final DealSelectActivity choice = start(new Intent(app(), DealSelectActivity.class));
        click(choice.findViewById(R.id.city_btn));
        Intent cities = shadowOf(choice).getNextStartedActivityForResult().intent;
        // The list page's "type" extra is 2 for cities and 1 for schools.
        assertEquals(2, cities.getIntExtra("type", 0));
        final DealSelectListActivity list = start(cities);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("上海", text(rows.getChildAt(0), R.id.name_tv));
        screen(list, "profile-deal-cities");
        click(rows.getChildAt(1));
        // Tapping 杭州 saves the group; both the list and the choice page then finish.
        waitFor(() -> list.isFinishing() && choice.isFinishing());
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("杭州", account().user().getDealGroup().getName());

        // "跳过" closes both pages without a group.
        final DealSelectActivity again = start(new Intent(app(), DealSelectActivity.class));
        click(again.findViewById(R.id.school_btn));
        Intent schools = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(1, schools.getIntExtra("type", 0));
        DealSelectListActivity skipped = start(schools);
        click(skipped.findViewById(R.id.finish_tv));
        assertTrue(skipped.isFinishing());
        // The skipped page's result code alone, with no data, is enough for the choice page to
        // finish too.
        shadowOf(again).receiveResult(schools, shadowOf(skipped).getResultCode(), null);
        assertTrue(again.isFinishing());
    }

    // ---- push

    private static void push(int action, int kind, String url) {
        // The url goes into the JSON unescaped, so it must contain no quote or backslash.
        String payload = "{\"kind\":" + kind + ",\"title\":\"到货啦\",\"text\":\"您的订单已到货\",\"url\":\"" + url + "\"}";
        app().sendBroadcast(new Intent("com.igexin.sdk.action.bearcat")
                .putExtra("action", action).putExtra("payload", payload.getBytes()));
        idle();
    }

    @Test
    public void pushPayloadPostsANotificationOpeningItsUrl() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        push(10002, 1, "bearcat://orderlist/3");
        push(10001, 3, "bearcat://orderlist/3");
        // Action 10002, or kind 3, posts nothing.
        assertEquals(0, shadowOf(manager).size());

        push(10001, 1, "bearcat://orderlist/3");
        // Each notification here is found under an id equal to its kind: 1 and then 2.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("到货啦", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("bearcat://orderlist/3", shadowOf(shown.contentIntent).getSavedIntent().getDataString());
        // Sound by default, no vibration; the preferences turn them around.
        assertNotNull(shown.sound);
        assertNull(shown.vibrate);

        // commit writes at once, so the next push reads the new flags.
        MainApplication.instance().preferences().edit()
                .putBoolean("voiceStatus", false).putBoolean("shakeStatus", true).commit();
        push(10001, 2, "bearcat://commodity/101?from=%E6%8E%A8%E9%80%81");
        shown = shadowOf(manager).getNotification(2);
        assertEquals("bearcat://commodity/101?from=%E6%8E%A8%E9%80%81", shadowOf(shown.contentIntent).getSavedIntent().getDataString());
        assertNull(shown.sound);
        assertNotNull(shown.vibrate);
        // Both notifications stay posted, under separate ids.
        assertEquals(2, shadowOf(manager).size());
    }
}
