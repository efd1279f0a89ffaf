/*
 * Shows the departures between the chosen origin and destination for one day and lets the user
 * step the day back or forward. dataCall is the only path to the server. It writes the current day
 * into Constants, shows the loading panel, and asks HttpHelper for the list with this activity as
 * listener. The three ResponseHandlerListener callbacks then hide loading and show the content,
 * empty or error panel. Choosing a departure starts NewSeatActivity with that Departure, while the
 * day and route stay in Constants.
 */
package com.obveza.katatizo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveza.katatizo.Adapter.DepartureAdapter;
import com.obveza.katatizo.Model.Departures.Departure;
import com.obveza.katatizo.Model.Departures.DepartureMain;
import com.obveza.katatizo.Network.ApiService;
import com.obveza.katatizo.Network.HttpHelper;
import com.obveza.katatizo.Network.ResponseHandlerListener;
import com.obveza.katatizo.Network.ServiceGenerator;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.katatizo.Utils.PlayGifView;
import com.obveza.londonexpress.R;

import java.util.Date;

/**
 * Departures of the chosen route on one day. The day starts at Constants.date and moves with the
 * arrows, never before today; the day shown is the day asked for and the day the later screens
 * book. A tap on a departure opens its seats.
 */
public class BusesActivity extends BaseActivity implements ResponseHandlerListener {
    @BindView(R.id.contentLL)
    LinearLayout contentLL;
    @BindView(R.id.loadingLL)
    LinearLayout loadingLL;
    @BindView(R.id.errorLL)
    LinearLayout errorLL;
    /**
     * The layout's titleTV serves as the error message view here.
     */
    @BindView(R.id.titleTV)
    TextView errorTV;
    @BindView(R.id.fromToTV)
    TextView fromToTV;
    @BindView(R.id.emptyLL)
    LinearLayout emptyLL;
    @BindView(R.id.emptyMsgTV)
    TextView emptyMsgTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.leftIV)
    LinearLayout leftIV;
    @BindView(R.id.rightIV)
    LinearLayout rightIV;
    @BindView(R.id.dateLL)
    RelativeLayout dateLL;
    RecyclerView busRV;
    Context context;
    ApiService apiService;
    HttpHelper httpHelper;
    /**
     * date is the day on screen. dataCall copies it into Constants.date, so the two agree after
     * every dataCall.
     */
    Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buses);
        context = this;
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        busRV = findViewById(R.id.busRV);
        busRV.setLayoutManager(new LinearLayoutManager(context));
        PlayGifView gifView = findViewById(R.id.gifImageView);
        gifView.setImageResource(R.drawable.loading_icon);

        httpHelper = new HttpHelper(context);
        // Preference type 1 selects the address Base64-decoded from Constants.base(). Any other
        // type uses Constants.localBase.
        String baseUrl = new LonXPreference(context).getType() == 1 ?
                new String(Base64.decode(Constants.base(), Base64.DEFAULT)) : Constants.localBase;
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);

        // Constants.originDistrict and destinationDistrict must be set before this screen starts,
        // because both are dereferenced here. The joined text is stored in Constants.road.
        Constants.road = Constants.originDistrict.getDistTitle() + " - " + Constants.destinationDistrict.getDistTitle();
        fromToTV.setText(Constants.road);
        // The starting day is parsed from the string in Constants.date, so the arrows can add or
        // subtract whole days.
        date = Constants.getStringToDate(Constants.date);
        dataCall();
    }

    private void dataCall() {
        // Writing Constants.date first makes the request below use the day now on screen.
        // dateAfterEdit is given the same value.
        Constants.date = Constants.getDate(date);
        Constants.dateAfterEdit = Constants.date;
        dateTV.setText(Constants.getStringDate(date));
        // Loading is shown and the other panels are hidden before each call, so a retry or a day
        // change never leaves the previous results visible.
        loadingLL.setVisibility(View.VISIBLE);
        contentLL.setVisibility(View.GONE);
        emptyLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        // The request sends Constants.date together with Constants.fromId and toId. The reply
        // arrives in onSuccess, onResponseError or onError.
        httpHelper.departureList(apiService.getDepartureList(Constants.getDepartureList, Constants.fromId,
                Constants.toId, Constants.date, Constants.licence()), this);
    }

    /**
     * The whole error panel acts as the retry control and reruns dataCall for the same day.
     */
    @OnClick(R.id.errorLL)
    void refresh() {
        dataCall();
    }

    /**
     * One day back, unless that is before today.
     */
    @OnClick(R.id.leftIV)
    void left() {
        Date previous = Constants.decrementDateByOne(date);
        // Today is rebuilt by formatting and then parsing the current time, which drops the time
        // of day. From tomorrow, today is allowed; from today, yesterday is earlier than today, so
        // the tap does nothing and no request is sent.
        if (!previous.before(Constants.getStringToDate(Constants.getDate(new Date())))) {
            date = previous;
            dataCall();
        }
    }

    @OnClick(R.id.rightIV)
    void right() {
        // Moving forward has no upper limit. Each tap sends a new request.
        date = Constants.incrementDateByOne(date);
        dataCall();
    }

    @Override
    public void onSuccess(int requestCode, int responseCode, Object response) {
        // The cast relies on departureList delivering a DepartureMain.
        DepartureMain departureMain = (DepartureMain) response;
        loadingLL.setVisibility(View.GONE);
        // Any status other than 1 is shown as an error, with its text taken from the reply's m
        // field through Constants.getError.
        if (departureMain.getStatus() != 1) {
            showError(Constants.getError(departureMain.getM()));
            return;
        }
        // A reply without id types leaves the list from an earlier reply in place.
        if (departureMain.getIdType() != null) {
            Constants.idTypeArrayList = departureMain.getIdType();
        }
        // A successful reply with a null or empty list shows the empty panel with the server's
        // message instead of an error.
        if (departureMain.getDepartures() == null || departureMain.getDepartures().isEmpty()) {
            emptyMsgTV.setText(Constants.getError(departureMain.getM()));
            emptyLL.setVisibility(View.VISIBLE);
            return;
        }
        // A new adapter is set for each reply, replacing the previous day's rows.
        busRV.setAdapter(new DepartureAdapter(context, departureMain.getDepartures(), new DepartureAdapter.OnDepartureSelected() {
            @Override
            public void onSelected(Departure departure) {
                Intent intent = new Intent(BusesActivity.this, NewSeatActivity.class);
                // Passing the Departure as an intent extra requires it to be Serializable or
                // Parcelable.
                intent.putExtra("params", departure);
                startActivity(intent);
            }
        }));
        contentLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseError(int requestCode, int responseCode) {
        // Non-200 replies get a fixed message; the reply's own text is not read.
        showError("Something went wrong . Try again later");
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        // Failures that NetworkUtility recognises get a connection message. Anything else gets a
        // generic one.
        showError(NetworkUtility.isKnownException(throwable) ? "Internet Connection problem" : "Something went wrong! Try again");
    }

    /**
     * Used by every failure path. It also hides the loading and content panels, so only the error
     * panel stays visible.
     */
    private void showError(String message) {
        errorTV.setText(message);
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
