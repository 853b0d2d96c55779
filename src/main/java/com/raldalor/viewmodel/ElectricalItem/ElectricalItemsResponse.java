/*
 * Holds one JSON record decoded by Gson with the keys ItemDesc, Product_Master_id, label, id and
 * value. Unlike ElectricalItemDescResponse, it keeps the Product_Master_id value as an untyped
 * Object.
 */
package com.raldalor.viewmodel.ElectricalItem;

import com.google.gson.annotations.SerializedName;

public class ElectricalItemsResponse{

	@SerializedName("ItemDesc")
	private String itemDesc;

	/**
	 * Being Object, this takes whatever JSON type arrives: a string stays a String, a number
	 * becomes a Double such as 7.0, and an object becomes a map. Callers must check the type
	 * before casting.
	 */
	@SerializedName("Product_Master_id")
	private Object productMasterId;

	@SerializedName("label")
	private String label;

	@SerializedName("id")
	private String id;

	@SerializedName("value")
	private String value;

	public void setItemDesc(String itemDesc){
		this.itemDesc = itemDesc;
	}

	public String getItemDesc(){
		return itemDesc;
	}

	public void setProductMasterId(Object productMasterId){
		this.productMasterId = productMasterId;
	}

	public Object getProductMasterId(){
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

	@Override
 	public String toString(){
		return 
			"ElectricalItemsResponse{" + 
			"itemDesc = '" + itemDesc + '\'' + 
			",product_Master_id = '" + productMasterId + '\'' + 
			",label = '" + label + '\'' + 
			",id = '" + id + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
