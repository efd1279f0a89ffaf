/*
 * Gson binding for one departure entry. It has only getters, so its fields are set solely by
 * reflection during deserialization, and Serializable lets parsed instances be passed on through
 * Java serialization.
 */
package com.obveza.katatizo.Model.Departures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Departure implements Serializable {

    @SerializedName("dID")
    @Expose
    private String dID;
    @SerializedName("bTitle")
    @Expose
    private String bTitle;
    @SerializedName("dTime")
    @Expose
    private String dTime;
    @SerializedName("ftTitle")
    @Expose
    private String ftTitle;
    @SerializedName("maker")
    @Expose
    private String maker;
    @SerializedName("coach")
    @Expose
    private String coach;
    /**
     * The only numeric field here; a missing value leaves it null, so unbox it only after a null
     * check.
     */
    @SerializedName("seatAvail")
    @Expose
    private Integer seatAvail;
    @SerializedName("isAC")
    @Expose
    private String isAC;
    /**
     * Stored as text: a JSON number such as 550 becomes "550", so arithmetic needs an explicit
     * parse first.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getCoach() {
        return coach;
    }

    public String getFtTitle() {
        return ftTitle;
    }

    public String getIsAC() {
        return isAC;
    }

    public String getMaker() {
        return maker;
    }

    public String getPrice() {
        return price;
    }

    public Integer getSeatAvail() {
        return seatAvail;
    }

    public String getbTitle() {
        return bTitle;
    }

    public String getdID() {
        return dID;
    }

    public String getdTime() {
        return dTime;
    }
}
