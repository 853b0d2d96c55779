/*
 * Gson-bound record for one invoice line, reading nine JSON keys into string fields that the
 * getters and setters pass through unchanged. Numeric-looking values such as quantity and total
 * amount stay text, so any sum or count must parse them first.
 */
package com.raldalor.viewmodel.OrderInvoiceDetailslist;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("Drawing_No_Display")
	private String drawingNoDisplay;

	@SerializedName("Invoice_date")
	private String invoiceDate;

	@SerializedName("Invoice_no")
	private String invoiceNo;

	@SerializedName("LR_date")
	private String lRDate;

	@SerializedName("LR_no")
	private String lRNo;

	@SerializedName("Line_Status")
	private String lineStatus;

	/**
	 * Held as the String sent. Parsing it with Integer.parseInt throws NumberFormatException on
	 * null, empty or non-numeric text, so callers need to guard that.
	 */
	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("Spare_part_description")
	private String sparePartDescription;

	@SerializedName("Total_amount")
	private String totalAmount;

	public void setSparePartDescription(String sparePartDescription){
		this.sparePartDescription = sparePartDescription;
	}

	public String getSparePartDescription(){
		return sparePartDescription;
	}

	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public void setInvoiceNo(String invoiceNo){
		this.invoiceNo = invoiceNo;
	}

	public String getInvoiceNo(){
		return invoiceNo;
	}

	public void setLRDate(String lRDate){
		this.lRDate = lRDate;
	}

	public String getLRDate(){
		return lRDate;
	}

	public void setLineStatus(String lineStatus){
		this.lineStatus = lineStatus;
	}

	public String getLineStatus(){
		return lineStatus;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setInvoiceDate(String invoiceDate){
		this.invoiceDate = invoiceDate;
	}

	public String getInvoiceDate(){
		return invoiceDate;
	}

	public void setDrawingNoDisplay(String drawingNoDisplay){
		this.drawingNoDisplay = drawingNoDisplay;
	}

	public String getDrawingNoDisplay(){
		return drawingNoDisplay;
	}

	public void setLRNo(String lRNo){
		this.lRNo = lRNo;
	}

	public String getLRNo(){
		return lRNo;
	}

	/**
	 * Prints fields in a different order from their declaration, starting with the spare-part
	 * description. Its labels, such as lR_date, match neither the JSON key "LR_date" nor the field
	 * name.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"spare_part_description = '" + sparePartDescription + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",invoice_no = '" + invoiceNo + '\'' + 
			",lR_date = '" + lRDate + '\'' + 
			",line_Status = '" + lineStatus + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",invoice_date = '" + invoiceDate + '\'' + 
			",drawing_No_Display = '" + drawingNoDisplay + '\'' + 
			",lR_no = '" + lRNo + '\'' + 
			"}";
		}
}
