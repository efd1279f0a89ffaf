/*
 * Assigns ContactActivity's toolbar and five input fields from the layout, throwing if any
 * required view is missing or has the wrong type. unbind nulls them and fails on a second call. No
 * click listeners are attached, so there is nothing else to release.
 */
package com.obveza.katatizo;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.numberET = Utils.findRequiredViewAsType(source, R.id.numberET, "field 'numberET'", EditText.class);
    target.subjectET = Utils.findRequiredViewAsType(source, R.id.subjectET, "field 'subjectET'", EditText.class);
    target.msgET = Utils.findRequiredViewAsType(source, R.id.msgET, "field 'msgET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameET = null;
    target.emailET = null;
    target.numberET = null;
    target.subjectET = null;
    target.msgET = null;
  }
}
