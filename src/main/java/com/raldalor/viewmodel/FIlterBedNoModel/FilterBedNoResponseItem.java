/*
 * Gson model holding one string mapped from the JSON key "value".
 */
package com.raldalor.viewmodel.FIlterBedNoModel;

import com.google.gson.annotations.SerializedName;

public class FilterBedNoResponseItem{

	@SerializedName("value")
	private String value;

	public String getValue(){
		return value;
	}
}
