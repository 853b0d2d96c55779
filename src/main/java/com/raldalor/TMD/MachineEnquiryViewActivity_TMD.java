/*
 * Shows TMD machine enquiries in two swipeable tabs, open then closed, each a fragment held by
 * SectionsPagerAdapter. onCreate loads the token and division from preferences, links the tab
 * strip to the pager and then fills the pager. The create menu item goes through mcDetail, which
 * picks the MTD or the TMD enquiry form from the stored division.
 */
package com.raldalor.TMD;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.Fragment.TMDMachineEnquiry_CLosed;
import com.raldalor.Fragment.TMDMachineEnquiry_Open;
import com.raldalor.MTD.MachineEnquiryActivity;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class MachineEnquiryViewActivity_TMD extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    String u_name = "", u_department = "", u_division = "", u_token = "";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_enquiry_view__t_m_d);
        // Find the toolbar view inside the activity layout
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //show back button
            actionBar.setTitle(getString(R.string.machine_enquiry));
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        // The division must be loaded here, before the menu can call mcDetail.
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        TabLayout tabLayout;
        tabLayout = findViewById(R.id.tab_comm_comp);
        mViewPager = findViewById(R.id.container_comm_comp);
        // Linking happens before the adapter exists; the TabLayout picks up the page titles once
        // setUpViewPager sets the adapter.
        tabLayout.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);
    }

    /**
     * MTD opens MachineEnquiryActivity and TMD opens MachineEnquiryActivity_TMD, with case
     * ignored; a null or any other division does nothing.
     */
    public void mcDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            Intent intent = new Intent(this, MachineEnquiryActivity.class);
            startActivity(intent);
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            Intent intent = new Intent(this, MachineEnquiryActivity_TMD.class);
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
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // After mcDetail runs, control falls through to the superclass result.
            case R.id.create_incident:
                mcDetail();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpViewPager(ViewPager viewPager) {

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The order of adding sets the tab order: Open at index 0, Closed at index 1.
        mSectionsPagerAdapter.addFragment(new TMDMachineEnquiry_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new TMDMachineEnquiry_CLosed(), getString(R.string.title_Closed));
        viewPager.setAdapter(mSectionsPagerAdapter);

    }
}
