package com.raldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;


import com.raldalor.utils.AppControl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The start: log in, the session saved, the home reached. */
public class StartTest extends AppTest {

    @Test
    public void loginAsEitherDivisionReachesHomeWithTheSessionSaved() {
        Main2Activity home = login("mtd.user", "Mtd@1234");
        assertEquals("MTD", AppControl.getInstance().loadPreferencesString("u_division"));
        assertFalse(AppControl.getInstance().loadPreferencesString("Token").isEmpty());
        assertTrue(AppControl.getInstance().loadPreferencesString("ShippingAddresslist").startsWith("["));
        assertFalse(home.isFinishing());

        login("tmd.user", "Tmd@1234");
        assertEquals("TMD", AppControl.getInstance().loadPreferencesString("u_division"));
        assertEquals("C20045", AppControl.getInstance().loadPreferencesString("customer_code"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessageAndSavesNothing() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id)).setText("tmd.user");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("invalid"));
        assertEquals("", AppControl.getInstance().loadPreferencesString("Token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
