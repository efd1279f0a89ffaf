/*
 * Gson binding for a seat reserve response: processFee, seatPrice and total amounts, a vuHash
 * string, m and status, each matched by its @SerializedName key.
 */
package com.obveza.katatizo.Model.PrimarySeatReserve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatReserve {

    /**
     * Untyped list, so Gson maps each element by its JSON kind, a number becoming a Double.
     */
    @SerializedName("m")
    @Expose
    private List<Object> m = null;
    /**
     * The three amounts are Strings, so a JSON number such as 20 arrives as "20" and must be
     * parsed before adding. Nothing here checks that total equals the other two, so it holds
     * whatever the JSON sent.
     */
    @SerializedName("processFee")
    @Expose
    private String processFee;
    @SerializedName("seatPrice")
    @Expose
    private String seatPrice;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("vuHash")
    @Expose
    private String vuHash;

    public List<Object> getM() {
        return m;
    }

    public String getProcessFee() {
        return processFee;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getVuHash() {
        return vuHash;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setProcessFee(String processFee) {
        this.processFee = processFee;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVuHash(String vuHash) {
        this.vuHash = vuHash;
    }
}
