/*
 * Holds one payment-history entry as Gson reads it from JSON, binding each private field by
 * @SerializedName to its exact, case-sensitive key; missing keys leave fields null or 0.0.
 */
package com.raldalor.viewmodel.PaymentHistoryDetails;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryResponseItem{

	@SerializedName("orderId")
	private String orderId;

	/**
	 * Primitive double, so a missing key leaves 0.0, which cannot be told apart from a real zero
	 * amount.
	 */
	@SerializedName("total_amount")
	private double totalAmount;

	/**
	 * Object-typed like PaymentType, so its runtime class follows the JSON value: String, Double,
	 * map, list or null.
	 */
	@SerializedName("payment_id")
	private Object paymentId;

	@SerializedName("PaymentType")
	private Object paymentType;

	/**
	 * The "_id" key lands in a field named id here, whereas SparesOrderDataItem keeps "id" and
	 * "_id" in separate fields.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("CheckNumber")
	private String checkNumber;

	@SerializedName("orderDate")
	private String orderDate;

	@SerializedName("quoteId")
	private String quoteId;

	@SerializedName("status")
	private String status;

	public void setOrderId(String orderId){
		this.orderId = orderId;
	}

	public String getOrderId(){
		return orderId;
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

	public void setPaymentType(Object paymentType){
		this.paymentType = paymentType;
	}

	public Object getPaymentType(){
		return paymentType;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setCheckNumber(String checkNumber){
		this.checkNumber = checkNumber;
	}

	public String getCheckNumber(){
		return checkNumber;
	}

	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	public String getOrderDate(){
		return orderDate;
	}

	public void setQuoteId(String quoteId){
		this.quoteId = quoteId;
	}

	public String getQuoteId(){
		return quoteId;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Prints totalAmount with Double's own formatting, so 1500 shows as '1500.0', and labels such
	 * as "checkNumber" and "paymentType" differ in case from their JSON keys.
	 */
	@Override
 	public String toString(){
		return 
			"PaymentHistoryResponseItem{" + 
			"orderId = '" + orderId + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",payment_id = '" + paymentId + '\'' + 
			",paymentType = '" + paymentType + '\'' + 
			",_id = '" + id + '\'' + 
			",checkNumber = '" + checkNumber + '\'' + 
			",orderDate = '" + orderDate + '\'' + 
			",quoteId = '" + quoteId + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
