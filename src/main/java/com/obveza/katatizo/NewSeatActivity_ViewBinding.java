/*
 * Looks up every view NewSeatActivity needs from a root view, assigns each one to the matching
 * activity field, and wires three click targets to its boarding, dropping and retry methods. The
 * constructor does all the binding at once. unbind reverses it by clearing the fields and the
 * three listeners, and it may run only once. The clickable views are kept in fields of their own
 * so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.obveza.katatizo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveza.katatizo.Utils.PlayGifView;
import com.obveza.londonexpress.R;

/**
 * Binds NewSeatActivity's views and routes taps on retryBtn, boardingLL and droppingLL to retry(),
 * boarding() and dropping().
 */
public class NewSeatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Once it is null, the binding is spent.
   */
  private NewSeatActivity target;

  /**
   * Kept so unbind can remove the listener. retryBtn has no field on the activity, so this is the
   * only reference to it.
   */
  private View viewretryBtn;

  private View viewboardingLL;

  private View viewdroppingLL;

  @UiThread
  public NewSeatActivity_ViewBinding(NewSeatActivity target) {
    // With no view given, the window's decor view is the root, so each id is searched across the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSeatActivity_ViewBinding(final NewSeatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another type, naming the field in
    // the message. The layout's titleTV is bound to errorTV.
    target.errorTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'errorTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.loadingLL = Utils.findRequiredViewAsType(source, R.id.loadingLL, "field 'loadingLL'", LinearLayout.class);
    target.errorLL = Utils.findRequiredViewAsType(source, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
    target.boardingPointTV = Utils.findRequiredViewAsType(source, R.id.boardingPointTV, "field 'boardingPointTV'", TextView.class);
    target.boardingIV = Utils.findRequiredViewAsType(source, R.id.boardingIV, "field 'boardingIV'", ImageView.class);
    // boardingLL is looked up once and used both for the field and for the click handler. The
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.boardingLL, "field 'boardingLL' and method 'boarding'");
    target.boardingLL = Utils.castView(view, R.id.boardingLL, "field 'boardingLL'", LinearLayout.class);
    viewboardingLL = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after the first, so a double
    // tap calls boarding() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boarding();
      }
    });
    target.droppingPointTV = Utils.findRequiredViewAsType(source, R.id.droppingPointTV, "field 'droppingPointTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.droppingLL, "field 'droppingLL' and method 'dropping'");
    target.droppingLL = Utils.castView(view, R.id.droppingLL, "field 'droppingLL'", LinearLayout.class);
    viewdroppingLL = view;
    // The same debouncing applies to dropping(), through its own listener instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dropping();
      }
    });
    target.rearEngineLL = Utils.findRequiredViewAsType(source, R.id.rearEngineLL, "field 'rearEngineLL'", LinearLayout.class);
    target.fontEngineIV = Utils.findRequiredViewAsType(source, R.id.fontEngineIV, "field 'fontEngineIV'", ImageView.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.droppingAlertTV = Utils.findRequiredViewAsType(source, R.id.droppingAlertTV, "field 'droppingAlertTV'", TextView.class);
    target.seatRV = Utils.findRequiredViewAsType(source, R.id.seatRV, "field 'seatRV'", RecyclerView.class);
    target.busNameTV = Utils.findRequiredViewAsType(source, R.id.busNameTV, "field 'busNameTV'", TextView.class);
    target.capacityTV = Utils.findRequiredViewAsType(source, R.id.capacityTV, "field 'capacityTV'", TextView.class);
    target.busTypeTV = Utils.findRequiredViewAsType(source, R.id.busTypeTV, "field 'busTypeTV'", TextView.class);
    target.roadTV = Utils.findRequiredViewAsType(source, R.id.roadTV, "field 'roadTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.seatAvailTV = Utils.findRequiredViewAsType(source, R.id.seatAvailTV, "field 'seatAvailTV'", TextView.class);
    target.fareTV = Utils.findRequiredViewAsType(source, R.id.fareTV, "field 'fareTV'", TextView.class);
    target.contentRL = Utils.findRequiredViewAsType(source, R.id.contentRL, "field 'contentRL'", RelativeLayout.class);
    target.busClassTypeTV = Utils.findRequiredViewAsType(source, R.id.busClassTypeTV, "field 'busClassTypeTV'", TextView.class);
    target.playGifView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'playGifView'", PlayGifView.class);
    target.selectedSeatTV = Utils.findRequiredViewAsType(source, R.id.selectedSeatTV, "field 'selectedSeatTV'", TextView.class);
    // retryBtn is only needed for its click, so it is tied to retry() and given no activity field.
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'retry'");
    viewretryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSeatActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity once
    // unbind finishes.
    this.target = null;

    target.errorTV = null;
    target.progressBar = null;
    target.loadingLL = null;
    target.errorLL = null;
    target.boardingPointTV = null;
    target.boardingIV = null;
    target.boardingLL = null;
    target.droppingPointTV = null;
    target.droppingLL = null;
    target.rearEngineLL = null;
    target.fontEngineIV = null;
    target.alertTV = null;
    target.droppingAlertTV = null;
    target.seatRV = null;
    target.busNameTV = null;
    target.capacityTV = null;
    target.busTypeTV = null;
    target.roadTV = null;
    target.timeTV = null;
    target.seatAvailTV = null;
    target.fareTV = null;
    target.contentRL = null;
    target.busClassTypeTV = null;
    target.playGifView = null;
    target.selectedSeatTV = null;

    // The listeners are removed from the kept views, so these views can no longer call into the
    // released activity.
    viewretryBtn.setOnClickListener(null);
    viewretryBtn = null;
    viewboardingLL.setOnClickListener(null);
    viewboardingLL = null;
    viewdroppingLL.setOnClickListener(null);
    viewdroppingLL = null;
  }
}
