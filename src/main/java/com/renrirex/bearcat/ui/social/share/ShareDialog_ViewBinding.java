/*
 * Connects the share dialog's three buttons to its handlers. The constructor finds each required
 * view, keeps it in a field and installs a debouncing click listener that calls cancel,
 * wechatShare or wechatCircleShare. unbind removes those listeners and clears the fields and the
 * target.
 */
package com.renrirex.bearcat.ui.social.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View view2131689710;

  private View view2131689708;

  private View view2131689709;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131689710 = view;
    // The debouncing listener ignores a click that arrives before a previous click has been
    // handled, which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'wechatShare'");
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_circle, "method 'wechatCircleShare'");
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatCircleShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;

    this.target = null;
  }
}
