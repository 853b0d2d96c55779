/*
 * Holds one spare-part enquiry item as six text fields: machine model, bed number, drawing number,
 * description, quantity and remarks. The constructor sets all six, and each can be changed later
 * through its setter.
 */
package com.raldalor.viewmodel;

public class SpareEnqItemRcyllModel {
    /**
     * Most fields start with a capital letter, so the constructor and setters assign them without
     * "this". Only qty shares its name with the parameter and needs "this".
     */
    private String MachineModel,BedNo,DrgNo,Description,qty,Remarks;

    public SpareEnqItemRcyllModel(String machineModel, String bedNo, String drgNo, String description, String qty, String remarks) {
        MachineModel = machineModel;
        BedNo = bedNo;
        DrgNo = drgNo;
        Description = description;
        this.qty = qty;
        Remarks = remarks;
    }

    public String getMachineModel() {
        return MachineModel;
    }

    public void setMachineModel(String machineModel) {
        MachineModel = machineModel;
    }

    public String getBedNo() {
        return BedNo;
    }

    public void setBedNo(String bedNo) {
        BedNo = bedNo;
    }

    public String getDrgNo() {
        return DrgNo;
    }

    public void setDrgNo(String drgNo) {
        DrgNo = drgNo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * The getter and setter for quantity are lowercase after "get" and "set", unlike the other
     * accessors, so callers must match this spelling.
     */
    public String getqty() {
        return qty;
    }

    public void setqty(String qty) {
        this.qty = qty;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
