/*
 * Connects EditNickNameActivity to its inflated views. The constructor looks up nickNameEt and
 * routes clicks on the save button to saveName, and unbind releases both so the activity's views
 * are no longer reachable from here.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class EditNickNameActivity_ViewBinding<T extends EditNickNameActivity> implements Unbinder {
  protected T target;

  private View saveBtnView;

  @UiThread
  public EditNickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nickNameEt'", EditText.class);
    View view;
    // The save button is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveName'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickNameEt = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
