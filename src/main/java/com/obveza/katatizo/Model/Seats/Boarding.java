/*
 * Gson binding for one boarding point with cnID and cnTitle. It has no setters, so its values come
 * only from JSON.
 */
package com.obveza.katatizo.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boarding {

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

    /**
     * Renders as cnTitle alone.
     */
    @Override
    public String toString() {
        return cnTitle;
    }
}
