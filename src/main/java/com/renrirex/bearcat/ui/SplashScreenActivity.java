/*
 * Shows a splash image, gets the needed runtime permissions, then starts the push service, config
 * refresh, client id upload and statistics once, and opens the home screen after one second. On
 * Android M and later, initialize runs only after every permission in the list is granted, either
 * straight away, from the permission result, or after returning from the app settings page. The
 * splash image comes from the configured ad, and tapping it opens the ad's URL.
 */
package com.renrirex.bearcat.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.home.HomeActivity;
import com.renrirex.bearcat.util.permission.PermissionsManager;
import com.renrirex.bearcat.util.permission.PermissionsResultAction;
import com.renrirex.bearcat.util.statistic.StatWrapper;
import com.renrirex.bearcat.widget.NetworkImageView;
import com.renrirex.model.model.Ad;

public class SplashScreenActivity extends BaseActivity {

    /**
     * All of these must be held before initialization proceeds on Android M and later.
     */
    private static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
    };

    @BindView(R.id.imageView)
    NetworkImageView imageView;

    private static final int NECESSARY_PERMISSIONS_REQUEST_CODE = 2;
    /**
     * Guards initialize, which can be reached from the direct check, onGranted and
     * onRequestPermissionsResult, so the services start only once.
     */
    private boolean isInit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // An ad without an image URL falls back to the bundled splash background.
        Ad ad = MainApplication.instance().configService().splash();
        if (ad != null && ad.getImageUrl() != null) {
            imageView.setImageUrl(ad.getImageUrl());
        } else {
            imageView.setImageResource(R.drawable.splash_screen_bg);
        }

        // Before Android M permissions are granted at install, so initialization starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkNecessaryPermissions();
        } else {
            initialize();
        }
    }

    @OnClick(R.id.imageView)
    void openUrl() {
        Ad ad = MainApplication.instance().configService().splash();
        if (ad != null && ad.getUrl() != null) {
            Uri uri = Uri.parse(ad.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void startHomepage() {
        HomeActivity.start(this);
        finish();
    }

    private void initialize() {
        // The flag is set before any work so a repeated call during setup is ignored.
        if (!isInit) {
            isInit = true;
            PushManager.getInstance().initialize(getApplicationContext());
            MainApplication.instance().configService().update();
            MainApplication.instance().accountService().updateClientId();
            StatWrapper.initUmeng(this);

            // The one-second delay keeps the splash visible; startHomepage then finishes this
            // activity so Back does not return to it.
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startHomepage();
                }
            }, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the settings page re-runs the full check, which either initializes or
        // asks again.
        if (requestCode == NECESSARY_PERMISSIONS_REQUEST_CODE) {
            checkNecessaryPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        // A refusal waits for the settings page (onDenied); only a full grant initializes.
        if (PermissionsManager.getInstance().hasAllPermissions(this, SplashScreenActivity.permissions)) {
            initialize();
        }
    }

    private void checkNecessaryPermissions() {
        // When everything is already granted no request is made.
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            initialize();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                    permissions, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            initialize();
                        }

                        @Override
                        public void onDenied(String permission) {
                            // A denied permission sends the user to this app's details page in
                            // system settings, and its result comes back under the request code
                            // above.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, NECESSARY_PERMISSIONS_REQUEST_CODE);
                            Toast.makeText(SplashScreenActivity.this, "请打开相关权限", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }
}
