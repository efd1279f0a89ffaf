/*
 * Looks up an already bought ticket from a mobile number and a PNR, shows its details, and lets
 * the user fetch its PDF. findTicket checks both fields and calls ticketReDownload through
 * Retrofit. On status 1 it passes the returned TicketDetails to showTicket, which stores it for
 * the download button. The download button reads that stored ticket, which stays null until a
 * lookup succeeds.
 */
package com.obveza.katatizo;

import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obveza.katatizo.Model.TicketDetails;
import com.obveza.katatizo.Model.TicketReDownload;
import com.obveza.katatizo.Network.ApiService;
import com.obveza.katatizo.Network.ServiceGenerator;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.londonexpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ticket download: a mobile number and a PNR find a paid ticket, whose details are shown and whose
 * PDF can be queued for download.
 */
public class MainActivity extends AppCompatActivity {
    EditText mobileNumberET, pnrET;
    ProgressBar progressBar;
    LinearLayout ticketLL;
    TextView detailsTV;
    ApiService apiService;
    /**
     * Set only by showTicket. The last successful lookup stays here while a new search is running.
     */
    TicketDetails ticketDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Download ticket");
        }
        mobileNumberET = findViewById(R.id.mobileNumberET);
        pnrET = findViewById(R.id.pnrET);
        progressBar = findViewById(R.id.progressBar);
        ticketLL = findViewById(R.id.ticketLL);
        detailsTV = findViewById(R.id.detailsTV);

        // Preference type 1 selects the address Base64-decoded from Constants.base(). Any other
        // type uses Constants.localBase.
        String baseUrl = new LonXPreference(this).getType() == 1 ?
                new String(Base64.decode(Constants.base(), Base64.DEFAULT)) : Constants.localBase;
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, this);

        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findTicket();
            }
        });
        findViewById(R.id.downloadBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PaymentActivity.downloadForm receives the PDF link and PNR of the ticket last
                // shown by showTicket.
                PaymentActivity.downloadForm(MainActivity.this, ticketDetails.getPdfLink(), ticketDetails.getDiPNR());
            }
        });
    }

    private void findTicket() {
        String mobile = mobileNumberET.getText().toString().trim();
        String pnr = pnrET.getText().toString().trim();
        // Both inputs are trimmed, so a field holding only spaces counts as empty. Mobile is
        // checked before PNR, so at most one toast shows per tap.
        if (mobile.equals("")) {
            Toast.makeText(this, "Enter mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pnr.equals("")) {
            Toast.makeText(this, "Enter PNR", Toast.LENGTH_SHORT).show();
            return;
        }
        // The old ticket panel is hidden while the request runs, so a failed lookup leaves nothing
        // of the previous ticket on screen.
        progressBar.setVisibility(View.VISIBLE);
        ticketLL.setVisibility(View.GONE);
        apiService.ticketReDownload(Constants.ticketDownloadInfo, Constants.licence(), mobile, pnr)
                .enqueue(new Callback<TicketReDownload>() {
                    @Override
                    public void onResponse(@NonNull Call<TicketReDownload> call, @NonNull Response<TicketReDownload> response) {
                        progressBar.setVisibility(View.GONE);
                        TicketReDownload result = response.body();
                        // Any HTTP code other than 200, or a body that did not parse, gives the
                        // generic message.
                        if (response.code() != 200 || result == null) {
                            Toast.makeText(MainActivity.this, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
                        } else if (result.getStatus() == 1) {
                            showTicket(result.getTicketDetails());
                        } else {
                            // Other statuses show the server's m text through Constants.getError.
                            Toast.makeText(MainActivity.this, Constants.getError(result.getM()), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TicketReDownload> call, @NonNull Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                        // Failures that NetworkUtility recognises get a connection message; all
                        // others get the generic one.
                        Toast.makeText(MainActivity.this, NetworkUtility.isKnownException(throwable) ?
                                "Internet Connection problem" : "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showTicket(TicketDetails details) {
        ticketDetails = details;
        // The fields are joined into one text with line breaks, one labelled field per line. For
        // example, the first line reads "PNR : " followed by the PNR.
        detailsTV.setText("PNR : " + details.getDiPNR()
                + "\nName : " + details.getCName()
                + "\nRoute : " + details.getFrom() + " - " + details.getTo()
                + "\nJourney date : " + details.getJournyDate()
                + "\nDeparture : " + details.getDepartureTime()
                + "\nSeats : " + details.getSeatNames()
                + "\nCoach : " + details.getCoach()
                + "\nBoarding : " + details.getBoarding());
        ticketLL.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
