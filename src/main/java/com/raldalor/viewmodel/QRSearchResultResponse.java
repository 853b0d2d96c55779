/*
 * Gson maps one JSON search result onto twelve fields, using each field's @SerializedName key.
 * toString renders every field as a labelled, quoted pair.
 */
package com.raldalor.viewmodel;

import com.google.gson.annotations.SerializedName;

public class QRSearchResultResponse {

	@SerializedName("ref_name")
	private String refName;

	@SerializedName("Recommendations")
	private String recommendations;

	@SerializedName("Item_description")
	private String itemDescription;

	@SerializedName("incident_id")
	private String incidentId;

	@SerializedName("Item_number")
	private String itemNumber;

	/**
	 * Declared as Object, so Gson picks the runtime type from the JSON value. A string becomes a
	 * String, a number becomes a Double, null stays null, and a nested object becomes a map.
	 */
	@SerializedName("Docket_date")
	private Object docketDate;

	/**
	 * Held as a String, so a JSON number under this key is read as its text form.
	 */
	@SerializedName("organization_id")
	private String organizationId;

	@SerializedName("Material_Received_Date")
	private String materialReceivedDate;

	/**
	 * Typed as Object for the same reason as the docket date, so callers must check its runtime
	 * type before casting.
	 */
	@SerializedName("Carrier_name")
	private Object carrierName;

	/**
	 * Also an Object, following the same rules as the other Object-typed fields.
	 */
	@SerializedName("Complaint_Return_Reason")
	private Object complaintReturnReason;

	/**
	 * Also an Object, so a numeric docket number arrives as a Double, for example 42 becomes 42.0.
	 */
	@SerializedName("Docket_no")
	private Object docketNo;

	@SerializedName("organization_name")
	private String organizationName;

	public void setRefName(String refName){
		this.refName = refName;
	}

	public String getRefName(){
		return refName;
	}

	public void setRecommendations(String recommendations){
		this.recommendations = recommendations;
	}

	public String getRecommendations(){
		return recommendations;
	}

	public void setItemDescription(String itemDescription){
		this.itemDescription = itemDescription;
	}

	public String getItemDescription(){
		return itemDescription;
	}

	public void setIncidentId(String incidentId){
		this.incidentId = incidentId;
	}

	public String getIncidentId(){
		return incidentId;
	}

	public void setItemNumber(String itemNumber){
		this.itemNumber = itemNumber;
	}

	public String getItemNumber(){
		return itemNumber;
	}

	public void setDocketDate(Object docketDate){
		this.docketDate = docketDate;
	}

	public Object getDocketDate(){
		return docketDate;
	}

	public void setOrganizationId(String organizationId){
		this.organizationId = organizationId;
	}

	public String getOrganizationId(){
		return organizationId;
	}

	public void setMaterialReceivedDate(String materialReceivedDate){
		this.materialReceivedDate = materialReceivedDate;
	}

	public String getMaterialReceivedDate(){
		return materialReceivedDate;
	}

	public void setCarrierName(Object carrierName){
		this.carrierName = carrierName;
	}

	public Object getCarrierName(){
		return carrierName;
	}

	public void setComplaintReturnReason(Object complaintReturnReason){
		this.complaintReturnReason = complaintReturnReason;
	}

	public Object getComplaintReturnReason(){
		return complaintReturnReason;
	}

	public void setDocketNo(Object docketNo){
		this.docketNo = docketNo;
	}

	public Object getDocketNo(){
		return docketNo;
	}

	public void setOrganizationName(String organizationName){
		this.organizationName = organizationName;
	}

	public String getOrganizationName(){
		return organizationName;
	}

	@Override
 	public String toString(){
		// Labels here do not all match the JSON keys, for example "recommendations" is lowercase
		// while the key is "Recommendations". Null fields print as the text null inside quotes,
		// giving docket_date = 'null'.
		return 
			"QRSearchResultResponse{" + 
			"ref_name = '" + refName + '\'' + 
			",recommendations = '" + recommendations + '\'' + 
			",item_description = '" + itemDescription + '\'' + 
			",incident_id = '" + incidentId + '\'' + 
			",item_number = '" + itemNumber + '\'' + 
			",docket_date = '" + docketDate + '\'' + 
			",organization_id = '" + organizationId + '\'' + 
			",material_Received_Date = '" + materialReceivedDate + '\'' + 
			",carrier_name = '" + carrierName + '\'' + 
			",complaint_Return_Reason = '" + complaintReturnReason + '\'' + 
			",docket_no = '" + docketNo + '\'' + 
			",organization_name = '" + organizationName + '\'' + 
			"}";
		}
}
