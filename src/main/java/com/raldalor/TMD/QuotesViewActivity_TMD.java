/*
 * Shows the quotes list screen. onCreate makes the toolbar the action bar with an up arrow and a
 * title, reads the saved token and division through the AppControl singleton, and then places a
 * Quotes_list_TMD fragment in the parent layout. The toolbar's create action reaches mcDetail,
 * which picks a screen using the division read in onCreate.
 */
package com.raldalor.TMD;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.Fragment.Quotes_list_TMD;
import com.raldalor.MTD.MachineEnquiryActivity;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class QuotesViewActivity_TMD extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    Toolbar toolbar;
    String u_name = "", u_department = "", u_division = "", u_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_view);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.ViewQuotes));
        }
        // u_division is loaded here so that mcDetail, which can only be reached from the menu,
        // sees the stored division rather than the field's initial empty string.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        LinearLayout linLayout = findViewById(R.id.parent);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();

        // Reuse the existing fragment if it survived a recreation
        Quotes_list_TMD fragment = (Quotes_list_TMD) manager.findFragmentByTag("yourFragment");

        if (fragment == null) {
            fragment = new Quotes_list_TMD();
        }
        // replace removes whatever fragment is already in the parent container and adds this one
        // under the same tag, so the lookup above finds it again after a recreation.
        trans.replace(linLayout.getId(), fragment, "yourFragment");
        trans.commit();
    }

    /**
     * Opens MachineEnquiryActivity when the division is "MTD" or "TMD", compared ignoring case, so
     * "tmd" also matches; a null or any other division starts nothing.
     */
    public void mcDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            Intent intent = new Intent(QuotesViewActivity_TMD.this, MachineEnquiryActivity.class);
            startActivity(intent);
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            Intent intent = new Intent(QuotesViewActivity_TMD.this, MachineEnquiryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home, and this branch closes
        // the activity and consumes the event.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.create_incident) {
            mcDetail();
        }
        // The create action is not consumed here, so after mcDetail runs the item still passes to
        // the superclass and that result is returned.
        return super.onOptionsItemSelected(item);
    }
}
