/*
 * Wires the image view of a content card to startImagesActivity through a debouncing click
 * listener. unbind removes that listener and the stored reference and clears the target, so
 * unbinding twice throws IllegalStateException.
 */
package com.renrirex.bearcat.ui.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class ContentViewHolder_ViewBinding<T extends ContentViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear its click listener.
   */
  private View view2131689622;

  @UiThread
  public ContentViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "method 'startImagesActivity'");
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startImagesActivity();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689622.setOnClickListener(null);
    view2131689622 = null;

    this.target = null;
  }
}
