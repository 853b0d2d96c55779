/*
 * Robolectric tests for the repair-service screens. They file electrical and mechanical requests
 * as submitted, as drafts or paid by card, then read them back through the list pages, details,
 * payment history and invoices. Each test logs in first; open taps a card on the home screen and
 * takes the started activity. fill gives every form the same fixed values, and submit waits for
 * the newest non-progress alert and takes the SRNO from its message. rows polls the fragment
 * manager until the chosen page's RecyclerView has rows. Card flows go through checkout, after
 * which tests call onPaymentSuccess directly to play the gateway's part.
 */
package com.raldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.Fragment.TMDMechanicalRepairService_Open;
import com.raldalor.Fragment.TMDRepairService_Draft;
import com.raldalor.Fragment.TMDRepairService_Open;
import com.raldalor.TMD.ElectricalRepairService_TMD;
import com.raldalor.TMD.MechanicalRepairServiceViewActivity_TMD;
import com.raldalor.TMD.MechanicalRepairService_TMD;
import com.raldalor.TMD.RepairServiceViewActivity_TMD;
import com.raldalor.TMD.ViewRepairInvoiceDetailsActivity_TMD;
import com.raldalor.TMD.ViewRepairPaymentHistoryActivity_TMD;
import com.raldalor.TMD.ViewRepairServiceActivity_TMD;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;

/** Repair services: electrical and mechanical requests, drafts, card payment, the lists, payments and invoices. */
public class RepairTest extends AppTest {
    /**
     * Model used for electrical requests, and checked on their list rows and details.
     */
    private static final String MODEL = "VMC-850 Spindle Drive Unit";
    /**
     * Set once per test by logIn; open always taps cards on this screen.
     */
    private Main2Activity home;

    @Before
    public void logIn() {
        home = login("tmd.user", "Tmd@1234");
    }

    @Test
    public void electricalRepairWithAnAttachmentGetsItsSrnoAndIsListedOpen() throws Exception {
        ElectricalRepairService_TMD form = open(R.id.electrical_repair_cardview, ElectricalRepairService_TMD.class);
        // The attachment is uploaded before the form is filled and submitted.
        attach(form);
        fill(form, MODEL, "DRG-SD-4410", "Spindle servo drive", "Overcurrent alarm", "NEFT & RTGS & IMPS");
        // submit returns the SRNO from the "created" dialog.
        String srno = submit(form, R.id.submit, "Electrical Service Request is created");
        // OK on the created dialog finishes the form and returns home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
        next(form, Main2Activity.class);

        // First row of the Open page of the electrical list.
        View row = rows(open(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class), TMDRepairService_Open.class).getChildAt(0);
        assertEquals(srno, text(row, R.id.ref_num));
        assertEquals(MODEL, text(row, R.id.ast_name));
        assertEquals("Spindle servo drive", text(row, R.id.ast_sl_num));
        assertEquals("Overcurrent alarm", text(row, R.id.sr_type));
        // The DC number and date come from fill; the date typed as 5-3-2024 is listed as
        // 2024-03-05.
        assertEquals("DC-901", text(row, R.id.dcNo));
        assertEquals("2024-03-05", text(row, R.id.dc_date));
        assertEquals("Open", text(row, R.id.sr_status));
    }

    @Test
    public void electricalDraftIsListedUnderDraftAndNotOpen() {
        String open = fileElectrical(R.id.submit);
        String draft = fileElectrical(R.id.submit_draft);
        RepairServiceViewActivity_TMD list = open(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class);
        RecyclerView drafts = rows(list, TMDRepairService_Draft.class);
        RecyclerView opens = rows(list, TMDRepairService_Open.class);
        // Each page holds only its own request: one draft, one open.
        assertEquals(1, drafts.getChildCount());
        assertEquals(draft, text(drafts.getChildAt(0), R.id.ref_num));
        assertEquals(MODEL, text(drafts.getChildAt(0), R.id.ast_name));
        assertEquals(1, opens.getChildCount());
        assertEquals(open, text(opens.getChildAt(0), R.id.ref_num));
    }

    @Test
    public void mechanicalRepairShowsTaxPlusLabourIsFiledAndItsDraftKeptApart() {
        MechanicalRepairService_TMD form = open(R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class);
        fill(form, "TC-200 Turret", "DRG-TB-5502", "Turret bearing assembly", "Play in turret", "Cheque / DD");
        // The form fills the amount in itself from the picks, before any submit.
        assertEquals("5900", ((EditText) form.findViewById(R.id.amount)).getText().toString());
        String srno = submit(form, R.id.submit, "Mechanical Service Request is created");
        // A mechanical draft, which the test later finds in the electrical Draft list.
        String draft = fileMechanical(R.id.submit_draft);

        RecyclerView mech = rows(open(R.id.mechanical_requests_cardview, MechanicalRepairServiceViewActivity_TMD.class), TMDMechanicalRepairService_Open.class);
        // Only the submitted request is in the mechanical Open list; the draft is not.
        assertEquals(1, mech.getChildCount());
        assertEquals(srno, text(mech.getChildAt(0), R.id.ref_num));
        assertEquals("TC-200 Turret", text(mech.getChildAt(0), R.id.ast_name));
        RecyclerView drafts = rows(open(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class), TMDRepairService_Draft.class);
        assertEquals(draft, text(drafts.getChildAt(0), R.id.ref_num));
    }

    @Test
    public void mechanicalRepairByCardOpensTheCheckoutAndIsToldNotPaidAndNothingIsFiled() {
        MechanicalRepairService_TMD form = open(R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class);
        fill(form, "TC-200 Turret", "DRG-TB-5502", "Turret bearing assembly", "Play in turret", "Credit Card");
        form.findViewById(R.id.submit).performClick();
        ElectricalRepairServiceCheckoutActivity checkout = checkout(form);
        // The checkout amount is the form's 5900.
        assertEquals("Gross Amount: 5900", text(checkout.getWindow().getDecorView(), R.id.txt_amount));
        // Pay is pressed with no gateway result, so the failed screen follows.
        checkout.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        ElectricalRepairServicePaymentFailedActivity failed = next(checkout, ElectricalRepairServicePaymentFailedActivity.class);
        assertTrue(text(failed.getWindow().getDecorView(), R.id.payment_status).startsWith("Payment failed"));

        MechanicalRepairServiceViewActivity_TMD list = open(R.id.mechanical_requests_cardview, MechanicalRepairServiceViewActivity_TMD.class);
        // Waits until the list's progress dialog has closed, so the load has finished before the
        // adapter is checked.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        // No adapter is set, so no mechanical request was filed by the unpaid attempt.
        assertNull(((RecyclerView) list.findViewById(R.id.temp_recycler_view)).getAdapter());
    }

    @Test
    public void electricalRepairPaidByCardIsFiledWithItsSrnoAndThePayment() {
        ElectricalRepairService_TMD form = open(R.id.electrical_repair_cardview, ElectricalRepairService_TMD.class);
        fill(form, MODEL, "DRG-SD-4410", "Spindle servo drive", "Overcurrent alarm", "Credit Card");
        form.findViewById(R.id.submit).performClick();
        ElectricalRepairServiceCheckoutActivity checkout = checkout(form);
        // Stands for the gateway reporting a completed payment with this id.
        checkout.onPaymentSuccess("pay_test");
        idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        ElectricalRepairServicePaymentSuccessActivity ok = next(checkout, ElectricalRepairServicePaymentSuccessActivity.class);
        String ref = text(ok.getWindow().getDecorView(), R.id.payment_reference);

        ViewRepairServiceActivity_TMD details = firstElectrical();
        // The success screen's reference is the SRNO of the request that was filed.
        assertEquals("Reference No: " + text(details.getWindow().getDecorView(), R.id.ref_num), ref);
        details.findViewById(R.id.pay_history).performClick();
        View history = next(details, ViewRepairPaymentHistoryActivity_TMD.class).getWindow().getDecorView();
        // Waits until the history has loaded the card payment's id.
        idleUntil(() -> text(history, R.id.ast_name).equals("pay_test"));
        assertEquals("Credit Card", text(history, R.id.ast_sl_num));
        assertEquals("Rs.15000/-", text(history, R.id.ItemDescription));
    }

    @Test
    public void electricalRequestOpensWithItsDetails() {
        String srno = fileElectrical(R.id.submit);
        View d = firstElectrical().getWindow().getDecorView();
        assertEquals(srno, text(d, R.id.ref_num));
        assertEquals(MODEL, text(d, R.id.ast_name));
        assertEquals("DRG-SD-4410", text(d, R.id.ast_sl_num));
        assertEquals("Spindle servo drive", text(d, R.id.ItemDescription));
        assertEquals("DC-901", text(d, R.id.Dc_details));
        // Quantity 2, typed by fill.
        assertEquals("2", text(d, R.id.invoicedQty));
        // The reference typed by fill shows in this field.
        assertEquals("UTR-55120", text(d, R.id.tv_customer_number));
        assertEquals("Overcurrent alarm", text(d, R.id.sr_type));
        // The problem summary shows in both the type field and the summary field.
        assertEquals("Overcurrent alarm", text(d, R.id.sr_prob_summary));
        assertEquals("Open", text(d, R.id.sr_status));
    }

    @Test
    public void mechanicalRequestOpensWithItsDetails() {
        String srno = fileMechanical(R.id.submit);
        MechanicalRepairServiceViewActivity_TMD list = open(R.id.mechanical_requests_cardview, MechanicalRepairServiceViewActivity_TMD.class);
        // The open button on a row leads to that request's details.
        rows(list, TMDMechanicalRepairService_Open.class).getChildAt(0).findViewById(R.id.txt_btn_open).performClick();
        View d = next(list, ViewRepairServiceActivity_TMD.class).getWindow().getDecorView();
        assertEquals(srno, text(d, R.id.ref_num));
        assertEquals("HMC-500 Pallet Changer", text(d, R.id.ast_name));
        assertEquals("Pallet changer gearbox", text(d, R.id.ItemDescription));
    }

    @Test
    public void repairPaymentHistoryShowsThePaymentItsRequestCarried() {
        fileElectrical(R.id.submit);
        ViewRepairServiceActivity_TMD details = firstElectrical();
        details.findViewById(R.id.pay_history).performClick();
        View h = next(details, ViewRepairPaymentHistoryActivity_TMD.class).getWindow().getDecorView();
        // Waits until the history shows the NEFT reference; the bank, the date (6-3-2024 becomes
        // 2024-03-06) and the mode follow from fill.
        idleUntil(() -> text(h, R.id.ast_name).equals("UTR-55120"));
        assertEquals("HDFC Bank", text(h, R.id.ref_num));
        assertEquals("2024-03-06", text(h, R.id.tv_sr_date));
        assertEquals("NEFT & RTGS & IMPS", text(h, R.id.ast_sl_num));
        assertEquals("Rs.15000/-", text(h, R.id.ItemDescription));
    }

    @Test
    public void repairInvoicesAreThoseOfItsItem() {
        fileElectrical(R.id.submit);
        ViewRepairServiceActivity_TMD details = firstElectrical();
        details.findViewById(R.id.invoice_details).performClick();
        ViewRepairInvoiceDetailsActivity_TMD invoices = next(details, ViewRepairInvoiceDetailsActivity_TMD.class);
        RecyclerView list = invoices.findViewById(R.id.db_recycle_view);
        // Waits for the invoice list to load before counting its rows.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("RINV/24/0017", text(row, R.id.tv_invoice_no));
        assertEquals("RO-7001", text(row, R.id.tv_OrderNo));
        assertEquals("23600", text(row, R.id.tv_amount));
        assertEquals("Safe Express", text(row, R.id.tv_CarrierName));
    }

    @Test
    public void incompleteFormsAreRefusedAndSendNothing() {
        // Mechanical: refused with nothing chosen; the next, complete submit files only what it shows.
        MechanicalRepairService_TMD mech = open(R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class);
        // Waits for the models to load, so the refusal comes from nothing being chosen rather than
        // from an empty spinner.
        idleUntil(() -> indexOf(mech.findViewById(R.id.machine_MachineModel_spinner), MODEL) >= 0);
        mech.findViewById(R.id.submit).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        fill(mech, MODEL, "DRG-SP-7710", "Spindle cartridge", "Overheating", "eCollect");
        submit(mech, R.id.submit, "Mechanical Service Request is created");
        // Only one request is listed, so the refused submit filed nothing.
        RecyclerView mechs = rows(open(R.id.mechanical_requests_cardview, MechanicalRepairServiceViewActivity_TMD.class), TMDMechanicalRepairService_Open.class);
        assertEquals(1, mechs.getChildCount());
        View row = mechs.getChildAt(0);
        assertEquals(MODEL, text(row, R.id.ast_name));
        assertEquals("Spindle cartridge", text(row, R.id.ast_sl_num));

        // Electrical: a draft with nothing chosen is refused too.
        ElectricalRepairService_TMD form = open(R.id.electrical_repair_cardview, ElectricalRepairService_TMD.class);
        // Same wait on the electrical form before its draft is refused.
        idleUntil(() -> indexOf(form.findViewById(R.id.machine_MachineModel_spinner), MODEL) >= 0);
        form.findViewById(R.id.submit_draft).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());

        // By card nothing is checked before paying; a payment for an empty form files nothing.
        pick(form, R.id.Paymentmode, "Credit Card");
        form.findViewById(R.id.submit).performClick();
        ElectricalRepairServiceCheckoutActivity checkout = checkout(form);
        checkout.onPaymentSuccess("pay_x");
        // The success callback then checks the form and refuses with this toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment Success but Values can't be empty"));
        // No success screen follows.
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    // ---- shared steps ----

    private <T extends Activity> T open(int card, Class<T> screen) {
        // Repair cards sit directly on home, so no dashboard step is needed.
        home.findViewById(card).performClick();
        return next(home, screen);
    }

    /** Requests an electrical repair paid by NEFT (or saves it as a draft) and answers its SRNO. */
    private String fileElectrical(int button) {
        // Files by NEFT with the electrical model; button chooses submit or draft.
        ElectricalRepairService_TMD form = open(R.id.electrical_repair_cardview, ElectricalRepairService_TMD.class);
        fill(form, MODEL, "DRG-SD-4410", "Spindle servo drive", "Overcurrent alarm", "NEFT & RTGS & IMPS");
        return submit(form, button, "Electrical Service Request is created");
    }

    private String fileMechanical(int button) {
        MechanicalRepairService_TMD form = open(R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class);
        // A model of its own, so the mechanical details test can tell its request apart.
        fill(form, "HMC-500 Pallet Changer", "DRG-PC-6603", "Pallet changer gearbox", "Gear noise", "NEFT & RTGS & IMPS");
        return submit(form, button, "Mechanical Service Request is created");
    }

    private static void fill(Activity form, String model, String itemNo, String item, String problem, String mode) {
        // Every form gets the same quantity, serial, DC and payment values, which is why the
        // details and history tests expect DC-901, UTR-55120 and HDFC Bank.
        pick(form, R.id.machine_MachineModel_spinner, model);
        pick(form, R.id.Item_Number, itemNo);
        pick(form, R.id.ItemDescription, item);
        pick(form, R.id.ProblemSummary, problem);
        type(form, R.id.Quantity, "2");
        type(form, R.id.ItemSerialNumber, "SN-4410-77");
        type(form, R.id.DC_No, "DC-901");
        type(form, R.id.DCDate, "5-3-2024");
        pick(form, R.id.Paymentmode, mode);
        type(form, R.id.ReffNo, "UTR-55120");
        type(form, R.id.Date, "6-3-2024");
        type(form, R.id.bankname, "HDFC Bank");
    }

    /** Picks a file for the form and uploads it. */
    private static void attach(Activity form) throws Exception {
        form.findViewById(R.id.attachment_file).performClick();
        // Picks the first chooser item.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // 0 is PackageManager.PERMISSION_GRANTED, so the storage request counts as granted.
        form.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        File f = File.createTempFile("nameplate", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // The picker was started for a result; its intent is answered with the temporary image
        // file's URI.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        form.findViewById(R.id.upload).performClick();
        idleUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));
        // The upload button is hidden once the upload has succeeded.
        assertEquals(View.GONE, form.findViewById(R.id.upload).getVisibility());
    }

    /** Submits the form and answers the SRNO that its "created" dialog shows. */
    private static String submit(Activity form, int button, String title) {
        // Keeps the previous alert, so a dialog from earlier is not taken for this submit's
        // result.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(button).performClick();
        // Progress dialogs are AlertDialogs too, so they are excluded while waiting for the result
        // dialog.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(d).getTitle().toString());
        String msg = shadowOf(d).getMessage().toString();
        // The message must end with "reference number : SR" and digits; for example, "...
        // reference number : SR1042" gives "SR1042".
        assertTrue(msg, msg.matches(".*reference number : SR\\d+"));
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /** The checkout that the form opens once the gateway made its order. */
    private static ElectricalRepairServiceCheckoutActivity checkout(Activity form) {
        // The checkout starts only after the gateway order is made, so the test waits for a
        // started activity.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        ElectricalRepairServiceCheckoutActivity c = next(form, ElectricalRepairServiceCheckoutActivity.class);
        // The order id must read "order_" followed by digits.
        assertTrue(text(c.getWindow().getDecorView(), R.id.txt_orderid).matches("Order ID: order_\\d+"));
        return c;
    }

    /** The details of the first request in the electrical Open list. */
    private ViewRepairServiceActivity_TMD firstElectrical() {
        RepairServiceViewActivity_TMD list = open(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class);
        // Opens the details of the first Open row.
        rows(list, TMDRepairService_Open.class).getChildAt(0).findViewById(R.id.txt_btn_open).performClick();
        return next(list, ViewRepairServiceActivity_TMD.class);
    }

    /** The list of a request page, once it shows its rows. */
    private static RecyclerView rows(FragmentActivity screen, Class<? extends Fragment> page) {
        // A one-element array, so the lambda can hand the list view out.
        RecyclerView[] r = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A page counts only once its view exists; if several fragments match, the last
                // one found is used.
                if (page.isInstance(f) && f.getView() != null) {
                    r[0] = f.getView().findViewById(R.id.temp_recycler_view);
                }
            }
            // Needs an adapter and at least one child, so an empty page never ends the wait.
            return r[0] != null && r[0].getAdapter() != null && r[0].getChildCount() > 0;
        });
        return r[0];
    }

    @Test
    public void mechanicalDraftByCardIsSavedAsADraftWithoutACheckout() {
        MechanicalRepairService_TMD form = open(R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class);
        fill(form, "TC-200 Turret", "DRG-TB-5502", "Turret bearing assembly", "Play in turret", "Credit Card");
        // The model spinner has no "Select" placeholder entry, only real models.
        assertEquals(-1, indexOf(form.findViewById(R.id.machine_MachineModel_spinner), "Select"));
        String draft = submit(form, R.id.submit_draft, "Mechanical Service Request is created");
        // A draft by card starts no checkout.
        assertNull(shadowOf(form).getNextStartedActivity());
        RecyclerView drafts = rows(open(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class), TMDRepairService_Draft.class);
        assertEquals(draft, text(drafts.getChildAt(0), R.id.ref_num));
    }

    @Test
    public void draftListMadeAgainShowsEachDraftOnce() {
        String draft = fileElectrical(R.id.submit_draft);
        RepairServiceViewActivity_TMD list = open(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class);
        rows(list, TMDRepairService_Draft.class);
        FragmentManager fm = list.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TMDRepairService_Draft) {
                // Detaching and attaching the fragment rebuilds its view, which reloads the draft
                // list.
                fm.beginTransaction().detach(f).commitNow();
                fm.beginTransaction().attach(f).commitNow();
            }
        }
        RecyclerView drafts = rows(list, TMDRepairService_Draft.class);
        // The adapter holds one item after the reload, so the list was filled once, not twice.
        assertEquals(1, drafts.getAdapter().getItemCount());
        assertEquals(draft, text(drafts.getChildAt(0), R.id.ref_num));
    }

    @Test
    public void repairListsOfAnExpiredSessionOrLeftBeforeTheBackendFailsStayUp() throws Exception {
        OkHttpClient http = (OkHttpClient) RetrofitClient.getClient().callFactory();
        // An invalid token makes the list calls fail.
        AppControl.getInstance().savePreferences("Token", "expired");
        open(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class);
        open(R.id.mechanical_requests_cardview, MechanicalRepairServiceViewActivity_TMD.class);
        // Waits until the failing calls are done, then idles the main looper for their callbacks.
        idleUntil(() -> http.dispatcher().runningCallsCount() == 0);
        idle();
        // The lists' wait dialog is closed after the failures.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        leaveBeforeTheBackendFails(RepairServiceViewActivity_TMD.class, MechanicalRepairServiceViewActivity_TMD.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mechanicalFormOfAnExpiredSessionShowsNoModelsAndNoWaitDialog() {
        // With an invalid token the model list cannot be loaded.
        AppControl.getInstance().savePreferences("Token", "expired");
        MechanicalRepairService_TMD form = open(R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class);
        Spinner models = form.findViewById(R.id.machine_MachineModel_spinner);
        idleUntil(() -> models.getAdapter() != null);
        // The model spinner holds just one entry.
        assertEquals(1, models.getAdapter().getCount());
        // The wait dialog opened for the load has been closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
