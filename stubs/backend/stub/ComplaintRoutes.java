// Stand-in for the app's backend, which can't be had here: the complaint (service request)
// endpoints, the SR status search and the QR scan. api/user/SRMachine hands each
// request to the creator of its `type`; this class creates machine and spare complaints, whose
// `data` is a JSON string with the keys the lists read. Lookups come from the seed (service
// categories, product groups, invoices, quote numbers) and from what the user has created. Each
// organisation starts with the closed complaints of the seed's complaintSrs.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.BackendServer.fields;
import static stub.BackendServer.labels;
import static stub.BackendServer.msg;
import static stub.BackendServer.obj;
import static stub.BackendServer.reply;
import static stub.BackendServer.str;

final class ComplaintRoutes {
    private ComplaintRoutes() {
    }

    static void register(BackendServer s) {
        s.seed("complaintSrs").forEach(sr -> s.list("srs").add(sr.deepCopy()));
        s.route("POST", "api/user/SRMachine", r -> {
            BackendServer.Route creator = s.srCreators.get(r.p("type"));
            return creator == null ? reply(400, msg("Unknown type: " + r.p("type"))) : creator.handle(r);
        });
        s.srCreators.put("SRMachine", r -> {
            JsonObject data = fields(r, "type", "Source", "MultipleAttachmentIfAny");
            JsonObject asset = AssetRoutes.asset(s, r.org, r.p("SerialNo"));
            data.addProperty("InvoiceDate", str(asset, "DateInvoiced"));
            // The MTD form sends its service category as MachineComplaintCatagory; the warranty is the machine's.
            data.addProperty("warranty_type", str(asset, "WarrantyType"));
            return created(s.saveSr(r, "SRMachine", data));
        });
        s.srCreators.put("SRSpare", r -> {
            JsonObject data = fields(r, "type", "Source", "compaintdata", "MultipleAttachmentIfAny");
            JsonObject invoice = invoice(s, r.org, r.p("InvoiceNumber"));
            if (r.p("InvoiceDate").isEmpty()) {
                data.addProperty("InvoiceDate", str(invoice, "Invoice_date"));
            }
            if (r.p("InvoiceId").isEmpty()) {
                data.addProperty("InvoiceId", str(invoice, "id"));
            }
            data.addProperty("warranty_type", r.p("MachineComplaintCatagory"));
            JsonObject rec = s.saveSr(r, "SRSpare", data);
            if (r.p("compaintdata").isEmpty()) {
                // The TMD form posts one drawing number; it becomes the one complaint line.
                JsonArray lines = new JsonArray();
                lines.add(obj("spDrawingNo", r.p("DrawingNumber"), "spItemdesc", r.p("Description"), "spInvoicedQty", r.p("Qty"),
                        "spreceivedQty", r.p("PhysicallyReceivedQty"), "spDocketNoLRNo", "", "spdc", "", "spReturnQuantity", "",
                        "sptrapName", "", "spdocDate", r.p("MaterialReceived")));
                rec.addProperty("compaintdata", lines.toString());
            }
            return created(rec);
        });
        s.route("GET", "api/user/get_serviceRequestMachine", r -> obj("result", BackendServer.array(srs(s, r, "SRMachine"))));
        s.route("GET", "api/user/get_serviceRequestSpare", r -> obj("result", BackendServer.array(srs(s, r, "SRSpare"))));
        s.route("GET", "api/user/serviceCategories", r -> BackendServer.array(s.seed("serviceCategories")));
        s.route("GET", "api/user/product_category", r -> BackendServer.array(s.seed("productGroups", "division", str(r.user, "u_division"))));
        s.route("GET", "api/user/getInvoviceNumber", r -> {
            // The app skips the first item of both lists, so each starts with a prompt.
            JsonArray invoices = labels(List.of(), true);
            s.seed("invoices", "Organisation", r.org).forEach(i -> invoices.add(i.deepCopy()));
            JsonArray orders = new JsonArray();
            orders.add(new JsonObject());
            s.mine("orders", r).forEach(o -> orders.add(PartsRoutes.view(o)));
            return obj("InvoiceData", invoices, "List", orders);
        });
        s.route("POST", "api/order/GetSpares_Order_id", r -> {
            Map<String, JsonObject> drawings = new LinkedHashMap<>();
            for (JsonObject o : s.mine("orders", r)) {
                o.getAsJsonArray("lines").forEach(e -> {
                    JsonObject l = e.getAsJsonObject();
                    drawings.putIfAbsent(str(l, "DrgNo"), obj("label", str(l, "DrgNo"), "value", str(l, "DrgNo"),
                            "SpareMasterId", str(l, "SpareMasterId"), "Description", str(l, "Description")));
                });
            }
            return BackendServer.array(new ArrayList<>(drawings.values()));
        });
        s.route("GET", "api/user/getSrNo", r -> {
            List<String> nos = new ArrayList<>();
            s.mine("spareEnquiries", r).forEach(e -> nos.add(str(e, "EnquiryUniqueNo")));
            return labels(nos, false);
        });
        s.route("GET", "api/user/getQuoteNumberSpareComp", r -> {
            List<String> nos = new ArrayList<>();
            JsonArray seeded = s.seed.getAsJsonObject("quoteNumbers").getAsJsonArray(r.org);
            if (seeded != null) {
                seeded.forEach(q -> nos.add(q.getAsString()));
            }
            s.mine("quotes", r).forEach(q -> nos.add(str(q, "Spares_Quote_id")));
            return labels(nos, false);
        });
        s.route("POST", "api/user/GetSRNumberStatus", r -> {
            for (JsonObject sr : s.mine("srs", r)) {
                if (str(sr, "SRNO").equalsIgnoreCase(r.p("SR_Ref_No").trim())) {
                    JsonObject d = BackendServer.json(str(sr, "data"));
                    return obj("SR_Ref_No", str(sr, "SRNO"), "sr_status", str(sr, "status"),
                            "Tentative_type_of_Action", "Under review", "FreeReplacementData", new JsonArray(),
                            "ENGGNAME", str(r.user, "serviceEngEmpName"), "MobileNumber", str(r.user, "serviceEngMobile"),
                            "ServiceENGGNAME", str(r.user, "serviceManagerName"), "ServiceMobileNumber", str(r.user, "serviceManagerMobile"),
                            "Product_group", str(d, "ProductGroupName"), "Product_Name", str(d, "MachineModel"), "SerialNo", str(d, "SerialNo"));
                }
            }
            return reply(404, msg("No service request " + r.p("SR_Ref_No")));
        });
        // Open: the QR screen sends no token. It answers any organisation's SR; the app compares
        // organization_name with the customer code itself.
        s.open("POST", "api/SRReverseIntegration/SRQrScan", r -> {
            for (JsonObject sr : s.list("srs")) {
                if (str(sr, "incidents_id").equals(r.p("Incidents_id")) || str(sr, "SRNO").equalsIgnoreCase(r.p("Incidents_id"))) {
                    JsonObject d = BackendServer.json(str(sr, "data"));
                    return obj("ref_name", str(sr, "SRNO"), "incident_id", str(sr, "incidents_id"),
                            "Item_number", first(d, "Item_no", "DrawingNumber"), "Item_description", first(d, "ItemDescription", "Description"),
                            "Material_Received_Date", str(d, "MaterialReceived"), "Recommendations", "",
                            "Complaint_Return_Reason", first(d, "ProblemSummary", "Commetns", "PartType"), "Carrier_name", null,
                            "Docket_no", str(d, "Dc_details"), "Docket_date", str(d, "Dc_date"),
                            "organization_id", str(sr, "Organisation"), "organization_name", str(sr, "Organisation"));
                }
            }
            return new JsonObject();
        });
    }

    static Object created(JsonObject sr) {
        return obj("Message", obj("SRNO", str(sr, "SRNO")));
    }

    /** The user's service requests of a type that are not drafts. */
    static List<JsonObject> srs(BackendServer s, BackendServer.Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sr : s.mine("srs", r)) {
            if (str(sr, "type").equals(type) && str(sr, "SaveLater").isEmpty()) {
                out.add(sr);
            }
        }
        return out;
    }

    private static JsonObject invoice(BackendServer s, String org, String invoiceNo) {
        for (JsonObject i : s.seed("invoices", "Organisation", org)) {
            if (str(i, "Invoice_no").equals(invoiceNo)) {
                return i;
            }
        }
        return null;
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!str(o, k).isEmpty()) {
                return str(o, k);
            }
        }
        return "";
    }
}
