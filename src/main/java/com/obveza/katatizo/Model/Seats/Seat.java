/*
 * Gson binding for one seat, with dsID, seatName, seatStatus and forSale read from JSON or set
 * through the constructor.
 */
package com.obveza.katatizo.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seat {

    @SerializedName("dsID")
    @Expose
    private String dsID;
    /**
     * Integer, so an absent value is null rather than 0, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("forSale")
    @Expose
    private Integer forSale;
    @SerializedName("seatName")
    @Expose
    private String seatName;
    @SerializedName("seatStatus")
    @Expose
    private String seatStatus;

    /**
     * Parameter order differs from field order: forSale comes last, after seatStatus, so
     * positional calls must follow this signature and not the field list.
     */
    public Seat(String dsID, String seatName, String seatStatus, Integer forSale) {
        this.dsID = dsID;
        this.seatName = seatName;
        this.seatStatus = seatStatus;
        this.forSale = forSale;
    }

    public String getDsID() {
        return dsID;
    }

    public Integer getForSale() {
        return forSale;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public void setDsID(String dsID) {
        this.dsID = dsID;
    }

    public void setForSale(Integer forSale) {
        this.forSale = forSale;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }
}
