/*
 * Holds one converted-order record parsed from JSON by Gson. Each private field carries a
 * @SerializedName key, so Gson fills it by reflection from the matching key and writes it back
 * under the same key, without calling the getters or setters. The accessors let the rest of the
 * program read or replace each value after parsing, and toString renders every field as one line
 * of text. Values whose JSON type varies are held as Object and the rest mostly as String. Only
 * __v and total_amount are primitives, so they are the only fields that can never be null.
 */
package com.raldalor.viewmodel.ConvertOrderDetails;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-argument
 * constructor. Every reference field starts as null and the two primitive fields as zero until
 * parsing or a setter assigns them. Nothing here guards concurrent changes to one instance.
 */
public class ConvertOrderResponseItems {
    /**
     * Parsing fills this field only from the key BankName with exactly that case. Calling this
     * setter afterwards overwrites what Gson stored. Storing null makes Gson leave the key out if
     * the object is serialized again with default settings.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Held as Object, so Gson keeps whatever JSON type arrives. A bare JSON number becomes a
     * Double, so 9876543210 reads back and prints as 9.87654321E9, while a quoted number stays a
     * String with its digits intact.
     */
    public void setCustomerContactNumber(Object customerContactNumber) {
        this.customerContactNumber = customerContactNumber;
    }

    /**
     * The result may be a String, Double, Boolean, map, list or null, depending on the payload.
     * Callers need an instanceof check before casting, because a cast to String throws
     * ClassCastException whenever a number was sent.
     */
    public Object getCustomerContactNumber() {
        return customerContactNumber;
    }

    /**
     * Like the other Object fields, a JSON null or an absent key both leave null here, so the two
     * cases cannot be told apart after parsing.
     */
    public void setSerEngName(Object serEngName) {
        this.serEngName = serEngName;
    }

    public Object getSerEngName() {
        return serEngName;
    }

    /**
     * The key quoteIDFileName starts with a lowercase q and matching is case-sensitive, so a
     * payload sending QuoteIDFileName would leave this field null.
     */
    public void setQuoteIDFileName(String quoteIDFileName) {
        this.quoteIDFileName = quoteIDFileName;
    }

    public String getQuoteIDFileName() {
        return quoteIDFileName;
    }

    /**
     * Although it names a count, the value is kept as text. A JSON number such as 3 arrives as the
     * string "3", because Gson's String reader accepts numeric tokens. Any arithmetic needs an
     * explicit parse, and Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    public void setTotalLineItems(String totalLineItems) {
        this.totalLineItems = totalLineItems;
    }

    public String getTotalLineItems() {
        return totalLineItems;
    }

    /**
     * Dates arrive as unparsed strings and no format is applied here. Any comparison or
     * reformatting has to parse the text first, and it must allow for null when the key was
     * missing.
     */
    public void setConvertedDate(String convertedDate) {
        this.convertedDate = convertedDate;
    }

    public String getConvertedDate() {
        return convertedDate;
    }

    /**
     * This field is separate from billingAddress and is filled from the key BillingAddressData.
     * The two values are independent, and nothing in this class keeps them consistent.
     */
    public void setBillingAddressData(String billingAddressData) {
        this.billingAddressData = billingAddressData;
    }

    public String getBillingAddressData() {
        return billingAddressData;
    }

    public void setPrimaryMail(Object primaryMail) {
        this.primaryMail = primaryMail;
    }

    public Object getPrimaryMail() {
        return primaryMail;
    }

    public void setCustomerContactName(Object customerContactName) {
        this.customerContactName = customerContactName;
    }

    public Object getCustomerContactName() {
        return customerContactName;
    }

    /**
     * The price is held as a String, not a number. A payload value of 1200.50 sent as a JSON
     * number arrives as the text "1200.50", trailing zero included, because the token text is kept
     * as read.
     */
    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getLinePrice() {
        return linePrice;
    }

    /**
     * Filled from the capitalised key Sourcecategory. Any JSON shape is accepted, since the field
     * is an Object.
     */
    public void setSourcecategory(Object sourcecategory) {
        this.sourcecategory = sourcecategory;
    }

    public Object getSourcecategory() {
        return sourcecategory;
    }

    /**
     * SGST, CGST, IGST and TCS are all strings, so summing taxes requires parsing each one. A
     * missing key leaves null here, unlike total_amount, which falls back to 0.0.
     */
    public void setSGST(String sGST) {
        this.sGST = sGST;
    }

    public String getSGST() {
        return sGST;
    }

    /**
     * Filled from ShippingAddressData, independently of shippingAddress. Setting one does not
     * change the other.
     */
    public void setShippingAddressData(String shippingAddressData) {
        this.shippingAddressData = shippingAddressData;
    }

    public String getShippingAddressData() {
        return shippingAddressData;
    }

    public void setRings(String rings) {
        this.rings = rings;
    }

    public String getRings() {
        return rings;
    }

    /**
     * Backs the __v key. As a primitive int it reads 0 both when the key is absent and when it is
     * sent as 0. A fractional value such as 1.5 makes Gson throw JsonSyntaxException rather than
     * truncate it.
     */
    public void setV(int V) {
        this.V = V;
    }

    public int getV() {
        return V;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setUpdateMethod(String updateMethod) {
        this.updateMethod = updateMethod;
    }

    public String getUpdateMethod() {
        return updateMethod;
    }

    /**
     * This date is an Object, unlike orderDate, which is a String. It can hold a string, a number
     * (as Double) or null, depending on what the payload sent.
     */
    public void setOrderpodate(Object orderpodate) {
        this.orderpodate = orderpodate;
    }

    public Object getOrderpodate() {
        return orderpodate;
    }

    /**
     * Filled from the lowercase key enquiryReference. The Java name and the key are spelled the
     * same, so either can be used to find usages.
     */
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

    /**
     * Filled from the key Inspection. Arrays and nested objects are accepted here and become a
     * List or a Map.
     */
    public void setInspection(Object inspection) {
        this.inspection = inspection;
    }

    public Object getInspection() {
        return inspection;
    }

    /**
     * Gson ignores accessor names. The setter is spelled EPCGDate, the field ePCGDate and the key
     * EPCG_Date, and only the annotation decides which key is read.
     */
    public void setEPCGDate(String ePCGDate) {
        this.ePCGDate = ePCGDate;
    }

    public String getEPCGDate() {
        return ePCGDate;
    }

    public void setIncentiveType(String incentiveType) {
        this.incentiveType = incentiveType;
    }

    public String getIncentiveType() {
        return incentiveType;
    }

    /**
     * Filled from the underscored key bill_state. Renaming the Java field is harmless, while
     * editing the annotation changes which key is read.
     */
    public void setBillState(String billState) {
        this.billState = billState;
    }

    public String getBillState() {
        return billState;
    }

    public void setOrdermobileno(Object ordermobileno) {
        this.ordermobileno = ordermobileno;
    }

    public Object getOrdermobileno() {
        return ordermobileno;
    }

    public void setDispatchMode(Object dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public Object getDispatchMode() {
        return dispatchMode;
    }

    /**
     * quoteId and sparesQuoteId come from different keys, quoteId and Spares_Quote_id. They are
     * stored independently, and nothing here checks that they agree.
     */
    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setProblemSummary(Object problemSummary) {
        this.problemSummary = problemSummary;
    }

    public Object getProblemSummary() {
        return problemSummary;
    }

    public void setQuoteLiveToDate(Object quoteLiveToDate) {
        this.quoteLiveToDate = quoteLiveToDate;
    }

    public Object getQuoteLiveToDate() {
        return quoteLiveToDate;
    }

    public void setOrderPoCopy(Object orderPoCopy) {
        this.orderPoCopy = orderPoCopy;
    }

    public Object getOrderPoCopy() {
        return orderPoCopy;
    }

    /**
     * This total is text, while total_amount is a double. Combining the two needs a parse of this
     * value first.
     */
    public void setNonincentiveTotal(String nonincentiveTotal) {
        this.nonincentiveTotal = nonincentiveTotal;
    }

    public String getNonincentiveTotal() {
        return nonincentiveTotal;
    }

    /**
     * A JSON number like 1250.5 is stored as read, and an absent key leaves 0.0. A quoted numeric
     * string such as "1250.5" is also accepted, because Gson's double reader parses quoted
     * numbers. Being a binary double, it gives 0.30000000000000004 for 0.1 + 0.2.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns 0.0 when the payload lacked total_amount or sent null. A zero here does not show
     * whether an amount of zero was actually sent.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The three attachment fields accept any JSON shape. An array parsed into an Object field
     * becomes a java.util.List and a nested object becomes a Map, so callers check the type before
     * iterating.
     */
    public void setAttachmentSpecialInstFileNameMultipleFile(Object attachmentSpecialInstFileNameMultipleFile) {
        this.attachmentSpecialInstFileNameMultipleFile = attachmentSpecialInstFileNameMultipleFile;
    }

    public Object getAttachmentSpecialInstFileNameMultipleFile() {
        return attachmentSpecialInstFileNameMultipleFile;
    }

    public void setServiceEngineerEmpId(Object serviceEngineerEmpId) {
        this.serviceEngineerEmpId = serviceEngineerEmpId;
    }

    public Object getServiceEngineerEmpId() {
        return serviceEngineerEmpId;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    /**
     * Backs the _id key. The Java name drops the underscore, but only the annotation decides the
     * JSON key.
     */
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

    /**
     * Filled from AttachmentPOFileNameMultipleFile and separate from orderPoCopy. The two may
     * carry different shapes, because both are Object.
     */
    public void setAttachmentPOFileNameMultipleFile(Object attachmentPOFileNameMultipleFile) {
        this.attachmentPOFileNameMultipleFile = attachmentPOFileNameMultipleFile;
    }

    public Object getAttachmentPOFileNameMultipleFile() {
        return attachmentPOFileNameMultipleFile;
    }

    public void setSpindles(String spindles) {
        this.spindles = spindles;
    }

    public String getSpindles() {
        return spindles;
    }

    /**
     * orderDate is a String, while orderpodate is an Object. Code that compares the two must
     * convert orderpodate first.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setSpareType(String spareType) {
        this.spareType = spareType;
    }

    public String getSpareType() {
        return spareType;
    }

    /**
     * The PO number is an Object, while orderpovalue is a String. A numeric PO number therefore
     * comes back as a Double, for example 4501 as 4501.0.
     */
    public void setOrderpoNumber(Object orderpoNumber) {
        this.orderpoNumber = orderpoNumber;
    }

    public Object getOrderpoNumber() {
        return orderpoNumber;
    }

    /**
     * Status is free text from the payload. Compare it with equals, not ==, and handle null when
     * the key is missing.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The key must be spelled exactly Frieght_Charges. Changing the spelling in the annotation
     * would stop this field from being filled by payloads that use it.
     */
    public void setFrieghtCharges(Object frieghtCharges) {
        this.frieghtCharges = frieghtCharges;
    }

    public Object getFrieghtCharges() {
        return frieghtCharges;
    }

    public void setQuoteLiveFromDate(Object quoteLiveFromDate) {
        this.quoteLiveFromDate = quoteLiveFromDate;
    }

    public Object getQuoteLiveFromDate() {
        return quoteLiveFromDate;
    }

    /**
     * Filled from the uppercase key TCS. The field and accessor names use tCS, which has no effect
     * on parsing.
     */
    public void setTCS(String tCS) {
        this.tCS = tCS;
    }

    public String getTCS() {
        return tCS;
    }

    /**
     * This is the third attachment field, filled from AttachmentFileNameMultipleFile. It is
     * handled like the other two, as a List when an array arrives.
     */
    public void setAttachmentFileNameMultipleFile(Object attachmentFileNameMultipleFile) {
        this.attachmentFileNameMultipleFile = attachmentFileNameMultipleFile;
    }

    public Object getAttachmentFileNameMultipleFile() {
        return attachmentFileNameMultipleFile;
    }

    public void setShipState(String shipState) {
        this.shipState = shipState;
    }

    public String getShipState() {
        return shipState;
    }

    /**
     * An Object, so a numeric request number turns into a Double and may print in exponent form
     * once it reaches ten million.
     */
    public void setServiceRequestNumber(Object serviceRequestNumber) {
        this.serviceRequestNumber = serviceRequestNumber;
    }

    public Object getServiceRequestNumber() {
        return serviceRequestNumber;
    }

    /**
     * Filled from BillingAddress, independently of billingAddressData. Setting one leaves the
     * other unchanged.
     */
    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setParts(String parts) {
        this.parts = parts;
    }

    public String getParts() {
        return parts;
    }

    public void setCGST(String cGST) {
        this.cGST = cGST;
    }

    public String getCGST() {
        return cGST;
    }

    /**
     * The invalidation serial number, date and number are three separate strings from
     * InvalidationSerialNo, InvalidationDate and Invalidation_Number. Each can be null on its own.
     */
    public void setInvalidationSerialNo(String invalidationSerialNo) {
        this.invalidationSerialNo = invalidationSerialNo;
    }

    public String getInvalidationSerialNo() {
        return invalidationSerialNo;
    }

    public void setChequeDate(Object chequeDate) {
        this.chequeDate = chequeDate;
    }

    public Object getChequeDate() {
        return chequeDate;
    }

    /**
     * IGST is held as text like the other tax fields, so any check for a non-zero amount needs a
     * parse first.
     */
    public void setIGST(String iGST) {
        this.iGST = iGST;
    }

    public String getIGST() {
        return iGST;
    }

    public void setSparesQuoteId(String sparesQuoteId) {
        this.sparesQuoteId = sparesQuoteId;
    }

    public String getSparesQuoteId() {
        return sparesQuoteId;
    }

    public void setInvalidationDate(String invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    public String getInvalidationDate() {
        return invalidationDate;
    }

    /**
     * Filled from the key ModeofTransport. It is independent of dispatchMode, and both are Object.
     */
    public void setModeofTransport(Object modeofTransport) {
        this.modeofTransport = modeofTransport;
    }

    public Object getModeofTransport() {
        return modeofTransport;
    }

    /**
     * This value is text, so "10000" and "10000.00" compare as different strings even though their
     * numeric values are equal.
     */
    public void setOrderpovalue(String orderpovalue) {
        this.orderpovalue = orderpovalue;
    }

    public String getOrderpovalue() {
        return orderpovalue;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setTotalExWorks(String totalExWorks) {
        this.totalExWorks = totalExWorks;
    }

    public String getTotalExWorks() {
        return totalExWorks;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setOrderemail(Object orderemail) {
        this.orderemail = orderemail;
    }

    public Object getOrderemail() {
        return orderemail;
    }

    /**
     * Filled from the key CheckNumber. It is independent of chequeDate, which is an Object, so the
     * two may differ in type.
     */
    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setEPCG(Object ePCG) {
        this.ePCG = ePCG;
    }

    public Object getEPCG() {
        return ePCG;
    }

    /**
     * fright and frightDetails come from two lowercase keys and are both Object. Either one may be
     * a scalar, a list or a map.
     */
    public void setFright(Object fright) {
        this.fright = fright;
    }

    public Object getFright() {
        return fright;
    }

    public void setInvalidationNumber(String invalidationNumber) {
        this.invalidationNumber = invalidationNumber;
    }

    public String getInvalidationNumber() {
        return invalidationNumber;
    }

    /**
     * Filled from AccountEngg_id, and any JSON type is accepted. A numeric identifier therefore
     * arrives as a Double.
     */
    public void setAccountEnggId(Object accountEnggId) {
        this.accountEnggId = accountEnggId;
    }

    public Object getAccountEnggId() {
        return accountEnggId;
    }

    public void setInstruction(Object instruction) {
        this.instruction = instruction;
    }

    public Object getInstruction() {
        return instruction;
    }

    /**
     * Filled from the uppercase key PEK as text. Rings, Spindles, Parts and CotsAprons are also
     * held as strings.
     */
    public void setPEK(String pEK) {
        this.pEK = pEK;
    }

    public String getPEK() {
        return pEK;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setCotsAprons(String cotsAprons) {
        this.cotsAprons = cotsAprons;
    }

    public String getCotsAprons() {
        return cotsAprons;
    }

    public void setEPCGNumber(String ePCGNumber) {
        this.ePCGNumber = ePCGNumber;
    }

    public String getEPCGNumber() {
        return ePCGNumber;
    }

    /**
     * Filled from PODestination. It is independent of the shipping address fields.
     */
    public void setPODestination(Object pODestination) {
        this.pODestination = pODestination;
    }

    public Object getPODestination() {
        return pODestination;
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

    /**
     * Remarks and instruction are both Object. A JSON array here would come back as a List, not as
     * joined text.
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getRemarks() {
        return remarks;
    }

    /**
     * Filled from the key PO. It is unrelated to the orderpo fields, which use their own keys.
     */
    public void setPO(Object pO) {
        this.pO = pO;
    }

    public Object getPO() {
        return pO;
    }

    /**
     * Builds the text by plain concatenation, so a null field prints as 'null' inside the quotes.
     * Object fields print through their own toString, for example a list as [a, b] and a parsed
     * number as 5.0. Several labels differ from the real keys, such as total_line_items for
     * Total_line_items and line_Price for Line_Price, so the output is for reading and is not JSON
     * that could be parsed back.
     */
    @Override
    public String toString() {
        return
                "ConvertOrderResponseItems{" +
                        "bankName = '" + bankName + '\'' +
                        ",customerContactNumber = '" + customerContactNumber + '\'' +
                        ",serEngName = '" + serEngName + '\'' +
                        ",quoteIDFileName = '" + quoteIDFileName + '\'' +
                        ",total_line_items = '" + totalLineItems + '\'' +
                        ",convertedDate = '" + convertedDate + '\'' +
                        ",billingAddressData = '" + billingAddressData + '\'' +
                        ",primaryMail = '" + primaryMail + '\'' +
                        ",customerContactName = '" + customerContactName + '\'' +
                        ",line_Price = '" + linePrice + '\'' +
                        ",sourcecategory = '" + sourcecategory + '\'' +
                        ",sGST = '" + sGST + '\'' +
                        ",shippingAddressData = '" + shippingAddressData + '\'' +
                        ",rings = '" + rings + '\'' +
                        ",__v = '" + V + '\'' +
                        ",additionalInfo = '" + additionalInfo + '\'' +
                        ",updateMethod = '" + updateMethod + '\'' +
                        ",orderpodate = '" + orderpodate + '\'' +
                        ",enquiryReference = '" + enquiryReference + '\'' +
                        ",customer_code = '" + customerCode + '\'' +
                        ",inspection = '" + inspection + '\'' +
                        ",ePCG_Date = '" + ePCGDate + '\'' +
                        ",incentiveType = '" + incentiveType + '\'' +
                        ",bill_state = '" + billState + '\'' +
                        ",ordermobileno = '" + ordermobileno + '\'' +
                        ",dispatchMode = '" + dispatchMode + '\'' +
                        ",quoteId = '" + quoteId + '\'' +
                        ",problemSummary = '" + problemSummary + '\'' +
                        ",quoteLiveToDate = '" + quoteLiveToDate + '\'' +
                        ",orderPoCopy = '" + orderPoCopy + '\'' +
                        ",nonincentiveTotal = '" + nonincentiveTotal + '\'' +
                        ",total_amount = '" + totalAmount + '\'' +
                        ",attachmentSpecialInstFileNameMultipleFile = '" + attachmentSpecialInstFileNameMultipleFile + '\'' +
                        ",serviceEngineerEmpId = '" + serviceEngineerEmpId + '\'' +
                        ",orderInfo = '" + orderInfo + '\'' +
                        ",_id = '" + id + '\'' +
                        ",userType = '" + userType + '\'' +
                        ",attachmentPOFileNameMultipleFile = '" + attachmentPOFileNameMultipleFile + '\'' +
                        ",spindles = '" + spindles + '\'' +
                        ",orderDate = '" + orderDate + '\'' +
                        ",spareType = '" + spareType + '\'' +
                        ",orderpoNumber = '" + orderpoNumber + '\'' +
                        ",status = '" + status + '\'' +
                        ",frieght_Charges = '" + frieghtCharges + '\'' +
                        ",quoteLiveFromDate = '" + quoteLiveFromDate + '\'' +
                        ",tCS = '" + tCS + '\'' +
                        ",attachmentFileNameMultipleFile = '" + attachmentFileNameMultipleFile + '\'' +
                        ",ship_state = '" + shipState + '\'' +
                        ",serviceRequestNumber = '" + serviceRequestNumber + '\'' +
                        ",billingAddress = '" + billingAddress + '\'' +
                        ",parts = '" + parts + '\'' +
                        ",cGST = '" + cGST + '\'' +
                        ",invalidationSerialNo = '" + invalidationSerialNo + '\'' +
                        ",chequeDate = '" + chequeDate + '\'' +
                        ",iGST = '" + iGST + '\'' +
                        ",spares_Quote_id = '" + sparesQuoteId + '\'' +
                        ",invalidationDate = '" + invalidationDate + '\'' +
                        ",modeofTransport = '" + modeofTransport + '\'' +
                        ",orderpovalue = '" + orderpovalue + '\'' +
                        ",organisation = '" + organisation + '\'' +
                        ",total_Ex_Works = '" + totalExWorks + '\'' +
                        ",paymentMode = '" + paymentMode + '\'' +
                        ",lastModifiedBy = '" + lastModifiedBy + '\'' +
                        ",orderemail = '" + orderemail + '\'' +
                        ",checkNumber = '" + checkNumber + '\'' +
                        ",ePCG = '" + ePCG + '\'' +
                        ",fright = '" + fright + '\'' +
                        ",invalidation_Number = '" + invalidationNumber + '\'' +
                        ",accountEngg_id = '" + accountEnggId + '\'' +
                        ",instruction = '" + instruction + '\'' +
                        ",pEK = '" + pEK + '\'' +
                        ",shippingAddress = '" + shippingAddress + '\'' +
                        ",cotsAprons = '" + cotsAprons + '\'' +
                        ",ePCG_Number = '" + ePCGNumber + '\'' +
                        ",pODestination = '" + pODestination + '\'' +
                        ",serEngNumber = '" + serEngNumber + '\'' +
                        ",frightDetails = '" + frightDetails + '\'' +
                        ",remarks = '" + remarks + '\'' +
                        ",pO = '" + pO + '\'' +
                        "}";
    }

    /**
     * Gson matches keys case-sensitively, so only Total_line_items fills this field. The fields
     * are declared after the methods, which has no effect on how Gson finds them.
     */
    @SerializedName("Total_line_items")
    private String totalLineItems;

    @SerializedName("Total_Ex_Works")
    private String totalExWorks;

    @SerializedName("PO")
    private Object pO;

    @SerializedName("CotsAprons")
    private String cotsAprons;

    @SerializedName("BankName")
    private String bankName;

    @SerializedName("PEK")
    private String pEK;

    @SerializedName("CheckNumber")
    private String checkNumber;

    @SerializedName("TCS")
    private String tCS;

    /**
     * Parsing depends on this exact key spelling, whatever the Java field is called.
     */
    @SerializedName("Frieght_Charges")
    private Object frieghtCharges;

    @SerializedName("Organisation")
    private String organisation;

    @SerializedName("additionalInfo")
    private String additionalInfo;

    @SerializedName("ServiceRequestNumber")
    private Object serviceRequestNumber;

    @SerializedName("ordermobileno")
    private Object ordermobileno;

    @SerializedName("EPCG_Date")
    private String ePCGDate;

    @SerializedName("SGST")
    private String sGST;

    @SerializedName("CustomerContactNumber")
    private Object customerContactNumber;

    @SerializedName("Rings")
    private String rings;

    @SerializedName("quoteId")
    private String quoteId;

    @SerializedName("AttachmentSpecialInstFileNameMultipleFile")
    private Object attachmentSpecialInstFileNameMultipleFile;

    @SerializedName("quoteIDFileName")
    private String quoteIDFileName;

    @SerializedName("CustomerContactName")
    private Object customerContactName;

    @SerializedName("ShippingAddressData")
    private String shippingAddressData;

    @SerializedName("InvalidationSerialNo")
    private String invalidationSerialNo;

    @SerializedName("EPCG")
    private Object ePCG;

    @SerializedName("dispatchMode")
    private Object dispatchMode;

    @SerializedName("SerEngName")
    private Object serEngName;

    @SerializedName("UpdateMethod")
    private String updateMethod;

    @SerializedName("BillingAddress")
    private String billingAddress;

    @SerializedName("InvalidationDate")
    private String invalidationDate;

    /**
     * Filled from AccountEngg_id; both the case and the underscore must match the payload.
     */
    @SerializedName("AccountEngg_id")
    private Object accountEnggId;

    @SerializedName("status")
    private String status;

    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;

    @SerializedName("SpareType")
    private String spareType;

    @SerializedName("orderemail")
    private Object orderemail;

    @SerializedName("Line_Price")
    private String linePrice;

    @SerializedName("PrimaryMail")
    private Object primaryMail;

    @SerializedName("Spares_Quote_id")
    private String sparesQuoteId;

    @SerializedName("PODestination")
    private Object pODestination;

    @SerializedName("Parts")
    private String parts;

    @SerializedName("paymentMode")
    private String paymentMode;

    @SerializedName("QuoteLiveToDate")
    private Object quoteLiveToDate;

    @SerializedName("Invalidation_Number")
    private String invalidationNumber;

    @SerializedName("Sourcecategory")
    private Object sourcecategory;

    @SerializedName("enquiryReference")
    private String enquiryReference;

    @SerializedName("orderPoCopy")
    private Object orderPoCopy;

    @SerializedName("AttachmentFileNameMultipleFile")
    private Object attachmentFileNameMultipleFile;

    @SerializedName("orderDate")
    private String orderDate;

    @SerializedName("ProblemSummary")
    private Object problemSummary;

    /**
     * The Java name id maps to the JSON key _id. Serializing writes the value back under _id.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("orderpodate")
    private Object orderpodate;

    @SerializedName("NonincentiveTotal")
    private String nonincentiveTotal;

    @SerializedName("ModeofTransport")
    private Object modeofTransport;

    /**
     * Because the field is int rather than Integer, a JSON null for __v is skipped and the field
     * keeps 0 instead of storing null.
     */
    @SerializedName("__v")
    private int V;

    @SerializedName("IncentiveType")
    private String incentiveType;

    @SerializedName("bill_state")
    private String billState;

    @SerializedName("SerEngNumber")
    private Object serEngNumber;

    @SerializedName("instruction")
    private Object instruction;

    /**
     * When serialized, this field and __v are always written, even as zero. Null reference fields
     * are left out under Gson's default settings.
     */
    @SerializedName("total_amount")
    private double totalAmount;

    @SerializedName("IGST")
    private String iGST;

    @SerializedName("Spindles")
    private String spindles;

    @SerializedName("CGST")
    private String cGST;

    @SerializedName("fright")
    private Object fright;

    @SerializedName("ShippingAddress")
    private String shippingAddress;

    @SerializedName("orderpovalue")
    private String orderpovalue;

    @SerializedName("EPCG_Number")
    private String ePCGNumber;

    @SerializedName("customer_code")
    private String customerCode;

    @SerializedName("frightDetails")
    private Object frightDetails;

    @SerializedName("ServiceEngineerEmpId")
    private Object serviceEngineerEmpId;

    /**
     * Filled from ship_state. It is independent of shippingAddress, and the two are never
     * reconciled here.
     */
    @SerializedName("ship_state")
    private String shipState;

    @SerializedName("userType")
    private String userType;

    @SerializedName("convertedDate")
    private String convertedDate;

    @SerializedName("QuoteLiveFromDate")
    private Object quoteLiveFromDate;

    @SerializedName("remarks")
    private Object remarks;

    @SerializedName("orderInfo")
    private String orderInfo;

    @SerializedName("BillingAddressData")
    private String billingAddressData;

    @SerializedName("AttachmentPOFileNameMultipleFile")
    private Object attachmentPOFileNameMultipleFile;

    @SerializedName("ChequeDate")
    private Object chequeDate;

    @SerializedName("Inspection")
    private Object inspection;

    /**
     * The last Object field. Its value type depends entirely on the payload, so a number arrives
     * as Double and text as String.
     */
    @SerializedName("orderpoNumber")
    private Object orderpoNumber;

}
