/*
 * Holds one free-replacement line of a service request search result, which Gson fills from JSON
 * by matching each @SerializedName key exactly, with plain setters and getters and a toString for
 * logging.
 */
package com.raldalor.viewmodel.SRSearch;

import com.google.gson.annotations.SerializedName;

public class FreeReplacementDataItem{

	@SerializedName("Spare_part_description")
	private String sparePartDescription;

	@SerializedName("UOM")
	private String uOM;

	@SerializedName("Order_Number")
	private String orderNumber;

	/**
	 * Declared String, so Gson stores a bare JSON number as its text, e.g. 5 becomes "5"; any
	 * arithmetic needs an explicit parse first.
	 */
	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("Drawing_No_Display")
	private String drawingNoDisplay;

	public void setSparePartDescription(String sparePartDescription){
		this.sparePartDescription = sparePartDescription;
	}

	public String getSparePartDescription(){
		return sparePartDescription;
	}

	public void setUOM(String uOM){
		this.uOM = uOM;
	}

	public String getUOM(){
		return uOM;
	}

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setDrawingNoDisplay(String drawingNoDisplay){
		this.drawingNoDisplay = drawingNoDisplay;
	}

	public String getDrawingNoDisplay(){
		return drawingNoDisplay;
	}

	@Override
 	public String toString(){
		// Labels here differ from the JSON keys, and a null field prints as 'null' inside quotes,
		// so this output cannot be fed back to Gson.
		return 
			"FreeReplacementDataItem{" + 
			"spare_part_description = '" + sparePartDescription + '\'' + 
			",uOM = '" + uOM + '\'' + 
			",order_Number = '" + orderNumber + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",drawing_No_Display = '" + drawingNoDisplay + '\'' + 
			"}";
		}
}
