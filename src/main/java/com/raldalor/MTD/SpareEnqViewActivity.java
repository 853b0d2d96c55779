/*
 * Shows the spare-enquiry history screen with two tabs, open and closed, each backed by its own
 * fragment in a ViewPager. The app bar's create item opens SpareEnquiryActivity for users in the
 * MTD or TMD division. The division and token are read from AppControl preferences in onCreate,
 * before the menu can be used.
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
import com.raldalor.Fragment.SpareEnq_Closed;
import com.raldalor.Fragment.SpareEnq_Open;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class SpareEnqViewActivity extends AppCompatActivity {
    Toolbar toolbar;
    String u_name = "";
    String u_department = "";
    String u_division = "";
    String u_token = "";

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enq_view);

        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.spare_History));
        }

        // The division is read once here, and SpareDetail compares against this stored copy, so a
        // change in preferences after creation isn't seen until the activity is recreated.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division= AppControl.getInstance().loadPreferencesString("u_division");

        TabLayout tabLayout =  findViewById(R.id.tab_comm_comp);
        mViewPager =  findViewById(R.id.container_comm_comp);
        // The tabs are linked before setUpViewPager sets the adapter, and TabLayout listens for
        // the pager's adapter change and fills its tabs at that point.
        tabLayout.setupWithViewPager(mViewPager);
        setUpViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**
     * The division is compared case-insensitively, so "mtd" matches as well as "TMD". Any other
     * value, or null, starts nothing.
     */
    public void SpareDetail(){
        if(u_division != null && u_division.equalsIgnoreCase("MTD")) {
            Intent newActivity = new Intent(this, SpareEnquiryActivity.class);
            startActivity(newActivity);
        }else if(u_division != null && u_division.equalsIgnoreCase("TMD")){
            Intent newActivity = new Intent(this, SpareEnquiryActivity.class);
            startActivity(newActivity);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }else if(id == R.id.create_incident){
            SpareDetail();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new SpareEnq_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new SpareEnq_Closed(),getString(R.string.title_Closed));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }
}
