/*
 * Plain holder of eighteen String values, set together by the constructor and afterwards read or
 * replaced one at a time through getters and setters. There is no no-argument constructor and no
 * @SerializedName annotation, so each instance is built in code by passing every value in
 * positional order. Nothing is validated or transformed; nulls and empty strings are stored as
 * given.
 */
package com.raldalor.viewmodel.RepairServicelist;

public class ElectricalDataResponseItems {
    /**
     * Field names mix lower camel case, capitalised starts and underscores. A default Gson
     * instance or any other reflective mapper sees them exactly as spelled here, so renaming a
     * field changes the key it maps to.
     */
    private  String refferenceNumber;
    private  String MachineModel;
    private  String Item_no;
    private  String ItemDescription;
    private  String Quantity;
    private  String ItemSerialNumbner;
    private  String Dc_details;
    private  String Dc_date;
    private  String PartType;
    private  String Name;
    private  String Designation;
    private  String MobileNumber;
    private  String email;
    private  String newbanking;
    private  String CheckNumber;
    private  String ChequeDate;
    private  String BankName;
    private  String commission_date;

    public void setRefferenceNumber(String refferenceNumber) {
        // Only setters whose parameter has exactly the field's name need this., as here and in
        // setEmail, setNewbanking and setCommission_date; without it the assignment would
        // overwrite only the parameter. The other setters assign bare because machineModel and
        // MachineModel, for example, are distinct names.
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
     * All eighteen parameters are Strings, so the compiler cannot catch two arguments in swapped
     * positions, and callers must keep this exact order from refferenceNumber through
     * commission_date. For example, passing dc_date before dc_details stores the date in
     * Dc_details and the details in Dc_date.
     */
    public ElectricalDataResponseItems(String refferenceNumber, String machineModel,
                                       String item_no, String itemDescription,
                                       String quantity, String itemSerialNumbner,
                                       String dc_details, String dc_date, String partType,
                                       String name, String designation, String mobileNumber,
                                       String email, String newbanking, String checkNumber,
                                       String chequeDate, String bankName, String commission_date) {
        // The this. qualifier is required here and for email, newbanking and commission_date
        // because those parameters share the field's exact name; the remaining assignments resolve
        // to the capitalised fields without it.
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
    }


}
