/*
 * Connects EditPhoneActivity to its inflated views. codeTv is both a field and a click target for
 * onClickCode, the two inputs are plain fields, and the save button calls savePhone. unbind clears
 * the fields and listeners and may run only once.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class EditPhoneActivity_ViewBinding<T extends EditPhoneActivity> implements Unbinder {
  protected T target;

  private View codeTvView;
  private View saveBtnView;

  @UiThread
  public EditPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the view is cast to TextView
    // afterwards and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClickCode'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // DebouncingOnClickListener filters rapid repeat taps before onClickCode runs its own
    // isEnabled check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCode();
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'savePhone'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.savePhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeTv = null;
    target.phoneEt = null;
    target.codeEt = null;

    // Listeners are detached before the references are dropped, because unbind cannot reach the
    // views afterwards.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
