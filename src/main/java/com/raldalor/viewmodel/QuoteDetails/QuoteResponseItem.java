/*
 * Holds one quote record that Gson decodes from JSON, with each @SerializedName key mapped onto a
 * private field, and lets that record be passed between Android components as a Parcelable. Gson
 * fills the fields by reflection. writeToParcel and the Parcel constructor then copy a fixed
 * subset of them in one shared order, and CREATOR is what the platform uses to rebuild the object
 * from that stream. None of the Object-typed fields is in that subset, so an item rebuilt from a
 * parcel has them null. Getters and setters are plain field access with no checks.
 */
package com.raldalor.viewmodel.QuoteDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Two copy paths exist: Java serialization covers every non-static, non-transient field, while the
 * parcel path below copies only nine strings and one double.
 */
public class QuoteResponseItem implements Parcelable, Serializable {

    @SerializedName("orderpovalue")
    private String orderpovalue;

    @SerializedName("quoteIDFileName")
    private String quoteIDFileName;

    @SerializedName("paymentMode")
    private String paymentMode;

    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a List, a Map or null. The same holds for every other Object field here,
     * so callers check the runtime type before casting.
     */
    @SerializedName("Inspection")
    private Object inspection;

    @SerializedName("dispatchMode")
    private Object dispatchMode;

    @SerializedName("quoteId")
    private String quoteId;

    @SerializedName("fright")
    private Object fright;

    @SerializedName("QuoteLiveToDate")
    private Object quoteLiveToDate;

    /**
     * As a primitive double, a missing or null total_amount key leaves 0.0, so a zero total cannot
     * be told apart from an absent one.
     */
    @SerializedName("total_amount")
    private double totalAmount;

    /**
     * Filled from the "_id" key, separate from quoteId and sparesQuoteId; all three are stored and
     * parceled independently.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("orderpodate")
    private Object orderpodate;

    @SerializedName("PODestination")
    private Object pODestination;

    @SerializedName("enquiryReference")
    private String enquiryReference;

    @SerializedName("orderDate")
    private String orderDate;

    @SerializedName("Spares_Quote_id")
    private String sparesQuoteId;

    @SerializedName("orderpoNumber")
    private Object orderpoNumber;

    @SerializedName("status")
    private String status;

    /**
     * Reads must follow exactly the order writeToParcel writes: four strings, then the double,
     * then five strings. A Parcel carries no field names, so swapping two readString calls
     * silently puts each value in the other's field. Moving readDouble shifts every later value.
     * Fields not read here keep their default null.
     */
    protected QuoteResponseItem(Parcel in) {
        orderpovalue = in.readString();
        quoteIDFileName = in.readString();
        paymentMode = in.readString();
        quoteId = in.readString();
        totalAmount = in.readDouble();
        id = in.readString();
        enquiryReference = in.readString();
        orderDate = in.readString();
        sparesQuoteId = in.readString();
        status = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR as a public static member when
     * unparceling, so renaming it or making it non-static leaves the platform unable to rebuild
     * the item.
     */
    public static final Creator<QuoteResponseItem> CREATOR = new Creator<QuoteResponseItem>() {
        @Override
        public QuoteResponseItem createFromParcel(Parcel in) {
            return new QuoteResponseItem(in);
        }

        @Override
        public QuoteResponseItem[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the caller fills it.
            return new QuoteResponseItem[size];
        }
    };

    public void setOrderpovalue(String orderpovalue) {
        this.orderpovalue = orderpovalue;
    }

    public String getOrderpovalue() {
        return orderpovalue;
    }

    public void setQuoteIDFileName(String quoteIDFileName) {
        this.quoteIDFileName = quoteIDFileName;
    }

    public String getQuoteIDFileName() {
        return quoteIDFileName;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setInspection(Object inspection) {
        this.inspection = inspection;
    }

    public Object getInspection() {
        return inspection;
    }

    public void setDispatchMode(Object dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public Object getDispatchMode() {
        return dispatchMode;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setFright(Object fright) {
        this.fright = fright;
    }

    public Object getFright() {
        return fright;
    }

    public void setQuoteLiveToDate(Object quoteLiveToDate) {
        this.quoteLiveToDate = quoteLiveToDate;
    }

    public Object getQuoteLiveToDate() {
        return quoteLiveToDate;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOrderpodate(Object orderpodate) {
        this.orderpodate = orderpodate;
    }

    public Object getOrderpodate() {
        return orderpodate;
    }

    public void setPODestination(Object pODestination) {
        this.pODestination = pODestination;
    }

    public Object getPODestination() {
        return pODestination;
    }

    public void setEnquiryReference(String enquiryReference) {
        this.enquiryReference = enquiryReference;
    }

    public String getEnquiryReference() {
        return enquiryReference;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setSparesQuoteId(String sparesQuoteId) {
        this.sparesQuoteId = sparesQuoteId;
    }

    public String getSparesQuoteId() {
        return sparesQuoteId;
    }

    public void setOrderpoNumber(Object orderpoNumber) {
        this.orderpoNumber = orderpoNumber;
    }

    public Object getOrderpoNumber() {
        return orderpoNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Labels partly follow the JSON keys rather than the field names (total_amount, _id,
        // spares_Quote_id). Every value is quoted, even the number: a total of 1500 prints as
        // total_amount = '1500.0', and an unset field prints as 'null'.
        return
                "QuoteResponseItem{" +
                        "orderpovalue = '" + orderpovalue + '\'' +
                        ",quoteIDFileName = '" + quoteIDFileName + '\'' +
                        ",paymentMode = '" + paymentMode + '\'' +
                        ",inspection = '" + inspection + '\'' +
                        ",dispatchMode = '" + dispatchMode + '\'' +
                        ",quoteId = '" + quoteId + '\'' +
                        ",fright = '" + fright + '\'' +
                        ",quoteLiveToDate = '" + quoteLiveToDate + '\'' +
                        ",total_amount = '" + totalAmount + '\'' +
                        ",_id = '" + id + '\'' +
                        ",orderpodate = '" + orderpodate + '\'' +
                        ",pODestination = '" + pODestination + '\'' +
                        ",enquiryReference = '" + enquiryReference + '\'' +
                        ",orderDate = '" + orderDate + '\'' +
                        ",spares_Quote_id = '" + sparesQuoteId + '\'' +
                        ",orderpoNumber = '" + orderpoNumber + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which matches writeToParcel,
        // since only strings and a double go in.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the wire format shared with the Parcel constructor. A new field must be
        // added at the same position in both methods, and a null string round-trips as null.
        parcel.writeString(orderpovalue);
        parcel.writeString(quoteIDFileName);
        parcel.writeString(paymentMode);
        parcel.writeString(quoteId);
        parcel.writeDouble(totalAmount);
        parcel.writeString(id);
        parcel.writeString(enquiryReference);
        parcel.writeString(orderDate);
        parcel.writeString(sparesQuoteId);
        parcel.writeString(status);
    }
}
