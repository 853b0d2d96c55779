/*
 * Keeps eighteen String values for an order item, all set at once by the constructor and readable
 * or replaceable one by one through matching getters and setters. Nothing is parsed or checked:
 * quantities and dates stay as text exactly as supplied, and a null passed in is stored and later
 * returned as null. There are no JSON annotations and no toString, so printing an instance shows
 * only the default Object form.
 */
package com.raldalor.viewmodel.ConvertOrderDetails;

/**
 * Model class holding the details of an order item.
 */

public class ConvertOrderItems {

    /**
     * Each field has one setter and one getter and none is final, so a caller holding the instance
     * can overwrite any value after construction.
     */
    private String refferenceNumber;
    private String MachineModel;
    private String Item_no;
    private String ItemDescription;
    /**
     * Held as a String, so a value like "5" is never converted to a number; callers that need
     * arithmetic must parse it themselves.
     */
    private String Quantity;
    private String ItemSerialNumbner;
    private String Dc_details;
    private String Dc_date;
    private String PartType;
    private String Name;
    private String Designation;
    private String MobileNumber;
    private String email;
    /**
     * CheckNumber, ChequeDate and BankName are independent strings; nothing links them or requires
     * all three together.
     */
    private String CheckNumber;
    private String ChequeDate;
    private String BankName;
    private String commission_date;
    private String newbanking;

    public void setRefferenceNumber(String refferenceNumber) {
        this.refferenceNumber = refferenceNumber;
    }

    public void setMachineModel(String machineModel) {
        // The field and the parameter differ in case, so MachineModel = machineModel writes the
        // field without needing this.
        MachineModel = machineModel;
    }

    public void setItem_no(String item_no) {
        Item_no = item_no;
    }

    public void setItemDescription(String itemDescription) {
        ItemDescription = itemDescription;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setItemSerialNumbner(String itemSerialNumbner) {
        ItemSerialNumbner = itemSerialNumbner;
    }

    public void setDc_details(String dc_details) {
        Dc_details = dc_details;
    }

    public void setDc_date(String dc_date) {
        Dc_date = dc_date;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Placed between setEmail and setCheckNumber to match the constructor, where newbanking is the
     * fourteenth argument even though its field is declared last.
     */
    public void setNewbanking(String newbanking) {
        this.newbanking = newbanking;
    }

    public void setCheckNumber(String checkNumber) {
        CheckNumber = checkNumber;
    }

    public void setChequeDate(String chequeDate) {
        ChequeDate = chequeDate;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setCommission_date(String commission_date) {
        this.commission_date = commission_date;
    }

    public String getRefferenceNumber() {
        return refferenceNumber;
    }

    public String getMachineModel() {
        return MachineModel;
    }

    public String getItem_no() {
        return Item_no;
    }

    public String getItemDescription() {
        return ItemDescription;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getItemSerialNumbner() {
        return ItemSerialNumbner;
    }

    public String getDc_details() {
        return Dc_details;
    }

    public String getDc_date() {
        return Dc_date;
    }

    public String getPartType() {
        return PartType;
    }

    public String getName() {
        return Name;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getNewbanking() {
        return newbanking;
    }

    public String getCheckNumber() {
        return CheckNumber;
    }

    public String getChequeDate() {
        return ChequeDate;
    }

    public String getBankName() {
        return BankName;
    }

    public String getCommission_date() {
        return commission_date;
    }

    /**
     * All eighteen arguments are Strings taken by position, so passing two in the wrong order
     * compiles and silently stores each in the other's field. The order runs from the reference
     * number first to the commission date last.
     */
    public ConvertOrderItems(String refferenceNumber, String MachineModel, String Item_no, String ItemDescription,
                             String Quantity, String ItemSerialNumbner, String Dc_details, String Dc_date,
                             String PartType, String Name, String Designation, String MobileNumber, String email,
                             String newbanking,String CheckNumber, String ChequeDate, String BankName, String commission_date) {
        // The parameters share their fields' exact names, so every assignment needs this.; without
        // it, MachineModel = MachineModel would copy the parameter onto itself and leave the field
        // null.
        this.refferenceNumber = refferenceNumber;
        this.MachineModel = MachineModel;
        this.Item_no = Item_no;
        this.ItemDescription = ItemDescription;
        this.Quantity = Quantity;
        this.ItemSerialNumbner = ItemSerialNumbner;
        this.Dc_details = Dc_details;
        this.Dc_date = Dc_date;
        this.PartType = PartType;
        this.Name = Name;
        this.Designation = Designation;
        this.MobileNumber = MobileNumber;
        this.email = email;
        this.newbanking = newbanking;
        this.CheckNumber = CheckNumber;
        this.ChequeDate = ChequeDate;
        this.BankName = BankName;
        this.commission_date = commission_date;
    }

}
