/*
 * Connects a CartFragment to its layout. The constructor looks up by id the six views the fragment
 * uses, casting each to its field's type, and attaches click handlers that call checkAll and
 * checkout. unbind undoes this: it nulls the fields, removes both click listeners and drops the
 * target, so a second call throws.
 */
package com.renrirex.bearcat.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131689880;

  private View view2131689882;

  @UiThread
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cart_toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.cart_content, "field 'contentLay'", FrameLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.cart_empty_tv, "field 'emptyTv'", TextView.class);
    target.bottomLay = Utils.findRequiredView(source, R.id.cart_bottom_lay, "field 'bottomLay'");
    // The all-check box is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.cart_all_check_cb, "field 'allCheckCb' and method 'checkAll'");
    target.allCheckCb = Utils.castView(view, R.id.cart_all_check_cb, "field 'allCheckCb'", CheckBox.class);
    view2131689880 = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // runs checkAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.cart_total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_checkout_btn, "method 'checkout'");
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.contentLay = null;
    target.emptyTv = null;
    target.bottomLay = null;
    target.allCheckCb = null;
    target.totalPriceTv = null;

    view2131689880.setOnClickListener(null);
    view2131689880 = null;
    view2131689882.setOnClickListener(null);
    view2131689882 = null;

    this.target = null;
  }
}
