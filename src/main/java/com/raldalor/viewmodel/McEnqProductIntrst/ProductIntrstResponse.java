/*
 * Models a JSON object carrying "ProductName" and "MachineModel" arrays. Gson fills each list from
 * its key, and either list stays null when its key is absent from the response.
 */
package com.raldalor.viewmodel.McEnqProductIntrst;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductIntrstResponse {

	@SerializedName("ProductName")
	private List<ProductNameItem> productName;

	@SerializedName("MachineModel")
	private List<MachineModelItem> machineModel;

	public void setProductName(List<ProductNameItem> productName){
		this.productName = productName;
	}

	public List<ProductNameItem> getProductName(){
		return productName;
	}

	public void setMachineModel(List<MachineModelItem> machineModel){
		this.machineModel = machineModel;
	}

	public List<MachineModelItem> getMachineModel(){
		return machineModel;
	}

}
