/*
 * Holds one item from a product search response, filled by Gson through the SerializedName keys on
 * each field and read back through plain getters and setters. Values arrive as JSON, Gson writes
 * straight into the private fields, and callers then read them through the accessors. Fields
 * declared as Object take whatever JSON type shows up, while String and int fields expect a
 * scalar. No accessor checks or converts its argument, except getCDNLogic, which writes a text
 * placeholder back into its field when it is null. toString prints every value for logging.
 */
package com.raldalor.viewmodel.ProductSearchResult;

import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder with no constructor, so Gson creates instances itself and any key missing from
 * the JSON leaves its field at the Java default: null for references, 0 for the two int fields.
 */
public class DataItem {

	/**
	 * Gson matches SerializedName keys case-sensitively, so "UOM" here and "Uom" further down are
	 * separate keys with separate fields, getUOM and getUom; reading one never sees a value sent
	 * under the other.
	 */
	@SerializedName("UOM")
	private String uOM;

	/**
	 * With a declared type of Object, Gson picks the runtime type from the JSON token: a string
	 * becomes String, a number becomes Double, true or false becomes Boolean, an object becomes a
	 * map, an array becomes a list, and null stays null. Callers must check the runtime type
	 * before casting anything this getter returns.
	 */
	@SerializedName("OrdSplitCatNo")
	private Object ordSplitCatNo;

	/**
	 * Declared as Object, unlike Start_date, which is a String, so a date sent here may come back
	 * as any of the JSON-mapped types rather than as text.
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

	@SerializedName("type")
	private String type;

	/**
	 * Kept as raw text; nothing in this class parses it into a date, so any ordering or comparison
	 * is up to the caller.
	 */
	@SerializedName("Start_date")
	private String startDate;

	@SerializedName("OrdSplitDrgNo")
	private Object ordSplitDrgNo;

	@SerializedName("UnitWeight")
	private String unitWeight;

	@SerializedName("OrderType")
	private Object orderType;

	@SerializedName("Version")
	private Object version;

	/**
	 * An int, so a missing "__v" key reads back as 0, the same as an explicit 0. A JSON string
	 * that is not numeric makes Gson throw instead of parsing, which fails the whole item.
	 */
	@SerializedName("__v")
	private int v;

	/**
	 * Held as a String even though it is a price, so a JSON number such as 12.5 is stored as the
	 * text "12.5". Arithmetic needs an explicit parse by the caller.
	 */
	@SerializedName("Unit_price")
	private String unitPrice;

	@SerializedName("CPEnabled")
	private String cPEnabled;

	/**
	 * The "id" key is separate from "_id", which lands in txnid; the two are set and read
	 * independently through getId and gettxnId.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("HsnCode")
	private String hsnCode;

	@SerializedName("CBDRemarks")
	private Object cBDRemarks;

	@SerializedName("Spares_Master")
	private String sparesMaster;

	/**
	 * Object, like ItemLiveFromDate and ItemLiveToDate, so a null from the server and a missing
	 * key both read back as null here.
	 */
	@SerializedName("End_date")
	private Object endDate;

	@SerializedName("Incentive")
	private Object incentive;

	@SerializedName("PrgVersion")
	private String prgVersion;

	@SerializedName("Status")
	private String status;

	@SerializedName("WeightUomCode")
	private String weightUomCode;

	@SerializedName("SpareMasterId")
	private String spareMasterId;

	@SerializedName("updatedTime")
	private String updatedTime;

	@SerializedName("ProductCode")
	private String productCode;

	@SerializedName("ToMcNo")
	private Object toMcNo;

	@SerializedName("Foq")
	private Object foq;

	@SerializedName("Order_Type_Master")
	private String orderTypeMaster;

	/**
	 * Differs from the next key only in the case of "ID", and Gson treats the two as distinct, so
	 * a response that sends only one of them leaves the other field null.
	 */
	@SerializedName("Inventory_item_id")
	private String inventoryItemId;

	@SerializedName("Inventory_item_ID")
	private String inventoryItemID;

	@SerializedName("MAX_QTY")
	private Object mAXQTY;

	@SerializedName("CnFlg")
	private String cnFlg;

	@SerializedName("ToMc")
	private Object toMc;

	/**
	 * Like "__v", this is an int that defaults to 0 when the key is absent. A fractional JSON
	 * number cannot be stored here without Gson failing the parse.
	 */
	@SerializedName("qty")
	private int qty;

	@SerializedName("CusOrderTag")
	private String cusOrderTag;

	@SerializedName("lookupName")
	private String lookupName;

	@SerializedName("TaxCnt")
	private Object taxCnt;

	@SerializedName("Price_list_name")
	private String priceListName;

	@SerializedName("PartType")
	private String partType;

	@SerializedName("CDNLogic")
	private Object cDNLogic;

	@SerializedName("Description")
	private String description;

	@SerializedName("DomExp")
	private String domExp;

	@SerializedName("MinQty")
	private String minQty;

	@SerializedName("FromMcNo")
	private Object fromMcNo;

	@SerializedName("CatNo")
	private String catNo;

	@SerializedName("ProdDisName1")
	private String prodDisName1;

	@SerializedName("ItemLiveToDate")
	private Object itemLiveToDate;

	@SerializedName("TDSRefNo")
	private Object tDSRefNo;

	@SerializedName("CatalogueDeatilsId")
	private String catalogueDeatilsId;

	@SerializedName("ProdName")
	private String prodName;

	@SerializedName("Product_Category_Order")
	private String productCategoryOrder;

	@SerializedName("ProductGrp")
	private String productGrp;

	@SerializedName("TaxRate")
	private String taxRate;

	@SerializedName("ProdDisName")
	private String prodDisName;

	@SerializedName("Product_Master_id")
	private String productMasterId;

	@SerializedName("CPEnabledDate")
	private Object cPEnabledDate;

	@SerializedName("QUICK_ORD_TYPE")
	private String qUICKORDTYPE;

	@SerializedName("ItemClassification")
	private String itemClassification;

	@SerializedName("Tds")
	private String tds;

	@SerializedName("DrawingNoLookUpName")
	private String drawingNoLookUpName;

	@SerializedName("IncentiveApplicable")
	private Object incentiveApplicable;

	@SerializedName("DrgNo")
	private String drgNo;

	@SerializedName("FromMc")
	private Object fromMc;

	/**
	 * The "_id" key maps to a field named txnid; the accessors settxnId and gettxnId use that
	 * spelling, not a getter named after "_id".
	 */
	@SerializedName("_id")
	private String txnid;

	@SerializedName("Line_Type_id")
	private String lineTypeId;

	/**
	 * Gson matches the whole upper-case key exactly; a response that sends the same name in
	 * another case leaves this null.
	 */
	@SerializedName("INVENTORY_ITEM_STATUS_CODE")
	private String iNVENTORYITEMSTATUSCODE;
	@SerializedName("Price_list_ID")
	private String priceListID;
	/**
	 * Second unit-of-measure field, bound to the mixed-case "Uom" key; see the note on "UOM"
	 * above.
	 */
	@SerializedName("Uom")
	private String uom;
	@SerializedName("Currency_Code")
	private String currencyCode;
	@SerializedName("ItemType1")
	private String itemType1;

	/**
	 * Like every setter in this class, it stores the reference as given, with no null check,
	 * validation or type conversion.
	 */
	public void setOrdSplitCatNo(Object ordSplitCatNo){
		this.ordSplitCatNo = ordSplitCatNo;
	}

	/**
	 * Returns whatever runtime type Gson chose for this key, or whatever was last passed to the
	 * setter.
	 */
	public Object getOrdSplitCatNo(){
		return ordSplitCatNo;
	}

	public void setItemLiveFromDate(Object itemLiveFromDate){
		this.itemLiveFromDate = itemLiveFromDate;
	}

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

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	public void setOrdSplitDrgNo(Object ordSplitDrgNo){
		this.ordSplitDrgNo = ordSplitDrgNo;
	}

	public Object getOrdSplitDrgNo(){
		return ordSplitDrgNo;
	}

	public void setUnitWeight(String unitWeight){
		this.unitWeight = unitWeight;
	}

	public String getUnitWeight(){
		return unitWeight;
	}

	public void setOrderType(Object orderType){
		this.orderType = orderType;
	}

	public Object getOrderType(){
		return orderType;
	}

	public void setVersion(Object version){
		this.version = version;
	}

	public Object getVersion(){
		return version;
	}

	/**
	 * Overwrites the value read from "__v"; any int is accepted, including negatives.
	 */
	public void setV(int v){
		this.v = v;
	}

	public int getV(){
		return v;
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

	/**
	 * Writes the value Gson reads from "_id"; setId changes a different field.
	 */
	public void settxnId(String txnid){
		this.txnid = txnid;
	}

	/**
	 * Returns the value of the "_id" key, not the "id" key.
	 */
	public String gettxnId(){
		return txnid;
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

	public void setSparesMaster(String sparesMaster){
		this.sparesMaster = sparesMaster;
	}

	public String getSparesMaster(){
		return sparesMaster;
	}

	public void setEndDate(Object endDate){
		this.endDate = endDate;
	}

	public Object getEndDate(){
		return endDate;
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

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setWeightUomCode(String weightUomCode){
		this.weightUomCode = weightUomCode;
	}

	public String getWeightUomCode(){
		return weightUomCode;
	}

	public void setSpareMasterId(String spareMasterId){
		this.spareMasterId = spareMasterId;
	}

	public String getSpareMasterId(){
		return spareMasterId;
	}

	public void setUpdatedTime(String updatedTime){
		this.updatedTime = updatedTime;
	}

	public String getUpdatedTime(){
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
	 * The argument can be of any type, so a later cast by a reader of getFoq must match what was
	 * stored here.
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

	/**
	 * Writes only the field bound to "Inventory_item_ID"; the one bound to "Inventory_item_id" is
	 * set through setInventoryItemId.
	 */
	public void setInventoryItemID(String inventoryItemID){
		this.inventoryItemID = inventoryItemID;
	}

	public String getInventoryItemID(){
		return inventoryItemID;
	}

	public void setMAXQTY(Object mAXQTY){
		this.mAXQTY = mAXQTY;
	}

	public Object getMAXQTY(){
		return mAXQTY;
	}

	public void setCnFlg(String cnFlg){
		this.cnFlg = cnFlg;
	}

	public String getCnFlg(){
		return cnFlg;
	}

	public void setToMc(Object toMc){
		this.toMc = toMc;
	}

	public Object getToMc(){
		return toMc;
	}

	/**
	 * Replaces the parsed quantity; nothing here enforces a minimum or compares it against the
	 * MinQty or MAX_QTY values.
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
	 * Sets the field bound to the "id" key only; the "_id" value in txnid is untouched.
	 */
	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setTaxCnt(Object taxCnt){
		this.taxCnt = taxCnt;
	}

	public Object getTaxCnt(){
		return taxCnt;
	}

	public void setPriceListName(String priceListName){
		this.priceListName = priceListName;
	}

	public String getPriceListName(){
		return priceListName;
	}

	public void setPartType(String partType){
		this.partType = partType;
	}

	public String getPartType(){
		return partType;
	}

	/**
	 * Storing null here is allowed, but the next call to getCDNLogic replaces it with the text
	 * "null".
	 */
	public void setCDNLogic(Object cDNLogic){
		this.cDNLogic = cDNLogic;
	}

	/**
	 * The only getter with logic: a null field is replaced by the four-character string "null",
	 * which is also stored back into the field, so later reads and Gson serialization of this
	 * object see a String rather than null. For example, after parsing a response with "CDNLogic":
	 * null, the first call returns "null" and the field keeps that String from then on.
	 */
	public Object getCDNLogic(){
		// Both a missing key and an explicit JSON null leave the field null, so both cases take
		// this branch.
		if(cDNLogic == null){
			// Assigns the field itself, not a local copy, so the getter has a lasting side effect
			// on the object's state.
			cDNLogic="null";
		}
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

	public void setItemLiveToDate(Object itemLiveToDate){
		this.itemLiveToDate = itemLiveToDate;
	}

	public Object getItemLiveToDate(){
		return itemLiveToDate;
	}

	public void setTDSRefNo(Object tDSRefNo){
		this.tDSRefNo = tDSRefNo;
	}

	public Object getTDSRefNo(){
		return tDSRefNo;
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

	public void setProductGrp(String productGrp){
		this.productGrp = productGrp;
	}

	public String getProductGrp(){
		return productGrp;
	}

	public void setTaxRate(String taxRate){
		this.taxRate = taxRate;
	}

	public String getTaxRate(){
		return taxRate;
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

	public void setLookupName(String lookupName){
		this.lookupName = lookupName;
	}

	public String getLookupName(){
		return lookupName;
	}

	public void setCatalogueDeatilsId(String catalogueDeatilsId){
		this.catalogueDeatilsId = catalogueDeatilsId;
	}

	public String getCatalogueDeatilsId(){
		return catalogueDeatilsId;
	}

	public void setItemClassification(String itemClassification){
		this.itemClassification = itemClassification;
	}

	public String getItemClassification(){
		return itemClassification;
	}

	public void setTds(String tds){
		this.tds = tds;
	}

	public String getTds(){
		return tds;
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

	public void setDrgNo(String drgNo){
		this.drgNo = drgNo;
	}

	public String getDrgNo(){
		return drgNo;
	}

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
	 * Sets the field bound to the all-caps "UOM" key; setUom writes the other one.
	 */
	public void setUOM(String uOM){
		this.uOM = uOM;
	}

	/**
	 * Returns only what came under "UOM"; a value sent as "Uom" is found through getUom instead.
	 */
	public String getUOM(){
		return uOM;
	}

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
	 * Builds a debug string by reading the fields directly, not through the getters, so calling it
	 * never triggers the null replacement in getCDNLogic. A null cDNLogic prints as null, the same
	 * text the getter would have stored.
	 */
	@Override
 	public String toString(){
		// Each value is wrapped in single quotes, including the two ints and nulls, so a missing
		// string field shows as 'null'. Labels follow neither the field names nor the JSON keys
		// exactly, for example oRG_ID and _id, so this output cannot be fed back to Gson.
		return 
			"DataItem{" + 
			"ordSplitCatNo = '" + ordSplitCatNo + '\'' + 
			",itemLiveFromDate = '" + itemLiveFromDate + '\'' + 
			",oRG_ID = '" + oRGID + '\'' + 
			",partLife = '" + partLife + '\'' + 
			",spareProductCategory = '" + spareProductCategory + '\'' + 
			",pekType = '" + pekType + '\'' + 
			",shortName = '" + shortName + '\'' + 
			",type = '" + type + '\'' + 
			",start_date = '" + startDate + '\'' + 
			",ordSplitDrgNo = '" + ordSplitDrgNo + '\'' + 
			",unitWeight = '" + unitWeight + '\'' + 
			",orderType = '" + orderType + '\'' + 
			",version = '" + version + '\'' + 
			",__v = '" + v + '\'' + 
			",unit_price = '" + unitPrice + '\'' + 
			",cPEnabled = '" + cPEnabled + '\'' + 
			",id = '" + id + '\'' + 
			",hsnCode = '" + hsnCode + '\'' + 
			",cBDRemarks = '" + cBDRemarks + '\'' + 
			",spares_Master = '" + sparesMaster + '\'' + 
			",end_date = '" + endDate + '\'' + 
			",incentive = '" + incentive + '\'' + 
			",prgVersion = '" + prgVersion + '\'' + 
			",status = '" + status + '\'' + 
			",weightUomCode = '" + weightUomCode + '\'' + 
			",spareMasterId = '" + spareMasterId + '\'' + 
			",updatedTime = '" + updatedTime + '\'' + 
			",productCode = '" + productCode + '\'' + 
			",toMcNo = '" + toMcNo + '\'' + 
			",foq = '" + foq + '\'' + 
			",order_Type_Master = '" + orderTypeMaster + '\'' + 
			",inventory_item_id = '" + inventoryItemId + '\'' + 
			",inventory_item_ID = '" + inventoryItemID + '\'' + 
			",mAX_QTY = '" + mAXQTY + '\'' + 
			",cnFlg = '" + cnFlg + '\'' + 
			",toMc = '" + toMc + '\'' +
			",qty = '" + qty + '\'' +  
			",cusOrderTag = '" + cusOrderTag + '\'' +
			",_id = '" + txnid + '\'' +
			",taxCnt = '" + taxCnt + '\'' +
			",price_list_name = '" + priceListName + '\'' +
			",partType = '" + partType + '\'' +
			",cDNLogic = '" + cDNLogic + '\'' +
			",description = '" + description + '\'' +
			",domExp = '" + domExp + '\'' +
			",minQty = '" + minQty + '\'' +
			",fromMcNo = '" + fromMcNo + '\'' +
			",catNo = '" + catNo + '\'' +
			",prodDisName1 = '" + prodDisName1 + '\'' +
			",itemLiveToDate = '" + itemLiveToDate + '\'' +
			",tDSRefNo = '" + tDSRefNo + '\'' +
			",prodName = '" + prodName + '\'' +
			",product_Category_Order = '" + productCategoryOrder + '\'' +
			",productGrp = '" + productGrp + '\'' +
			",taxRate = '" + taxRate + '\'' +
			",prodDisName = '" + prodDisName + '\'' +
			",product_Master_id = '" + productMasterId + '\'' +
			",cPEnabledDate = '" + cPEnabledDate + '\'' +
			",lookupName = '" + lookupName + '\'' +
			",catalogueDeatilsId = '" + catalogueDeatilsId + '\'' +
			",itemClassification = '" + itemClassification + '\'' +
			",tds = '" + tds + '\'' +
			",drawingNoLookUpName = '" + drawingNoLookUpName + '\'' +
			",incentiveApplicable = '" + incentiveApplicable + '\'' +
			",drgNo = '" + drgNo + '\'' +
			",qUICK_ORD_TYPE = '" + qUICKORDTYPE + '\'' +
			",fromMc = '" + fromMc + '\'' +
			",price_list_ID = '" + priceListID + '\'' +
			",uom = '" + uom + '\'' +
			",line_Type_id = '" + lineTypeId + '\'' +
			",uOM = '" + uOM + '\'' +
			",iNVENTORY_ITEM_STATUS_CODE = '" + iNVENTORYITEMSTATUSCODE + '\'' +
			",currency_Code = '" + currencyCode + '\'' +
			",itemType1 = '" + itemType1 + '\'' +
			"}";
		}
}
