/*
 * Gson-bound record for one asset entry, holding five strings filled from the JSON keys named in
 * each @SerializedName. The getters and setters only store and return those values, with no
 * conversion or checks.
 */
package com.raldalor.viewmodel.MyAssetsModel;

import com.google.gson.annotations.SerializedName;

public class AssetsListResponseItem{

	@SerializedName("ProductGroup")
	private String ProductGroup;

	public String getProductGroup() {
		return ProductGroup;
	}

	public void setProductGroup(String productGroup) {
		ProductGroup = productGroup;
	}

	public String getProductSeries() {
		return ProductSeries;
	}

	public void setProductSeries(String productSeries) {
		ProductSeries = productSeries;
	}

	@SerializedName("ProductSeries")
	private String ProductSeries;

	@SerializedName("SerialNo")
	private String serialNo;

	/**
	 * Filled from the JSON key "DateInvoiced", so getCommissionEndDate returns the invoiced-date
	 * text exactly as sent, not a parsed date.
	 */
	@SerializedName("DateInvoiced")
	private String commissionEndDate;

	/**
	 * Filled from "WarrantyType". Renaming the Java field keeps the mapping intact, but changing
	 * the annotation's key breaks it.
	 */
	@SerializedName("WarrantyType")
	private String extendedwarrantytype;


	@SerializedName("MachineModel")
	private String machineModel;

	public void setSerialNo(String serialNo){
		this.serialNo = serialNo;
	}

	public String getSerialNo(){
		return serialNo;
	}

	public void setCommissionEndDate(String commissionEndDate){
		this.commissionEndDate = commissionEndDate;
	}

	public String getCommissionEndDate(){
		return commissionEndDate;
	}

	public void setExtendedwarrantytype(String extendedwarrantytype){
		this.extendedwarrantytype = extendedwarrantytype;
	}

	public String getExtendedwarrantytype(){
		return extendedwarrantytype;
	}

	public void setMachineModel(String machineModel){
		this.machineModel = machineModel;
	}

	public String getMachineModel(){
		return machineModel;
	}


}
