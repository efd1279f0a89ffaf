/*
 * Binds PaymentActivity's layout views to its fields and wires its click handlers, which
 * ButterKnife.bind(this) in onCreate relies on. The one-argument constructor uses the activity's
 * window decor view as the root. The two-argument constructor fills each field with a required
 * view of the expected type and hooks the copy and pay buttons to copyPNR and payNow through
 * debounced listeners. unbind reverses this exactly once, nulling the fields and removing the
 * listeners; a second call throws.
 */
package com.obveza.katatizo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as cleared.
   */
  private PaymentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View copyPNRIVView;

  /**
   * The pay button has no field in the activity; this reference exists only so unbind can detach
   * its listener.
   */
  private View payBtnView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Looks views up under the whole window, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.baseFareTV = Utils.findRequiredViewAsType(source, R.id.baseFareTV, "field 'baseFareTV'", TextView.class);
    target.gatewayFeeTV = Utils.findRequiredViewAsType(source, R.id.gatewayFeeTV, "field 'gatewayFeeTV'", TextView.class);
    target.totalFareTV = Utils.findRequiredViewAsType(source, R.id.totalFareTV, "field 'totalFareTV'", TextView.class);
    target.pnrTV = Utils.findRequiredViewAsType(source, R.id.pnrTV, "field 'pnrTV'", TextView.class);
    target.paymentLL = Utils.findRequiredViewAsType(source, R.id.paymentLL, "field 'paymentLL'", LinearLayout.class);
    // One lookup serves as both the copyPNRIV field and the click source for copyPNR.
    view = Utils.findRequiredView(source, R.id.copyPNRIV, "field 'copyPNRIV' and method 'copyPNR'");
    target.copyPNRIV = Utils.castView(view, R.id.copyPNRIV, "field 'copyPNRIV'", ImageView.class);
    copyPNRIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyPNR();
      }
    });
    target.successfulLL = Utils.findRequiredViewAsType(source, R.id.successfulLL, "field 'successfulLL'", LinearLayout.class);
    target.seatTV = Utils.findRequiredViewAsType(source, R.id.seatTV, "field 'seatTV'", TextView.class);
    target.roadTV = Utils.findRequiredViewAsType(source, R.id.roadTV, "field 'roadTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.mobileNumberTV = Utils.findRequiredViewAsType(source, R.id.mobileNumberTV, "field 'mobileNumberTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
    target.boardingPointTV = Utils.findRequiredViewAsType(source, R.id.boardingPointTV, "field 'boardingPointTV'", TextView.class);
    target.droppingPointTV = Utils.findRequiredViewAsType(source, R.id.droppingPointTV, "field 'droppingPointTV'", TextView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.moreTV, "field 'moreTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.emailLL = Utils.findRequiredViewAsType(source, R.id.emailLL, "field 'emailLL'", LinearLayout.class);
    target.discountTextTV = Utils.findRequiredViewAsType(source, R.id.discountTextTV, "field 'discountTextTV'", TextView.class);
    target.discountTV = Utils.findRequiredViewAsType(source, R.id.discountTV, "field 'discountTV'", TextView.class);
    target.discountedTotalTV = Utils.findRequiredViewAsType(source, R.id.discountedTotalTV, "field 'discountedTotalTV'", TextView.class);
    target.discountLL = Utils.findRequiredViewAsType(source, R.id.discountLL, "field 'discountLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payBtn, "method 'payNow'");
    payBtnView = view;
    // A debounced pay button keeps a double tap from opening PayActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.baseFareTV = null;
    target.gatewayFeeTV = null;
    target.totalFareTV = null;
    target.pnrTV = null;
    target.paymentLL = null;
    target.copyPNRIV = null;
    target.successfulLL = null;
    target.seatTV = null;
    target.roadTV = null;
    target.dateTV = null;
    target.nameTV = null;
    target.mobileNumberTV = null;
    target.emailTV = null;
    target.boardingPointTV = null;
    target.droppingPointTV = null;
    target.moreTV = null;
    target.timeTV = null;
    target.emailLL = null;
    target.discountTextTV = null;
    target.discountTV = null;
    target.discountedTotalTV = null;
    target.discountLL = null;

    // Clearing the listeners means the views no longer reach the activity through target after
    // unbind.
    copyPNRIVView.setOnClickListener(null);
    copyPNRIVView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
