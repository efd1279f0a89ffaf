/*
 * Gson binding for one dropping point, shaped like Boarding but with setters for both fields.
 */
package com.obveza.katatizo.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dropping {

    @SerializedName("cnID")
    @Expose
    private String cnID;
    @SerializedName("cnTitle")
    @Expose
    private String cnTitle;

    public String getCnID() {
        return cnID;
    }

    public String getCnTitle() {
        return cnTitle;
    }

    public void setCnID(String cnID) {
        this.cnID = cnID;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    /**
     * Its text form is cnTitle alone, and that is what any list or label built from toString
     * shows.
     */
    @Override
    public String toString() {
        return cnTitle;
    }
}
