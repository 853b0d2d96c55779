/*
 * Hosts two pager pages, open and closed spare complaints, behind a tab strip. It offers the same
 * menu as the list screen: up closes the activity, and create starts the MTD or TMD complaint
 * screen according to the saved division, ignoring case. The token is read from preferences but
 * not used here.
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
import com.raldalor.Fragment.TMDSpareComplaint_Closed;
import com.raldalor.Fragment.TMDSpareComplaint_Open;
import com.raldalor.MTD.SpareComplaintActivity;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class SpareComplaintViewActivity_TMD extends AppCompatActivity {

    String u_name = "", u_department = "", u_division = ""  , u_token = "";
    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_complaint_view__t_m_d);
        // The found view is passed straight in, so Java infers its type from setSupportActionBar's
        // androidx Toolbar parameter, not the imported android.widget.Toolbar.
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.spare_complaint));
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = findViewById(R.id.container_comm_comp);
        TabLayout tabLayout = findViewById(R.id.tab_comm_comp);
        // The tabs are linked before the adapter exists. TabLayout follows the pager's adapter
        // changes and builds its tabs once setUpViewPager sets it.
        tabLayout.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }
    /**
     * A null or unrecognised division starts no screen.
     */
    public void SpareDetail() {

        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(this, SpareComplaintActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(this, SpareComplaintActivity_TMD.class));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Without a return here, the call falls through to the superclass after SpareDetail.
            case R.id.create_incident:
                SpareDetail();
        }
        return super.onOptionsItemSelected(item);
    }
    private void setUpViewPager(ViewPager mViewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Pages are added in order, so Open is the first tab and Closed the second.
        mSectionsPagerAdapter.addFragment(new TMDSpareComplaint_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new TMDSpareComplaint_Closed(), getString(R.string.title_Closed));
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }


}
