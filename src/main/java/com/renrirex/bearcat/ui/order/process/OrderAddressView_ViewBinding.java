/*
 * Binds OrderAddressView's form and summary views and wires three click handlers. The summary
 * block goes to editAddrInfo, the area text to editArea and the save button to saveAddress. Each
 * view with a handler is also kept in a private field so unbind can detach its listener. unbind
 * then nulls the target's fields and the target itself, and a second call throws.
 */
package com.renrirex.bearcat.ui.order.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrirex.bearcat.R;

public class OrderAddressView_ViewBinding<T extends OrderAddressView> implements Unbinder {
  protected T target;

  private View view2131689804;

  private View view2131689808;

  private View view2131689810;

  @UiThread
  public OrderAddressView_ViewBinding(final T target, View source) {
    this.target = target;

    target.editLay = Utils.findRequiredViewAsType(source, R.id.addr_edit_lay, "field 'editLay'", LinearLayout.class);
    View view;
    // One lookup serves both the addrInfoLay field and the editAddrInfo handler, which receives
    // the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.addr_info_lay, "field 'addrInfoLay' and method 'editAddrInfo'");
    target.addrInfoLay = view;
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddrInfo(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.receiver_name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'editArea'");
    // castView checks that the view already found is a TextView, and fails with the id and field
    // name if it is not.
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    view2131689808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editArea();
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    // Bound as a plain View, so no class check is made.
    target.arrowView = Utils.findRequiredView(source, R.id.image_arrow_iv, "field 'arrowView'");
    // The save button has no field on the target and is held only here, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.addr_save_btn, "method 'saveAddress'");
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editLay = null;
    target.addrInfoLay = null;
    target.nameEt = null;
    target.areaTv = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.arrowView = null;

    // Removing the listeners stops these views from calling the target after unbind.
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689808.setOnClickListener(null);
    view2131689808 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;

    this.target = null;
  }
}
