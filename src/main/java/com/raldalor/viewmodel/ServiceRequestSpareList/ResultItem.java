/*
 * Maps one entry of a service request spare-list result from JSON through Gson, binding each field
 * to its key and exposing it through a setter and getter; every field but V is a String.
 */
package com.raldalor.viewmodel.ServiceRequestSpareList;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	/**
	 * The key "compaintdata" must match the server's spelling exactly, since Gson matches keys
	 * case-sensitively and leaves the field null when none matches.
	 */
	@SerializedName("compaintdata")
	private String compaintdata;

	@SerializedName("SRNO")
	private String sRNO;

	@SerializedName("data")
	private String data;

	/**
	 * Primitive int bound to "__v": a missing or null key leaves 0, so 0 does not prove the server
	 * sent a value.
	 */
	@SerializedName("__v")
	private int V;

	@SerializedName("CreatedDate")
	private String createdDate;

	/**
	 * Bound to "_id"; SRNO and incidents_id are held in separate fields, so each identifier must
	 * be read through its own getter.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("status")
	private String status;

	@SerializedName("incidents_id")
	private String incidentsId;

	@SerializedName("type")
	private String type;

	@SerializedName("Organisation")
	private String organisation;
	@SerializedName("userType")
	private String userType;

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

	public void setCompaintdata(String compaintdata){
		this.compaintdata = compaintdata;
	}

	public String getCompaintdata(){
		return compaintdata;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

}
