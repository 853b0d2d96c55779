/*
 * Carries one spare-part enquiry record as Gson reads it from JSON, each field bound to its exact,
 * case-sensitive key through @SerializedName, with a plain setter and getter per field and no
 * other logic. SpareEnquiryListResponse holds a list of these, so Gson fills one instance per
 * array element. Fields typed String accept JSON strings and numbers, while fields typed Object
 * take whatever shape the JSON holds, so readers must test the runtime type before using them. All
 * fields but createdDate carry @Expose, which only matters when Gson is built to exclude unexposed
 * fields.
 */
package com.raldalor.viewmodel.SpareEnqList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpareEnquiryListResponseItem{

	/**
	 * Bound to the "__v" key; as a primitive int it stays 0 when the key is absent or null, so 0
	 * cannot be told apart from a missing value.
	 */
	@SerializedName("__v")
	@Expose
	private int V;

	@SerializedName("QuotationNumber")
	@Expose
	private String quotationNumber;

	/**
	 * The key keeps the server's spelling "RefferenceNumber"; changing the key string would stop
	 * Gson from finding the value and leave the field null, while renaming the Java field or
	 * accessors does not affect parsing.
	 */
	@SerializedName("RefferenceNumber")
	@Expose
	private String refferenceNumber;

	/**
	 * Typed Object, so Gson picks the Java type from the JSON: a string gives String, a number
	 * gives Double (12 becomes 12.0), an array gives a List and an object gives a Map; the same
	 * holds for every Object field below.
	 */
	@SerializedName("DrawingNumber")
	@Expose
	private Object drawingNumber;

	@SerializedName("DrawingNumberReplacedBy")
	@Expose
	private Object drawingNumberReplacedBy;

	@SerializedName("MultipleAttachment")
	@Expose
	private String multipleAttachment;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("AccountEngg_id")
	@Expose
	private String accountEnggId;

	/**
	 * Declared String, so the JSON must hold a string or number under this key; a nested object or
	 * array here makes Gson throw a JsonSyntaxException for the whole response. BillingAddressData
	 * and ProductDetails follow the same rule.
	 */
	@SerializedName("ShippingAddressData")
	@Expose
	private String shippingAddressData;

	@SerializedName("PortalType")
	@Expose
	private String portalType;

	@SerializedName("ProductDetails")
	@Expose
	private String productDetails;

	@SerializedName("Organisation")
	@Expose
	private String organisation;

	@SerializedName("QuotationDate")
	@Expose
	private String quotationDate;

	@SerializedName("EnquiryUniqueNo")
	@Expose
	private String enquiryUniqueNo;

	@SerializedName("MachineSerialNo")
	@Expose
	private Object machineSerialNo;

	/**
	 * Arrives as a Double when sent as a number, e.g. 3 becomes 3.0, and as a String when quoted,
	 * so casting it straight to Integer throws ClassCastException.
	 */
	@SerializedName("MachineQty")
	@Expose
	private Object machineQty;

	@SerializedName("PrgVerPLC")
	@Expose
	private Object prgVerPLC;

	@SerializedName("AttachmentFileName")
	@Expose
	private Object attachmentFileName;

	@SerializedName("KitNumber")
	@Expose
	private Object kitNumber;

	@SerializedName("EnquiryDate")
	@Expose
	private String enquiryDate;

	/**
	 * Kept as String, so a quoted value keeps leading zeros or a leading plus sign; a bare JSON
	 * number is stored as its text instead.
	 */
	@SerializedName("ContactPersonMobileNumber")
	@Expose
	private String contactPersonMobileNumber;

	@SerializedName("lastModifiedBy")
	@Expose
	private String lastModifiedBy;

	/**
	 * The key "CatalogueNumner" must be repeated exactly as spelled, since Gson matches keys
	 * character for character and leaves the field null otherwise.
	 */
	@SerializedName("CatalogueNumner")
	@Expose
	private Object catalogueNumner;

	@SerializedName("SpareEnquiry_id")
	@Expose
	private String spareEnquiryId;

	@SerializedName("status")
	@Expose
	private String status;

	@SerializedName("lastModifiedDate")
	@Expose
	private String lastModifiedDate;

	@SerializedName("bill_location")
	@Expose
	private String billLocation;

	@SerializedName("PartLocation")
	@Expose
	private Object partLocation;

	@SerializedName("PartType")
	@Expose
	private Object partType;

	@SerializedName("userId")
	@Expose
	private String userId;

	/**
	 * The key "Commetns" is matched exactly as spelled; a value sent under any other spelling is
	 * ignored and this field stays null.
	 */
	@SerializedName("Commetns")
	@Expose
	private Object commetns;

	@SerializedName("SpareType")
	@Expose
	private String spareType;

	@SerializedName("EnquiryNumber")
	@Expose
	private Object enquiryNumber;

	@SerializedName("ServiceEngineerEmpNo")
	@Expose
	private String serviceEngineerEmpNo;

	/**
	 * Bound to "_id", a separate key from "SpareEnquiry_id" and "EnquiryUniqueNo", so each
	 * identifier lives in its own field and must be read through its own getter.
	 */
	@SerializedName("_id")
	@Expose
	private String id;

	@SerializedName("BillingAddressData")
	@Expose
	private String billingAddressData;

	@SerializedName("ContactPersonName")
	@Expose
	private String contactPersonName;

	/**
	 * Object-typed like the other machine fields, so a model sent as a number comes back as a
	 * Double rather than text.
	 */
	@SerializedName("MachineModel")
	@Expose
	private Object machineModel;

	@SerializedName("userType")
	@Expose
	private String userType;

	@SerializedName("KitDescription")
	@Expose
	private Object kitDescription;

	/**
	 * Holds whatever JSON shape the server sends; a caller needing text should check for String
	 * before casting, since JSON null leaves it null.
	 */
	@SerializedName("PartDescription")
	@Expose
	private Object partDescription;

	@SerializedName("ServiceEngineerEmpId")
	@Expose
	private String serviceEngineerEmpId;

	@SerializedName("ship_location")
	@Expose
	private String shipLocation;

	@SerializedName("ServiceEngineerName")
	@Expose
	private String serviceEngineerName;

	@SerializedName("ContactPersonMailId")
	@Expose
	private String contactPersonMailId;

	@SerializedName("ProductName")
	@Expose
	private Object productName;

	public void setV(int V){
		this.V = V;
	}

	public int getV(){
		return V;
	}

	public void setQuotationNumber(String quotationNumber){
		this.quotationNumber = quotationNumber;
	}

	public String getQuotationNumber(){
		return quotationNumber;
	}

	public void setRefferenceNumber(String refferenceNumber){
		this.refferenceNumber = refferenceNumber;
	}

	public String getRefferenceNumber(){
		return refferenceNumber;
	}

	public void setDrawingNumber(Object drawingNumber){
		this.drawingNumber = drawingNumber;
	}

	/**
	 * Returns the parsed value unconverted; a caller needing text should test for String, since a
	 * numeric drawing number comes back as a Double.
	 */
	public Object getDrawingNumber(){
		return drawingNumber;
	}

	public void setDrawingNumberReplacedBy(Object drawingNumberReplacedBy){
		this.drawingNumberReplacedBy = drawingNumberReplacedBy;
	}

	public Object getDrawingNumberReplacedBy(){
		return drawingNumberReplacedBy;
	}

	public void setMultipleAttachment(String multipleAttachment){
		this.multipleAttachment = multipleAttachment;
	}

	public String getMultipleAttachment(){
		return multipleAttachment;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setAccountEnggId(String accountEnggId){
		this.accountEnggId = accountEnggId;
	}

	public String getAccountEnggId(){
		return accountEnggId;
	}

	public void setShippingAddressData(String shippingAddressData){
		this.shippingAddressData = shippingAddressData;
	}

	public String getShippingAddressData(){
		return shippingAddressData;
	}

	public void setPortalType(String portalType){
		this.portalType = portalType;
	}

	public String getPortalType(){
		return portalType;
	}

	public void setProductDetails(String productDetails){
		this.productDetails = productDetails;
	}

	public String getProductDetails(){
		return productDetails;
	}

	public void setOrganisation(String organisation){
		this.organisation = organisation;
	}

	public String getOrganisation(){
		return organisation;
	}

	public void setQuotationDate(String quotationDate){
		this.quotationDate = quotationDate;
	}

	public String getQuotationDate(){
		return quotationDate;
	}

	public void setEnquiryUniqueNo(String enquiryUniqueNo){
		this.enquiryUniqueNo = enquiryUniqueNo;
	}

	public String getEnquiryUniqueNo(){
		return enquiryUniqueNo;
	}

	public void setMachineSerialNo(Object machineSerialNo){
		this.machineSerialNo = machineSerialNo;
	}

	public Object getMachineSerialNo(){
		return machineSerialNo;
	}

	public void setMachineQty(Object machineQty){
		this.machineQty = machineQty;
	}

	public Object getMachineQty(){
		return machineQty;
	}

	public void setPrgVerPLC(Object prgVerPLC){
		this.prgVerPLC = prgVerPLC;
	}

	public Object getPrgVerPLC(){
		return prgVerPLC;
	}

	public void setAttachmentFileName(Object attachmentFileName){
		this.attachmentFileName = attachmentFileName;
	}

	public Object getAttachmentFileName(){
		return attachmentFileName;
	}

	public void setKitNumber(Object kitNumber){
		this.kitNumber = kitNumber;
	}

	public Object getKitNumber(){
		return kitNumber;
	}

	public void setEnquiryDate(String enquiryDate){
		this.enquiryDate = enquiryDate;
	}

	public String getEnquiryDate(){
		return enquiryDate;
	}

	public void setContactPersonMobileNumber(String contactPersonMobileNumber){
		this.contactPersonMobileNumber = contactPersonMobileNumber;
	}

	public String getContactPersonMobileNumber(){
		return contactPersonMobileNumber;
	}

	public void setLastModifiedBy(String lastModifiedBy){
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getLastModifiedBy(){
		return lastModifiedBy;
	}

	public void setCatalogueNumner(Object catalogueNumner){
		this.catalogueNumner = catalogueNumner;
	}

	public Object getCatalogueNumner(){
		return catalogueNumner;
	}

	public void setSpareEnquiryId(String spareEnquiryId){
		this.spareEnquiryId = spareEnquiryId;
	}

	public String getSpareEnquiryId(){
		return spareEnquiryId;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setLastModifiedDate(String lastModifiedDate){
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedDate(){
		return lastModifiedDate;
	}

	public void setBillLocation(String billLocation){
		this.billLocation = billLocation;
	}

	public String getBillLocation(){
		return billLocation;
	}

	public void setPartLocation(Object partLocation){
		this.partLocation = partLocation;
	}

	public Object getPartLocation(){
		return partLocation;
	}

	public void setPartType(Object partType){
		this.partType = partType;
	}

	public Object getPartType(){
		return partType;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setCommetns(Object commetns){
		this.commetns = commetns;
	}

	public Object getCommetns(){
		return commetns;
	}

	public void setSpareType(String spareType){
		this.spareType = spareType;
	}

	public String getSpareType(){
		return spareType;
	}

	public void setEnquiryNumber(Object enquiryNumber){
		this.enquiryNumber = enquiryNumber;
	}

	public Object getEnquiryNumber(){
		return enquiryNumber;
	}

	public void setServiceEngineerEmpNo(String serviceEngineerEmpNo){
		this.serviceEngineerEmpNo = serviceEngineerEmpNo;
	}

	public String getServiceEngineerEmpNo(){
		return serviceEngineerEmpNo;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setBillingAddressData(String billingAddressData){
		this.billingAddressData = billingAddressData;
	}

	public String getBillingAddressData(){
		return billingAddressData;
	}

	public void setContactPersonName(String contactPersonName){
		this.contactPersonName = contactPersonName;
	}

	public String getContactPersonName(){
		return contactPersonName;
	}

	public void setMachineModel(Object machineModel){
		this.machineModel = machineModel;
	}

	public Object getMachineModel(){
		return machineModel;
	}

	public void setUserType(String userType){
		this.userType = userType;
	}

	public String getUserType(){
		return userType;
	}

	public void setKitDescription(Object kitDescription){
		this.kitDescription = kitDescription;
	}

	public Object getKitDescription(){
		return kitDescription;
	}

	public void setPartDescription(Object partDescription){
		this.partDescription = partDescription;
	}

	public Object getPartDescription(){
		return partDescription;
	}

	public void setServiceEngineerEmpId(String serviceEngineerEmpId){
		this.serviceEngineerEmpId = serviceEngineerEmpId;
	}

	public String getServiceEngineerEmpId(){
		return serviceEngineerEmpId;
	}

	public void setShipLocation(String shipLocation){
		this.shipLocation = shipLocation;
	}

	public String getShipLocation(){
		return shipLocation;
	}

	public void setServiceEngineerName(String serviceEngineerName){
		this.serviceEngineerName = serviceEngineerName;
	}

	public String getServiceEngineerName(){
		return serviceEngineerName;
	}

	public void setContactPersonMailId(String contactPersonMailId){
		this.contactPersonMailId = contactPersonMailId;
	}

	public String getContactPersonMailId(){
		return contactPersonMailId;
	}

	public void setProductName(Object productName){
		this.productName = productName;
	}

	/**
	 * Like the other Object getters, may return null when the key is missing or JSON null, or a
	 * Map when the server sends an object.
	 */
	public Object getProductName(){
		return productName;
	}

}
