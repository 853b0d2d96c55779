/*
 * Displays one machine complaint's details in read-only text views. Customer, area, engineer and
 * zone names come from AppControl preferences. The service request number, model, serial number,
 * warranty type, status and problem summary come from the starting intent's extras. Nothing is
 * loaded from the network, and the only handled action is the up arrow, which closes the screen.
 */
package com.raldalor.TMD;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class ViewMachineComplaintActivity_TMD extends AppCompatActivity {


    TextView prod_grp, ref_num, ast_sl_num, ast_name, sr_type, sr_status, sr_prob_summary,
            tv_customer_name, tv_customer_number, tv_AreaName, tv_serviceEngEmpName, tv_zoneName;

    String userType="";
    String MachineModel="";
    String InvoiceDate="";
    String ProblemSummary="";
    String SRNO="";
    String warranty_type="";
    String status ="";
    String MachineSerialNumber = "";


    String customer_name = "";
    String customer_number = "";
    String AreaName = "";
    String serviceEngEmpName = "";
    String zoneName = "";
    TextView invoicedate;
    LinearLayout invoicedate_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_machine_complaint__t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supActionBar = getSupportActionBar();
        if (supActionBar != null) {
            supActionBar.setDisplayHomeAsUpEnabled(true);
            supActionBar.setTitle(getString(R.string.machine_complaint));
        }

        // The five preference keys are read once at creation, so changes made while this screen is
        // open appear only after it is recreated.
        customer_name     = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        serviceEngEmpName = AppControl.getInstance().loadPreferencesString("serviceEngEmpName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");

        // getExtras returns null when the intent carries no extras, so the getString calls below
        // require the caller to supply them; a key that is missing yields null.
        Bundle b = getIntent().getExtras();
        userType = b.getString("userType");
        MachineModel = b.getString("MachineModel");
        // The serial number arrives under the key SerialNo.
        MachineSerialNumber = b.getString("SerialNo");
        ProblemSummary = b.getString("ProblemSummary");
        SRNO = b.getString("SRNO");
        // warranty_type is shown in the sr_type view.
        warranty_type = b.getString("warranty_type");
        status= b.getString("status");
        ref_num = findViewById(R.id.ref_num);
        ast_sl_num = findViewById(R.id.ast_sl_num);
        ast_name = findViewById(R.id.ast_name);
        sr_type = findViewById(R.id.sr_type);
        sr_status = findViewById(R.id.sr_status);
        sr_prob_summary = findViewById(R.id.sr_prob_summary);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_number = findViewById(R.id.tv_customer_number);
        tv_AreaName = findViewById(R.id.tv_AreaName);
        tv_serviceEngEmpName = findViewById(R.id.tv_serviceEngEmpName);
        tv_zoneName = findViewById(R.id.tv_zoneName);

        // Intent values are shown as received; only the preference values below are filtered.
        ref_num.setText(SRNO);
        ast_name.setText(MachineModel);
        ast_sl_num.setText(MachineSerialNumber);

        sr_type.setText(warranty_type);

       sr_status.setText(status);

        // A stored literal "null" string is treated as absent, so the layout's default text stays.
        if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
            tv_customer_name.setText(customer_name);
        }
        if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
            tv_customer_number.setText(customer_number);
        }

        if (AreaName != null && !AreaName.equalsIgnoreCase("null")) {
            tv_AreaName.setText(AreaName);
        }
        if (serviceEngEmpName != null && !serviceEngEmpName.equalsIgnoreCase("null")) {
            tv_serviceEngEmpName.setText(serviceEngEmpName);
        }
        if (zoneName != null && !zoneName.equalsIgnoreCase("null")) {
            tv_zoneName.setText(zoneName);
        }

        sr_prob_summary.setText(ProblemSummary);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up closes this screen without returning any result.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
