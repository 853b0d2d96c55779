/*
 * Holds one item of an invoice order response as a mutable data holder that Gson fills by
 * reflection. Each @SerializedName string gives the exact JSON key read into the field declared
 * below it, so Java field names can change freely while those strings must match the payload. Each
 * field has a setter and a getter that only assign or return it, with no validation or conversion.
 * Object fields accept whatever JSON shape arrives, String fields keep numbers as text, and the
 * int fields stay 0 when their key is missing. toString renders every field in declaration order
 * for logging.
 */
package com.raldalor.viewmodel.invoice;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so the implicit no-argument one is used and every reference
 * field starts as null and every int as 0 until Gson or a setter assigns it.
 */
public class InvoiceOrderInfoResponseItem {

	/**
	 * Gson compares keys case-sensitively, so a payload sending "ordSplitCatNo" instead of
	 * "OrdSplitCatNo" leaves this field null without any error.
	 */
	@SerializedName("OrdSplitCatNo")
	private String ordSplitCatNo;

	/**
	 * For a field declared as Object, Gson picks the runtime type from the JSON token: text
	 * becomes String, a number becomes Double (5 arrives as 5.0), an object becomes a map and an
	 * array a list. Callers must check the type before casting.
	 */
	@SerializedName("ItemLiveFromDate")
	private Object itemLiveFromDate;

	@SerializedName("ORG_ID")
	private String oRGID;

	@SerializedName("PartLife")
	private Object partLife;

	@SerializedName("SpareProductCategory")
	private String spareProductCategory;

	@SerializedName("PekType")
	private Object pekType;

	@SerializedName("ShortName")
	private String shortName;

	/**
	 * Start_date and End_date are kept as Object, while lastModifiedDate and cartCreatedTime are
	 * Strings. No field here is parsed into a date type.
	 */
	@SerializedName("Start_date")
	private Object startDate;

	/**
	 * Gson's String handling also accepts JSON numbers and booleans and stores their text, so a
	 * weight sent as 2.5 is held as "2.5" and must be parsed by the consumer.
	 */
	@SerializedName("UnitWeight")
	private String unitWeight;

	@SerializedName("OrdSplitDrgNo")
	private String ordSplitDrgNo;

	@SerializedName("OrderType")
	private Object orderType;

	@SerializedName("Remarks")
	private String remarks;

	/**
	 * For an int field Gson leaves the default in place when the key is absent or null, so a
	 * stored 0 cannot be told apart from a real zero price. A fractional value such as 1200.5
	 * cannot be read as an int and makes the whole parse fail.
	 */
	@SerializedName("price")
	private int price;

	@SerializedName("CartPEkLineId")
	private String cartPEkLineId;

	/**
	 * The "__v" key is bound to a field named version, but its accessors are setV and getV. Gson
	 * binds through the field and its annotation, not through accessor names, so renaming either
	 * method does not change parsing.
	 */
	@SerializedName("__v")
	private int version;

	/**
	 * Unit_price is a String, independent of the int price above. This class does not keep the two
	 * in sync or convert one into the other.
	 */
	@SerializedName("Unit_price")
	private String unitPrice;

	@SerializedName("CPEnabled")
	private String cPEnabled;

	@SerializedName("HsnCode")
	private String hsnCode;

	@SerializedName("CBDRemarks")
	private Object cBDRemarks;

	@SerializedName("End_date")
	private Object endDate;

	@SerializedName("WeightUomCode")
	private String weightUomCode;

	@SerializedName("Status")
	private String status;

	@SerializedName("Incentive")
	private Object incentive;

	@SerializedName("PrgVersion")
	private String prgVersion;

	@SerializedName("SpareMasterId")
	private String spareMasterId;

	@SerializedName("updatedTime")
	private Object updatedTime;

	@SerializedName("ProductCode")
	private String productCode;

	@SerializedName("ToMcNo")
	private Object toMcNo;

	@SerializedName("Foq")
	private Object foq;

	@SerializedName("Order_Type_Master")
	private String orderTypeMaster;

	@SerializedName("Inventory_item_id")
	private String inventoryItemId;

	/**
	 * MAX_QTY arrives as Object, so a number lands as a Double while qty is an int and minQty is a
	 * String. Comparing the three requires converting each one separately.
	 */
	@SerializedName("MAX_QTY")
	private Object mAXQTY;

	@SerializedName("CnFlg")
	private Object cnFlg;

	@SerializedName("ToMc")
	private Object toMc;

	/**
	 * qty follows the same int rules as price: a missing key gives 0, and a fractional value such
	 * as 2.5 aborts parsing.
	 */
	@SerializedName("qty")
	private int qty;

	@SerializedName("CusOrderTag")
	private String cusOrderTag;

	/**
	 * The "_id" key maps to id; the leading underscore exists only in the annotation string.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("TaxCnt")
	private String taxCnt;

	@SerializedName("Price_list_name")
	private String priceListName;

	@SerializedName("OrderRefferenceId")
	private String orderRefferenceId;

	@SerializedName("PartType")
	private String partType;

	@SerializedName("CDNLogic")
	private Object cDNLogic;

	@SerializedName("Description")
	private String description;

	@SerializedName("DomExp")
	private String domExp;

	/**
	 * MinQty is text even though qty is numeric, so a check such as qty >= minQty needs
	 * Integer.parseInt or similar, which throws on null or non-numeric text.
	 */
	@SerializedName("MinQty")
	private String minQty;

	@SerializedName("FromMcNo")
	private Object fromMcNo;

	@SerializedName("CatNo")
	private String catNo;

	@SerializedName("ProdDisName1")
	private String prodDisName1;

	@SerializedName("TDSRefNo")
	private Object tDSRefNo;

	@SerializedName("ItemLiveToDate")
	private Object itemLiveToDate;

	@SerializedName("ProdName")
	private String prodName;

	@SerializedName("Product_Category_Order")
	private String productCategoryOrder;

	/**
	 * TaxRate and Tds are both Strings, so any tax arithmetic has to parse them first. A value
	 * sent as 18 is held as "18".
	 */
	@SerializedName("TaxRate")
	private String taxRate;

	@SerializedName("ProductGrp")
	private String productGrp;

	@SerializedName("ProdDisName")
	private String prodDisName;

	@SerializedName("Product_Master_id")
	private String productMasterId;

	@SerializedName("CPEnabledDate")
	private Object cPEnabledDate;

	@SerializedName("CatalogueDeatilsId")
	private String catalogueDeatilsId;

	@SerializedName("Tds")
	private String tds;

	@SerializedName("ItemClassification")
	private Object itemClassification;

	@SerializedName("TableType")
	private String tableType;

	@SerializedName("lastModifiedDate")
	private String lastModifiedDate;

	@SerializedName("CartLineId")
	private String cartLineId;

	@SerializedName("DrawingNoLookUpName")
	private String drawingNoLookUpName;

	@SerializedName("IncentiveApplicable")
	private Object incentiveApplicable;

	@SerializedName("IntegrationStatus")
	private String integrationStatus;

	@SerializedName("lastModifiedBy")
	private String lastModifiedBy;

	@SerializedName("DrgNo")
	private String drgNo;

	@SerializedName("QUICK_ORD_TYPE")
	private String qUICKORDTYPE;

	@SerializedName("FromMc")
	private Object fromMc;

	@SerializedName("Price_list_ID")
	private String priceListID;

	@SerializedName("CartCreatedTime")
	private String cartCreatedTime;

	@SerializedName("Uom")
	private String uom;

	@SerializedName("Line_Type_id")
	private String lineTypeId;

	@SerializedName("INVENTORY_ITEM_STATUS_CODE")
	private String iNVENTORYITEMSTATUSCODE;

	@SerializedName("Currency_Code")
	private String currencyCode;

	@SerializedName("ItemType1")
	private String itemType1;

	/**
	 * sequence is the fourth int field, with the same default-to-0 behaviour when the key is
	 * absent.
	 */
	@SerializedName("Sequence")
	private int sequence;

	/**
	 * Setters assign without null checks, so passing null clears a value. A later call simply
	 * overwrites an earlier one, including values Gson filled in.
	 */
	public void setOrdSplitCatNo(String ordSplitCatNo){
		this.ordSplitCatNo = ordSplitCatNo;
	}

	public String getOrdSplitCatNo(){
		return ordSplitCatNo;
	}

	public void setItemLiveFromDate(Object itemLiveFromDate){
		this.itemLiveFromDate = itemLiveFromDate;
	}

	/**
	 * Returns the stored reference itself. A map or list obtained here and then modified by a
	 * caller changes what this item holds.
	 */
	public Object getItemLiveFromDate(){
		return itemLiveFromDate;
	}

	public void setORGID(String oRGID){
		this.oRGID = oRGID;
	}

	public String getORGID(){
		return oRGID;
	}

	public void setPartLife(Object partLife){
		this.partLife = partLife;
	}

	public Object getPartLife(){
		return partLife;
	}

	public void setSpareProductCategory(String spareProductCategory){
		this.spareProductCategory = spareProductCategory;
	}

	public String getSpareProductCategory(){
		return spareProductCategory;
	}

	public void setPekType(Object pekType){
		this.pekType = pekType;
	}

	public Object getPekType(){
		return pekType;
	}

	public void setShortName(String shortName){
		this.shortName = shortName;
	}

	public String getShortName(){
		return shortName;
	}

	public void setStartDate(Object startDate){
		this.startDate = startDate;
	}

	public Object getStartDate(){
		return startDate;
	}

	public void setUnitWeight(String unitWeight){
		this.unitWeight = unitWeight;
	}

	public String getUnitWeight(){
		return unitWeight;
	}

	public void setOrdSplitDrgNo(String ordSplitDrgNo){
		this.ordSplitDrgNo = ordSplitDrgNo;
	}

	public String getOrdSplitDrgNo(){
		return ordSplitDrgNo;
	}

	public void setOrderType(Object orderType){
		this.orderType = orderType;
	}

	public Object getOrderType(){
		return orderType;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	/**
	 * Accepts any int, including negatives; no range is enforced here.
	 */
	public void setPrice(int price){
		this.price = price;
	}

	public int getPrice(){
		return price;
	}

	public void setCartPEkLineId(String cartPEkLineId){
		this.cartPEkLineId = cartPEkLineId;
	}

	public String getCartPEkLineId(){
		return cartPEkLineId;
	}

	/**
	 * setV writes the field Gson fills from "__v", so callers using the version value must use
	 * these two methods.
	 */
	public void setV(int version){
		this.version = version;
	}

	public int getV(){
		return version;
	}

	public void setUnitPrice(String unitPrice){
		this.unitPrice = unitPrice;
	}

	public String getUnitPrice(){
		return unitPrice;
	}

	public void setCPEnabled(String cPEnabled){
		this.cPEnabled = cPEnabled;
	}

	public String getCPEnabled(){
		return cPEnabled;
	}

	public void setHsnCode(String hsnCode){
		this.hsnCode = hsnCode;
	}

	public String getHsnCode(){
		return hsnCode;
	}

	public void setCBDRemarks(Object cBDRemarks){
		this.cBDRemarks = cBDRemarks;
	}

	public Object getCBDRemarks(){
		return cBDRemarks;
	}

	public void setEndDate(Object endDate){
		this.endDate = endDate;
	}

	public Object getEndDate(){
		return endDate;
	}

	public void setWeightUomCode(String weightUomCode){
		this.weightUomCode = weightUomCode;
	}

	public String getWeightUomCode(){
		return weightUomCode;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setIncentive(Object incentive){
		this.incentive = incentive;
	}

	public Object getIncentive(){
		return incentive;
	}

	public void setPrgVersion(String prgVersion){
		this.prgVersion = prgVersion;
	}

	public String getPrgVersion(){
		return prgVersion;
	}

	public void setSpareMasterId(String spareMasterId){
		this.spareMasterId = spareMasterId;
	}

	public String getSpareMasterId(){
		return spareMasterId;
	}

	public void setUpdatedTime(Object updatedTime){
		this.updatedTime = updatedTime;
	}

	public Object getUpdatedTime(){
		return updatedTime;
	}

	public void setProductCode(String productCode){
		this.productCode = productCode;
	}

	public String getProductCode(){
		return productCode;
	}

	public void setToMcNo(Object toMcNo){
		this.toMcNo = toMcNo;
	}

	public Object getToMcNo(){
		return toMcNo;
	}

	/**
	 * Like the other Object setters, this accepts any type. A later getter caller receives exactly
	 * what was passed, for example a String, where a parsed payload would have given a Double.
	 */
	public void setFoq(Object foq){
		this.foq = foq;
	}

	public Object getFoq(){
		return foq;
	}

	public void setOrderTypeMaster(String orderTypeMaster){
		this.orderTypeMaster = orderTypeMaster;
	}

	public String getOrderTypeMaster(){
		return orderTypeMaster;
	}

	public void setInventoryItemId(String inventoryItemId){
		this.inventoryItemId = inventoryItemId;
	}

	public String getInventoryItemId(){
		return inventoryItemId;
	}

	public void setMAXQTY(Object mAXQTY){
		this.mAXQTY = mAXQTY;
	}

	public Object getMAXQTY(){
		return mAXQTY;
	}

	public void setCnFlg(Object cnFlg){
		this.cnFlg = cnFlg;
	}

	public Object getCnFlg(){
		return cnFlg;
	}

	public void setToMc(Object toMc){
		this.toMc = toMc;
	}

	public Object getToMc(){
		return toMc;
	}

	/**
	 * Plain assignment; qty is not checked against minQty or MAX_QTY anywhere in this class.
	 */
	public void setQty(int qty){
		this.qty = qty;
	}

	public int getQty(){
		return qty;
	}

	public void setCusOrderTag(String cusOrderTag){
		this.cusOrderTag = cusOrderTag;
	}

	public String getCusOrderTag(){
		return cusOrderTag;
	}

	/**
	 * Overwriting id only changes this in-memory object; nothing here writes the change back to
	 * the payload source.
	 */
	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setTaxCnt(String taxCnt){
		this.taxCnt = taxCnt;
	}

	public String getTaxCnt(){
		return taxCnt;
	}

	public void setPriceListName(String priceListName){
		this.priceListName = priceListName;
	}

	public String getPriceListName(){
		return priceListName;
	}

	public void setOrderRefferenceId(String orderRefferenceId){
		this.orderRefferenceId = orderRefferenceId;
	}

	public String getOrderRefferenceId(){
		return orderRefferenceId;
	}

	public void setPartType(String partType){
		this.partType = partType;
	}

	public String getPartType(){
		return partType;
	}

	public void setCDNLogic(Object cDNLogic){
		this.cDNLogic = cDNLogic;
	}

	public Object getCDNLogic(){
		return cDNLogic;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setDomExp(String domExp){
		this.domExp = domExp;
	}

	public String getDomExp(){
		return domExp;
	}

	public void setMinQty(String minQty){
		this.minQty = minQty;
	}

	public String getMinQty(){
		return minQty;
	}

	public void setFromMcNo(Object fromMcNo){
		this.fromMcNo = fromMcNo;
	}

	public Object getFromMcNo(){
		return fromMcNo;
	}

	public void setCatNo(String catNo){
		this.catNo = catNo;
	}

	public String getCatNo(){
		return catNo;
	}

	public void setProdDisName1(String prodDisName1){
		this.prodDisName1 = prodDisName1;
	}

	public String getProdDisName1(){
		return prodDisName1;
	}

	public void setTDSRefNo(Object tDSRefNo){
		this.tDSRefNo = tDSRefNo;
	}

	public Object getTDSRefNo(){
		return tDSRefNo;
	}

	public void setItemLiveToDate(Object itemLiveToDate){
		this.itemLiveToDate = itemLiveToDate;
	}

	public Object getItemLiveToDate(){
		return itemLiveToDate;
	}

	public void setProdName(String prodName){
		this.prodName = prodName;
	}

	public String getProdName(){
		return prodName;
	}

	public void setProductCategoryOrder(String productCategoryOrder){
		this.productCategoryOrder = productCategoryOrder;
	}

	public String getProductCategoryOrder(){
		return productCategoryOrder;
	}

	public void setTaxRate(String taxRate){
		this.taxRate = taxRate;
	}

	public String getTaxRate(){
		return taxRate;
	}

	public void setProductGrp(String productGrp){
		this.productGrp = productGrp;
	}

	public String getProductGrp(){
		return productGrp;
	}

	public void setProdDisName(String prodDisName){
		this.prodDisName = prodDisName;
	}

	public String getProdDisName(){
		return prodDisName;
	}

	public void setProductMasterId(String productMasterId){
		this.productMasterId = productMasterId;
	}

	public String getProductMasterId(){
		return productMasterId;
	}

	public void setCPEnabledDate(Object cPEnabledDate){
		this.cPEnabledDate = cPEnabledDate;
	}

	public Object getCPEnabledDate(){
		return cPEnabledDate;
	}

	public void setCatalogueDeatilsId(String catalogueDeatilsId){
		this.catalogueDeatilsId = catalogueDeatilsId;
	}

	public String getCatalogueDeatilsId(){
		return catalogueDeatilsId;
	}

	public void setTds(String tds){
		this.tds = tds;
	}

	public String getTds(){
		return tds;
	}

	public void setItemClassification(Object itemClassification){
		this.itemClassification = itemClassification;
	}

	public Object getItemClassification(){
		return itemClassification;
	}

	public void setTableType(String tableType){
		this.tableType = tableType;
	}

	public String getTableType(){
		return tableType;
	}

	/**
	 * lastModifiedDate is stored as received text, so ordering items by it depends on the string
	 * format the payload uses.
	 */
	public void setLastModifiedDate(String lastModifiedDate){
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedDate(){
		return lastModifiedDate;
	}

	public void setCartLineId(String cartLineId){
		this.cartLineId = cartLineId;
	}

	public String getCartLineId(){
		return cartLineId;
	}

	public void setDrawingNoLookUpName(String drawingNoLookUpName){
		this.drawingNoLookUpName = drawingNoLookUpName;
	}

	public String getDrawingNoLookUpName(){
		return drawingNoLookUpName;
	}

	public void setIncentiveApplicable(Object incentiveApplicable){
		this.incentiveApplicable = incentiveApplicable;
	}

	public Object getIncentiveApplicable(){
		return incentiveApplicable;
	}

	public void setIntegrationStatus(String integrationStatus){
		this.integrationStatus = integrationStatus;
	}

	public String getIntegrationStatus(){
		return integrationStatus;
	}

	public void setLastModifiedBy(String lastModifiedBy){
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getLastModifiedBy(){
		return lastModifiedBy;
	}

	public void setDrgNo(String drgNo){
		this.drgNo = drgNo;
	}

	public String getDrgNo(){
		return drgNo;
	}

	/**
	 * The QUICK_ORD_TYPE key is bound to qUICKORDTYPE through the annotation, so the accessor
	 * spelling here can change without affecting parsing.
	 */
	public void setQUICKORDTYPE(String qUICKORDTYPE){
		this.qUICKORDTYPE = qUICKORDTYPE;
	}

	public String getQUICKORDTYPE(){
		return qUICKORDTYPE;
	}

	public void setFromMc(Object fromMc){
		this.fromMc = fromMc;
	}

	public Object getFromMc(){
		return fromMc;
	}

	public void setPriceListID(String priceListID){
		this.priceListID = priceListID;
	}

	public String getPriceListID(){
		return priceListID;
	}

	public void setCartCreatedTime(String cartCreatedTime){
		this.cartCreatedTime = cartCreatedTime;
	}

	public String getCartCreatedTime(){
		return cartCreatedTime;
	}

	public void setUom(String uom){
		this.uom = uom;
	}

	public String getUom(){
		return uom;
	}

	public void setLineTypeId(String lineTypeId){
		this.lineTypeId = lineTypeId;
	}

	public String getLineTypeId(){
		return lineTypeId;
	}

	/**
	 * The INVENTORY_ITEM_STATUS_CODE key keeps its upper-case form only in the annotation. The
	 * field and accessors use the run-together spelling shown.
	 */
	public void setINVENTORYITEMSTATUSCODE(String iNVENTORYITEMSTATUSCODE){
		this.iNVENTORYITEMSTATUSCODE = iNVENTORYITEMSTATUSCODE;
	}

	public String getINVENTORYITEMSTATUSCODE(){
		return iNVENTORYITEMSTATUSCODE;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public void setItemType1(String itemType1){
		this.itemType1 = itemType1;
	}

	public String getItemType1(){
		return itemType1;
	}

	/**
	 * Like the other int setters, this stores the value as given; sequence is not checked against
	 * other items for uniqueness or order.
	 */
	public void setSequence(int sequence){
		this.sequence = sequence;
	}

	public int getSequence(){
		return sequence;
	}

	/**
	 * Labels here are neither the JSON keys nor the field names: ORG_ID prints as "oRG_ID" and
	 * Unit_price as "unit_price". Log output therefore cannot be used directly as payload keys.
	 */
	@Override
 	public String toString(){
		// Each value is wrapped in single quotes. A null field prints as 'null', which looks the
		// same as a real "null" string, an absent int prints as '0', and an Object holding a map
		// prints the map's own toString, such as '{a=1.0}'.
		return 
			"InvoiceOrderInfoResponseItem{" + 
			"ordSplitCatNo = '" + ordSplitCatNo + '\'' + 
			",itemLiveFromDate = '" + itemLiveFromDate + '\'' + 
			",oRG_ID = '" + oRGID + '\'' + 
			",partLife = '" + partLife + '\'' + 
			",spareProductCategory = '" + spareProductCategory + '\'' + 
			",pekType = '" + pekType + '\'' + 
			",shortName = '" + shortName + '\'' + 
			",start_date = '" + startDate + '\'' + 
			",unitWeight = '" + unitWeight + '\'' + 
			",ordSplitDrgNo = '" + ordSplitDrgNo + '\'' + 
			",orderType = '" + orderType + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",price = '" + price + '\'' + 
			",cartPEkLineId = '" + cartPEkLineId + '\'' + 
			",__v = '" + version + '\'' + 
			",unit_price = '" + unitPrice + '\'' + 
			",cPEnabled = '" + cPEnabled + '\'' + 
			",hsnCode = '" + hsnCode + '\'' + 
			",cBDRemarks = '" + cBDRemarks + '\'' + 
			",end_date = '" + endDate + '\'' + 
			",weightUomCode = '" + weightUomCode + '\'' + 
			",status = '" + status + '\'' + 
			",incentive = '" + incentive + '\'' + 
			",prgVersion = '" + prgVersion + '\'' + 
			",spareMasterId = '" + spareMasterId + '\'' + 
			",updatedTime = '" + updatedTime + '\'' + 
			",productCode = '" + productCode + '\'' + 
			",toMcNo = '" + toMcNo + '\'' + 
			",foq = '" + foq + '\'' + 
			",order_Type_Master = '" + orderTypeMaster + '\'' + 
			",inventory_item_id = '" + inventoryItemId + '\'' + 
			",mAX_QTY = '" + mAXQTY + '\'' + 
			",cnFlg = '" + cnFlg + '\'' + 
			",toMc = '" + toMc + '\'' + 
			",qty = '" + qty + '\'' + 
			",cusOrderTag = '" + cusOrderTag + '\'' + 
			",_id = '" + id + '\'' + 
			",taxCnt = '" + taxCnt + '\'' + 
			",price_list_name = '" + priceListName + '\'' + 
			",orderRefferenceId = '" + orderRefferenceId + '\'' + 
			",partType = '" + partType + '\'' + 
			",cDNLogic = '" + cDNLogic + '\'' + 
			",description = '" + description + '\'' + 
			",domExp = '" + domExp + '\'' + 
			",minQty = '" + minQty + '\'' + 
			",fromMcNo = '" + fromMcNo + '\'' + 
			",catNo = '" + catNo + '\'' + 
			",prodDisName1 = '" + prodDisName1 + '\'' + 
			",tDSRefNo = '" + tDSRefNo + '\'' + 
			",itemLiveToDate = '" + itemLiveToDate + '\'' + 
			",prodName = '" + prodName + '\'' + 
			",product_Category_Order = '" + productCategoryOrder + '\'' + 
			",taxRate = '" + taxRate + '\'' + 
			",productGrp = '" + productGrp + '\'' + 
			",prodDisName = '" + prodDisName + '\'' + 
			",product_Master_id = '" + productMasterId + '\'' + 
			",cPEnabledDate = '" + cPEnabledDate + '\'' + 
			",catalogueDeatilsId = '" + catalogueDeatilsId + '\'' + 
			",tds = '" + tds + '\'' + 
			",itemClassification = '" + itemClassification + '\'' + 
			",tableType = '" + tableType + '\'' + 
			",lastModifiedDate = '" + lastModifiedDate + '\'' + 
			",cartLineId = '" + cartLineId + '\'' + 
			",drawingNoLookUpName = '" + drawingNoLookUpName + '\'' + 
			",incentiveApplicable = '" + incentiveApplicable + '\'' + 
			",integrationStatus = '" + integrationStatus + '\'' + 
			",lastModifiedBy = '" + lastModifiedBy + '\'' + 
			",drgNo = '" + drgNo + '\'' + 
			",qUICK_ORD_TYPE = '" + qUICKORDTYPE + '\'' + 
			",fromMc = '" + fromMc + '\'' + 
			",price_list_ID = '" + priceListID + '\'' + 
			",cartCreatedTime = '" + cartCreatedTime + '\'' + 
			",uom = '" + uom + '\'' + 
			",line_Type_id = '" + lineTypeId + '\'' + 
			",iNVENTORY_ITEM_STATUS_CODE = '" + iNVENTORYITEMSTATUSCODE + '\'' + 
			",currency_Code = '" + currencyCode + '\'' + 
			",itemType1 = '" + itemType1 + '\'' + 
			",sequence = '" + sequence + '\'' + 
			"}";
		}
}
