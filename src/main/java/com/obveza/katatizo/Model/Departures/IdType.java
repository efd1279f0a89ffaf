/*
 * Gson binding for one idType entry, either parsed from JSON or built directly through the
 * four-argument constructor.
 */
package com.obveza.katatizo.Model.Departures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class IdType {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("noLabel")
    @Expose
    private String noLabel;
    @SerializedName("noReq")
    @Expose
    private String noReq;

    /**
     * Arguments go to fields in declaration order: id, title, noLabel, noReq. Gson does not call
     * this constructor, since there is no no-arg form, so parsed instances get their fields from
     * JSON alone.
     */
    public IdType(String id, String title, String noLabel, String noReq) {
        this.id = id;
        this.title = title;
        this.noLabel = noLabel;
        this.noReq = noReq;
    }

    public String getId() {
        return id;
    }

    public String getNoLabel() {
        return noLabel;
    }

    public String getNoReq() {
        return noReq;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoLabel(String noLabel) {
        this.noLabel = noLabel;
    }

    public void setNoReq(String noReq) {
        this.noReq = noReq;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns title alone, so anything that renders the object as text, string concatenation
     * included, shows only the title, and two entries with equal titles look the same.
     */
    @NotNull
    @Override
    public String toString() {
        return this.title;
    }
}
