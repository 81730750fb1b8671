/*
 * Looks up the view with id viewpager, stores it in the activity's viewPager field and clears that
 * field on unbind. The one-argument constructor searches the window's decor view, and a missing or
 * mistyped view throws IllegalStateException.
 */
package com.renrirex.bearcat.ui.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the pager of the image viewer.
 */
public class ImageInfoActivity_ViewBinding<T extends ImageInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImageInfoActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
