/*
 * Gson fills this item from a JSON object with "value", "SpareMasterId" and "Description" keys,
 * which are read back only through getters; a key absent from the JSON leaves its field null.
 */
package com.raldalor.viewmodel.SpareOrderID;

import com.google.gson.annotations.SerializedName;

public class SpareOrderdrawingNoResponseItem{

	@SerializedName("value")
	private String value;

	@SerializedName("SpareMasterId")
	private String spareMasterId;

	@SerializedName("Description")
	private String description;

	public String getValue(){
		return value;
	}

	public String getSpareMasterId(){
		return spareMasterId;
	}

	public String getDescription(){
		return description;
	}
}
