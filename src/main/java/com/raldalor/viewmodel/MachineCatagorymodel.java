/*
 * Gson model of one label and value pair, each a string mapped from its own JSON key.
 */
package com.raldalor.viewmodel;

import com.google.gson.annotations.SerializedName;

public class MachineCatagorymodel{

	@SerializedName("label")
	private String label;

	@SerializedName("value")
	private String value;

	public String getLabel(){
		return label;
	}

	public String getValue(){
		return value;
	}
}
