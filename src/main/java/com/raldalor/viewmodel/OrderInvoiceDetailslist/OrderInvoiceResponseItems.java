/*
 * Models the top level of an order invoice response as parsed by Gson: the OrderData object plus
 * three lists under their JSON keys, with plain getters, setters and a toString. A key missing
 * from the JSON leaves its field null, not an empty list, so callers check for null before
 * iterating.
 */
package com.raldalor.viewmodel.OrderInvoiceDetailslist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInvoiceResponseItems
{
    @SerializedName("GroupbyOrderNumber")
    private List<GroupbyOrderNumberItem> groupbyOrderNumber;
    /**
     * List<Object> elements take Gson's default shapes: maps for objects, Double for numbers, or
     * String, Boolean and nested lists.
     */
    @SerializedName("InvoiceDetailsData")
    private List<Object> invoiceDetailsData;
    @SerializedName("Spares_OrderData")
    private List<SparesOrderDataItem> sparesOrderData;
    @SerializedName("OrderData")
    private OrderData orderData;

    public void setInvoiceDetailsData(List<Object> invoiceDetailsData){
        this.invoiceDetailsData = invoiceDetailsData;
    }

    public List<Object> getInvoiceDetailsData(){
        return invoiceDetailsData;
    }

    public void setSparesOrderData(List<SparesOrderDataItem> sparesOrderData){
        this.sparesOrderData = sparesOrderData;
    }

    public List<SparesOrderDataItem> getSparesOrderData(){
        return sparesOrderData;
    }

    public void setGroupbyOrderNumber(List<GroupbyOrderNumberItem> groupbyOrderNumber){
        this.groupbyOrderNumber = groupbyOrderNumber;
    }

    public List<GroupbyOrderNumberItem> getGroupbyOrderNumber(){
        return groupbyOrderNumber;
    }

    public void setOrderData(OrderData orderData){
        this.orderData = orderData;
    }

    public OrderData getOrderData(){
        return orderData;
    }

    /**
     * Prints each list through List.toString and the nested OrderData through its own toString, so
     * one call writes the whole order on a single line.
     */
    @Override
    public String toString(){
        return
                "OrderInvoiceResponseItems{" +
                        "invoiceDetailsData = '" + invoiceDetailsData + '\'' +
                        ",spares_OrderData = '" + sparesOrderData + '\'' +
                        ",groupbyOrderNumber = '" + groupbyOrderNumber + '\'' +
                        ",orderData = '" + orderData + '\'' +
                        "}";
    }
}
