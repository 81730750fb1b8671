/*
 * Binds the options sheet to its views. The constructor assigns the required countView and
 * optionsLayout fields on the target, then gives the close and confirm views debouncing click
 * listeners that call close and confirmOptions. unbind nulls those target fields, removes both
 * listeners and clears the target, so a second unbind throws IllegalStateException.
 */
package com.renrirex.bearcat.ui.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.cart.CountView;
import com.renrirex.bearcat.widget.flowlayout.OptionsFlowLayout;

public class OptionsBottomSheet_ViewBinding<T extends OptionsBottomSheet> implements Unbinder {
  protected T target;

  private View view2131689800;

  private View view2131689803;

  @UiThread
  public OptionsBottomSheet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or not of the given class; both fields
    // must be set before the sheet registers its count and selection listeners.
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", CountView.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.optionsLayout, "field 'optionsLayout'", OptionsFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.closeView, "method 'close'");
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTextView, "method 'confirmOptions'");
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmOptions();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the target into a local so its fields can be cleared before this.target is dropped at
    // the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countView = null;
    target.optionsLayout = null;

    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;

    this.target = null;
  }
}
