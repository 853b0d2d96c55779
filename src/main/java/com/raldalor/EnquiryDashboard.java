/*
 * Shows the enquiry menu and sends the user to the enquiry screens for their division. onCreate
 * reads u_division from stored preferences once and wires two cards: the machine card calls
 * MachineEnq and the spare card calls SpareEnq. Each builds a dialog that offers to create a new
 * enquiry or view history, and the chosen button opens the MTD or TMD variant of that screen. The
 * division is compared ignoring case, and any value other than MTD or TMD makes every button do
 * nothing.
 */
package com.raldalor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.raldalor.MTD.MachineEnqViewActivity;
import com.raldalor.MTD.MachineEnquiryActivity;
import com.raldalor.MTD.SpareEnqViewActivity;
import com.raldalor.MTD.SpareEnquiryActivity;
import com.raldalor.TMD.MachineEnquiryViewActivity_TMD;
import com.raldalor.TMD.MachineEnquiryActivity_TMD;
import com.raldalor.TMD.SpareEnquiryActivity_TMD;
import com.raldalor.TMD.SpareEnquiryViewActivity_TMD;
import com.raldalor.utils.AppControl;

public class EnquiryDashboard extends AppCompatActivity {
    /**
     * Loaded in onCreate before the card listeners are set, and read by every routing branch
     * below.
     */
    String u_division="";

    CardView machine_enquiry_cardview,spare_enquiry_cardview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Guards against getSupportActionBar returning null, in which case the up arrow and title
        // are skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.Enquiries));
        }
        u_division =  AppControl.getInstance().loadPreferencesString("u_division");
        machine_enquiry_cardview=findViewById(R.id.machine_enquiry_cardview);
        spare_enquiry_cardview=findViewById(R.id.spare_enquiry_cardview);


        machine_enquiry_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MachineEnq();
            }
        });
        spare_enquiry_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpareEnq();
            }
        });
    }

    /**
     * Opens the machine enquiry history for the division, the same targets as the View History
     * button in MachineEnq.
     */
    public void SpEnqDetail(){
        if(u_division.equalsIgnoreCase("MTD")){
            Intent intent = new Intent(EnquiryDashboard.this, MachineEnqViewActivity.class);
            startActivity(intent);
        }
        else if(u_division.equalsIgnoreCase("TMD")){
            Intent intent = new Intent(EnquiryDashboard.this, MachineEnquiryViewActivity_TMD.class);
            startActivity(intent);
        }
    }
    /**
     * Opens the spare enquiry history for the division, the same targets as the View History
     * button in SpareEnq.
     */
    public void McEnqDetail(){
        if(u_division.equalsIgnoreCase("MTD")){
            Intent intent = new Intent(EnquiryDashboard.this, SpareEnqViewActivity.class);
            startActivity(intent);
        }
        else if(u_division.equalsIgnoreCase("TMD")){
            Intent intent = new Intent(EnquiryDashboard.this, SpareEnquiryViewActivity_TMD.class);
            startActivity(intent);
        }
    }
    /**
     * The dialog is cancelable, so back or an outside tap closes it with no navigation; the
     * positive button creates an enquiry and the negative button opens history.
     */
    public void MachineEnq(){
        AlertDialog.Builder builder = new AlertDialog.Builder(EnquiryDashboard.this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Request for Machine Details");
        builder.setIcon(R.drawable.lmw_care1);
        builder.setCancelable(true);
        builder.setMessage("Do you want to");
        builder.setPositiveButton("Create New Enquiry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Matching ignores case, so mtd or Mtd also route to the MTD screens.
                if(u_division.equalsIgnoreCase("MTD")){
                   Intent intent = new Intent(EnquiryDashboard.this, MachineEnquiryActivity.class);
                   startActivity(intent);
                }
                else if(u_division.equalsIgnoreCase("TMD")){
                    Intent intent = new Intent(EnquiryDashboard.this, MachineEnquiryActivity_TMD.class);
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("View History", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(u_division.equalsIgnoreCase("MTD")){
                    Intent intent = new Intent(EnquiryDashboard.this, MachineEnqViewActivity.class);
                    startActivity(intent);
                }
                else if(u_division.equalsIgnoreCase("TMD")){
                    Intent intent = new Intent(EnquiryDashboard.this, MachineEnquiryViewActivity_TMD.class);
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }
    /**
     * Same flow as MachineEnq but for spares, routing to the SpareEnquiry and SpareEnqView targets
     * for each division.
     */
    public void SpareEnq(){
        AlertDialog.Builder builder = new AlertDialog.Builder(EnquiryDashboard.this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Request for Spares Quote");
        builder.setIcon(R.drawable.lmw_care1);
        builder.setCancelable(true);
        builder.setMessage("Do you want to");
        builder.setPositiveButton("Create New Enquiry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(u_division.equalsIgnoreCase("MTD")){
                    Intent intent = new Intent(EnquiryDashboard.this, SpareEnquiryActivity.class);
                    startActivity(intent);
                }
                else if(u_division.equalsIgnoreCase("TMD")){
                    Intent intent = new Intent(EnquiryDashboard.this, SpareEnquiryActivity_TMD.class);
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("View History", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(u_division.equalsIgnoreCase("MTD")){
                    Intent intent = new Intent(EnquiryDashboard.this, SpareEnqViewActivity.class);
                    startActivity(intent);
                }
                else if(u_division.equalsIgnoreCase("TMD")){
                    Intent intent = new Intent(EnquiryDashboard.this, SpareEnquiryViewActivity_TMD.class);
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow finishes this screen and returns to whatever launched it; other
            // items go to the default handling.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
