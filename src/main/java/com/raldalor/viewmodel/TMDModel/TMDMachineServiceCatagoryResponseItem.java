/*
 * Gson fills this plain data holder from one JSON element of the category list. Each annotation
 * binds a JSON key to a field, and the setters and getters only store and return the values. Three
 * fields are declared as Object, so their runtime type depends on the JSON.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

public class TMDMachineServiceCatagoryResponseItem
{
	/**
	 * The JSON key "__v" maps here; when it is absent, the int stays 0.
	 */
	@SerializedName("__v")
	private int V;

	/**
	 * Declared as Object, so Gson yields a String, Double, list or map depending on the JSON
	 * shape. Callers must check the type before casting.
	 */
	@SerializedName("createdTime")
	private Object createdTime;

	/**
	 * This is kept as text even when the number is numeric, so ordering by it compares strings
	 * unless the caller parses it.
	 */
	@SerializedName("displayOrder")
	private String displayOrder;

	@SerializedName("id")
	private String id;

	@SerializedName("lookupName")
	private String lookupName;

	@SerializedName("name")
	private String name;

	/**
	 * Like the time fields, this can be null, a String, a Double or a map, according to the
	 * incoming JSON.
	 */
	@SerializedName("parent")
	private Object parent;

	@SerializedName("updatedTime")
	private Object updatedTime;

	public void setUpdatedTime(Object updatedTime){
		this.updatedTime=updatedTime;
	}

	public Object getUpdatedTime()
	{
		return updatedTime;
	}

	public void setParent(Object parent){
		this.parent=parent;
	}

	public Object getParent(){
		return parent;
	}

	public void setV(int V){
		this.V=V;
	}

	public int getV(){
		return V;
	}

	public void setDisplayOrder(String displayOrder){
		this.displayOrder=displayOrder;
	}

	public String getDisplayOrder(){
		return displayOrder;
	}

	public void setName(String name){
		this.name=name;
	}

	public String getName(){
		return name;
	}

	public void setCreatedTime(Object createdTime){
		this.createdTime=createdTime;
	}

	public Object getCreatedTime(){
		return createdTime;
	}

	public void setId(String id){
		this.id=id;
	}

	public String getId(){
		return id;
	}

	public void setLookupName(String lookupName){
		this.lookupName=lookupName;
	}

	public String getLookupName(){
		return lookupName;
	}
}
