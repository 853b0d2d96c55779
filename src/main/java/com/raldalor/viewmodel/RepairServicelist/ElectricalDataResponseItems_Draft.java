/*
 * Holds the same eighteen String values as ElectricalDataResponseItems plus a nineteenth,
 * SaveLater. They are set together through one positional constructor and afterwards read or
 * replaced through per-field getters and setters. The two classes share no supertype, so code
 * handling both must copy between them field by field, and a field added to one does not appear in
 * the other. SaveLater is stored as a String like the rest; the class gives its contents no
 * meaning and checks none of them.
 */
package com.raldalor.viewmodel.RepairServicelist;

public class ElectricalDataResponseItems_Draft {
    private String refferenceNumber;
    private String MachineModel;
    private String Item_no;
    private String ItemDescription;
    private String Quantity;
    private String ItemSerialNumbner;
    private String Dc_details;
    private String Dc_date;
    private String PartType;
    private String Name;
    private String Designation;
    private String MobileNumber;
    private String email;
    private String newbanking;
    private String CheckNumber;
    private String ChequeDate;
    private String BankName;
    private String commission_date;
    /**
     * This is the only member not present in ElectricalDataResponseItems. It is assigned last in
     * the constructor, has its own setter and getter, and is kept as received, with no conversion
     * to a boolean or any other type.
     */
    private String SaveLater;

    /**
     * The same assignment rule as in the companion class applies: refferenceNumber, email,
     * newbanking and commission_date take this. because the parameter has the field's exact name.
     * The capitalised fields, SaveLater among them, are assigned bare.
     */
    public void setRefferenceNumber(String refferenceNumber) {
        this.refferenceNumber = refferenceNumber;
    }

    public void setMachineModel(String machineModel) {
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

    public void setSaveLater(String saveLater) {
        SaveLater = saveLater;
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

    public String getSaveLater() {
        return SaveLater;
    }

    /**
     * Nineteen String parameters in fixed order, with saveLater last. A call written for
     * ElectricalDataResponseItems that gains one trailing argument keeps the first eighteen
     * positions aligned. Inserting the extra argument anywhere else shifts every later value into
     * the wrong field without a compile error.
     */
    public ElectricalDataResponseItems_Draft(String refferenceNumber, String machineModel,
                                             String item_no, String itemDescription,
                                             String quantity, String itemSerialNumbner,
                                             String dc_details, String dc_date, String partType,
                                             String name, String designation, String mobileNumber,
                                             String email, String newbanking, String checkNumber,
                                             String chequeDate, String bankName, String commission_date, String saveLater) {
        this.refferenceNumber = refferenceNumber;
        MachineModel = machineModel;
        Item_no = item_no;
        ItemDescription = itemDescription;
        Quantity = quantity;
        ItemSerialNumbner = itemSerialNumbner;
        Dc_details = dc_details;
        Dc_date = dc_date;
        PartType = partType;
        Name = name;
        Designation = designation;
        MobileNumber = mobileNumber;
        this.email = email;
        this.newbanking = newbanking;
        CheckNumber = checkNumber;
        ChequeDate = chequeDate;
        BankName = bankName;
        this.commission_date = commission_date;
        // No other step in the constructor sets SaveLater, so without this line it would stay null
        // even when a value is passed.
        SaveLater = saveLater;
    }
}
