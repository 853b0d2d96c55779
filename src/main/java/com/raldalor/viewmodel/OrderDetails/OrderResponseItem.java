/*
 * Gson-bound record for one order, with each field filled from the JSON key in its @SerializedName
 * and exposed through matching getters and setters. Most values stay as the strings sent. Only the
 * total amount becomes a double, and the payment id keeps whatever shape the JSON gives it.
 * toString lists every field for logging.
 */
package com.raldalor.viewmodel.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class OrderResponseItem{

	/**
	 * Kept as text, separate from totalAmount below, so the same sum can appear in two forms, for
	 * example "1500" here and 1500.0 there.
	 */
	@SerializedName("Grand_Total")
	private String grandTotal;

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("paymentMode")
	private String paymentMode;

	@SerializedName("CheckNumber")
	private String checkNumber;

	@SerializedName("Order_Type")
	private String orderType;

	/**
	 * A primitive double, so when "total_amount" is absent Gson leaves it at 0.0, which cannot be
	 * told apart from a real zero total.
	 */
	@SerializedName("total_amount")
	private double totalAmount;

	/**
	 * Typed Object, so Gson picks the runtime type from the JSON value: a number becomes a Double,
	 * text a String, an object a map, and JSON null stays null. Callers must check the type before
	 * casting.
	 */
	@SerializedName("payment_id")
	private Object paymentId;

	@SerializedName("Order_Header_Status")
	private String orderHeaderStatus;

	@SerializedName("Order_Number")
	private String orderNumber;

	@SerializedName("additionalInfo")
	private String additionalInfo;

	@SerializedName("Spares_Order_id")
	private String sparesOrderId;

	/**
	 * Filled from "_id", a key separate from "orderId", "Order_Number" and "Spares_Order_id", each
	 * of which lands in its own field.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("enquiryReference")
	private String enquiryReference;

	@SerializedName("Order_Booked_Date")
	private String orderBookedDate;

	@SerializedName("orderDate")
	private String orderDate;

	public void setGrandTotal(String grandTotal){
		this.grandTotal = grandTotal;
	}

	public String getGrandTotal(){
		return grandTotal;
	}

	public void setOrderId(String orderId){
		this.orderId = orderId;
	}

	public String getOrderId(){
		return orderId;
	}

	public void setPaymentMode(String paymentMode){
		this.paymentMode = paymentMode;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public void setCheckNumber(String checkNumber){
		this.checkNumber = checkNumber;
	}

	public String getCheckNumber(){
		return checkNumber;
	}

	public void setOrderType(String orderType){
		this.orderType = orderType;
	}

	public String getOrderType(){
		return orderType;
	}

	public void setTotalAmount(double totalAmount){
		this.totalAmount = totalAmount;
	}

	public double getTotalAmount(){
		return totalAmount;
	}

	public void setPaymentId(Object paymentId){
		this.paymentId = paymentId;
	}

	public Object getPaymentId(){
		return paymentId;
	}

	public void setOrderHeaderStatus(String orderHeaderStatus){
		this.orderHeaderStatus = orderHeaderStatus;
	}

	public String getOrderHeaderStatus(){
		return orderHeaderStatus;
	}

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public void setAdditionalInfo(String additionalInfo){
		this.additionalInfo = additionalInfo;
	}

	public String getAdditionalInfo(){
		return additionalInfo;
	}

	public void setSparesOrderId(String sparesOrderId){
		this.sparesOrderId = sparesOrderId;
	}

	public String getSparesOrderId(){
		return sparesOrderId;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setEnquiryReference(String enquiryReference){
		this.enquiryReference = enquiryReference;
	}

	public String getEnquiryReference(){
		return enquiryReference;
	}

	public void setOrderBookedDate(String orderBookedDate){
		this.orderBookedDate = orderBookedDate;
	}

	public String getOrderBookedDate(){
		return orderBookedDate;
	}

	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	public String getOrderDate(){
		return orderDate;
	}

	/**
	 * Labels mostly mirror the JSON keys with the first letter lowered, so "Grand_Total" prints as
	 * grand_Total. totalAmount goes through string concatenation, so 1500 shows as '1500.0'.
	 */
	@Override
 	public String toString(){
		return 
			"OrderResponseItem{" + 
			"grand_Total = '" + grandTotal + '\'' + 
			",orderId = '" + orderId + '\'' + 
			",paymentMode = '" + paymentMode + '\'' + 
			",checkNumber = '" + checkNumber + '\'' + 
			",order_Type = '" + orderType + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",payment_id = '" + paymentId + '\'' + 
			",order_Header_Status = '" + orderHeaderStatus + '\'' + 
			",order_Number = '" + orderNumber + '\'' + 
			",additionalInfo = '" + additionalInfo + '\'' + 
			",spares_Order_id = '" + sparesOrderId + '\'' + 
			",_id = '" + id + '\'' + 
			",enquiryReference = '" + enquiryReference + '\'' + 
			",order_Booked_Date = '" + orderBookedDate + '\'' + 
			",orderDate = '" + orderDate + '\'' + 
			"}";
		}
}
