/*
 * Connects a BusesActivity to its layout. The constructor looks up each required view by ID and
 * stores it in the activity's fields. It also attaches debounced click listeners that call
 * refresh, left and right on the activity. unbind reverses this by clearing those fields and the
 * three stored click views, and it may run only once for each binding.
 */
package com.obveza.katatizo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

/**
 * Holds the activity and the three clicked views, so unbind can later clear the fields and detach
 * the listeners.
 */
public class BusesActivity_ViewBinding implements Unbinder {
  private BusesActivity target;

  /**
   * Keeps the errorLL view so unbind can remove its click listener; the two fields below do the
   * same for leftIV and rightIV.
   */
  private View view7f0a0097;

  private View view7f0a00d1;

  private View view7f0a012d;

  @UiThread
  public BusesActivity_ViewBinding(BusesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusesActivity_ViewBinding(final BusesActivity target, View source) {
    this.target = target;

    View view;
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
    target.loadingLL = Utils.findRequiredViewAsType(source, R.id.loadingLL, "field 'loadingLL'", LinearLayout.class);
    // findRequiredView throws, with a message naming the field and method, if the layout has no
    // errorLL; the same view is then cast to LinearLayout and wired to refresh.
    view = Utils.findRequiredView(source, R.id.errorLL, "field 'errorLL' and method 'refresh'");
    target.errorLL = Utils.castView(view, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
    view7f0a0097 = view;
    // DebouncingOnClickListener ignores further clicks until it has re-enabled itself, so a quick
    // double tap triggers refresh once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.errorTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'errorTV'", TextView.class);
    target.fromToTV = Utils.findRequiredViewAsType(source, R.id.fromToTV, "field 'fromToTV'", TextView.class);
    target.emptyLL = Utils.findRequiredViewAsType(source, R.id.emptyLL, "field 'emptyLL'", LinearLayout.class);
    target.emptyMsgTV = Utils.findRequiredViewAsType(source, R.id.emptyMsgTV, "field 'emptyMsgTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'left'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", LinearLayout.class);
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV, "field 'rightIV' and method 'right'");
    target.rightIV = Utils.castView(view, R.id.rightIV, "field 'rightIV'", LinearLayout.class);
    view7f0a012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.dateLL = Utils.findRequiredViewAsType(source, R.id.dateLL, "field 'dateLL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusesActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLL = null;
    target.loadingLL = null;
    target.errorLL = null;
    target.errorTV = null;
    target.fromToTV = null;
    target.emptyLL = null;
    target.emptyMsgTV = null;
    target.dateTV = null;
    target.leftIV = null;
    target.rightIV = null;
    target.dateLL = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a012d.setOnClickListener(null);
    view7f0a012d = null;
  }
}
