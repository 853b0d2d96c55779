/*
 * Gson fills the list from the "MachineEnquiryListResponse" array inside a JSON object. The key
 * must match exactly, and when it is absent the getter returns null rather than an empty list.
 */
package com.raldalor.viewmodel.MachneEnqList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MachineEnquiryListResponse{

	@SerializedName("MachineEnquiryListResponse")
	private List<MachineEnquiryListResponseItem> machineEnquiryListResponse;

	public void setMachineEnquiryListResponse(List<MachineEnquiryListResponseItem> machineEnquiryListResponse){
		this.machineEnquiryListResponse = machineEnquiryListResponse;
	}

	public List<MachineEnquiryListResponseItem> getMachineEnquiryListResponse(){
		return machineEnquiryListResponse;
	}

}
