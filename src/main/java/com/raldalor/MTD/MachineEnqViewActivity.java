/*
 * Shows machine enquiries by placing an open-enquiry fragment straight into a layout container,
 * without a pager, and offers a create action in the toolbar. On create it reads the token and
 * division from preferences, sets up the toolbar, and then commits the fragment under a fixed tag.
 * The create action opens MachineEnquiryActivity when the division is MTD or TMD, compared without
 * case.
 */
package com.raldalor.MTD;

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
import com.raldalor.Fragment.MachineEnq_Closed;
import com.raldalor.Fragment.MachineEnq_Open;
import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class MachineEnqViewActivity extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    Toolbar toolbar;
    String u_name = "", u_department = "", u_division = "";
    String u_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_enq_view);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.MachineHistory));
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        // The container view's id is the target of the fragment transaction below.
        LinearLayout lnrBtn = findViewById(R.id.parent);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // When the activity is recreated, the fragment manager has already restored the tagged
        // fragment, so it is found and reused rather than a second copy being made; on first
        // launch the lookup returns null. The cast assumes the tag only ever holds a
        // MachineEnq_Open.
        MachineEnq_Open myFragment = (MachineEnq_Open) fm.findFragmentByTag("yourFragment");
        if (myFragment == null) {
            //Fragment doesn't exist create
            myFragment = new MachineEnq_Open();
        }

        ft.replace(lnrBtn.getId(), myFragment, "yourFragment");
        // commit schedules the transaction, so the fragment is attached on a later pass of the
        // main thread, not before this line returns.
        ft.commit();

    }


    /**
     * Both divisions open MachineEnquiryActivity; a null or any other division opens nothing.
     */
    public void mcDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(this, MachineEnquiryActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(this, MachineEnquiryActivity.class));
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
        // Up finishes this screen; the create item calls mcDetail and then falls through to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.create_incident) {
            mcDetail();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a two-page adapter, open enquiries then closed, and sets it on the given pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new MachineEnq_Open(), getString(R.string.title_open));
        mSectionsPagerAdapter.addFragment(new MachineEnq_Closed(), getString(R.string.title_Closed));
        viewPager.setAdapter(mSectionsPagerAdapter);

    }

}
