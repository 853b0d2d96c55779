/*
 * Gson maps this wrapper to a JSON object keyed "TMDMachineServiceCatagoryResponse" whose value is
 * an array of items. The setter and getter share one list reference, so changes made through
 * either are visible to both.
 */
package com.raldalor.viewmodel.TMDModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TMDMachineServiceCatagoryResponse
{
	/**
	 * The field stays null when the key is missing or the JSON value is null.
	 */
	@SerializedName("TMDMachineServiceCatagoryResponse")
	private List<TMDMachineServiceCatagoryResponseItem> tMDMachineServiceCatagoryResponse;


	public void setTMDMachineServiceCatagoryResponse(List<TMDMachineServiceCatagoryResponseItem> tMDMachineServiceCatagoryResponse)
	{
		this.tMDMachineServiceCatagoryResponse=tMDMachineServiceCatagoryResponse;
	}

	public List<TMDMachineServiceCatagoryResponseItem> getTMDMachineServiceCatagoryResponse(){
		return tMDMachineServiceCatagoryResponse;
	}

}
