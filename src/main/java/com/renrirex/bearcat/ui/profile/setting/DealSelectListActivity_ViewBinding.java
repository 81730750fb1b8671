/*
 * Binds the recycler_view list and the finish_tv label of DealSelectListActivity, searching the
 * activity's decor view unless another root is given. unbind nulls both fields. No listeners are
 * set here, so unbind has only fields to clear, and calling it twice throws.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the deal-group list and the finish label.
 */
public class DealSelectListActivity_ViewBinding<T extends DealSelectListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DealSelectListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealSelectListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once when either id is absent or its view is of another type, rather than leaving
    // the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.finishTv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'finishTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.finishTv = null;

    this.target = null;
  }
}
