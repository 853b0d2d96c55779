/*
 * Gson fills the single "value" key of a JSON object, which is read back through one getter.
 */
package com.raldalor.viewmodel;

import com.google.gson.annotations.SerializedName;

public class SpareQuoteEnquiryNo{

	@SerializedName("value")
	private String value;

	public String getValue(){
		return value;
	}
}
