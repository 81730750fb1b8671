/*
 * Fills the activity's recyclerView and swipeRefreshLayout fields from the window or from a given
 * root, and nulls both on unbind. Either lookup throws IllegalStateException naming its field when
 * the id is absent or holds another view type.
 */
package com.renrirex.bearcat.ui.order.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the region list and its refresh layout.
 */
public class AddressSelectActivity_ViewBinding<T extends AddressSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressSelectActivity_ViewBinding(T target) {
    // Searches the decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
