/*
 * Gson reads a JSON object into this class, taking the list of items from the key
 * "MachineEnqmodelResponse".
 */
package com.raldalor.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MachineEnqmodelResponse{

	/**
	 * If that key is absent, Gson leaves this list null, so callers should check before iterating.
	 */
	@SerializedName("MachineEnqmodelResponse")
	private List<MachineEnqmodelResponseItem> machineEnqmodelResponse;

	public void setMachineEnqmodelResponse(List<MachineEnqmodelResponseItem> machineEnqmodelResponse){
		this.machineEnqmodelResponse = machineEnqmodelResponse;
	}

	public List<MachineEnqmodelResponseItem> getMachineEnqmodelResponse(){
		return machineEnqmodelResponse;
	}


}
