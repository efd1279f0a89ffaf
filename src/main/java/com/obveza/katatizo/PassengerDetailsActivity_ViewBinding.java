/*
 * Assigns each annotated view field of PassengerDetailsActivity by looking up its ID under a root
 * view, and clears those fields again on unbind. Utils.findRequiredViewAsType throws an exception
 * naming the field if a view is missing or has the wrong type. The toolbar is not bound here;
 * onCreate finds it itself.
 */
package com.obveza.katatizo;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class PassengerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as cleared.
   */
  private PassengerDetailsActivity target;

  @UiThread
  public PassengerDetailsActivity_ViewBinding(PassengerDetailsActivity target) {
    // Uses the activity window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerDetailsActivity_ViewBinding(PassengerDetailsActivity target, View source) {
    this.target = target;

    target.roadTV = Utils.findRequiredViewAsType(source, R.id.roadTV, "field 'roadTV'", TextView.class);
    target.seatTV = Utils.findRequiredViewAsType(source, R.id.seatTV, "field 'seatTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.boardingPointTV = Utils.findRequiredViewAsType(source, R.id.boardingPointTV, "field 'boardingPointTV'", TextView.class);
    target.droppingPointTV = Utils.findRequiredViewAsType(source, R.id.droppingPointTV, "field 'droppingPointTV'", TextView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.moreTV, "field 'moreTV'", TextView.class);
    target.fullNameET = Utils.findRequiredViewAsType(source, R.id.fullNameET, "field 'fullNameET'", EditText.class);
    target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.mobileNumberET, "field 'mobileNumberET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.kinNameET = Utils.findRequiredViewAsType(source, R.id.kinNameET, "field 'kinNameET'", EditText.class);
    target.kinNumberET = Utils.findRequiredViewAsType(source, R.id.kinNumberET, "field 'kinNumberET'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.identitySP = Utils.findRequiredViewAsType(source, R.id.identitySP, "field 'identitySP'", Spinner.class);
    target.typeTitleTV = Utils.findRequiredViewAsType(source, R.id.typeTitleTV, "field 'typeTitleTV'", TextView.class);
    target.identityNoET = Utils.findRequiredViewAsType(source, R.id.identityNoET, "field 'identityNoET'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerDetailsActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; code that runs after this
    // must not use them.
    target.roadTV = null;
    target.seatTV = null;
    target.dateTV = null;
    target.timeTV = null;
    target.boardingPointTV = null;
    target.droppingPointTV = null;
    target.moreTV = null;
    target.fullNameET = null;
    target.mobileNumberET = null;
    target.emailET = null;
    target.kinNameET = null;
    target.kinNumberET = null;
    target.progressBar = null;
    target.identitySP = null;
    target.typeTitleTV = null;
    target.identityNoET = null;
    target.scrollView = null;
  }
}
