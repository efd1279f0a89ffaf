/*
 * Declares the Retrofit requests to one endpoint, `web_api` relative to the base URL given to
 * ServiceGenerator. Every method is a form-encoded POST whose fields are named by @Field; most
 * send a module field with a licence, and the booking steps after seat layout carry vuHash
 * together with from, to and date. Each returns a Call whose JSON body is converted into the named
 * model type. Calls are run through HttpHelper, which turns the outcome into listener callbacks.
 */
package com.obveza.katatizo.Network;

import com.obveza.katatizo.Model.Cities.CityMain;
import com.obveza.katatizo.Model.CounterInfo.CounterMain;
import com.obveza.katatizo.Model.Departures.DepartureMain;
import com.obveza.katatizo.Model.PaymentConfirm;
import com.obveza.katatizo.Model.PaymentManualResponse;
import com.obveza.katatizo.Model.PrimarySeatReserve.SeatReserve;
import com.obveza.katatizo.Model.Seats.SeatMain;
import com.obveza.katatizo.Model.TicketReDownload;
import com.obveza.katatizo.Model.TicketSaleMain;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Relative path, resolved against the base URL; all nine methods post to it.
     */
    String api = "web_api";

    @FormUrlEncoded
    @POST(api)
    Call<CityMain> getDistrictList (
                @Field("module") String module,
                @Field("licence") String licence
    );

    /**
     * from, to and date select the departures; their text format is whatever the server expects,
     * as no conversion happens here.
     */
    @FormUrlEncoded
    @POST(api)
    Call<DepartureMain> getDepartureList (
                @Field("module") String module,
                @Field("from") String districtFrom,
                @Field("to") String districtTo,
                @Field("date") String date,
                @Field("licence") String licence
    );

    @FormUrlEncoded
    @POST(api)
    Call<SeatMain> getSeatLayout (
                @Field("module") String module,
                @Field("dID") String dID,
                @Field("from") String from,
                @Field("to") String to,
                @Field("date") String date,
                @Field("licence") String licence
    );

    @FormUrlEncoded
    @POST(api)
    Call<SeatReserve> seatReserve (
                @Field("module") String module,
                @Field("licence") String licence,
                @Field("vuHash") String vuHash,
                @Field("from") String from,
                @Field("to") String to,
                @Field("date") String date,
                @Field("dsID[]") ArrayList<String> dsID
    );

    /**
     * The largest form: route and date, passenger details, boarding and dropping points, ID
     * document and the seats[] list, repeated per element as above; Retrofit leaves out any field
     * whose argument is null.
     */
    @FormUrlEncoded
    @POST(api)
    Call<TicketSaleMain> ticketSale (
                @Field("module") String module,
                @Field("licence") String licence,
                @Field("vuHash") String vuHash,
                @Field("from") String from,
                @Field("to") String to,
                @Field("date") String date,
                @Field("dID") String dID,
                @Field("cMobile") String cMob,
                @Field("name") String name,
                @Field("sex") String sex,
                @Field("address") String address,
                @Field("age") String age,
                @Field("email") String email,
                @Field("kinName") String kinname,
                @Field("kinPhone") String kinphone,
                @Field("boarding") String boarding,
                @Field("dropping") String dropping,
                @Field("idType") String idType,
                @Field("idNo") String idNo,
                @Field("seats[]") ArrayList<String> seats
    );

    @FormUrlEncoded
    @POST(api)
    Call<CounterMain> counterList (
                @Field("module") String module,
                @Field("licence") String licence
    );

    @FormUrlEncoded
    @POST(api)
    Call<PaymentConfirm> paymentConfirm (
                @Field("module") String module,
                @Field("licence") String licence,
                @Field("vuHash") String vuHash,
                @Field("tran_id") String tran_id
    );

    /**
     * Unlike the others, the first argument is sent under the field name onlineTicketManualConfirm
     * rather than module, and licence comes last.
     */
    @FormUrlEncoded
    @POST(api)
    Call<PaymentManualResponse> manualConfirm (
                @Field("onlineTicketManualConfirm") String module,
                @Field("diID") String diID,
                @Field("vuHash") String vuHash,
                @Field("licence") String licence
    );

    /**
     * Same base fields as counterList plus the customer mobile and a pnr value.
     */
    @FormUrlEncoded
    @POST(api)
    Call<TicketReDownload> ticketReDownload (
            @Field("module") String module,
            @Field("licence") String licence,
            @Field("cMobile") String cMob,
            @Field("pnr") String pnr
    );


}
