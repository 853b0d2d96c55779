/*
 * Holds one line of a spares order as Gson reads it from JSON, with each field bound by
 * @SerializedName to the exact, case-sensitive key the server sends. Gson fills the private fields
 * directly by reflection, so the setters and getters serve only the app's own code and play no
 * part in parsing. Prices, amounts, quantities and most dates arrive as Strings and must be parsed
 * by callers, while the Object fields take whatever JSON type Gson finds. Keys absent from the
 * JSON leave reference fields null and the int at 0, and unknown keys are ignored.
 */
package com.raldalor.viewmodel.OrderInvoiceDetailslist;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and a fresh
 * instance has every reference field null and v at 0.
 */
public class SparesOrderDataItem{

	@SerializedName("Product_Master")
	private String productMaster;

	/**
	 * Typed as Object, so Gson stores a JSON string as String, a number as Double, a nested object
	 * as a map, an array as a list and null as null; callers must check the runtime type before
	 * casting.
	 */
	@SerializedName("TDS_reference_No")
	private Object tDSReferenceNo;

	/**
	 * Kept as text like the other amounts, so parse it before arithmetic or ordering, because
	 * String comparison puts "9" after "10".
	 */
	@SerializedName("Discount_Per")
	private String discountPer;

	@SerializedName("Order_integration_error")
	private String orderIntegrationError;

	@SerializedName("Tax_Amount")
	private String taxAmount;

	@SerializedName("Line_Price")
	private String linePrice;

	@SerializedName("Order_integration_status")
	private String orderIntegrationStatus;

	/**
	 * Unlike Total_Amount_After_Tax below, this total is an Object, so it may come back as a
	 * Double or a String depending on the JSON; convert by its runtime type rather than by a fixed
	 * cast.
	 */
	@SerializedName("Total_Amount_after_discount")
	private Object totalAmountAfterDiscount;

	@SerializedName("Order_Number")
	private String orderNumber;

	/**
	 * As a primitive this reads 0 when "__v" is missing, so a zero here cannot be told apart from
	 * an absent key.
	 */
	@SerializedName("__v")
	private int v;

	/**
	 * "Order_Hdr_Id" here and "Order_Header_Id" further down are separate keys in separate fields;
	 * Gson never merges them, so either may be null while the other is set.
	 */
	@SerializedName("Order_Hdr_Id")
	private String orderHdrId;

	/**
	 * Shipped_Qty is an Object while Quantity and Picked_Qty are Strings, so comparing the three
	 * needs a conversion for each type.
	 */
	@SerializedName("Shipped_Qty")
	private Object shippedQty;

	@SerializedName("Asset")
	private Object asset;

	/**
	 * Maps the plain "id" key; the "_id" key goes to the separate _id field further down, so the
	 * two can hold different values.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("Deleted")
	private Object deleted;

	@SerializedName("Partial_shipment_confirmation")
	private Object partialShipmentConfirmation;

	@SerializedName("Spares_Master")
	private String sparesMaster;

	@SerializedName("lookupName")
	private String lookupName;

	@SerializedName("Catalogue_Details")
	private String catalogueDetails;

	@SerializedName("Status")
	private Object status;

	@SerializedName("Total_Amount_After_Tax")
	private String totalAmountAfterTax;

	@SerializedName("Grand_Total")
	private String grandTotal;

	/**
	 * The schedule date is a String while Order_Booked_Date below is an Object, so the two dates
	 * need different handling before any comparison.
	 */
	@SerializedName("Sch_Date")
	private String schDate;

	@SerializedName("Spares_Order")
	private String sparesOrder;

	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("Picked_Qty")
	private String pickedQty;

	@SerializedName("Invoice_Details")
	private Object invoiceDetails;

	@SerializedName("Order_Header_Id")
	private String orderHeaderId;

	@SerializedName("Order_Header_Status")
	private String orderHeaderStatus;

	@SerializedName("Line_Status")
	private String lineStatus;

	/**
	 * Holds the "_id" key; its accessors are named set_Id and get_Id to keep them apart from setId
	 * and getId, which serve the "id" field.
	 */
	@SerializedName("_id")
	private String _id;

	@SerializedName("Order_Booked_Date")
	private Object orderBookedDate;

	@SerializedName("Unit_Price")
	private String unitPrice;

	public void setProductMaster(String productMaster){
		this.productMaster = productMaster;
	}

	public String getProductMaster(){
		return productMaster;
	}

	public void setTDSReferenceNo(Object tDSReferenceNo){
		this.tDSReferenceNo = tDSReferenceNo;
	}

	public Object getTDSReferenceNo(){
		return tDSReferenceNo;
	}

	public void setDiscountPer(String discountPer){
		this.discountPer = discountPer;
	}

	public String getDiscountPer(){
		return discountPer;
	}

	public void setOrderIntegrationError(String orderIntegrationError){
		this.orderIntegrationError = orderIntegrationError;
	}

	public String getOrderIntegrationError(){
		return orderIntegrationError;
	}

	public void setTaxAmount(String taxAmount){
		this.taxAmount = taxAmount;
	}

	public String getTaxAmount(){
		return taxAmount;
	}

	public void setLinePrice(String linePrice){
		this.linePrice = linePrice;
	}

	public String getLinePrice(){
		return linePrice;
	}

	public void setOrderIntegrationStatus(String orderIntegrationStatus){
		this.orderIntegrationStatus = orderIntegrationStatus;
	}

	public String getOrderIntegrationStatus(){
		return orderIntegrationStatus;
	}

	public void setTotalAmountAfterDiscount(Object totalAmountAfterDiscount){
		this.totalAmountAfterDiscount = totalAmountAfterDiscount;
	}

	public Object getTotalAmountAfterDiscount(){
		return totalAmountAfterDiscount;
	}

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public void setV(int v){
		this.v = v;
	}

	public int getV(){
		return v;
	}

	public void setOrderHdrId(String orderHdrId){
		this.orderHdrId = orderHdrId;
	}

	public String getOrderHdrId(){
		return orderHdrId;
	}

	public void setShippedQty(Object shippedQty){
		this.shippedQty = shippedQty;
	}

	public Object getShippedQty(){
		return shippedQty;
	}

	public void setAsset(Object asset){
		this.asset = asset;
	}

	public Object getAsset(){
		return asset;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setDeleted(Object deleted){
		this.deleted = deleted;
	}

	public Object getDeleted(){
		return deleted;
	}

	public void setPartialShipmentConfirmation(Object partialShipmentConfirmation){
		this.partialShipmentConfirmation = partialShipmentConfirmation;
	}

	public Object getPartialShipmentConfirmation(){
		return partialShipmentConfirmation;
	}

	public void setSparesMaster(String sparesMaster){
		this.sparesMaster = sparesMaster;
	}

	public String getSparesMaster(){
		return sparesMaster;
	}

	public void setLookupName(String lookupName){
		this.lookupName = lookupName;
	}

	public String getLookupName(){
		return lookupName;
	}

	public void setCatalogueDetails(String catalogueDetails){
		this.catalogueDetails = catalogueDetails;
	}

	public String getCatalogueDetails(){
		return catalogueDetails;
	}

	public void setStatus(Object status){
		this.status = status;
	}

	public Object getStatus(){
		return status;
	}

	public void setTotalAmountAfterTax(String totalAmountAfterTax){
		this.totalAmountAfterTax = totalAmountAfterTax;
	}

	public String getTotalAmountAfterTax(){
		return totalAmountAfterTax;
	}

	public void setGrandTotal(String grandTotal){
		this.grandTotal = grandTotal;
	}

	public String getGrandTotal(){
		return grandTotal;
	}

	public void setSchDate(String schDate){
		this.schDate = schDate;
	}

	public String getSchDate(){
		return schDate;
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

	public void setPickedQty(String pickedQty){
		this.pickedQty = pickedQty;
	}

	public String getPickedQty(){
		return pickedQty;
	}

	public void setInvoiceDetails(Object invoiceDetails){
		this.invoiceDetails = invoiceDetails;
	}

	public Object getInvoiceDetails(){
		return invoiceDetails;
	}

	public void setOrderHeaderId(String orderHeaderId){
		this.orderHeaderId = orderHeaderId;
	}

	public String getOrderHeaderId(){
		return orderHeaderId;
	}

	public void setOrderHeaderStatus(String orderHeaderStatus){
		this.orderHeaderStatus = orderHeaderStatus;
	}

	public String getOrderHeaderStatus(){
		return orderHeaderStatus;
	}

	public void setLineStatus(String lineStatus){
		this.lineStatus = lineStatus;
	}

	public String getLineStatus(){
		return lineStatus;
	}

	public void set_Id(String _id){
		this._id = _id;
	}

	public String get_Id(){
		return _id;
	}

	public void setOrderBookedDate(Object orderBookedDate){
		this.orderBookedDate = orderBookedDate;
	}

	public Object getOrderBookedDate(){
		return orderBookedDate;
	}

	public void setUnitPrice(String unitPrice){
		this.unitPrice = unitPrice;
	}

	public String getUnitPrice(){
		return unitPrice;
	}

	/**
	 * Builds a one-line dump of every field in a fixed order, wrapping each value in single
	 * quotes; null fields print as 'null' and Object fields use their own toString, so a nested
	 * map prints as {key=value}.
	 */
	@Override
 	public String toString(){
		// Labels differ from the JSON keys in case, as "product_Master" for "Product_Master", and
		// the text is not JSON; with productMaster "P1" and v 2 it starts
		// SparesOrderDataItem{product_Master = 'P1' and holds ,__v = '2'.
		return 
			"SparesOrderDataItem{" + 
			"product_Master = '" + productMaster + '\'' + 
			",tDS_reference_No = '" + tDSReferenceNo + '\'' + 
			",discount_Per = '" + discountPer + '\'' + 
			",order_integration_error = '" + orderIntegrationError + '\'' + 
			",tax_Amount = '" + taxAmount + '\'' + 
			",line_Price = '" + linePrice + '\'' + 
			",order_integration_status = '" + orderIntegrationStatus + '\'' + 
			",total_Amount_after_discount = '" + totalAmountAfterDiscount + '\'' + 
			",order_Number = '" + orderNumber + '\'' + 
			",__v = '" + v + '\'' + 
			",order_Hdr_Id = '" + orderHdrId + '\'' + 
			",shipped_Qty = '" + shippedQty + '\'' + 
			",asset = '" + asset + '\'' + 
			",id = '" + id + '\'' + 
			",deleted = '" + deleted + '\'' + 
			",partial_shipment_confirmation = '" + partialShipmentConfirmation + '\'' + 
			",spares_Master = '" + sparesMaster + '\'' + 
			",lookupName = '" + lookupName + '\'' + 
			",catalogue_Details = '" + catalogueDetails + '\'' + 
			",status = '" + status + '\'' + 
			",total_Amount_After_Tax = '" + totalAmountAfterTax + '\'' + 
			",grand_Total = '" + grandTotal + '\'' + 
			",sch_Date = '" + schDate + '\'' + 
			",spares_Order = '" + sparesOrder + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",picked_Qty = '" + pickedQty + '\'' + 
			",invoice_Details = '" + invoiceDetails + '\'' + 
			",order_Header_Id = '" + orderHeaderId + '\'' + 
			",order_Header_Status = '" + orderHeaderStatus + '\'' + 
			",line_Status = '" + lineStatus + '\'' + 
			",_id = '" + _id + '\'' + 
			",order_Booked_Date = '" + orderBookedDate + '\'' + 
			",unit_Price = '" + unitPrice + '\'' + 
			"}";
		}
}
