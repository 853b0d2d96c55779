/*
 * Gson model of one service request row. It has six strings, each mapped from its JSON key by
 * @SerializedName and read through a getter, with no setters. The key SRNO lands in the field sRNO
 * and is read back through getSRNO.
 */
package com.raldalor.viewmodel.ServiceRequestMachineList;

import com.google.gson.annotations.SerializedName;

/**
 * A machine SR; the same keys as ServiceRequestSpareList.ResultItem. "data" is a JSON string.
 */
public class ResultItem{

	@SerializedName("SRNO")
	private String sRNO;

	@SerializedName("data")
	private String data;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("status")
	private String status;

	@SerializedName("type")
	private String type;

	@SerializedName("userType")
	private String userType;

	public String getSRNO(){
		return sRNO;
	}

	public String getData(){
		return data;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public String getStatus(){
		return status;
	}

	public String getType(){
		return type;
	}

	public String getUserType(){
		return userType;
	}
}
