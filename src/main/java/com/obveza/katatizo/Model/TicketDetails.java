/*
 * Gson model of one issued ticket, found nested as ticketDetails in PaymentConfirm and
 * TicketReDownload. Every field carries @Expose and maps to a JSON key through @SerializedName.
 * Each field has a plain getter and setter with no checks or conversion. Dates, times, the price
 * and the PDF link are all kept as the raw strings received, and seat is the only list.
 */
package com.obveza.katatizo.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketDetails {
    @Expose
    @SerializedName("rTitle")
    private String rTitle;
    @Expose
    @SerializedName("cMobile")
    private String cMobile;
    @Expose
    @SerializedName("cName")
    private String cName;
    @Expose
    @SerializedName("diPNR")
    private String diPNR;
    @Expose
    @SerializedName("issueBy")
    private String issueBy;
    @Expose
    @SerializedName("issueDate")
    private String issueDate;
    @Expose
    @SerializedName("pdfLink")
    private String pdfLink;
    /**
     * The explicit null matches the default. getSeat returns null whenever the JSON has no seat
     * key.
     */
    @Expose
    @SerializedName("seat")
    private List<String> seat = null;
    @Expose
    @SerializedName("seatPrice")
    private String seatPrice;
    @Expose
    @SerializedName("coach")
    private String coach;
    @Expose
    @SerializedName("boarding")
    private String boarding;
    @Expose
    @SerializedName("reportingTime")
    private String reportingTime;
    /**
     * The key is spelled journyDate in the JSON. Changing the annotation string to any other
     * spelling would leave this field null after parsing.
     */
    @Expose
    @SerializedName("journyDate")
    private String journyDate;
    @Expose
    @SerializedName("departureTime")
    private String departureTime;
    @Expose
    @SerializedName("to")
    private String to;
    @Expose
    @SerializedName("from")
    private String from;
    /**
     * Holds the seat names as a single string, separate from the seat list above. Nothing here
     * keeps the two in step.
     */
    @Expose
    @SerializedName("seatNames")
    private String seatNames;

    public String getBoarding() {
        return boarding;
    }

    public String getCMobile() {
        return cMobile;
    }

    public String getCName() {
        return cName;
    }

    public String getCoach() {
        return coach;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDiPNR() {
        return diPNR;
    }

    public String getFrom() {
        return from;
    }

    public String getIssueBy() {
        return issueBy;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getJournyDate() {
        return journyDate;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    /**
     * Accessors capitalize the prefix letter, as in getRTitle and getCMobile. Gson reads the
     * fields directly, so these names do not affect parsing.
     */
    public String getRTitle() {
        return rTitle;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public List<String> getSeat() {
        return seat;
    }

    public String getSeatNames() {
        return seatNames;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public String getTo() {
        return to;
    }

    public void setBoarding(String boarding) {
        this.boarding = boarding;
    }

    public void setCMobile(String cMobile) {
        this.cMobile = cMobile;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDiPNR(String diPNR) {
        this.diPNR = diPNR;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setJournyDate(String journyDate) {
        this.journyDate = journyDate;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setRTitle(String rTitle) {
        this.rTitle = rTitle;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    public void setSeat(List<String> seat) {
        this.seat = seat;
    }

    public void setSeatNames(String seatNames) {
        this.seatNames = seatNames;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
