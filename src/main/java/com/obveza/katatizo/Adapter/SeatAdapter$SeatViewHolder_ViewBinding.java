/*
 * Butter Knife view binding for SeatAdapter.SeatViewHolder. The constructor looks up the item's
 * three views in the inflated source view and stores them in the holder's fields. unbind clears
 * those fields again and then refuses a second call.
 */
package com.obveza.katatizo.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class SeatAdapter$SeatViewHolder_ViewBinding implements Unbinder {
  private SeatAdapter.SeatViewHolder target;

  @UiThread
  public SeatAdapter$SeatViewHolder_ViewBinding(SeatAdapter.SeatViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted string names the field in that error.
    target.itemTV = Utils.findRequiredViewAsType(source, R.id.itemTV, "field 'itemTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.itemLL, "field 'itemLL'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAdapter.SeatViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTV = null;
    target.itemLL = null;
    target.imageView = null;
  }
}
