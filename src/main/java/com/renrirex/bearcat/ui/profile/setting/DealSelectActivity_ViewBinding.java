/*
 * Binds the school and city buttons of DealSelectActivity and sends a click on either to the same
 * onClickSelect, which gets the clicked view to tell them apart. Each button is kept twice, in the
 * activity's field and in this binding, so unbind can detach both listeners. unbind must run only
 * once; a second call throws.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

/**
 * Binds the two choice buttons and routes a tap on either to onClickSelect with the tapped view.
 */
public class DealSelectActivity_ViewBinding<T extends DealSelectActivity> implements Unbinder {
  protected T target;

  private View schoolBtnView;

  private View cityBtnView;

  @UiThread
  public DealSelectActivity_ViewBinding(T target) {
    // The decor view is the root of the whole window, so both ids are searched in everything the
    // activity shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One findRequiredView serves both the field and the listener, and its description names both.
    // A missing id therefore reports both uses.
    view = Utils.findRequiredView(source, R.id.school_btn, "field 'schoolBtn' and method 'onClickSelect'");
    target.schoolBtn = Utils.castView(view, R.id.school_btn, "field 'schoolBtn'", Button.class);
    schoolBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the button that was tapped, here schoolBtn.
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_btn, "field 'cityBtn' and method 'onClickSelect'");
    target.cityBtn = Utils.castView(view, R.id.city_btn, "field 'cityBtn'", Button.class);
    cityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schoolBtn = null;
    target.cityBtn = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer point back
    // at the activity.
    schoolBtnView.setOnClickListener(null);
    schoolBtnView = null;
    cityBtnView.setOnClickListener(null);
    cityBtnView = null;

    this.target = null;
  }
}
