/*
 * Gson model of a label and value pair, both strings read from the JSON keys of the same names.
 */
package com.raldalor.viewmodel.ElectricalItem;

import com.google.gson.annotations.SerializedName;

public class DiagnosisFactorsResponse{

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
