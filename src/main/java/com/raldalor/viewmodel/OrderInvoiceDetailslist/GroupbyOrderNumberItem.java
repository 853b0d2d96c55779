/*
 * Gson-bound record for one grouped order entry, pairing a label and a value string with the
 * order's header status and booked date read from JSON.
 */
package com.raldalor.viewmodel.OrderInvoiceDetailslist;

import com.google.gson.annotations.SerializedName;

public class GroupbyOrderNumberItem{

	@SerializedName("Order_Header_Status")
	private String orderHeaderStatus;

	@SerializedName("label")
	private String label;

	/**
	 * Typed Object, so its runtime type follows the JSON value: a String for text, a Double for a
	 * number, and null when the key is JSON null or absent. toString prints whatever that object's
	 * own toString gives.
	 */
	@SerializedName("Order_Booked_Date")
	private Object orderBookedDate;

	@SerializedName("value")
	private String value;

	public void setOrderHeaderStatus(String orderHeaderStatus){
		this.orderHeaderStatus = orderHeaderStatus;
	}

	public String getOrderHeaderStatus(){
		return orderHeaderStatus;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return label;
	}

	public void setOrderBookedDate(Object orderBookedDate){
		this.orderBookedDate = orderBookedDate;
	}

	public Object getOrderBookedDate(){
		return orderBookedDate;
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
			"GroupbyOrderNumberItem{" + 
			"order_Header_Status = '" + orderHeaderStatus + '\'' + 
			",label = '" + label + '\'' + 
			",order_Booked_Date = '" + orderBookedDate + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
