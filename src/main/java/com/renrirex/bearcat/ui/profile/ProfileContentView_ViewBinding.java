/*
 * Binds the view_all_order_tv label of a ProfileContentView into viewOrderTv and makes a click on
 * it call showAllOrder. unbind removes the listener and clears the field.
 */
package com.renrirex.bearcat.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the "all orders" label and routes its clicks to showAllOrder.
 */
public class ProfileContentView_ViewBinding<T extends ProfileContentView> implements Unbinder {
  protected T target;

  private View viewAllOrderTvView;

  @UiThread
  public ProfileContentView_ViewBinding(T target) {
    // The view is its own lookup root, so the label must be one of its descendants.
    this(target, target);
  }

  @UiThread
  public ProfileContentView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_all_order_tv, "field 'viewOrderTv' and method 'showAllOrder'");
    target.viewOrderTv = Utils.castView(view, R.id.view_all_order_tv, "field 'viewOrderTv'", TextView.class);
    // The view is also kept here so unbind can remove the listener after the target's field is
    // cleared.
    viewAllOrderTvView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run showAllOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewOrderTv = null;

    // Removing the listener stops the label from keeping the target reachable through the
    // anonymous class.
    viewAllOrderTvView.setOnClickListener(null);
    viewAllOrderTvView = null;

    this.target = null;
  }
}
