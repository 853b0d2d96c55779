/*
 * Maps four JSON keys of one asset entry onto String fields through Gson, with a getter and setter
 * for each and no checks on the values.
 */
package com.raldalor.viewmodel.TMDAssetsList;

import com.google.gson.annotations.SerializedName;

public class TMDAssetsResponseItem {

	@SerializedName("WarrantyType")
	private String warrantyType;

	@SerializedName("ProductGroup")
	private String productGroup;

	/**
	 * DateInvoiced is kept as the raw JSON text, so any date formatting or comparison has to parse
	 * it where it is used.
	 */
	@SerializedName("DateInvoiced")
	private String dateInvoiced;

	@SerializedName("MachineModel")
	private String machineModel;

	public void setWarrantyType(String warrantyType){
		this.warrantyType = warrantyType;
	}

	public String getWarrantyType(){
		return warrantyType;
	}

	public void setProductGroup(String productGroup){
		this.productGroup = productGroup;
	}

	public String getProductGroup(){
		return productGroup;
	}

	public void setDateInvoiced(String dateInvoiced){
		this.dateInvoiced = dateInvoiced;
	}

	public String getDateInvoiced(){
		return dateInvoiced;
	}

	public void setMachineModel(String machineModel){
		this.machineModel = machineModel;
	}

	public String getMachineModel(){
		return machineModel;
	}
}
