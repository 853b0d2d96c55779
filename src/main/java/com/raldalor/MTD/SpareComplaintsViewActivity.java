/*
 * Shows the spare complaint history in two tabs, open and closed, through a ViewPager linked to a
 * TabLayout, and offers a menu action that starts a new spare complaint. The token and division
 * are read from stored preferences in onCreate, and the division decides whether the create action
 * opens anything.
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
import com.raldalor.Fragment.SpareComplaint_Closed;
import com.raldalor.Fragment.SpareComplaints_Open;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class SpareComplaintsViewActivity extends AppCompatActivity {

    String u_name = "";
    String u_department = "";
    String u_division = "";
    String u_token = "";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_complaints_view);
        // The local Toolbar is the AndroidX type setSupportActionBar needs; it shadows the toolbar
        // field, which keeps its default null.
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.spare_complaint_History));
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = findViewById(R.id.container_comm_comp);

        TabLayout tab_comm_comp = findViewById(R.id.tab_comm_comp);

        // The TabLayout is linked before the adapter exists; it picks up the adapter set in
        // setUpViewPager and builds its tabs from the page titles.
        tab_comm_comp.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**
     * "MTD" and "TMD", compared case-insensitively, both open SpareComplaintActivity; a null or
     * any other division opens nothing.
     */
    public void SpareDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(SpareComplaintsViewActivity.this, SpareComplaintActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(SpareComplaintsViewActivity.this, SpareComplaintActivity.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.create_incident) {

            SpareDetail();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The order of addFragment calls fixes the tab order: open first, closed second, titled from
     * string resources.
     */
    private void setUpViewPager(ViewPager mViewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new SpareComplaints_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new SpareComplaint_Closed(), getString(R.string.title_Closed));

        mViewPager.setAdapter(mSectionsPagerAdapter);

    }


}
