/*
 * Holds one JSON record decoded by Gson, mapping the keys ItemNo, Product_Master_id, label, id and
 * value onto String fields, with plain setters, getters and a one-line toString.
 */
package com.raldalor.viewmodel.ElectricalItem;

import com.google.gson.annotations.SerializedName;

public class ElectricalItemDescResponse{

	@SerializedName("ItemNo")
	private String itemNo;

	/**
	 * Because the field is a String, a JSON number under this key still arrives as its text; for
	 * example, 7 becomes "7".
	 */
	@SerializedName("Product_Master_id")
	private String productMasterId;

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

	public void setProductMasterId(String productMasterId){
		this.productMasterId = productMasterId;
	}

	public String getProductMasterId(){
		return productMasterId;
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
	 * Null fields print as 'null' inside the quotes, since concatenation turns null into that
	 * text.
	 */
	@Override
 	public String toString(){
		return 
			"ElectricalItemDescResponse{" + 
			"itemNo = '" + itemNo + '\'' + 
			",product_Master_id = '" + productMasterId + '\'' + 
			",label = '" + label + '\'' + 
			",id = '" + id + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
