/*
 * Gson maps a JSON object's "label" and "ProductGroup_id" keys onto two strings, which are read
 * back through getters; an absent key leaves null.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

public class MachineProductgroupResponseItem{

	@SerializedName("label")
	private String label;

	@SerializedName("ProductGroup_id")
	private String productGroupId;

	public String getLabel(){
		return label;
	}

	public String getProductGroupId(){
		return productGroupId;
	}
}
