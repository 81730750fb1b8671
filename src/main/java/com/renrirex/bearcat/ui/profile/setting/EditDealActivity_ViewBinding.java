/*
 * Binds the recyclerView id of EditDealActivity into its recyclerView field and clears it on
 * unbind.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the expandable deal-group list.
 */
public class EditDealActivity_ViewBinding<T extends EditDealActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditDealActivity_ViewBinding(T target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDealActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This layout's id is recyclerView, not recycler_view as in DealSelectListActivity, so the two
    // lookups are not interchangeable.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
