/*
 * Read-only holder for one invoice entry deserialised by Gson: it has getters and no setters, so
 * its fields are filled only by Gson writing them through reflection.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

public class InvoiceDataItem{

	@SerializedName("Invoice_no")
	private String invoiceNo;

	/**
	 * Object fields take whatever JSON shape arrives: by Gson's default a string becomes a String,
	 * a number a Double, an object a map, an array a list, so check the type before casting.
	 */
	@SerializedName("Spares_Order")
	private Object sparesOrder;

	/**
	 * Quantity is a String, so a JSON number such as 4 is read by Gson as the text "4" and needs
	 * parsing for arithmetic.
	 */
	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("DC_Date")
	private Object dCDate;

	@SerializedName("Carrier_name")
	private String carrierName;

	@SerializedName("Invoice_date")
	private Object invoiceDate;

	@SerializedName("id")
	private String id;

	@SerializedName("label")
	private String label;

	@SerializedName("value")
	private String value;

	@SerializedName("Spares_Master")
	private Object sparesMaster;

	@SerializedName("DC_No")
	private Object dCNo;

	public String getInvoiceNo(){
		return invoiceNo;
	}

	public Object getSparesOrder(){
		return sparesOrder;
	}

	public String getQuantity(){
		return quantity;
	}

	public Object getDCDate(){
		return dCDate;
	}

	public String getCarrierName(){
		return carrierName;
	}

	public Object getInvoiceDate(){
		return invoiceDate;
	}

	public String getId(){
		return id;
	}

	public String getLabel(){
		return label;
	}

	public String getValue(){
		return value;
	}

	public Object getSparesMaster(){
		return sparesMaster;
	}

	public Object getDCNo(){
		return dCNo;
	}
}
