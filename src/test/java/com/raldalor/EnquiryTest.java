/*
 * Robolectric tests drive the enquiry screens the way a user would: log in, open the enquiry
 * dashboard, pick the machine or spare card, and let the dialog open either the create form or the
 * history. The create helpers fill a form, add rows, optionally upload a file, submit, and parse
 * the enquiry number from the success dialog. The history checks then locate the row showing that
 * number, open its detail screen, and flatten all visible texts into one string for substring
 * checks. The field home is set by fromDashboard and replaced by submit, so after a create,
 * fromDashboard(home, ...) starts from the home screen that was reopened. Each go call consumes
 * the next started activity, so it must come right after the click that starts that screen.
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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.Fragment.SpareEnq_Closed;
import com.raldalor.Fragment.SpareEnq_Open;
import com.raldalor.Fragment.TMDMachineEnquiry_CLosed;
import com.raldalor.Fragment.TMDMachineEnquiry_Open;
import com.raldalor.Fragment.TMDSpareEnquiry_Closed;
import com.raldalor.Fragment.TMDSpareEnquiry_Open;
import com.raldalor.MTD.MachineEnqViewActivity;
import com.raldalor.MTD.MachineEnquiryActivity;
import com.raldalor.MTD.SpareEnqViewActivity;
import com.raldalor.MTD.SpareEnquiryActivity;
import com.raldalor.MTD.ViewMachineEnquiryActivity;
import com.raldalor.MTD.ViewSpareEnquiryActivity;
import com.raldalor.TMD.MachineEnquiryActivity_TMD;
import com.raldalor.TMD.MachineEnquiryViewActivity_TMD;
import com.raldalor.TMD.SpareEnquiryActivity_TMD;
import com.raldalor.TMD.SpareEnquiryViewActivity_TMD;
import com.raldalor.TMD.ViewMachineEnquiryActivity_TMD;
import com.raldalor.TMD.ViewSpareEnquiryActivity_TMD;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.SpareEnqList.SpareEnquiryListResponseItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Enquiries: created from the home through the enquiry dashboard, then found with their details in the history. */
public class EnquiryTest extends AppTest {

    // ---- MTD machine enquiry ----

    @Test
    public void mtdMachineEnquiryIsCreatedWithRowsAndAttachmentAndGetsItsNumber() throws Exception {
        // The helper walks the whole form, submits, and returns the text after ": " in the success
        // dialog; machine enquiries are expected to carry the MEQ prefix.
        String no = createMtdMachineEnquiry(login("mtd.user", "Mtd@1234"));
        assertTrue(no.startsWith("MEQ"));
    }

    @Test
    public void mtdMachineEnquiryStandsInHistoryWithItsRows() throws Exception {
        String no = createMtdMachineEnquiry(login("mtd.user", "Mtd@1234"));
        // submit has already replaced home with the home screen started by OK, so the history is
        // reached from that screen. Passing false presses the dialog's negative button, which
        // opens the history rather than the form.
        MachineEnqViewActivity history = fromDashboard(home, R.id.machine_enquiry_cardview, false, MachineEnqViewActivity.class);
        // row waits until a visible text starting with the number appears, then returns the list
        // item that holds it, so findViewById below finds that row's own status and open button.
        View row = row(history, no);
        assertEquals("Open", text(row, R.id.mc_status));
        row.findViewById(R.id.txt_btn_open).performClick();
        // go builds the detail screen from the intent the open click started; texts joins every
        // visible text under the content view.
        String detail = texts(go(history, ViewMachineEnquiryActivity.class).findViewById(android.R.id.content));
        // The values are what the create helper typed or picked, plus contact and customer fields
        // the form filled in itself. Short values like "2" or "1" only prove they occur somewhere
        // in the joined text.
        for (String s : new String[]{no, "Arun Prakash", "purchase@kaveri.example", "C10021", "Coimbatore", "South",
                "RF-900", "Auto doffer", "2", "needs a quote", "CD-250", "Flat tops", "1", "for line 2"}) {
            assertTrue(s + " in " + detail, detail.contains(s));
        }
        // The create menu item must start the create form; go fails the assertion if any other
        // screen was started.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.create_incident));
        go(history, MachineEnquiryActivity.class);
    }

    // ---- TMD machine enquiry ----

    @Test
    public void tmdMachineEnquiryIsCreatedWithRowsAndGetsItsNumber() throws Exception {
        assertTrue(createTmdMachineEnquiry(login("tmd.user", "Tmd@1234")).startsWith("MEQ"));
    }

    @Test
    public void tmdMachineEnquiryStandsInItsUsersHistoryOnly() throws Exception {
        // The enquiry is created under a second TMD login so that the later check under the first
        // user can show it is absent from that user's lists.
        String no = createTmdMachineEnquiry(login("tmd.other", "Other@1234"));
        MachineEnquiryViewActivity_TMD history = fromDashboard(home, R.id.machine_enquiry_cardview, false, MachineEnquiryViewActivity_TMD.class);
        View row = row(history, no);
        assertEquals("Open", text(row, R.id.mc_status));
        row.findViewById(R.id.txt_btn_open).performClick();
        String detail = texts(go(history, ViewMachineEnquiryActivity_TMD.class).findViewById(android.R.id.content));
        for (String s : new String[]{no, "Imran Shaikh", "9812077007", "Plant Engineer", "C20077", "Narmada Auto Parts",
                "HMC-500", "3", "spindle 12000 rpm", "VMC-850", "1", "with 4th axis"}) {
            assertTrue(s + " in " + detail, detail.contains(s));
        }
        history.onOptionsItemSelected(new RoboMenuItem(R.id.create_incident));
        go(history, MachineEnquiryActivity_TMD.class);

        // A fresh login as the other user. Its Closed tab must list an enquiry that already
        // belongs to this user, while no visible view anywhere in the window starts with the new
        // number.
        MachineEnquiryViewActivity_TMD theirs = fromDashboard(login("tmd.user", "Tmd@1234"), R.id.machine_enquiry_cardview, false, MachineEnquiryViewActivity_TMD.class);
        View past = row(tab(theirs, TMDMachineEnquiry_CLosed.class), "MEQ090011");
        assertNull(find(theirs.getWindow().getDecorView(), no));
        past.findViewById(R.id.txt_btn_open).performClick();
        String closedDetail = texts(go(theirs, ViewMachineEnquiryActivity_TMD.class).findViewById(android.R.id.content));
        // The separators make "|Closed|" match a view whose whole text is Closed, not the word
        // inside a longer text.
        assertTrue(closedDetail, closedDetail.contains("|Closed|") && closedDetail.contains("TC-200") && closedDetail.contains("bar feeder"));
    }

    // ---- MTD spare enquiry ----

    @Test
    public void mtdSpareEnquiryIsCreatedWithAddressesRowsAndAttachment() throws Exception {
        assertTrue(createMtdSpareEnquiry(login("mtd.user", "Mtd@1234")).startsWith("SEQ"));
    }

    @Test
    public void mtdSpareEnquiryStandsInOpenHistoryWithRowsAndAddresses() throws Exception {
        String no = createMtdSpareEnquiry(login("mtd.user", "Mtd@1234"));
        SpareEnqViewActivity history = fromDashboard(home, R.id.spare_enquiry_cardview, false, SpareEnqViewActivity.class);
        View row = row(history, no);
        assertEquals("Open", text(row, R.id.mc_status));
        row.findViewById(R.id.txt_btn_open).performClick();
        String detail = texts(go(history, ViewSpareEnquiryActivity.class).findViewById(android.R.id.content));
        // "|Open|" likewise requires a status view whose whole text is Open. The address strings
        // must appear exactly as the spinner items were picked.
        for (String s : new String[]{no, "|Open|", "Arun Prakash", "9840011001",
                "Unit 2, Mill Road, Palladam,Tamil Nadu,11022,Ship To", "12 Race Course Road,Tamil Nadu,12021,Bill To",
                "RF-900", "RF9-22107", "DRG-1001", "Spindle tape", "4", "urgent", "CD-250", "CD2-21033", "DRG-2002", "Flat clip"}) {
            assertTrue(s + " in " + detail, detail.contains(s));
        }
        // The Closed tab must not show the new enquiry but must show an older one with status
        // Closed.
        View closed = tab(history, SpareEnq_Closed.class);
        assertNull(find(closed, no));
        assertEquals("Closed", text(row(closed, "SEQ090021"), R.id.mc_status));
        history.onOptionsItemSelected(new RoboMenuItem(R.id.create_incident));
        go(history, SpareEnquiryActivity.class);
    }

    // ---- TMD spare enquiry ----

    @Test
    public void tmdSpareEnquiryIsCreatedWithAttachment() throws Exception {
        String no = createTmdSpareEnquiry(login("tmd.user", "Tmd@1234"));
        assertTrue(no.startsWith("SEQ"));
        // The list is read straight from the backend with the saved token, because the attachment
        // field is not shown on the screens.
        for (SpareEnquiryListResponseItem e : RetrofitClient.getClient().create(ApiInterface.class)
                .getSpareEnquiryList(AppControl.getInstance().loadPreferencesString("Token")).execute().body()) {
            if (no.equals(e.getEnquiryUniqueNo())) {
                // File.createTempFile names the file nameplate, then digits, then .txt. The
                // pattern accepts a one-element array holding that name after leading digits and
                // an underscore.
                assertTrue(e.getMultipleAttachment(), String.valueOf(e.getMultipleAttachment()).matches("\\[\"\\d+_nameplate\\d*\\.txt\"]"));
                return;
            }
        }
        // Reached only when no listed item carries the new number.
        throw new AssertionError(no + " not listed");
    }

    @Test
    public void tmdSpareEnquiryStandsInOpenHistoryWithItsDetails() throws Exception {
        String no = createTmdSpareEnquiry(login("tmd.user", "Tmd@1234"));
        SpareEnquiryViewActivity_TMD history = fromDashboard(home, R.id.spare_enquiry_cardview, false, SpareEnquiryViewActivity_TMD.class);
        View row = row(history, no);
        assertEquals("Open", text(row, R.id.mc_status));
        // The drawing number must already show on the list row, not only on the detail screen.
        assertEquals("DRG-VMC-77", text(row, R.id.suitable_DR_No));
        row.findViewById(R.id.txt_btn_open).performClick();
        String detail = texts(go(history, ViewSpareEnquiryActivity_TMD.class).findViewById(android.R.id.content));
        for (String s : new String[]{no, "|Open|", "Meera Iyer", "C20045", "VMC-1050", "CAT-5521", "DRG-VMC-77",
                "Tool clamp cylinder", "V2.3", "Spindle head", "Electrical", "leaking"}) {
            assertTrue(s + " in " + detail, detail.contains(s));
        }
        View closed = tab(history, TMDSpareEnquiry_Closed.class);
        assertNull(find(closed, no));
        assertEquals("Closed", text(row(closed, "SEQ090031"), R.id.mc_status));
        history.onOptionsItemSelected(new RoboMenuItem(R.id.create_incident));
        go(history, SpareEnquiryActivity_TMD.class);
    }

    // ---- the form checks ----

    @Test
    public void formsRefuseMissingRequiredFieldsAndSendNothing() throws Exception {
        Main2Activity mtd = login("mtd.user", "Mtd@1234");
        MachineEnquiryActivity mc = fromDashboard(mtd, R.id.machine_enquiry_cardview, true, MachineEnquiryActivity.class);
        // The model spinner gets its adapter after loading, so the test waits for it; otherwise
        // the empty add-row click would race the load.
        idleUntil(() -> ((Spinner) mc.findViewById(R.id.machine_enquiry__modelspinner)).getAdapter() != null);
        mc.findViewById(R.id.machine_add_row).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        pick(mc, R.id.machine_enquiry__modelspinner, "RF-900");
        // 251 NUL characters replaced by 'x' give a 251-character comment, one past the 250 the
        // toast names.
        type(mc, R.id.machine_YourComments, new String(new char[251]).replace('\0', 'x'));
        mc.findViewById(R.id.machine_add_row).performClick();
        assertEquals("Your Comments should be less than 250 characters..", ShadowToast.getTextOfLatestToast());
        // No child views means neither refused click added a row.
        assertEquals(0, ((RecyclerView) mc.findViewById(R.id.temp_recycler_view)).getChildCount());

        SpareEnquiryActivity sp = fromDashboard(mtd, R.id.spare_enquiry_cardview, true, SpareEnquiryActivity.class);
        pick(sp, R.id.spare_enquiry_machine_model, "RF-900");
        sp.findViewById(R.id.spare_add_row).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        pick(sp, R.id.spare__enquiry_bedNo, "RF9-20418");
        // With a bed number picked, the row is accepted.
        sp.findViewById(R.id.spare_add_row).performClick();
        pick(sp, R.id.spare_ShipToAddress, "Plot 14, SIDCO Industrial Estate, Kurichi,Tamil Nadu,11021,Ship To");
        sp.findViewById(R.id.submit).performClick();
        // Submit is still refused because a field the form checks is empty. The button stays
        // VISIBLE, unlike a started send, which hides it (see the retry test).
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sp.findViewById(R.id.submit).getVisibility());

        Main2Activity tmd = login("tmd.user", "Tmd@1234");
        MachineEnquiryActivity_TMD tm = fromDashboard(tmd, R.id.machine_enquiry_cardview, true, MachineEnquiryActivity_TMD.class);
        // On the TMD machine form, with nothing entered, both adding a row and submitting are
        // refused.
        tm.findViewById(R.id.machine_add_row).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        tm.findViewById(R.id.submit).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tm.findViewById(R.id.submit).getVisibility());

        // Nothing was sent: once loaded (past closed enquiries only), neither Open tab lists one.
        noneOpen(tab(fromDashboard(tmd, R.id.machine_enquiry_cardview, false, MachineEnquiryViewActivity_TMD.class), TMDMachineEnquiry_Open.class));
        // A fresh MTD login is needed because home now points at the TMD session.
        noneOpen(tab(fromDashboard(login("mtd.user", "Mtd@1234"), R.id.spare_enquiry_cardview, false, SpareEnqViewActivity.class), SpareEnq_Open.class));
    }

    private static void noneOpen(View openTab) {
        RecyclerView list = openTab.findViewById(R.id.temp_recycler_view);
        // Either outcome ends the wait, so a list that did load items stops the wait and then
        // fails the assertion below instead of hanging.
        idleUntil(() -> list.getVisibility() == View.GONE || list.getAdapter() != null);
        assertEquals(View.GONE, list.getVisibility());
    }

    // ---- the jobs' steps ----

    private Main2Activity home;

    private String createMtdMachineEnquiry(Main2Activity from) throws Exception {
        // Passing true presses the positive button, which opens the create form.
        MachineEnquiryActivity a = fromDashboard(from, R.id.machine_enquiry_cardview, true, MachineEnquiryActivity.class);
        // The contact and service area are filled from the logged-in user before anything is
        // typed.
        assertEquals("Arun Prakash", text(a, R.id.machine_ContactPerson));
        assertEquals("Coimbatore", text(a, R.id.machine_ServiceArea));
        pick(a, R.id.machine_enquiry__modelspinner, "RF-900");
        pick(a, R.id.machine_enquiry__ProductInterested, "Auto doffer");
        type(a, R.id.machine_qtyfield, "2");
        type(a, R.id.machine_YourComments, "needs a quote");
        a.findViewById(R.id.machine_add_row).performClick();
        pick(a, R.id.machine_enquiry__modelspinner, "CD-250");
        pick(a, R.id.machine_enquiry__ProductInterested, "Flat tops");
        // Once the second model is picked, the product spinner must no longer offer the first
        // row's product; -1 means it is not among the items.
        assertEquals(-1, indexOf(a.findViewById(R.id.machine_enquiry__ProductInterested), "Auto doffer"));
        type(a, R.id.machine_qtyfield, "1");
        type(a, R.id.machine_YourComments, "for line 2");
        a.findViewById(R.id.machine_add_row).performClick();
        // idle lets posted adapter updates run before the rows are counted; 2 means both add-row
        // clicks succeeded.
        idle();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.temp_recycler_view)).getAdapter().getItemCount());
        attach(a);
        return submit(a, "Machine Enquiry is created");
    }

    /**
     * Unlike the MTD form, the TMD machine form has no product field and gets no attachment here.
     */
    private String createTmdMachineEnquiry(Main2Activity from) throws Exception {
        MachineEnquiryActivity_TMD a = fromDashboard(from, R.id.machine_enquiry_cardview, true, MachineEnquiryActivity_TMD.class);
        pick(a, R.id.machine_enquiry__modelspinner, "HMC-500");
        type(a, R.id.machine_qtyfield, "3");
        type(a, R.id.machine_YourComments, "spindle 12000 rpm");
        a.findViewById(R.id.machine_add_row).performClick();
        pick(a, R.id.machine_enquiry__modelspinner, "VMC-850");
        type(a, R.id.machine_qtyfield, "1");
        type(a, R.id.machine_YourComments, "with 4th axis");
        a.findViewById(R.id.machine_add_row).performClick();
        idle();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.temp_recycler_view)).getAdapter().getItemCount());
        return submit(a, "Machine Enquiry is created");
    }

    private String createMtdSpareEnquiry(Main2Activity from) throws Exception {
        SpareEnquiryActivity a = fromDashboard(from, R.id.spare_enquiry_cardview, true, SpareEnquiryActivity.class);
        pick(a, R.id.spare_ShipToAddress, "Unit 2, Mill Road, Palladam,Tamil Nadu,11022,Ship To");
        pick(a, R.id.spare_BillToAddress, "12 Race Course Road,Tamil Nadu,12021,Bill To");
        pick(a, R.id.spare_enquiry_machine_model, "RF-900");
        pick(a, R.id.spare__enquiry_bedNo, "RF9-22107");
        spareRow(a, "DRG-1001", "Spindle tape", "4", "urgent");
        pick(a, R.id.spare_enquiry_machine_model, "CD-250");
        pick(a, R.id.spare__enquiry_bedNo, "CD2-21033");
        // The bed spinner must now hold only the second model's beds; the first model's bed is
        // gone from its items.
        assertEquals(-1, indexOf(a.findViewById(R.id.spare__enquiry_bedNo), "RF9-22107"));
        // An empty remark is still accepted as a row.
        spareRow(a, "DRG-2002", "Flat clip", "6", "");
        // No idle call is needed here because spareRow idles after each add.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.temp_recycler_view)).getAdapter().getItemCount());
        attach(a);
        return submit(a, "Spare Enquiry is created");
    }

    private String createTmdSpareEnquiry(Main2Activity from) throws Exception {
        SpareEnquiryActivity_TMD a = fromDashboard(from, R.id.spare_enquiry_cardview, true, SpareEnquiryActivity_TMD.class);
        // The designation comes filled in from the logged-in user.
        assertEquals("Maintenance Head", text(a, R.id.spare_Designation));
        pick(a, R.id.spare_PartType_spinner, "Electrical");
        pick(a, R.id.spare_MachineModel_spinner, "VMC-1050");
        // The serial spinner and the typed bed number are set to the same value.
        pick(a, R.id.spare_MachineSerialNumber_spinner, "V1050-22-0187");
        type(a, R.id.spEnqBedNo, "V1050-22-0187");
        type(a, R.id.spare_CatalogueNumber, "CAT-5521");
        type(a, R.id.spare_DrawingNumber, "DRG-VMC-77");
        type(a, R.id.PartDescription, "Tool clamp cylinder");
        type(a, R.id.spare_ProgramVersionPLC, "V2.3");
        type(a, R.id.spare_PartLocation, "Spindle head");
        type(a, R.id.spare_RequiredQty, "2");
        type(a, R.id.spare_CustomerRemarks, "leaking");
        attach(a);
        return submit(a, "Spare Enquiry is created");
    }

    private void spareRow(Activity a, String drg, String desc, String qty, String remarks) {
        // Fills the four row fields and adds the row; the idle call lets the list update before
        // the caller counts rows.
        type(a, R.id.spare__enquiry_DrawingNo, drg);
        type(a, R.id.spare_ItemDescription, desc);
        type(a, R.id.spare_enquiry_Qty, qty);
        type(a, R.id.spare_enquiry_Remarks, remarks);
        a.findViewById(R.id.spare_add_row).performClick();
        idle();
    }

    /** Home → enquiry card → EnquiryDashboard → machine or spare card → the dialog's create or history button. */
    private <T extends Activity> T fromDashboard(Main2Activity from, int card, boolean create, Class<T> screen) {
        // Recording the starting activity lets a test that begins with login reuse it through
        // home, for example a second create call.
        home = from;
        from.findViewById(R.id.enquiries_cardview).performClick();
        EnquiryDashboard dash = go(from, EnquiryDashboard.class);
        dash.findViewById(card).performClick();
        // The card click shows a choice dialog; its positive button opens the create form and its
        // negative button opens the history.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(create ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The dialog was opened from the dashboard, so the screen it starts is taken from the
        // dashboard.
        return go(dash, screen);
    }

    /** Picks a file in the picker (through the "Select File" dialog) and uploads it. */
    private void attach(Activity a) throws Exception {
        // The click shows a dialog; item 0 is the choice that goes on to the file picker.
        a.findViewById(R.id.attachment_file).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The permission result is delivered by hand with request code 1 and the write-storage
        // permission granted, which must make the screen start a GET_CONTENT picker.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real temp file with the bytes "plate" is handed back as the picker's result, as if a
        // user had chosen it.
        File f = File.createTempFile("nameplate", ".txt");
        Files.write(f.toPath(), "plate".getBytes());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        a.findViewById(R.id.upload).performClick();
        // The upload completes asynchronously, so the test waits for the success toast before
        // going on.
        idleUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Submits, reads the number from the dialog, and goes back to the home with OK. */
    private String submit(Activity a, String title) {
        a.findViewById(R.id.submit).performClick();
        // The wait ends only when the latest dialog is showing and its title matches, so an
        // earlier dialog, or a toast of refusal, does not end it.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        String msg = String.valueOf(shadowOf(done).getMessage());
        // The number is everything after the first ": "; a message ending in ": SEQ123" yields
        // "SEQ123".
        String no = msg.substring(msg.indexOf(": ") + 2);
        assertFalse(no.isEmpty());
        // OK must start the home screen again; go takes it, and home is replaced so later
        // navigation starts there.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        home = go(a, Main2Activity.class);
        return no;
    }

    /** The next started screen, its intent passed through a Parcel as between two activities on a device. */
    private static <T extends Activity> T go(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Parcel p = Parcel.obtain();
        // The data position is rewound to 0 before reading, because writing leaves it at the end.
        // A value that cannot be written to a Parcel fails here as it would between activities on
        // a device.
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // setup() runs the activity through create, start, resume and making it visible, so its
        // views are laid out and ready for clicks.
        return Robolectric.buildActivity(screen, copy).setup().get();
    }

    /** The history row (list item) that shows this enquiry number. */
    private static View row(Activity a, String no) {
        return row(a.getWindow().getDecorView(), no);
    }

    private static View row(View root, String no) {
        // find runs once inside the wait and again to fetch the view after the wait ends.
        idleUntil(() -> find(root, no) != null);
        View v = find(root, no);
        // The climb stops at the direct child of the RecyclerView, which is the whole list item.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view of a history screen's tab. */
    private static View tab(AppCompatActivity a, Class<?> fragment) {
        // The fragments come from the activity's support fragment manager; the first one of the
        // given class supplies the tab's view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + fragment);
    }

    /** The first shown TextView whose text starts with this, or null. */
    private static View find(View v, String text) {
        // Hidden or gone views are skipped together with everything under them.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is a prefix match, so a search for MEQ1 would also hit a view showing MEQ10.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        // The check on ViewGroup is repeated in the loop condition, so a plain view ends the loop
        // at once. The search is depth-first in child order and returns the first match.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** All shown texts under a view, joined with "|". */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // EditText and Button are TextViews too, so typed values and button labels are included. A
        // row with "Status" and "Open" yields "Status|Open|".
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    // ---- what the forms send, and a failed backend ----

    @Test
    public void mtdMachineEnquirySendsTheTypedContactAndOnlyTheRowsLeft() throws Exception {
        MachineEnquiryActivity a = fromDashboard(login("mtd.user", "Mtd@1234"), R.id.machine_enquiry_cardview, true, MachineEnquiryActivity.class);
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(false);
        type(a, R.id.machine_ContactPerson, "Latha Raman");
        type(a, R.id.machine_ContactNumber, "9840022002");
        type(a, R.id.machine_MailID, "latha@kaveri.example");
        pick(a, R.id.machine_enquiry__modelspinner, "RF-900");
        pick(a, R.id.machine_enquiry__ProductInterested, "Auto doffer");
        a.findViewById(R.id.machine_add_row).performClick();
        pick(a, R.id.machine_enquiry__modelspinner, "CD-250");
        pick(a, R.id.machine_enquiry__ProductInterested, "Flat tops");
        a.findViewById(R.id.machine_add_row).performClick();
        idle();
        RecyclerView rows = a.findViewById(R.id.temp_recycler_view);
        // The delete on the first row asks for confirmation; pressing the positive button removes
        // it, leaving the second row.
        rows.getChildAt(0).findViewById(R.id.layout_list_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        String no = submit(a, "Machine Enquiry is created");

        MachineEnqViewActivity history = fromDashboard(home, R.id.machine_enquiry_cardview, false, MachineEnqViewActivity.class);
        row(history, no).findViewById(R.id.txt_btn_open).performClick();
        String detail = texts(go(history, ViewMachineEnquiryActivity.class).findViewById(android.R.id.content));
        assertTrue(detail, detail.contains("Latha Raman") && detail.contains("latha@kaveri.example") && detail.contains("Flat tops"));
        // Neither the prefilled contact nor the deleted row's product may reach the saved enquiry.
        assertFalse(detail, detail.contains("Arun Prakash") || detail.contains("Auto doffer"));
    }

    @Test
    public void tmdSpareEnquiryNeedsAModelAndSendsTheTypedContact() throws Exception {
        SpareEnquiryActivity_TMD a = fromDashboard(login("tmd.user", "Tmd@1234"), R.id.spare_enquiry_cardview, true, SpareEnquiryActivity_TMD.class);
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(false);
        type(a, R.id.spare_ContactPersonName, "Ravi Kumar");
        type(a, R.id.spare_MobileNumber, "9900055005");
        type(a, R.id.spare_MailID, "ravi@deccanprecision.example");
        pick(a, R.id.spare_PartType_spinner, "Electrical");
        // Picking the placeholder leaves no model chosen, so submit must be refused even though
        // the other fields are filled.
        pick(a, R.id.spare_MachineModel_spinner, "Select Machine Model No");
        type(a, R.id.spare_CatalogueNumber, "CAT-6610");
        type(a, R.id.spare_PartLocation, "Turret");
        type(a, R.id.spare_RequiredQty, "1");
        a.findViewById(R.id.submit).performClick();
        assertEquals("Values can't be empty", ShadowToast.getTextOfLatestToast());

        // With a real model picked, the same form goes through.
        pick(a, R.id.spare_MachineModel_spinner, "VMC-1050");
        String no = submit(a, "Spare Enquiry is created");
        SpareEnquiryViewActivity_TMD history = fromDashboard(home, R.id.spare_enquiry_cardview, false, SpareEnquiryViewActivity_TMD.class);
        row(history, no).findViewById(R.id.txt_btn_open).performClick();
        String detail = texts(go(history, ViewSpareEnquiryActivity_TMD.class).findViewById(android.R.id.content));
        assertTrue(detail, detail.contains("Ravi Kumar") && detail.contains("9900055005") && detail.contains("VMC-1050"));
        assertFalse(detail, detail.contains("Meera Iyer"));
    }

    @Test
    public void mtdMachineEnquiryOpensAndCanBeRetriedWhenTheBackendRefusesTheSession() throws Exception {
        Main2Activity mtd = login("mtd.user", "Mtd@1234");
        // The token is replaced after login, so every call the form makes is refused by the
        // backend.
        AppControl.getInstance().savePreferences("Token", "expired");
        MachineEnquiryActivity a = fromDashboard(mtd, R.id.machine_enquiry_cardview, true, MachineEnquiryActivity.class);
        Spinner models = a.findViewById(R.id.machine_enquiry__modelspinner);
        idleUntil(() -> models.getAdapter() != null);
        // With the load refused, the model spinner holds a single item.
        assertEquals(1, models.getAdapter().getCount());
        a.findViewById(R.id.submit).performClick();
        // Submit hides the button at once while the send runs. The button shows again after the
        // refusal, so the user can retry.
        assertEquals(View.GONE, a.findViewById(R.id.submit).getVisibility());
        idleUntil(() -> a.findViewById(R.id.submit).getVisibility() == View.VISIBLE);
    }

    // ---- the history: a filtered search ----

    @Test
    public void tmdSpareEnquiryFoundBySearchOpensItsOwnDetails() throws Exception {
        createTmdSpareEnquiry(login("tmd.user", "Tmd@1234"));
        // home was set by the first create's submit, so the second enquiry is created from the
        // same session.
        String no = createTmdSpareEnquiry(home);
        SpareEnquiryViewActivity_TMD history = fromDashboard(home, R.id.spare_enquiry_cardview, false, SpareEnquiryViewActivity_TMD.class);
        View open = tab(history, TMDSpareEnquiry_Open.class);
        RecyclerView list = open.findViewById(R.id.temp_recycler_view);
        // The wait requires exactly the two new enquiries in the Open tab before searching.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((EditText) open.findViewById(R.id.et_search_opty)).setText(no);
        // The count is checked right after setText with no idle, so the test expects the filter to
        // apply synchronously.
        assertEquals(1, list.getAdapter().getItemCount());
        // row is given the list itself, so only the filtered list is searched.
        row(list, no).findViewById(R.id.txt_btn_open).performClick();
        String detail = texts(go(history, ViewSpareEnquiryActivity_TMD.class).findViewById(android.R.id.content));
        assertTrue(no + " in " + detail, detail.contains(no));
    }
}
