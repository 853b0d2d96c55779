/*
 * Holds one machine enquiry entry as four text fields: model, product of interest, quantity and
 * comments. Values come in through the constructor and can be replaced through the setters.
 */
package com.raldalor.viewmodel;

public class MachineEnqRecylvmodel {
    private String memodel,ProductIntrested,qty,comments;

    public String getMemodel() {
        return memodel;
    }

    public void setMemodel(String memodel) {
        this.memodel = memodel;
    }

    public String getProductIntrested() {
        return ProductIntrested;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the bare
     * assignment still targets the field.
     */
    public void setProductIntrested(String productIntrested) {
        ProductIntrested = productIntrested;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * The quantity is taken as text and is not checked or parsed.
     */
    public MachineEnqRecylvmodel(String memodel, String productIntrested, String qty, String comments) {
        this.memodel = memodel;
        this.ProductIntrested = productIntrested;
        this.qty = qty;
        this.comments = comments;
    }
}
