/*
 * Checks that each activity the app's manifest declares launches under Robolectric, stays resumed
 * and shows a non-empty content view. everyDeclaredScreenOpens reads the declared names and opens
 * the login screen once. It then logs in as each division's user and opens that division's
 * screens, building every launch intent from CALLERS through extras. While opening, open records
 * each screen that hosts an AllOpenedFragment in the shared pagers set, and for each CREATES key
 * it fires the create menu and checks which form was started. settle waits out progress dialogs
 * after each launch, and the quote list is fetched once and reused by both order screens.
 */
package com.raldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Every activity declared in the manifest opens with its layout, as a user of the division it
 * serves, with the extras its callers pass; the pager screens show their AllOpenedFragment page and
 * the eight list screens that nothing starts open the forms that their create menus name.
 */
public class ScreensTest extends AppTest {
    /**
     * List extras shared by both divisions' spare-complaint view screens; extras turns each word
     * ending in "list" into a one-element list.
     */
    private static final String SPARE_COMPLAINT_LISTS = "DrawingNumberlist InvoiceIdlist SpareCompliantTypelist InvoiceNumberlist ItemDescriptionlist Invoicedqtylist Receivedqtylist spDocketNoLRNolist spReturnQuantitylist spdocDatelist sptrapNamelist spdclist";
    /**
     * The last key ends in "lsit" rather than "list", so extras tests both endings to pass it as a
     * list too.
     */
    private static final String SPARE_ENQUIRY_LISTS = "spareenqItemdescriplist sparEnqCommentslist spareenqbednolist spareEnquirymachinemodellist spareEnqqtylist spareEnqDrawingNo_lsit";
    /** The extras that each screen's callers pass (keys ending in "list"/"lsit" carry lists). */
    private static final Map<String, String> CALLERS = Map.ofEntries(
            Map.entry("MTD.ViewMachineComplaintsActivity", "userType MachineModel MachineSerialNumber InvoiceDate ProblemSummary SRNO warranty_type status"),
            Map.entry("MTD.ViewMachineEnquiryActivity", "spareType enquiryUniqueNo contactPersonName contactPersonMobileNumber contactPersonMailId ProductIntrestedlist commentslist memodellist qtylist"),
            Map.entry("MTD.ViewSpareComplaintActivity", "userType MachineModel MachineSerialNumber InvoiceDate SRNO status InvoiceId SpareCompliantType Commetns InvoiceNumber warranty_type " + SPARE_COMPLAINT_LISTS),
            Map.entry("MTD.ViewSpareEnquiryActivity", "SpareType EnquiryUniqueNo ContactPersonName ContactPersonMobileNumber ContactPersonMailId ShippingAddr billingAddr status " + SPARE_ENQUIRY_LISTS),
            Map.entry("TMD.ViewMachineComplaintActivity_TMD", "userType MachineModel SerialNo InvoiceDate ProblemSummary SRNO warranty_type status"),
            Map.entry("TMD.ViewMachineEnquiryActivity_TMD", "spareType enquiryUniqueNo contactPersonName contactPersonMobileNumber contactPersonMailId ProductIntrestedlist commentslist memodellist qtylist"),
            Map.entry("TMD.ViewSpareComplaintActivity_TMD", "userType MachineModel SerialNo InvoiceDate SRNO status InvoiceId SpareCompliantType Commetns InvoiceNumber warranty_type " + SPARE_COMPLAINT_LISTS),
            Map.entry("TMD.ViewSpareEnquiryActivity_TMD", "SpareType EnquiryUniqueNo ContactPersonName ContactPersonMobileNumber ContactPersonMailId CatalogueNumner MachineModel DrawingNumber PartDescription PrgVerPLC PartLocation PartType Commetns ShippingAddr billingAddr status " + SPARE_ENQUIRY_LISTS),
            Map.entry("TMD.ViewRepairServiceActivity_TMD", "userType MachineModel SerialNo SRDate InvoiceDate Quantity PaymentReffNo ProblemSummary SRNO warranty_type status ItemDescription Dc_details incident_id"),
            Map.entry("TMD.ViewRepairPaymentHistoryActivity_TMD", "incident_id"),
            Map.entry("TMD.ViewRepairInvoiceDetailsActivity_TMD", "incident_id"),
            Map.entry("TMD.ViewSearchSRActivity_TMD", "SearchSR"),
            Map.entry("ElectricalRepairServiceCheckoutActivity", "Order_id tamount currency receipt partial_payment first_payment_min_amount email mobile customer_name Designation DCDate ProblemSummary_str Item_Number_ID_str machine_MachineModel_ID_str Source amount sp_mode_send attachmentjson machinemodel Item_Number_str ItemDescription_str Quantity ItemSerialNumber DC_No datajson type"),
            Map.entry("ElectricalRepairServicePaymentSuccessActivity", "SRNo"),
            Map.entry("PlaceOrderCheckoutActivity", "Payment_Order_id tamount currency receipt partial_payment first_payment_min_amount email mobile Order_ID Enquiry_Reff Additional_Info orderinfojson Source amount sp_mode_send ReffNo bankname Date status Shipping_to Shipping_to_state Billing_tobill Billing_toStatebill ShipTojson BillToJson EPCG_Invalidation_str EPCGNumber EPCGDate InvalidationNumber InvalidationDate InvalidationSerialNo"),
            Map.entry("ViewTermsConditionsPDFActivity", "path"));
    /** The form that each list screen's create menu names, for its division. */
    private static final Map<String, Class<?>> CREATES = Map.of(
            "MTD.MachineEnquiryListActivity", com.raldalor.MTD.MachineEnquiryActivity.class,
            "MTD.SpareEnquiryListActivity", com.raldalor.MTD.SpareEnquiryActivity.class,
            "MTD.MachineComplaintListActivity", com.raldalor.MTD.MachineComplaintActivity.class,
            "MTD.SpareComplaintListActivity", com.raldalor.MTD.SpareComplaintActivity.class,
            "TMD.MachineEnquiryListActivity_TMD", com.raldalor.MTD.MachineEnquiryActivity.class,
            "TMD.SpareEnquiryListActivity_TMD", com.raldalor.MTD.SpareEnquiryActivity.class,
            "TMD.MachineComplaintListActivity_TMD", com.raldalor.TMD.MachineComplaint_TMD.class,
            "TMD.SpareComplaintListActivity_TMD", com.raldalor.TMD.SpareComplaintActivity_TMD.class);

    /**
     * Filled only as a side effect of open, so it is complete only after the whole loop in
     * everyDeclaredScreenOpens has run.
     */
    private final TreeSet<String> pagers = new TreeSet<>();
    /**
     * Null until extras first needs it; caching it means the quote is posted once and both order
     * screens receive the same list.
     */
    private ArrayList<?> quotes;

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        // Names are kept relative to the app package, e.g. "com.raldalor.TMD.AssetsList_TMD"
        // becomes "TMD.AssetsList_TMD", the form used as keys in CALLERS and CREATES and rebuilt
        // into a class name by open.
        TreeSet<String> declared = new TreeSet<>();
        for (ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.raldalor", PackageManager.GET_ACTIVITIES).activities) {
            declared.add(a.name.substring("com.raldalor.".length()));
        }
        TreeSet<String> opened = new TreeSet<>();
        // The login screen is opened before any login, with an empty intent; the loop below skips
        // it, so it is opened only once.
        open("MainActivity", new Intent());
        opened.add("MainActivity");
        for (String[] user : new String[][]{{"mtd.user", "Mtd@1234"}, {"tmd.user", "Tmd@1234"}}) {
            login(user[0], user[1]);
            for (String screen : declared) {
                // matches needs the whole name to match, hence the trailing ".*"; for example
                // "PlaceOrderCheckoutActivity" counts as TMD, while root screens such as
                // "AssetsListActivity" fall to the MTD user.
                boolean tmd = screen.startsWith("TMD.") || screen.matches("ElectricalRepair.*|PlaceOrder.*|ViewTerms.*");
                // Comparing the screen's division with the user's splits the screens between the
                // two users, so each is opened under exactly one session.
                if (!screen.equals("MainActivity") && tmd == user[0].startsWith("tmd")) {
                    open(screen, extras(screen));
                    opened.add(screen);
                }
            }
        }
        assertEquals(declared, opened);
        // The expected pager screens are the eight list screens with a create menu plus both
        // assets screens; a screen outside this set showing an AllOpenedFragment, or one inside it
        // lacking one, fails the test.
        TreeSet<String> withPager = new TreeSet<>(CREATES.keySet());
        withPager.addAll(Arrays.asList("AssetsListActivity", "TMD.AssetsList_TMD"));
        assertEquals(withPager, pagers);
    }

    /** Opens a screen, lets its backend calls answer, and checks it is up and showing its layout. */
    private void open(String screen, Intent intent) throws Exception {
        // asSubclass throws a ClassCastException if a declared name resolves to a class that is
        // not an Activity.
        Class<? extends Activity> type = Class.forName("com.raldalor." + screen).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so layouts and
        // fragments exist before settle runs the backend callbacks.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        // The screen name is the assertion message, so a failure names the screen; a screen that
        // calls finish during setup fails here.
        assertTrue(screen, activity.isResumed() && !activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(screen, content.isShown() && content.getChildCount() > 0);
        // Activities that are not FragmentActivity get an empty list, so the pager check is
        // skipped for them.
        for (Fragment f : activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager().getFragments() : new ArrayList<Fragment>()) {
            if (f instanceof AllOpenedFragment) {
                assertTrue(screen, f.isResumed() && f.getView().isShown());
                pagers.add(screen);
            }
        }
        if (CREATES.containsKey(screen)) {
            // The menu item is faked and handed straight to onOptionsItemSelected, so no menu has
            // to be inflated or shown.
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.create_incident));
            // getNextStartedActivity yields the intent the handler launched; for instance both TMD
            // enquiry lists must start the MTD enquiry forms, as CREATES lists.
            assertEquals(screen, CREATES.get(screen).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Idles the main looper while a progress dialog shows that a backend call is under way. */
    private static void settle() throws InterruptedException {
        // A hard cap of five seconds; when it passes the method returns without failing and leaves
        // the judgement to open's assertions.
        long deadline = System.currentTimeMillis() + 5_000;
        // Returns only after no showing progress dialog has been seen for 150 ms; each sighting
        // pushes the mark forward, e.g. a dialog last seen at 400 ms lets the loop return on its
        // first pass after 550 ms.
        long quiet = System.currentTimeMillis() + 150;
        while (System.currentTimeMillis() < deadline) {
            // Idling runs the tasks that background network callbacks have posted; the 10 ms sleep
            // below gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            // Only the most recently created dialog is looked at, so a progress dialog covered by
            // a later dialog no longer delays the return.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof ProgressDialog && d.isShowing()) {
                quiet = System.currentTimeMillis() + 150;
            } else if (System.currentTimeMillis() > quiet) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** The extras that the screen's callers pass; PlaceOrder_TMD gets the user's quotes as the quote list passes them. */
    private Intent extras(String screen) throws Exception {
        Intent intent = new Intent();
        // Screens missing from CALLERS split "" into one empty key, which the isEmpty check skips,
        // so they get a bare intent.
        for (String key : CALLERS.getOrDefault(screen, "").split(" ")) {
            if (key.endsWith("list") || key.endsWith("lsit")) {
                // The ArrayList goes through the Serializable overload of putExtra, holding the
                // single value "1".
                intent.putExtra(key, new ArrayList<>(Arrays.asList("1")));
            } else if (!key.isEmpty()) {
                // "path" gets an empty string and every other plain key the string "1".
                intent.putExtra(key, key.equals("path") ? "" : "1");
            }
        }
        if (screen.equals("TMD.PlaceOrder_TMD") || screen.equals("PlaceOrderCheckoutActivity")) {
            // Assigning inside the conditional fetches the quotes on first use only, under the
            // session of whichever user is logged in at that point.
            intent.putExtra("selectedquoteitems", quotes == null ? quotes = quotes() : quotes);
        }
        return intent;
    }

    /** The user's quotes, after one is made of a part in the catalogue. */
    private static ArrayList<?> quotes() throws Exception {
        // Relies on the token a prior login saved in preferences.
        String token = AppControl.getInstance().loadPreferencesString("Token");
        // The quote is posted through a plain OkHttp form call, and the response is closed unread,
        // so a failed post only shows up as a missing quote later.
        new OkHttpClient().newCall(new Request.Builder().url(RetrofitClient.BASE_URL + "api/quote").header("Authorization", token)
                .post(new FormBody.Builder().add("orderInfo", "[{\"Product_Master_id\":\"P-1001\",\"Quantity\":\"2\"}]")
                        .add("total_amount", "9000").build()).build()).execute().close();
        // The list is then read through the app's own Retrofit interface; a null body makes the
        // ArrayList constructor throw.
        return new ArrayList<>(RetrofitClient.getClient().create(ApiInterface.class).getQuotesList(token).execute().body());
    }
}
