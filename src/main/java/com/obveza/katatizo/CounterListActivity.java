/*
 * Fetches counters from a remote API, shows one row per district and opens a detail screen with
 * every counter of the district the user taps. onCreate builds the API service and calls dataCall,
 * which either starts the request through HttpHelper or shows a tappable error panel when offline.
 * HttpHelper reports back through the ResponseHandlerListener methods: onSuccess fills the
 * RecyclerView, while onError and onResponseError show a dialog whose OK button closes the screen.
 * The progress bar, content and error panels are switched so that at most one of them is visible
 * at a time.
 */
package com.obveza.katatizo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obveza.katatizo.Adapter.CounterAdapter;
import com.obveza.katatizo.Model.CounterInfo.Counter;
import com.obveza.katatizo.Model.CounterInfo.CounterMain;
import com.obveza.katatizo.Network.ApiService;
import com.obveza.katatizo.Network.HttpHelper;
import com.obveza.katatizo.Network.ResponseHandlerListener;
import com.obveza.katatizo.Network.ServiceGenerator;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.londonexpress.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CounterListActivity extends AppCompatActivity implements ResponseHandlerListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    HttpHelper httpHelper;
    Context context;
    ApiService apiService;

    @BindView(R.id.counterListRV)
    RecyclerView counterListRV;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.contentRL)
    RelativeLayout contentRL;
    @BindView(R.id.errorLL)
    LinearLayout errorLL;
    @BindView(R.id.titleTV)
    TextView msgTV;
    Call<CounterMain> counterCall;
    /**
     * Full response list, kept so that the district click handler can filter it after the adapter
     * has been built.
     */
    ArrayList<Counter> counters;
    /**
     * Reused on every district click: cleared, refilled, then passed in the intent.
     */
    ArrayList<Counter> selectedCounters;
    /**
     * Holds one counter per distinct district, in first-seen order, and this is what the list
     * shows. It is never cleared, so a later successful load only adds districts that are not
     * already present.
     */
    ArrayList<Counter> districtCounters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter_list);
        context = this;
        ButterKnife.bind(this);

        counters = new ArrayList<>();
        districtCounters = new ArrayList<>();
        selectedCounters = new ArrayList<>();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        httpHelper = new HttpHelper(context);
        // The base address passed to ServiceGenerator comes from Constants.base() as Base64 text
        // and is decoded to a string here.
        String url = new String(Base64.decode(Constants.base(), Base64.DEFAULT));
        apiService = ServiceGenerator.createService(ApiService.class, url, context);
        dataCall();
    }

    private void dataCall() {
        // The connectivity check comes before the call is built, so no request starts while
        // offline. The error panel then also serves as the retry button.
        if (NetworkUtility.isNetworkAvailable(context)) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.GONE);
            // The call is stored in counterCall and handed to HttpHelper, which runs it and
            // reports the result to this activity as the listener.
            counterCall = apiService.counterList(Constants.getCounterList,
                    Constants.licence());

            httpHelper.getCounterList(counterCall, this);
        } else {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.VISIBLE);
            msgTV.setText("No internet connection! Check & try again.");
        }
    }

    /**
     * The view binding wires this to a click on the error panel, so tapping the offline message
     * repeats the whole load.
     */
    @OnClick(R.id.errorLL)
    void retry() {
        dataCall();
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
        contentRL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        String msg;
        // Errors that NetworkUtility recognises as connection problems get a network message, and
        // any other error gets a generic one.
        if (NetworkUtility.isKnownException(error))
            msg = "Internet connection problem";
        else msg = "Something went wrong!";
        showMsg(msg);
    }

    @Override
    public void onResponseError(int requestCode, int errorCode) {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
        contentRL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        showMsg("Something went wrong!");
    }

    @Override
    public void onSuccess(int requestCode, int statusCode, Object response) {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
        contentRL.setVisibility(View.VISIBLE);
        errorLL.setVisibility(View.GONE);

        // Only the counterList code is handled. Any other code leaves the content shown without
        // touching the list.
        if (requestCode == Constants.counterList) {
            final CounterMain counterMain = (CounterMain) response;
            List<Object> messages = counterMain.getM();
            // Status 1 means the list is usable. Any other status shows the server's messages in
            // the error panel instead of the list.
            if (counterMain.getStatus() == 1) {

                counters = (ArrayList<Counter>) counterMain.getCounters();
                // Deduplicates by district. For counters in districts A, B and A, districtCounters
                // ends up holding the first A counter and the B counter, so each district appears
                // once.
                for (final Counter counter : counters) {
                    if (!isDataExist(districtCounters, counter.getDistrict()))
                        districtCounters.add(counter);
                }


                CounterAdapter counterAdapter = new CounterAdapter(context, districtCounters,
                        new CounterAdapter.DistrictClicked() {
                            @Override
                            public void onDistrictClicked(Counter counter) {
                                // Filters the full list by the tapped district, so tapping A in
                                // the example above sends both A counters.
                                selectedCounters.clear();
                                for (final Counter other : counters) {
                                    if (other.getDistrict().equals(counter.getDistrict()))
                                        selectedCounters.add(other);
                                }
                                Intent intent = new Intent(CounterListActivity.this, CounterDetailsActivity.class);
                                intent.putExtra("counterList", selectedCounters);
                                intent.putExtra("title", counter.getDistrict());
                                startActivity(intent);
                            }
                        });
                counterListRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                // Turns off nested scrolling, so the RecyclerView does not take part in nested
                // scrolling with an enclosing scroll container.
                counterListRV.setNestedScrollingEnabled(false);
                counterListRV.setAdapter(counterAdapter);

            } else {
                errorLL.setVisibility(View.VISIBLE);
                contentRL.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Constants.getError turns the response's message list into a single string for
                // the error panel.
                String msg = Constants.getError(messages);
                msgTV.setText(msg);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and simply
        // closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Scans the list linearly and returns true at the first counter with an equal district name;
     * an empty list gives false. It is called once per response counter, so the cost grows with
     * the number of counters times the number of districts.
     */
    private boolean isDataExist(ArrayList<Counter> districtCounters, String district) {
        boolean isExist = false;
        for (int i = 0; i < districtCounters.size(); i++) {
            if (districtCounters.get(i).getDistrict().equals(district)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    private void showMsg(String msg) {
        // Modal error dialog that back or outside taps can't dismiss; OK closes this activity.
        SweetAlertDialog sd = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sd.setTitleText(getResources().getString(R.string.app_name));
        sd.setContentText(msg);
        sd.setCancelable(false);
        sd.setConfirmText("OK");
        sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        }).show();
    }
}
