/*
 * Hosts open and closed machine-complaint pages in a pager linked to a tab strip, with a create
 * action in the toolbar. On create it reads the token and division from stored preferences and
 * builds the two pages. The create action goes through mcDetail, which opens
 * MachineComplaintActivity when the division is MTD or TMD and nothing for any other value.
 */
package com.raldalor.MTD;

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
import com.raldalor.Fragment.MachineComaplints_Open;
import com.raldalor.Fragment.MachineComplaint_Closed;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class MachineComplaintsViewActivity extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    Toolbar toolbar;
    String u_name = "", u_department = "", u_division = "";
    String u_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_complaints_view);
        // This local androidx Toolbar is the one given to setSupportActionBar, not the field of
        // the same name.
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.MachineHistory));
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        TabLayout tabs = findViewById(R.id.tab_comm_comp);

        mViewPager = findViewById(R.id.container_comm_comp);

        // Linking before the adapter is set still fills the tabs, because setupWithViewPager
        // watches for the pager's adapter being set and takes its titles from that adapter.
        tabs.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);
    }


    /**
     * Both recognised divisions, compared without case, open the same screen; a null or unknown
     * division does nothing.
     */
    public void mcDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(this, MachineComplaintActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(this, MachineComplaintActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes the activity and consumes the event; the create item falls through to the
        // superclass after mcDetail.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.create_incident) {
            mcDetail();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages are added open first, then closed, and that order fixes the tab order.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new MachineComaplints_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new MachineComplaint_Closed(), getString(R.string.title_Closed));
        viewPager.setAdapter(mSectionsPagerAdapter);

    }

}
