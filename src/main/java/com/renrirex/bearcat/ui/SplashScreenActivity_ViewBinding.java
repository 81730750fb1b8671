/*
 * Connects a SplashScreenActivity to its layout: the constructor finds the splash image, stores it
 * in the activity's field and sends its clicks to openUrl, and unbind clears the field and
 * listener so the activity is no longer referenced.
 */
package com.renrirex.bearcat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.widget.NetworkImageView;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  private View view2131689622;

  @UiThread
  public SplashScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One view serves as both the image field and the click source, so it is found once and then
    // cast to NetworkImageView.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'openUrl'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", NetworkImageView.class);
    view2131689622 = view;
    // The debouncing listener ignores rapid repeated taps, so the ad URL opens once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUrl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    // Removing the listener stops the view from keeping the activity reachable.
    view2131689622.setOnClickListener(null);
    view2131689622 = null;

    this.target = null;
  }
}
