/*
 * Holds one shipping address, with location, state, postal code, site-use ID, organisation and
 * type fields, created only through a 13-argument constructor and read or changed afterwards
 * through setters and getters. It has no Gson annotations, and field names mix cases, so
 * AddressType and ADDRESS_TYPE are two separate fields. Three of its 16 fields, V, id and
 * jsonMemberDefault, are set only through their setters.
 */
package com.raldalor.viewmodel.ShippingAddressModel;

public class ShippingAddressResponse {
    private String AddressType,Status;

    /**
     * Not set by the constructor, so it stays 0 until setV is called; id and jsonMemberDefault
     * below likewise start null.
     */
    private int V;
    private String id,jsonMemberDefault;

    /**
     * Eleven String fields declared together; names keep their mixed casing, which the getters and
     * setters repeat, e.g. getSITE_USE_ID and getShip_state.
     */
    private String Address_id,ADDRESS_TYPE, ADDRESS_TYPE_Name,CITY,Organisation,POSTAL_CODE,SITE_USE_ID,ship_location,shipping_to,ship_state,shipping_to_state;

    public String getSITE_USE_ID() {
        return SITE_USE_ID;
    }

    public void setSITE_USE_ID(String SITE_USE_ID) {
        this.SITE_USE_ID = SITE_USE_ID;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * The lower-case parameter leaves the field name Status unshadowed, so the plain assignment
     * needs no this; setOrganisation, setAddress_id, setV and setAddressType follow the same
     * pattern.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getShipping_to() {
        return shipping_to;
    }

    public void setShipping_to(String shipping_to) {
        this.shipping_to = shipping_to;
    }

    public String getOrganisation() {
        return Organisation;
    }

    public void setOrganisation(String organisation) {
        Organisation = organisation;
    }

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

    public String getShip_state() {
        return ship_state;
    }

    public void setShip_state(String ship_state) {
        this.ship_state = ship_state;
    }

    public String getJsonMemberDefault() {
        return jsonMemberDefault;
    }

    public void setJsonMemberDefault(String jsonMemberDefault) {
        this.jsonMemberDefault = jsonMemberDefault;
    }

    public String getShip_location() {
        return ship_location;
    }

    public void setShip_location(String ship_location) {
        this.ship_location = ship_location;
    }

    public String getCITY() {
        return CITY;
    }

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

    public String getShipping_to_state() {
        return shipping_to_state;
    }

    public void setShipping_to_state(String shipping_to_state) {
        this.shipping_to_state = shipping_to_state;
    }

    /**
     * All 13 parameters are Strings and their order differs from the field declarations, so
     * swapped arguments still compile; e.g. addressType, the eighth argument, fills AddressType,
     * while ADDRESS_TYPE, the second, fills the separate ADDRESS_TYPE field. No no-argument
     * constructor exists, so every instance needs all 13 values.
     */
    public ShippingAddressResponse(String address_id, String ADDRESS_TYPE, String ADDRESS_TYPE_Name, String CITY, String organisation, String POSTAL_CODE, String SITE_USE_ID, String addressType, String status, String ship_location, String shipping_to, String ship_state, String shipping_to_state) {
        Address_id = address_id;
        this.ADDRESS_TYPE = ADDRESS_TYPE;
        this.ADDRESS_TYPE_Name = ADDRESS_TYPE_Name;
        this.CITY = CITY;
        Organisation = organisation;
        this.POSTAL_CODE = POSTAL_CODE;
        this.SITE_USE_ID = SITE_USE_ID;
        AddressType = addressType;
        Status = status;
        this.ship_location = ship_location;
        this.shipping_to = shipping_to;
        this.ship_state = ship_state;
        this.shipping_to_state = shipping_to_state;
    }
}
