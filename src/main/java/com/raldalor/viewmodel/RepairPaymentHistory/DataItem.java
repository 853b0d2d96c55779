/*
 * Holds one payment record that Gson decodes from JSON, mapping five capitalised keys onto private
 * String fields through @SerializedName, with plain getters and setters and a toString dump.
 */
package com.raldalor.viewmodel.RepairPaymentHistory;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * All five fields are Strings, amount and date included, so a missing key leaves null and any
	 * numeric or date parsing happens in the caller.
	 */
	@SerializedName("Gross_amount")
	private String grossAmount;

	@SerializedName("Payment_date")
	private String paymentDate;

	@SerializedName("Bank_name")
	private String bankName;

	@SerializedName("Payment_Mode")
	private String paymentMode;

	@SerializedName("Payment_reference_no")
	private String paymentReferenceNo;

	public void setGrossAmount(String grossAmount){
		this.grossAmount = grossAmount;
	}

	public String getGrossAmount(){
		return grossAmount;
	}

	public void setPaymentDate(String paymentDate){
		this.paymentDate = paymentDate;
	}

	public String getPaymentDate(){
		return paymentDate;
	}

	public void setBankName(String bankName){
		this.bankName = bankName;
	}

	public String getBankName(){
		return bankName;
	}

	public void setPaymentMode(String paymentMode){
		this.paymentMode = paymentMode;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public void setPaymentReferenceNo(String paymentReferenceNo){
		this.paymentReferenceNo = paymentReferenceNo;
	}

	public String getPaymentReferenceNo(){
		return paymentReferenceNo;
	}

	@Override
 	public String toString(){
		// Labels lower-case only the first letter of each key, so Payment_Mode prints as
		// payment_Mode.
		return 
			"DataItem{" + 
			"gross_amount = '" + grossAmount + '\'' + 
			",payment_date = '" + paymentDate + '\'' + 
			",bank_name = '" + bankName + '\'' + 
			",payment_Mode = '" + paymentMode + '\'' + 
			",payment_reference_no = '" + paymentReferenceNo + '\'' + 
			"}";
		}
}
