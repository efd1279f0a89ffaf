/*
 * Connects CounterListActivity's annotated fields and its retry click to views found by id under a
 * root view, and undoes both on unbind. The error panel is looked up once and stored both in the
 * activity's field and in errorView, and it gets a click listener that calls retry(). Keeping
 * errorView lets unbind remove that listener after the activity's fields have been nulled.
 */
package com.obveza.katatizo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class CounterListActivity_ViewBinding implements Unbinder {
    private CounterListActivity target;

    private View errorView;

    @UiThread
    public CounterListActivity_ViewBinding(CounterListActivity target) {
        // Uses the window's decor view as the search root, so the layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CounterListActivity_ViewBinding(final CounterListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.counterListRV = Utils.findRequiredViewAsType(source, R.id.counterListRV, "field 'counterListRV'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.contentRL = Utils.findRequiredViewAsType(source, R.id.contentRL, "field 'contentRL'", RelativeLayout.class);
        View view;
        // Looked up untyped first because the same view serves both a field and a click method;
        // castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.errorLL, "field 'errorLL' and method 'retry'");
        target.errorLL = Utils.castView(view, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
        errorView = view;
        // DebouncingOnClickListener drops taps that follow closely on one it has just handled, so
        // a quick double tap starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retry();
            }
        });
        target.msgTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'msgTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CounterListActivity target = this.target;
        // Throws on a second unbind, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.counterListRV = null;
        target.progressBar = null;
        target.contentRL = null;
        target.errorLL = null;
        target.msgTV = null;

        // Removes the retry listener so that the view no longer calls into the released activity.
        errorView.setOnClickListener(null);
        errorView = null;
    }
}
