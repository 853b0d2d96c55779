// Stand-in for the app's backend, which can't be had here: the enquiry endpoints.
// Machine models and products of interest come from the seed catalogue, bed numbers from the
// user's assets; machine and spare enquiries are stored with an EnquiryUniqueNo and status "Open"
// and listed back to the user's organisation, after its past (closed) enquiries from the seed.
package stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stub.BackendServer.labels;
import static stub.BackendServer.obj;
import static stub.BackendServer.str;

final class EnquiryRoutes {
    private EnquiryRoutes() {
    }

    static void register(BackendServer s) {
        s.seed("pastEnquiries").forEach(e -> s.list(str(e, "kind")).add(e.deepCopy()));
        s.route("GET", "api/user/getProductMacineEnquiry", r -> labels(models(s, "MTD"), true));
        s.route("POST", "api/user/getProductInterestedMTd", r -> {
            List<String> products = new ArrayList<>();
            for (JsonObject m : s.seed("models", "model", r.p("GetType"))) {
                m.getAsJsonArray("products").forEach(p -> products.add(p.getAsString()));
            }
            return obj("ProductName", labels(products, true), "MachineModel", labels(List.of(r.p("GetType")), true));
        });
        s.route("GET", "api/quotemtd/getproduct", r -> labels(models(s, "MTD"), false));
        s.route("GET", "api/quote/getproduct", r -> labels(models(s, "TMD"), false));
        s.route("POST", "api/quotemtd/filtercatalogNo", r -> {
            Set<String> beds = new LinkedHashSet<>();
            for (JsonObject a : s.seed("assets", "Organisation", r.org)) {
                if (str(a, "MachineModel").equalsIgnoreCase(r.p("productName"))) {
                    beds.add(str(a, "SerialNo"));
                }
            }
            return labels(beds, false);
        });
        s.route("POST", "api/user/machineEnquiryCp", r -> create(s, r, "machineEnquiries", "MEQ", "Machine Enquiry"));
        s.route("POST", "api/user/SpareEnquiryCP", r -> create(s, r, "spareEnquiries", "SEQ", "Spare Enquiry"));
        s.route("POST", "api/user/SpareEnquiryCp", r -> create(s, r, "spareEnquiries", "SEQ", "Spare Enquiry"));
        s.route("GET", "api/user/getMachineEnquiryList", r -> BackendServer.array(s.mine("machineEnquiries", r)));
        s.route("GET", "api/user/getSpareEnquiryList", r -> BackendServer.array(s.mine("spareEnquiries", r)));
    }

    /** The machine models of a division's catalogue. */
    static List<String> models(BackendServer s, String division) {
        List<String> out = new ArrayList<>();
        s.seed("models", "division", division).forEach(m -> out.add(str(m, "model")));
        return out;
    }

    /** Stores the posted enquiry as it came, numbered, "Open", and answers {"Message":{"EnquiryUniqueNo":…}}. */
    private static Object create(BackendServer s, BackendServer.Req r, String kind, String prefix, String spareType) {
        JsonObject rec = BackendServer.fields(r);
        if (!rec.has("ProductIntrested") && rec.has("Machineenquiry")) {
            // The TMD form posts its rows as Machineenquiry; the lists read them from ProductIntrested.
            rec.addProperty("ProductIntrested", r.p("Machineenquiry"));
        }
        String no = prefix + s.next();
        rec.addProperty("EnquiryUniqueNo", no);
        rec.addProperty("SpareEnquiry_id", no);
        rec.addProperty("SpareType", spareType);
        rec.addProperty("Status", "Open");
        rec.addProperty("status", "Open");
        rec.addProperty("EnquiryDate", BackendServer.now());
        rec.addProperty("ServiceEngName", str(r.user, "serviceEngEmpName"));
        rec.addProperty("ServiceEngineerName", str(r.user, "serviceEngEmpName"));
        s.save(kind, r, rec);
        return obj("Message", obj("EnquiryUniqueNo", no));
    }
}
