/*
 * Looks up the pull-to-zoom scroll view and the toolbar under source and writes them into the
 * fragment's fields. unbind clears both, so the fragment holds no views afterwards. The
 * constructor must run before the fields are read, and unbind may run only once.
 */
package com.renrirex.bearcat.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.renrirex.bearcat.R;

/**
 * Binds the pull-to-zoom scroll view and the toolbar of the profile tab.
 */
public class HomeProfileFragment_ViewBinding<T extends HomeProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing from source or the view is of another type. The
    // quoted text names the field in that error.
    target.pullZoomScrollView = Utils.findRequiredViewAsType(source, R.id.pull_zoom_scroll_view, "field 'pullZoomScrollView'", PullToZoomScrollViewEx.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullZoomScrollView = null;
    target.toolbar = null;

    this.target = null;
  }
}
