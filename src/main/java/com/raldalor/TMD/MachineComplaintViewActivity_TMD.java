/*
 * Shows TMD machine complaints in two tabs. A ViewPager holds the open fragment, then the closed
 * one, and the TabLayout is bound to it. The division is read from preferences once in onCreate.
 * The menu's create item later uses it to choose which complaint form to start. The up arrow
 * simply finishes the screen.
 */
package com.raldalor.TMD;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.Fragment.TMDMachineComplaints_Closed;
import com.raldalor.Fragment.TMDMachineComplaints_Open;
import com.raldalor.MTD.MachineComplaintActivity;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

/**
 * Hosts the open and closed TMD machine complaint tabs. The menu's create item starts the complaint
 * form that matches the stored division.
 */
public class MachineComplaintViewActivity_TMD extends AppCompatActivity {

    String u_division = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_complaint_view_tmd);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.machine_complaint));
        }
        // The value read here is the only thing MachineDetail checks. It replaces the "" start
        // value before any menu item can be tapped.
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        ViewPager mViewPager = findViewById(R.id.container_comm_comp);
        TabLayout tabLayout = findViewById(R.id.tab_comm_comp);
        // The TabLayout is bound before the pager has an adapter. It follows the adapter set in
        // setUpViewPager, so the tabs appear once that runs.
        tabLayout.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**
     * Only "MTD" or "TMD", in any case, starts a form. For any other value, empty included, the
     * create item does nothing.
     */
    public void MachineDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(this, MachineComplaintActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(this, MachineComplaint_TMD.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.create_incident) {
            MachineDetail();
            return true;
        }
        // Items other than up and create fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void setUpViewPager(ViewPager mViewPager) {
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the tab order: open is tab 0, closed is tab 1.
        mSectionsPagerAdapter.addFragment(new TMDMachineComplaints_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new TMDMachineComplaints_Closed(), getString(R.string.title_Closed));
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }
}
