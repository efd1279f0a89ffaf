/*
 * Collects passenger and next-of-kin details for the seats already chosen and sends a ticket sale
 * request. onCreate fills the form from LonXPreference, shows the trip summary held in Constants,
 * and wires the identity-type spinner, whose listener sets identityTypeId and identityNoRequired
 * for continueBook to check. continueBook validates the form, copies the values into Constants and
 * preferences, and sends the sale through HttpHelper with this activity as the listener. The
 * visible progress bar marks a pending request, and onSuccess, onError and onResponseError each
 * hide it. On success the sale totals go into Constants and PaymentActivity starts; other outcomes
 * lead back to BusesActivity.
 */
package com.obveza.katatizo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Model.Departures.IdType;
import com.obveza.katatizo.Model.Seats.Seat;
import com.obveza.katatizo.Model.TicketSaleMain;
import com.obveza.katatizo.Network.ApiService;
import com.obveza.katatizo.Network.HttpHelper;
import com.obveza.katatizo.Network.ResponseHandlerListener;
import com.obveza.katatizo.Network.ServiceGenerator;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.londonexpress.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PassengerDetailsActivity extends BaseActivity implements ResponseHandlerListener {
    LonXPreference preferences;
    Toolbar toolbar;
    @BindView(R.id.roadTV)
    TextView roadTV;
    @BindView(R.id.seatTV)
    TextView seatTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.boardingPointTV)
    TextView boardingPointTV;
    @BindView(R.id.droppingPointTV)
    TextView droppingPointTV;
    @BindView(R.id.moreTV)
    TextView moreTV;
    @BindView(R.id.fullNameET)
    EditText fullNameET;
    @BindView(R.id.mobileNumberET)
    EditText mobileNumberET;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.kinNameET)
    EditText kinNameET;
    @BindView(R.id.kinNumberET)
    EditText kinNumberET;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.identitySP)
    Spinner identitySP;
    @BindView(R.id.typeTitleTV)
    TextView typeTitleTV;
    @BindView(R.id.identityNoET)
    EditText identityNoET;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    Context context;
    /**
     * identityNoRequired starts as null and only the spinner listener sets it, to "0" or "1".
     * identityTypeId "0" means no identity type was chosen, which matches spinner position 0.
     */
    String identityNoRequired, identityTypeId = "0";
    /**
     * passengerType, passengerTitle and nationality keep these initial values in this class and
     * are sent unchanged in the sale request.
     */
    String fullName = "", mobileNumber = "", nationality = "", email = "", passengerTitle = "",
            kinName = "", kinNumber = "", extraInfo = "", passengerType = "1",
            baseUrl;
    HttpHelper httpHelper;
    ApiService apiService;
    /**
     * Holds the latest sale request, built again on each submit that passes validation.
     */
    Call<TicketSaleMain> ticketSaleCall;
    boolean emailFocused;

    /**
     * Shows an error dialog that cannot be cancelled, so OK is the only way out. OK opens
     * BusesActivity, and if it is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
     * activities above it, this one included.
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
                Intent intent = new Intent(PassengerDetailsActivity.this, BusesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                sDialog.dismiss();
            }
        })
                .show();
    }

    /**
     * This is a click handler bound from the layout. The fields are checked in a fixed order and
     * only the first empty one is reported. Values are trimmed first, so input made only of spaces
     * counts as empty. Email format is checked only after all five fields are filled, then the
     * number of an identity type that needs one. A tap while a sale is pending is ignored.
     */
    public void continueBook(View view) {
        if (progressBar.getVisibility() == View.VISIBLE) return;
        mobileNumber = mobileNumberET.getText().toString().trim();
        fullName = fullNameET.getText().toString().trim();
        email = emailET.getText().toString().trim();
        kinName = kinNameET.getText().toString().trim();
        kinNumber = kinNumberET.getText().toString().trim();

        if (mobileNumber.equals("")) {
            Toast.makeText(context, "Enter phone number", Toast.LENGTH_SHORT).show();
        } else if (fullName.equals("")) {
            fullNameET.requestFocus();
            Toast.makeText(context, "Enter name", Toast.LENGTH_SHORT).show();
        } else if (email.equals("")) {
            Toast.makeText(context, "Enter email", Toast.LENGTH_SHORT).show();
            emailET.requestFocus();
        } else if (kinName.equals("")) {
            Toast.makeText(context, "Enter next of kin contact name", Toast.LENGTH_SHORT).show();
            kinNameET.requestFocus();
        } else if (kinNumber.equals("")) {
            Toast.makeText(context, "Enter next of kin contact number", Toast.LENGTH_SHORT).show();
            kinNumberET.requestFocus();
        } else {
            if (!Constants.isValidEmail(email)) {
                emailET.requestFocus();
                Toast.makeText(context, "Enter a valid email", Toast.LENGTH_SHORT).show();
            } else if ("1".equals(identityNoRequired) && !identityTypeId.equals("0")
                    && identityNoET.getText().toString().trim().isEmpty()) {
                identityNoET.requestFocus();
                // The message reuses the hint, which the spinner listener sets to "Enter "
                // followed by the type's label.
                Toast.makeText(context, identityNoET.getHint(), Toast.LENGTH_SHORT).show();
            } else {
                // The values go to the static Constants fields that later screens read
                // (PayActivity uses Constants.email) and to preferences, so onCreate can fill them
                // in next time.
                Constants.name = fullName;
                Constants.number = mobileNumber;
                Constants.email = email;
                Constants.kinName = kinName;
                Constants.kinNumber = kinNumber;
                preferences.saveUserData(mobileNumber, fullName, email, kinName, kinNumber);
                // Showing the bar before sending is what lets the guard at the top of this method
                // drop further taps until a callback hides it.
                progressBar.setVisibility(View.VISIBLE);
                ArrayList<String> seats = new ArrayList<>();
                // Only each seat's DsID is sent, in the order of Constants.seatArrayList.
                for (Seat s : Constants.seatArrayList) seats.add(s.getDsID());
                // The identity number is read even when its field is hidden, and the literal "NIL"
                // is sent as an empty string.
                extraInfo = identityNoET.getText().toString().trim();
                if (extraInfo.equals("NIL")) extraInfo = "";

                // The request takes the route ids, date, dId and boarding and dropping points from
                // Constants, so those must already be set when the user submits.
                ticketSaleCall = apiService.ticketSale(Constants.ticketSale, Constants.licence(), preferences.getHash(),
                        Constants.fromId, Constants.toId, Constants.date, Constants.dId, mobileNumber, fullName,
                        passengerType, passengerTitle, nationality, email, kinName,
                        kinNumber, Constants.boardingPoint, Constants.droppingPoint, identityTypeId, extraInfo, seats);
                // HttpHelper reports back through this activity's onSuccess, onError or
                // onResponseError.
                httpHelper.ticketSale(ticketSaleCall, this);
            }
        }
    }

    /**
     * Every exit through finish, the Up button included, sets CitySearchData's from value to 1
     * first.
     */
    @Override
    public void finish() {
        CitySearchData.getInstance().setFrom(1);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_details);
        context = this;
        // Binding must come after setContentView, because the generated binding looks views up in
        // the window's decor view and fails on any that is missing.
        ButterKnife.bind(this);
        preferences = new LonXPreference(context);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");
        }
        httpHelper = new HttpHelper(context);
        // Preference type 1 uses the Base64-decoded Constants.base() as the server URL; any other
        // type uses Constants.localBase.
        baseUrl = preferences.getType() == 1 ? new String(Base64.decode(Constants.base(), Base64.DEFAULT)) : Constants.localBase;

        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);
        // For each stored field, an empty stored value leaves the input blank with a hint.
        // Otherwise the input is filled and the matching field holds the same value.
        if (preferences.getName().equals("")) {
            fullNameET.setHint("Enter name");
            fullName = "";
        } else {
            fullName = preferences.getName();
            fullNameET.setText(fullName);
        }
        if (preferences.getNumber().equals("")) {
            mobileNumberET.setHint("Enter mobile number ");
            mobileNumber = "";
        } else {
            mobileNumber = preferences.getNumber();
            mobileNumberET.setText(mobileNumber);
        }
        if (preferences.getEmail().equals("")) {
            emailET.setHint(getResources().getString(R.string.emailHint));
            email = "";
        } else {
            email = preferences.getEmail();
            emailET.setText(email);
        }
        if (preferences.getKinName().equals("")) {
            kinNameET.setHint(getResources().getString(R.string.kin_contact_name));
            kinName = "";
        } else {
            kinName = preferences.getKinName();
            kinNameET.setText(kinName);
        }
        if (preferences.getKinNumber().equals("")) {
            kinNumberET.setHint(getResources().getString(R.string.kin_contact_number));
            kinNumber = "";
        } else {
            kinNumber = preferences.getKinNumber();
            kinNumberET.setText(kinNumber);
        }

        // These calls read Constants.departureClass, boarding and dropping directly, so all three
        // must be set before this activity starts.
        seatTV.setText(Constants.getSeats());
        dateTV.setText(Constants.date);
        roadTV.setText(Constants.road);
        timeTV.setText(Constants.departureClass.getdTime());
        boardingPointTV.setText(Constants.boarding.getCnTitle());
        droppingPointTV.setText(Constants.dropping.getCnTitle());
        // The summary joins the coach, fare title and AC value with " * ".
        moreTV.setText(Constants.departureClass.getCoach() + " * " +
                Constants.departureClass.getFtTitle() + " * " +
                Constants.departureClass.getIsAC());
        // identity type spinner
        ArrayAdapter<IdType> idtypes = new ArrayAdapter<IdType>(this,
                android.R.layout.simple_spinner_item,
                Constants.idTypeArrayList);
        idtypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        identitySP.setAdapter(idtypes);
        identitySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes Constants.idTypeArrayList directly, the same list the
                // adapter shows, which keeps the two aligned.
                IdType idType = Constants.idTypeArrayList.get(position);
                // Position 0 counts as no identity type whatever its data. identityNoRequired
                // keeps its old value here, and continueBook ignores it while identityTypeId is
                // "0".
                if (position == 0) {
                    identityNoET.setVisibility(View.GONE);
                    typeTitleTV.setVisibility(View.GONE);
                    identityTypeId = "0";
                } else {
                    // With noReq "0" the type id is sent but no number is asked for. Any other
                    // value shows the number field with the type's noLabel; for example, a label
                    // "Passport No" gives the hint "Enter Passport No".
                    if (idType.getNoReq().equals("0")) {
                        identityNoET.setVisibility(View.GONE);
                        typeTitleTV.setVisibility(View.GONE);
                        identityNoRequired = "0";
                        identityTypeId = idType.getId();
                    } else {
                        identityNoET.setVisibility(View.VISIBLE);
                        typeTitleTV.setVisibility(View.VISIBLE);
                        typeTitleTV.setText(idType.getNoLabel());
                        identityNoET.setHint("Enter " + idType.getNoLabel());
                        identityTypeId = idType.getId();
                        identityNoRequired = "1";
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                identityNoET.setVisibility(View.GONE);
                typeTitleTV.setVisibility(View.GONE);
                identityTypeId = "0";
            }
        });
        // Only records that the email field has gained focus; losing focus does not reset the
        // flag.
        emailET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emailFocused = true;
                }
            }
        });
    }

    @Override
    public void onError(int requestCode, Throwable t) {
        // Hiding the bar makes submit available again. Exceptions that NetworkUtility knows get
        // the connection message, and all others get a generic one.
        progressBar.setVisibility(View.GONE);

        if (NetworkUtility.isKnownException(t)) {
            Toast.makeText(context, "Internet Connection problem", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up sets from to 1 and finishes, finish sets it again, and the item is still passed
            // to the superclass.
            case android.R.id.home:
                CitySearchData.getInstance().setFrom(1);
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponseError(int requestCode, int responseCode) {
        // A non-success response code is reported only as a generic toast; the code itself is not
        // shown.
        progressBar.setVisibility(View.GONE);

        Toast.makeText(context, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int requestCode, int responseCode, Object response) {
        progressBar.setVisibility(View.GONE);
        // The response is cast to TicketSaleMain without a check, since the ticket sale is the
        // only request this activity sends.
        TicketSaleMain ticketSaleMain = (TicketSaleMain) response;
        List<Object> res = ticketSaleMain.getM();
        Intent i;
        // Status 1 stores diId and all the amounts in Constants for the payment screens
        // (PayActivity charges Constants.total with diId as the reference) and opens
        // PaymentActivity.
        if (ticketSaleMain.getStatus().longValue() == 1L) {
            Constants.diId = String.valueOf(ticketSaleMain.getDiID());

            Constants.subTotal = ticketSaleMain.getSubTotal();
            Constants.fee = ticketSaleMain.getProcessFee();

            Constants.discount = ticketSaleMain.getDiscount();
            Constants.discountText = ticketSaleMain.getDiscountText();
            Constants.discountedTotal = ticketSaleMain.getDiscountedTotal();
            Constants.total = ticketSaleMain.getTotal();
            Constants.totalMain = ticketSaleMain.getTotalMain();

            i = new Intent(this, PaymentActivity.class);

        } else if (ticketSaleMain.getStatus().longValue() == 2L) {
            // Status 2 returns to BusesActivity with CLEAR_TOP. Any other status shows the server
            // message built from getM through showMsg and returns early, because that dialog
            // handles the navigation.
            Toast.makeText(context, "Something went wrong ! Try again", Toast.LENGTH_SHORT).show();
            i = new Intent(this, BusesActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        } else {
            showMsg(Constants.getError(res));
            return;
        }
        startActivity(i);

    }
}
