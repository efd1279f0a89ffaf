/*
 * Runs prepared Retrofit calls in the background and reports each outcome to a
 * ResponseHandlerListener, tagging every report with a request code from Constants so one listener
 * can serve several requests. All methods follow one pattern: enqueue the call, then a transport
 * failure goes to onError with the throwable, a response with status exactly 200 goes to onSuccess
 * with the parsed body, and any other status goes to onResponseError with just the code. Exactly
 * one of the three listener methods fires per call. The Call objects come from ApiService proxies
 * built by ServiceGenerator; an already executed Call cannot be enqueued again.
 */
package com.obveza.katatizo.Network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obveza.katatizo.Model.Cities.CityMain;
import com.obveza.katatizo.Model.CounterInfo.CounterMain;
import com.obveza.katatizo.Model.Departures.DepartureMain;
import com.obveza.katatizo.Model.PaymentConfirm;
import com.obveza.katatizo.Model.PaymentManualResponse;
import com.obveza.katatizo.Model.PrimarySeatReserve.SeatReserve;
import com.obveza.katatizo.Model.Seats.SeatMain;
import com.obveza.katatizo.Model.TicketSaleMain;
import com.obveza.katatizo.Utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpHelper {

    private Context context;

    public HttpHelper(Context context) {
        this.context = context;
    }

    /**
     * Takes the call from ApiService.getDistrictList and reports under Constants.district; the
     * body reaches onSuccess without a null check, so the listener must handle a null result.
     */
    public void districtList (Call<CityMain> call, final ResponseHandlerListener<CityMain> listener) {
        call.enqueue(new Callback<CityMain>() {
            @Override
            public void onFailure(@NonNull Call<CityMain> call, @NonNull Throwable throwable) {
                // Failure covers cases with no usable response, such as no connection, a timeout
                // or a body the converter could not parse.
                listener.onError(Constants.district, throwable);
                Log.e("HTTP", "throwable");
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<CityMain> call, @NonNull Response<CityMain> response) {
                Log.e("HTTP", " On response");
                // isSuccessful already means 200 to 299; the extra check narrows success to 200
                // alone, so for example a 201 or 204 goes to onResponseError with that code.
                if (response.isSuccessful() && response.code() == 200) {
                    CityMain result = response.body();
                    listener.onSuccess(Constants.district, response.code(), result);
                } else {
                    listener.onResponseError(Constants.district, response.code());
                }
            }
        });
    }

    /**
     * Same three-way split as districtList under Constants.departure, without the Log calls.
     */
    public void departureList (Call<DepartureMain> call, final ResponseHandlerListener<DepartureMain> listener) {
        call.enqueue(new Callback<DepartureMain>() {
            @Override
            public void onFailure(@NonNull Call<DepartureMain> call, @NonNull Throwable throwable) {
                listener.onError(Constants.departure, throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<DepartureMain> call, @NonNull Response<DepartureMain> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    DepartureMain result = response.body();
                    listener.onSuccess(Constants.departure, response.code(), result);
                } else {
                    listener.onResponseError(Constants.departure, response.code());
                }
            }
        });
    }

    /**
     * Takes the SeatMain call built by getSeatLayout and reports under
     * Constants.departure_details.
     */
    public void departureDetails (Call<SeatMain> call, final ResponseHandlerListener<SeatMain> listener) {
        call.enqueue(new Callback<SeatMain>() {
            @Override
            public void onFailure(@NonNull Call<SeatMain> call, @NonNull Throwable throwable) {
                listener.onError(Constants.departure_details, throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<SeatMain> call, @NonNull Response<SeatMain> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    SeatMain result = response.body();
                    listener.onSuccess(Constants.departure_details, response.code(), result);
                } else {
                    listener.onResponseError(Constants.departure_details, response.code());
                }
            }
        });
    }

    /**
     * Reports the seatReserve call under Constants.ticketReserve; on a non-200 status the listener
     * gets only the code, and the error body is not read here.
     */
    public void primarySeatReserve (Call<SeatReserve> call, final ResponseHandlerListener<SeatReserve> listener) {
        call.enqueue(new Callback<SeatReserve>() {
            @Override
            public void onFailure(@NonNull Call<SeatReserve> call, @NonNull Throwable throwable) {
                listener.onError(Constants.ticketReserve, throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<SeatReserve> call, @NonNull Response<SeatReserve> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    SeatReserve result = response.body();
                    listener.onSuccess(Constants.ticketReserve, response.code(), result);
                } else {
                    listener.onResponseError(Constants.ticketReserve, response.code());
                }
            }
        });
    }

    public void ticketSale (Call<TicketSaleMain> call, final ResponseHandlerListener<TicketSaleMain> listener) {
        call.enqueue(new Callback<TicketSaleMain>() {
            @Override
            public void onFailure(Call<TicketSaleMain> call, Throwable throwable) {
                listener.onError(Constants.ticket_Sale, throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(Call<TicketSaleMain> call, Response<TicketSaleMain> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onSuccess(Constants.ticket_Sale, response.code(), response.body());
                } else {
                    listener.onResponseError(Constants.ticket_Sale, response.code());
                }
            }
        });
    }

    /**
     * Reports the counterList call under Constants.counterList.
     */
    public void getCounterList (Call<CounterMain> call, final ResponseHandlerListener<CounterMain> listener) {
        call.enqueue(new Callback<CounterMain>() {
            @Override
            public void onFailure(@NonNull Call<CounterMain> call, @NonNull Throwable throwable) {
                listener.onError(Constants.counterList, throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<CounterMain> call, @NonNull Response<CounterMain> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    CounterMain result = response.body();
                    listener.onSuccess(Constants.counterList, response.code(), result);
                } else {
                    listener.onResponseError(Constants.counterList, response.code());
                }
            }
        });
    }

    /**
     * Reports the paymentConfirm call under Constants.payment_confirm; a status other than 200
     * reaches the listener only as its code.
     */
    public void paymentConfirmation (Call<PaymentConfirm> call, final ResponseHandlerListener<PaymentConfirm> listener) {
        call.enqueue(new Callback<PaymentConfirm>() {
            @Override
            public void onFailure(@NonNull Call<PaymentConfirm> call, @NonNull Throwable throwable) {
                listener.onError(Constants.payment_confirm, throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<PaymentConfirm> call, @NonNull Response<PaymentConfirm> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    PaymentConfirm result = response.body();
                    listener.onSuccess(Constants.payment_confirm, response.code(), result);
                } else {
                    listener.onResponseError(Constants.payment_confirm, response.code());
                }
            }
        });
    }

    /**
     * Reports the manualConfirm call under Constants.manualConfirm with the same split into
     * success, status error and failure.
     */
    public void paymentManualConfirm (Call<PaymentManualResponse> call, final ResponseHandlerListener<PaymentManualResponse> listener) {
        call.enqueue(new Callback<PaymentManualResponse>() {
            @Override
            public void onFailure(@NonNull Call<PaymentManualResponse> call, @NonNull Throwable throwable) {
                listener.onError(Constants.manualConfirm, throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<PaymentManualResponse> call, @NonNull Response<PaymentManualResponse> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    PaymentManualResponse result = response.body();
                    listener.onSuccess(Constants.manualConfirm, response.code(), result);
                } else {
                    listener.onResponseError(Constants.manualConfirm, response.code());
                }
            }
        });
    }

}
