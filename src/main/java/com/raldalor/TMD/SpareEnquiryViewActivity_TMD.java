/*
 * Hosts a tabbed screen of TMD spare enquiries split into Open and Closed fragment pages, and lets
 * the menu open a new enquiry form. onCreate reads the token and division from preferences, links
 * the TabLayout to the pager, then fills the pager, whose adapter supplies the tab titles.
 * SpareDetail picks the form class from the division.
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
import com.raldalor.Fragment.TMDSpareEnquiry_Closed;
import com.raldalor.Fragment.TMDSpareEnquiry_Open;
import com.raldalor.MTD.SpareEnquiryActivity;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class SpareEnquiryViewActivity_TMD extends AppCompatActivity {

    Toolbar toolbar;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    String u_name = "";
    String u_department = "";
    String u_division = "";
    String u_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enquiry_view__t_m_d);
        // Fully qualified because the imported Toolbar is android.widget.Toolbar, while
        // setSupportActionBar needs the androidx one.
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.spare_Enquiry_TMD));

        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        TabLayout tabLayout = findViewById(R.id.tab_comm_comp);

        mViewPager = findViewById(R.id.container_comm_comp);
        // Linking before setUpViewPager sets the adapter works because TabLayout follows adapter
        // changes on the pager and creates one tab per page title.
        tabLayout.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    public void SpareDetail() {

        // MTD opens SpareEnquiryActivity and TMD opens SpareEnquiryActivity_TMD, both compared
        // ignoring case; a null or other division opens nothing.
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {

            Intent i = new Intent(SpareEnquiryViewActivity_TMD.this, SpareEnquiryActivity.class);
            startActivity(i);

        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            Intent i = new Intent(SpareEnquiryViewActivity_TMD.this, SpareEnquiryActivity_TMD.class);
            startActivity(i);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Unlike the up arrow, this branch falls through to the superclass call after starting the
        // form.
        if (id == R.id.create_incident) {
            SpareDetail();
        }

        return super.onOptionsItemSelected(item);
    }


    private void setUpViewPager(ViewPager mViewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Page order sets tab order: Open first, then Closed.
        mSectionsPagerAdapter.addFragment(new TMDSpareEnquiry_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new TMDSpareEnquiry_Closed(), getString(R.string.title_Closed));

        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

}
