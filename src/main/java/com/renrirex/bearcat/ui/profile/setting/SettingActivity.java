/*
 * Shows the account settings screen and dispatches each row. The nickname, phone and group rows
 * open editor activities for a result, the avatar row runs pick, crop and upload, and the other
 * rows clear the image cache, check for an app update or log out. All results come back through
 * onActivityResult, which switches on requestCode and ignores anything but RESULT_OK. The screen
 * renders the current User through mBinding, so every path that changes the user ends by calling
 * setUser again.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.databinding.ActivitySettingBinding;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.util.UpdateAppManager;
import com.renrirex.bearcat.util.glide.ImageCacheUtil;
import com.renrirex.bearcat.widget.NetworkImageView;
import com.renrirex.model.model.User;
import com.renrirex.model.response.AvatarResponse;
import com.renrirex.service.api.ApiFactory;
import com.soundcloud.android.crop.Crop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult. They must differ from each other and from
     * Crop.REQUEST_CROP, because onActivityResult tells results apart by requestCode alone.
     */
    private static final int PICK_IMAGE = 1;
    private static final int UPDATE_DEAL_GROUP = 2;
    private static final int UPDATE_NAME = 3;
    private static final int UPDATE_PHONE = 4;

    @BindView(R.id.protrait_image_iv)
    NetworkImageView imageView;

    @BindView(R.id.cache_tv)
    TextView cacheTv;

    private Uri protraitUri;

    private ActivitySettingBinding mBinding;

    public static void start(Context fromContext) {
        Intent intent = new Intent(fromContext, SettingActivity.class);
        fromContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The content view comes from data binding here, and 0 is returned in place of a layout
        // id. onActivityCreate dereferences mBinding, so it relies on this method running first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        return 0;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mBinding.setUser(accountService().user());
    }

    @OnClick(R.id.protrait_lay)
    public void showProtraitEdit() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Any app able to return an image can answer. Its Uri comes back under PICK_IMAGE and goes
        // to cropAvatar.
        startActivityForResult(Intent.createChooser(intent, ""), PICK_IMAGE);
    }

    @OnClick({R.id.nick_name_lay, R.id.phone_lay, R.id.group_lay, R.id.logout_lay, R.id.cache_clear_lay, R.id.version_info_lay})
    public void settingClick(View view) {
        switch(view.getId()) {
            case R.id.nick_name_lay:
                Intent intent1 = new Intent(this, EditNickNameActivity.class);
                startActivityForResult(intent1, UPDATE_NAME);
                break;
            case R.id.phone_lay:
                Intent intent2 = new Intent(this, EditPhoneActivity.class);
                startActivityForResult(intent2, UPDATE_PHONE);
                break;
            case R.id.group_lay:
                Intent intent3 = new Intent(this, EditDealActivity.class);
                startActivityForResult(intent3, UPDATE_DEAL_GROUP);
                break;
            case R.id.cache_clear_lay:
                showProgressDialog("正在清除缓存...");
                // After a fixed 2-second delay the clear runs on the main thread, with the
                // progress dialog shown meanwhile. The label is then refreshed from
                // ImageCacheUtil.getCacheSize().
                cacheTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImageCacheUtil.getInstance().clearImageAllCache();
                        dismissProgressDialog();
                        cacheTv.setText(ImageCacheUtil.getCacheSize());
                    }
                }, 2000);
                break;
            case R.id.version_info_lay:
                if (UpdateAppManager.checkUpdate()) {
                    new AlertDialog.Builder(this)
                        .setMessage("有最新版本可以下载啦")
                        .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download url is read from the config service only when the
                                // positive button is pressed.
                                UpdateAppManager.downloadApk(SettingActivity.this,
                                        MainApplication.instance().configService().version().getUrl());
                            }
                        })
                        .setNegativeButton("算了", null)
                        .show();
                } else {
                    showToast("已经是最新版本了～");
                }
                break;
            case R.id.logout_lay:
                logout();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == RESULT_OK){
            if (requestCode == PICK_IMAGE){
                // First step of the avatar flow: the picked image is cropped, and the crop returns
                // under Crop.REQUEST_CROP.
                cropAvatar(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                // The cropped file is shown at once from its local Uri, before the upload
                // finishes; the bound user changes only when the server answers.
                imageView.setImageUri(Crop.getOutput(data));
                uploadProtrait(Crop.getOutput(data));
            } else if (requestCode == UPDATE_DEAL_GROUP || requestCode == UPDATE_NAME || requestCode == UPDATE_PHONE) {
                // The nickname and phone editors store the new User in the account service before
                // finishing, so rebinding from accountService().user() shows their change.
                mBinding.setUser(accountService().user());
            }
        }
    }

    //crop avatar
    private void cropAvatar(Uri photoUri) {
        // Each crop gets a file in the app cache directory named "cropped" followed by the current
        // time in milliseconds, so crops made at different moments do not share a name.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
        Crop.of(photoUri, destination).asSquare().start(this);
    }

    private void uploadProtrait(Uri protraitUri) {
        // The file is read from the Uri's path, which assumes a file Uri such as the one
        // cropAvatar creates.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(protraitUri.getPath()));

        // Sent as form field "upfile", with the full local path as the file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", protraitUri.getPath(), requestFile);

        addSubscription(ApiFactory.instance().uploadProtrait(body)
                .subscribe(new Action1<AvatarResponse>() {
                    @Override
                    public void call(AvatarResponse response) {
                        // The returned avatar is written onto the cached User, saved through the
                        // account service and rebound so the screen matches the server.
                        User user = accountService().user();
                        user.setAvatar(response.getAvatar());
                        accountService().update(user);
                        mBinding.setUser(user);
                    }
                }, toastErrorAction1()));
    }

    @Override
    public boolean needLogin() {
        // Always true. onActivityCreate and uploadProtrait read accountService().user() without a
        // login check of their own.
        return true;
    }

    private void logout() {
        new AlertDialog.Builder(this)
                .setMessage("\n确定退出当前帐号吗？\n")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button logs out; the negative button's listener does
                        // nothing, so that button just closes the dialog.
                        accountService().logout();
                    }
                })
                .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
}
