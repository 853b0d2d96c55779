/*
 * Declares the client's HTTP API as a Retrofit service. Each abstract method describes one request
 * by its verb, its relative path, the Authorization header, and its form fields, query parameters
 * or multipart part. The declared Call type names what the response body is converted into. A
 * Retrofit instance turns the interface into a working object, and calling a method only builds a
 * Call; nothing is sent until that Call is executed or enqueued. Bodies come back as String, a
 * Gson JsonObject or a model class, depending on the converters that instance holds. Several paths
 * are bound by more than one method, and each of those methods reads the same reply into its own
 * type.
 */
package com.raldalor.retrofit;

import com.google.gson.JsonObject;
import com.raldalor.viewmodel.AddToCart.AddToCartItemlistResponse;
import com.raldalor.viewmodel.CartItemlist.CartItemlistResponseItem;
import com.raldalor.viewmodel.Category;
import com.raldalor.viewmodel.DraftRepairServicelist.DraftRepairServicelistResponse;
import com.raldalor.viewmodel.ElectricalItem.DiagnosisFactorsResponse;
import com.raldalor.viewmodel.ElectricalItem.ElectricalItemDescResponse;
import com.raldalor.viewmodel.ElectricalItem.GetServiceableMachineModelResponse;
import com.raldalor.viewmodel.FIlterBedNoModel.FilterBedNoResponseItem;
import com.raldalor.viewmodel.InvoiceDetails.InvoicedetailsResponse;
import com.raldalor.viewmodel.MachineCatagorymodel;
import com.raldalor.viewmodel.Machineslnumber;
import com.raldalor.viewmodel.MachneEnqList.MachineEnquiryListResponseItem;
import com.raldalor.viewmodel.McEnqProductIntrst.ProductIntrstResponse;
import com.raldalor.viewmodel.MechanicalItem.MechanicalRepairItemResponseItem;
import com.raldalor.viewmodel.MyAssetsModel.AssetsListResponseItem;
import com.raldalor.viewmodel.OrderDetails.OrderResponseItem;
import com.raldalor.viewmodel.OrderInvoiceDetailslist.InvoiceDetailResponceItems;
import com.raldalor.viewmodel.OrderInvoiceDetailslist.OrderInvoiceResponseItems;
import com.raldalor.viewmodel.PaymentHistoryDetails.PaymentHistoryResponseItem;
import com.raldalor.viewmodel.ProductSearchResult.ProductSearchResultResponse;
import com.raldalor.viewmodel.QRSearchResultResponse;
import com.raldalor.viewmodel.QuoteDetails.QuoteResponseItem;
import com.raldalor.viewmodel.RazorPayOrderDetails.RazorPayOrderIdResponse;
import com.raldalor.viewmodel.RepairServicelist.RepairServiceResponseItems;
import com.raldalor.viewmodel.ServiceRequestMachineList.SRMachineListResponse;
import com.raldalor.viewmodel.ServiceRequestSpareList.SRspareListResponse;
import com.raldalor.viewmodel.SpareCatagoryTMD.ProductCategoryResponseItem;
import com.raldalor.viewmodel.SpareCategory;
import com.raldalor.viewmodel.SpareEnqList.SpareEnquiryListResponseItem;
import com.raldalor.viewmodel.SpareEnqMachineSerialNomodel;
import com.raldalor.viewmodel.SpareEnquiryAddress.Address;
import com.raldalor.viewmodel.SpareEnquiryCategorymodelno;
import com.raldalor.viewmodel.SpareMachineslnumber;
import com.raldalor.viewmodel.SpareOrderID.SpareOrderdrawingNoResponseItem;
import com.raldalor.viewmodel.SpareQuoteEnquiryNo;
import com.raldalor.viewmodel.SpareQuoteNumberPL;
import com.raldalor.viewmodel.TMDAssetsList.TMDAssetsResponseItem;
import com.raldalor.viewmodel.TMDModel.MachineProductgroupResponseItem;
import com.raldalor.viewmodel.TMDModel.SpareProductCatagoryResponseItem;
import com.raldalor.viewmodel.TMDModel.TMDMachineServiceCatagoryResponseItem;
import com.raldalor.viewmodel.TMDModel.TMDMachineSlNoResponseItem;
import com.raldalor.viewmodel.TMDModel.TMDmachinemodel.TMDModelResponseItem;
import com.raldalor.viewmodel.TMDSpEnqModel.SpEnqBedNoResponseItem;
import com.raldalor.viewmodel.TMDSpEnqModel.SpareEnqModelNoResponseItem;
import com.raldalor.viewmodel.invoice.InvoiceResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time constant
     * reachable as ApiInterface.LOGINURL. If it is given to Retrofit.Builder.baseUrl, its trailing
     * slash is required: the builder rejects a base URL whose path does not end in a slash. None
     * of the paths below starts with a slash, so each is appended after that base path.
     */
    String LOGINURL = "https://portal.example/";

    //    forgot password by email
    @FormUrlEncoded
    @POST("api/user/forgot")
    Call<String> getEmail(@Field("cusotmerCode") String customerCode,
                          @Field("emailforgot") String email);

    //    forgot password by mobile number
    @FormUrlEncoded
    @POST("api/user/requestotp")
    Call<String> requestotp(@Header("Authorization") String authtoken,
                            @Field("MobileNumberKey") String MobileNumberKey);

    //Post Login API
    @FormUrlEncoded
    @POST("api/user/login")
    Call<String> getUserLogin(@Field("lookupNameKey") String userid,
                              @Field("PasswordKey") String pwd,
                              @Field("Mobile_App_Date") String Mobile_App_Date,
                              @Field("Mobile_App_Version") String Mobile_App_Version);


    //Existing Assets List
    @GET("api/user/GetCustomerAsset")
    Call<ArrayList<AssetsListResponseItem>> getAssetsList(@Header("Authorization") String authtoken);

    //Invoice details
    @FormUrlEncoded
    @POST("api/user/GetInvoiceDetails")
    Call<List<InvoicedetailsResponse>> getInvoiceDetails(@Header("Authorization") String authtoken,
                                                         @Field("InvoiceNumber") String InvoiceNumber,
                                                         @Field("Spates_Master_id") String Spates_Master_id);

    //Orders
    @GET("api/order")
    Call<List<OrderResponseItem>> getOrdersList(@Header("Authorization") String authtoken);

    //Payment History
    @GET("api/user/GetPaymentHistory")
    Call<List<PaymentHistoryResponseItem>> getPaymentHistoryList(@Header("Authorization") String authtoken);

    //Quote History
    @GET("api/quote")
    Call<List<QuoteResponseItem>> getQuotesList(@Header("Authorization") String authtoken);

    @POST("api/user/getProductInterestedMTd")
    @FormUrlEncoded
    Call<ProductIntrstResponse> getproductIntrst(@Header("Authorization") String authorization,
                                                 @Field("GetType") String GetType);

    //Machine Enquiry list
    @GET("api/user/getMachineEnquiryList")
    Call<List<MachineEnquiryListResponseItem>> getMachineEnqList(@Header("Authorization") String authtoken);

    //Machine Enquiry CP
    @POST("api/user/machineEnquiryCp")
    @FormUrlEncoded
    Call<String> machineEnquiry_TMDCp(@Header("Authorization") String authtoken,
                                      @Field("ContactPersonName") String ContactPersonName,
                                      @Field("ContactPersonMobileNumber") String ContactPersonMobileNumber,
                                      @Field("ContactPersonMailId") String ContactPersonMailId,
                                      @Field("Machineenquiry") String Machineenquiry,
                                      @Field("Designation") String Designation,
                                      @Field("AccountEngg_id") String AccountEngg_id,
                                      @Field("Remarks") String Remarks);

    //Raise a service request
    @POST("api/user/SRMachine")
    @FormUrlEncoded
    Call<String> getSRMachine(@Header("Authorization") String authtoken,
                              @Field("MachineModel") String MachineModel,
                              @Field("SerialNo") String SerialNo,
                              @Field("ProblemSummary") String ProblemSummary,
                              @Field("MachineComplaintCatagory") String MachineComplaintCatagory,
                              @Field("MultipleAttachmentIfAny") String MultipleAttachmentIfAny,
                              @Field("type") String type,
                              @Field("Source") String Source);

    //Spare service request
    @POST("api/user/SRMachine")
    @FormUrlEncoded
    Call<String> SPSRMachine(@Header("Authorization") String authtoken,
                             @Field("Name") String Name,
                             @Field("MobileNumber") String MobileNumber,
                             @Field("email") String email,
                             @Field("Qty") String Qty,
                             @Field("ProductGroup") String ProductGroup,
                             @Field("PhysicallyReceivedQty") String PhysicallyReceivedQty,
                             @Field("ReceivedBox") String ReceivedBox,
                             @Field("ReceivedBoxes") String ReceivedBoxes,
                             @Field("MaterialReceived") String MaterialReceived,
                             @Field("PhysicallyDate") String PhysicallyDate,
                             @Field("boxesinLR") String boxesinLR,
                             @Field("Commetns") String Commetns,
                             @Field("InvoiceNumber") String InvoiceNumber,
                             @Field("MultipleAttachmentIfAny") String MultipleAttachmentIfAny,
                             @Field("type") String type,
                             @Field("Source") String Source,
                             @Field("DrawingNumber") String DrawingNumber,
                             @Field("Description") String Description,
                             @Field("ProductGroupName") String ProductGroupName,
                             @Field("Spare_Master_id") String Spare_Master_id,
                             @Field("InvoiceDate") String InvoiceDate,
                             @Field("Case_weight") String Case_weight);

    //Product Search Result
    @FormUrlEncoded
    @POST("api/quote/searchresult")
    Call<ProductSearchResultResponse> getProductSearchResult(@Header("Authorization") String authtoken,
                                                             @Field("FreightChargesType") String FreightChargesType,
                                                             @Field("productName") String productName,
                                                             @Field("catalogueNo") String catalogueNo,
                                                             @Field("drawingNo") String drawingNo,
                                                             @Field("description") String description);

    //QR scan search result
    @FormUrlEncoded
    @POST("api/SRReverseIntegration/SRQrScan")
    Call<QRSearchResultResponse> getQRSearchResult(@Field("Incidents_id") String Incidents_id);

    //Cart Items
    @GET("getTempData")
    Call<ArrayList<CartItemlistResponseItem>> getusercartitemslist(@Header("Authorization") String authtoken);

    //Delete Cart Items
    @FormUrlEncoded
    @POST("createtemp")
    Call<AddToCartItemlistResponse> DeleteCart(@Header("Authorization") String authtoken,
                                               @Field("type") String type,
                                               @Field("orderInfo") String orderInfo);

    //Add Cart Items
    @FormUrlEncoded
    @POST("createtemp")
    Call<AddToCartItemlistResponse> AddCart(@Header("Authorization") String authtoken,
                                            @Field("_id") String _id,
                                            @Field("Organisation") String Organisation,
                                            @Field("orderInfo") String orderInfo,
                                            @Field("ChequeDate") String ChequeDate,
                                            @Field("lastModifiedDate") String lastModifiedDate,
                                            @Field("lastModifiedBy") String lastModifiedBy,
                                            @Field("__v") String __v);

    //Spare Enquiry CP
    @POST("api/user/SpareEnquiryCP")
    @FormUrlEncoded
    Call<String> SpareEnquiryCP(@Header("Authorization") String authtoken,
                                @Field("ContactPersonName") String ContactPersonName,
                                @Field("ContactPersonMobileNumber") String ContactPersonMobileNumber,
                                @Field("ContactPersonMailId") String ContactPersonMailId,
                                @Field("ProductDetails") String ProductDetails,
                                @Field("AccountEngg_id") String AccountEngg_id,
                                @Field("MultipleAttachment") String MultipleAttachment,
                                @Field("BillingAddressData") String BillingAddressData,
                                @Field("ShippingAddressData") String ShippingAddressData,
                                @Field("Source") String Source);

    //Draft service requests
    @GET("api/user/getTempSr")
    Call<DraftRepairServicelistResponse> get_DraftElectricalRepairService(@Header("Authorization") String authtoken);

    //Warranty type
    @FormUrlEncoded
    @POST("api/user/GetWarrantyType")
    Call<JsonObject> GetWarrantyType(@Header("Authorization") String authtoken,
                                     @Field("BedNo") String BedNo,
                                     @Field("MachineModel") String MachineModel);


    /**
     * Takes only the token and returns one RepairServiceResponseItems object.
     * get_ElectricalRepairService reads a separate path into the same type, so any change to that
     * class alters how both replies are parsed.
     */
    @GET("api/user/get_MechanicalRepairService")
    Call<RepairServiceResponseItems> get_MechanicalRepairService(@Header("Authorization") String authtoken);

    /**
     * Has the same shape as the mechanical variant: a GET with no query string, where the
     * Authorization header is the only input the server receives. Calling it with a null token
     * sends the request with no Authorization header at all.
     */
    @GET("api/user/get_ElectricalRepairService")
    Call<RepairServiceResponseItems> get_ElectricalRepairService(@Header("Authorization") String authtoken);

    //Get Electrical Item Description
    @GET("api/quote/SRElectricalDetailsItemDescription")
    Call<List<ElectricalItemDescResponse>> getTMDSRElectricalDetailsItemDescription(@Query("Product_Master_id") String Product_Master_id,
                                                                                    @Header("Authorization") String authtoken);

    //Get Mechanical Item DESCRIPTION LIST
    @GET("api/quote/SRMechanicalDetailsItemDescription")
    Call<List<MechanicalRepairItemResponseItem>> getTMDSRMechanicalDetailsItemDescription(@Query("Product_Master_id") String Product_Master_id,
                                                                                          @Header("Authorization") String authtoken);

    //Diagnosis factors for a drawing number
    @FormUrlEncoded
    @POST("api/user/DiagnosisFactors")
    Call<List<DiagnosisFactorsResponse>> getDiagnosisFactors(@Header("Authorization") String authtoken,
                                                             @Field("DRGNO") String DRGNO);


    //Spare service request list
    @GET("api/user/get_serviceRequestSpare")
    Call<SRspareListResponse> getSparelistmodel(@Header("Authorization") String authtoken);

    //Machine service request list
    @GET("api/user/get_serviceRequestMachine")
    Call<SRMachineListResponse> getMachinelistmodel(@Header("Authorization") String authtoken);

    //TMD Machine Model
    @GET("api/user/AssetTMDMachineModel")
    Call<List<TMDModelResponseItem>> getTMDmachinemodels(@Query("ProductGroup") String ProductGroup,
                                                          @Header("Authorization") String authtoken);

    //TMD Machine Serial Number
    @GET("api/user/AssetTMDSerialNo")
    Call<List<TMDMachineSlNoResponseItem>> getTMDmachineMachineSLNo(@Query("ProductGroup") String ProductGroup,
                                                                     @Query("MachineModel") String MachineModel,
                                                                     @Header("Authorization") String authtoken);


    /**
     * Reads api/quotemtd/getproduct as a list of Category. getSpcompaintCategory, getspareCategory
     * and getspareEnqCategory request the same path and differ only in the element class, so each
     * caller gets the same JSON mapped onto its own model. With a Gson converter, fields a class
     * lacks are dropped, and fields the reply lacks keep their Java defaults (null, 0, false).
     * Renaming the path means changing all four bindings.
     */
    @GET("api/quotemtd/getproduct")
    Call<List<Category>> getCategory(@Header("Authorization") String authtoken);

    /**
     * This method, getSpareEnqList and getspareEnquirymodel are identical in path, header and
     * result type, so each yields the same list of SpareEnquiryListResponseItem. They are separate
     * bindings, so a path change has to be made in all three.
     */
    @GET("api/user/getSpareEnquiryList")
    Call<List<SpareEnquiryListResponseItem>> getSpareEnquiryList(@Header("Authorization") String authtoken);

    /**
     * Duplicates getSpareEnquiryList under another name. An empty JSON array from the server
     * becomes an empty list, not null. An HTTP error status leaves response.body() null and puts
     * the server's text in errorBody().
     */
    @GET("api/user/getSpareEnquiryList")
    Call<List<SpareEnquiryListResponseItem>> getSpareEnqList(@Header("Authorization") String authtoken);

    /**
     * Reads api/quotemtd/getproductBedNo into Machineslnumber items; getsparemodels and
     * getsparEnqmcslmodels fetch the same path into SpareMachineslnumber and
     * SpareEnqMachineSerialNomodel. Unlike getTMDmachineMachineSLNo, this method sends no product
     * group or model, so the request carries nothing but the token.
     */
    @GET("api/quotemtd/getproductBedNo")
    Call<List<Machineslnumber>> getmodels(@Header("Authorization") String authtoken);

    /**
     * Sends a GET to api/user/getProductMacineEnquiry and decodes the reply as a list of
     * MachineCatagorymodel. The token is the only input, so two calls with the same token send
     * identical requests.
     */
    @GET("api/user/getProductMacineEnquiry")
    Call<List<MachineCatagorymodel>> getsparenqmodel(@Header("Authorization") String authtoken);


    /**
     * Decodes each entry of api/user/product_category as a ProductCategoryResponseItem.
     * getmachineproductgroupmodel binds that path as well, making three readers of it in this
     * interface. The request is a bare GET carrying only the Authorization header.
     */
    @GET("api/user/product_category")
    Call<List<ProductCategoryResponseItem>> getcategorymodels(@Header("Authorization") String authtoken);

    /**
     * This is the third binding of api/user/getSpareEnquiryList, with the same result type as the
     * two above. The Call objects are independent, so enqueuing more than one sends the request
     * once per Call.
     */
    @GET("api/user/getSpareEnquiryList")
    Call<List<SpareEnquiryListResponseItem>> getspareEnquirymodel(@Header("Authorization") String authtoken);

    /**
     * Posts productName as a form field and reads back a list of FilterBedNoResponseItem. For
     * example, getfiltercatalog(token, "abc") sends the body productName=abc with content type
     * application/x-www-form-urlencoded. Retrofit URL-encodes field values because encoded is left
     * unset, so a name containing spaces or ampersands arrives intact rather than splitting the
     * body into extra fields.
     */
    @FormUrlEncoded
    @POST("api/quotemtd/filtercatalogNo")
    Call<List<FilterBedNoResponseItem>> getfiltercatalog(@Header("Authorization") String authtoken,
                                                         @Field("productName") String productName);

    /**
     * Builds exactly the same request as getfiltercatalog from the same arguments: same path,
     * field and result type. The two can be swapped without changing what reaches the server. If
     * productName is null, the field is omitted and the form body is empty.
     */
    @FormUrlEncoded
    @POST("api/quotemtd/filtercatalogNo")
    Call<List<FilterBedNoResponseItem>> getSpcomaplaintfiltercatalog(@Header("Authorization") String authtoken,
                                                                     @Field("productName") String productName);

    /**
     * This is the second binding of api/quotemtd/getproduct. It decodes to the same Category class
     * as getCategory, so its replies are interchangeable with that method's, not with the spare
     * variants that use other classes.
     */
    @GET("api/quotemtd/getproduct")
    Call<List<Category>> getSpcompaintCategory(@Header("Authorization") String authtoken);


    //Spare complaint service request
    @POST("api/user/SRMachine")
    @FormUrlEncoded
    Call<String> SparegetSRMachine(@Header("Authorization") String authtoken,
                                   @Field("MachineModel") String MachineModel,
                                   @Field("SerialNo") String SerialNo,
                                   @Field("Commetns") String Commetns,
                                   @Field("InvoiceId") String InvoiceId,
                                   @Field("InvoiceNumber") String InvoiceNumber,
                                   @Field("compaintdata") String compaintdata,
                                   @Field("QuoteNo") String QuoteNo,
                                   @Field("EnquiryNo") String EnquiryNo,
                                   @Field("SpareCompliantType") String SpareCompliantType,
                                   @Field("MachineComplaintCatagory") String MachineComplaintCatagory,
                                   @Field("MultipleAttachmentIfAny") String MultipleAttachmentIfAny,
                                   @Field("type") String type,
                                   @Field("Source") String Source);


    /**
     * Note the prefix: this reads api/quote/getproduct, not the api/quotemtd/getproduct used by
     * getCategory and its siblings. It reaches a different endpoint and decodes each entry as a
     * SpareEnqModelNoResponseItem.
     */
    @GET("api/quote/getproduct")
    Call<List<SpareEnqModelNoResponseItem>> getSpEnModelCategory(@Header("Authorization") String authtoken);


    /**
     * Uses the same path as getTMDmachineMachineSLNo but without its ProductGroup and MachineModel
     * queries. That method requests api/user/AssetTMDSerialNo?ProductGroup=A&MachineModel=B, while
     * this one requests the bare path and reads the reply as SpEnqBedNoResponseItem entries.
     * Passing null to both of that method's queries omits them and produces the same bare request
     * as this one.
     */
    @GET("api/user/AssetTMDSerialNo")
    Call<List<SpEnqBedNoResponseItem>> getTMDSpEnqbednomodel(@Header("Authorization") String authtoken);


    /**
     * Sends a token-only GET to api/user/serviceCategories and returns a list of
     * TMDMachineServiceCatagoryResponseItem. No other method here reads this path, so the model
     * class only has to match this one reply.
     */
    @GET("api/user/serviceCategories")
    Call<List<TMDMachineServiceCatagoryResponseItem>> getMachineServicecatagorytmodel(@Header("Authorization") String authtoken);

    /**
     * This is the second reader of api/quotemtd/getproductBedNo, mapping the same reply onto
     * SpareMachineslnumber. The request is identical to the one getmodels sends, so only the
     * decoding differs.
     */
    @GET("api/quotemtd/getproductBedNo")
    Call<List<SpareMachineslnumber>> getsparemodels(@Header("Authorization") String authtoken);

    /**
     * Reads api/quotemtd/getproduct into SpareCategory objects. The request equals getCategory's;
     * only the class the JSON is bound to changes.
     */
    @GET("api/quotemtd/getproduct")
    Call<List<SpareCategory>> getspareCategory(@Header("Authorization") String authtoken);

    //Last spare enquiry address
    @GET("api/user/GetLastSpareEnquiryData")
    Call<List<Address>> getsparenqashipmodel(@Header("Authorization") String authtoken);

    //Upload Multiple Files
    @Multipart
    @POST("MultipleFileUplaod")
    Call<String> spareuploadMulFile(
            @Header("Authorization") String authtoken,
            @Part MultipartBody.Part file);

    @Multipart
    @POST("MultipleFileUplaod")
    Call<String> uploadMulFile(
            @Header("Authorization") String authtoken,
            @Part MultipartBody.Part file);


    /**
     * This is the third reader of api/quotemtd/getproductBedNo, this time into
     * SpareEnqMachineSerialNomodel. Like getmodels, it sends nothing but the token.
     */
    @GET("api/quotemtd/getproductBedNo")
    Call<List<SpareEnqMachineSerialNomodel>> getsparEnqmcslmodels(@Header("Authorization") String authtoken);

    /**
     * This is the fourth binding of api/quotemtd/getproduct, into SpareEnquiryCategorymodelno.
     * Together with getCategory, getSpcompaintCategory and getspareCategory, it fetches one reply
     * in four shapes.
     */
    @GET("api/quotemtd/getproduct")
    Call<List<SpareEnquiryCategorymodelno>> getspareEnqCategory(@Header("Authorization") String authtoken);


    /**
     * This reads the same path as getcategorymodels, into SpareProductCatagoryResponseItem.
     */
    @GET("api/user/product_category")
    Call<List<SpareProductCatagoryResponseItem>> getspareCatagorymodel(@Header("Authorization") String authtoken);

    /**
     * Reads api/user/getInvoviceNumber as one InvoiceResponse object rather than a list.
     * getinvoiceNumbermodels sends the same request and decodes into the same class.
     */
    @GET("api/user/getInvoviceNumber")
    Call<InvoiceResponse> getinvoiceNosparemodel(@Header("Authorization") String authtoken);

    /**
     * Interchangeable with getinvoiceNosparemodel. With a Gson converter, a JSON array reply
     * cannot be decoded into this single object, so the error reaches the callback's onFailure,
     * not onResponse.
     */
    @GET("api/user/getInvoviceNumber")
    Call<InvoiceResponse> getinvoiceNumbermodels(@Header("Authorization") String authtoken);


    //Check CP enabled for quote
    @FormUrlEncoded
    @POST("api/quote/CheckCpEnabled")
    Call<String> TMDQuoteCheckCpEnabled(@Header("Authorization") String authorization,
                                        @Field("orderInfo") String orderInfo);

    /**
     * This is the mechanical counterpart of getGetServiceableMachineModel: a different path, but
     * the same GetServiceableMachineModelResponse element type, so a change to that class alters
     * the parsing of both lists.
     */
    @GET("api/user/GetMechServiceableMachineModel")
    Call<List<GetServiceableMachineModelResponse>> GetMechServiceableMachineModel(
            @Header("Authorization") String authtoken);

    /**
     * Sends a token-only GET and returns the serviceable machine models as a list. An empty reply
     * array gives an empty List, while an HTTP error status gives a null body.
     */
    @GET("api/user/GetServiceableMachineModel")
    Call<List<GetServiceableMachineModelResponse>> getGetServiceableMachineModel(
            @Header("Authorization") String authtoken);

    //Repair Payment History
    @POST("api/user/getEstimationHistory/")
    @FormUrlEncoded
    Call<JsonObject> GetRepairPayHis(@Header("Authorization") String authtoken,
                                     @Field("incidents_id") String incidents_id);

    //    Repair Invoice
    @POST("api/user/getInvoiceDetailsDepoRepair/")
    @FormUrlEncoded
    Call<JsonObject> getInvoiceDetailsDepoRepair(@Header("Authorization") String authtoken,
                                                 @Field("incidents_id") String incidents_id);


    //    Single quote
    @POST("api/quote/getQuote")
    @FormUrlEncoded
    Call<JsonObject> getQuote(@Header("Authorization") String authtoken,
                              @Field("Spares_Quote_id") String Spares_Quote_id);

    //    Quote Enquiry No
    @GET("api/user/getSrNo")
    Call<List<SpareQuoteEnquiryNo>> getQuotemodels(@Header("Authorization") String authtoken);

    /**
     * Sends a GET to api/user/getQuoteNumberSpareComp and decodes the reply into
     * SpareQuoteNumberPL entries. Like getQuotemodels just above, its only input is the token.
     */
    @GET("api/user/getQuoteNumberSpareComp")
    Call<List<SpareQuoteNumberPL>> getQuoteNoPLmodels(@Header("Authorization") String authtoken);

    //    Place Order
    @POST("api/order/ConverBulkOrder")
    @FormUrlEncoded
    Call<String> TMDConverBulkOrder(
            @Header("Authorization") String authtoken,
            @Field("Spares_Quote_id[]") List<String> Spares_Quote_id,
            @Field("orderId") String orderId,
            @Field("enquiryReference") String enquiryReference,
            @Field("additionalInfo") String additionalInfo,
            @Field("orderInfo") String orderInfo,
            @Field("paymentMode") String paymentMode,
            @Field("NEFTRTGSCheckNumber") String NEFTRTGSCheckNumber,
            @Field("CheckNumber") String CheckNumber,
            @Field("BankName") String BankName,
            @Field("ChequeDate") String ChequeDate,
            @Field("total_amount") String total_amount,
            @Field("status") String status,
            @Field("Selected_ship_location") String Selected_ship_location,
            @Field("ship_location") String ship_location,
            @Field("Selected_bill_location") String Selected_bill_location,
            @Field("bill_location") String bill_location,
            @Field("ShippingAddressData") String ShippingAddressData,
            @Field("BillingAddressData") String BillingAddressData,
            @Field("checkedID[]") List<String> checkedID,
            @Field("EPCG") String EPCG,
            @Field("EPCG_Number") String EPCG_Number,
            @Field("EPCG_Date") String EPCG_Date,
            @Field("Invalidation_Number") String Invalidation_Number,
            @Field("InvalidationDate") String InvalidationDate,
            @Field("InvalidationSerialNo") String InvalidationSerialNo,
            @Field("PaymentType") String PaymentType);

    //    Order invoice details
    @GET("api/order/GetInvoiceDetails/")
    Call<InvoiceDetailResponceItems> GetInvoiceDetails(@Query("Order_Number") String Order_Number,
                                                       @Header("Authorization") String authtoken);

    //Order by id
    @POST("api/order/GetOrderByid")
    @FormUrlEncoded
    Call<OrderInvoiceResponseItems> GetOrderByid(@Header("Authorization") String authtoken,
                                                 @Field("Order_id") String Order_id);


    //Spare order ids
    @POST("api/order/GetSpares_Order_id")
    Call<List<SpareOrderdrawingNoResponseItem>> getSpareOrderID(@Header("Authorization") String authtoken);

    //Payment gateway order
    @FormUrlEncoded
    @POST("orders")
    Call<RazorPayOrderIdResponse> getorders(@Field("amount") int amount,
                                            @Field("currency") String currency,
                                            @Field("receipt") String receipt,
                                            @Field("partial_payment") boolean partial_payment,
                                            @Field("first_payment_min_amount") int first_payment_min_amount);


    //    Raise SR Electrical / Mechanical API
    @POST("api/user/SRMachine")
    @FormUrlEncoded
    Call<String> TMDElectricalSR(
            @Header("Authorization") String authtoken,
            @Field("Name") String Name,
            @Field("MobileNumber") String MobileNumber,
            @Field("email") String email,
            @Field("dc_date") String dc_date,
            @Field("PartType") String PartType,
            @Field("ServiceableItemID") String ServiceableItemID,
            @Field("Product_Master_id") String Product_Master_id,
            @Field("Source") String Source,
            @Field("total_amount") String total_amount,
            @Field("paymentMode") String paymentMode,
            @Field("MultipleAttachment") String MultipleAttachment,
            @Field("data") Object data,
            @Field("commission_date") String commission_date,
            @Field("incidents_id") String incidents_id,
            @Field("type") String type);

    //    Create Quote API
    @POST("api/quote")
    @FormUrlEncoded
    Call<String> TMDCreateQuote(
            @Header("Authorization") String authtoken,
            @Field("quoteId") String quoteId,
            @Field("enquiryReference") String enquiryReference,
            @Field("additionalInfo") String additionalInfo,
            @Field("orderInfo") String orderInfo,
            @Field("incentiveProduct") String incentiveProduct,
            @Field("nonincentiveProudct") String nonincentiveProudct,
            @Field("paymentMode") String paymentMode,
            @Field("CheckNumber") String CheckNumber,
            @Field("BankName") String BankName,
            @Field("ChequeDate") String ChequeDate,
            @Field("total_amount") String total_amount,
            @Field("incentiveTotal") int incentiveTotal,
            @Field("NonincentiveTotal") int NonincentiveTotal,
            @Field("ShippingAddress") String ShippingAddress,
            @Field("BillingAddress") String BillingAddress,
            @Field("ship_state") String ship_state,
            @Field("bill_state") String bill_state,
            @Field("ShippingAddressData") String ShippingAddressData,
            @Field("BillingAddressData") String BillingAddressData,
            @Field("EPCG_Number") String EPCG_Number,
            @Field("EPCG_Date") String EPCG_Date,
            @Field("Invalidation_Number") String Invalidation_Number,
            @Field("InvalidationDate") String InvalidationDate,
            @Field("InvalidationSerialNo") String InvalidationSerialNo,
            @Field("QuoteLiveFromDate") String QuoteLiveFromDate,
            @Field("QuoteLiveToDate") String QuoteLiveToDate,
            @Field("TCS") String TCS,
            @Field("Quote_Type") String Quote_Type);

    //    Check CP Enabled API
    @POST("api/quote/CheckCpEnabled")
    @FormUrlEncoded
    Call<String> TMDCheckCpEnabled(
            @Header("Authorization") String authtoken,
            @Field("Spares_Quote_id[]") List<String> Spares_Quote_id,
            @Field("orderInfo") String orderInfo);

    //SR Status Check
    @POST("api/user/GetSRNumberStatus")
    @FormUrlEncoded
    Call<JsonObject> TMDGetSRNumberStatus(
            @Header("Authorization") String authtoken,
            @Field("SR_Ref_No") String SR_Ref_No);

    //Product Group
    @GET("api/user/product_category")
    Call<List<MachineProductgroupResponseItem>> getmachineproductgroupmodel(@Header("Authorization") String authorization);

    // Assets List
    @GET("api/user/GetCustomerAsset")
    Call<ArrayList<TMDAssetsResponseItem>> getTMDAssetsList(@Header("Authorization") String authtoken);

    // Raise SR for Machine
    @POST("api/user/SRMachine")
    @FormUrlEncoded
    Call<String> TMDgetSRMachine(
            @Header("Authorization") String authtoken,
            @Field("Name") String Name,
            @Field("MobileNumber") String MobileNumber,
            @Field("email") String email,
            @Field("serviceCategories") String serviceCategories,
            @Field("MachineModel") String MachineModel,
            @Field("SerialNo") String SerialNo,
            @Field("ProblemSummary") String ProblemSummary,
            @Field("ProductGroup") String ProductGroup,
            @Field("ProductGroupName") String ProductGroupName,
            @Field("type") String type);

    //Machine Enquiry CP
    @POST("api/user/machineEnquiryCp")
    @FormUrlEncoded
    Call<String> machineEnquiryCp(
            @Header("Authorization") String authtoken,
            @Field("ContactPersonName") String ContactPersonName,
            @Field("ContactPersonMobileNumber") String ContactPersonMobileNumber,
            @Field("ContactPersonMailId") String ContactPersonMailId,
            @Field("SeriveArea") String SeriveArea,
            @Field("AccountEngg_id") String AccountEngg_id,
            @Field("MultipleAttachmentIfAny") String MultipleAttachmentIfAny,
            @Field("Remarks") String Remarks,
            @Field("ProductIntrested") String ProductIntrested,
            @Field("Source") String Source);

    //Spare Enquiry
    @POST("api/user/SpareEnquiryCp")
    @FormUrlEncoded
    Call<String> TMDSpareEnquiryCP(@Header("Authorization") String authtoken,
                                   @Field("ContactPersonName") String ContactPersonName,
                                   @Field("ContactPersonMobileNumber") String ContactPersonMobileNumber,
                                   @Field("ContactPersonMailId") String ContactPersonMailId,
                                   @Field("MachineModel") String MachineModel,
                                   @Field("MachineQty") String MachineQty,
                                   @Field("Commetns") String Commetns,
                                   @Field("PartType") String PartType,
                                   @Field("PartLocation") String PartLocation,
                                   @Field("CatalogueNumner") String CatalogueNumner,
                                   @Field("PrgVerPLC") String PrgVerPLC,
                                   @Field("SerialNo") String SerialNo,
                                   @Field("DrawingNumber") String DrawingNumber,
                                   @Field("PartDescription") String PartDescription,
                                   @Field("MultipleAttachment") String MultipleAttachment,
                                   @Field("Source") String Source);

    //Machine Enquiry
    @POST("api/user/machineEnquiry")
    @FormUrlEncoded
    Call<String> TMDmachineEnquiry(@Header("Authorization") String authtoken,
                                   @Field("ContactPersonName") String ContactPersonName,
                                   @Field("ContactPersonMobileNumber") String ContactPersonMobileNumber,
                                   @Field("ContactPersonMailId") String ContactPersonMailId,
                                   @Field("Source") String Source);
}
