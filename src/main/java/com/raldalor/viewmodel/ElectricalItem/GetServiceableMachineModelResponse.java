/*
 * Gson model pairing a display label with a product master id, read from the keys "label" and
 * "Product_Master_id".
 */
package com.raldalor.viewmodel.ElectricalItem;

import com.google.gson.annotations.SerializedName;

public class GetServiceableMachineModelResponse{

	@SerializedName("label")
	private String label;

	@SerializedName("Product_Master_id")
	private String productMasterId;

	public String getLabel(){
		return label;
	}

	public String getProductMasterId(){
		return productMasterId;
	}
}
