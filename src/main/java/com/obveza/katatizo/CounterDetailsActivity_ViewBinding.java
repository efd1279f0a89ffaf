/*
 * Binds the three views that CounterDetailsActivity uses by looking each one up by id under a root
 * view and writing it into the activity's field, and clears those fields again on unbind.
 */
package com.obveza.katatizo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class CounterDetailsActivity_ViewBinding implements Unbinder {
    private CounterDetailsActivity target;

    @UiThread
    public CounterDetailsActivity_ViewBinding(CounterDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CounterDetailsActivity_ViewBinding(CounterDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fromTitleTV = Utils.findRequiredViewAsType(source, R.id.fromTitleTV, "field 'fromTitleTV'", TextView.class);
        target.counterDetailsRV = Utils.findRequiredViewAsType(source, R.id.counterDetailsRV, "field 'counterDetailsRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CounterDetailsActivity target = this.target;
        // A second unbind fails here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.fromTitleTV = null;
        target.counterDetailsRV = null;
    }
}
