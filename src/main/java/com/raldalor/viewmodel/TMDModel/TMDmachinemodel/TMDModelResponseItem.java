/*
 * Gson fills the single "label" key of a JSON object, which is read back through one getter and
 * stays null if absent.
 */
package com.raldalor.viewmodel.TMDModel.TMDmachinemodel;

import com.google.gson.annotations.SerializedName;

public class TMDModelResponseItem{

	@SerializedName("label")
	private String label;

	public String getLabel(){
		return label;
	}
}
