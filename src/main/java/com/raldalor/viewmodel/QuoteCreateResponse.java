/*
 * Gson fills this class from the JSON returned when a quote is created. It holds one numeric
 * non-spares quote id, two order id strings and a list of spares quote ids.
 */
package com.raldalor.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteCreateResponse{

	/**
	 * Being a primitive int, this stays 0 when the key is missing, so 0 cannot be told apart from
	 * an absent id.
	 */
	@SerializedName("NonSpares_Quote_id")
	private int nonSparesQuoteId;

	@SerializedName("quoteOrderId")
	private String quoteOrderId;

	@SerializedName("NonquoteOrderId")
	private String nonquoteOrderId;

	/**
	 * A list, so several spares quote ids can be returned together; it stays null when the key is
	 * absent.
	 */
	@SerializedName("Spares_Quote_id")
	private List<Integer> sparesQuoteId;

	public void setNonSparesQuoteId(int nonSparesQuoteId){
		this.nonSparesQuoteId = nonSparesQuoteId;
	}

	public int getNonSparesQuoteId(){
		return nonSparesQuoteId;
	}

	public void setQuoteOrderId(String quoteOrderId){
		this.quoteOrderId = quoteOrderId;
	}

	public String getQuoteOrderId(){
		return quoteOrderId;
	}

	public void setNonquoteOrderId(String nonquoteOrderId){
		this.nonquoteOrderId = nonquoteOrderId;
	}

	public String getNonquoteOrderId(){
		return nonquoteOrderId;
	}

	public void setSparesQuoteId(List<Integer> sparesQuoteId){
		this.sparesQuoteId = sparesQuoteId;
	}

	public List<Integer> getSparesQuoteId(){
		return sparesQuoteId;
	}

	@Override
 	public String toString(){
		// The list prints through its own toString inside quotes, for example spares_Quote_id =
		// '[3, 4]'.
		return 
			"QuoteCreateResponse{" + 
			"nonSpares_Quote_id = '" + nonSparesQuoteId + '\'' + 
			",quoteOrderId = '" + quoteOrderId + '\'' + 
			",nonquoteOrderId = '" + nonquoteOrderId + '\'' + 
			",spares_Quote_id = '" + sparesQuoteId + '\'' + 
			"}";
		}
}
