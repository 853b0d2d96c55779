/*
 * Holds one record decoded by Gson from JSON, with each @SerializedName value giving the exact key
 * for the field below it. Many fields are typed Object, so Gson chooses their Java type from each
 * JSON value, while the String fields take text, numbers or booleans as text. Gson fills the
 * fields by reflection and never goes through the setters, which only serve other Java code. No
 * toString is declared, so printing an instance shows only Object's default class-name-and-hash
 * form.
 */
package com.raldalor.viewmodel.InvoiceDetails;

import com.google.gson.annotations.SerializedName;

/**
 * Because no no-argument constructor is declared, Gson builds instances without running any
 * constructor. Each field therefore holds what the JSON supplied, or null, or 0 for the int.
 */
public class InvoicedetailsResponse {

	/**
	 * Amount keys such as Total_amount, Invoice_value, GST_value and Line_Price land in String
	 * fields, so a JSON number 1180.5 arrives as "1180.5" and must be parsed before summing.
	 * Nothing here checks that these amounts agree.
	 */
	@SerializedName("Total_amount")
	private String totalAmount;

	/**
	 * The key text must match the server's spelling exactly. Renaming the Java field changes
	 * nothing for parsing, but editing the annotation value leaves the field null.
	 */
	@SerializedName("Vechical_No")
	private String vechicalNo;

	@SerializedName("Invoice_value")
	private String invoiceValue;

	/**
	 * Typed Object, so Gson stores a String, Double, Boolean, map or list according to the JSON
	 * value, or null when the key is missing or null. Every Object field below behaves the same
	 * way.
	 */
	@SerializedName("Delivery_status")
	private Object deliveryStatus;

	@SerializedName("Org_Code")
	private String orgCode;

	@SerializedName("GST_value")
	private String gSTValue;

	@SerializedName("Track_Status")
	private String trackStatus;

	@SerializedName("userID")
	private String userID;

	public InvoicedetailsResponse(String id, String rndRequestParts, String opportunity, String unitPrice, String ewayBillDate, String ewayBillNo, String dCDate) {
		

	}

	@SerializedName("Line_Price")
	private String linePrice;

	@SerializedName("Payment_order")
	private Object paymentOrder;

	@SerializedName("Excise_Invoice_No")
	private Object exciseInvoiceNo;

	/**
	 * A missing key or a JSON null leaves this int at 0, and a fractional value such as 1.5 makes
	 * Gson throw.
	 */
	@SerializedName("__v")
	private int version;

	/**
	 * createdTime and updatedTime stay raw strings; this class does no date parsing or time zone
	 * handling.
	 */
	@SerializedName("createdTime")
	private String createdTime;

	/**
	 * Unit_price is Object while Line_Price is String, so a JSON 10 becomes the Double 10.0 here
	 * but the text "10" there. Convert both before comparing them.
	 */
	@SerializedName("Unit_price")
	private Object unitPrice;

	@SerializedName("Spares_Master")
	private String sparesMaster;

	@SerializedName("updatedTime")
	private String updatedTime;

	@SerializedName("Spares_Order")
	private String sparesOrder;

	@SerializedName("Road_permit")
	private Object roadPermit;

	@SerializedName("Invoice_PDF")
	private String invoicePDF;

	/**
	 * Weight is String but Weight_UOM is Object, so a number under Weight arrives as its text
	 * while a number under Weight_UOM arrives as a Double.
	 */
	@SerializedName("Weight")
	private String weight;

	@SerializedName("Delivery_date")
	private String deliveryDate;

	@SerializedName("Mode_Of_Dispatch")
	private Object modeOfDispatch;

	@SerializedName("Weight_UOM")
	private Object weightUOM;

	/**
	 * Invoice_date and Delivery_date are Strings, while DC_Date, Eway_Bill_Date and POD_Date are
	 * Object. Only the first two are sure to be text when Gson sets them.
	 */
	@SerializedName("Invoice_date")
	private String invoiceDate;

	@SerializedName("id")
	private String id;

	@SerializedName("Case_type")
	private Object caseType;

	/**
	 * Customer_Address and Customer_Address1 are separate keys. A JSON object under either becomes
	 * a map, and a string stays a String.
	 */
	@SerializedName("Customer_Address")
	private Object customerAddress;

	@SerializedName("RMA_HO_Task")
	private Object rMAHOTask;

	@SerializedName("Organization")
	private String organization;

	@SerializedName("UpdatedByAccount")
	private String updatedByAccount;

	@SerializedName("Drawing_dec")
	private Object drawingDec;

	/**
	 * Identifier keys such as Delivery_ID, LR_no and Order_Number are held as text, so a quoted
	 * "007" keeps its leading zeros.
	 */
	@SerializedName("Delivery_ID")
	private String deliveryID;

	@SerializedName("LR_no")
	private String lRNo;

	@SerializedName("Eway_Bill_Date")
	private Object ewayBillDate;

	@SerializedName("Customer_Address1")
	private Object customerAddress1;

	@SerializedName("Opportunity")
	private Object opportunity;

	@SerializedName("Order_Number")
	private String orderNumber;

	@SerializedName("RND_Request_Parts")
	private Object rNDRequestParts;

	@SerializedName("DC_Date")
	private Object dCDate;

	@SerializedName("Eway_Bill_No")
	private Object ewayBillNo;

	@SerializedName("No_of_case")
	private Object noOfCase;

	@SerializedName("Price_List_Name")
	private Object priceListName;

	@SerializedName("lookupName")
	private String lookupName;

	@SerializedName("Invoice_Type")
	private Object invoiceType;

	@SerializedName("Case_size")
	private Object caseSize;

	@SerializedName("Order_Details")
	private Object orderDetails;

	@SerializedName("POD_Date")
	private Object pODDate;

	@SerializedName("Carrier_name")
	private String carrierName;

	@SerializedName("Invoiceflag")
	private Object invoiceflag;

	/**
	 * Quantity and UOM are Strings, and a JSON 3 and a quoted "3" both end up as "3". Parse the
	 * quantity before multiplying it by a price.
	 */
	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("UOM")
	private String uOM;

	@SerializedName("Invoice_no")
	private String invoiceNo;

	@SerializedName("LR_date")
	private String lRDate;

	@SerializedName("Incident")
	private Object incident;

	@SerializedName("Drawing_No")
	private Object drawingNo;

	@SerializedName("DC_No")
	private Object dCNo;

	/**
	 * Setters assign without checks, so null and empty strings pass through unchanged.
	 */
	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public void setVechicalNo(String vechicalNo){
		this.vechicalNo = vechicalNo;
	}

	public String getVechicalNo(){
		return vechicalNo;
	}

	public void setInvoiceValue(String invoiceValue){
		this.invoiceValue = invoiceValue;
	}

	public String getInvoiceValue(){
		return invoiceValue;
	}

	public void setDeliveryStatus(Object deliveryStatus){
		this.deliveryStatus = deliveryStatus;
	}

	public Object getDeliveryStatus(){
		return deliveryStatus;
	}

	public void setOrgCode(String orgCode){
		this.orgCode = orgCode;
	}

	public String getOrgCode(){
		return orgCode;
	}

	public void setGSTValue(String gSTValue){
		this.gSTValue = gSTValue;
	}

	public String getGSTValue(){
		return gSTValue;
	}

	public void setTrackStatus(String trackStatus){
		this.trackStatus = trackStatus;
	}

	public String getTrackStatus(){
		return trackStatus;
	}

	public void setUserID(String userID){
		this.userID = userID;
	}

	public String getUserID(){
		return userID;
	}

	public void setLinePrice(String linePrice){
		this.linePrice = linePrice;
	}

	public String getLinePrice(){
		return linePrice;
	}

	public void setPaymentOrder(Object paymentOrder){
		this.paymentOrder = paymentOrder;
	}

	public Object getPaymentOrder(){
		return paymentOrder;
	}

	public void setExciseInvoiceNo(Object exciseInvoiceNo){
		this.exciseInvoiceNo = exciseInvoiceNo;
	}

	public Object getExciseInvoiceNo(){
		return exciseInvoiceNo;
	}

	/**
	 * setV and getV access the field holding the "__v" key; the accessor name follows the key, not
	 * the field.
	 */
	public void setV(int version){
		this.version = version;
	}

	public int getV(){
		return version;
	}

	public void setCreatedTime(String createdTime){
		this.createdTime = createdTime;
	}

	public String getCreatedTime(){
		return createdTime;
	}

	/**
	 * Accepts any Object, so code can store a type that Gson would never produce here. Readers of
	 * getUnitPrice should test with instanceof before casting.
	 */
	public void setUnitPrice(Object unitPrice){
		this.unitPrice = unitPrice;
	}

	public Object getUnitPrice(){
		return unitPrice;
	}

	public void setSparesMaster(String sparesMaster){
		this.sparesMaster = sparesMaster;
	}

	public String getSparesMaster(){
		return sparesMaster;
	}

	public void setUpdatedTime(String updatedTime){
		this.updatedTime = updatedTime;
	}

	public String getUpdatedTime(){
		return updatedTime;
	}

	public void setSparesOrder(String sparesOrder){
		this.sparesOrder = sparesOrder;
	}

	public String getSparesOrder(){
		return sparesOrder;
	}

	public void setRoadPermit(Object roadPermit){
		this.roadPermit = roadPermit;
	}

	public Object getRoadPermit(){
		return roadPermit;
	}

	public void setInvoicePDF(String invoicePDF){
		this.invoicePDF = invoicePDF;
	}

	public String getInvoicePDF(){
		return invoicePDF;
	}

	public void setWeight(String weight){
		this.weight = weight;
	}

	public String getWeight(){
		return weight;
	}

	public void setDeliveryDate(String deliveryDate){
		this.deliveryDate = deliveryDate;
	}

	public String getDeliveryDate(){
		return deliveryDate;
	}

	public void setModeOfDispatch(Object modeOfDispatch){
		this.modeOfDispatch = modeOfDispatch;
	}

	public Object getModeOfDispatch(){
		return modeOfDispatch;
	}

	public void setWeightUOM(Object weightUOM){
		this.weightUOM = weightUOM;
	}

	public Object getWeightUOM(){
		return weightUOM;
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

	public void setCaseType(Object caseType){
		this.caseType = caseType;
	}

	public Object getCaseType(){
		return caseType;
	}

	public void setCustomerAddress(Object customerAddress){
		this.customerAddress = customerAddress;
	}

	public Object getCustomerAddress(){
		return customerAddress;
	}

	/**
	 * Stores whatever is passed, replacing any map or list that Gson placed there earlier.
	 */
	public void setRMAHOTask(Object rMAHOTask){
		this.rMAHOTask = rMAHOTask;
	}

	public Object getRMAHOTask(){
		return rMAHOTask;
	}

	public void setOrganization(String organization){
		this.organization = organization;
	}

	public String getOrganization(){
		return organization;
	}

	public void setUpdatedByAccount(String updatedByAccount){
		this.updatedByAccount = updatedByAccount;
	}

	public String getUpdatedByAccount(){
		return updatedByAccount;
	}

	public void setDrawingDec(Object drawingDec){
		this.drawingDec = drawingDec;
	}

	public Object getDrawingDec(){
		return drawingDec;
	}

	public void setDeliveryID(String deliveryID){
		this.deliveryID = deliveryID;
	}

	public String getDeliveryID(){
		return deliveryID;
	}

	public void setLRNo(String lRNo){
		this.lRNo = lRNo;
	}

	public String getLRNo(){
		return lRNo;
	}

	public void setEwayBillDate(Object ewayBillDate){
		this.ewayBillDate = ewayBillDate;
	}

	public Object getEwayBillDate(){
		return ewayBillDate;
	}

	public void setCustomerAddress1(Object customerAddress1){
		this.customerAddress1 = customerAddress1;
	}

	public Object getCustomerAddress1(){
		return customerAddress1;
	}

	public void setOpportunity(Object opportunity){
		this.opportunity = opportunity;
	}

	public Object getOpportunity(){
		return opportunity;
	}

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public void setRNDRequestParts(Object rNDRequestParts){
		this.rNDRequestParts = rNDRequestParts;
	}

	public Object getRNDRequestParts(){
		return rNDRequestParts;
	}

	public void setDCDate(Object dCDate){
		this.dCDate = dCDate;
	}

	public Object getDCDate(){
		return dCDate;
	}

	public void setEwayBillNo(Object ewayBillNo){
		this.ewayBillNo = ewayBillNo;
	}

	public Object getEwayBillNo(){
		return ewayBillNo;
	}

	public void setNoOfCase(Object noOfCase){
		this.noOfCase = noOfCase;
	}

	public Object getNoOfCase(){
		return noOfCase;
	}

	public void setPriceListName(Object priceListName){
		this.priceListName = priceListName;
	}

	public Object getPriceListName(){
		return priceListName;
	}

	public void setLookupName(String lookupName){
		this.lookupName = lookupName;
	}

	public String getLookupName(){
		return lookupName;
	}

	public void setInvoiceType(Object invoiceType){
		this.invoiceType = invoiceType;
	}

	public Object getInvoiceType(){
		return invoiceType;
	}

	public void setCaseSize(Object caseSize){
		this.caseSize = caseSize;
	}

	public Object getCaseSize(){
		return caseSize;
	}

	public void setOrderDetails(Object orderDetails){
		this.orderDetails = orderDetails;
	}

	public Object getOrderDetails(){
		return orderDetails;
	}

	public void setPODDate(Object pODDate){
		this.pODDate = pODDate;
	}

	public Object getPODDate(){
		return pODDate;
	}

	public void setCarrierName(String carrierName){
		this.carrierName = carrierName;
	}

	public String getCarrierName(){
		return carrierName;
	}

	/**
	 * Though it is read by its key like any other field, it is typed Object: a JSON true arrives
	 * as the Boolean true, while a quoted "true" stays the String "true".
	 */
	public void setInvoiceflag(Object invoiceflag){
		this.invoiceflag = invoiceflag;
	}

	public Object getInvoiceflag(){
		return invoiceflag;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setUOM(String uOM){
		this.uOM = uOM;
	}

	public String getUOM(){
		return uOM;
	}

	/**
	 * invoiceNo and orderNumber are separate keys; nothing in this class ties an invoice number to
	 * its order.
	 */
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

	public void setIncident(Object incident){
		this.incident = incident;
	}

	public Object getIncident(){
		return incident;
	}

	public void setDrawingNo(Object drawingNo){
		this.drawingNo = drawingNo;
	}

	public Object getDrawingNo(){
		return drawingNo;
	}

	public void setDCNo(Object dCNo){
		this.dCNo = dCNo;
	}

	/**
	 * Object getters return the stored reference itself, so a caller can change a map or list
	 * taken from one, and the change shows in this object.
	 */
	public Object getDCNo(){
		return dCNo;
	}
}
