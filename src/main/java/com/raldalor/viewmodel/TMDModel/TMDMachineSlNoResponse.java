/*
 * Gson maps this wrapper's single key to a list of TMDMachineSlNoResponseItem. The accessors store
 * and return the list reference unchanged.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TMDMachineSlNoResponse
{
	/**
	 * The list is null when the key is missing from the JSON.
	 */
	@SerializedName("TMDMachineSlNoResponse")
	private List<TMDMachineSlNoResponseItem> tMDMachineSlNoResponse;


	public void setTMDMachineSlNoResponse(List<TMDMachineSlNoResponseItem> tMDMachineSlNoResponse)
	{
		this.tMDMachineSlNoResponse=tMDMachineSlNoResponse;
	}

	public List<TMDMachineSlNoResponseItem> getTMDMachineSlNoResponse(){
		return tMDMachineSlNoResponse;
	}

}
