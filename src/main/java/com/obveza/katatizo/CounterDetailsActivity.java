/*
 * Shows a titled list of counters passed in the starting Intent under "title" and "counterList",
 * and lets each entry be dialled or shared. The adapter reports which option was chosen. call
 * opens the dialler with the first number in the counter's mobile string. share sends the
 * counter's name, number and address as plain text through a chooser.
 */
package com.obveza.katatizo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.katatizo.Adapter.CounterDetailsAdapter;
import com.obveza.katatizo.Model.CounterInfo.Counter;
import com.obveza.londonexpress.R;

import java.util.ArrayList;

public class CounterDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fromTitleTV)
    TextView fromTitleTV;
    @BindView(R.id.counterDetailsRV)
    RecyclerView counterDetailsRV;

    ArrayList<Counter> counters;
    Context context;
    Activity activity;

    String title = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter_details);
        context = this;
        activity = this;
        ButterKnife.bind(this);

        counters = new ArrayList<>();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The "title" extra is shown in fromTitleTV, while the toolbar's own title is blanked and
        // hidden.
        title = getIntent().getStringExtra("title");

        getSupportActionBar().setTitle("");
        fromTitleTV.setText(title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        counters = (ArrayList<Counter>) getIntent().getSerializableExtra("counterList");

        // An empty list leaves the RecyclerView without an adapter, so nothing is listed.
        if(!counters.isEmpty()) {
            CounterDetailsAdapter counterDetailsAdapter = new CounterDetailsAdapter(context, counters, new CounterDetailsAdapter.OnOptionClicked() {
                @Override
                public void onClicked(Counter counter, int option) {
                    // The adapter reports option 1 for the call option; any other value shares
                    // the counter.
                    if(option == 1){
                        call(counter.getCnMobile());
                    }else {
                        share(counter);
                    }
                }
            });

            counterDetailsRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            counterDetailsRV.setNestedScrollingEnabled(false);
            counterDetailsRV.setAdapter(counterDetailsAdapter);
        }
    }

    private void call(String mobile) {
        if(!mobile.equals("")) {
            // An empty number does nothing; otherwise dashes are stripped first. Example: "017-11,
            // 018-22" becomes "01711, 01822" and then "01711".
            mobile = mobile.replace("-","");

            // Only the first of several comma-separated numbers is dialled
            if(mobile.contains(","))
                mobile = mobile.split(",")[0];

            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Uri.encode escapes characters such as '+' or spaces; ACTION_DIAL only fills in the
            // dialler and does not place the call.
            intent.setData(Uri.parse("tel:" + Uri.encode(mobile)));
            activity.startActivity(intent);
        }
    }

    private void share(Counter counter) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The full mobile string is shared as stored, dashes and all, unlike call, which dials
        // only the first cleaned number.
        String body = "Counter Name: "+counter.getCnTitle()+"\n"+"Number: "+counter.getCnMobile()+"\n"+"Address: "+counter.getCnAddress();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,  body);
        activity.startActivity(Intent.createChooser(sendIntent, "Share via "+ activity.getString(R.string.app_name)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
