/*
 * Stores the recycler_view view in the activity's field and wires the submit_order view to the
 * activity's submitOrder method. The clicked view is kept in its own field so unbind can detach
 * the listener. Left attached, that listener would keep the activity reachable through the
 * captured target.
 */
package com.renrirex.bearcat.ui.order.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the checkout list and routes clicks on the submit button to submitOrder.
 */
public class OrderProcessActivity_ViewBinding<T extends OrderProcessActivity> implements Unbinder {
  protected T target;

  private View submitOrderView;

  @UiThread
  public OrderProcessActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'submitOrder'");
    submitOrderView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-arms, so a quick double tap
    // calls submitOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Detached before target is nulled, so no later tap can call submitOrder on an unbound
    // activity.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;

    this.target = null;
  }
}
