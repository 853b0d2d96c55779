/*
 * Holds one order record parsed from JSON by Gson, with each field bound to its JSON key through
 * @SerializedName, plus plain getters and setters and a toString that prints every field. Gson
 * fills the private fields directly by reflection, so the setters run only when other code calls
 * them. A key absent from the JSON leaves its field at the Java default: null for references, 0
 * for the int and 0.0 for the double. Most values, including amounts and counts, are kept as
 * String, and the Object fields take whatever JSON shape arrives, so callers parse or cast before
 * use.
 */
package com.raldalor.viewmodel.OrderInvoiceDetailslist;

import com.google.gson.annotations.SerializedName;

public class OrderData{

	/**
	 * Several identifiers sit side by side here (orderId, _id, Order_Header_Id, Order_Number,
	 * Spares_Order_id, quoteId), each from its own key, and nothing in this class links them or
	 * checks them against one another.
	 */
	@SerializedName("orderId")
	private String orderId;

	@SerializedName("paymentMode")
	private String paymentMode;

	/**
	 * Order_Date is a different key from the later orderDate, so the two fields are filled
	 * independently and either may be null while the other is set.
	 */
	@SerializedName("Order_Date")
	private String order_Date;



	@SerializedName("lastModifiedDate")
	private String lastModifiedDate;

	@SerializedName("additionalInfo")
	private String additionalInfo;

	/**
	 * Declared as Object, so Gson's default object adapter picks the Java type from the JSON
	 * value: a string gives String, a number gives Double (5 becomes 5.0), an object gives a map,
	 * an array gives a list, and JSON null gives null.
	 */
	@SerializedName("PaymentName")
	private Object paymentName;

	/**
	 * Amount-like keys such as Line_Price are held as String. Gson's string adapter also accepts a
	 * JSON number and keeps its literal text, so 120.5 arrives as "120.5", but a JSON object or
	 * array under such a key makes parsing fail.
	 */
	@SerializedName("Line_Price")
	private String linePrice;

	@SerializedName("Spares_Order_id")
	private String sparesOrderId;

	@SerializedName("payment_datails")
	private Object paymentDatails;

	/**
	 * A primitive double, so a missing key leaves 0.0, which can't be told apart from a real zero
	 * total.
	 */
	@SerializedName("total_amount")
	private double totalAmount;

	@SerializedName("SGST")
	private String sGST;

	@SerializedName("Order_Type")
	private String orderType;

	@SerializedName("Spindles")
	private String spindles;

	@SerializedName("lastModifiedBy")
	private String lastModifiedBy;

	@SerializedName("enquiryReference")
	private String enquiryReference;

	@SerializedName("IGST")
	private String iGST;

	@SerializedName("orderIdFileName")
	private String orderIdFileName;

	@SerializedName("BankName")
	private String bankName;

	@SerializedName("orderInfo")
	private String orderInfo;

	@SerializedName("CheckNumber")
	private String checkNumber;

	@SerializedName("frightDetails")
	private Object frightDetails;

	@SerializedName("Total_Ex_Works")
	private String totalExWorks;

	@SerializedName("status")
	private String status;

	@SerializedName("Order_Header_Id")
	private String orderHeaderId;

	@SerializedName("Organisation")
	private String organisation;

	@SerializedName("InvalidationSerialNo")
	private String invalidationSerialNo;

	@SerializedName("InvalidationDate")
	private String invalidationDate;

	@SerializedName("TCS")
	private String tCS;

	@SerializedName("Rings")
	private String rings;

	@SerializedName("trackingId")
	private String trackingId;

	@SerializedName("ShippingAddressData")
	private String shippingAddressData;

	@SerializedName("PEK")
	private String pEK;

	@SerializedName("SpareType")
	private String spareType;

	@SerializedName("payment_id")
	private Object paymentId;

	/**
	 * Held as int, so a JSON value with a fractional part such as 1.5 makes Gson throw instead of
	 * truncating, and an absent key leaves 0.
	 */
	@SerializedName("__v")
	private int V;

	@SerializedName("tracklastModifiedDate")
	private String tracklastModifiedDate;

	@SerializedName("PaymentType")
	private String paymentType;

	@SerializedName("CotsAprons")
	private String cotsAprons;

	@SerializedName("Invalidation_Number")
	private String invalidationNumber;

	@SerializedName("userType")
	private String userType;

	@SerializedName("CGST")
	private String cGST;

	/**
	 * Another Object field, so the same type rules as PaymentName apply to whatever the JSON sends
	 * here.
	 */
	@SerializedName("PortToDesto")
	private Object portToDesto;

	@SerializedName("BillingAddressData")
	private String billingAddressData;

	@SerializedName("checkedID")
	private String checkedID;

	@SerializedName("EPCG")
	private String ePCG;

	@SerializedName("Total_line_items")
	private String totalLineItems;

	@SerializedName("ChequeDate")
	private String chequeDate;

	@SerializedName("customer_code")
	private String customerCode;

	@SerializedName("_id")
	private String id;

	@SerializedName("EPCG_Date")
	private String ePCGDate;

	@SerializedName("quoteId")
	private String quoteId;

	@SerializedName("orderDate")
	private String orderDate;

	@SerializedName("Parts")
	private String parts;

	@SerializedName("EPCG_Number")
	private String ePCGNumber;

	@SerializedName("Order_Number")
	private String orderNumber;

	/**
	 * The accessors below only store or return the reference, with no copying, trimming or
	 * validation, so a map or list held in an Object field is shared between this object and the
	 * caller.
	 */
	public void setBankName(String bankName){
		this.bankName = bankName;
	}

	public String getBankName(){
		return bankName;
	}

	public void setTotalLineItems(String totalLineItems){
		this.totalLineItems = totalLineItems;
	}

	public String getTotalLineItems(){
		return totalLineItems;
	}

	public void setOrderId(String orderId){
		this.orderId = orderId;
	}

	public String getOrderId(){
		return orderId;
	}

	/**
	 * Accepts any Object, and nothing checks that it matches the shapes Gson would produce, so
	 * readers of getPaymentName must handle whatever type was stored.
	 */
	public void setPaymentName(Object paymentName){
		this.paymentName = paymentName;
	}

	public Object getPaymentName(){
		return paymentName;
	}

	public void setBillingAddressData(String billingAddressData){
		this.billingAddressData = billingAddressData;
	}

	public String getBillingAddressData(){
		return billingAddressData;
	}

	public void setLinePrice(String linePrice){
		this.linePrice = linePrice;
	}

	public String getLinePrice(){
		return linePrice;
	}

	public void setOrderType(String orderType){
		this.orderType = orderType;
	}

	public String getOrderType(){
		return orderType;
	}

	public void setSGST(String sGST){
		this.sGST = sGST;
	}

	public String getSGST(){
		return sGST;
	}

	public void setShippingAddressData(String shippingAddressData){
		this.shippingAddressData = shippingAddressData;
	}

	public String getShippingAddressData(){
		return shippingAddressData;
	}

	public void setRings(String rings){
		this.rings = rings;
	}

	public String getRings(){
		return rings;
	}

	/**
	 * Stores the int as given, with no range check.
	 */
	public void setV(int V){
		this.V = V;
	}

	public int getV(){
		return V;
	}

	public void setAdditionalInfo(String additionalInfo){
		this.additionalInfo = additionalInfo;
	}

	public String getAdditionalInfo(){
		return additionalInfo;
	}

	public void setTracklastModifiedDate(String tracklastModifiedDate){
		this.tracklastModifiedDate = tracklastModifiedDate;
	}

	public String getTracklastModifiedDate(){
		return tracklastModifiedDate;
	}

	public void setEnquiryReference(String enquiryReference){
		this.enquiryReference = enquiryReference;
	}

	public String getEnquiryReference(){
		return enquiryReference;
	}

	public void setCustomerCode(String customerCode){
		this.customerCode = customerCode;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public void setTrackingId(String trackingId){
		this.trackingId = trackingId;
	}

	public String getTrackingId(){
		return trackingId;
	}

	public void setEPCGDate(String ePCGDate){
		this.ePCGDate = ePCGDate;
	}

	public String getEPCGDate(){
		return ePCGDate;
	}

	public void setQuoteId(String quoteId){
		this.quoteId = quoteId;
	}

	public String getQuoteId(){
		return quoteId;
	}

	public void setOrderHeaderId(String orderHeaderId){
		this.orderHeaderId = orderHeaderId;
	}

	public String getOrderHeaderId(){
		return orderHeaderId;
	}

	/**
	 * Takes a primitive double, so null cannot be stored; clearing the amount means setting 0.0.
	 */
	public void setTotalAmount(double totalAmount){
		this.totalAmount = totalAmount;
	}

	public double getTotalAmount(){
		return totalAmount;
	}

	public void setOrderInfo(String orderInfo){
		this.orderInfo = orderInfo;
	}

	public String getOrderInfo(){
		return orderInfo;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setUserType(String userType){
		this.userType = userType;
	}

	public String getUserType(){
		return userType;
	}

	public void setSpindles(String spindles){
		this.spindles = spindles;
	}

	public String getSpindles(){
		return spindles;
	}

	/**
	 * Writes only the Order_Date field; orderDate keeps its own value and has its own setter.
	 */
	public void setOrder_Date(String order_Date){
		this.order_Date = order_Date;
	}

	public String getOrder_Date(){
		return order_Date;
	}

	public void setSpareType(String spareType){
		this.spareType = spareType;
	}

	public String getSpareType(){
		return spareType;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setPortToDesto(Object portToDesto){
		this.portToDesto = portToDesto;
	}

	public Object getPortToDesto(){
		return portToDesto;
	}

	public void setTCS(String tCS){
		this.tCS = tCS;
	}

	public String getTCS(){
		return tCS;
	}

	public void setCheckedID(String checkedID){
		this.checkedID = checkedID;
	}

	public String getCheckedID(){
		return checkedID;
	}

	public void setParts(String parts){
		this.parts = parts;
	}

	public String getParts(){
		return parts;
	}

	/**
	 * paymentId may hold a String, a Double, a map or null depending on the JSON. For example, a
	 * numeric id 42 reads back as 42.0, so compare it with care.
	 */
	public void setPaymentId(Object paymentId){
		this.paymentId = paymentId;
	}

	public Object getPaymentId(){
		return paymentId;
	}

	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public void setPaymentType(String paymentType){
		this.paymentType = paymentType;
	}

	public String getPaymentType(){
		return paymentType;
	}

	public void setCGST(String cGST){
		this.cGST = cGST;
	}

	public String getCGST(){
		return cGST;
	}

	public void setInvalidationSerialNo(String invalidationSerialNo){
		this.invalidationSerialNo = invalidationSerialNo;
	}

	public String getInvalidationSerialNo(){
		return invalidationSerialNo;
	}

	public void setChequeDate(String chequeDate){
		this.chequeDate = chequeDate;
	}

	public String getChequeDate(){
		return chequeDate;
	}

	public void setIGST(String iGST){
		this.iGST = iGST;
	}

	public String getIGST(){
		return iGST;
	}

	public void setInvalidationDate(String invalidationDate){
		this.invalidationDate = invalidationDate;
	}

	public String getInvalidationDate(){
		return invalidationDate;
	}

	public void setOrderIdFileName(String orderIdFileName){
		this.orderIdFileName = orderIdFileName;
	}

	public String getOrderIdFileName(){
		return orderIdFileName;
	}

	public void setOrganisation(String organisation){
		this.organisation = organisation;
	}

	public String getOrganisation(){
		return organisation;
	}

	public void setTotalExWorks(String totalExWorks){
		this.totalExWorks = totalExWorks;
	}

	public String getTotalExWorks(){
		return totalExWorks;
	}

	public void setPaymentMode(String paymentMode){
		this.paymentMode = paymentMode;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public void setLastModifiedDate(String lastModifiedDate){
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedDate(){
		return lastModifiedDate;
	}

	public void setLastModifiedBy(String lastModifiedBy){
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getLastModifiedBy(){
		return lastModifiedBy;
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

	public void setEPCG(String ePCG){
		this.ePCG = ePCG;
	}

	public String getEPCG(){
		return ePCG;
	}

	public void setInvalidationNumber(String invalidationNumber){
		this.invalidationNumber = invalidationNumber;
	}

	public String getInvalidationNumber(){
		return invalidationNumber;
	}

	public void setPEK(String pEK){
		this.pEK = pEK;
	}

	public String getPEK(){
		return pEK;
	}

	public void setPaymentDatails(Object paymentDatails){
		this.paymentDatails = paymentDatails;
	}

	public Object getPaymentDatails(){
		return paymentDatails;
	}

	public void setCotsAprons(String cotsAprons){
		this.cotsAprons = cotsAprons;
	}

	public String getCotsAprons(){
		return cotsAprons;
	}

	public void setEPCGNumber(String ePCGNumber){
		this.ePCGNumber = ePCGNumber;
	}

	public String getEPCGNumber(){
		return ePCGNumber;
	}

	public void setSparesOrderId(String sparesOrderId){
		this.sparesOrderId = sparesOrderId;
	}

	public String getSparesOrderId(){
		return sparesOrderId;
	}

	/**
	 * Same Object rules as the other untyped fields: the stored value is whatever Gson or a caller
	 * supplied.
	 */
	public void setFrightDetails(Object frightDetails){
		this.frightDetails = frightDetails;
	}

	public Object getFrightDetails(){
		return frightDetails;
	}

	/**
	 * Builds one line listing each field as label = 'value' in its own order, not declaration
	 * order. Labels roughly follow the JSON keys but differ in case (line_Price for Line_Price),
	 * so the text suits logging, not parsing back.
	 */
	@Override
 	public String toString(){
		// Nulls print as 'null' inside the quotes and numbers are quoted too; for example,
		// totalAmount 1500 prints total_amount = '1500.0'. Object fields use their own toString,
		// so a Gson map prints like {name=value}.
		return 
			"OrderData{" + 
			"bankName = '" + bankName + '\'' + 
			",total_line_items = '" + totalLineItems + '\'' + 
			",orderId = '" + orderId + '\'' + 
			",paymentName = '" + paymentName + '\'' + 
			",billingAddressData = '" + billingAddressData + '\'' + 
			",line_Price = '" + linePrice + '\'' + 
			",order_Type = '" + orderType + '\'' + 
			",sGST = '" + sGST + '\'' + 
			",shippingAddressData = '" + shippingAddressData + '\'' + 
			",rings = '" + rings + '\'' + 
			",__v = '" + V + '\'' + 
			",additionalInfo = '" + additionalInfo + '\'' + 
			",tracklastModifiedDate = '" + tracklastModifiedDate + '\'' + 
			",enquiryReference = '" + enquiryReference + '\'' + 
			",customer_code = '" + customerCode + '\'' + 
			",trackingId = '" + trackingId + '\'' + 
			",ePCG_Date = '" + ePCGDate + '\'' + 
			",quoteId = '" + quoteId + '\'' + 
			",order_Header_Id = '" + orderHeaderId + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",orderInfo = '" + orderInfo + '\'' + 
			",_id = '" + id + '\'' + 
			",userType = '" + userType + '\'' + 
			",spindles = '" + spindles + '\'' + 
			",orderDate = '" + orderDate + '\'' + 
			",spareType = '" + spareType + '\'' + 
			",status = '" + status + '\'' + 
			",portToDesto = '" + portToDesto + '\'' + 
			",tCS = '" + tCS + '\'' + 
			",checkedID = '" + checkedID + '\'' + 
			",parts = '" + parts + '\'' + 
			",payment_id = '" + paymentId + '\'' + 
			",order_Number = '" + orderNumber + '\'' + 
			",paymentType = '" + paymentType + '\'' + 
			",cGST = '" + cGST + '\'' + 
			",invalidationSerialNo = '" + invalidationSerialNo + '\'' + 
			",chequeDate = '" + chequeDate + '\'' + 
			",iGST = '" + iGST + '\'' + 
			",invalidationDate = '" + invalidationDate + '\'' + 
			",orderIdFileName = '" + orderIdFileName + '\'' + 
			",organisation = '" + organisation + '\'' + 
			",total_Ex_Works = '" + totalExWorks + '\'' + 
			",paymentMode = '" + paymentMode + '\'' + 
			",lastModifiedDate = '" + lastModifiedDate + '\'' + 
			",lastModifiedBy = '" + lastModifiedBy + '\'' + 
			",checkNumber = '" + checkNumber + '\'' + 
			",order_Date = '" + order_Date + '\'' + 
			",ePCG = '" + ePCG + '\'' + 
			",invalidation_Number = '" + invalidationNumber + '\'' + 
			",pEK = '" + pEK + '\'' + 
			",payment_datails = '" + paymentDatails + '\'' + 
			",cotsAprons = '" + cotsAprons + '\'' + 
			",ePCG_Number = '" + ePCGNumber + '\'' + 
			",spares_Order_id = '" + sparesOrderId + '\'' + 
			",frightDetails = '" + frightDetails + '\'' + 
			"}";
		}
}
