/*
 * Fills CitySearchActivity's five @BindView fields from its layout and wires a debounced click on
 * errorLL to reload. unbind nulls those fields and detaches that listener, and it throws if called
 * a second time.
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

public class CitySearchActivity_ViewBinding implements Unbinder {
  private CitySearchActivity target;

  private View view7f0a0097;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    // Searches from the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySearchActivity_ViewBinding(final CitySearchActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLL = Utils.findRequiredViewAsType(source, R.id.loadingLL, "field 'loadingLL'", LinearLayout.class);
    // If the layout lacks errorLL, this throws with a message naming both the field and the reload
    // method.
    view = Utils.findRequiredView(source, R.id.errorLL, "field 'errorLL' and method 'reload'");
    target.errorLL = Utils.castView(view, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.fromTitleTV = Utils.findRequiredViewAsType(source, R.id.fromTitleTV, "field 'fromTitleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLL = null;
    target.errorLL = null;
    target.contentLL = null;
    target.titleTV = null;
    target.fromTitleTV = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
  }
}
