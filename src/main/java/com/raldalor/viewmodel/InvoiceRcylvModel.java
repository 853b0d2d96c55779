/*
 * Holds one invoice line as nine text fields, covering quantities, a date and reference numbers,
 * all stored as unparsed strings. The only constructor requires every value, and the setters
 * replace single fields afterwards.
 */
package com.raldalor.viewmodel;

public class InvoiceRcylvModel {
    /**
     * Quantities and the date are strings, so any arithmetic or date handling is left to the
     * caller.
     */
    private String spDrawingNo,spItemdesc,spInvoicedQty,spDocketNoLRNo,spdc,spReturnQuantity,sptrapName,spreceivedQty,spdocDate;

    /**
     * The last two parameters run document date first and received quantity second, which differs
     * from the field order. For example, passing ("D1", "Bolt", "10", "LR5", "DC2", "0", "T",
     * "2020-01-01", "8") stores "8" as the received quantity and "2020-01-01" as the date.
     * Swapping these two arguments would silently exchange the fields.
     */
    public InvoiceRcylvModel(String spDrawingNo, String spItemdesc, String spInvoicedQty, String spDocketNoLRNo, String spdc, String spReturnQuantity, String sptrapName, String spdocDate, String spreceivedQty) {
        this.spDrawingNo = spDrawingNo;
        this.spItemdesc = spItemdesc;
        this.spInvoicedQty = spInvoicedQty;
        this.spDocketNoLRNo = spDocketNoLRNo;
        this.spdc = spdc;
        this.spReturnQuantity = spReturnQuantity;
        this.sptrapName = sptrapName;
        this.spreceivedQty = spreceivedQty;
        this.spdocDate = spdocDate;
    }

    public String getSpDrawingNo() {
        return spDrawingNo;
    }

    public void setSpDrawingNo(String spDrawingNo) {
        this.spDrawingNo = spDrawingNo;
    }

    public String getSpItemdesc() {
        return spItemdesc;
    }

    public void setSpItemdesc(String spItemdesc) {
        this.spItemdesc = spItemdesc;
    }

    public String getSpInvoicedQty() {
        return spInvoicedQty;
    }

    public void setSpInvoicedQty(String spInvoicedQty) {
        this.spInvoicedQty = spInvoicedQty;
    }

    public String getSpDocketNoLRNo() {
        return spDocketNoLRNo;
    }

    public void setSpDocketNoLRNo(String spDocketNoLRNo) {
        this.spDocketNoLRNo = spDocketNoLRNo;
    }

    public String getSpdc() {
        return spdc;
    }

    public void setSpdc(String spdc) {
        this.spdc = spdc;
    }

    public String getSpReturnQuantity() {
        return spReturnQuantity;
    }

    public void setSpReturnQuantity(String spReturnQuantity) {
        this.spReturnQuantity = spReturnQuantity;
    }

    public String getSptrapName() {
        return sptrapName;
    }

    public void setSptrapName(String sptrapName) {
        this.sptrapName = sptrapName;
    }

    public String getSpreceivedQty() {
        return spreceivedQty;
    }

    public void setSpreceivedQty(String spreceivedQty) {
        this.spreceivedQty = spreceivedQty;
    }

    public String getSpdocDate() {
        return spdocDate;
    }

    public void setSpdocDate(String spdocDate) {
        this.spdocDate = spdocDate;
    }
}
