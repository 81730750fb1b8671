/*
 * Hosts the four home tabs: a bottom navigation bar and a view pager, both built from the ordered
 * HOMETABS map so that index i means the same page in each. Tab taps move the pager and pager
 * swipes move the bar. Tabs 1 to 3 start the login flow instead when no account is logged in. The
 * adapter tracks the visible fragment so that tab taps reach it through onTabSelected. The
 * activity also forwards pause, resume and destroy to the shared React instance manager, switches
 * tabs when the account changes, and needs a second back press within two seconds before it exits.
 */
package com.renrirex.bearcat.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.cart.CartFragment;
import com.renrirex.bearcat.ui.profile.HomeProfileFragment;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeActivity extends BaseActivity implements DefaultHardwareBackBtnHandler, AccountListener {

    /**
     * These positions follow HOMETABS's insertion order, so reordering the map entries changes
     * which screen each constant selects.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_ASSITANT = 1;
    public static final int TAB_CART = 2;
    public static final int TAB_PROFILE = 3;
    @BindView(R.id.view_pager)
    AHBottomNavigationViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    /**
     * LinkedHashMap keeps insertion order, and that order fixes each tab's index for both the bar
     * and the adapter; the keys themselves are not read here.
     */
    private static final LinkedHashMap<String, HomeTab> HOMETABS = new LinkedHashMap<String, HomeTab>(4);

    private Adapter adapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private long mExitTime = 0;

    static {
        HOMETABS.put("today", new HomeTab("今日洋货", R.drawable.icon_home_normal, HomeFragment.class));
        HOMETABS.put("help", new HomeTab("拼官网", R.drawable.icon_deal_normal, AssistantFragment.class));
        HOMETABS.put("shopping", new HomeTab("购物车", R.drawable.icon_cart_normal, CartFragment.class));
        HOMETABS.put("profile", new HomeTab("我的", R.drawable.icon_profile_normal, HomeProfileFragment.class));
    }

    /**
     * The chosen tab travels in the "tab" extra, which onNewIntent reads back.
     */
    public static void start(Context fromContext, int tab) {
        Intent intent = new Intent(fromContext, HomeActivity.class);
        intent.putExtra("tab", tab);
        fromContext.startActivity(intent);
    }

    public static void start(Context fromContext) {
        Intent intent = new Intent(fromContext, HomeActivity.class);
        fromContext.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra falls back to TAB_HOME. Only values below the tab count of 4
        // are applied, so tab=5 is ignored, and no switch is made when that tab is already
        // current.
        int tab = intent.getIntExtra("tab", TAB_HOME);
        if (tab < HOMETABS.size()) {
            if (bottomNavigation.getCurrentItem() != tab) {
                bottomNavigation.setCurrentItem(tab);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        initUI();
        accountService().addListener(this);
        // This runs after initUI, which turned translation on, so the bar ends up with translation
        // disabled; swapping the two calls would change that.
        bottomNavigation.setBehaviorTranslationEnabled(false);
    }

    private void initUI() {
        // A limit equal to the tab count keeps every page's fragment view alive off screen, so a
        // page's React root view is not unmounted by HomeReactFragment.onDestroyView when the user
        // swipes away.
        viewPager.setOffscreenPageLimit(HOMETABS.size());
        // Create items
        for (Map.Entry<String, HomeTab> entry : HOMETABS.entrySet()) {
            HomeTab tab = entry.getValue();
            AHBottomNavigationItem item = new AHBottomNavigationItem(tab.title, tab.drawableId, R.color.grey_60);
            bottomNavigation.addItem(item);
        }

        bottomNavigation.setForceTitlesDisplay(true);
        bottomNavigation.setAccentColor(getResources().getColor(R.color.colorPrimary));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.navi_gray));
        bottomNavigation.setBehaviorTranslationEnabled(true);

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Returning false tells the bar to refuse the selection, so it stays on the
                // previous tab and the pager does not move while the login screen opens.
                if ((position == TAB_ASSITANT || position == TAB_CART || position == TAB_PROFILE)
                        && !accountService().isLogin()) {
                    accountService().login(HomeActivity.this);
                    return false;
                }
                // wasSelected is true for a repeat tap on the current tab. The pager stays put,
                // but the fragment below still gets the call and refreshes.
                if (!wasSelected) {
                    viewPager.setCurrentItem(position, false);
                }

                // The result is the current fragment's answer, or false before the adapter has set
                // a primary item.
                return getCurrentFragment() != null && getCurrentFragment().onTabSelected(position, wasSelected);
            }
        });
        adapter = new Adapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bar's setCurrentItem may run the tab listener above, which then finds the
                // pager already on that page.
                if (bottomNavigation != null) {
                    bottomNavigation.setCurrentItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager() != null) {
            reactInstanceManager().onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the bar again, without animation, in case scrolling hid it.
        bottomNavigation.restoreBottomNavigation(false);
        if (reactInstanceManager() != null) {
            reactInstanceManager().onHostResume(this, this);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React calls this when the JavaScript side does not handle back; going straight to super
        // skips the double-press check in onBackPressed.
        super.onBackPressed();
    }

    public AHBottomNavigation getBottomNavigation() {
        return bottomNavigation;
    }

    public HomeBaseFragment getCurrentFragment() {
        // Valid only after initUI has created the adapter.
        return adapter.getCurrentFragment();
    }

    @Override
    public void onAccountChanged(AccountService sender) {
        // A login lands on the profile tab and a logout returns to the home tab.
        if (sender.isLogin()) {
            getBottomNavigation().setCurrentItem(TAB_PROFILE);
        } else {
            getBottomNavigation().setCurrentItem(TAB_HOME);
        }
    }

    @Override
    public void onProfileChanged(AccountService sender) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the account service from calling back into a destroyed activity.
        accountService().removeListener(this);
        if (reactInstanceManager() != null) {
            reactInstanceManager().onHostDestroy(this);
        }
    }

    private class Adapter extends FragmentPagerAdapter {

        /**
         * Fragment classes in HOMETABS order; getItem builds them by class name through
         * Fragment.instantiate, which needs a public no-argument constructor.
         */
        private ArrayList<Class<? extends HomeBaseFragment>> fragments = new ArrayList<>();
        private HomeBaseFragment currentFragment;

        public Adapter(FragmentManager fm) {
            super(fm);
            for (Map.Entry<String, HomeTab> entry : HOMETABS.entrySet()) {
                HomeTab tab = entry.getValue();
                fragments.add(tab.clazz);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment already held by the FragmentManager when one exists, so
            // the position is set here rather than in getItem, which covers both new and restored
            // fragments.
            HomeBaseFragment f = (HomeBaseFragment) super.instantiateItem(container, position);
            f.setTabPosition(position);
            return f;
        }

        @Override
        public Fragment getItem(int position) {
            return Fragment.instantiate(HomeActivity.this, fragments.get(position).getName());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for the page in view; caching it lets getCurrentFragment
            // forward tab taps to that page.
            if (getCurrentFragment() != object) {
                currentFragment = ((HomeBaseFragment) object);

            }
            super.setPrimaryItem(container, position, object);
        }

        private HomeBaseFragment getCurrentFragment() {
            return currentFragment;
        }
    }


    private static class HomeTab {
        String title;
        @DrawableRes
        int drawableId;
        private Class<? extends HomeBaseFragment> clazz;

        private HomeTab(String title, @DrawableRes int drawableId, Class<? extends HomeBaseFragment> clazz) {
            this.title = title;
            this.drawableId = drawableId;
            this.clazz = clazz;
        }
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last toast, only shows the toast,
        // records the time and brings the bar back. For example, a press at t=10000 sets
        // mExitTime; a press at 11500 gives a gap of 1500 ≤ 2000, so the activity closes.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出熊猫洋货", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
            bottomNavigation.restoreBottomNavigation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean needLogin() {
        return false;
    }
}
