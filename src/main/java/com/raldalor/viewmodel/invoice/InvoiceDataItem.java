/*
 * Gson fills this flat record from one JSON object. The record carries invoice details together
 * with a label and value pair, and the setters and getters only store and return each field. The
 * JSON keys use mixed-case underscore names such as "Invoice_no" and "DC_Date", so the annotations
 * must keep that exact spelling for binding to work.
 */
package com.raldalor.viewmodel.invoice;

import com.google.gson.annotations.SerializedName;

public class InvoiceDataItem{

	@SerializedName("Invoice_no")
	private String invoiceNo;

	@SerializedName("Spares_Order")
	private String sparesOrder;

	/**
	 * Quantity is kept as a String, so arithmetic needs parsing; a JSON number is coerced to its
	 * string form by Gson.
	 */
	@SerializedName("Quantity")
	private String quantity;

	/**
	 * Declared as Object, so this may arrive as null, a String, a Double or a map, depending on
	 * the JSON. Callers must check the type before use.
	 */
	@SerializedName("DC_Date")
	private Object dCDate;

	@SerializedName("Carrier_name")
	private String carrierName;

	/**
	 * This is kept as raw text with no date parsing, so its format is whatever the JSON carries.
	 */
	@SerializedName("Invoice_date")
	private String invoiceDate;

	@SerializedName("id")
	private String id;

	/**
	 * The label and value are plain strings stored alongside the invoice fields. Both stay null
	 * when their keys are absent.
	 */
	@SerializedName("label")
	private String label;

	@SerializedName("value")
	private String value;

	@SerializedName("Spares_Master")
	private String sparesMaster;

	/**
	 * Like DC_Date, this is untyped, so Gson picks the Java type from the JSON value; for example,
	 * a numeric value becomes a Double.
	 */
	@SerializedName("DC_No")
	private Object dCNo;

	public void setInvoiceNo(String invoiceNo){
		this.invoiceNo = invoiceNo;
	}

	public String getInvoiceNo(){
		return invoiceNo;
	}

	public void setSparesOrder(String sparesOrder){
		this.sparesOrder = sparesOrder;
	}

	public String getSparesOrder(){
		return sparesOrder;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setDCDate(Object dCDate){
		this.dCDate = dCDate;
	}

	public Object getDCDate(){
		return dCDate;
	}

	public void setCarrierName(String carrierName){
		this.carrierName = carrierName;
	}

	public String getCarrierName(){
		return carrierName;
	}

	public void setInvoiceDate(String invoiceDate){
		this.invoiceDate = invoiceDate;
	}

	public String getInvoiceDate(){
		return invoiceDate;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return label;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return value;
	}

	public void setSparesMaster(String sparesMaster){
		this.sparesMaster = sparesMaster;
	}

	public String getSparesMaster(){
		return sparesMaster;
	}

	public void setDCNo(Object dCNo){
		this.dCNo = dCNo;
	}

	public Object getDCNo(){
		return dCNo;
	}

}
