/*
 * Shows repair service requests on two tabs, open and draft. onCreate sets up the toolbar, reads
 * the saved token and division through the AppControl singleton, links the TabLayout to the
 * ViewPager, and then gives the pager its adapter in setUpViewPager. The toolbar's create action
 * reaches SpareDetail, which picks the enquiry screen from the stored division.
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
import com.raldalor.Fragment.TMDRepairService_Draft;
import com.raldalor.Fragment.TMDRepairService_Open;
import com.raldalor.MTD.SpareEnquiryActivity;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class RepairServiceViewActivity_TMD extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    Toolbar toolbar;
    String u_name = "", u_department = "", u_division = "", u_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enquiry_view__t_m_d);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.electrical_repair_sr));
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = findViewById(R.id.container_comm_comp);
        TabLayout tabLayout = findViewById(R.id.tab_comm_comp);

        // The tabs are linked before the pager has an adapter. setupWithViewPager follows later
        // adapter changes, so the tabs are filled once setUpViewPager sets one.
        tabLayout.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**
     * Chooses the enquiry screen by division, compared ignoring case. "MTD" opens
     * SpareEnquiryActivity from the MTD package, "TMD" opens SpareEnquiryActivity_TMD from this
     * package, and a null or any other value starts nothing.
     */
    public void SpareDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            Intent intent = new Intent(RepairServiceViewActivity_TMD.this, SpareEnquiryActivity.class);
            startActivity(intent);
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            Intent intent = new Intent(RepairServiceViewActivity_TMD.this, SpareEnquiryActivity_TMD.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.create_incident) {
            // The create action is not consumed here, so it still falls through to the superclass
            // call below, and that return value decides whether the event counts as handled.
            SpareDetail();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new adapter on the activity's fragment manager and adds the open page before the
     * draft page. Each page is titled from a string resource, and the linked TabLayout shows that
     * title.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new TMDRepairService_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new TMDRepairService_Draft(), getString(R.string.title_DraftSave));

        viewPager.setAdapter(mSectionsPagerAdapter);
    }
}
