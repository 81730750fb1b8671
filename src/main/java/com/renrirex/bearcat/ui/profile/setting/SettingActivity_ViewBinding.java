/*
 * Connects SettingActivity to its inflated views. Two fields, imageView and cacheTv, are looked up
 * by id, and seven rows get click listeners. The avatar row calls showProtraitEdit, and the other
 * six all call settingClick with the clicked view. unbind detaches every listener and drops every
 * reference, and may run only once per binding.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.widget.NetworkImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable row is kept only so unbind can remove its listener; the activity has no field
   * for them.
   */
  private View protraitLayView;
  private View nickNameLayView;
  private View phoneLayView;
  private View groupLayView;
  private View logoutLayView;
  private View cacheClearLayView;
  private View versionInfoLayView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is missing from the
    // layout. A renamed id therefore shows up when the screen opens rather than at first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.protrait_image_iv, "field 'imageView'", NetworkImageView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.protrait_lay, "method 'showProtraitEdit'");
    protraitLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showProtraitEdit();
      }
    });
    // The six settingClick rows share one handler and pass clickedView, so settingClick tells them
    // apart by view id. A new row needs both a listener here and a case there.
    view = Utils.findRequiredView(source, R.id.nick_name_lay, "method 'settingClick'");
    nickNameLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_lay, "method 'settingClick'");
    phoneLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_lay, "method 'settingClick'");
    groupLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingClick(clickedView);
      }
    });
    // logout_lay reaches logout() through the same settingClick switch.
    view = Utils.findRequiredView(source, R.id.logout_lay, "method 'settingClick'");
    logoutLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_clear_lay, "method 'settingClick'");
    cacheClearLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_info_lay, "method 'settingClick'");
    versionInfoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of the first call is what makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.cacheTv = null;

    // Each listener is removed before its reference is dropped, so the rows no longer call into
    // the activity.
    protraitLayView.setOnClickListener(null);
    protraitLayView = null;
    nickNameLayView.setOnClickListener(null);
    nickNameLayView = null;
    phoneLayView.setOnClickListener(null);
    phoneLayView = null;
    groupLayView.setOnClickListener(null);
    groupLayView = null;
    logoutLayView.setOnClickListener(null);
    logoutLayView = null;
    cacheClearLayView.setOnClickListener(null);
    cacheClearLayView = null;
    versionInfoLayView.setOnClickListener(null);
    versionInfoLayView = null;

    this.target = null;
  }
}
