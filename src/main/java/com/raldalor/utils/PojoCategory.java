/*
 * Category pair read from the JSON keys CATEGORY_ID and CATEGORY_NAME, with both values kept as
 * strings and read through getters.
 */
package com.raldalor.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoCategory {
    @SerializedName("CATEGORY_ID")
    @Expose
    String categId;

    public String getCategId() {
        return categId;
    }

    public String getCategName() {
        return categName;
    }

    @SerializedName("CATEGORY_NAME")
    @Expose
    String categName;
}
