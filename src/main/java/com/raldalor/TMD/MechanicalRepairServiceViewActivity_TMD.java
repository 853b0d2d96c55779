/*
 * Hosts the TMD mechanical repair service list as a single fragment placed into the layout's
 * parent container, with no pager or tabs. onCreate sets up the toolbar with an Up button, reads
 * the token and division from preferences and then attaches the fragment. The create menu item
 * calls mcDetail, which opens the machine enquiry form for an MTD or TMD division.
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
import com.raldalor.Fragment.TMDMechanicalRepairService_Open;
import com.raldalor.MTD.MachineEnquiryActivity;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class MechanicalRepairServiceViewActivity_TMD extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    String u_name = "", u_department = "", u_division = "", u_token = "";
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enquiry_view__t_m_d);
        setContentView(R.layout.activity_orders_view);
        // Find the toolbar view inside the activity layout
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        // Enable the Up button
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.ViewMechanicallist));
        }

        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        LinearLayout parent;
        // The container's id is the target of the replace below, so the layout in effect must
        // contain a view with id parent.
        parent = findViewById(R.id.parent);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After the activity is recreated, the fragment manager can already hold the fragment
        // under this tag; reusing it keeps a single instance instead of building a second one.
        TMDMechanicalRepairService_Open yourFragment = (TMDMechanicalRepairService_Open) fragmentManager.findFragmentByTag("yourFragment");
        if (yourFragment == null) {
            yourFragment = new TMDMechanicalRepairService_Open();
        }
        // replace removes whatever fills the container before adding this fragment, and commit
        // schedules the change instead of running it at once.
        fragmentTransaction.replace(parent.getId(), yourFragment, "yourFragment");
        fragmentTransaction.commit();
    }
    /**
     * Either division, case ignored, opens MachineEnquiryActivity; a null or other value does
     * nothing.
     */
    public void mcDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            Intent intent = new Intent(this,MachineEnquiryActivity.class);
            startActivity(intent);
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            Intent intent = new Intent(this,MachineEnquiryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId())
        {
            // Up closes the screen and consumes the event, while create falls through to the
            // superclass result.
            case android.R.id.home:
                finish();
                return true;
            case R.id.create_incident:
                mcDetail();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
