/*
 * Robolectric tests that raise complaints through the real screens against the local backend
 * AppTest starts before each test, then check what the histories, details, SR search and QR
 * screens show. Every flow starts from login and reaches a screen through choose(), which goes
 * from home to the parts dashboard, then to an SR card, then to a button of that card's dialog.
 * Forms are filled with pick() and type(). submit() returns the SR number it reads from the
 * confirmation dialog. History rows are read by finding the tab fragment's RecyclerView and
 * binding a holder through its adapter directly. The backend answers on other threads, so every
 * read first waits in idleUntil.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.Fragment.*;
import com.raldalor.MTD.*;
import com.raldalor.TMD.*;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import okhttp3.OkHttpClient;

/**
 * Complaints (service requests): raised from the parts dashboard's Machine SR and Spare SR
 * cards for the division of the user logged in, followed in their histories and details, found by
 * the SR search and by the QR code. Each organisation also has one closed machine and one closed
 * spare complaint in the stand-in's seed.
 */
public class ComplaintTest extends AppTest {
    /**
     * The SR card's dialog opens the new-complaint form with its positive button and the history
     * with its negative one; choose() clicks whichever of these two is passed.
     */
    private static final int CREATE = DialogInterface.BUTTON_POSITIVE;
    private static final int HISTORY = DialogInterface.BUTTON_NEGATIVE;

    // ---- MTD machine complaints

    @Test
    public void mtdMachineComplaintIsRaisedAndStandsOpenInTheHistory() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        // The returned SR number comes from the confirmation dialog's message, so it must have the
        // form "SR" followed by digits only.
        String srno = raiseMtdMachine(home, "RF9-22107", "Spindle vibration at full speed");
        assertTrue(srno.matches("SR\\d+"));
        // The seed holds no open machine complaint for this organisation (the incomplete-form test
        // finds zero open rows), so the one just raised is row 0 of the Open tab.
        View row = row(history(home, R.id.mcCardview, MachineComplaintsViewActivity.class), MachineComaplints_Open.class, 0);
        assertRow(row, srno, "RF-900", "RF9-22107", "Open");
        // assertRow does not cover the warranty type, so it is checked on its own.
        assertEquals("In Warranty", text(row, R.id.sr_type));
    }

    @Test
    public void mtdMachineHistoryShowsOpenAndClosedWithTheirDetails() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        String srno = raiseMtdMachine(home, "RF9-20418", "Drafting roller noise");
        MachineComplaintsViewActivity history = history(home, R.id.mcCardview, MachineComplaintsViewActivity.class);
        ViewMachineComplaintsActivity details = open(history, row(history, MachineComaplints_Open.class, 0), ViewMachineComplaintsActivity.class);
        assertEquals(srno, text(details, R.id.ref_num));
        assertEquals("RF9-20418", text(details, R.id.ast_sl_num));
        assertEquals("Drafting roller noise", text(details, R.id.sr_prob_summary));
        assertEquals("Kaveri Spinning Mills Ltd", text(details, R.id.tv_customer_name));
        // The Closed tab shows the seeded closed complaint, so its row 0 is SR090011 whatever this
        // test raised; machine rows read "SR Closed" where MTD spare rows read "Closed".
        View closed = row(history, MachineComplaint_Closed.class, 0);
        assertRow(closed, "SR090011", "RF-900", "RF9-20418", "SR Closed");
        details = open(history, closed, ViewMachineComplaintsActivity.class);
        assertEquals("SR Closed", text(details, R.id.sr_status));
        assertEquals("RF9-20418", text(details, R.id.ast_sl_num));
    }

    // ---- TMD machine complaints

    @Test
    public void tmdMachineComplaintIsRaisedFromTheLookupsAndStandsOpenInTheHistory() {
        Main2Activity home = login("tmd.user", "Tmd@1234");
        String srno = raiseTmdMachine(home, "Spindle overheating");
        // TMD users get their own history screen and tab fragment classes, though the row view ids
        // are the same as for MTD.
        View row = row(history(home, R.id.mcCardview, MachineComplaintViewActivity_TMD.class), TMDMachineComplaints_Open.class, 0);
        assertRow(row, srno, "VMC-850", "V850-23-0412", "Open");
        assertEquals("In Warranty", text(row, R.id.sr_type));
    }

    @Test
    public void tmdMachineHistoryShowsOpenAndClosedWithTheirDetails() {
        Main2Activity home = login("tmd.user", "Tmd@1234");
        String srno = raiseTmdMachine(home, "Coolant leak at the spindle");
        MachineComplaintViewActivity_TMD history = history(home, R.id.mcCardview, MachineComplaintViewActivity_TMD.class);
        ViewMachineComplaintActivity_TMD details = open(history, row(history, TMDMachineComplaints_Open.class, 0), ViewMachineComplaintActivity_TMD.class);
        assertEquals(srno, text(details, R.id.ref_num));
        assertEquals("VMC-850", text(details, R.id.ast_name));
        assertEquals("V850-23-0412", text(details, R.id.ast_sl_num));
        assertEquals("In Warranty", text(details, R.id.sr_type));
        assertEquals("Coolant leak at the spindle", text(details, R.id.sr_prob_summary));
        View closed = row(history, TMDMachineComplaints_Closed.class, 0);
        assertRow(closed, "SR090021", "VMC-1050", "V1050-22-0187", "SR Closed");
        // next() asserts the class name, so this pins that a closed TMD row opens the MTD details
        // screen class rather than the _TMD one.
        assertEquals("SR090021", text(open(history, closed, ViewMachineComplaintsActivity.class), R.id.ref_num));
    }

    // ---- MTD spare complaints

    @Test
    public void mtdSpareComplaintsAreRaisedWithLinesAttachmentsAndQuoteNumbers() throws Exception {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        // The first complaint carries invoice lines and an uploaded attachment; the second one
        // below uses a quote number instead.
        SpareComplaintActivity form = sparesForm(home, SpareComplaintActivity.class);
        fillMtdSpare(form, "Supply Discrepancy", "Short supply");
        // A three-byte temporary file serves as the picked attachment; the upload only needs a
        // file that can be read.
        File file = File.createTempFile("short-supply", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        form.findViewById(R.id.spare_attachment_file).performClick();
        // Clicking the attachment field shows a chooser dialog, and its item 0 leads to the
        // storage permission request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The permission result is delivered by hand with request code 1 and granted, and this
        // makes the form start the GET_CONTENT picker checked next.
        form.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker is answered with the temporary file's URI, as a user's choice would be.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        form.findViewById(R.id.upload).performClick();
        // The upload runs asynchronously, so the test waits for its success toast before
        // submitting.
        idleUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));
        String supply = submit(form, R.id.spare_submit);

        form = sparesForm(home, SpareComplaintActivity.class);
        // With this type the form asks for a quote number rather than an invoice and its lines.
        pick(form, R.id.spare_complaint_typer, "Non Receipt of PL Related");
        pick(form, R.id.spare_quoteNo, "4001");
        pick(form, R.id.spare_machine_model, "RF-900");
        pick(form, R.id.spare_machine_no, "RF9-20418");
        type(form, R.id.spare_prob_summary, "Packing list not received");
        String plRelated = submit(form, R.id.spare_submit);

        // Both open complaints are listed in the order they were raised: the one with the
        // attachment at row 0, the packing-list one at row 1.
        SpareComplaintsViewActivity history = history(home, R.id.spareCardView, SpareComplaintsViewActivity.class);
        View row = row(history, SpareComplaints_Open.class, 0);
        assertRow(row, supply, "RF-900", "RF9-22107", "Open");
        assertEquals("In Warranty", text(row, R.id.sr_type));
        assertRow(row(history, SpareComplaints_Open.class, 1), plRelated, "RF-900", "RF9-20418", "Open");
    }

    @Test
    public void mtdSpareHistoryShowsOpenAndClosedWithTheirLines() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        SpareComplaintActivity form = sparesForm(home, SpareComplaintActivity.class);
        fillMtdSpare(form, "Non Receipt of Material", "Two cartons not delivered");
        String srno = submit(form, R.id.spare_submit);
        SpareComplaintsViewActivity history = history(home, R.id.spareCardView, SpareComplaintsViewActivity.class);
        ViewSpareComplaintActivity details = open(history, row(history, SpareComplaints_Open.class, 0), ViewSpareComplaintActivity.class);
        assertEquals(srno, text(details, R.id.ref_num));
        assertEquals("Non Receipt of Material", text(details, R.id.spareCompliantType));
        assertEquals("INV/23/0875", text(details, R.id.invoicenumber));
        assertEquals("Two cartons not delivered", text(details, R.id.sr_comments));
        View line = line(details, 0);
        assertEquals("DRG-RF-2201", text(line, R.id.spdrawingNoTextview));
        assertEquals("Spindle insert for RF-900", text(line, R.id.tv_spare_desc_textview));
        assertEquals("24", text(line, R.id.tv_invoiceqt_Textview));
        assertEquals("20", text(line, R.id.tv_tv_received_qty_Textview));
        line = line(details, 1);
        assertEquals(View.GONE, line.findViewById(R.id.spdrawingNoTextview).getVisibility());
        assertEquals("Top roller cots", text(line, R.id.tv_spare_desc_textview));
        assertEquals("6", text(line, R.id.tv_invoiceqt_Textview));
        // This is the seeded closed spare complaint for the MTD organisation; its first line
        // records 22 received.
        View closed = row(history, SpareComplaint_Closed.class, 0);
        assertRow(closed, "SR090012", "RF-900", "RF9-20418", "Closed");
        details = open(history, closed, ViewSpareComplaintActivity.class);
        assertEquals("Two inserts short", text(details, R.id.sr_comments));
        assertEquals("RF9-20418", text(details, R.id.ast_sl_num));
        assertEquals("22", text(line(details, 0), R.id.tv_tv_received_qty_Textview));
    }

    // ---- TMD spare complaints

    @Test
    public void tmdSpareComplaintIsRaisedFromTheInvoicesOrderLines() {
        // tmd.other belongs to a second TMD organisation, whose first invoice is INV/24/0140 with
        // a wiper-kit line.
        Main2Activity home = login("tmd.other", "Other@1234");
        SpareComplaintActivity_TMD form = sparesForm(home, SpareComplaintActivity_TMD.class);
        fillTmdSpare(form, "One wiper kit torn");
        // Picking the first drawing number fills the invoiced quantity and the description from
        // the invoice's order line.
        assertEquals("5", text(form, R.id.spare_InvoicedQty));
        assertEquals("Way wiper kit for linear guides", text(form, R.id.spare_Description));
        // The TMD spare form's button has the id submit, not spare_submit.
        String srno = submit(form, R.id.submit);
        View row = row(history(home, R.id.spareCardView, SpareComplaintViewActivity_TMD.class), TMDSpareComplaint_Open.class, 0);
        assertEquals(srno, text(row, R.id.ref_num));
        assertEquals("Open", text(row, R.id.sr_status));
    }

    @Test
    public void tmdSpareHistoryShowsOpenAndClosedWithTheirDetails() {
        Main2Activity home = login("tmd.other", "Other@1234");
        SpareComplaintActivity_TMD form = sparesForm(home, SpareComplaintActivity_TMD.class);
        fillTmdSpare(form, "Box wet on arrival");
        String srno = submit(form, R.id.submit);
        SpareComplaintViewActivity_TMD history = history(home, R.id.spareCardView, SpareComplaintViewActivity_TMD.class);
        ViewSpareComplaintActivity_TMD details = open(history, row(history, TMDSpareComplaint_Open.class, 0), ViewSpareComplaintActivity_TMD.class);
        assertEquals(srno, text(details, R.id.ref_num));
        assertEquals("INV/24/0140", text(details, R.id.invoicenumber));
        assertEquals("Box wet on arrival", text(details, R.id.sr_comments));
        View line = line(details, 0);
        assertEquals("DRG-WW-1103", text(line, R.id.spdrawingNoTextview));
        assertEquals("4", text(line, R.id.tv_tv_received_qty_Textview));
        View closed = row(history, TMDSpareComplaint_Closed.class, 0);
        // SR090032 is this organisation's seeded closed complaint; the QR test uses it as a
        // complaint of another organisation.
        assertEquals("SR090032", text(closed, R.id.ref_num));
        // The closed TMD spare row opens the MTD spare details screen class, which next() checks
        // by name.
        assertEquals("One wiper kit missing", text(open(history, closed, ViewSpareComplaintActivity.class), R.id.sr_comments));
    }

    // ---- SR search and QR

    @Test
    public void srSearchShowsTheStatusOfARaisedComplaint() {
        Main2Activity home = login("tmd.user", "Tmd@1234");
        String srno = raiseTmdMachine(home, "Turret not indexing");
        home.findViewById(R.id.sr_search_cardview).performClick();
        SR_SearchViewActivity_TMD search = next(home, SR_SearchViewActivity_TMD.class);
        // The SR number is typed in lower case, so the search must match it without regard to
        // case.
        type(search, R.id.search_sr_no, srno.toLowerCase());
        search.findViewById(R.id.search_sr).performClick();
        ViewSearchSRActivity_TMD status = next(search, ViewSearchSRActivity_TMD.class);
        // The status fields stay empty until the backend answers, so an empty status means the
        // answer has not arrived yet.
        idleUntil(() -> !text(status, R.id.sr_status).isEmpty());
        assertEquals("Open", text(status, R.id.sr_status));
        // The status screen shows the number as it was typed, in lower case, not as the backend
        // stores it.
        assertEquals(srno.toLowerCase(), text(status, R.id.machine_enquiry_text));
        assertEquals("Vertical Machining Centre", text(status, R.id.Product_Group));
        assertEquals("VMC-850", text(status, R.id.Product_Name));
        assertEquals("V850-23-0412", text(status, R.id.Serial_no));
    }

    @Test
    public void qrCodeOpensTheUsersOwnComplaintAndRefusesAnotherOrganisations() {
        Main2Activity home = login("tmd.user", "Tmd@1234");
        SpareComplaintActivity_TMD form = sparesForm(home, SpareComplaintActivity_TMD.class);
        fillTmdSpare(form, "Seal kit damaged");
        String srno = submit(form, R.id.submit);
        // scan() types the code into the QR dialog in place of a camera scan.
        QRCodeResultDetailsActivity qr = scan(home, srno);
        idleUntil(() -> text(qr, R.id.value_SR_No).equals(srno));
        // The customer code and drawing number come from tmd.user's organisation and the first
        // drawing of its first invoice.
        assertEquals("C20045", text(qr, R.id.value_Cust_Code));
        assertEquals("DRG-SB-1101", text(qr, R.id.value_item_drwng_no));
        assertEquals("Seal kit damaged", text(qr, R.id.value_Cust_Complaints));

        // SR090032 belongs to tmd.other's organisation, so tmd.user's scan of it is refused with
        // an "Invalid QR" dialog and the fields stay empty.
        QRCodeResultDetailsActivity other = scan(home, "SR090032");
        AlertDialog invalid = dialog("Invalid QR");
        assertEquals("", text(other, R.id.value_SR_No));
        invalid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK on the refusal dialog starts home and finishes the QR screen.
        next(other, Main2Activity.class);
        assertTrue(other.isFinishing());
    }

    // ---- the form checks

    @Test
    public void incompleteFormsAreRefusedAndSendNothing() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        MachineComplaintActivity machine = machineForm(home, MachineComplaintActivity.class);
        pick(machine, R.id.machine_Category_spinner, "Breakdown");
        machine.findViewById(R.id.submit).performClick();
        // Only the category is set, so the machine form refuses to submit.
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());

        SpareComplaintActivity spare = sparesForm(home, SpareComplaintActivity.class);
        pick(spare, R.id.spare_complaint_typer, "Supply Discrepancy");
        spare.findViewById(R.id.spare_submit).performClick();
        // The MTD spare form checks in this order: invoice number, then model and bed number, then
        // summary length. Each message appears only once the earlier fields pass.
        assertEquals("Invoice No is Mandatory", ShadowToast.getTextOfLatestToast());
        type(spare, R.id.spare_invoice_number, "INV/23/0875");
        spare.findViewById(R.id.spare_submit).performClick();
        assertEquals("Machine Model & Bed No is Mandatory", ShadowToast.getTextOfLatestToast());
        pick(spare, R.id.spare_machine_model, "RF-900");
        pick(spare, R.id.spare_machine_no, "RF9-22107");
        // A 251-char string of 'x' is built by replacing the NULs of a fresh char array; 251 is
        // one over the 250 limit the toast names.
        type(spare, R.id.spare_prob_summary, new String(new char[251]).replace('\0', 'x'));
        spare.findViewById(R.id.spare_submit).performClick();
        assertEquals("Problem summary should be less than 250 characters..", ShadowToast.getTextOfLatestToast());
        type(spare, R.id.Item_Description, "Cots");
        // Adding a line with only a description and no quantities is refused, so the line list
        // stays hidden.
        spare.findViewById(R.id.bt_add).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, spare.findViewById(R.id.temp_recycler_view).getVisibility());

        home.findViewById(R.id.sr_search_cardview).performClick();
        SR_SearchViewActivity_TMD search = next(home, SR_SearchViewActivity_TMD.class);
        // An empty SR number is refused with a toast, and no status screen is started.
        search.findViewById(R.id.search_sr).performClick();
        assertEquals("Enter the SR number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // After all the refusals there is no confirmation dialog and no open complaint in either
        // history, which shows that no refused form reached the backend.
        idle();
        assertNull(dialogTitled("Service Request is created"));
        assertEquals(0, rows(history(home, R.id.mcCardview, MachineComplaintsViewActivity.class), MachineComaplints_Open.class));
        assertEquals(0, rows(history(home, R.id.spareCardView, SpareComplaintsViewActivity.class), SpareComplaints_Open.class));
    }

    // ---- the steps

    private String raiseMtdMachine(Main2Activity home, String serialNo, String summary) {
        MachineComplaintActivity form = machineForm(home, MachineComplaintActivity.class);
        pick(form, R.id.machine_Category_spinner, "Breakdown");
        pick(form, R.id.machine_MachineModel_spinner, "RF-900");
        pick(form, R.id.machine_MachineSerialNumber_spinner, serialNo);
        type(form, R.id.machine_ProblemSummary, summary);
        return submit(form, R.id.submit);
    }

    private String raiseTmdMachine(Main2Activity home, String summary) {
        MachineComplaint_TMD form = machineForm(home, MachineComplaint_TMD.class);
        // The TMD machine form fills the user's designation from the logged-in profile.
        assertEquals("Maintenance Head", text(form, R.id.user_Designation));
        pick(form, R.id.machine_Category_spinner, "Breakdown");
        pick(form, R.id.machine_ProductGroup_spinner, "Vertical Machining Centre");
        pick(form, R.id.machine_MachineModel_spinner, "VMC-850");
        pick(form, R.id.machine_MachineSerialNumber_spinner, "V850-23-0412");
        // Picking the serial number fills this field with the machine's year of manufacture,
        // "2023" for V850-23-0412.
        assertEquals("2023", text(form, R.id.machine_InvoiceDate));
        type(form, R.id.machine_ProblemSummary, summary);
        return submit(form, R.id.submit);
    }

    /** An MTD spare complaint on invoice INV/23/0875 with two lines: one by drawing number, one described. */
    private void fillMtdSpare(SpareComplaintActivity form, String complaintType, String summary) {
        pick(form, R.id.spare_complaint_typer, complaintType);
        pick(form, R.id.spare_machine_model, "RF-900");
        pick(form, R.id.spare_machine_no, "RF9-22107");
        // Picking the invoice from the lookup spinner fills its date. The typed field below is
        // what the mandatory check reads, as the incomplete-form test shows.
        pick(form, R.id.spare_invoice_number_1, "INV/23/0875");
        assertEquals("2023-12-01T00:00:00.000Z", text(form, R.id.spare_invoice_date));
        type(form, R.id.spare_invoice_number, "INV/23/0875");
        // Drawing items read "drawing:description", and picking one fills the item description
        // field with the part after the colon.
        pick(form, R.id.spare_drawing_number, "DRG-RF-2201:Spindle insert for RF-900");
        assertEquals("Spindle insert for RF-900", text(form, R.id.Item_Description));
        type(form, R.id.invoicedQty, "24");
        type(form, R.id.receivedQty, "20");
        // idle() lets the add land in the line adapter before the fields are reused for the next
        // line.
        form.findViewById(R.id.bt_add).performClick();
        idle();
        type(form, R.id.Item_Description, "Top roller cots");
        type(form, R.id.invoicedQty, "6");
        type(form, R.id.receivedQty, "0");
        form.findViewById(R.id.bt_add).performClick();
        idle();
        // The two lines are one by drawing number and one by description only; the details tests
        // rely on this order.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.temp_recycler_view)).getAdapter().getItemCount());
        type(form, R.id.spare_prob_summary, summary);
    }

    /** A TMD spare complaint on the user's first invoice and its first drawing number. */
    private void fillTmdSpare(SpareComplaintActivity_TMD form, String summary) {
        // first() is used because the TMD lookups come from the user's own data; each spinner
        // loads after the one before it is picked.
        first(form, R.id.spare_ProductGroup_spinner);
        first(form, R.id.spare_InvoiceNumber_spinner);
        first(form, R.id.spare_spareDrawingNumber);
        pick(form, R.id.spare_ReceivedBoxCondition, "Wet condition");
        type(form, R.id.spare_PhysicallyReceivedQty, "4");
        type(form, R.id.machine_ReceivedBoxes, "1");
        type(form, R.id.machine_NoofboxesinLR, "1");
        type(form, R.id.machine_Case_weight, "3 kg");
        // Dates are typed straight into the fields as day-month-year strings, without the date
        // pickers.
        type(form, R.id.spare_MaterialReceivedDate, "2-5-2024");
        type(form, R.id.spare_PhysicallyCheckedDate, "3-5-2024");
        type(form, R.id.spare_ProblemSummary, summary);
    }

    private <T extends Activity> T machineForm(Main2Activity home, Class<T> screen) {
        return choose(home, R.id.mcCardview, CREATE, screen);
    }

    private <T extends Activity> T sparesForm(Main2Activity home, Class<T> screen) {
        return choose(home, R.id.spareCardView, CREATE, screen);
    }

    private <T extends AppCompatActivity> T history(Main2Activity home, int card, Class<T> screen) {
        return choose(home, card, HISTORY, screen);
    }

    /** From the home's parts card, a dashboard SR card and a button of its dialog. */
    private <T extends Activity> T choose(Main2Activity home, int card, int button, Class<T> screen) {
        // Every call opens a new dashboard from home, so repeated calls stack dashboards on the
        // same home activity.
        home.findViewById(R.id.parts_cardview).performClick();
        PartsMangmntDash dash = next(home, PartsMangmntDash.class);
        dash.findViewById(card).performClick();
        // This is the card's create-or-history dialog; idle() lets the click's posted work run
        // before the started screen is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
        return next(dash, screen);
    }

    /** Submits a complaint form: its SR number from the confirmation, whose OK leads home. */
    private String submit(Activity form, int submit) {
        form.findViewById(submit).performClick();
        // dialog() waits, because the confirmation appears only after the backend has answered the
        // submit.
        AlertDialog created = dialog("Service Request is created");
        // The greedy ".*: " removes everything up to the last colon and space, so a message
        // "Created: SR090101" yields "SR090101".
        String srno = shadowOf(created).getMessage().toString().replaceAll(".*: ", "");
        created.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK on the confirmation returns to home, and next() asserts that this was the screen
        // started.
        next(form, Main2Activity.class);
        return srno;
    }

    private QRCodeResultDetailsActivity scan(Main2Activity home, String code) {
        home.findViewById(R.id.qr_cardview).performClick();
        AlertDialog scanner = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(scanner).getView()).setText(code);
        scanner.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return next(home, QRCodeResultDetailsActivity.class);
    }

    private static AlertDialog dialog(String title) {
        // The lookup is repeated after the wait because idleUntil returns nothing.
        idleUntil(() -> dialogTitled(title) != null);
        return dialogTitled(title);
    }

    private static AlertDialog dialogTitled(String title) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The title is a CharSequence, so contentEquals compares text. The result is null when the
        // latest dialog has another title, is dismissed, or does not exist.
        return d != null && d.isShowing() && title.contentEquals(shadowOf(d).getTitle()) ? d : null;
    }

    /** Row i of a history tab, bound by the tab's own adapter. */
    private static View row(AppCompatActivity history, Class<? extends Fragment> tab, int i) {
        // Waiting for more than i rows means index i exists before it is bound.
        idleUntil(() -> rows(history, tab) > i);
        return bind(list(history, tab), i);
    }

    /** The rows a history tab shows once its list has come: 0 when it hides its list. */
    private static int rows(AppCompatActivity history, Class<? extends Fragment> tab) {
        // The tab's list is null until its fragment has a view. A GONE list or an adapter being
        // set shows that the backend's answer has been handled.
        idleUntil(() -> list(history, tab) != null && (list(history, tab).getVisibility() == View.GONE || list(history, tab).getAdapter() != null));
        RecyclerView list = list(history, tab);
        // A hidden list counts as zero rows, even if an adapter was set earlier.
        return list.getVisibility() == View.GONE ? 0 : list.getAdapter().getItemCount();
    }

    private static RecyclerView list(AppCompatActivity history, Class<? extends Fragment> tab) {
        // The first fragment of the tab's class whose view exists is used; tabs whose views are
        // not yet created are skipped.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.temp_recycler_view);
            }
        }
        return null;
    }

    private static View line(Activity details, int i) {
        // Detail lines use the same recycler id as history tabs, so they are bound the same way.
        return bind(details.findViewById(R.id.temp_recycler_view), i);
    }

    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is created and bound through the adapter directly, so a position can be read
        // whether or not the RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Opens a history row with its Open button. */
    private static <T extends Activity> T open(Activity history, View row, Class<T> screen) {
        // Each history row has its own Open button; the details screen it starts is read from the
        // history activity.
        row.findViewById(R.id.txt_btn_open).performClick();
        return next(history, screen);
    }

    private static void assertRow(View row, String srno, String model, String serialNo, String status) {
        assertEquals(srno, text(row, R.id.ref_num));
        assertEquals(model, text(row, R.id.ast_name));
        assertEquals(serialNo, text(row, R.id.ast_sl_num));
        assertEquals(status, text(row, R.id.sr_status));
    }

    /** Selects a spinner's first item after its prompt once its lookup has come. */
    private static void first(Activity screen, int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        // Position 0 is the prompt, so a count above 1 means at least one real item has loaded.
        idleUntil(() -> spinner.getCount() > 1);
        pick(screen, spinnerId, (String) spinner.getItemAtPosition(1));
    }

    // ---- changed choices and a failed submit on the MTD spare form

    @Test
    public void mtdSpareFormSendsOnlyTheFinalTypeModelAndBedNo() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        SpareComplaintActivity form = sparesForm(home, SpareComplaintActivity.class);
        // The form starts full as a Supply Discrepancy with two lines. The type and model are then
        // changed, so only the final choices should reach the backend.
        fillMtdSpare(form, "Supply Discrepancy", "");
        pick(form, R.id.spare_complaint_typer, "Others");
        pick(form, R.id.spare_complaint_typer, "Non Receipt of PL Related");
        // Switching to the PL-related type shows the problem summary field again after it was left
        // empty.
        assertEquals(View.VISIBLE, form.findViewById(R.id.prob_summary_layout).getVisibility());
        pick(form, R.id.spare_quoteNo, "4001");
        type(form, R.id.spare_prob_summary, "Packing list not received");
        // Changing the model clears the bed number chosen for RF-900, so the next submit is
        // refused until a CD-250 bed number is picked.
        pick(form, R.id.spare_machine_model, "CD-250");
        form.findViewById(R.id.spare_submit).performClick();
        assertEquals("Machine Model & Bed No is Mandatory", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.spare_machine_no, "CD2-21033");
        String srno = submit(form, R.id.spare_submit);
        SpareComplaintsViewActivity history = history(home, R.id.spareCardView, SpareComplaintsViewActivity.class);
        ViewSpareComplaintActivity details = open(history, row(history, SpareComplaints_Open.class, 0), ViewSpareComplaintActivity.class);
        assertEquals(srno, text(details, R.id.ref_num));
        assertEquals("CD2-21033", text(details, R.id.ast_sl_num));
        assertEquals("Packing list not received", text(details, R.id.sr_comments));
        RecyclerView lines = details.findViewById(R.id.temp_recycler_view);
        // The lines entered for the earlier type must not keep their descriptions; if the details
        // show no lines, the loop asserts nothing.
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            assertTrue(text(line(details, i), R.id.tv_spare_desc_textview).isEmpty());
        }
    }

    @Test
    public void mtdSpareSubmitCanBeRetriedWhenTheBackendIsDown() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        SpareComplaintActivity form = sparesForm(home, SpareComplaintActivity.class);
        pick(form, R.id.spare_complaint_typer, "Others");
        pick(form, R.id.spare_machine_model, "RF-900");
        pick(form, R.id.spare_machine_no, "RF9-22107");
        type(form, R.id.spare_others, "Label missing on the carton");
        // The backend is stopped after the lookups have loaded, so only the submit fails.
        server.stop();
        View submit = form.findViewById(R.id.spare_submit);
        submit.performClick();
        // The submit button must come back into view after the failure, so that the user can send
        // again; no confirmation may appear.
        idleUntil(() -> submit.getVisibility() == View.VISIBLE);
        assertNull(dialogTitled("Service Request is created"));
    }

    // ---- an expired session, details opened again

    @Test
    public void complaintHistoriesOfAnExpiredSessionStayUpWithNoRows() {
        for (String[] user : new String[][]{{"mtd.user", "Mtd@1234"}, {"tmd.user", "Tmd@1234"}}) {
            Main2Activity home = login(user[0], user[1]);
            // Overwriting the stored token makes every later request use a session the backend
            // rejects.
            AppControl.getInstance().savePreferences("Token", "expired");
            boolean mtd = user[0].startsWith("mtd");
            Class<? extends AppCompatActivity> spares = mtd ? SpareComplaintsViewActivity.class : SpareComplaintViewActivity_TMD.class;
            // One tab is checked for each history: Closed for the MTD spares, Open for the rest.
            assertNoRows(history(home, R.id.spareCardView, spares), mtd ? SpareComplaint_Closed.class : TMDSpareComplaint_Open.class);
            Class<? extends AppCompatActivity> machines = mtd ? MachineComplaintsViewActivity.class : MachineComplaintViewActivity_TMD.class;
            assertNoRows(history(home, R.id.mcCardview, machines), mtd ? MachineComaplints_Open.class : TMDMachineComplaints_Open.class);
        }
    }

    /** Once the history's calls are answered: no wait dialog, and the tab shows no rows. */
    private static void assertNoRows(AppCompatActivity history, Class<? extends Fragment> tab) {
        // The Retrofit client's OkHttp dispatcher shows when the history's calls have finished,
        // whether they failed or were answered.
        OkHttpClient http = (OkHttpClient) RetrofitClient.getClient().callFactory();
        idleUntil(() -> http.dispatcher().runningCallsCount() == 0);
        idle();
        // The wait dialog must be closed after a rejected answer, and the list must never be given
        // an adapter.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(list(history, tab).getAdapter());
    }

    @Test
    public void machineHistoriesLeftBeforeTheBackendFailsStayUp() throws Exception {
        login("tmd.user", "Tmd@1234");
        // Both history screens are destroyed before their requests fail, and the late failures
        // must not leave a dialog showing.
        leaveBeforeTheBackendFails(MachineComplaintsViewActivity.class, MachineComplaintViewActivity_TMD.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mtdSpareDetailsOpenedAgainShowTheirLinesAndARecycledLineItsDrawingNumber() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        SpareComplaintActivity form = sparesForm(home, SpareComplaintActivity.class);
        fillMtdSpare(form, "Supply Discrepancy", "Short supply");
        submit(form, R.id.spare_submit);
        SpareComplaintsViewActivity history = history(home, R.id.spareCardView, SpareComplaintsViewActivity.class);
        View row = row(history, SpareComplaints_Open.class, 0);
        // The same row is opened twice; the second details screen must still show both lines.
        open(history, row, ViewSpareComplaintActivity.class);
        RecyclerView lines = open(history, row, ViewSpareComplaintActivity.class).findViewById(R.id.temp_recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = lines.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(lines, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.spdrawingNoTextview).getVisibility());
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.spdrawingNoTextview).getVisibility());
        assertEquals("DRG-RF-2201", text(holder.itemView, R.id.spdrawingNoTextview));
    }

    @Test
    public void tmdSpareDetailsOpenedAgainShowTheirLine() {
        Main2Activity home = login("tmd.other", "Other@1234");
        SpareComplaintActivity_TMD form = sparesForm(home, SpareComplaintActivity_TMD.class);
        fillTmdSpare(form, "Box wet on arrival");
        submit(form, R.id.submit);
        SpareComplaintViewActivity_TMD history = history(home, R.id.spareCardView, SpareComplaintViewActivity_TMD.class);
        View row = row(history, TMDSpareComplaint_Open.class, 0);
        // The TMD details are opened twice from one row; the second screen must still show the
        // line's drawing number.
        open(history, row, ViewSpareComplaintActivity_TMD.class);
        assertEquals("DRG-WW-1103", text(line(open(history, row, ViewSpareComplaintActivity_TMD.class), 0), R.id.spdrawingNoTextview));
    }
}
