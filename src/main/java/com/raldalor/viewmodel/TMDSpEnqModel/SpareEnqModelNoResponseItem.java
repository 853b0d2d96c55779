/*
 * Gson fills the single "value" key of a JSON object, which is read back through one getter and
 * stays null if absent.
 */
package com.raldalor.viewmodel.TMDSpEnqModel;

import com.google.gson.annotations.SerializedName;

public class SpareEnqModelNoResponseItem{

	@SerializedName("value")
	private String value;

	public String getValue(){
		return value;
	}
}
