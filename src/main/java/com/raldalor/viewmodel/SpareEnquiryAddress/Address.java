/*
 * Holds one record parsed from JSON by Gson, where each @SerializedName annotation ties a Java
 * field to the exact JSON key it fills. Gson writes the private fields directly by reflection, so
 * the setters serve code that builds or edits a record by hand. Every field has a matching getter
 * and setter, and no method checks, converts or links one field to another, so the object enforces
 * no rules beyond what the JSON delivers.
 */
package com.raldalor.viewmodel.SpareEnquiryAddress;

import com.google.gson.annotations.SerializedName;

/**
 * Any key the JSON leaves out keeps its Java default: null for each String field and 0 for the int
 * field, so readers must expect null from every String getter.
 */
public class Address{

	/**
	 * Annotation strings must match the JSON keys character for character, including case and
	 * underscores; the Java field names can be renamed without changing what is parsed.
	 */
	@SerializedName("AccountEngg_id")
	private String accountEnggId;

	@SerializedName("bill_location")
	private String billLocation;

	@SerializedName("BillingAddressData")
	private String billingAddressData;

	@SerializedName("ContactPersonMailId")
	private String contactPersonMailId;

	@SerializedName("ContactPersonMobileNumber")
	private String contactPersonMobileNumber;

	@SerializedName("ContactPersonName")
	private String contactPersonName;

	@SerializedName("EnquiryDate")
	private String enquiryDate;

	@SerializedName("EnquiryUniqueNo")
	private String enquiryUniqueNo;

	/**
	 * The JSON key begins with an underscore, which is why the annotation is needed to map it onto
	 * a field named id.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("lastModifiedBy")
	private String lastModifiedBy;

	@SerializedName("lastModifiedDate")
	private String lastModifiedDate;

	@SerializedName("Organisation")
	private String organisation;

	@SerializedName("PortalType")
	private String portalType;

	@SerializedName("ProductDetails")
	private String productDetails;

	/**
	 * The key is kept exactly as the JSON spells it; altering this string would make Gson skip the
	 * value and leave the field null.
	 */
	@SerializedName("RefferenceNumber")
	private String refferenceNumber;

	@SerializedName("ServiceEngineerEmpId")
	private String serviceEngineerEmpId;

	@SerializedName("ServiceEngineerEmpNo")
	private String serviceEngineerEmpNo;

	@SerializedName("ServiceEngineerName")
	private String serviceEngineerName;

	@SerializedName("ship_location")
	private String shipLocation;

	@SerializedName("ShippingAddressData")
	private String shippingAddressData;

	@SerializedName("SpareEnquiry_id")
	private String spareEnquiryId;

	@SerializedName("SpareType")
	private String spareType;

	@SerializedName("status")
	private String status;

	@SerializedName("userType")
	private String userType;

	/**
	 * A primitive int, so a missing key reads as 0 and cannot be told apart from a key whose value
	 * is 0.
	 */
	@SerializedName("__v")
	private int V;

	/**
	 * Setters store the given reference unchanged, null included, with no trimming or validation.
	 */
	public void setBillingAddressData(String billingAddressData){
		this.billingAddressData = billingAddressData;
	}

	public String getBillingAddressData(){
		return billingAddressData;
	}

	public void setContactPersonMobileNumber(String contactPersonMobileNumber){
		this.contactPersonMobileNumber = contactPersonMobileNumber;
	}

	public String getContactPersonMobileNumber(){
		return contactPersonMobileNumber;
	}

	public void setSpareEnquiryId(String spareEnquiryId){
		this.spareEnquiryId = spareEnquiryId;
	}

	public String getSpareEnquiryId(){
		return spareEnquiryId;
	}

	public void setServiceEngineerName(String serviceEngineerName){
		this.serviceEngineerName = serviceEngineerName;
	}

	public String getServiceEngineerName(){
		return serviceEngineerName;
	}

	public void setShippingAddressData(String shippingAddressData){
		this.shippingAddressData = shippingAddressData;
	}

	public String getShippingAddressData(){
		return shippingAddressData;
	}

	public void setProductDetails(String productDetails){
		this.productDetails = productDetails;
	}

	public String getProductDetails(){
		return productDetails;
	}

	public void setContactPersonName(String contactPersonName){
		this.contactPersonName = contactPersonName;
	}

	public String getContactPersonName(){
		return contactPersonName;
	}

	public void setV(int V){
		this.V = V;
	}

	public int getV(){
		return V;
	}

	public void setBillLocation(String billLocation){
		this.billLocation = billLocation;
	}

	public String getBillLocation(){
		return billLocation;
	}

	/**
	 * Dates are kept as the raw text from the JSON; no format is parsed or enforced, so comparing
	 * or sorting them needs parsing at the point of use.
	 */
	public void setEnquiryDate(String enquiryDate){
		this.enquiryDate = enquiryDate;
	}

	public String getEnquiryDate(){
		return enquiryDate;
	}

	public void setServiceEngineerEmpNo(String serviceEngineerEmpNo){
		this.serviceEngineerEmpNo = serviceEngineerEmpNo;
	}

	public String getServiceEngineerEmpNo(){
		return serviceEngineerEmpNo;
	}

	public void setOrganisation(String organisation){
		this.organisation = organisation;
	}

	public String getOrganisation(){
		return organisation;
	}

	public void setContactPersonMailId(String contactPersonMailId){
		this.contactPersonMailId = contactPersonMailId;
	}

	public String getContactPersonMailId(){
		return contactPersonMailId;
	}

	public void setLastModifiedDate(String lastModifiedDate){
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedDate(){
		return lastModifiedDate;
	}

	public void setRefferenceNumber(String refferenceNumber){
		this.refferenceNumber = refferenceNumber;
	}

	public String getRefferenceNumber(){
		return refferenceNumber;
	}

	public void setLastModifiedBy(String lastModifiedBy){
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getLastModifiedBy(){
		return lastModifiedBy;
	}

	public void setEnquiryUniqueNo(String enquiryUniqueNo){
		this.enquiryUniqueNo = enquiryUniqueNo;
	}

	public String getEnquiryUniqueNo(){
		return enquiryUniqueNo;
	}

	public void setShipLocation(String shipLocation){
		this.shipLocation = shipLocation;
	}

	public String getShipLocation(){
		return shipLocation;
	}

	public void setAccountEnggId(String accountEnggId){
		this.accountEnggId = accountEnggId;
	}

	public String getAccountEnggId(){
		return accountEnggId;
	}

	public void setServiceEngineerEmpId(String serviceEngineerEmpId){
		this.serviceEngineerEmpId = serviceEngineerEmpId;
	}

	public String getServiceEngineerEmpId(){
		return serviceEngineerEmpId;
	}

	/**
	 * Overwrites the value Gson read from the _id key; nothing here keeps it unique or stable.
	 */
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

	public void setPortalType(String portalType){
		this.portalType = portalType;
	}

	public String getPortalType(){
		return portalType;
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
}
