/*
 * Robolectric tests that drive the parts screens end to end after a fresh login, and check screen
 * text, toasts and dialogs against what the backend answers. Each test starts at the home screen,
 * taps the parts dashboard and then one of its cards through open, so the home field must always
 * hold the live home activity; okAlert replaces it whenever a result dialog leads back home.
 * Network work is waited out with settle, which polls the Retrofit OkHttp dispatcher, and list
 * rows are read by rows, which lays a RecyclerView out at a fixed size. serverCart asks the cart
 * API directly, so a test can compare what the screen shows with what the server keeps.
 */
package com.raldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldalor.TMD.CartActivity;
import com.raldalor.TMD.OrdersInvoiceViewActivity_TMD;
import com.raldalor.TMD.PaymentHistoryViewActivity_TMD;
import com.raldalor.TMD.PlaceOrder_TMD;
import com.raldalor.TMD.ProductSearchListActivity_TMD;
import com.raldalor.TMD.QuotesViewActivity_TMD;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.ProductSearchResult.DataItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** Parts: search, cart, quotes, orders paid offline and by card, orders with invoices, payments. */
public class PartsTest extends AppTest {
    /**
     * Payment mode label exactly as the spinners and lists show it; it is matched with equals, so
     * any change in spacing or symbols breaks the picks and the row assertions.
     */
    private static final String NEFT = "NEFT & RTGS & IMPS";
    /**
     * The current home screen. Each navigation in open begins here, and okAlert reassigns it after
     * a dialog returns home, because clicking on a finished home activity would start nothing new.
     */
    private Main2Activity home;

    /**
     * Runs before each test, so each test starts from a new login and its own home screen.
     */
    @Before
    public void logIn() {
        home = login("tmd.user", "Tmd@1234");
    }

    @Test
    public void searchFindsPartsByNameOrDrawingNumberAndAddsThemToTheCart() {
        ProductSearchListActivity_TMD search = open(R.id.create_quotes_cardview, ProductSearchListActivity_TMD.class);
        find(search, R.id.productName, "vmc-850");
        // The search by product name lists three drawing numbers; the assertion compares order as
        // well as content.
        assertEquals(List.of("DRG-SB-1101", "DRG-BS-1102", "DRG-TS-1105"), texts(search, R.id.temp_recycler_view, R.id.DrawingNoLookUpName));
        add(search, "DRG-SB-1101");
        find(search, R.id.drawingNo, "DRG-CP-1104");
        assertEquals(List.of("Coolant pump"), texts(search, R.id.temp_recycler_view, R.id.ProdDisName1));
        add(search, "DRG-CP-1104");
        // Adding a part puts it in at its minimum quantity, which is 2 for DRG-SB-1101 and 1 for
        // DRG-CP-1104, and the server cart holds the same lines.
        assertEquals("[DRG-SB-1101 x2, DRG-CP-1104 x1]", serverCart());

        search.findViewById(R.id.viewCart).performClick();
        CartActivity cart = next(search, CartActivity.class);
        // Row totals are quantity times unit price: 2 x 4500 = 9000 and 1 x 8600 = 8600.
        assertEquals(List.of("₹9000", "₹8600"), texts(cart, R.id.view3, R.id.totalEachItem));
        // The cart total adds 2% and 10 to the row sum: 17600 + 352 + 10 = 17962.0.
        assertEquals("₹17962.0", text(cart, R.id.totalTxt));
    }

    @Test
    public void cartChangesKeepTheMinimumQuantityAndAreKeptOnTheServer() {
        CartActivity cart = cart("DRG-SB-1101", "DRG-CP-1104");
        clickRow(cart, 0, R.id.pludCartBtn);
        assertEquals("Product quantity updated in Cart", ShadowToast.getTextOfLatestToast());
        assertEquals("[DRG-SB-1101 x3, DRG-CP-1104 x1]", serverCart());
        // With three spindle units: 13500 + 8600 = 22100, plus 2% (442) and 10, gives 22552.0.
        assertEquals("₹22552.0", text(cart, R.id.totalTxt));
        clickRow(cart, 0, R.id.minusCartBtn);
        // The first minus brings the quantity back to 2; the second would go below the minimum, so
        // it is refused and neither the screen nor the server changes.
        clickRow(cart, 0, R.id.minusCartBtn);
        assertEquals("Minimum order quantity is: 2", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2", "1"), texts(cart, R.id.view3, R.id.numberItemTxt));
        assertEquals("[DRG-SB-1101 x2, DRG-CP-1104 x1]", serverCart());

        // Deleting a row other than the last gives the "removed" toast and the server drops only
        // that line.
        clickRow(cart, 1, R.id.DeleteCartBtn);
        assertEquals("Product Removed from Cart", ShadowToast.getTextOfLatestToast());
        assertEquals("[DRG-SB-1101 x2]", serverCart());
        clickRow(cart, 0, R.id.DeleteCartBtn);
        // Deleting the last line gives a different toast, and the server cart is then empty.
        assertEquals("Your Cart is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", serverCart());
    }

    @Test
    public void mixedCartMakesAnIndoreAndADomesticQuoteFromTheCartAsChanged() {
        // The third part is added and then deleted, so the quote must come from the cart as it now
        // stands, with the spindle unit raised to 3.
        CartActivity cart = cart("DRG-SB-1101", "DRG-CP-1104", "DRG-WW-1103");
        clickRow(cart, 2, R.id.DeleteCartBtn);
        clickRow(cart, 0, R.id.pludCartBtn);
        // Creating the quote empties the cart on the server.
        String no = createQuote(cart, NEFT);
        assertEquals("[]", serverCart());

        QuotesViewActivity_TMD quotes = open(R.id.view_quotes_cardview, QuotesViewActivity_TMD.class);
        List<String> rows = lines(quotes, R.id.temp_recycler_view, R.id.getStatus, R.id.getPaymentMode, R.id.getTotalAmount);
        // Indore: 3 x 4500 + 2% + 10; Domestic: 8600 + 2% + 10.
        assertEquals(List.of("Open|" + NEFT + "|13780.0", "Open|" + NEFT + "|8782.0"), rows);
        // The number in the success dialog belongs to the second listed quote, the domestic one.
        assertEquals(no, texts(quotes, R.id.temp_recycler_view, R.id.getQuoteId).get(1));
    }

    @Test
    public void chosenQuotesGoToPlaceOrderWithTheirTotal() {
        // The two parts give two quotes; row 1 is the domestic one, 8600 + 172 + 10 = 8782.
        String no = quote("DRG-SB-1101", "DRG-CP-1104");
        QuotesViewActivity_TMD quotes = open(R.id.view_quotes_cardview, QuotesViewActivity_TMD.class);
        PlaceOrder_TMD place = placeOrder(quotes, 1);
        assertEquals(List.of(no), texts(place, R.id.db_recycle_view, R.id.tv_beneficiery));
        // The place-order screen shows the total with two decimals, unlike the lists.
        assertEquals("8782.00", text(place, R.id.Total_Value));
    }

    @Test
    public void offlineOrderConvertsTheChosenQuotesWithItsPaymentDetails() throws Exception {
        quote("DRG-SB-1101", "DRG-CP-1104");
        // Both quotes are chosen: 9000 + 180 + 10 = 9190 and 8782, which together make 17972.
        PlaceOrder_TMD place = placeOrder(open(R.id.view_quotes_cardview, QuotesViewActivity_TMD.class), 0, 1);
        assertEquals("17972.00", text(place, R.id.Total_Value));
        // The terms link opens a screen whose PDF view is shown.
        place.findViewById(R.id.viewtermsPDF).performClick();
        assertTrue(next(place, ViewTermsConditionsPDFActivity.class).findViewById(R.id.PDFView).isShown());
        // The purchase order file is uploaded before submit, and attach itself checks the upload
        // toast.
        attach(place);
        pick(place, R.id.Paymentmode, "Cheque / DD");
        type(place, R.id.ReffNo, "CHQ-771204");
        type(place, R.id.bankname, "HDFC Bank");
        type(place, R.id.Date, "12-6-2024");
        place.findViewById(R.id.submit).performClick();
        // okAlert presses OK, so the next open starts from the new home screen.
        assertEquals("The Selected quotes Converted to Order Successfully", okAlert(place));

        OrdersInvoiceViewActivity_TMD orders = open(R.id.view_orders_cardview, OrdersInvoiceViewActivity_TMD.class);
        // The new order is the third row, after the two orders the backend already holds (SO70011
        // and SO70012 in the listing test).
        assertEquals("Booked|Cheque / DD|17972.0",
                lines(orders, R.id.temp_recycler_view, R.id.getOrderHeaderStatus, R.id.getPaymentMode, R.id.getTotalAmount).get(2));
        // Both quotes that were turned into the order now carry the converted status.
        assertEquals(List.of("Converted to Order", "Converted to Order"),
                texts(open(R.id.view_quotes_cardview, QuotesViewActivity_TMD.class), R.id.temp_recycler_view, R.id.getStatus));
    }

    @Test
    public void cardPaymentUnpaidPlacesNoOrderAndOncePaidConvertsTheQuotes() {
        String no = quote("DRG-CP-1104");
        PlaceOrder_TMD place = placeOrder(open(R.id.view_quotes_cardview, QuotesViewActivity_TMD.class), 0);
        pick(place, R.id.Paymentmode, "Credit Card");
        place.findViewById(R.id.submit).performClick();
        // Submitting by card starts the checkout only once the backend answers, so the test waits
        // for a started activity before taking it.
        idleUntil(() -> shadowOf(place).peekNextStartedActivity() != null);
        PlaceOrderCheckoutActivity checkout = next(place, PlaceOrderCheckoutActivity.class);
        // Lets the checkout's own calls finish before its order id and amount are read.
        settle();
        assertTrue(text(checkout, R.id.txt_orderid).startsWith("Order ID: order_"));
        assertEquals("Gross Amount: 8782.00", text(checkout, R.id.txt_amount));

        // Pay is pressed with no gateway result arriving, and the checkout moves to the failed
        // screen.
        checkout.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        assertTrue(text(next(checkout, PlaceOrderPaymentFailedActivity.class), R.id.payment_status).startsWith("Payment failed"));
        // Only the two payments the backend already held are listed, so the failed attempt
        // recorded nothing.
        assertEquals(2, history().size());

        // Calls the success callback directly, as the gateway would with this payment id.
        checkout.onPaymentSuccess("pay_test");
        idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        assertEquals("Reference No: pay_test", text(next(checkout, PlaceOrderPaymentSuccessActivity.class), R.id.payment_reference));
        // The new payment is the third history row: quote number, status, mode, gateway reference
        // and amount.
        assertEquals(no + "|Payment Validation InProcess|Credit Card|pay_test|8782.0", history().get(2));
    }

    @Test
    public void ordersAreListedAndAnInvoicedOrderShowsItsInvoiceLines() {
        OrdersInvoiceViewActivity_TMD orders = open(R.id.view_orders_cardview, OrdersInvoiceViewActivity_TMD.class);
        // Each order row joins number, header status, payment mode and total.
        assertEquals(List.of("SO70011|Closed|NEFT & RTGS & IMPS|9000.0", "SO70012|Closed|Cheque / DD|12800.0"), lines(orders,
                R.id.temp_recycler_view, R.id.getOrderNumber, R.id.getOrderHeaderStatus, R.id.getPaymentMode, R.id.getTotalAmount));
        RecyclerView list = orders.findViewById(R.id.temp_recycler_view);
        // Tapping the second order opens a dialog of its invoice lines.
        rows(list).get(1).performClick();
        settle();
        // The dialog's custom view is the invoice RecyclerView itself, so it is cast and read row
        // by row.
        RecyclerView invoice = (RecyclerView) shadowOf(alert()).getView();
        List<String> lines = new ArrayList<>();
        for (View row : rows(invoice)) {
            lines.add(line(row, R.id.getInvoiceNo, R.id.getDrawingNoDisplay, R.id.getQuantity, R.id.getTotalAmount, R.id.getLineStatus));
        }
        assertEquals(List.of("INV/24/0131|DRG-CP-1104|1|8600|Invoiced", "INV/24/0131|DRG-SK-1106|2|4200|Invoiced"), lines);
    }

    @Test
    public void paymentHistoryShowsEachOrdersPayment() {
        // The two payments the backend holds, with the UTR and cheque numbers in the fourth
        // column.
        assertEquals(List.of("4101|Invoiced|NEFT & RTGS & IMPS|UTR240108771|9000.0", "4102|Invoiced|Cheque / DD|CHQ-558201|12800.0"), history());
    }

    @Test
    public void emptyCartNoChosenQuoteAndMissingDetailsAreRefusedAndSendNothing() {
        // With no parts, cart reaches the cart screen through the search with nothing added.
        CartActivity cart = cart();
        cart.findViewById(R.id.button).performClick();
        assertEquals("Your Cart if Empty. Unable to create quote", ShadowToast.getTextOfLatestToast());
        // Quote creation is refused before any result dialog is shown.
        assertNull(openAlert());

        quote("DRG-CP-1104");
        QuotesViewActivity_TMD quotes = open(R.id.view_quotes_cardview, QuotesViewActivity_TMD.class);
        // Place order with no quote checked is refused with a toast and starts no screen.
        quotes.findViewById(R.id.placeOrder).performClick();
        assertEquals("Select at least one quote", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(quotes).peekNextStartedActivity());

        // With the stored email set to the text "null", submit is refused with "Values can't be
        // empty" even though a payment mode is picked.
        AppControl.getInstance().savePreferences("email", "null");
        PlaceOrder_TMD place = placeOrder(quotes, 0);
        pick(place, R.id.Paymentmode, NEFT);
        place.findViewById(R.id.submit).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        assertNull(openAlert());
        // History still has only its two rows, so the refused submit recorded no payment.
        assertEquals(2, history().size());
    }

    // ---- shared steps ----

    private <T extends Activity> T open(int card, Class<T> screen) {
        // Each navigation goes home, then the parts dashboard, then the chosen card.
        home.findViewById(R.id.parts_cardview).performClick();
        PartsMangmntDash dash = next(home, PartsMangmntDash.class);
        dash.findViewById(card).performClick();
        T t = next(dash, screen);
        // Waits for the first load of the screen, so callers can read its lists at once.
        settle();
        return t;
    }

    /** Searches with only this field filled. */
    private static void find(ProductSearchListActivity_TMD search, int field, String text) {
        // Clears the other three fields, so text left from an earlier search does not narrow this
        // one.
        for (int id : new int[]{R.id.productName, R.id.catalogueNo, R.id.drawingNo, R.id.description}) {
            type(search, id, id == field ? text : "");
        }
        search.findViewById(R.id.search).performClick();
        settle();
    }

    private static void add(ProductSearchListActivity_TMD search, String drawingNo) {
        RecyclerView list = search.findViewById(R.id.temp_recycler_view);
        // Taps add on every row whose drawing number matches, then waits for the add-to-cart
        // calls.
        for (View row : rows(list)) {
            if (drawingNo.equals(text(row, R.id.DrawingNoLookUpName))) {
                row.findViewById(R.id.addCart).performClick();
            }
        }
        settle();
    }

    /** The cart screen, reached through the search, with these parts added at their minimum quantity. */
    private CartActivity cart(String... drawingNos) {
        ProductSearchListActivity_TMD search = open(R.id.create_quotes_cardview, ProductSearchListActivity_TMD.class);
        // Each part is searched by its drawing number and added at its minimum quantity.
        for (String no : drawingNos) {
            find(search, R.id.drawingNo, no);
            add(search, no);
        }
        search.findViewById(R.id.viewCart).performClick();
        return next(search, CartActivity.class);
    }

    /** Makes the quote(s) of a cart with these parts, paid by NEFT; answers the quote number shown. */
    private String quote(String... drawingNos) {
        return createQuote(cart(drawingNos), NEFT);
    }

    private String createQuote(CartActivity cart, String mode) {
        // Tapping the payment text opens a dialog with the mode spinner; the chosen mode must show
        // on the cart before the quote button is pressed.
        cart.findViewById(R.id.SelectedPaymentText).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        pick(sheet.findViewById(R.id.selectpayment_spinner), mode);
        sheet.dismiss();
        assertEquals(mode, text(cart, R.id.SelectedPaymentText));
        cart.findViewById(R.id.button).performClick();
        String msg = okAlert(cart);
        settle();
        assertTrue(msg, msg.startsWith("The Quote is created Sucessfully with Quote No: "));
        // The quote number is the last space-separated word of the message.
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /** Chooses the quotes in these rows and opens the place-order screen with them. */
    private static PlaceOrder_TMD placeOrder(QuotesViewActivity_TMD quotes, int... rows) {
        RecyclerView list = quotes.findViewById(R.id.temp_recycler_view);
        // rows is called again for each click, so each row is read from the current layout.
        for (int i : rows) {
            rows(list).get(i).findViewById(R.id.checkBox).performClick();
        }
        quotes.findViewById(R.id.placeOrder).performClick();
        PlaceOrder_TMD place = next(quotes, PlaceOrder_TMD.class);
        settle();
        return place;
    }

    /** Attaches a file from the picker and uploads it. */
    private static void attach(PlaceOrder_TMD place) throws Exception {
        place.findViewById(R.id.attachment_file).performClick();
        // Picks the first item of the chooser that the attach button opens.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Reports the storage permission as granted for request code 1.
        place.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        File file = File.createTempFile("po-", ".pdf");
        Files.write(file.toPath(), "%PDF-1.4 purchase order".getBytes());
        // Answers the started picker with the temporary PDF's file URI, as if the user had chosen
        // it.
        shadowOf(place).receiveResult(shadowOf(place).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        place.findViewById(R.id.upload).performClick();
        settle();
        assertEquals("File uploaded...", ShadowToast.getTextOfLatestToast());
    }

    /** The payment history rows: quote id, status, payment type, check number, amount. */
    private List<String> history() {
        // Columns come out in the order of these ids; the rows in the history test show the
        // payment mode third and the reference fourth.
        PaymentHistoryViewActivity_TMD history = open(R.id.payment_hystory_cardview, PaymentHistoryViewActivity_TMD.class);
        return lines(history, R.id.temp_recycler_view, R.id.getOrderId, R.id.getOrderHeaderStatus, R.id.getQuoteLiveToDate,
                R.id.getPaymentMode, R.id.getTotalAmount);
    }

    /** The cart lines that getTempData answers, as "drawing number x quantity". */
    private static String serverCart() {
        try {
            // Uses the same stored token as the app, so the server answers for the logged-in user.
            String token = AppControl.getInstance().loadPreferencesString("Token");
            // The cart lines are a JSON text in the first element's order info, parsed below into
            // DataItem objects.
            String info = RetrofitClient.getClient().create(ApiInterface.class).getusercartitemslist(token).execute().body().get(0).getOrderInfo();
            List<String> lines = new ArrayList<>();
            for (DataItem item : new Gson().<List<DataItem>>fromJson(info, new TypeToken<List<DataItem>>() {}.getType())) {
                lines.add(item.getDrawingNoLookUpName() + " x" + item.getQty());
            }
            return lines.toString();
        } catch (java.io.IOException e) {
            // A failed call fails the test instead of comparing against nothing.
            throw new AssertionError(e);
        }
    }

    /** Idles until the app's Retrofit calls have all been answered. */
    private static void settle() {
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
        // Waits twice, so a call started from a callback answered during the first wait is also
        // waited out.
        for (int i = 0; i < 2; i++) {
            idleUntil(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
        }
    }

    /** The message of the result dialog, once shown; its OK leads home, which becomes the screen to go on from. */
    private String okAlert(Activity screen) {
        AlertDialog d = alert();
        String msg = shadowOf(d).getMessage().toString();
        // Pressing OK leads home; the main looper is idled so the home start is recorded before
        // next reads it.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home = next(screen, Main2Activity.class);
        return msg;
    }

    private static AlertDialog alert() {
        // Polls until openAlert finds a shown result dialog.
        idleUntil(() -> openAlert() != null);
        return openAlert();
    }

    private static AlertDialog openAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; ProgressDialog is an AlertDialog subclass, so it is skipped to return the
        // result dialog rather than a wait spinner.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static void clickRow(CartActivity cart, int row, int button) {
        // The row is read from the current layout, and settle waits for the call the button
        // starts.
        rows(cart.findViewById(R.id.view3)).get(row).findViewById(button).performClick();
        settle();
    }

    private static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // A tall exact size gives the RecyclerView a child view for each row that fits, so every
        // row of these short lists can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Each row of a list as its texts joined by "|". */
    private static List<String> lines(Activity a, int list, int... ids) {
        List<String> lines = new ArrayList<>();
        // One joined line per row, in row order.
        for (View row : rows(a.findViewById(list))) {
            lines.add(line(row, ids));
        }
        return lines;
    }

    private static List<String> texts(Activity a, int list, int id) {
        // With a single id, each line is just that view's text.
        return lines(a, list, id);
    }

    private static String line(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(row, id));
        }
        // For example, texts "Open", NEFT and "8782.0" give "Open|NEFT & RTGS & IMPS|8782.0".
        return String.join("|", texts);
    }

    private static void pick(Spinner s, String text) {
        // Laid out, as the user sees it before choosing.
        s.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        s.layout(0, 0, 1080, 200);
        // Items are compared with equals against the text; if none match, the selection stays as
        // it was, and if several match, the last one wins.
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (text.equals(s.getAdapter().getItem(i))) {
                s.setSelection(i);
            }
        }
        // Lets selection listeners run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checkoutWhoseQuoteCannotBeLookedUpSaysSoBeforeAnyPayment() {
        quote("DRG-CP-1104");
        PlaceOrder_TMD place = placeOrder(open(R.id.view_quotes_cardview, QuotesViewActivity_TMD.class), 0);
        pick(place, R.id.Paymentmode, "Credit Card");
        place.findViewById(R.id.submit).performClick();
        // Waits until the card submit has started the checkout, but does not create it yet.
        idleUntil(() -> shadowOf(place).peekNextStartedActivity() != null);
        // The backend can't be reached when the checkout looks up the chosen quote.
        server.stop();
        PlaceOrderCheckoutActivity checkout = next(place, PlaceOrderCheckoutActivity.class);
        // The checkout reports the failed lookup in a dialog and finishes, before any payment.
        assertEquals("The Selected quotes verification Failed", okAlert(checkout));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void paymentHistoryTurnedWhileLoadingListsThePayments() {
        home.findViewById(R.id.parts_cardview).performClick();
        PartsMangmntDash dash = next(home, PartsMangmntDash.class);
        dash.findViewById(R.id.payment_hystory_cardview).performClick();
        // The history screen is built with a controller from the intent the dashboard started, so
        // the test can recreate it while its load is still pending.
        ActivityController<PaymentHistoryViewActivity_TMD> history = Robolectric.buildActivity(
                PaymentHistoryViewActivity_TMD.class, shadowOf(dash).getNextStartedActivity()).create().start().resume();
        // Turned before the answer comes: the first screen's answer arrives after it is gone.
        history.recreate();
        settle();
        // After recreation and settle, the new screen lists both payments.
        assertEquals(List.of("4101", "4102"), texts(history.get(), R.id.temp_recycler_view, R.id.getOrderId));
    }
}
