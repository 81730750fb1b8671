/*
 * Common lifecycle for pages. onCreate gates on login, sets up the views and then hands control to
 * the subclass. Helpers reach shared app state: the account service, preferences and the React
 * instance manager. Other helpers show toasts and one reused progress dialog, and collect Rx
 * subscriptions. onDestroy ends the subscriptions, closes the dialog and releases the ButterKnife
 * bindings.
 */
package com.renrirex.bearcat.ui.base;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.util.ActionsUtil;
import com.renrirex.service.LibApplication;
import com.renrirex.service.account.AccountService;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every page: sets the layout of getLayoutId() (0 when the page set its content view
 * itself), binds ButterKnife, takes the layout's toolbar as the action bar and then calls
 * onActivityCreate. A page that needs a login opens the login page instead while logged out.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-out user on a login-only page starts the login flow, and this activity closes
        // at once. onActivityCreate never runs, and unbinder stays null, hence the null check in
        // onDestroy.
        if (needLogin() && !accountService().isLogin()) {
            accountService().login(this);
            finish();
            return;
        }
        int layoutId = getLayoutId();
        // A subclass that returns 0 must have set a content view itself, or the bind and the
        // toolbar lookup below find nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Runs after the content view exists, so ButterKnife can find the annotated views.
        unbinder = ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The layout's toolbar is used only when no action bar exists yet, for example one
        // supplied by the theme.
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        onActivityCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void onActivityCreate(Bundle savedInstanceState) {
    }

    /**
     * Defaults to true, so a page that opens without a login must override this and return false.
     */
    public boolean needLogin() {
        return true;
    }

    public AccountService accountService() {
        return LibApplication.instance().accountService();
    }

    public SharedPreferences preferences() {
        return LibApplication.instance().preferences();
    }

    public ReactInstanceManager reactInstanceManager() {
        // The cast requires the Application to implement ReactApplication; any other application
        // class throws here.
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showProgressDialog() {
        showProgressDialog("正在加载...");
    }

    /**
     * One dialog is created and then reused, and later calls only change its message. Users cannot
     * cancel it, so dismissProgressDialog must be called to close it.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Action1<Throwable> toastErrorAction1() {
        return ActionsUtil.toastErrorAction(this);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Ends every subscription added through addSubscription. A CompositeSubscription also
        // ends, right away, anything added after this point.
        subscriptions.unsubscribe();
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
