/*
 * Holds one record decoded by Gson from JSON, where each @SerializedName value is the exact JSON
 * key copied into the field beneath it. Gson reads and writes these fields directly by reflection,
 * so the setters and getters serve other Java code rather than parsing. A key absent from the JSON
 * leaves its field null, or 0 for the int field, and toString renders every field on one line.
 */
package com.raldalor.viewmodel.DraftRepairServicelist;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one, and every field starts
 * null or 0 until JSON or a setter fills it.
 */
public class ResultItem{

	@SerializedName("PartType")
	private String partType;

	@SerializedName("BankName")
	private String bankName;

	/**
	 * The annotation text must match the server's key exactly, spelling included. Renaming the
	 * Java field changes nothing for parsing, but editing this value makes Gson miss the key and
	 * leave the field null.
	 */
	@SerializedName("ItemSerialNumbner")
	private String itemSerialNumbner;

	@SerializedName("Dc_details")
	private String dcDetails;

	@SerializedName("data")
	private String data;

	@SerializedName("ServiceableItemID")
	private String serviceableItemID;

	@SerializedName("UpdatedDate")
	private String updatedDate;

	@SerializedName("SRNO")
	private String sRNO;

	/**
	 * Typed Object, so Gson picks the Java type from the JSON value: text becomes a String, any
	 * number a Double, true or false a Boolean, an object a map and an array a list. Callers must
	 * check the type before casting, and dcDate and problemSummary follow the same rule.
	 */
	@SerializedName("commission_date")
	private Object commissionDate;

	@SerializedName("type")
	private String type;

	@SerializedName("ItemDescription")
	private String itemDescription;

	@SerializedName("Source")
	private String source;

	@SerializedName("Name")
	private String name;

	@SerializedName("Item_no")
	private String itemNo;

	/**
	 * A missing key or a JSON null leaves this primitive at 0, because Gson does not store null
	 * into an int. A fractional value such as 2.5 makes parsing fail.
	 */
	@SerializedName("__v")
	private int version;

	@SerializedName("Product_Master_id")
	private String productMasterId;

	@SerializedName("ChequeDate")
	private String chequeDate;

	@SerializedName("email")
	private String email;

	@SerializedName("MachineModel")
	private String machineModel;

	@SerializedName("Designation")
	private String designation;

	@SerializedName("Organisation")
	private String organisation;

	@SerializedName("newbanking")
	private String newbanking;

	@SerializedName("dc_date")
	private Object dcDate;

	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("CheckNumber")
	private String checkNumber;

	@SerializedName("ProblemSummary")
	private Object problemSummary;

	@SerializedName("MobileNumber")
	private String mobileNumber;

	/**
	 * String-typed like quantity, so a JSON number such as 12.5 is kept as the text "12.5", while
	 * a JSON object or array here makes Gson throw. Parse the value before doing any arithmetic.
	 */
	@SerializedName("total_amount")
	private String totalAmount;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("_id")
	private String id;

	@SerializedName("userType")
	private String userType;

	@SerializedName("status")
	private String status;

	/**
	 * Setters only assign, with no checks, so null and empty strings pass through unchanged.
	 */
	public void setPartType(String partType){
		this.partType = partType;
	}

	public String getPartType(){
		return partType;
	}

	public void setBankName(String bankName){
		this.bankName = bankName;
	}

	public String getBankName(){
		return bankName;
	}

	public void setItemSerialNumbner(String itemSerialNumbner){
		this.itemSerialNumbner = itemSerialNumbner;
	}

	public String getItemSerialNumbner(){
		return itemSerialNumbner;
	}

	public void setDcDetails(String dcDetails){
		this.dcDetails = dcDetails;
	}

	public String getDcDetails(){
		return dcDetails;
	}

	public void setData(String data){
		this.data = data;
	}

	public String getData(){
		return data;
	}

	public void setServiceableItemID(String serviceableItemID){
		this.serviceableItemID = serviceableItemID;
	}

	public String getServiceableItemID(){
		return serviceableItemID;
	}

	public void setUpdatedDate(String updatedDate){
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public void setSRNO(String sRNO){
		this.sRNO = sRNO;
	}

	public String getSRNO(){
		return sRNO;
	}

	/**
	 * Accepts any Object, so code can store a type that Gson would never produce here. Callers of
	 * getCommissionDate should not assume a String.
	 */
	public void setCommissionDate(Object commissionDate){
		this.commissionDate = commissionDate;
	}

	public Object getCommissionDate(){
		return commissionDate;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setItemDescription(String itemDescription){
		this.itemDescription = itemDescription;
	}

	public String getItemDescription(){
		return itemDescription;
	}

	public void setSource(String source){
		this.source = source;
	}

	public String getSource(){
		return source;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setItemNo(String itemNo){
		this.itemNo = itemNo;
	}

	public String getItemNo(){
		return itemNo;
	}

	/**
	 * setV and getV access the field holding the "__v" key; the accessor name follows the key
	 * rather than the field name.
	 */
	public void setV(int version){
		this.version = version;
	}

	public int getV(){
		return version;
	}

	public void setProductMasterId(String productMasterId){
		this.productMasterId = productMasterId;
	}

	public String getProductMasterId(){
		return productMasterId;
	}

	public void setChequeDate(String chequeDate){
		this.chequeDate = chequeDate;
	}

	public String getChequeDate(){
		return chequeDate;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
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

	public void setOrganisation(String organisation){
		this.organisation = organisation;
	}

	public String getOrganisation(){
		return organisation;
	}

	public void setNewbanking(String newbanking){
		this.newbanking = newbanking;
	}

	public String getNewbanking(){
		return newbanking;
	}

	public void setDcDate(Object dcDate){
		this.dcDate = dcDate;
	}

	public Object getDcDate(){
		return dcDate;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setCheckNumber(String checkNumber){
		this.checkNumber = checkNumber;
	}

	public String getCheckNumber(){
		return checkNumber;
	}

	public void setProblemSummary(Object problemSummary){
		this.problemSummary = problemSummary;
	}

	public Object getProblemSummary(){
		return problemSummary;
	}

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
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

	/**
	 * Any text is accepted; this class enforces no set of allowed status values.
	 */
	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Lists every field in declaration order. Several labels follow the JSON key instead of the
	 * field name, such as dc_details, __v, total_amount and _id, and every value, the int
	 * included, is wrapped in single quotes.
	 */
	@Override
 	public String toString(){
		// Concatenation turns a null field into the text null, so an empty record shows partType =
		// 'null'. A version of 3 shows __v = '3', and an Object field holding the Double 5.0 shows
		// '5.0'.
		return 
			"ResultItem{" + 
			"partType = '" + partType + '\'' + 
			",bankName = '" + bankName + '\'' + 
			",itemSerialNumbner = '" + itemSerialNumbner + '\'' + 
			",dc_details = '" + dcDetails + '\'' + 
			",data = '" + data + '\'' + 
			",serviceableItemID = '" + serviceableItemID + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",sRNO = '" + sRNO + '\'' + 
			",commission_date = '" + commissionDate + '\'' + 
			",type = '" + type + '\'' + 
			",itemDescription = '" + itemDescription + '\'' + 
			",source = '" + source + '\'' + 
			",name = '" + name + '\'' + 
			",item_no = '" + itemNo + '\'' + 
			",__v = '" + version + '\'' + 
			",product_Master_id = '" + productMasterId + '\'' + 
			",chequeDate = '" + chequeDate + '\'' + 
			",email = '" + email + '\'' + 
			",machineModel = '" + machineModel + '\'' + 
			",designation = '" + designation + '\'' + 
			",organisation = '" + organisation + '\'' + 
			",newbanking = '" + newbanking + '\'' + 
			",dc_date = '" + dcDate + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",checkNumber = '" + checkNumber + '\'' + 
			",problemSummary = '" + problemSummary + '\'' + 
			",mobileNumber = '" + mobileNumber + '\'' + 
			",total_amount = '" + totalAmount + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",_id = '" + id + '\'' + 
			",userType = '" + userType + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
