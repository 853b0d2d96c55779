/*
 * Holds one spare enquiry line as six text fields: model number, machine serial number, drawing
 * number, item description, quantity and comments. The constructor requires all six values, and
 * the setters replace single fields afterwards.
 */
package com.raldalor.viewmodel;

public class SpareEnquiryRcyllistModel {
    private String spmodelno, spmachineslno, spdrawingno, spitemdesc, spqty, spcomments;

    /**
     * Arguments are stored in the order given with no checks, so null or empty strings pass
     * straight through. The quantity remains text, for example "5", and is never converted to a
     * number here.
     */
    public SpareEnquiryRcyllistModel(String spmodelno, String spmachineslno, String spdrawingno, String spitemdesc, String spqty, String spcomments) {
        this.spmodelno = spmodelno;
        this.spmachineslno = spmachineslno;
        this.spdrawingno = spdrawingno;
        this.spitemdesc = spitemdesc;
        this.spqty = spqty;
        this.spcomments = spcomments;
    }

    public String getSpmodelno() {
        return spmodelno;
    }

    public void setSpmodelno(String spmodelno) {
        this.spmodelno = spmodelno;
    }

    public String getSpmachineslno() {
        return spmachineslno;
    }

    public void setSpmachineslno(String spmachineslno) {
        this.spmachineslno = spmachineslno;
    }

    public String getSpdrawingno() {
        return spdrawingno;
    }

    public void setSpdrawingno(String spdrawingno) {
        this.spdrawingno = spdrawingno;
    }

    public String getSpitemdesc() {
        return spitemdesc;
    }

    public void setSpitemdesc(String spitemdesc) {
        this.spitemdesc = spitemdesc;
    }

    /**
     * Returns the quantity exactly as stored, so a caller that needs a number must parse it and
     * handle text that is not numeric.
     */
    public String getSpqty() {
        return spqty;
    }

    public void setSpqty(String spqty) {
        this.spqty = spqty;
    }

    public String getSpcomments() {
        return spcomments;
    }

    public void setSpcomments(String spcomments) {
        this.spcomments = spcomments;
    }
}
