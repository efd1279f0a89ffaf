/*
 * Shows one of two fixed texts under a toolbar that has a back arrow. The int extra "f" picks both
 * the title and the body string resources, and the up arrow closes the screen.
 */
package com.obveza.katatizo;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obveza.londonexpress.R;

/**
 * Extra "f" 2 shows the cancellation policy, 1 the about text.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden, so titleTV carries the heading instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Only the value 2 selects the policy. A missing extra defaults to 1, so any other value
        // shows the about text; for example, f=3 shows about. CallSupportActivity overwrites both
        // texts after this runs.
        boolean policy = getIntent().getIntExtra("f", 1) == 2;
        ((TextView) findViewById(R.id.titleTV)).setText(policy ? R.string.cancel_policy_title : R.string.about_title);
        ((TextView) findViewById(R.id.textTV)).setText(policy ? R.string.cancel_policy_text : R.string.about_text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, but the call still falls through to super, so the
        // base class decides the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
