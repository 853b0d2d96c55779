/*
 * Drives the login screen and the home of both divisions against the backend the tests run with. A
 * successful login must leave the division, token and address list in preferences, while a wrong
 * password or an empty user id must leave the token empty and start nothing. Further tests click
 * each home card, enter a scanned SR number, dial the toll-free number after the permission is
 * granted, and read the assets lists. assets, search and rows work together for those lists: log
 * in, open the assets card, wait until the expected number of rows are laid out, then type into
 * the search box and read the rows again.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.TMD.AssetsList_TMD;
import com.raldalor.TMD.ElectricalRepairService_TMD;
import com.raldalor.TMD.MechanicalRepairServiceViewActivity_TMD;
import com.raldalor.TMD.MechanicalRepairService_TMD;
import com.raldalor.TMD.QRCodeResultDetailsActivity;
import com.raldalor.TMD.RepairServiceViewActivity_TMD;
import com.raldalor.TMD.SR_SearchViewActivity_TMD;
import com.raldalor.utils.AppControl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: log in, the session saved, the home reached; the home's cards; the user's machines. */
public class StartTest extends AppTest {

    @Test
    public void loginAsEitherDivisionReachesHomeWithTheSessionSaved() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        assertEquals("MTD", AppControl.getInstance().loadPreferencesString("u_division"));
        assertFalse(AppControl.getInstance().loadPreferencesString("Token").isEmpty());
        // The address list is stored as JSON array text, hence the "[" check.
        assertTrue(AppControl.getInstance().loadPreferencesString("ShippingAddresslist").startsWith("["));
        assertFalse(home.isFinishing());

        // A second login in the same test overwrites the saved division and customer code with the
        // TMD user's.
        login("tmd.user", "Tmd@1234");
        assertEquals("TMD", AppControl.getInstance().loadPreferencesString("u_division"));
        assertEquals("C20045", AppControl.getInstance().loadPreferencesString("customer_code"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessageAndSavesNothing() {
        // Built without logging in, so the token preference is still empty, as the final checks
        // expect.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id)).setText("tmd.user");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for the server's reply toast; the text is lower-cased so "invalid" matches however
        // the server capitalises it.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("invalid"));
        assertEquals("", AppControl.getInstance().loadPreferencesString("Token"));
        // Null means the screen started no activity, i.e. the home was not reached.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyUserIdIsRefusedWithoutACall() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.password)).setText("Tmd@1234");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter your user id and password", ShadowToast.getTextOfLatestToast());
        // No dialog at all shows that the check happens before any progress dialog, so no request
        // is made.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", AppControl.getInstance().loadPreferencesString("Token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachHomeCardOpensItsScreenAndTheQrCardOpensTheScannedSr() {
        Main2Activity home = login("tmd.user", "Tmd@1234");
        // Each row pairs a card view id with the activity class it must start; the casts in the
        // loop rely on this order.
        Object[][] cards = {{R.id.enquiries_cardview, EnquiryDashboard.class}, {R.id.parts_cardview, PartsMangmntDash.class},
                {R.id.assets_cardview, AssetsList_TMD.class}, {R.id.electrical_repair_cardview, ElectricalRepairService_TMD.class},
                {R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class},
                {R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class},
                {R.id.mechanical_requests_cardview, MechanicalRepairServiceViewActivity_TMD.class},
                {R.id.sr_search_cardview, SR_SearchViewActivity_TMD.class}};
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            assertFalse(next(home, (Class<? extends Activity>) card[1]).isFinishing());
        }
        home.findViewById(R.id.qr_cardview).performClick();
        AlertDialog scan = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(scan).getView()).setText(" 4711 ");
        scan.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The condition is already true, so the call is used only for the looper work it runs.
        idleUntil(() -> true);
        assertEquals("4711", AppControl.getInstance().loadPreferencesString("idIncidentClicked"));
        assertEquals("4711", AppControl.getInstance().loadPreferencesString("refNumIncident"));
        next(home, QRCodeResultDetailsActivity.class);
    }

    @Test
    public void theTollFreeNumberAsksForTheCallPermissionAndGrantedDialsIt() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        home.findViewById(R.id.parts_cardview).performClick();
        PartsMangmntDash parts = next(home, PartsMangmntDash.class);
        parts.findViewById(R.id.tollfreenumber).performClick();
        // The request code must match the one passed back to onRequestPermissionsResult below.
        assertEquals(123, shadowOf(parts).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(parts).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity; reading it here
        // removes it, so the next read returns the dial intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(parts).getNextStartedActivity().getAction());
        // The permission is granted in the shadow before the result is delivered, so a permission
        // check inside the callback sees it as held.
        shadowOf(parts).grantPermissions(Manifest.permission.CALL_PHONE);
        parts.onRequestPermissionsResult(123, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(parts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18005550100", call.getDataString());
    }

    @Test
    public void mtdAssetsShowTheUsersMachinesAndTheSearchNarrowsThem() {
        Activity assets = assets("mtd.user", "Mtd@1234", AssetsListActivity.class, 3);
        // Each row's visible texts: model, serial, date, warranty and series.
        assertEquals(Arrays.asList("RF-900 RF9-20418 2021-06-14T00:00:00.000Z Out of Warranty RF Series",
                "RF-900 RF9-22107 2023-03-02T00:00:00.000Z In Warranty RF Series",
                "CD-250 CD2-21033 2022-09-20T00:00:00.000Z Extended Warranty CD Series"), rows(assets));
        // "carding" matches the CD-250 row although no shown text contains it, so the filter also
        // looks at fields the row does not display.
        search(assets, "carding");
        assertEquals(Arrays.asList("CD-250 CD2-21033 2022-09-20T00:00:00.000Z Extended Warranty CD Series"), rows(assets));
        search(assets, "VMC");
        assertEquals(new ArrayList<String>(), rows(assets));
    }

    @Test
    public void tmdAssetsShowTheUsersMachinesAndTheSearchNarrowsThem() {
        Activity assets = assets("tmd.user", "Tmd@1234", AssetsList_TMD.class, 3);
        assertEquals(Arrays.asList("VMC-850 Vertical Machining Centre 2023-04-18T00:00:00.000Z In Warranty",
                "VMC-1050 Vertical Machining Centre 2022-01-11T00:00:00.000Z Out of Warranty",
                "TC-200 Turning Centre 2023-09-05T00:00:00.000Z In Warranty"), rows(assets));
        // Lower-case "turning" finds "Turning Centre", so the match ignores case.
        search(assets, "turning");
        assertEquals(Arrays.asList("TC-200 Turning Centre 2023-09-05T00:00:00.000Z In Warranty"), rows(assets));
        search(assets, "HMC-500");
        assertEquals(new ArrayList<String>(), rows(assets));
    }

    /** Logs in and opens the home's assets card, waiting for the machines to show. */
    private Activity assets(String user, String password, Class<? extends Activity> screen, int count) {
        Main2Activity home = login(user, password);
        home.findViewById(R.id.assets_cardview).performClick();
        Activity assets = next(home, screen);
        // Waits until exactly count rows are laid out, not merely until the list is non-empty.
        idleUntil(() -> rows(assets).size() == count);
        return assets;
    }

    private static void search(Activity assets, String text) {
        ((EditText) assets.findViewById(R.id.et_search_opty)).setText(text);
        // Setting the text triggers the filter; idling lets the updated list be bound before rows
        // reads it.
        idleUntil(() -> true);
    }

    /** The visible texts of each row of the list, joined by spaces. */
    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.temp_recycler_view);
        // With no real window the list is measured and laid out by hand: 1080 px wide and at most
        // 4000 px tall, so rows beyond that height are not bound and are left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            ViewGroup item = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < item.getChildCount(); j++) {
                // Only direct TextView children count; text inside nested layouts of a row is
                // skipped.
                if (item.getChildAt(j) instanceof TextView && item.getChildAt(j).getVisibility() == View.VISIBLE) {
                    row.append(row.length() == 0 ? "" : " ").append(((TextView) item.getChildAt(j)).getText());
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void tmdAssetsOfAnExpiredSessionShowNoneAndNoWaitDialog() {
        Main2Activity home = login("tmd.user", "Tmd@1234");
        // The token is replaced after login, so the assets request carries one the server rejects.
        AppControl.getInstance().savePreferences("Token", "expired");
        home.findViewById(R.id.assets_cardview).performClick();
        Activity assets = next(home, AssetsList_TMD.class);
        // Assumes the screen created a dialog; if getLatestDialog returned null the wait would
        // throw instead of failing an assertion.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(new ArrayList<String>(), rows(assets));
    }
}
