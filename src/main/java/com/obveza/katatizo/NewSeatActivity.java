/*
 * Loads a departure's seat layout from the server, turns its seat template into one flat list of
 * grid cells, and lets the user pick seats, a boarding point and a dropping point before asking
 * the server to reserve the chosen seats. onCreate reads the Departure, builds the ApiService and
 * calls dataCall; HttpHelper replies through onSuccess, onError or onResponseError, and the int
 * load code tells the layout reply from the reservation reply. A layout reply goes through
 * setSeatLayout, which fills a GridLayoutManager-backed SeatAdapter. Selections, boarding and
 * dropping data, price and route ids live in static Constants fields that these methods read and
 * write.
 */
package com.obveza.katatizo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obveza.katatizo.Adapter.SeatAdapter;
import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Model.Departures.Departure;
import com.obveza.katatizo.Model.PrimarySeatReserve.SeatReserve;
import com.obveza.katatizo.Model.Seats.Boarding;
import com.obveza.katatizo.Model.Seats.Dropping;
import com.obveza.katatizo.Model.Seats.Seat;
import com.obveza.katatizo.Model.Seats.SeatMain;
import com.obveza.katatizo.Network.ApiService;
import com.obveza.katatizo.Network.HttpHelper;
import com.obveza.katatizo.Network.ResponseHandlerListener;
import com.obveza.katatizo.Network.ServiceGenerator;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.katatizo.Utils.PlayGifView;
import com.obveza.londonexpress.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NewSeatActivity extends BaseActivity implements ResponseHandlerListener, CitySearchData.OnBoardingListener, CitySearchData.OnDroppingListener, CitySearchData.OnBackedClick {
    private static String TAG = NewSeatActivity.class.getSimpleName();

    /**
     * Bound to the titleTV view. Besides showing layout errors inside errorLL, onError also uses
     * its text as a buffer for the reservation toast.
     */
    @BindView(R.id.titleTV)
    TextView errorTV;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingLL)
    LinearLayout loadingLL;
    @BindView(R.id.errorLL)
    LinearLayout errorLL;

    /**
     * Holds the latest reservation request; the booking button replaces it on each valid tap
     * before passing it to HttpHelper.
     */
    Call<SeatReserve> reserveCall;

    @BindView(R.id.boardingPointTV)
    TextView boardingPointTV;
    @BindView(R.id.boardingIV)
    ImageView boardingIV;
    @BindView(R.id.boardingLL)
    LinearLayout boardingLL;

    @BindView(R.id.droppingPointTV)
    TextView droppingPointTV;
    @BindView(R.id.droppingLL)
    LinearLayout droppingLL;

    @BindView(R.id.rearEngineLL)
    LinearLayout rearEngineLL;
    @BindView(R.id.fontEngineIV)
    ImageView fontEngineIV;
    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.droppingAlertTV)
    TextView droppingAlertTV;

    /**
     * Created non-cancelable in onCreate with the custom_loading layout; the reservation reply
     * handlers dismiss it only if it is showing.
     */
    Dialog loadingDialog;
    TextView messageTV;

    Button bookingButton;
    LinearLayout bottomLayout;
    NestedScrollView scrollView;

    @BindView(R.id.seatRV)
    RecyclerView seatRV;
    String baseUrl;

    Departure departure;
    LonXPreference preference;
    HttpHelper httpHelper;
    Context context;
    /**
     * An empty string means no point has been picked yet; the booking button checks both ids and
     * refuses to reserve while either is still empty.
     */
    String boardingId = "";
    String droppingId = "";

    ApiService apiService;
    /**
     * Holds the latest layout request; dataCall replaces it each time the layout is reloaded, from
     * retry, showMsg or onBacked.
     */
    Call<SeatMain> seatLayoutCall;

    SeatAdapter seatAdapter;

    @BindView(R.id.busNameTV)
    TextView busNameTV;
    @BindView(R.id.capacityTV)
    TextView capacityTV;
    @BindView(R.id.busTypeTV)
    TextView busTypeTV;
    @BindView(R.id.roadTV)
    TextView roadTV;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.seatAvailTV)
    TextView seatAvailTV;
    @BindView(R.id.fareTV)
    TextView fareTV;
    @BindView(R.id.contentRL)
    RelativeLayout contentRL;
    @BindView(R.id.busClassTypeTV)
    TextView busClassTypeTV;
    @BindView(R.id.gifImageView)
    PlayGifView playGifView;
    @BindView(R.id.selectedSeatTV)
    TextView selectedSeatTV;

    /**
     * Grid geometry from the seat template. totalColumn is used by both template kinds, while
     * totalSeat, columnRight, lastColumnSeat, space, divider, rowCount and totalItem are set only
     * for templates whose stType is not "4".
     */
    int totalSeat, columnRight, totalColumn, lastColumnSeat, space, divider, rowCount, totalItem;
    /**
     * Stays 0 until a successful layout reply sets it from getMaxSeat, so the limit check in the
     * seat click handler applies the server's value from then on.
     */
    int maxSeat = 0;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat);
        context = NewSeatActivity.this;
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        bookingButton = findViewById(R.id.bookingButton);
        bottomLayout = findViewById(R.id.bottomLayout);
        scrollView = findViewById(R.id.scrollView);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");
        }

        // The "params" extra must hold a Departure; a missing extra fails on the next line, and a
        // price string that is not a number makes parseDouble throw NumberFormatException.
        departure = (Departure) getIntent().getSerializableExtra("params");
        Constants.departureClass = departure;
        // Stores the departure and its base fare in static Constants fields, so they hold the last
        // departure opened on this screen.
        Constants.baseFare = Double.parseDouble(departure.getPrice());


        playGifView.setImageResource(R.drawable.loading_icon);
        preference = new LonXPreference(context);
        httpHelper = new HttpHelper(context);
        loadingDialog = new Dialog(context);

        loadingDialog.setContentView(R.layout.custom_loading);
        loadingDialog.setCancelable(false);
        messageTV = loadingDialog.findViewById(R.id.msgTV);

        // Registers this activity with the CitySearchData singleton, which is how
        // onBoardingResponse, onDroppingResponse and onBacked get called.
        CitySearchData.getInstance().setBoardingListener(this);
        CitySearchData.getInstance().setDroppingListener(this);
        CitySearchData.getInstance().setOnBackedClick(this);
        busNameTV.setText(departure.getbTitle());
        // Without a coach name the class line reads "fare type - AC flag"; with one it is
        // prefixed, e.g. "coach - fare type - AC flag".
        if (departure.getCoach() == null) {
            busClassTypeTV.setText(departure.getFtTitle() + " - " + departure.getIsAC());
        } else {
            busClassTypeTV.setText(departure.getCoach() + " - " + departure.getFtTitle() + " - " + departure.getIsAC());
        }
        busTypeTV.setText(departure.getMaker());
        timeTV.setText(departure.getdTime());
        seatAvailTV.setText("Available : " + departure.getSeatAvail() + " Seats");
        roadTV.setText(Constants.road);
        // Preference type 1 uses the Base64-decoded result of Constants.base() as the server root;
        // any other type uses Constants.localBase.
        if (preference.getType() == 1) {
            baseUrl = new String(Base64.decode(Constants.base(), Base64.DEFAULT));
        } else {
            baseUrl = Constants.localBase;
        }

        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);
        // Must come after apiService is built, since dataCall issues the layout request through
        // it.
        dataCall();
        bottomLayout.post(new Runnable() {
            // Runs after layout so the bottom bar's height is known
            @Override
            public void run() {
                int height = bottomLayout.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                // Puts a bottom margin equal to the bar's height on the scroll view, so the last
                // grid rows are not hidden behind the booking bar.
                layoutParams.setMargins(0, 0, 0, height);
                scrollView.setLayoutParams(layoutParams);
            }
        });
        bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order, seats first, then boarding point, then dropping
                // point, so only the first missing input is flagged on each tap.
                if (Constants.seatArrayList.isEmpty()) {
                    Toast.makeText(context, "Select at least one seat !", Toast.LENGTH_SHORT).show();
                } else if (boardingId.equals("")) {
                    alertTV.setVisibility(View.VISIBLE);
                    // The scroll is posted to run after the alert's visibility change is laid out,
                    // so the view scrolls to the top where the alert sits.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, 0);
                            scrollView.pageScroll(View.FOCUS_UP);
                            scrollView.smoothScrollTo(0, 0);
                        }
                    });
                    alertTV.startAnimation(shakeError());
                } else if (droppingId.equals("")) {
                    droppingAlertTV.setVisibility(View.VISIBLE);
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, 0);
                            scrollView.pageScroll(View.FOCUS_UP);
                            scrollView.smoothScrollTo(0, 0);
                        }
                    });
                    droppingAlertTV.startAnimation(shakeError());
                } else {
                    // The reservation sends only each selected seat's getDsID value, in the order
                    // the seats were selected.
                    ArrayList<String> seatList = new ArrayList<>();
                    for (Seat seat : Constants.seatArrayList) {
                        seatList.add(seat.getDsID());
                    }
                    // The route, date and licence come from static Constants fields and the user
                    // hash from preferences; the reply arrives in onSuccess under
                    // Constants.ticketReserve.
                    reserveCall = apiService.seatReserve(Constants.newTicketReserve, Constants.licence(), preference.getHash(), Constants.fromId, Constants.toId, Constants.dateAfterEdit, seatList);
                    messageTV.setText("Reserving seat....");
                    progressBar.setVisibility(View.VISIBLE);
                    httpHelper.primarySeatReserve(reserveCall, NewSeatActivity.this);
                }
            }
        });
    }


    /**
     * Shows the spinner and hides both the content and the error panel before requesting the
     * layout. The reply comes back through onSuccess, onError or onResponseError with load code
     * Constants.departure_details.
     */
    private void dataCall() {
        progressBar.setVisibility(View.VISIBLE);
        contentRL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        seatLayoutCall = apiService.getSeatLayout(Constants.loadDepartureDetails, departure.getdID(), Constants.fromId, Constants.toId, Constants.dateAfterEdit, Constants.licence());
        httpHelper.departureDetails(seatLayoutCall, this);
    }


    /**
     * Finds the grid width, the widest row in the template's stData. An array row counts its
     * element count, and an object row counts its last iterated key plus one. Example: rows
     * [a,b,c] and {"0":x,"4":y} give widths 3 and 5, so the result is 5. A row that throws
     * JSONException is skipped, and an empty stData gives 0.
     */
    private int getTotalColumn(JSONArray seatData) {
        int total = 0, objectWidth = 0, arrayWidth = 0;
        for (int i = 0; i < seatData.length(); i++) {
            try {
                Object jsonObject = seatData.get(i);
                if (!(jsonObject instanceof JSONObject)) {
                    JSONArray jsonArray = seatData.getJSONArray(i);
                    arrayWidth = jsonArray.length();
                    if (arrayWidth > total) {
                        total = arrayWidth;
                    }
                } else {
                    JSONObject json = seatData.getJSONObject(i);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Each key overwrites objectWidth, so the width comes from whichever key
                        // the iterator visits last, not from the largest key.
                        objectWidth = Integer.parseInt(key) + 1;
                    }
                    if (objectWidth > total) {
                        total = objectWidth;
                    }
                    // Reset so an object row never carries its width into the next object row.
                    objectWidth = 0;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return total;
    }


    @Override
    public void onSuccess(int load, int responseCode, Object response) {
        // The spinner is hidden for both reply kinds before the load code is checked.
        progressBar.setVisibility(View.GONE);
        // departure_details carries a SeatMain (the seat layout) and ticketReserve a SeatReserve.
        // The same two codes are handled in onError and onResponseError.
        if (load == Constants.departure_details) {
            SeatMain seatMain = (SeatMain) response;
            List<Object> msg = seatMain.getM();
            // Only status 1 builds the grid and shows the content. Any other status shows the
            // error panel, but errorTV is still filled from the reply's message list on both
            // paths.
            if (seatMain.getStatus() == 1) {
                setSeatLayout(seatMain);
                contentRL.setVisibility(View.VISIBLE);
                errorLL.setVisibility(View.GONE);
                fareTV.setText(String.format("Base fare %s %s", Constants.currency, seatMain.getPrice()));
                // Cleared after setSeatLayout, so seats picked before a reload are forgotten, and
                // priceSet then shows the base fare again.
                Constants.seatArrayList.clear();
                priceSet();
                Constants.boardingList = seatMain.getBoarding();
                // The boarding and dropping lists, the seat limit and the departure id are stored
                // only on a successful reply, so after a failed one they keep their earlier
                // values.
                maxSeat = seatMain.getMaxSeat();
                Constants.droppingList = seatMain.getDropping();
                Constants.dId = departure.getdID();
            } else {
                Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                contentRL.setVisibility(View.GONE);
                errorLL.setVisibility(View.VISIBLE);
            }
            errorTV.setText(Constants.getError(msg));
            loadingLL.setVisibility(View.GONE);

        } else if (load == Constants.ticketReserve) {
            SeatReserve seatReserve = (SeatReserve) response;
            List<Object> msg = seatReserve.getM();
            // Status 1 saves the returned user hash and opens PassengerDetailsActivity. Status 2
            // saves it, shows a toast and closes this screen. Status 0 saves it and shows the
            // server message in a dialog whose OK reloads the layout. Any other status only
            // dismisses the loading dialog.
            if (seatReserve.getStatus() == 1) {
                preference.saveVirtualUserHash(seatReserve.getVuHash());
                Intent intent = new Intent(this, PassengerDetailsActivity.class);
                startActivity(intent);
            } else if (seatReserve.getStatus() == 2) {
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                preference.saveVirtualUserHash(seatReserve.getVuHash());
                finish();
            } else if (seatReserve.getStatus() == 0) {
                preference.saveVirtualUserHash(seatReserve.getVuHash());
                showMsg(Constants.getError(msg));
            }
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }


    /**
     * Builds seatList, one entry per grid cell in row-major order, from the reply's seat template,
     * then sets up the RecyclerView with a grid whose span matches the row width. Real seats are
     * taken from getSeats in order, and every other cell is a placeholder Seat built with -1.
     * Template type "4" describes each row explicitly, while other types are computed from totals
     * and column counts.
     */
    private void setSeatLayout(SeatMain seatMain) {
        List<Seat> seats = seatMain.getSeats();
        if (!seats.isEmpty()) {
            capacityTV.setText("Capacity : " + seats.size() + " Seats");
        }
        ArrayList<Seat> seatList = new ArrayList<>();
        // Stays "3" if parsing fails before stType is read, and in that case the grid span below
        // becomes totalColumn + 1.
        String seatType = "3";
        // The template object is turned back into JSON text so org.json can walk it without
        // knowing its Java type.
        String jsonData = new Gson().toJson(seatMain.getSeatTemplate());
        try {
            // Index of the next unused entry in seats. Every "s" cell takes seats.get(count), so
            // the template must not hold more seat cells than the seat list has, or get throws
            // IndexOutOfBoundsException.
            int count = 0;
            JSONObject jsonObject = new JSONObject(jsonData);
            seatType = jsonObject.getString("stType");
            if (seatType.equals("4")) {
                seatList.clear();
                JSONArray seatData = jsonObject.getJSONArray("stData"); // rows
                totalColumn = getTotalColumn(seatData);
                // Declared outside the row loop, so a cell that lacks a "t", "n", "c" or "r" key
                // keeps the value left over from an earlier cell.
                String seatCode = "", colSpan = "", columns = "", rightColumn = "";
                int totals = 0, totalColumnCount = 0;

                Log.e("NSA", " SIZE : " + seatData.length());
                for (int i = 0; i < seatData.length(); i++) {
                    if (!(seatData.get(i) instanceof JSONObject)) {
                        Log.e(TAG, "Json array : " + seatData.getJSONArray(i).toString());
                        Log.e(TAG, "Json array length: " + seatData.getJSONArray(i).length() + "");
                        // The number of template cells in this array row, used afterwards to pad
                        // the row up to totalColumn.
                        int columnCount = seatData.getJSONArray(i).length();
                        if (seatData.getJSONArray(i).length() > totals) {
                            totals = seatData.getJSONArray(i).length();
                        }
                        for (int j = 0; j < seatData.getJSONArray(i).length(); j++) {
                            JSONObject object = seatData.getJSONArray(i).getJSONObject(j);
                            Log.e(TAG, "object : " + object.toString());
                            if (object.has("t")) {
                                seatCode = object.getString("t");
                            }
                            if (object.has("n")) {
                                columns = object.getString("n");
                            }
                            if (object.has("c")) {
                                colSpan = object.getString("c");
                            }
                            if (object.has("r")) {
                                rightColumn = object.getString("r");
                            }
                            // In array rows each template cell maps to one grid cell by its "t"
                            // code, except "h", which adds its "c" span plus one more cell, and
                            // "l", which adds "c" cells.
                            if (seatCode.equals("st")) {
                                seatList.add(new Seat("", "Staff", "", -1));
                            } else if (seatCode.equals("e")) {
                                seatList.add(new Seat("", "Engine", "", -1));
                            } else if (seatCode.equals("dr")) {
                                seatList.add(new Seat("", "Driver", "", -1));
                            } else if (seatCode.equals("c")) {
                                int location2 = Integer.parseInt(rightColumn);
                                seatList.add(new Seat("", "", "", -1));
                            } else if (seatCode.equals("")) {
                                seatList.add(new Seat("", "", "", -1));
                            } else if (seatCode.equals("b")) {
                                seatList.add(new Seat("", "", "", -1));
                            } else if (seatCode.equals("do")) {
                                seatList.add(new Seat("", "Door", "", -1));
                            } else if (seatCode.equals("s")) {
                                seatList.add(seats.get(count));
                                count++;
                            } else if (seatCode.equals("h")) {
                                // For "h" with c = 2 this adds a Hostess cell, an empty cell, and
                                // then one more empty cell after the loop, three cells in all.
                                int colCount = Integer.parseInt(colSpan);
                                for (int k = 0; k < colCount; k++) {
                                    if (k == 0) {
                                        seatList.add(new Seat("", "Hostess", "", -1));
                                    } else {
                                        seatList.add(new Seat("", "", "", -1));
                                    }
                                }
                                seatList.add(new Seat("", "", "", -1));
                            } else if (seatCode.equals("l")) {
                                // For "l" with c = 3 this adds one empty cell followed by two
                                // Lavatory cells.
                                int colCount = Integer.parseInt(colSpan);
                                for (int k = 0; k < colCount; k++) {
                                    if (k == 0) {
                                        seatList.add(new Seat("", "", "", -1));
                                    } else {
                                        seatList.add(new Seat("", "Lavatory", "", -1));
                                    }
                                }
                            }
                        }
                        // Pads short rows so every row fills exactly totalColumn grid cells.
                        // Example: a row of 3 cells with totalColumn 5 gets 2 empty cells.
                        if (columnCount < totalColumn) {

                            int padding = totalColumn - columnCount;
                            for (int m = 0; m < padding; m++) {
                                seatList.add(new Seat("", "", "", -1));
                            }
                        }
                    } else {
                        JSONObject json = seatData.getJSONObject(i);
                        Log.e("NSA", " json object : " + json.toString());

                        // Keys are column positions; gaps between them become empty cells
                        Iterator<String> keys = json.keys();
                        // The column of the previous cell, so the empty columns before the next
                        // key can be counted. It starts at "0", so a first key of "0" adds no
                        // padding.
                        String lastKey = "0";
                        while (keys.hasNext()) {
                            totalColumnCount++;
                            String key = keys.next();
                            int index = Integer.parseInt(key);
                            Log.e("NSA", "total :" + totals);

                            // Each value is read back as a string and parsed again into its own
                            // JSONObject holding the cell's codes.
                            String currentKey = json.getString(key);
                            JSONObject object = new JSONObject(currentKey);
                            if (object.has("t")) {
                                seatCode = object.getString("t");
                            }
                            if (object.has("n")) {
                                columns = object.getString("n");
                            }
                            // Unlike the array branch, a missing "c" resets the span to "0" here,
                            // so a cell without a span does not inherit one from an earlier cell.
                            if (object.has("c")) {
                                colSpan = object.getString("c");
                            } else {
                                colSpan = "0";
                            }
                            if (object.has("r")) {
                                rightColumn = object.getString("r");
                            }
                            // Fills the columns skipped between two keys. Example: with lastKey
                            // "0" and key "3" the gap is 3, so 2 empty cells stand for columns 1
                            // and 2 before the cell at 3 is added.
                            int gap = (Integer.parseInt(key) - Integer.parseInt(lastKey));
                            Log.e("NSA", " V : " + gap);
                            if (gap > 1) {
                                for (int m = 0; m < (gap - 1); m++) {
                                    seatList.add(new Seat("", "", "", -1));
                                }
                            }
                            Seat seat = null;
                            if (seatCode.equals("st")) {
                                // With a span above 1, the first cell carries the label and each
                                // extra cell is an empty one. It also advances index and key, so
                                // the columns taken by the span count as used when the next gap is
                                // measured.
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == 0) {
                                            seatList.add(new Seat("", "Staff", "", -1));
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(new Seat("", "Staff", "", -1));
                                }
                            } else if (seatCode.equals("e")) {
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == 0) {
                                            seatList.add(new Seat("", "Engine", "", -1));
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(new Seat("", "Engine", "", -1));
                                }
                            } else if (seatCode.equals("dr")) {
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == 0) {
                                            seatList.add(new Seat("", "Driver", "", -1));
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(new Seat("", "Driver", "", -1));
                                }
                            } else if (seatCode.equals("c")) {

                                int location2 = Integer.parseInt(rightColumn);

                                seat = new Seat("", "", "", -1);
                                seatList.add(seat);
                            } else if (seatCode.equals("")) {
                                seat = new Seat("", "", "", -1);
                                seatList.add(seat);
                            } else if (seatCode.equals("b")) {
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == 0) {
                                            seatList.add(new Seat("", "", "", -1));
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(new Seat("", "", "", -1));
                                }
                            } else if (seatCode.equals("do")) {
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == 0) {
                                            seatList.add(new Seat("", "Door", "", -1));
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(new Seat("", "Door", "", -1));
                                }
                            } else if (seatCode.equals("s")) {
                                Log.e(TAG, "index: " + key);
                                Log.e(TAG, "last index: " + lastKey);
                                // A seat with c = 2 at key "3" adds the next seat and one empty
                                // cell and moves key to "4", so a following key "5" adds no gap
                                // cells.
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == 0) {
                                            seatList.add(seats.get(count));
                                            count++;
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(seats.get(count));
                                    count++;
                                }
                            } else if (seatCode.equals("h")) {
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == 0) {
                                            seatList.add(new Seat("", "Hostess", "", -1));
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(new Seat("", "Hostess", "", -1));
                                }
                            } else if (seatCode.equals("l")) {
                                // Unlike the other codes, a spanning lavatory puts its label on
                                // the last spanned cell, with empty cells before it.
                                int colCount = Integer.parseInt(colSpan);
                                if (colCount > 1) {
                                    for (int j = 0; j < colCount; j++) {
                                        if (j == colCount - 1) {
                                            seatList.add(new Seat("", "Lavatory", "", -1));
                                        } else {
                                            index++;
                                            key = String.valueOf(index);
                                            seatList.add(new Seat("", "", "", -1));
                                        }
                                    }
                                } else {
                                    seatList.add(new Seat("", "Lavatory", "", -1));
                                }
                            }
                            // Records the last column this cell occupied, including any span, for
                            // the next gap and for the trailing padding.
                            lastKey = Integer.parseInt(key) + "";
                        }
                        // Object rows are padded after their last column to the widest row,
                        // as array rows are.
                        for (int m = Integer.parseInt(lastKey) + 1; m < totalColumn; m++) {
                            seatList.add(new Seat("", "", "", -1));
                        }
                        // Tracks the largest number of keys seen in any object row, and the
                        // counter is reset for the next row.
                        if (totalColumnCount > totals) {
                            totals = totalColumnCount;
                        }
                        totalColumnCount = 0;
                    }
                }
            } else {
                // Non-"4" templates give only counts, so the grid is computed: each cell either
                // takes the next seat or is a placeholder, based on the running counter space and
                // the helpers in Constants.
                seatList.clear();
                totalSeat = Integer.parseInt(jsonObject.getString("stTotalSeat"));
                columnRight = Integer.parseInt(jsonObject.getString("stColumnRight"));
                totalColumn = Integer.parseInt(jsonObject.getString("stTotalColumn"));
                lastColumnSeat = Integer.parseInt(jsonObject.getString("stLastColumnSeat"));
                int enginePosition = Integer.parseInt(jsonObject.getString("stEnginePosition"));
                space = Constants.getSpaceFrom(columnRight, totalColumn);
                divider = Constants.getDivider(space, columnRight);
                // Type "3" adds one extra row on top of the helper's result, and its first two
                // cells are placeholders.
                if (seatType.equals("3")) {
                    rowCount = Constants.getRow(totalSeat, totalColumn) + 1;
                } else {
                    rowCount = Constants.getRow(totalSeat, totalColumn);
                }


                // The row width is totalColumn + 1, which matches the grid span set up below for
                // these templates.
                totalItem = Constants.getTotalItem(rowCount, totalColumn + 1);


                for (int i = 0; i < totalItem; i++) {

                    if (seatType.equals("3")) {
                        // The first two cells of a type "3" layout are always placeholders and
                        // take no seat.
                        if (i == 0 || i == 1) {
                            seatList.add(new Seat("", "", "", -1));
                        } else {
                            // A cell where space is a multiple of divider becomes a placeholder,
                            // except when space / divider equals rowCount and totalColumn differs
                            // from lastColumnSeat, in which case it takes the next seat. Every
                            // other cell takes the next seat.
                            if (space % divider == 0) {
                                if (totalColumn == lastColumnSeat) {
                                    seatList.add(new Seat("", "", "", -1));
                                } else {
                                    if (space / divider == rowCount) {
                                        seatList.add(seats.get(count));
                                        count++;
                                    } else {
                                        seatList.add(new Seat("", "", "", -1));
                                    }
                                }
                            } else {
                                seatList.add(seats.get(count));
                                count++;

                            }
                        }
                    } else {
                        if (space % divider == 0) {
                            if (totalColumn == lastColumnSeat) {
                                seatList.add(new Seat("", "", "", -1));
                            } else {
                                if (space / divider == rowCount) {
                                    seatList.add(seats.get(count));
                                    count++;
                                } else {
                                    seatList.add(new Seat("", "", "", -1));
                                }
                            }
                        } else {
                            seatList.add(seats.get(count));
                            count++;

                        }
                    }
                    // space advances once per cell, so the multiple-of-divider test is applied
                    // cell by cell across the whole grid.
                    space++;
                }
            }

            for (int i = 0; i < seatList.size(); i++) {
                Log.e("NSA", "name : " + seatList.get(i).getSeatName());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        int totals = 0;
        // The grid span must match the row width that was built: totalColumn for type "4", whose
        // rows are padded to totalColumn, and totalColumn + 1 for the computed templates.
        if (!seatType.equals("4")) {
            totals = totalColumn + 1;
        } else {
            totals = totalColumn;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(NewSeatActivity.this, totals);
        seatRV.setNestedScrollingEnabled(false);
        seatRV.setLayoutManager(gridLayoutManager);
        seatAdapter = new SeatAdapter(seatList, this, new SeatAdapter.OnSeatSelectedItem() {
            @Override
            public void onSelected(SeatAdapter.SeatViewHolder viewHolder, Seat seat, int position) {
                // A click on a selected seat releases it. A new seat is refused once the selection
                // holds maxSeat seats, because size > maxSeat - 1 means size >= maxSeat; with
                // maxSeat 4, a fifth seat is refused. Otherwise the seat is added.
                if (SeatAdapter.isAdded(seat)) {
                    new ToggleSeat(2, seat, position, viewHolder, "Releasing seat....").execute();

                } else if (Constants.seatArrayList.size() > maxSeat - 1) {
                    Toast.makeText(context, "you can select " + maxSeat + " seat at a time !", Toast.LENGTH_SHORT).show();
                } else {
                    new ToggleSeat(1, seat, position, viewHolder, "Reserving seat....").execute();
                }
            }
        });
        seatRV.setAdapter(seatAdapter);

    }

    /**
     * Adds the seat to or removes it from the static selection list, then repaints the clicked
     * cell and refreshes the fare line according to whether the seat ended up selected.
     */
    @SuppressLint("StaticFieldLeak")
    class ToggleSeat extends AsyncTask<String, String, String> {

        int action;
        Seat seat;
        SeatAdapter.SeatViewHolder holder;

        ToggleSeat(int action, Seat seat, int position, SeatAdapter.SeatViewHolder viewHolder, String message) {
            this.action = action;
            this.seat = seat;
            this.holder = viewHolder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... param) {
            // Action 1 adds the seat only if it is not already in the list, so a repeated add
            // leaves no duplicate. Any other action removes it.
            if (action == 1) {
                if (!SeatAdapter.isAdded(seat)) {
                    Constants.seatArrayList.add(seat);
                }
            } else {
                Constants.seatArrayList.remove(seat);
            }

            return null;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(String response) {
            // The colour is chosen from the list after the change, not from the requested action,
            // so the cell always matches the actual selection.
            if (!SeatAdapter.isAdded(seat)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seatAdapter.paintSeat(holder, R.drawable.available_seat, R.color.title_text_color);
                        priceSet();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seatAdapter.paintSeat(holder, R.drawable.selected_seat, R.color.avail_text);
                        priceSet();
                    }
                });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void priceSet() {
        selectedSeatTV.setText(String.format("Selected %s", Constants.getSeats()));
        if (Constants.seatArrayList.isEmpty()) {
            fareTV.setText(String.format("Base Fare %s %s", Constants.currency, departure.getPrice()));
        } else {
            double amount = Double.valueOf(departure.getPrice()) * Constants.seatArrayList.size();
            fareTV.setText(String.format("Total Fare %s %s", Constants.currency, amount));
        }
    }

    @Override
    public void onError(int load, Throwable throwable) {
        throwable.printStackTrace();
        if (load == Constants.departure_details) {
            if (NetworkUtility.isKnownException(throwable)) {
                errorTV.setText("Connection problem ! Check your connection & try again.");
            } else {
                errorTV.setText("Something went wrong! Try again.");
            }
            loadingLL.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.VISIBLE);
        } else if (load == Constants.ticketReserve) {
            if (NetworkUtility.isKnownException(throwable)) {
                errorTV.setText("Connection problem ! Check your connection & try again.");
            } else {
                errorTV.setText("Something went wrong! Try again.");
            }
            // The message is written into errorTV first and then read back for the toast, even
            // though the error panel stays hidden.
            Toast.makeText(context, errorTV.getText(), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onResponseError(int load, int responseCode) {
        if (load == Constants.departure_details) {
            loadingLL.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.VISIBLE);
            errorTV.setText("Network connection failed. Try again");
        } else if (load == Constants.ticketReserve) {
            progressBar.setVisibility(View.GONE);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Shows a non-cancelable error dialog titled with the app name. Its OK button reloads the
     * layout, which also clears the current seat selection through onSuccess.
     */
    private void showMsg(String msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.app_name));
        pDialog.setContentText(msg);
        pDialog.setCancelable(false);
        pDialog.setConfirmText("OK");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                dataCall();
            }
        })
                .show();
    }


    @OnClick(R.id.retryBtn)
    void retry() {
        dataCall();
    }

    /**
     * Opens BoardingListActivity with "from" set to 1. The dropping handler below uses 2 for the
     * same screen.
     */
    @OnClick(R.id.boardingLL)
    void boarding() {
        Intent intent = new Intent(this, BoardingListActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    @OnClick(R.id.droppingLL)
    void dropping() {
        Intent intent = new Intent(this, BoardingListActivity.class);
        intent.putExtra("from", 2);
        startActivity(intent);
    }


    /**
     * Builds a 400 ms horizontal shake. CycleInterpolator(2) swings the view out to 40 px and back
     * twice and ends where it started.
     */
    public TranslateAnimation shakeError() {
        TranslateAnimation shake = new TranslateAnimation(0, 40, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(2));
        return shake;
    }


    @Override
    public void onBoardingResponse(Boarding boarding) {
        boardingId = boarding.getCnID();
        Constants.boardingPoint = boarding.getCnID();
        Constants.boarding = boarding;
        boardingPointTV.setText(boarding.getCnTitle());
        alertTV.setVisibility(View.GONE);
    }

    @Override
    public void onDroppingResponse(Dropping dropping) {
        droppingId = dropping.getCnID();
        Constants.droppingPoint = dropping.getCnID();
        Constants.dropping = dropping;
        droppingPointTV.setText(dropping.getCnTitle());
        droppingAlertTV.setVisibility(View.GONE);
    }

    @Override
    public void onBacked(int which) {
        if (which == 1) {
            dataCall();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and the event is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
