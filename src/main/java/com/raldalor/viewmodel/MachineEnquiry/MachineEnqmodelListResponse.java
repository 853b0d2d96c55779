/*
 * Wraps a JSON object whose "MachineEnqmodelListResponse" array Gson parses into the list. A
 * missing key leaves the getter returning null, and a bare top-level array fails to parse into
 * this type.
 */
package com.raldalor.viewmodel.MachineEnquiry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MachineEnqmodelListResponse{

	@SerializedName("MachineEnqmodelListResponse")
	private List<MachineEnqmodelListResponseItem> machineEnqmodelListResponse;

	public void setMachineEnqmodelListResponse(List<MachineEnqmodelListResponseItem> machineEnqmodelListResponse){
		this.machineEnqmodelListResponse = machineEnqmodelListResponse;
	}

	public List<MachineEnqmodelListResponseItem> getMachineEnqmodelListResponse(){
		return machineEnqmodelListResponse;
	}


}
