/*
 * Holds one record that Gson fills from a JSON object. @SerializedName ties each field to its key,
 * including the underscore keys "__v" and "_id" and the capitalised "Organisation" and
 * "ChequeDate". The setters and getters only copy values, and toString prints them.
 */
package com.raldalor.viewmodel.AddToCart;

import com.google.gson.annotations.SerializedName;

public class AddToCartItemlistResponse{

	@SerializedName("lastModifiedDate")
	private String lastModifiedDate;

	@SerializedName("lastModifiedBy")
	private String lastModifiedBy;

	/**
	 * Stored as an int, so a JSON object without "__v" leaves it at 0 rather than null.
	 */
	@SerializedName("__v")
	private int v;

	@SerializedName("orderInfo")
	private String orderInfo;

	@SerializedName("Organisation")
	private String organisation;

	@SerializedName("ChequeDate")
	private String chequeDate;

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
	 * Labels __v and _id by their JSON keys rather than by field names, quotes even the int v, and
	 * prints null for unset strings, for example __v = '0'.
	 */
	@Override
 	public String toString(){
		return 
			"AddToCartItemlistResponse{" + 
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
