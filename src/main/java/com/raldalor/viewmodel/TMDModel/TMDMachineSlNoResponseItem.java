/*
 * Gson maps a JSON object's "value" and "Yearofmanufacture" keys onto two strings, which are read
 * back through getters; an absent key leaves null.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

public class TMDMachineSlNoResponseItem{

	@SerializedName("value")
	private String value;

	@SerializedName("Yearofmanufacture")
	private String yearofmanufacture;

	public String getValue(){
		return value;
	}

	public String getYearofmanufacture(){
		return yearofmanufacture;
	}
}
