package com.obveza.katatizo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obveza.londonexpress.R;

/**
 * The text screen showing the support number, with a button that opens the dialer with it (no
 * call permission needed).
 */
public class CallSupportActivity extends AboutUsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.titleTV)).setText("Call support");
        ((TextView) findViewById(R.id.textTV)).setText(R.string.support_number);
        View callBtn = findViewById(R.id.callBtn);
        callBtn.setVisibility(View.VISIBLE);
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_number))));
            }
        });
    }
}
