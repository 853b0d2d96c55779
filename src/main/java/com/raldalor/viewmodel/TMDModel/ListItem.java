/*
 * Holds one order record parsed by Gson, with a getter for each JSON-mapped field and no setters,
 * so Gson's reflection is the only writer. Many fields are typed Object and accept any JSON shape,
 * tax and price figures are typed String, and total_amount is the one double, so callers convert
 * and null-check per field. No method derives or combines values, so the object is a plain
 * snapshot of the response.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

public class ListItem{

	/**
	 * Keys are matched exactly as written, so the spellings and mixed case in these strings must
	 * stay as they are even if a Java field is renamed.
	 */
	@SerializedName("PEK")
	private String pEK;

	@SerializedName("bill_state")
	private String billState;

	@SerializedName("BillingAddress")
	private String billingAddress;

	@SerializedName("CheckNumber")
	private String checkNumber;

	@SerializedName("Rings")
	private String rings;

	@SerializedName("BillingAddressData")
	private String billingAddressData;

	@SerializedName("status")
	private String status;

	/**
	 * As an Object field this receives a String, Double, map, list or null depending on what the
	 * JSON holds, so check with instanceof before casting.
	 */
	@SerializedName("Sourcecategory")
	private Object sourcecategory;

	@SerializedName("PartialShipmentStatus")
	private String partialShipmentStatus;

	@SerializedName("quoteId")
	private String quoteId;

	@SerializedName("lastModifiedDate")
	private String lastModifiedDate;

	@SerializedName("tracklastModifiedDate")
	private String tracklastModifiedDate;

	@SerializedName("EPCG_Number")
	private String ePCGNumber;

	@SerializedName("eCollectRef")
	private Object eCollectRef;

	@SerializedName("Organisation")
	private String organisation;

	@SerializedName("fright")
	private Object fright;

	@SerializedName("InvalidationDate")
	private String invalidationDate;

	/**
	 * Money figures such as this one are Strings; arithmetic needs parsing first, and
	 * Double.parseDouble throws on null or non-numeric text.
	 */
	@SerializedName("Total_Value")
	private String totalValue;

	@SerializedName("ChequeDate")
	private String chequeDate;

	@SerializedName("Total_Ex_Works")
	private String totalExWorks;

	@SerializedName("orderInfo")
	private String orderInfo;

	@SerializedName("PaymentName")
	private String paymentName;

	@SerializedName("dispatchMode")
	private Object dispatchMode;

	/**
	 * Attachment fields typed Object may hold a string, a list or a map from the JSON, so check
	 * the runtime type before reading file names from them.
	 */
	@SerializedName("AttachmentSpecialInstFileNameMultipleFile")
	private Object attachmentSpecialInstFileNameMultipleFile;

	@SerializedName("ShippingAddressData")
	private String shippingAddressData;

	/**
	 * A primitive int: an absent __v key leaves 0, which looks the same as an explicit 0.
	 */
	@SerializedName("__v")
	private int V;

	@SerializedName("ship_state")
	private String shipState;

	@SerializedName("Spares_Order_id")
	private String sparesOrderId;

	@SerializedName("Parts")
	private String parts;

	@SerializedName("LCNumber")
	private Object lCNumber;

	@SerializedName("orderemail")
	private Object orderemail;

	/**
	 * The underscore-prefixed _id key is why the annotation is needed; getId and getOrderId read
	 * two different keys.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("LCLastShipmentDate")
	private Object lCLastShipmentDate;

	/**
	 * The order PO fields are all Object, so a numeric value such as 4501 comes back as Double
	 * 4501.0 and its String form shows the decimal.
	 */
	@SerializedName("orderpoNumber")
	private Object orderpoNumber;

	@SerializedName("ordermobileno")
	private Object ordermobileno;

	/**
	 * SGST, IGST and CGST are all Strings; summing them means parsing each one, and any null among
	 * them must be handled before the parse.
	 */
	@SerializedName("SGST")
	private String sGST;

	@SerializedName("customer_code")
	private String customerCode;

	@SerializedName("CustomerContactName")
	private Object customerContactName;

	@SerializedName("Order_Number")
	private Object orderNumber;

	@SerializedName("SerEngName")
	private Object serEngName;

	@SerializedName("InvalidationSerialNo")
	private String invalidationSerialNo;

	@SerializedName("MultipleAttachmentInvalidation")
	private String multipleAttachmentInvalidation;

	@SerializedName("LCExpiryDate")
	private Object lCExpiryDate;

	@SerializedName("PaymentType")
	private String paymentType;

	@SerializedName("checkedID")
	private Object checkedID;

	/**
	 * The key payment_datails is matched exactly as spelled; changing the annotation would leave
	 * this field null for JSON using this key.
	 */
	@SerializedName("payment_datails")
	private String paymentDatails;

	@SerializedName("AttachmentPOFileNameMultipleFile")
	private Object attachmentPOFileNameMultipleFile;

	@SerializedName("orderId")
	private String orderId;

	/**
	 * AccountEngg_id and ServiceEngineerEmpId are Object here, while Address maps the same keys to
	 * String, so the two classes accept different JSON shapes for them.
	 */
	@SerializedName("AccountEngg_id")
	private Object accountEnggId;

	@SerializedName("EPCG_Date")
	private String ePCGDate;

	/**
	 * The only numeric amount field; Gson reads a JSON number like 1250.5 straight into it.
	 */
	@SerializedName("total_amount")
	private double totalAmount;

	@SerializedName("CotsAprons")
	private String cotsAprons;

	@SerializedName("PortalType")
	private String portalType;

	@SerializedName("enquiryReference")
	private String enquiryReference;

	@SerializedName("ShippingAddress")
	private String shippingAddress;

	@SerializedName("Spindles")
	private String spindles;

	@SerializedName("ModeofTransport")
	private Object modeofTransport;

	@SerializedName("PO")
	private Object pO;

	@SerializedName("SpareType")
	private String spareType;

	@SerializedName("IGST")
	private String iGST;

	@SerializedName("OrderInvoiceNumber")
	private String orderInvoiceNumber;

	@SerializedName("remarks")
	private Object remarks;

	@SerializedName("orderpodate")
	private Object orderpodate;

	@SerializedName("Order_Type")
	private String orderType;

	@SerializedName("SerEngNumber")
	private Object serEngNumber;

	@SerializedName("paymentMode")
	private String paymentMode;

	@SerializedName("Line_Price")
	private String linePrice;

	@SerializedName("payment_id")
	private String paymentId;

	@SerializedName("ProblemSummary")
	private Object problemSummary;

	@SerializedName("MultipleAttachmentLetterOfCredit")
	private String multipleAttachmentLetterOfCredit;

	@SerializedName("LCValue")
	private Object lCValue;

	@SerializedName("LCDate")
	private Object lCDate;

	@SerializedName("userID")
	private String userID;

	@SerializedName("userType")
	private String userType;

	@SerializedName("CGST")
	private String cGST;

	@SerializedName("instruction")
	private Object instruction;

	@SerializedName("PortToDesto")
	private Object portToDesto;

	@SerializedName("additionalInfo")
	private String additionalInfo;

	@SerializedName("PrimaryMail")
	private Object primaryMail;

	@SerializedName("CustomerContactNumber")
	private Object customerContactNumber;

	@SerializedName("ServiceRequestNumber")
	private Object serviceRequestNumber;

	@SerializedName("Invalidation_Number")
	private String invalidationNumber;

	@SerializedName("orderPoCopy")
	private Object orderPoCopy;

	@SerializedName("Order_Header_Id")
	private Object orderHeaderId;

	@SerializedName("ServiceEngineerEmpId")
	private Object serviceEngineerEmpId;

	@SerializedName("EPCG")
	private String ePCG;

	@SerializedName("frightDetails")
	private Object frightDetails;

	@SerializedName("lastModifiedBy")
	private String lastModifiedBy;

	@SerializedName("MultipleAttachmentSpecialInstruction")
	private Object multipleAttachmentSpecialInstruction;

	@SerializedName("orderDate")
	private String orderDate;

	@SerializedName("orderIdFileName")
	private String orderIdFileName;

	@SerializedName("orderpovalue")
	private Object orderpovalue;

	@SerializedName("trackingId")
	private String trackingId;

	/**
	 * This getter sits ahead of the bankName field it reads; Java allows a method to use a field
	 * declared later, and Gson still maps BankName to it.
	 */
	public String getBankName() {
		return bankName;
	}

	@SerializedName("BankName")
	private String bankName;

	/**
	 * Each getter returns the field as stored, so Object getters may yield maps or lists that the
	 * caller can modify, and String getters may return null.
	 */
	public String getPEK(){
		return pEK;
	}

	public String getBillState(){
		return billState;
	}

	public String getBillingAddress(){
		return billingAddress;
	}

	public String getCheckNumber(){
		return checkNumber;
	}

	public String getRings(){
		return rings;
	}

	public String getBillingAddressData(){
		return billingAddressData;
	}

	public String getStatus(){
		return status;
	}

	public Object getSourcecategory(){
		return sourcecategory;
	}

	public String getPartialShipmentStatus(){
		return partialShipmentStatus;
	}

	public String getQuoteId(){
		return quoteId;
	}

	public String getLastModifiedDate(){
		return lastModifiedDate;
	}

	public String getTracklastModifiedDate(){
		return tracklastModifiedDate;
	}

	public String getEPCGNumber(){
		return ePCGNumber;
	}

	public Object getECollectRef(){
		return eCollectRef;
	}

	public String getOrganisation(){
		return organisation;
	}

	public Object getFright(){
		return fright;
	}

	public String getInvalidationDate(){
		return invalidationDate;
	}

	public String getTotalValue(){
		return totalValue;
	}

	public String getChequeDate(){
		return chequeDate;
	}

	public String getTotalExWorks(){
		return totalExWorks;
	}

	public String getOrderInfo(){
		return orderInfo;
	}

	public String getPaymentName(){
		return paymentName;
	}

	public Object getDispatchMode(){
		return dispatchMode;
	}

	public Object getAttachmentSpecialInstFileNameMultipleFile(){
		return attachmentSpecialInstFileNameMultipleFile;
	}

	public String getShippingAddressData(){
		return shippingAddressData;
	}

	public int getV(){
		return V;
	}

	public String getShipState(){
		return shipState;
	}

	public String getSparesOrderId(){
		return sparesOrderId;
	}

	public String getParts(){
		return parts;
	}

	public Object getLCNumber(){
		return lCNumber;
	}

	public Object getOrderemail(){
		return orderemail;
	}

	public String getId(){
		return id;
	}

	public Object getLCLastShipmentDate(){
		return lCLastShipmentDate;
	}

	public Object getOrderpoNumber(){
		return orderpoNumber;
	}

	public Object getOrdermobileno(){
		return ordermobileno;
	}

	public String getSGST(){
		return sGST;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public Object getCustomerContactName(){
		return customerContactName;
	}

	public Object getOrderNumber(){
		return orderNumber;
	}

	public Object getSerEngName(){
		return serEngName;
	}

	public String getInvalidationSerialNo(){
		return invalidationSerialNo;
	}

	public String getMultipleAttachmentInvalidation(){
		return multipleAttachmentInvalidation;
	}

	public Object getLCExpiryDate(){
		return lCExpiryDate;
	}

	public String getPaymentType(){
		return paymentType;
	}

	public Object getCheckedID(){
		return checkedID;
	}

	public String getPaymentDatails(){
		return paymentDatails;
	}

	public Object getAttachmentPOFileNameMultipleFile(){
		return attachmentPOFileNameMultipleFile;
	}

	public String getOrderId(){
		return orderId;
	}

	public Object getAccountEnggId(){
		return accountEnggId;
	}

	public String getEPCGDate(){
		return ePCGDate;
	}

	/**
	 * Returns 0.0 when total_amount was absent, so a missing total cannot be told apart from a
	 * zero one through this getter.
	 */
	public double getTotalAmount(){
		return totalAmount;
	}

	public String getCotsAprons(){
		return cotsAprons;
	}

	public String getPortalType(){
		return portalType;
	}

	public String getEnquiryReference(){
		return enquiryReference;
	}

	public String getShippingAddress(){
		return shippingAddress;
	}

	public String getSpindles(){
		return spindles;
	}

	public Object getModeofTransport(){
		return modeofTransport;
	}

	/**
	 * Returns whatever Gson built for the PO key, so a JSON object here comes back as a map of key
	 * to value rather than a typed class.
	 */
	public Object getPO(){
		return pO;
	}

	public String getSpareType(){
		return spareType;
	}

	public String getIGST(){
		return iGST;
	}

	public String getOrderInvoiceNumber(){
		return orderInvoiceNumber;
	}

	public Object getRemarks(){
		return remarks;
	}

	public Object getOrderpodate(){
		return orderpodate;
	}

	public String getOrderType(){
		return orderType;
	}

	public Object getSerEngNumber(){
		return serEngNumber;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public String getLinePrice(){
		return linePrice;
	}

	public String getPaymentId(){
		return paymentId;
	}

	public Object getProblemSummary(){
		return problemSummary;
	}

	public String getMultipleAttachmentLetterOfCredit(){
		return multipleAttachmentLetterOfCredit;
	}

	/**
	 * Cast the result to Number, not Integer: Gson's default handling turns a JSON 5000 into
	 * Double 5000.0.
	 */
	public Object getLCValue(){
		return lCValue;
	}

	public Object getLCDate(){
		return lCDate;
	}

	public String getUserID(){
		return userID;
	}

	public String getUserType(){
		return userType;
	}

	public String getCGST(){
		return cGST;
	}

	public Object getInstruction(){
		return instruction;
	}

	public Object getPortToDesto(){
		return portToDesto;
	}

	public String getAdditionalInfo(){
		return additionalInfo;
	}

	public Object getPrimaryMail(){
		return primaryMail;
	}

	public Object getCustomerContactNumber(){
		return customerContactNumber;
	}

	public Object getServiceRequestNumber(){
		return serviceRequestNumber;
	}

	public String getInvalidationNumber(){
		return invalidationNumber;
	}

	public Object getOrderPoCopy(){
		return orderPoCopy;
	}

	public Object getOrderHeaderId(){
		return orderHeaderId;
	}

	public Object getServiceEngineerEmpId(){
		return serviceEngineerEmpId;
	}

	public String getEPCG(){
		return ePCG;
	}

	public Object getFrightDetails(){
		return frightDetails;
	}

	public String getLastModifiedBy(){
		return lastModifiedBy;
	}

	public Object getMultipleAttachmentSpecialInstruction(){
		return multipleAttachmentSpecialInstruction;
	}

	/**
	 * orderDate is the raw JSON text; sorting orders by it compares strings unless it is parsed
	 * first.
	 */
	public String getOrderDate(){
		return orderDate;
	}

	public String getOrderIdFileName(){
		return orderIdFileName;
	}

	public Object getOrderpovalue(){
		return orderpovalue;
	}

	/**
	 * Returns null when the JSON omits trackingId, since the class supplies no default.
	 */
	public String getTrackingId(){
		return trackingId;
	}
}
