/*
 * One cart entry inside CartItemlistResponse's list, with the same seven fields and JSON keys as
 * AddToCartItemlistResponse. Gson fills it through the @SerializedName mappings, and the accessors
 * only copy values.
 */
package com.raldalor.viewmodel.CartItemlist;

import com.google.gson.annotations.SerializedName;

public class CartItemlistResponseItem{

	@SerializedName("lastModifiedDate")
	private String lastModifiedDate;

	@SerializedName("lastModifiedBy")
	private String lastModifiedBy;

	/**
	 * Kept as an int, so an item without "__v" reads as 0, never null.
	 */
	@SerializedName("__v")
	private int v;

	@SerializedName("orderInfo")
	private String orderInfo;

	@SerializedName("Organisation")
	private String organisation;

	@SerializedName("ChequeDate")
	private String chequeDate;

	/**
	 * Read from the "_id" key; the getter returns whatever string arrived, with no format check.
	 */
	@SerializedName("_id")
	private String id;

	public void setOrganisation(String organisation){
		this.organisation = organisation;
	}

	public String getOrganisation(){
		return organisation;
	}

	public void setLastModifiedDate(String lastModifiedDate){
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedDate(){
		return lastModifiedDate;
	}

	public void setLastModifiedBy(String lastModifiedBy){
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getLastModifiedBy(){
		return lastModifiedBy;
	}

	public void setV(int v){
		this.v = v;
	}

	public int getV(){
		return v;
	}

	public void setOrderInfo(String orderInfo){
		this.orderInfo = orderInfo;
	}

	public String getOrderInfo(){
		return orderInfo;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setChequeDate(String chequeDate){
		this.chequeDate = chequeDate;
	}

	public String getChequeDate(){
		return chequeDate;
	}

	/**
	 * Shown once per element when CartItemlistResponse prints its list; unset strings appear as
	 * null and v appears quoted, for example __v = '3'.
	 */
	@Override
 	public String toString(){
		return 
			"CartItemlistResponseItem{" + 
			"organisation = '" + organisation + '\'' + 
			",lastModifiedDate = '" + lastModifiedDate + '\'' + 
			",lastModifiedBy = '" + lastModifiedBy + '\'' + 
			",__v = '" + v + '\'' + 
			",orderInfo = '" + orderInfo + '\'' + 
			",_id = '" + id + '\'' + 
			",chequeDate = '" + chequeDate + '\'' + 
			"}";
		}
}
