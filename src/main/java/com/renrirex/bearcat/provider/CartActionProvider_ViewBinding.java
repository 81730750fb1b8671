/*
 * Connects a CartActionProvider to its inflated toolbar view: the constructor fills the count text
 * field and hooks the cart button's clicks to action(), and unbind reverses both so neither the
 * target nor the view is held afterwards.
 */
package com.renrirex.bearcat.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class CartActionProvider_ViewBinding<T extends CartActionProvider> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same cart button.
   */
  private View view2131689855;

  @UiThread
  public CartActionProvider_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cartCountTextView = Utils.findRequiredViewAsType(source, R.id.cartCountTextView, "field 'cartCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_action_cart, "method 'action'");
    view2131689855 = view;
    // The debouncing listener drops clicks that come too quickly after a previous one, avoiding
    // double-opening the cart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cartCountTextView = null;

    view2131689855.setOnClickListener(null);
    view2131689855 = null;

    this.target = null;
  }
}
