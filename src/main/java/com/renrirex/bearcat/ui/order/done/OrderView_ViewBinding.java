/*
 * Binds OrderView's image, label and count views by id and routes clicks on the parent layout to
 * openOrderList. The clickable view is kept in a field so unbind can remove its listener. unbind
 * then nulls every field and can run only once.
 */
package com.renrirex.bearcat.ui.order.done;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class OrderView_ViewBinding<T extends OrderView> implements Unbinder {
  protected T target;

  /**
   * Holds the parent layout only so unbind can detach its click listener.
   */
  private View view2131689840;

  @UiThread
  public OrderView_ViewBinding(final T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageView'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.parent_lay, "method 'openOrderList'");
    view2131689840 = view;
    // ButterKnife's debouncing listener swallows repeated taps in quick succession, so a double
    // tap does not open the order list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrderList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.stateTv = null;
    target.countTv = null;

    // Clearing the listener stops the layout from calling a target that has been unbound.
    view2131689840.setOnClickListener(null);
    view2131689840 = null;

    this.target = null;
  }
}
