/*
 * Wraps the JSON object whose "PaymentHistoryResponse" key holds an array, which Gson turns into a
 * list of PaymentHistoryResponseItem records.
 */
package com.raldalor.viewmodel.PaymentHistoryDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentHistoryResponse{

	@SerializedName("PaymentHistoryResponse")
	private List<PaymentHistoryResponseItem> paymentHistoryResponse;

	public void setPaymentHistoryResponse(List<PaymentHistoryResponseItem> paymentHistoryResponse){
		this.paymentHistoryResponse = paymentHistoryResponse;
	}

	/**
	 * Returns the stored list itself, null when the key was absent, so callers must null-check,
	 * and changing the list changes this object.
	 */
	public List<PaymentHistoryResponseItem> getPaymentHistoryResponse(){
		return paymentHistoryResponse;
	}

	@Override
 	public String toString(){
		return 
			"PaymentHistoryResponse{" + 
			"paymentHistoryResponse = '" + paymentHistoryResponse + '\'' + 
			"}";
		}
}
