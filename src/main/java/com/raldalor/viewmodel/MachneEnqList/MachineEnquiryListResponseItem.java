/*
 * Carries one enquiry record as Gson reads it from JSON. Almost every value is kept as an unparsed
 * String, so whoever reads dates, quantities or numbers must convert them. Gson assigns the fields
 * by reflection from the keys named in the @SerializedName annotations and bypasses the getters
 * and setters, which serve other code. Any key missing from the JSON leaves its String field null
 * and the int field 0.
 */
package com.raldalor.viewmodel.MachneEnqList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MachineEnquiryListResponseItem{

	@SerializedName("Organisation")
	@Expose
	private String organisation;

	@SerializedName("Machineenquiry")
	@Expose
	private String machineenquiry;

	@SerializedName("CreatedDate")
	private String createdDate;


	@SerializedName("BusinessRequirement")
	@Expose
	private String businessRequirement;

	@SerializedName("ContactPersonName")
	@Expose
	private String contactPersonName;

	/**
	 * The key is matched as spelled here, "SeriveArea". Changing the annotation to any other
	 * spelling leaves the field null unless the JSON sends that new key.
	 */
	@SerializedName("SeriveArea")
	@Expose
	private String seriveArea;

	@SerializedName("Remarks")
	@Expose
	private String remarks;

	@SerializedName("EnquiryUniqueNo")
	@Expose
	private String enquiryUniqueNo;

	@SerializedName("Designation")
	@Expose
	private String designation;

	/**
	 * This key, like "Commetns" and "ProductIntrested" below, is read only when the incoming key
	 * has exactly this spelling.
	 */
	@SerializedName("RefferenceNumber")
	@Expose
	private String refferenceNumber;

	@SerializedName("Machine")
	@Expose
	private String machine;

	/**
	 * The key starts with a lowercase letter, unlike most keys here. Because Gson matches
	 * case-sensitively, a JSON key "UserType" would leave this field null.
	 */
	@SerializedName("userType")
	@Expose
	private String userType;

	/**
	 * The underscore exists only in the JSON key. The Java name accountEnggId can differ freely
	 * because Gson looks only at the annotation.
	 */
	@SerializedName("AccountEngg_id")
	@Expose
	private String accountEnggId;

	@SerializedName("Others")
	@Expose
	private String others;

	@SerializedName("_id")
	@Expose
	private String id;

	@SerializedName("ContactPersonMobileNumber")
	@Expose
	private String contactPersonMobileNumber;

	@SerializedName("ProductIntrested")
	@Expose
	private String productIntrested;

	@SerializedName("Commetns")
	@Expose
	private String commetns;

	@SerializedName("ProductName")
	@Expose
	private String productName;

	@SerializedName("userId")
	@Expose
	private String userId;

	@SerializedName("SpareType")
	@Expose
	private String spareType;

	@SerializedName("ServiceEngId")
	@Expose
	private String serviceEngId;

	@SerializedName("ServiceEngName")
	@Expose
	private String serviceEngName;

	/**
	 * This is the only numeric field. A JSON number such as 3 is stored as 3, and a missing key or
	 * JSON null leaves 0. A non-numeric string like "abc" makes Gson throw a JsonSyntaxException
	 * that fails the whole parse.
	 */
	@SerializedName("__v")
	@Expose
	private int V;

	@SerializedName("CoMachineReferral_id")
	@Expose
	private String coMachineReferralId;

	@SerializedName("lastModifiedDate")
	@Expose
	private String lastModifiedDate;

	@SerializedName("MachineModel")
	@Expose
	private String machineModel;

	@SerializedName("ServiceZone")
	@Expose
	private String serviceZone;

	@SerializedName("lastModifiedBy")
	@Expose
	private String lastModifiedBy;

	/**
	 * The quantity stays a String, so "2" and "02" both arrive unchanged. Summing or comparing
	 * quantities needs Integer.parseInt or similar at the call site, and that throws on empty or
	 * non-numeric text.
	 */
	@SerializedName("MachineQty")
	@Expose
	private String machineQty;

	@SerializedName("ContactPersonMailId")
	@Expose
	private String contactPersonMailId;

	/**
	 * Only the annotation decides the JSON key, so the capitalised field name has no effect on
	 * parsing. setStatus assigns it without this. because the parameter differs from the field in
	 * case.
	 */
	@SerializedName("Status")
	@Expose
	private String Status;

	/**
	 * The JSON key "SerialNo" lands in machineSerialNumber, so code looking for that value must
	 * use getMachineSerialNumber.
	 */
	@SerializedName("SerialNo")
	@Expose
	private String machineSerialNumber;

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}



	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}
	public void setBusinessRequirement(String businessRequirement){
		this.businessRequirement = businessRequirement;
	}

	public String getBusinessRequirement(){
		return businessRequirement;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setMachineQty(String machineQty){
		this.machineQty = machineQty;
	}

	public String getMachineQty(){
		return machineQty;
	}

	public void setContactPersonMobileNumber(String contactPersonMobileNumber){
		this.contactPersonMobileNumber = contactPersonMobileNumber;
	}

	public String getContactPersonMobileNumber(){
		return contactPersonMobileNumber;
	}

	public void setSeriveArea(String seriveArea){
		this.seriveArea = seriveArea;
	}

	public String getSeriveArea(){
		return seriveArea;
	}

	public void setMachine(String machine){
		this.machine = machine;
	}

	public String getMachine(){
		return machine;
	}

	public void setCommetns(String commetns){
		this.commetns = commetns;
	}

	public String getCommetns(){
		return commetns;
	}

	public void setServiceEngName(String serviceEngName){
		this.serviceEngName = serviceEngName;
	}

	public String getServiceEngName(){
		return serviceEngName;
	}

	public void setServiceEngId(String serviceEngId){
		this.serviceEngId = serviceEngId;
	}

	public String getServiceEngId(){
		return serviceEngId;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setContactPersonName(String contactPersonName){
		this.contactPersonName = contactPersonName;
	}

	public String getContactPersonName(){
		return contactPersonName;
	}

	/**
	 * These accessors expose the int read from "__v". They are the only pair using a primitive, so
	 * they can never report a missing value as null, only as 0.
	 */
	public void setV(int V){
		this.V = V;
	}

	public int getV(){
		return V;
	}

	public void setServiceZone(String serviceZone){
		this.serviceZone = serviceZone;
	}

	public String getServiceZone(){
		return serviceZone;
	}

	public void setMachineSerialNumber(String machineSerialNumber){
		this.machineSerialNumber = machineSerialNumber;
	}

	public String getMachineSerialNumber(){
		return machineSerialNumber;
	}

	public void setMachineModel(String machineModel){
		this.machineModel = machineModel;
	}

	public String getMachineModel(){
		return machineModel;
	}

	public void setDesignation(String designation){
		this.designation = designation;
	}

	public String getDesignation(){
		return designation;
	}

	public void setProductIntrested(String productIntrested){
		this.productIntrested = productIntrested;
	}

	public String getProductIntrested(){
		return productIntrested;
	}

	public void setOthers(String others){
		this.others = others;
	}

	public String getOthers(){
		return others;
	}

	public void setContactPersonMailId(String contactPersonMailId){
		this.contactPersonMailId = contactPersonMailId;
	}

	public String getContactPersonMailId(){
		return contactPersonMailId;
	}

	public void setOrganisation(String organisation){
		this.organisation = organisation;
	}

	public String getOrganisation(){
		return organisation;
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

	public void setCoMachineReferralId(String coMachineReferralId){
		this.coMachineReferralId = coMachineReferralId;
	}

	public String getCoMachineReferralId(){
		return coMachineReferralId;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setMachineenquiry(String machineenquiry){
		this.machineenquiry = machineenquiry;
	}

	public String getMachineenquiry(){
		return machineenquiry;
	}

	public void setAccountEnggId(String accountEnggId){
		this.accountEnggId = accountEnggId;
	}

	public String getAccountEnggId(){
		return accountEnggId;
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

	public void setSpareType(String spareType){
		this.spareType = spareType;
	}

	public String getSpareType(){
		return spareType;
	}

}
