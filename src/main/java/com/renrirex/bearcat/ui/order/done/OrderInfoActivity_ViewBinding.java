/*
 * Wires five views of the order-detail screen into fields of its target and later clears them. The
 * constructor looks each view up by id inside source and fails if one is missing or has the wrong
 * class. unbind nulls every field and then the stored target, so it can succeed only once per
 * binding.
 */
package com.renrirex.bearcat.ui.order.done;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.order.process.OrderAddressView;

public class OrderInfoActivity_ViewBinding<T extends OrderInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.parentLay = Utils.findRequiredViewAsType(source, R.id.commodity_parent_lay, "field 'parentLay'", LinearLayout.class);
    target.orderAddressView = Utils.findRequiredViewAsType(source, R.id.order_address_view, "field 'orderAddressView'", OrderAddressView.class);
    target.deliveryInfoView = Utils.findRequiredViewAsType(source, R.id.delivery_info_view, "field 'deliveryInfoView'", DeliveryInfoView.class);
    target.orderBottomBar = Utils.findRequiredViewAsType(source, R.id.order_bottom_bar, "field 'orderBottomBar'", OrderBottomBar.class);
    target.orderStateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'orderStateIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than clearing fields that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parentLay = null;
    target.orderAddressView = null;
    target.deliveryInfoView = null;
    target.orderBottomBar = null;
    target.orderStateIv = null;

    this.target = null;
  }
}
