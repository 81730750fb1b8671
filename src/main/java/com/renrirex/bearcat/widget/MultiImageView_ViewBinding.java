/*
 * Binds the viewpager pager and the indicator of a MultiImageView into its fields and nulls both
 * on unbind.
 */
package com.renrirex.bearcat.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the image pager and its page indicator.
 */
public class MultiImageView_ViewBinding<T extends MultiImageView> implements Unbinder {
  protected T target;

  @UiThread
  public MultiImageView_ViewBinding(T target) {
    // The view serves as its own root, so both ids must lie inside it.
    this(target, target);
  }

  @UiThread
  public MultiImageView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks the found view's type, so these fields only ever receive a ViewPager and
    // a CircleIndicator.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing this.target last makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.indicator = null;

    this.target = null;
  }
}
