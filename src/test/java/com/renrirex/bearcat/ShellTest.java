/*
 * Robolectric tests that drive the app shell from the splash's permission request to home, gate
 * home tabs on login, tie React root views to their activity's lifetime and run the login page's
 * native module as the JS side would. The account and config services are also rebuilt as new
 * instances on the same application, to check what survives a restart. The login tests first call
 * login and then logout only to obtain a user response, then replay it through loginSuccess.
 */
package com.renrirex.bearcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.service.DefaultAccountService;
import com.renrirex.bearcat.ui.SplashScreenActivity;
import com.renrirex.bearcat.ui.home.HomeActivity;
import com.renrirex.bearcat.ui.login.AccountModule;
import com.renrirex.bearcat.ui.login.LoginReactActivity;
import com.renrirex.bearcat.ui.profile.setting.DealSelectActivity;
import com.renrirex.model.model.Config;
import com.renrirex.model.response.UserResponse;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;
import com.renrirex.service.config.DefaultConfigService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, the home tabs, the login page and the account and config services.
 */
public class ShellTest extends AppTestBase {

    @Test
    public void startOpensHomeAfterTheSplash() {
        // setup() runs create, start and resume, so the splash has already asked for its
        // permissions by the time it is returned.
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array holds zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertNotNull(PushManager.getInstance().getClientid(splash));
        // Polls until the config service has a version, so the config load has finished before the
        // clock is advanced.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MainApplication.instance().configService().version() != null;
            }
        });

        // Advances the main looper's clock by one second so that tasks posted with a delay up to
        // then run, including the start of home that the next line expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsThatNeedLoginOpenTheLoginPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getBottomNavigation().setCurrentItem(HomeActivity.TAB_CART);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginReactActivity.class.getName(), next.getComponent().getClassName());
        // Choosing the cart tab while logged out opens login and leaves the home tab selected.
        assertEquals(HomeActivity.TAB_HOME, home.getBottomNavigation().getCurrentItem());

        // Reselecting the home tab refreshes its React page.
        home.getBottomNavigation().setCurrentItem(HomeActivity.TAB_HOME);
        ReactInstanceManager manager = home.reactInstanceManager();
        List<DeviceEventManagerModule.Event> events = manager.getCurrentReactContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).getEmittedEvents();
        // Only the last emitted event is checked, because the emitter keeps every event sent so
        // far.
        assertEquals("onHomeRefresh", events.get(events.size() - 1).name);

        // Logging in shows the profile tab, logging out home.
        login(USER_1);
        // After login the selected tab moves to profile, and after logout it returns to home.
        assertEquals(HomeActivity.TAB_PROFILE, home.getBottomNavigation().getCurrentItem());
        account().logout();
        assertEquals(HomeActivity.TAB_HOME, home.getBottomNavigation().getCurrentItem());
    }

    @Test
    public void reactPagesComeAndGoWithTheirViews() {
        // No React page has started yet, so no one hears the event.
        MainApplication.instance().sendReactEvent("onHomeRefresh");

        // setup() starts the root view, which creates the React context at once.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ReactRootView root = (ReactRootView) controller.get().findViewById(R.id.react_view);
        assertEquals("Home", root.getJSModuleName());
        controller.pause().stop().destroy();
        // Destroying the activity must unmount its root view, and unmounting clears the module
        // name.
        assertNull(root.getJSModuleName());
    }

    /**
     * Runs a login the way the JS page would and returns the page after the main looper has run
     * its posted work.
     */
    private LoginReactActivity loginSuccess(UserResponse user) {
        // Logging out opened home; that is not this page's doing.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The started-activity queue is emptied first, so the checks after this call see only what
        // this page starts.
        LoginReactActivity page = Robolectric.buildActivity(LoginReactActivity.class).setup().get();
        // The module is found by class among those that the host's packages created with the
        // context.
        AccountModule module = page.reactInstanceManager().getCurrentReactContext().getNativeModule(AccountModule.class);
        // The JS side hands the user object over as a map.
        Gson gson = new Gson();
        // The Gson round trip turns the user into a string-keyed map with the same JSON field
        // names.
        module.loginSuccess(JavaOnlyMap.from(gson.<Map<String, Object>>fromJson(gson.toJson(user), Map.class)));
        // Runs whatever the module posted to the main looper, such as finishing the page.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void loginSuccessLogsInAndClosesThePage() {
        UserResponse user = login(USER_1);
        account().logout();
        final List<String> told = new ArrayList<>();
        // The listener is added after the logout, so it records only what loginSuccess causes.
        account().addListener(new AccountListener() {
            @Override
            public void onAccountChanged(AccountService model) {
                told.add(model.isLogin() ? "login" : "logout");
            }

            @Override
            public void onProfileChanged(AccountService model) {
            }
        });

        LoginReactActivity page = loginSuccess(user);
        assertTrue(account().isLogin());
        assertEquals(user.getToken(), account().token());
        assertEquals(user.getUser().getId(), account().user().getId());
        // Exactly one change is expected; a second notification would give "[login, login]".
        assertEquals("[login]", told.toString());
        assertTrue(page.isFinishing());
        // The user has a deal group: no deal-group choice.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * USER_2 has no deal group, so its first login opens DealSelectActivity.
     */
    @Test
    public void firstLoginWithoutDealGroupOpensTheChoiceOnce() {
        UserResponse user = login(USER_2);
        account().logout();
        LoginReactActivity page = loginSuccess(user);
        assertEquals(DealSelectActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The second login of the same user must not open the choice again and simply closes the
        // page.
        account().logout();
        page = loginSuccess(user);
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void accountIsKeptAcrossRestartsUntilLogout() {
        UserResponse user = login(USER_1);
        // The cart count is saved with the account and must survive the restart below.
        account().updateCart(3);

        // A new service on the same application stands in for a restart and reads the stored
        // account back.
        AccountService restarted = new DefaultAccountService(RuntimeEnvironment.getApplication());
        assertTrue(restarted.isLogin());
        assertEquals(user.getToken(), restarted.token());
        assertEquals(user.getUser().getUsername(), restarted.user().getUsername());
        assertEquals(3, restarted.getCartCount());

        // Logging out must clear the stored token, user and cart count, so a later instance starts
        // empty.
        restarted.logout();
        restarted = new DefaultAccountService(RuntimeEnvironment.getApplication());
        assertFalse(restarted.isLogin());
        assertNull(restarted.user());
        assertEquals(0, restarted.getCartCount());
    }

    @Test
    public void configIsKeptAndAnExpiredSplashDropped() {
        DefaultConfigService config = new DefaultConfigService(RuntimeEnvironment.getApplication());
        // An empty minVersion is stored together with a splash whose expiry lies far in the
        // future.
        config.save(new Gson().fromJson("{\"minVersion\":\"\",\"splash\":{\"imageUrl\":\"a.png\","
                + "\"expireTime\":\"2099-01-01T00:00:00Z\"}}", Config.class));

        config = new DefaultConfigService(RuntimeEnvironment.getApplication());
        assertEquals("a.png", config.splash().getImageUrl());
        // The empty minVersion is read back as "0".
        assertEquals("0", config.minVersion());

        // Saving a splash whose expiry time has already passed drops it, even without a restart.
        config.save(new Gson().fromJson("{\"splash\":{\"imageUrl\":\"a.png\","
                + "\"expireTime\":\"2020-01-01T00:00:00Z\"}}", Config.class));
        assertNull(config.splash());
    }
}
