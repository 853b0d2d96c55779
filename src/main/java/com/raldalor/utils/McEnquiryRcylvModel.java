/*
 * Holds one enquiry line as four strings: model, product of interest, quantity and comments. The
 * constructor sets all four together, and the setters can change each one afterwards.
 */
package com.raldalor.utils;

public class McEnquiryRcylvModel {

    private String mcmodel;


    public String getMccomments() {
        return mccomments;
    }

    public void setMccomments(String mccomments) {
        this.mccomments = mccomments;
    }



    public String getMcmodel() {
        return mcmodel;
    }

    public void setMcmodel(String mcmodel) {
        this.mcmodel = mcmodel;
    }

    public String getMcproductInrsted() {
        return mcproductInrsted;
    }

    public void setMcproductInrsted(String mcproductInrsted) {
        this.mcproductInrsted = mcproductInrsted;
    }

    private String mcproductInrsted;

    public String getMcqty() {
        return mcqty;
    }

    public void setMcqty(String mcqty) {
        this.mcqty = mcqty;
    }

    private String mcqty;

    private String mccomments;

    /**
     * Stores every argument as given, with no checks, so nulls pass straight through; the quantity
     * stays text and is never parsed as a number.
     */
    public McEnquiryRcylvModel(String mcmodel, String mcproductInrsted, String mcqty,
                               String mccomments) {
        this.mcmodel = mcmodel;
        this.mcproductInrsted = mcproductInrsted;
        this.mcqty=mcqty;
        this.mccomments = mccomments;
    }
}
