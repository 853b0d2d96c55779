/*
 * Gson maps this wrapper to a JSON object whose "MachineProductgroupResponse" key holds an array
 * of items. The setter stores the list reference it is given, and the getter returns that same
 * reference.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MachineProductgroupResponse
{
	/**
	 * The key must match exactly, including case; if it is missing, Gson leaves the field null.
	 */
	@SerializedName("MachineProductgroupResponse")
	private List<MachineProductgroupResponseItem> machineProductgroupResponse;


	public void setMachineProductgroupResponse(List<MachineProductgroupResponseItem> machineProductgroupResponse)
	{
		this.machineProductgroupResponse=machineProductgroupResponse;
	}

	public List<MachineProductgroupResponseItem> getMachineProductgroupResponse(){
		return machineProductgroupResponse;
	}

}
