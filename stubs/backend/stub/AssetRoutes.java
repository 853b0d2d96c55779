// Stand-in for the app's backend, which can't be had here: the asset endpoints and
// the lookups computed from the user's machines (their models by product group, serial numbers,
// warranty type). The assets are the seed's, per organisation.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static stub.BackendServer.msg;
import static stub.BackendServer.obj;
import static stub.BackendServer.reply;
import static stub.BackendServer.str;

final class AssetRoutes {
    private AssetRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "api/user/GetCustomerAsset", r -> BackendServer.array(s.seed("assets", "Organisation", r.org)));
        s.route("GET", "api/user/AssetTMDMachineModel", r -> {
            Set<String> models = new LinkedHashSet<>();
            for (JsonObject a : s.seed("assets", "Organisation", r.org)) {
                if (matches(a, "ProductGroup", r.p("ProductGroup"))) {
                    models.add(str(a, "MachineModel"));
                }
            }
            return BackendServer.labels(models, true);
        });
        s.route("GET", "api/user/AssetTMDSerialNo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.seed("assets", "Organisation", r.org)) {
                if (matches(a, "ProductGroup", r.p("ProductGroup")) && matches(a, "MachineModel", r.p("MachineModel"))) {
                    out.add(obj("label", str(a, "SerialNo"), "value", str(a, "SerialNo"), "Yearofmanufacture", str(a, "Yearofmanufacture")));
                }
            }
            return out;
        });
        s.route("POST", "api/user/GetWarrantyType", r -> {
            JsonObject a = asset(s, r.org, r.p("BedNo"));
            return a == null || !matches(a, "MachineModel", r.p("MachineModel"))
                    ? reply(404, msg("No machine " + r.p("BedNo"))) : obj("WarrantyType", str(a, "WarrantyType"));
        });
    }

    /** The organisation's machine with this serial (bed) number, or null. */
    static JsonObject asset(BackendServer s, String org, String serialNo) {
        for (JsonObject a : s.seed("assets", "Organisation", org)) {
            if (str(a, "SerialNo").equalsIgnoreCase(serialNo)) {
                return a;
            }
        }
        return null;
    }

    /** An empty filter matches everything. */
    private static boolean matches(JsonObject o, String key, String filter) {
        return filter.isEmpty() || str(o, key).equalsIgnoreCase(filter);
    }
}
