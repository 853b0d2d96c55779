/*
 * Holds one item record read by Gson from JSON, with prices, tax and a label/value pair all kept
 * as Strings, plus a toString that prints all seven fields.
 */
package com.raldalor.viewmodel.MechanicalItem;

import com.google.gson.annotations.SerializedName;

public class MechanicalRepairItemResponseItem{

	@SerializedName("ItemNo")
	private String itemNo;

	/**
	 * Labor_Price and Tax arrive as Strings, so any arithmetic on them needs parsing at the call
	 * site, and a missing key leaves the field null.
	 */
	@SerializedName("Labor_Price")
	private String laborPrice;

	@SerializedName("Product_Master_id")
	private String productMasterId;

	@SerializedName("Tax")
	private String tax;

	@SerializedName("label")
	private String label;

	@SerializedName("id")
	private String id;

	@SerializedName("value")
	private String value;

	public void setItemNo(String itemNo){
		this.itemNo = itemNo;
	}

	public String getItemNo(){
		return itemNo;
	}

	public void setLaborPrice(String laborPrice){
		this.laborPrice = laborPrice;
	}

	public String getLaborPrice(){
		return laborPrice;
	}

	public void setProductMasterId(String productMasterId){
		this.productMasterId = productMasterId;
	}

	public String getProductMasterId(){
		return productMasterId;
	}

	public void setTax(String tax){
		this.tax = tax;
	}

	public String getTax(){
		return tax;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return label;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return value;
	}

	/**
	 * The printed labels follow neither the JSON keys nor the field names exactly; for example,
	 * "labor_Price" appears for the key "Labor_Price". With only itemNo set to "A1", the output
	 * begins "MechanicalRepairItemResponseItem{itemNo = 'A1',labor_Price = 'null'", because null
	 * fields print as null.
	 */
	@Override
 	public String toString(){
		return 
			"MechanicalRepairItemResponseItem{" + 
			"itemNo = '" + itemNo + '\'' + 
			",labor_Price = '" + laborPrice + '\'' + 
			",product_Master_id = '" + productMasterId + '\'' + 
			",tax = '" + tax + '\'' + 
			",label = '" + label + '\'' + 
			",id = '" + id + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
