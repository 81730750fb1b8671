/*
 * Fills the fragment's recyclerView and bottomBar fields from the given root view, and nulls them
 * again on unbind. Each lookup throws IllegalStateException naming the field when the id is
 * missing or the view has another type.
 */
package com.renrirex.bearcat.ui.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the product list and the bottom bar.
 */
public class CommodityFragment_ViewBinding<T extends CommodityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", CommodityBottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.bottomBar = null;

    this.target = null;
  }
}
