/*
 * Binds the click handler for AreaViewHolder. The constructor finds the area_lay view in source
 * and forwards debounced clicks to target.onClick. unbind detaches that listener and drops both
 * references, and it may run only once per binding.
 */
package com.renrirex.bearcat.ui.order.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class AddressSelectActivity$AreaViewHolder_ViewBinding<T extends AddressSelectActivity.AreaViewHolder> implements Unbinder {
  protected T target;

  private View view2131689627;

  @UiThread
  public AddressSelectActivity$AreaViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if area_lay is missing, naming the 'onClick' method in its message.
    view = Utils.findRequiredView(source, R.id.area_lay, "method 'onClick'");
    view2131689627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689627.setOnClickListener(null);
    view2131689627 = null;

    this.target = null;
  }
}
