/*
 * Warranty pair read from the JSON keys WARRANTY_ID and WARRANTY_NAME; PojoAsset carries the same
 * two keys for an asset's warranty.
 */
package com.raldalor.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoWarranty {
    @SerializedName("WARRANTY_ID")
    @Expose
    String warrantyId;
    @SerializedName("WARRANTY_NAME")
    @Expose
    String warrantyName;

    public String getWarrantyId() {
        return warrantyId;
    }

    public String getWarrantyName() {
        return warrantyName;
    }
}
