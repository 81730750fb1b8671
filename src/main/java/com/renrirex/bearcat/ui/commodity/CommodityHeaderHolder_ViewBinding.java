/*
 * Connects the header holder to its layout. The constructor looks up three required clickable
 * views in source and gives each a debouncing click listener that calls the matching holder
 * method. unbind removes those listeners, drops the stored views and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package com.renrirex.bearcat.ui.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class CommodityHeaderHolder_ViewBinding<T extends CommodityHeaderHolder> implements Unbinder {
  /**
   * The holder that receives the clicks; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the select_options view so unbind can remove its listener.
   */
  private View view2131689673;

  /**
   * Holds the shareView view so unbind can remove its listener.
   */
  private View view2131689670;

  /**
   * Holds the officialPageTextView view so unbind can remove its listener.
   */
  private View view2131689672;

  @UiThread
  public CommodityHeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.select_options, "method 'showOptionSheet'");
    view2131689673 = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // reset, so a double tap calls showOptionSheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOptionSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareView, "method 'share'");
    view2131689670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.officialPageTextView, "method 'startOfficialPage'");
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOfficialPage();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689673.setOnClickListener(null);
    view2131689673 = null;
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;

    this.target = null;
  }
}
