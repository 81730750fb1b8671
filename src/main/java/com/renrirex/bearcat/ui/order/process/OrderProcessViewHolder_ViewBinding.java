/*
 * Binds the commodity_lay LinearLayout of source into the holder's commodityLay field and undoes
 * that on unbind. unbind nulls the field and the stored target, so a second call throws.
 */
package com.renrirex.bearcat.ui.order.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the layout that receives one row per sku.
 */
public class OrderProcessViewHolder_ViewBinding<T extends OrderProcessViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderProcessViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.commodityLay = Utils.findRequiredViewAsType(source, R.id.commodity_lay, "field 'commodityLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first means a repeated unbind is caught here instead of failing
    // on a null field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commodityLay = null;

    this.target = null;
  }
}
