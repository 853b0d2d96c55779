/*
 * Holds one record that Gson decodes from JSON, mapping capitalised, underscore-separated keys
 * onto camel-case fields through @SerializedName. Amounts, quantity and numbers are kept as
 * Strings, and several fields are untyped Object. The class does no arithmetic or validation: it
 * stores values, exposes them through getters and setters, and prints them in toString.
 */
package com.raldalor.viewmodel.RepairInvoiceDetails;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	/**
	 * Object fields take whatever JSON type arrives: null, String, Double, Boolean, List or Map. A
	 * numeric case size of 2 therefore comes back as the Double 2.0, not an Integer.
	 */
	@SerializedName("Case_size")
	private Object caseSize;

	/**
	 * Totals, invoice and GST values, quantity and line price stay Strings exactly as received.
	 * Callers that need numbers must parse them, and a null or non-numeric value fails at that
	 * parse, not during decoding.
	 */
	@SerializedName("Total_amount")
	private String totalAmount;

	@SerializedName("Invoice_value")
	private String invoiceValue;

	@SerializedName("Carrier_name")
	private Object carrierName;

	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("GST_value")
	private String gSTValue;

	@SerializedName("LR_no")
	private Object lRNo;

	@SerializedName("Line_Price")
	private String linePrice;

	@SerializedName("Invoice_no")
	private String invoiceNo;

	@SerializedName("LR_date")
	private Object lRDate;

	@SerializedName("Order_Number")
	private String orderNumber;

	@SerializedName("DC_Date")
	private Object dCDate;

	@SerializedName("Invoice_date")
	private String invoiceDate;

	@SerializedName("Case_type")
	private Object caseType;

	@SerializedName("No_of_case")
	private Object noOfCase;

	@SerializedName("DC_No")
	private Object dCNo;

	public void setCaseSize(Object caseSize){
		this.caseSize = caseSize;
	}

	public Object getCaseSize(){
		return caseSize;
	}

	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public void setInvoiceValue(String invoiceValue){
		this.invoiceValue = invoiceValue;
	}

	public String getInvoiceValue(){
		return invoiceValue;
	}

	public void setCarrierName(Object carrierName){
		this.carrierName = carrierName;
	}

	public Object getCarrierName(){
		return carrierName;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setGSTValue(String gSTValue){
		this.gSTValue = gSTValue;
	}

	public String getGSTValue(){
		return gSTValue;
	}

	public void setLRNo(Object lRNo){
		this.lRNo = lRNo;
	}

	public Object getLRNo(){
		return lRNo;
	}

	public void setLinePrice(String linePrice){
		this.linePrice = linePrice;
	}

	public String getLinePrice(){
		return linePrice;
	}

	public void setInvoiceNo(String invoiceNo){
		this.invoiceNo = invoiceNo;
	}

	public String getInvoiceNo(){
		return invoiceNo;
	}

	public void setLRDate(Object lRDate){
		this.lRDate = lRDate;
	}

	public Object getLRDate(){
		return lRDate;
	}

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public void setDCDate(Object dCDate){
		this.dCDate = dCDate;
	}

	public Object getDCDate(){
		return dCDate;
	}

	public void setInvoiceDate(String invoiceDate){
		this.invoiceDate = invoiceDate;
	}

	public String getInvoiceDate(){
		return invoiceDate;
	}

	public void setCaseType(Object caseType){
		this.caseType = caseType;
	}

	public Object getCaseType(){
		return caseType;
	}

	public void setNoOfCase(Object noOfCase){
		this.noOfCase = noOfCase;
	}

	public Object getNoOfCase(){
		return noOfCase;
	}

	public void setDCNo(Object dCNo){
		this.dCNo = dCNo;
	}

	public Object getDCNo(){
		return dCNo;
	}

	@Override
 	public String toString(){
		// Labels come from the JSON keys with only the first letter lower-cased (gST_value, lR_no,
		// dC_Date), so they match neither the keys nor the field names exactly. Object values
		// print through their own toString, so a Double 2.0 shows as '2.0'.
		return 
			"DataItem{" + 
			"case_size = '" + caseSize + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",invoice_value = '" + invoiceValue + '\'' + 
			",carrier_name = '" + carrierName + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",gST_value = '" + gSTValue + '\'' + 
			",lR_no = '" + lRNo + '\'' + 
			",line_Price = '" + linePrice + '\'' + 
			",invoice_no = '" + invoiceNo + '\'' + 
			",lR_date = '" + lRDate + '\'' + 
			",order_Number = '" + orderNumber + '\'' + 
			",dC_Date = '" + dCDate + '\'' + 
			",invoice_date = '" + invoiceDate + '\'' + 
			",case_type = '" + caseType + '\'' + 
			",no_of_case = '" + noOfCase + '\'' + 
			",dC_No = '" + dCNo + '\'' + 
			"}";
		}
}
