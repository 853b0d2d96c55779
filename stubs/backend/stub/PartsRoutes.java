// Stand-in for the app's backend, which can't be had here: the parts endpoints.
// Part search filters the seed's parts by the name, catalogue number, drawing number or
// description sent; the cart, quotes and orders are stored per organisation (the seed's invoiced
// orders are loaded first); invoices come from the seed. Orders keep the status the app sends
// ("Payment Validation InProcess"): no payment is ever confirmed here.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stub.BackendServer.msg;
import static stub.BackendServer.obj;
import static stub.BackendServer.reply;
import static stub.BackendServer.str;

final class PartsRoutes {
    private PartsRoutes() {
    }

    static void register(BackendServer s) {
        s.seed("orders").forEach(o -> s.list("orders").add(book(o.deepCopy())));
        s.route("POST", "api/quote/searchresult", r -> {
            JsonArray found = new JsonArray();
            for (JsonObject p : s.seed("parts")) {
                if (has(p, r.p("productName"), "ProdName", "ProdDisName1", "ProdDisName") && has(p, r.p("catalogueNo"), "CatNo")
                        && has(p, r.p("drawingNo"), "DrgNo", "DrawingNoLookUpName") && has(p, r.p("description"), "Description")) {
                    found.add(p);
                }
            }
            return obj("data", found);
        });
        s.route("GET", "getTempData", r -> BackendServer.array(s.mine("carts", r)));
        s.route("POST", "createtemp", r -> {
            List<JsonObject> carts = s.mine("carts", r);
            JsonObject cart = carts.isEmpty() ? s.save("carts", r, new JsonObject()) : carts.get(0);
            boolean delete = "delete".equalsIgnoreCase(r.p("type"));
            cart.addProperty("orderInfo", delete ? "[]" : r.p("orderInfo"));
            cart.addProperty("ChequeDate", delete ? str(cart, "ChequeDate") : r.p("ChequeDate"));
            cart.addProperty("lastModifiedDate", delete ? BackendServer.now() : r.p("lastModifiedDate"));
            cart.addProperty("lastModifiedBy", delete ? str(r.user, "lookupName") : r.p("lastModifiedBy"));
            return cart;
        });
        // Every line must be a part enabled for the customer portal; the app takes an empty answer
        // as "verification failed".
        s.route("POST", "api/quote/CheckCpEnabled", r -> {
            List<JsonObject> lines = lines(r.p("orderInfo"));
            for (JsonObject l : lines) {
                List<JsonObject> part = s.seed("parts", "Product_Master_id", str(l, "Product_Master_id"));
                if (part.isEmpty() || !str(part.get(0), "CPEnabled").equalsIgnoreCase("Y")) {
                    return reply(204, null);
                }
            }
            return lines.isEmpty() ? reply(204, null) : msg("CP enabled");
        });
        s.route("POST", "api/quote", r -> {
            if (lines(r.p("orderInfo")).isEmpty()) {
                return reply(400, msg("No parts in the quote"));
            }
            int no = s.next();
            JsonObject q = BackendServer.fields(r);
            q.addProperty("Spares_Quote_id", String.valueOf(no));
            q.addProperty("total_amount", num(r.p("total_amount")));
            q.addProperty("status", "Open");
            q.addProperty("orderDate", BackendServer.now());
            s.save("quotes", r, q);
            // The app reads the quote number as split(":")[2].split(",")[0]: the quoteId it sent,
            // which its quote lists show.
            return obj("Message", "Quote created", "quoteOrderId", (long) num(r.p("quoteId")), "Spares_Quote_id", array(no), "NonSpares_Quote_id", "", "NonquoteOrderId", "");
        });
        s.route("GET", "api/quote", r -> BackendServer.array(s.mine("quotes", r)));
        s.route("POST", "api/quote/getQuote", r -> {
            JsonObject q = quote(s, r, r.p("Spares_Quote_id"));
            return q == null ? reply(404, msg("No quote " + r.p("Spares_Quote_id"))) : q;
        });
        s.route("POST", "api/order/ConverBulkOrder", r -> {
            List<JsonObject> quotes = new ArrayList<>();
            for (JsonObject q : s.mine("quotes", r)) {
                if (r.all("Spares_Quote_id[]").contains(str(q, "Spares_Quote_id")) || r.all("checkedID[]").contains(str(q, "_id"))) {
                    quotes.add(q);
                }
            }
            if (quotes.isEmpty()) {
                return reply(400, msg("No such quotes"));
            }
            List<JsonObject> lines = lines(r.p("orderInfo"));
            List<String> quoteNos = new ArrayList<>();
            for (JsonObject q : quotes) {
                quoteNos.add(str(q, "quoteId"));
                if (r.p("orderInfo").isEmpty()) {
                    lines.addAll(lines(str(q, "orderInfo")));
                }
                q.addProperty("status", "Converted to Order");
            }
            int no = s.next();
            JsonObject o = BackendServer.fields(r, "Spares_Quote_id[]", "checkedID[]", "orderInfo");
            o.addProperty("Spares_Order_id", String.valueOf(no));
            o.addProperty("Order_Number", "SO" + no);
            o.addProperty("quoteId", String.join(",", quoteNos));
            o.addProperty("total_amount", num(r.p("total_amount")));
            o.addProperty("Grand_Total", r.p("total_amount"));
            o.addProperty("Order_Type", "Spares");
            o.addProperty("Order_Header_Status", "Booked");
            o.addProperty("Order_Booked_Date", BackendServer.now());
            o.addProperty("orderDate", BackendServer.now());
            o.add("lines", BackendServer.array(lines));
            s.save("orders", r, book(o));
            return obj("Message", "Order placed", "Order_Number", "SO" + no);
        });
        s.route("GET", "api/order", r -> {
            JsonArray a = new JsonArray();
            s.mine("orders", r).forEach(o -> a.add(view(o)));
            return a;
        });
        s.route("POST", "api/order/GetOrderByid", r -> {
            JsonObject o = order(s, r, r.p("Order_id"));
            if (o == null) {
                return reply(404, msg("No order " + r.p("Order_id")));
            }
            JsonArray lines = new JsonArray();
            o.getAsJsonArray("lines").forEach(e -> {
                JsonObject l = e.getAsJsonObject();
                lines.add(obj("_id", str(l, "_id"), "Order_Number", str(o, "Order_Number"), "Spares_Order", str(o, "Spares_Order_id"),
                        "Spares_Master", str(l, "SpareMasterId"), "lookupName", str(l, "DrgNo"), "Catalogue_Details", str(l, "Description"),
                        "Quantity", str(l, "qty"), "Unit_Price", str(l, "Unit_price"), "Line_Price", String.valueOf(value(l)),
                        "Line_Status", str(o, "Order_Header_Status"), "Order_Header_Status", str(o, "Order_Header_Status")));
            });
            return obj("GroupbyOrderNumber", BackendServer.array(List.of(obj("label", str(o, "Order_Number"), "value", str(o, "Order_Number"),
                            "Order_Header_Status", str(o, "Order_Header_Status"), "Order_Booked_Date", str(o, "Order_Booked_Date")))),
                    "InvoiceDetailsData", invoiceRows(s, o), "Spares_OrderData", lines, "OrderData", view(o));
        });
        s.route("GET", "api/order/GetInvoiceDetails", r -> {
            JsonObject o = order(s, r, r.p("Order_Number"));
            return o == null ? reply(404, msg("No order " + r.p("Order_Number"))) : obj("data", invoiceRows(s, o));
        });
        s.route("GET", "api/user/GetPaymentHistory", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : s.mine("orders", r)) {
                a.add(obj("_id", str(o, "_id"), "orderId", str(o, "orderId"), "quoteId", str(o, "quoteId"), "total_amount", o.get("total_amount"),
                        "payment_id", null, "PaymentType", str(o, "paymentMode"), "CheckNumber", str(o, "CheckNumber"),
                        "orderDate", str(o, "orderDate"), "status", str(o, "status")));
            }
            return a;
        });
    }

    /** Gives an order its orderInfo: its lines as a JSON string, each naming the order it belongs to. */
    static JsonObject book(JsonObject order) {
        order.getAsJsonArray("lines").forEach(l -> l.getAsJsonObject().addProperty("OrderRefferenceId", str(order, "Spares_Order_id")));
        order.addProperty("orderInfo", order.getAsJsonArray("lines").toString());
        return order;
    }

    /** An order as listed: without its parsed lines. */
    static JsonObject view(JsonObject order) {
        JsonObject v = order.deepCopy();
        v.remove("lines");
        return v;
    }

    /** The part lines of an orderInfo: a JSON array of lines, or of strings that hold such arrays. */
    static List<JsonObject> lines(String orderInfo) {
        List<JsonObject> out = new ArrayList<>();
        try {
            collect(JsonParser.parseString(orderInfo), out);
        } catch (RuntimeException e) {
            out.clear();
        }
        return out;
    }

    private static void collect(JsonElement e, List<JsonObject> out) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collect(x, out));
        } else if (e.isJsonObject()) {
            out.add(e.getAsJsonObject());
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            collect(JsonParser.parseString(e.getAsString()), out);
        }
    }

    private static JsonArray invoiceRows(BackendServer s, JsonObject o) {
        JsonArray rows = new JsonArray();
        for (JsonObject i : s.seed("invoices", "Spares_Order", str(o, "Spares_Order_id"))) {
            o.getAsJsonArray("lines").forEach(e -> {
                JsonObject l = e.getAsJsonObject();
                rows.add(obj("Invoice_no", str(i, "Invoice_no"), "Invoice_date", str(i, "Invoice_date"), "LR_no", str(i, "LR_no"),
                        "LR_date", str(i, "LR_date"), "Drawing_No_Display", str(l, "DrgNo"), "Spare_part_description", str(l, "Description"),
                        "Quantity", str(l, "qty"), "Line_Status", "Invoiced", "Total_amount", String.valueOf(value(l))));
            });
        }
        return rows;
    }

    private static JsonObject quote(BackendServer s, BackendServer.Req r, String no) {
        for (JsonObject q : s.mine("quotes", r)) {
            if (str(q, "Spares_Quote_id").equals(no) || str(q, "_id").equals(no)) {
                return q;
            }
        }
        return null;
    }

    private static JsonObject order(BackendServer s, BackendServer.Req r, String id) {
        for (JsonObject o : s.mine("orders", r)) {
            if (!id.isEmpty() && (id.equals(str(o, "_id")) || id.equals(str(o, "Spares_Order_id")) || id.equals(str(o, "Order_Number")) || id.equals(str(o, "orderId")))) {
                return o;
            }
        }
        return null;
    }

    /** Whether the filter is empty or found (ignoring case) in one of the part's fields. */
    private static boolean has(JsonObject p, String filter, String... keys) {
        for (String k : keys) {
            if (str(p, k).toLowerCase().contains(filter.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long value(JsonObject line) {
        return Math.round(num(str(line, "qty")) * num(str(line, "Unit_price")));
    }

    private static JsonArray array(int n) {
        JsonArray a = new JsonArray();
        a.add(n);
        return a;
    }
}
