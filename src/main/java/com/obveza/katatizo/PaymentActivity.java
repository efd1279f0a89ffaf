/*
 * Shows a bus booking's fare summary, sends the user to PayActivity to pay, and then confirms the
 * payment with the server. On success it switches to a panel showing the PNR, with copy and PDF
 * download actions. onCreate binds the views, picks the base URL from the stored type and builds
 * the ApiService, and setData fills the summary from static Constants fields. When CitySearchData
 * calls onPaid, or a manual confirm succeeds, a payment-confirm request goes out at once and is
 * repeated on a 15 second Handler tick. onSuccess reads each reply's status to stop, retry or show
 * an error. The pnr and pdfLink fields stay empty until a status 1 reply, and back navigation,
 * copy and download all depend on them.
 */
package com.obveza.katatizo;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Model.PaymentConfirm;
import com.obveza.katatizo.Model.PaymentManualResponse;
import com.obveza.katatizo.Model.TicketDetails;
import com.obveza.katatizo.Network.ApiService;
import com.obveza.katatizo.Network.HttpHelper;
import com.obveza.katatizo.Network.ResponseHandlerListener;
import com.obveza.katatizo.Network.ServiceGenerator;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.londonexpress.R;

import java.util.List;

import retrofit2.Call;

public class PaymentActivity extends AppCompatActivity implements ResponseHandlerListener,
        CitySearchData.OnPaymentDoneListener {
    private String TAG = PaymentActivity.class.getSimpleName();
    @BindView(R.id.baseFareTV)
    TextView baseFareTV;
    @BindView(R.id.boardingPointTV)
    TextView boardingPointTV;
    @BindView(R.id.copyPNRIV)
    ImageView copyPNRIV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.discountLL)
    LinearLayout discountLL;
    @BindView(R.id.discountTV)
    TextView discountTV;
    @BindView(R.id.discountTextTV)
    TextView discountTextTV;
    @BindView(R.id.discountedTotalTV)
    TextView discountedTotalTV;
    @BindView(R.id.droppingPointTV)
    TextView droppingPointTV;
    @BindView(R.id.emailLL)
    LinearLayout emailLL;
    @BindView(R.id.emailTV)
    TextView emailTV;
    @BindView(R.id.gatewayFeeTV)
    TextView gatewayFeeTV;
    Context context;
    ApiService apiService;
    HttpHelper httpHelper;
    @BindView(R.id.mobileNumberTV)
    TextView mobileNumberTV;
    @BindView(R.id.moreTV)
    TextView moreTV;
    String baseUrl;
    @BindView(R.id.nameTV)
    TextView nameTV;
    LonXPreference preference;
    Call<PaymentConfirm> confirmCall;
    @BindView(R.id.paymentLL)
    LinearLayout paymentLL;
    @BindView(R.id.pnrTV)
    TextView pnrTV;
    @BindView(R.id.roadTV)
    TextView roadTV;
    SweetAlertDialog progressDialog;
    @BindView(R.id.seatTV)
    TextView seatTV;
    @BindView(R.id.successfulLL)
    LinearLayout successfulLL;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.totalFareTV)
    TextView totalFareTV;
    TicketDetails ticketDetails;
    /**
     * Gate read by the poll tick: a tick only sends a request and reposts itself while this is
     * true. It starts true, and each status 3 reply sets it true again. The tick itself and every
     * other status set it false, so each retry gets exactly one further tick.
     */
    boolean polling = true;
    /**
     * Counts status 3 replies over the activity's whole life and is never reset, so the third one
     * in total ends polling with the error dialog.
     */
    int retryCount = 0;
    /**
     * Both stay empty until a status 1 reply fills them from the ticket details. An empty pnr
     * means no ticket yet, which back and the Up arrow use to choose between just finishing and
     * going to HomeActivity.
     */
    String pnr = "", pdfLink = "";
    /**
     * Runs the status poll's ticks. onDestroy drops the pending tick.
     */
    final Handler handler = new Handler();

    /**
     * Enqueues the ticket PDF with the system DownloadManager over Wi-Fi or mobile data but not
     * while roaming, with a notification on completion. The file lands in a coachline folder under
     * the public Downloads directory, named after the PNR. Callers get write-storage permission
     * first, as downloadTicket and onRequestPermissionsResult do.
     */
    static void downloadForm(Context context, String url, String pnr) {
        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(pnr + ".pdf");
        request.setDescription("Coachline bus ticket");
        request.setVisibleInDownloadsUi(true);
        // A slash in the PNR would be read as another folder level in the destination path, so
        // slashes become dashes; the download title keeps the raw PNR.
        String fixedPNR = pnr.replace("/", "-");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/coachline//" + fixedPNR + ".pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
    }

    /**
     * Copies the booking values kept in static Constants fields into the summary views and reveals
     * the payment panel. Amounts are the currency followed by the already formatted value, so
     * currency "C" and subTotal "12.50" give "C 12.50". Every field read here must already be set,
     * because the string compares and getter calls would fail on null.
     */
    private void setData() {
        baseFareTV.setText(String.format("%s %s", Constants.currency, Constants.subTotal));
        gatewayFeeTV.setText(String.format("%s %s", Constants.currency, Constants.fee));
        totalFareTV.setText(String.format("%s %s", Constants.currency, Constants.totalMain));
        seatTV.setText(Constants.getSeats());
        dateTV.setText(Constants.date);
        roadTV.setText(Constants.road);
        nameTV.setText(Constants.name);

        // Only an empty string or exactly "0.00" hides the discount row; since this is a string
        // compare, "0" or "0.0" would still show it.
        if (Constants.discount.equals("") || Constants.discount.equals("0.00")) {
            discountLL.setVisibility(View.GONE);
        } else {
            discountLL.setVisibility(View.VISIBLE);

            discountedTotalTV.setText(String.format("%s %s", Constants.currency, Constants.discountedTotal));
            discountTextTV.setText(String.format("%s %s %s", Constants.discountText, Constants.currency, Constants.discountedTotal));

            discountTV.setText(String.format("%s %s", Constants.currency, Constants.discount));
        }

        boardingPointTV.setText(Constants.boarding.getCnTitle());
        droppingPointTV.setText(Constants.dropping.getCnTitle());
        // Without a coach the line reads "<ftTitle> * <isAC>"; with one it becomes "<coach> *
        // <ftTitle> * <isAC>".
        if (Constants.departureClass.getCoach() == null) {
            moreTV.setText(String.format("%s * %s", Constants.departureClass.getFtTitle(), Constants.departureClass.getIsAC()));
        } else {
            moreTV.setText(String.format("%s * %s * %s", Constants.departureClass.getCoach(), Constants.departureClass.getFtTitle(), Constants.departureClass.getIsAC()));
        }
        mobileNumberTV.setText(Constants.number);
        timeTV.setText(Constants.departureClass.getdTime());
        // An empty email hides the whole email row rather than showing a blank value.
        if (Constants.email.equals("")) {
            emailLL.setVisibility(View.GONE);
        } else {
            emailLL.setVisibility(View.VISIBLE);
            emailTV.setText(Constants.email);
        }
        paymentLL.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a non-cancelable error dialog whose only exit is OK. OK opens BusesActivity with
     * CLEAR_TOP, so if that activity is already in the task, the screens above it, including this
     * one, are dropped.
     */
    private void showMsg(String msg) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.app_name));
        sweetAlertDialog.setContentText(msg);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Intent intent = new Intent(PaymentActivity.this, BusesActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Asks the server to confirm the payment manually. The reply comes back to onSuccess as
     * manualConfirm.
     */
    private void showPaymentInfo() {
        // Without a connection only a toast appears, so the progress dialog never opens and needs
        // no dismissing.
        if (NetworkUtility.isNetworkAvailable(context)) {
            progressDialog.show();

            Call<PaymentManualResponse> paymentManualResponseCall = apiService.manualConfirm("1", Constants.diId, preference.getHash(),
                    Constants.licence());

            // This activity is passed as the ResponseHandlerListener, so the reply lands in one of
            // its three callbacks.
            httpHelper.paymentManualConfirm(paymentManualResponseCall, this);
        } else {
            Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies whatever pnr currently holds; before a status 1 reply that is an empty string.
     */
    @OnClick(R.id.copyPNRIV)
    void copyPNR() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("PNR", pnr);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, "Copied PNR to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads only with a connection and write-storage permission. Without the permission it
     * requests it under code 100, and onRequestPermissionsResult resumes the download once it is
     * granted.
     */
    public void downloadTicket(View view) {
        if (NetworkUtility.isNetworkAvailable(context)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

            } else {
                downloadForm(context, pdfLink, pnr);
            }
        } else {
            Toast.makeText(context, "Need internet connection for download!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Before a ticket exists (pnr empty) back just closes this screen. After a confirmed
        // booking it also opens HomeActivity with CLEAR_TOP, so the user returns home instead of
        // to the booking steps underneath.
        super.onBackPressed();
        if (pnr.equals("")) {
            finish();
        } else {
            Intent i = new Intent(PaymentActivity.this, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        context = this;
        ticketDetails = new TicketDetails();
        preference = new LonXPreference(context);
        httpHelper = new HttpHelper(context);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Coachline");
        progressDialog.setContentText("Verifying payment...");
        progressDialog.setCancelable(false);
        // Registers this activity on the shared CitySearchData instance so it can call onPaid,
        // which starts the confirmation flow.
        CitySearchData.getInstance().setOnPaymentDoneListener(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Type 1, which SplashActivity saves by default, selects the URL decoded from Base64 out
        // of Constants.base(); any other type uses Constants.localBase. The ApiService is built
        // from this URL, so the choice must be made before any request.
        if (preference.getType() == 1) {
            baseUrl = new String(Base64.decode(Constants.base(), Base64.DEFAULT));
        } else {
            baseUrl = Constants.localBase;
        }
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);

        setData();
    }

    /**
     * Closes the progress dialog and shows a toast: a connection message for exceptions
     * NetworkUtility recognises, a generic one otherwise. Polling is left as it was, so a pending
     * tick still sends if polling is true.
     */
    @Override
    public void onError(int method, Throwable t) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String msg = "Something went wrong! Try again";
        if (NetworkUtility.isKnownException(t)) {
            msg = "Internet Connection problem";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow follows the same rule as back: finish when no PNR exists yet, otherwise go
        // to HomeActivity.
        if (item.getItemId() == android.R.id.home) {
            if (pnr.equals("")) {
                finish();
            } else {
                Intent i = new Intent(PaymentActivity.this, HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens PayActivity with the booking's diId. No result is read back here; confirmation starts
     * from onPaid instead.
     */
    @OnClick(R.id.payBtn)
    void payNow() {
        Intent intent = new Intent(PaymentActivity.this, PayActivity.class);
        intent.putExtra("diId", Constants.diId);
        startActivity(intent);
    }

    /**
     * The status argument is not read. Worked trace when every reply is status 3: reply one sets
     * polling true, so the 15 s tick sends request two, reposts for 30 s and clears polling. Reply
     * two sets polling true again, so the 30 s tick sends request three. Reply three is the third
     * retry, which clears polling and shows the error, so the 45 s tick does nothing and the chain
     * stops.
     */
    @Override
    public void onPaid(String status) {
        if (NetworkUtility.isNetworkAvailable(context)) {
            progressDialog.show();

            Call<PaymentConfirm> paymentConfirmCall = apiService.paymentConfirm(Constants.paymentConfirm, Constants.licence(), preference.getHash(),
                    Constants.diId);
            httpHelper.paymentConfirmation(paymentConfirmCall, this);

            final int delay = 15000; //milliseconds

            handler.postDelayed(new Runnable() {
                public void run() {
                    if (polling) {
                        confirmCall = apiService.paymentConfirm(Constants.paymentConfirm, Constants.licence(),
                                preference.getHash(), Constants.diId);
                        httpHelper.paymentConfirmation(confirmCall, PaymentActivity.this);
                    }
                    // Reposting and clearing polling together means the next tick only sends if a
                    // status 3 reply sets polling back to true in between; otherwise the chain
                    // ends there.
                    if (polling) {
                        handler.postDelayed(this, delay);
                        polling = false;
                    }

                }
            }, delay);

        } else {
            Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback on this Handler, including ticks from both
        // the onPaid and the manual-confirm chains.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 100, issued by downloadTicket, is handled. An empty grantResults array, as
        // from a cancelled request, counts as a denial.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadForm(context, pdfLink, pnr);
            } else {
                Toast.makeText(context, "Need permission for download !", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onResponseError(int method, int responseCode) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String msg = "Something went wrong! Try again";

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int method, int responseCode, Object data) {

        if (method == Constants.payment_confirm) {

            PaymentConfirm response = (PaymentConfirm) data;
            List<Object> messages = response.getmM();

            if (response.getmStatus() == 1) {
                // Stops polling and keeps pnr and pdfLink from the ticket details for copy and
                // download; the PNR label itself is taken from the reply's top-level diPNR.
                polling = false;
                ticketDetails = response.getTicketDetails();
                pdfLink = ticketDetails.getPdfLink();
                pnr = ticketDetails.getDiPNR();
                pnrTV.setText("PNR : " + response.getDiPNR());
                progressDialog.dismiss();
                paymentLL.setVisibility(View.GONE);
                successfulLL.setVisibility(View.VISIBLE);

            } else if (response.getmStatus() == 2) {
                // Status 2 ends polling and leaves for BusesActivity with a toast instead of the
                // error dialog.
                progressDialog.dismiss();
                polling = false;
                Toast.makeText(context, "Something went wrong ! Try again", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(this, BusesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (response.getmStatus() == 3) {
                // Re-arms the poll tick. The progress dialog stays up until the third status 3
                // reply in total, which clears polling and shows the server's messages.
                polling = true;
                retryCount++;

                if (retryCount == 3) {
                    polling = false;
                    progressDialog.dismiss();
                    showMsg(Constants.getError(messages));
                }
            } else {
                // Any status other than 1, 2 or 3 stops polling at once and shows the messages
                // that Constants.getError builds.
                polling = false;
                progressDialog.dismiss();
                showMsg(Constants.getError(messages));
            }
        } else if (method == Constants.manualConfirm) {
            // The dialog closes on every manual-confirm reply and reopens at once on status 1 for
            // the confirm request that follows.
            progressDialog.dismiss();
            PaymentManualResponse response = (PaymentManualResponse) data;
            if (response.getStatus() == 1) {
                progressDialog.show();

                confirmCall = apiService.paymentConfirm(Constants.paymentConfirm, Constants.licence(), preference.getHash(),
                        Constants.diId);
                httpHelper.paymentConfirmation(confirmCall, this);

                final int delay = 15000; //milliseconds

                // This tick reads the same polling and retryCount fields as the one in onPaid, so
                // if both flows run, they share one retry state.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (polling) {
                            confirmCall = apiService.paymentConfirm(Constants.paymentConfirm, Constants.licence(),
                                    preference.getHash(), Constants.diId);
                            httpHelper.paymentConfirmation(confirmCall, PaymentActivity.this);
                        }
                        if (polling) {
                            handler.postDelayed(this, delay);
                            polling = false;
                        }

                    }
                }, delay);
            } else {
                // A status other than 1 ends the manual flow with a toast; no confirm request is
                // sent.
                progressDialog.dismiss();
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
