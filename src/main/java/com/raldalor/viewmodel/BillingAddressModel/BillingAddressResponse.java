/*
 * Carries one billing address as plain strings plus an int, filled through the thirteen-argument
 * constructor or the setters. The class has no JSON annotations, and each getter returns exactly
 * what was stored, with no checks or defaults. Because a constructor with arguments is declared,
 * Java provides no no-argument constructor, so code that builds an instance must supply all
 * thirteen values in order.
 */
package com.raldalor.viewmodel.BillingAddressModel;

public class BillingAddressResponse {

    private String SITE_USE_ID;
    private String Organisation;
    private String Address_id;
    private String ADDRESS_TYPE;
    private String ADDRESS_TYPE_Name;
    private String POSTAL_CODE;
    private String CITY;

    public String getSITE_USE_ID() {
        return SITE_USE_ID;
    }

    public void setSITE_USE_ID(String SITE_USE_ID) {
        this.SITE_USE_ID = SITE_USE_ID;
    }

    /**
     * Status and Billing_tobill are declared further down the class; Java lets these accessors use
     * them regardless of where they appear.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getBilling_tobill() {
        return Billing_tobill;
    }

    public void setBilling_tobill(String billing_tobill) {
        Billing_tobill = billing_tobill;
    }

    public String getOrganisation() {
        return Organisation;
    }

    public void setOrganisation(String organisation) {
        Organisation = organisation;
    }

    /**
     * The constructor sets AddressType but not id or V, which stay null and 0 until setId and setV
     * are called.
     */
    private String AddressType;
    private String id;
    private int V;

    public String getAddress_id() {
        return Address_id;
    }

    public void setAddress_id(String address_id) {
        Address_id = address_id;
    }

    public String getADDRESS_TYPE() {
        return ADDRESS_TYPE;
    }

    public void setADDRESS_TYPE(String ADDRESS_TYPE) {
        this.ADDRESS_TYPE = ADDRESS_TYPE;
    }

    private String Status;
    private String Billing_tobill;
    private String bill_location;
    private String bill_state;
    /**
     * The constructor does not set this field either, so it stays null unless setJsonMemberDefault
     * is called.
     */
    private String jsonMemberDefault;
    private String billing_toStatebill;

    public String getBill_state() {
        return bill_state;
    }

    public void setBill_state(String bill_state) {
        this.bill_state = bill_state;
    }

    public String getJsonMemberDefault() {
        return jsonMemberDefault;
    }

    public void setJsonMemberDefault(String jsonMemberDefault) {
        this.jsonMemberDefault = jsonMemberDefault;
    }

    public String getBill_location() {
        return bill_location;
    }

    public void setBill_location(String bill_location) {
        this.bill_location = bill_location;
    }

    public String getCITY() {
        return CITY;
    }

    /**
     * The parameter has the same name as the field, so this.CITY is required; a bare CITY = CITY
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getADDRESS_TYPE_Name() {
        return ADDRESS_TYPE_Name;
    }

    public void setADDRESS_TYPE_Name(String ADDRESS_TYPE_Name) {
        this.ADDRESS_TYPE_Name = ADDRESS_TYPE_Name;
    }

    public String getPOSTAL_CODE() {
        return POSTAL_CODE;
    }

    public void setPOSTAL_CODE(String POSTAL_CODE) {
        this.POSTAL_CODE = POSTAL_CODE;
    }

    public int getV() {
        return V;
    }

    public void setV(int v) {
        V = v;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressType() {
        return AddressType;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }

    public String getBilling_toStatebill() {
        return billing_toStatebill;
    }

    public void setBilling_toStatebill(String billing_toStatebill) {
        this.billing_toStatebill = billing_toStatebill;
    }

    /**
     * The parameters are positional and all Strings, so swapped arguments compile silently.
     * addressTypeCode fills ADDRESS_TYPE, addressType fills ADDRESS_TYPE_Name and addressType2
     * fills AddressType, which are three separate fields.
     */
    public BillingAddressResponse(String address_id, String addressTypeCode, String addressType, String CITY,
                                  String organisation, String postalCode, String SITE_USE_ID, String addressType2,
                                  String status, String bill_location, String billing_tobill, String bill_state, String billing_toStatebill) {
        this.Address_id = address_id;
        this.ADDRESS_TYPE = addressTypeCode;
        this.ADDRESS_TYPE_Name = addressType;
        this.CITY = CITY;
        this.Organisation = organisation;
        this.POSTAL_CODE = postalCode;
        // The SITE_USE_ID and CITY parameters shadow their fields, which is why this. is needed on
        // the left of these assignments.
        this.SITE_USE_ID = SITE_USE_ID;
        this.AddressType = addressType2;
        this.Status = status;
        this.bill_location = bill_location;
        this.Billing_tobill = billing_tobill;
        this.bill_state = bill_state;
        this.billing_toStatebill = billing_toStatebill;
    }
}
