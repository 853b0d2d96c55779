/*
 * Holds one record that Gson decodes from JSON, with @SerializedName mapping keys such as _id,
 * SRNO and __v onto fields, plus plain getters and setters and a toString dump.
 */
package com.raldalor.viewmodel.RepairServicelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultItem{

	@SerializedName("Organisation")
	private String organisation;

	/**
	 * Typed as String, so if the response sends an object or array under "data", Gson throws a
	 * JsonSyntaxException instead of storing it. A JSON string is kept as raw text for the caller
	 * to parse.
	 */
	@SerializedName("data")
	private String data;

	@SerializedName("UpdatedDate")
	private String updatedDate;

	/**
	 * Elements arrive untyped: Gson turns JSON objects into Map instances and numbers into
	 * Doubles, so callers check each element's runtime type. An absent key leaves the list null,
	 * not empty.
	 */
	@SerializedName("coestimations")
	private List<Object> coestimations;

	@SerializedName("SRNO")
	private String sRNO;

	/**
	 * A primitive int read from the "__v" key. A missing or null value leaves 0, and a fractional
	 * JSON number such as 1.5 makes decoding fail.
	 */
	@SerializedName("__v")
	private int V;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("_id")
	private String id;

	@SerializedName("userType")
	private String userType;

	@SerializedName("incidents_id")
	private String incidentsId;

	@SerializedName("type")
	private String type;

	@SerializedName("status")
	private String status;

	public void setOrganisation(String organisation){
		this.organisation = organisation;
	}

	public String getOrganisation(){
		return organisation;
	}

	public void setData(String data){
		this.data = data;
	}

	public String getData(){
		return data;
	}

	public void setUpdatedDate(String updatedDate){
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public void setCoestimations(List<Object> coestimations){
		this.coestimations = coestimations;
	}

	public List<Object> getCoestimations(){
		return coestimations;
	}

	public void setSRNO(String sRNO){
		this.sRNO = sRNO;
	}

	public String getSRNO(){
		return sRNO;
	}

	public void setV(int V){
		this.V = V;
	}

	public int getV(){
		return V;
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

	public void setIncidentsId(String incidentsId){
		this.incidentsId = incidentsId;
	}

	public String getIncidentsId(){
		return incidentsId;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// The coestimations list prints through List.toString, so an empty list shows as '[]' and
		// an absent one as 'null'.
		return 
			"ResultItem{" + 
			"organisation = '" + organisation + '\'' + 
			",data = '" + data + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",coestimations = '" + coestimations + '\'' + 
			",sRNO = '" + sRNO + '\'' + 
			",__v = '" + V + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",_id = '" + id + '\'' + 
			",userType = '" + userType + '\'' + 
			",incidents_id = '" + incidentsId + '\'' + 
			",type = '" + type + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
