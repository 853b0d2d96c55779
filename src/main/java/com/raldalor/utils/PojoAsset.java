/*
 * Holds one asset record read from JSON, with @SerializedName binding each field to its JSON key.
 * Most getters return the raw field. The address, address type, site use code and priority getters
 * turn the text "null" into an empty string. The two date getters rewrite year-month-day text as
 * day-month-year for display. Only the serial number is set by the constructor, and every other
 * field stays null unless it is filled from JSON.
 */
package com.raldalor.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PojoAsset {

    @SerializedName("ORG_ID")
    @Expose
    String orgId;
    @SerializedName("ORG_NAME")
    @Expose
    String orgName;
    @SerializedName("AST_ID")
    @Expose
    String assetId;
    @SerializedName("AST_NAME")
    @Expose
    String assetName;
    @SerializedName("SERIAL_NO")
    @Expose
    String serialNumber;
    @SerializedName("STAR_ITEM")
    @Expose
    String starItem;
    /**
     * Kept as the raw JSON text, so the stored value keeps the server's format; getCommDate
     * converts it on every call.
     */
    @SerializedName("COMMISSION_END_DATE")
    @Expose
    String commDate;
    @SerializedName("DISPATCHED_DATE")
    @Expose
    String dispatchDate;
    @SerializedName("CONTACT_ID")
    @Expose
    String contIdInAsset;
    @SerializedName("CONTACT_NAME")
    @Expose
    String contNameInAsset;
    @SerializedName("ADDRESS1")
    @Expose
    String address1;

    @SerializedName("ADDRESS2")
    @Expose
    String address2;

    /**
     * replace removes every occurrence of the substring "null", even inside a longer value, so
     * "null" becomes "" and "High null" becomes "High ". This needs priority_name to be non-null.
     */
    public String getPriority_name() {
        return priority_name.replace("null","");
    }

    @SerializedName("PRIORITY_NAME")
    @Expose
    String priority_name;

    @SerializedName("ADDRESS3")
    @Expose
    String address3;
    @SerializedName("ADDRESS_TYPE")
    @Expose
    String addrestype;
    @SerializedName("SITE_USE_CODE")
    @Expose
    String siteusecode;
    @SerializedName("END_CUSTOMER_ADDRESS")
    @Expose
    String custAddId;
    @SerializedName("END_CUSTOMER_ADDRESS_NAME")
    @Expose
    String custAddNAme;
    @SerializedName("MOBILE_NO")
    @Expose
    String contMobile;
    @SerializedName("DESIGNATION")
    @Expose
    String Designation;
    @SerializedName("EMAIL")
    @Expose
    String contEmail;
    @SerializedName("COUNTRY")
    @Expose
    String country;
    @SerializedName("CUST_ZONE")
    @Expose
    String cust_zone;
    @SerializedName("sales_person_spares")
    @Expose
    String sales_person_spares;
    @SerializedName("product_category_id")
    @Expose
    String product_cat_id;
    @SerializedName("product_category_name")
    @Expose
    String product_cat_name;
    @SerializedName("PRODUCT_GROUP")
    @Expose
    String product_group;
    @SerializedName("PRODUCT_ID")
    @Expose
    String product_id;
    @SerializedName("PRODUCT_NAME")
    @Expose
    String product_name;
    @SerializedName("WARRANTY_ID")
    @Expose
    String WarrantyId;
    @SerializedName("WARRANTY_NAME")
    @Expose
    String WarrantyName;

    @SerializedName("SPARES_MASTER")
    @Expose
    String spareMasterId;

    @SerializedName("MACHINE_MODEL")
    @Expose
    String machineModel;

    @SerializedName("MACHINE_MODEL_ID")
    @Expose
    String machineModelId;

    @SerializedName("CUST_AREA")
    @Expose
    String area;

    public String getProduct_sub_Category() {
        return Product_sub_Category;
    }

    @SerializedName("Product_sub_Category")
    @Expose
    String Product_sub_Category;

    public String getProduct_subgroup() {
        return Product_subgroup;
    }

    @SerializedName("Product_subgroup")
    @Expose
    String Product_subgroup;

    @SerializedName("SEGMENT_NAME")
    @Expose
    String cust_segment;

    @SerializedName("DIVISION_CODE")
    @Expose
    String DivisionId;

    public String getProduct_cat_id() {
        return product_cat_id;
    }

    public String getProduct_cat_name() {
        return product_cat_name;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * LATITUDE and LONGITUDE are held as strings, so callers must parse them before using them as
     * numbers.
     */
    @SerializedName("LATITUDE")
    @Expose
    String latitude;

    public String getCust_segment() {
        return cust_segment;
    }

    public String getLongitude() {
        return longitude;
    }

    @SerializedName("LONGITUDE")
    @Expose
    String longitude;


    public String getDivisionId() {
        return DivisionId;
    }

    public String getArea() {
        return area;
    }


    /**
     * The comparison ignores case, so "NULL" and "Null" also map to "". The field must be non-null
     * because equalsIgnoreCase is called on it, and the same rule holds for the four getters that
     * follow.
     */
    public String getAddress1() {
        if (address1.equalsIgnoreCase("null"))
            return "";
        else
            return address1;
    }

    public String getAddress2() {
        if (address2.equalsIgnoreCase("null"))
            return "";
        else
            return address2;
    }

    public String getAddress3() {
        if (address3.equalsIgnoreCase("null"))
            return "";
        else
            return address3;
    }

    public String getAddresstype() {
        if (addrestype.equalsIgnoreCase("null"))
            return "";
        else
            return addrestype;
    }

    public String getSiteusecode() {
        if (siteusecode.equalsIgnoreCase("null"))
            return "";
        else
            return siteusecode;
    }

    public String getCustAddId() {
        return custAddId;
    }

    public String getCustAddNAme() {
        return custAddNAme;
    }

    public String getContMobile() {
        return contMobile;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getContEmail() {
        return contEmail;
    }

    public String getCountry() {
        return country;
    }

    public String getCust_zone() {
        return cust_zone;
    }

    public String getSales_person_spares() {
        return sales_person_spares;
    }

    public String getProduct_group() {
        return product_group;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getWarrantyId() {
        return WarrantyId;
    }

    public String getWarrantyName() {
        return WarrantyName;
    }

    /**
     * Sets only the serial number and leaves every other field null. Getters that call methods on
     * their field, such as getAddress1 or getDispatchDate, need that field filled first.
     */
    public PojoAsset(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStarItem() {
        return starItem;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public String getMachineModelId() {
        return machineModelId;
    }

    /**
     * Parses with the pattern yyyy-MM-dd and reformats as dd-MM-yyyy, which moves the year from
     * the front to the end. DateFormat.parse reads from the start of the text and may ignore
     * trailing characters, so a value with a time after the date still parses and the time is
     * dropped. Unparseable text, including "null", prints the stack trace and returns "".
     */
    public String getCommDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date getDate = dateFormat.parse(commDate);
            // A new formatter is built for output because the first one is bound to the input
            // pattern.
            dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            return dateFormat.format(getDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike getCommDate, this getter checks for the text "null" first, so that case returns ""
     * without raising a ParseException or printing a stack trace.
     */
    public String getDispatchDate() {
        if (dispatchDate.equalsIgnoreCase("null"))
            return "";
        else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date getDate = dateFormat.parse(dispatchDate);
                dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                return dateFormat.format(getDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public String getOrgId() {
        return orgId;
    }

    public String getContIdInAsset() {
        return contIdInAsset;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getContNameInAsset() {
        return contNameInAsset;
    }

    public String getSpareMasterId() {
        return spareMasterId;
    }
}
