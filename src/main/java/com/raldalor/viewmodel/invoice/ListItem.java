/*
 * Holds one record from a JSON list response, decoded by Gson into fields that each match one key
 * through @SerializedName, with a plain getter and setter per field. Gson writes the fields
 * directly by reflection, so a record's values come only from the JSON, or from later setter calls
 * by other code. Keys absent from the JSON leave their fields at Java defaults: null for
 * references and 0 for the int. Values the server sends as loose or varying JSON are typed Object.
 * Fixed text values are typed String, so callers parse any amounts or dates themselves.
 */
package com.raldalor.viewmodel.invoice;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor and then fills the fields. Every field starts null, or 0 for the int, until the JSON
 * or a setter supplies it. Gson rejects a class in which two fields share a serialized name, so
 * every annotation string below must stay distinct.
 */
public class ListItem {

    /**
     * Maps the "__v" key into a primitive int. When the key is missing or its value is JSON null,
     * Gson leaves the primitive at 0 instead of failing. A non-numeric value makes parsing fail.
     * When serialized, this field is always written, even as 0, unlike null reference fields,
     * which a default Gson omits.
     */
    @SerializedName("__v")
    private int V;

    /**
     * Declared as Object, so a default Gson stores whatever JSON type arrives: a LinkedTreeMap for
     * an object, an ArrayList for an array, Double for any number, String, Boolean, or null. For
     * example, 42 in the JSON comes back as the Double 42.0. The same rule holds for every Object
     * field in this class.
     */
    @SerializedName("AccountEngg_id")
    private Object accountEnggId;

    /**
     * A String field accepts a JSON string, and Gson also turns a number or boolean into its text.
     * If the server sends an object or array here, Gson throws and the whole record fails to
     * parse. Retyping such a field to Object avoids that.
     */
    @SerializedName("additionalInfo")
    private String additionalInfo;

    /**
     * Any list of several file names is kept as one String, exactly as received. Splitting it, if
     * needed, is up to the caller.
     */
    @SerializedName("AttachmentPOFileNameMultipleFile")
    private String attachmentPOFileNameMultipleFile;

    @SerializedName("AttachmentSpecialInstFileNameMultipleFile")
    private String attachmentSpecialInstFileNameMultipleFile;

    @SerializedName("BankName")
    private Object bankName;

    @SerializedName("bill_state")
    private String billState;

    @SerializedName("BillingAddress")
    private String billingAddress;

    @SerializedName("BillingAddressData")
    private String billingAddressData;

    /**
     * Tax amounts are kept as text, so a JSON number 18.5 is read as the String "18.5". Arithmetic
     * needs parsing, and an empty or non-numeric value will make that parse fail.
     */
    @SerializedName("CGST")
    private String cGST;

    @SerializedName("CheckNumber")
    private String checkNumber;

    @SerializedName("checkedID")
    private Object checkedID;

    /**
     * Dates in Object fields are not converted to any date type. A JSON string arrives as String
     * and a numeric timestamp as Double, so readers must check the runtime type.
     */
    @SerializedName("ChequeDate")
    private Object chequeDate;

    @SerializedName("customer_code")
    private String customerCode;

    @SerializedName("CustomerContactName")
    private String customerContactName;

    @SerializedName("CustomerContactNumber")
    private String customerContactNumber;

    @SerializedName("dispatchMode")
    private Object dispatchMode;

    @SerializedName("eCollectRef")
    private Object eCollectRef;

    @SerializedName("EPCG")
    private Object ePCG;

    @SerializedName("EPCG_Date")
    private Object ePCGDate;

    @SerializedName("EPCG_Number")
    private Object ePCGNumber;

    @SerializedName("enquiryReference")
    private String enquiryReference;

    @SerializedName("fright")
    private Object fright;

    @SerializedName("frightDetails")
    private Object frightDetails;

    @SerializedName("IGST")
    private String iGST;

    /**
     * The JSON key "_id" lands in id. Only the annotation string ties a field to its key, so
     * renaming the Java field is harmless, but editing the annotation breaks the mapping.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("instruction")
    private Object instruction;

    @SerializedName("InvalidationDate")
    private Object invalidationDate;

    @SerializedName("Invalidation_Number")
    private Object invalidationNumber;

    @SerializedName("InvalidationSerialNo")
    private Object invalidationSerialNo;

    @SerializedName("LCDate")
    private Object lCDate;

    @SerializedName("LCExpiryDate")
    private Object lCExpiryDate;

    @SerializedName("LCLastShipmentDate")
    private Object lCLastShipmentDate;

    @SerializedName("LCNumber")
    private Object lCNumber;

    @SerializedName("LCValue")
    private Object lCValue;

    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;

    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;

    /**
     * Price values are text as sent by the server, with no numeric check during parsing.
     */
    @SerializedName("Line_Price")
    private String linePrice;

    @SerializedName("ModeofTransport")
    private String modeofTransport;

    @SerializedName("MultipleAttachmentInvalidation")
    private Object multipleAttachmentInvalidation;

    @SerializedName("MultipleAttachmentLetterOfCredit")
    private Object multipleAttachmentLetterOfCredit;

    @SerializedName("MultipleAttachmentSpecialInstruction")
    private Object multipleAttachmentSpecialInstruction;

    /**
     * Two separate keys, "orderDate" and "Order_Date", feed two fields. Gson matches keys
     * case-sensitively and exactly, so a response may fill either, both or neither.
     */
    @SerializedName("orderDate")
    private String orderDate;

    /**
     * This field is exposed as getOrderDateNew and setOrderDateNew. It is independent of
     * orderDate, and nothing here copies one into the other.
     */
    @SerializedName("Order_Date")
    private String orderDateNew;

    @SerializedName("Order_Header_Id")
    private String orderHeaderId;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("orderIdFileName")
    private String orderIdFileName;

    @SerializedName("orderInfo")
    private String orderInfo;

    @SerializedName("OrderInvoiceNumber")
    private String orderInvoiceNumber;

    @SerializedName("Order_Number")
    private String orderNumber;

    /**
     * Kept as Object, so a single value, a list or a nested object can all be stored without a
     * parse error.
     */
    @SerializedName("orderPoCopy")
    private Object orderPoCopy;

    @SerializedName("Order_Type")
    private String orderType;

    @SerializedName("orderemail")
    private String orderemail;

    @SerializedName("ordermobileno")
    private String ordermobileno;

    @SerializedName("orderpoNumber")
    private String orderpoNumber;

    @SerializedName("orderpodate")
    private Object orderpodate;

    @SerializedName("orderpovalue")
    private Object orderpovalue;

    @SerializedName("Organisation")
    private String organisation;

    @SerializedName("PO")
    private String pO;

    @SerializedName("PartialShipmentComments")
    private String partialShipmentComments;

    @SerializedName("PartialShipmentConfirmation")
    private String partialShipmentConfirmation;

    @SerializedName("PartialShipmentStatus")
    private String partialShipmentStatus;

    /**
     * The key must match the incoming JSON character for character. Changing its spelling makes
     * Gson skip the value, and the field stays null.
     */
    @SerializedName("payment_datails")
    private String paymentDatails;

    @SerializedName("payment_id")
    private String paymentId;

    @SerializedName("paymentMode")
    private String paymentMode;

    @SerializedName("PaymentName")
    private Object paymentName;

    @SerializedName("PaymentType")
    private Object paymentType;

    @SerializedName("PortToDesto")
    private Object portToDesto;

    @SerializedName("PortalType")
    private String portalType;

    @SerializedName("PrimaryMail")
    private String primaryMail;

    @SerializedName("ProblemSummary")
    private String problemSummary;

    @SerializedName("quoteId")
    private String quoteId;

    @SerializedName("remarks")
    private Object remarks;

    @SerializedName("SGST")
    private String sGST;

    @SerializedName("SerEngName")
    private Object serEngName;

    @SerializedName("SerEngNumber")
    private Object serEngNumber;

    @SerializedName("ServiceEngineerEmpId")
    private Object serviceEngineerEmpId;

    @SerializedName("ServiceRequestNumber")
    private Object serviceRequestNumber;

    @SerializedName("ship_state")
    private String shipState;

    @SerializedName("ShippingAddress")
    private String shippingAddress;

    @SerializedName("ShippingAddressData")
    private String shippingAddressData;

    @SerializedName("Sourcecategory")
    private String sourcecategory;

    @SerializedName("SpareType")
    private String spareType;

    @SerializedName("Spares_Order_id")
    private String sparesOrderId;

    @SerializedName("status")
    private String status;

    /**
     * The total is stored as received text. Callers comparing or summing totals must parse it and
     * handle null when the key is absent.
     */
    @SerializedName("total_amount")
    private String totalAmount;

    @SerializedName("Total_Ex_Works")
    private String totalExWorks;

    @SerializedName("Total_Value")
    private String totalValue;

    @SerializedName("trackingId")
    private String trackingId;

    @SerializedName("tracklastModifiedDate")
    private String tracklastModifiedDate;

    @SerializedName("userID")
    private String userID;

    @SerializedName("userType")
    private String userType;

    /**
     * Setters only assign and perform no validation, so null is accepted. Gson does not call
     * setters while decoding; they matter only to code that builds or edits a record afterwards.
     */
    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the stored Object unchanged. Callers should test its runtime type, such as String,
     * Double or Map, before casting, since a wrong cast throws ClassCastException.
     */
    public Object getBankName() {
        return bankName;
    }

    public void setCustomerContactNumber(String customerContactNumber) {
        this.customerContactNumber = customerContactNumber;
    }

    public String getCustomerContactNumber() {
        return customerContactNumber;
    }

    /**
     * Overwrites the value Gson decoded. Later getOrderId calls return the new value.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBillingAddressData(String billingAddressData) {
        this.billingAddressData = billingAddressData;
    }

    public String getBillingAddressData() {
        return billingAddressData;
    }

    public void setPrimaryMail(String primaryMail) {
        this.primaryMail = primaryMail;
    }

    public String getPrimaryMail() {
        return primaryMail;
    }

    public void setCustomerContactName(String customerContactName) {
        this.customerContactName = customerContactName;
    }

    public String getCustomerContactName() {
        return customerContactName;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setSourcecategory(String sourcecategory) {
        this.sourcecategory = sourcecategory;
    }

    public String getSourcecategory() {
        return sourcecategory;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setShippingAddressData(String shippingAddressData) {
        this.shippingAddressData = shippingAddressData;
    }

    public String getShippingAddressData() {
        return shippingAddressData;
    }

    /**
     * Stores the given int as is. Any value is allowed, including negatives.
     */
    public void setV(int v) {
        this.V = v;
    }

    /**
     * Returns 0 both when the key was absent and when it was JSON null, so a caller cannot tell
     * those cases apart from a real 0.
     */
    public int getV() {
        return V;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setTracklastModifiedDate(String tracklastModifiedDate) {
        this.tracklastModifiedDate = tracklastModifiedDate;
    }

    public String getTracklastModifiedDate() {
        return tracklastModifiedDate;
    }

    /**
     * Any Object is accepted, so a caller may store a type that differs from what parsing would
     * have produced. Readers then see that type.
     */
    public void setOrderpodate(Object orderpodate) {
        this.orderpodate = orderpodate;
    }

    public Object getOrderpodate() {
        return orderpodate;
    }

    public void setEnquiryReference(String enquiryReference) {
        this.enquiryReference = enquiryReference;
    }

    public String getEnquiryReference() {
        return enquiryReference;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setBillState(String billState) {
        this.billState = billState;
    }

    public String getBillState() {
        return billState;
    }

    public void setOrdermobileno(String ordermobileno) {
        this.ordermobileno = ordermobileno;
    }

    public String getOrdermobileno() {
        return ordermobileno;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setProblemSummary(String problemSummary) {
        this.problemSummary = problemSummary;
    }

    public String getProblemSummary() {
        return problemSummary;
    }

    /**
     * Assigns the total as text. No format is enforced, so a later parse by a reader may fail.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAttachmentSpecialInstFileNameMultipleFile(String attachmentSpecialInstFileNameMultipleFile) {
        this.attachmentSpecialInstFileNameMultipleFile = attachmentSpecialInstFileNameMultipleFile;
    }

    public String getAttachmentSpecialInstFileNameMultipleFile() {
        return attachmentSpecialInstFileNameMultipleFile;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setAttachmentPOFileNameMultipleFile(String attachmentPOFileNameMultipleFile) {
        this.attachmentPOFileNameMultipleFile = attachmentPOFileNameMultipleFile;
    }

    public String getAttachmentPOFileNameMultipleFile() {
        return attachmentPOFileNameMultipleFile;
    }

    public void setSpareType(String spareType) {
        this.spareType = spareType;
    }

    public String getSpareType() {
        return spareType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setOrderpoNumber(String orderpoNumber) {
        this.orderpoNumber = orderpoNumber;
    }

    public String getOrderpoNumber() {
        return orderpoNumber;
    }

    public void setShipState(String shipState) {
        this.shipState = shipState;
    }

    public String getShipState() {
        return shipState;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    /**
     * Accepts any Object, including a Date. If the record is serialized again, Gson writes
     * whatever type is stored.
     */
    public void setChequeDate(Object chequeDate) {
        this.chequeDate = chequeDate;
    }

    public Object getChequeDate() {
        return chequeDate;
    }

    public void setOrderIdFileName(String orderIdFileName) {
        this.orderIdFileName = orderIdFileName;
    }

    public String getOrderIdFileName() {
        return orderIdFileName;
    }

    /**
     * Replaces the stored value, which after parsing could be a Double, a String or a structure.
     */
    public void setOrderpovalue(Object orderpovalue) {
        this.orderpovalue = orderpovalue;
    }

    public Object getOrderpovalue() {
        return orderpovalue;
    }

    public void setModeofTransport(String modeofTransport) {
        this.modeofTransport = modeofTransport;
    }

    public String getModeofTransport() {
        return modeofTransport;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setOrderemail(String orderemail) {
        this.orderemail = orderemail;
    }

    public String getOrderemail() {
        return orderemail;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setOrderInvoiceNumber(String orderInvoiceNumber) {
        this.orderInvoiceNumber = orderInvoiceNumber;
    }

    public String getOrderInvoiceNumber() {
        return orderInvoiceNumber;
    }

    public void setPaymentDatails(String paymentDatails) {
        this.paymentDatails = paymentDatails;
    }

    public String getPaymentDatails() {
        return paymentDatails;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setSparesOrderId(String sparesOrderId) {
        this.sparesOrderId = sparesOrderId;
    }

    public String getSparesOrderId() {
        return sparesOrderId;
    }

    /**
     * The setter name follows the field pO, while JSON uses the key "PO". Only the annotation
     * drives the mapping.
     */
    public void setPO(String pO) {
        this.pO = pO;
    }

    public String getPO() {
        return pO;
    }

    public void setLCLastShipmentDate(Object lCLastShipmentDate) {
        this.lCLastShipmentDate = lCLastShipmentDate;
    }

    public Object getLCLastShipmentDate() {
        return lCLastShipmentDate;
    }

    public void setSerEngName(Object serEngName) {
        this.serEngName = serEngName;
    }

    public Object getSerEngName() {
        return serEngName;
    }

    public void setPaymentName(Object paymentName) {
        this.paymentName = paymentName;
    }

    public Object getPaymentName() {
        return paymentName;
    }

    /**
     * Assigns the value for the "eCollectRef" key. It has no effect on any other field.
     */
    public void setECollectRef(Object eCollectRef) {
        this.eCollectRef = eCollectRef;
    }

    public Object getECollectRef() {
        return eCollectRef;
    }

    public void setEPCGDate(Object ePCGDate) {
        this.ePCGDate = ePCGDate;
    }

    public Object getEPCGDate() {
        return ePCGDate;
    }

    public void setLCValue(Object lCValue) {
        this.lCValue = lCValue;
    }

    public Object getLCValue() {
        return lCValue;
    }

    public void setDispatchMode(Object dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public Object getDispatchMode() {
        return dispatchMode;
    }

    public void setMultipleAttachmentLetterOfCredit(Object multipleAttachmentLetterOfCredit) {
        this.multipleAttachmentLetterOfCredit = multipleAttachmentLetterOfCredit;
    }

    /**
     * If the JSON held an array, this returns the ArrayList Gson created, not a copy. Changes the
     * caller makes to it are seen by every later caller.
     */
    public Object getMultipleAttachmentLetterOfCredit() {
        return multipleAttachmentLetterOfCredit;
    }

    public void setOrderPoCopy(Object orderPoCopy) {
        this.orderPoCopy = orderPoCopy;
    }

    public Object getOrderPoCopy() {
        return orderPoCopy;
    }

    public void setServiceEngineerEmpId(Object serviceEngineerEmpId) {
        this.serviceEngineerEmpId = serviceEngineerEmpId;
    }

    public Object getServiceEngineerEmpId() {
        return serviceEngineerEmpId;
    }

    public void setLCDate(Object lCDate) {
        this.lCDate = lCDate;
    }

    public Object getLCDate() {
        return lCDate;
    }

    public void setPortToDesto(Object portToDesto) {
        this.portToDesto = portToDesto;
    }

    public Object getPortToDesto() {
        return portToDesto;
    }

    public void setCheckedID(Object checkedID) {
        this.checkedID = checkedID;
    }

    /**
     * Returns the raw Object stored for "checkedID". A numeric id comes back as a Double, so
     * comparing it to an integer needs conversion.
     */
    public Object getCheckedID() {
        return checkedID;
    }

    public void setServiceRequestNumber(Object serviceRequestNumber) {
        this.serviceRequestNumber = serviceRequestNumber;
    }

    public Object getServiceRequestNumber() {
        return serviceRequestNumber;
    }

    public void setPaymentType(Object paymentType) {
        this.paymentType = paymentType;
    }

    public Object getPaymentType() {
        return paymentType;
    }

    public void setInvalidationSerialNo(Object invalidationSerialNo) {
        this.invalidationSerialNo = invalidationSerialNo;
    }

    public Object getInvalidationSerialNo() {
        return invalidationSerialNo;
    }

    public void setInvalidationDate(Object invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    public Object getInvalidationDate() {
        return invalidationDate;
    }

    public void setLCExpiryDate(Object lCExpiryDate) {
        this.lCExpiryDate = lCExpiryDate;
    }

    public Object getLCExpiryDate() {
        return lCExpiryDate;
    }

    public void setMultipleAttachmentSpecialInstruction(Object multipleAttachmentSpecialInstruction) {
        this.multipleAttachmentSpecialInstruction = multipleAttachmentSpecialInstruction;
    }

    /**
     * Returns the structure Gson built, a Map for an object or a List for an array, or null when
     * the key was missing or null.
     */
    public Object getMultipleAttachmentSpecialInstruction() {
        return multipleAttachmentSpecialInstruction;
    }

    public void setMultipleAttachmentInvalidation(Object multipleAttachmentInvalidation) {
        this.multipleAttachmentInvalidation = multipleAttachmentInvalidation;
    }

    public Object getMultipleAttachmentInvalidation() {
        return multipleAttachmentInvalidation;
    }

    public void setEPCG(Object ePCG) {
        this.ePCG = ePCG;
    }

    public Object getEPCG() {
        return ePCG;
    }

    public void setFright(Object fright) {
        this.fright = fright;
    }

    public Object getFright() {
        return fright;
    }

    public void setInvalidationNumber(Object invalidationNumber) {
        this.invalidationNumber = invalidationNumber;
    }

    public Object getInvalidationNumber() {
        return invalidationNumber;
    }

    public void setAccountEnggId(Object accountEnggId) {
        this.accountEnggId = accountEnggId;
    }

    public Object getAccountEnggId() {
        return accountEnggId;
    }

    public void setInstruction(Object instruction) {
        this.instruction = instruction;
    }

    /**
     * Returns whatever instruction value was parsed or set, without conversion.
     */
    public Object getInstruction() {
        return instruction;
    }

    public void setEPCGNumber(Object ePCGNumber) {
        this.ePCGNumber = ePCGNumber;
    }

    public Object getEPCGNumber() {
        return ePCGNumber;
    }

    public void setLCNumber(Object lCNumber) {
        this.lCNumber = lCNumber;
    }

    public Object getLCNumber() {
        return lCNumber;
    }

    public void setSerEngNumber(Object serEngNumber) {
        this.serEngNumber = serEngNumber;
    }

    public Object getSerEngNumber() {
        return serEngNumber;
    }

    public void setFrightDetails(Object frightDetails) {
        this.frightDetails = frightDetails;
    }

    public Object getFrightDetails() {
        return frightDetails;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getRemarks() {
        return remarks;
    }

    /**
     * Overwrites the stored tax text. No link to CGST, IGST or any total is kept, so setting one
     * tax does not update the others.
     */
    public void setSGST(String sGST) {
        this.sGST = sGST;
    }

    public String getSGST() {
        return sGST;
    }

    /**
     * The value is held as text, and changes here do not recompute other amounts.
     */
    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setPortalType(String portalType) {
        this.portalType = portalType;
    }

    public String getPortalType() {
        return portalType;
    }

    /**
     * Replaces the text for "Order_Number". It does not affect orderId, orderHeaderId or
     * sparesOrderId, which are separate fields.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setPartialShipmentStatus(String partialShipmentStatus) {
        this.partialShipmentStatus = partialShipmentStatus;
    }

    public String getPartialShipmentStatus() {
        return partialShipmentStatus;
    }

    public void setCGST(String cGST) {
        this.cGST = cGST;
    }

    public String getCGST() {
        return cGST;
    }

    /**
     * Stores the IGST text without checking it against CGST or SGST.
     */
    public void setIGST(String iGST) {
        this.iGST = iGST;
    }

    public String getIGST() {
        return iGST;
    }

    public void setTotalExWorks(String totalExWorks) {
        this.totalExWorks = totalExWorks;
    }

    public String getTotalExWorks() {
        return totalExWorks;
    }

    /**
     * Sets only the "orderDate" value; orderDateNew keeps its own value.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setOrderHeaderId(String orderHeaderId) {
        this.orderHeaderId = orderHeaderId;
    }

    public String getOrderHeaderId() {
        return orderHeaderId;
    }

    public void setPartialShipmentComments(String partialShipmentComments) {
        this.partialShipmentComments = partialShipmentComments;
    }

    public String getPartialShipmentComments() {
        return partialShipmentComments;
    }

    /**
     * Stores the confirmation text as given. No check ties it to partialShipmentStatus or
     * partialShipmentComments.
     */
    public void setPartialShipmentConfirmation(String partialShipmentConfirmation) {
        this.partialShipmentConfirmation = partialShipmentConfirmation;
    }

    public String getPartialShipmentConfirmation() {
        return partialShipmentConfirmation;
    }

    /**
     * Returns the value decoded from "Order_Date", or null if that key was absent, even when
     * orderDate holds a value.
     */
    public String getOrderDateNew() {
        return orderDateNew;
    }

    /**
     * Assigns only the "Order_Date" value. When the record is serialized, it is written back under
     * that key.
     */
    public void setOrderDateNew(String orderDateNew) {
        this.orderDateNew = orderDateNew;
    }
}
