/*
 * Base for fragments. The view is inflated and ButterKnife-bound once per view lifetime, while Rx
 * subscriptions last for the whole fragment.
 */
package com.renrirex.bearcat.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrirex.service.LibApplication;
import com.renrirex.service.account.AccountService;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the fragments: inflates getLayoutId() (0 gives no view), binds ButterKnife and ends its
 * subscriptions with the fragment.
 */
public abstract class BaseFragment extends Fragment {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout means no view and no ButterKnife binding, so unbinder stays null.
        if (getLayoutId() == 0) {
            return null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public AccountService accountService() {
        return LibApplication.instance().accountService();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Setting unbinder to null lets a recreated view bind afresh, and makes a repeated
            // onDestroyView do nothing.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Subscriptions end with the fragment, not with its view, so they outlive a view that is
        // destroyed and recreated.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
