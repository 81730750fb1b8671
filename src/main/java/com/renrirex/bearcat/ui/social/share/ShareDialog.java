/*
 * Bottom-sheet dialog that offers share targets for a ShareMessage. shareDeal, shareAlbum and
 * shareCommodity fetch a message for a nonzero id and pass it to share, and a failed fetch shows a
 * toast. share shows one dialog per activity under the tag "ShareDialog", with the message as its
 * argument. The dialog reads the message back from its arguments or saved state. Each platform
 * button passes the message to the SocialShare that ShareManager maps to that type.
 */
package com.renrirex.bearcat.ui.social.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.social.SocialType;
import com.renrirex.bearcat.util.ActionsUtil;
import com.renrirex.model.model.ShareMessage;
import com.renrirex.service.api.ApiFactory;

import rx.functions.Action1;

public class ShareDialog extends DialogFragment {
    public static void shareDeal(final Context activityContext, long dealID) {
        // An id of 0 means there is no item, so nothing is fetched and no dialog appears.
        if (dealID != 0) {
            ApiFactory.instance().getDealShareMessage(dealID)
                    .subscribe(new Action1<ShareMessage>() {
                        @Override
                        public void call(ShareMessage message) {
                            share(activityContext, message);
                        }
                    }, ActionsUtil.toastErrorAction(activityContext));
        }
    }

    public static void shareAlbum(final Context activityContext, long albumId) {
        // Same flow as shareDeal, using the album share request.
        if (albumId != 0) {
            ApiFactory.instance().getAlbumShareMessage(albumId)
                    .subscribe(new Action1<ShareMessage>() {
                        @Override
                        public void call(ShareMessage message) {
                            share(activityContext, message);
                        }
                    }, ActionsUtil.toastErrorAction(activityContext));
        }
    }

    public static void shareCommodity(final Context activityContext, long commodityId) {
        // Same flow as shareDeal, using the commodity share request.
        if (commodityId != 0) {
            ApiFactory.instance().getCommodityShareMessage(commodityId)
                    .subscribe(new Action1<ShareMessage>() {
                        @Override
                        public void call(ShareMessage message) {
                            share(activityContext, message);
                        }
                    }, ActionsUtil.toastErrorAction(activityContext));
        }
    }

    public static void share(Context activityContext, ShareMessage message) {
        if (message != null) {
            // The context must be a BaseActivity; any other context makes this cast throw
            // ClassCastException.
            FragmentManager fm = ((BaseActivity) activityContext).getSupportFragmentManager();
            // Looking up by tag lets a fragment that is no longer added be reused instead of
            // creating another.
            ShareDialog dialog = (ShareDialog) fm.findFragmentByTag("ShareDialog");
            if (dialog == null) {
                dialog = new ShareDialog();
            } else if (dialog.isAdded()) {
                // Already up, e.g. after a second quick tap: that sheet stays.
                return;
            }
            message.avoidNull();
            Bundle bundle = new Bundle();
            bundle.putParcelable("message", message);
            // Arguments are set before show so that onActivityCreated can read the message back.
            dialog.setArguments(bundle);
            dialog.show(fm, "ShareDialog");
        }
    }

    private ShareMessage message;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start: the window spans the full width, sits at the bottom and draws no
        // default background around the layout.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before content is added, which is why this runs
        // here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_share, container);
        // Connects the button clicks to cancel, wechatShare and wechatCircleShare.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state is read first, then replaced by the arguments when they hold a message, so
        // the arguments win when both are present.
        if (savedInstanceState != null) {
            message = savedInstanceState.getParcelable("message");
        }
        if (getArguments().getParcelable("message") != null) {
            message = getArguments().getParcelable("message");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the message across recreation, as well as in the arguments.
        outState.putParcelable("message", message);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.wechat)
    public void wechatShare() {
        // A click before a message is present does nothing.
        if (message != null) {
            // ShareManager maps WECHAT to WechatShare; a type with no mapping would return null
            // here.
            SocialShare share = ShareManager.instance(SocialType.WECHAT);
            share.share(getContext(), message);
        }
    }

    @OnClick(R.id.wechat_circle)
    public void wechatCircleShare() {
        if (message != null) {
            // WECHATGROUP maps to WechatGroupShare in ShareManager.
            SocialShare share = ShareManager.instance(SocialType.WECHATGROUP);
            share.share(getContext(), message);
        }
    }
}
