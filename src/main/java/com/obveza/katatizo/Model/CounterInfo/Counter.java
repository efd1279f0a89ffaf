/*
 * Gson binding for one entry of the counters list. It is Serializable so whole instances can go
 * through Java object serialization, and each field is a String or Integer, both of which are
 * serializable.
 */
package com.obveza.katatizo.Model.CounterInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Counter implements Serializable {

    /**
     * Integer rather than int, so a missing or null sl stays null, and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("sl")
    @Expose
    private Integer sl;
    @SerializedName("cnTitle")
    @Expose
    private String cnTitle;
    @SerializedName("district")
    @Expose
    private String district;
    /**
     * A String field keeps the JSON string exactly as sent, leading zeros included.
     */
    @SerializedName("cnMobile")
    @Expose
    private String cnMobile;
    @SerializedName("cnAddress")
    @Expose
    private String cnAddress;

    public String getCnAddress() {
        return cnAddress;
    }

    public String getCnMobile() {
        return cnMobile;
    }

    public String getCnTitle() {
        return cnTitle;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getSl() {
        return sl;
    }

    public void setCnAddress(String cnAddress) {
        this.cnAddress = cnAddress;
    }

    public void setCnMobile(String cnMobile) {
        this.cnMobile = cnMobile;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setSl(Integer sl) {
        this.sl = sl;
    }
}
