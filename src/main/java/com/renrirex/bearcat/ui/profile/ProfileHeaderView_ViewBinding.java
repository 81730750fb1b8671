/*
 * ButterKnife binding for ProfileHeaderView. The constructor finds the avatar and name views by id
 * and assigns them to the target's fields. It then attaches debounced click listeners that call
 * the target's onHeaderInfoClick and setDealGroup. unbind clears the fields and listeners and may
 * be called once.
 */
package com.renrirex.bearcat.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.widget.NetworkImageView;

public class ProfileHeaderView_ViewBinding<T extends ProfileHeaderView> implements Unbinder {
  protected T target;

  private View headerInfoView;
  private View dealGroupSettingView;

  @UiThread
  public ProfileHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the inflated layout; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.profile_header_iv, "field 'headerIv' and method 'onHeaderInfoClick'");
    target.headerIv = Utils.castView(view, R.id.profile_header_iv, "field 'headerIv'", NetworkImageView.class);
    headerInfoView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // start settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderInfoClick();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.profile_name_tv, "field 'nameTv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.deal_group_setting_lay, "method 'setDealGroup'");
    dealGroupSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDealGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerIv = null;
    target.nameTv = null;

    // Listeners are removed so the views no longer hold a reference back to the target.
    headerInfoView.setOnClickListener(null);
    headerInfoView = null;
    dealGroupSettingView.setOnClickListener(null);
    dealGroupSettingView = null;

    this.target = null;
  }
}
