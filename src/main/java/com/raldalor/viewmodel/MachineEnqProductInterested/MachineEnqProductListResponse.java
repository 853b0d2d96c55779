/*
 * Holds a JSON object parsed by Gson, whose "ProductName" and "MachineModel" arrays become two
 * lists. Gson writes the fields directly, so the setters matter only to code that builds a
 * response by hand.
 */
package com.raldalor.viewmodel.MachineEnqProductInterested;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MachineEnqProductListResponse{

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
