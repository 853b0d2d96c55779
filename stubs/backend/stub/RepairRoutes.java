// Stand-in for the app's backend, which can't be had here: the repair service endpoints.
// Serviceable models, their electrical and mechanical items, diagnosis factors and the
// repair invoices per item come from the seed; electrical and mechanical repair requests are
// created through api/user/SRMachine (drafts when data.SaveLater is set) and listed back. The
// estimation history shows the payment the request declared; nothing is ever paid here.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.BackendServer.msg;
import static stub.BackendServer.obj;
import static stub.BackendServer.reply;
import static stub.BackendServer.str;

/**
 * Routes are bound on the given server by register(). Electrical and mechanical repair requests
 * share one create handler, stored under both type keys: it keeps the record saveSr builds and
 * adds any submitted data fields that record lacks. Item lookups search every seeded model by item
 * number, ignoring case. Request lookups search only the caller's own records by incidents_id, and
 * the routes answer 404 when none matches.
 */
final class RepairRoutes {
    private RepairRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "api/user/GetServiceableMachineModel", r -> models(s, "electrical"));
        s.route("GET", "api/user/GetMechServiceableMachineModel", r -> models(s, "mechanical"));
        s.route("GET", "api/quote/SRElectricalDetailsItemDescription", r -> items(s, "electrical", r.p("Product_Master_id")));
        s.route("GET", "api/quote/SRMechanicalDetailsItemDescription", r -> items(s, "mechanical", r.p("Product_Master_id")));
        s.route("POST", "api/user/DiagnosisFactors", r -> {
            List<String> factors = new ArrayList<>();
            JsonObject item = item(s, r.p("DRGNO"));
            if (item != null) {
                item.getAsJsonArray("factors").forEach(f -> factors.add(f.getAsString()));
            }
            return BackendServer.labels(factors, false);
        });
        BackendServer.Route create = r -> {
            JsonObject data = BackendServer.json(r.p("data"));
            JsonObject rec = s.saveSr(r, r.p("type"), data.deepCopy());
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (!rec.has(e.getKey())) {
                    rec.add(e.getKey(), e.getValue());
                }
            }
            rec.add("coestimations", new JsonArray());
            return ComplaintRoutes.created(rec);
        };
        s.srCreators.put("ElecttricService", create);
        s.srCreators.put("MachanicalService", create);
        s.route("GET", "api/user/get_ElectricalRepairService", r -> obj("result", BackendServer.array(ComplaintRoutes.srs(s, r, "ElecttricService"))));
        s.route("GET", "api/user/get_MechanicalRepairService", r -> obj("result", BackendServer.array(ComplaintRoutes.srs(s, r, "MachanicalService"))));
        s.route("GET", "api/user/getTempSr", r -> {
            List<JsonObject> drafts = new ArrayList<>();
            s.mine("srs", r).stream().filter(sr -> !str(sr, "SaveLater").isEmpty()).forEach(drafts::add);
            return obj("result", BackendServer.array(drafts));
        });
        s.route("POST", "api/user/getEstimationHistory", r -> {
            JsonObject sr = incident(s, r);
            if (sr == null) {
                return reply(404, msg("No repair request " + r.p("incidents_id")));
            }
            JsonArray rows = new JsonArray();
            if (!str(sr, "CheckNumber").isEmpty()) {
                rows.add(obj("Bank_name", str(sr, "BankName"), "Gross_amount", str(sr, "total_amount"), "Payment_reference_no", str(sr, "CheckNumber"),
                        "Payment_date", str(sr, "ChequeDate"), "Payment_Mode", str(sr, "newbanking")));
            }
            return obj("data", rows);
        });
        s.route("POST", "api/user/getInvoiceDetailsDepoRepair", r -> {
            JsonObject sr = incident(s, r);
            if (sr == null) {
                return reply(404, msg("No repair request " + r.p("incidents_id")));
            }
            JsonObject item = item(s, str(sr, "Item_no"));
            return obj("data", item == null ? new JsonArray() : item.getAsJsonArray("invoices"));
        });
    }

    /** The serviceable models that have items of a kind, after a prompt (the app skips the first). */
    private static JsonArray models(BackendServer s, String kind) {
        JsonArray a = new JsonArray();
        a.add(obj("label", "Select", "Product_Master_id", "", "value", ""));
        for (JsonObject m : s.seed("serviceableModels")) {
            if (m.getAsJsonArray(kind).size() > 0) {
                a.add(obj("label", str(m, "label"), "Product_Master_id", str(m, "Product_Master_id"), "value", str(m, "Product_Master_id")));
            }
        }
        return a;
    }

    private static JsonArray items(BackendServer s, String kind, String productMasterId) {
        JsonArray a = new JsonArray();
        for (JsonObject m : s.seed("serviceableModels", "Product_Master_id", productMasterId)) {
            m.getAsJsonArray(kind).forEach(e -> {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.remove("factors");
                i.remove("invoices");
                i.addProperty("Product_Master_id", productMasterId);
                a.add(i);
            });
        }
        return a;
    }

    /** The electrical or mechanical item with this item (drawing) number. */
    private static JsonObject item(BackendServer s, String itemNo) {
        for (JsonObject m : s.seed("serviceableModels")) {
            for (String kind : new String[]{"electrical", "mechanical"}) {
                for (JsonElement e : m.getAsJsonArray(kind)) {
                    if (str(e.getAsJsonObject(), "ItemNo").equalsIgnoreCase(itemNo)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject incident(BackendServer s, BackendServer.Req r) {
        for (JsonObject sr : s.mine("srs", r)) {
            if (str(sr, "incidents_id").equals(r.p("incidents_id"))) {
                return sr;
            }
        }
        return null;
    }
}
