/*
 * Shows one machine complaint read-only. The customer name, number, area and zone come from
 * AppControl preferences. The service request number, model, serial number, warranty type, status
 * and problem summary come from the launching intent's extras. onCreate copies both sets of values
 * into the layout's text views and hides the invoice date row.
 */
package com.raldalor.MTD;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.raldalor.R;
import com.raldalor.utils.AppControl;

public class ViewMachineComplaintsActivity extends AppCompatActivity {

    /**
     * These screen values are captured in onCreate, and each is set once there.
     */
    String userType = "";
    String MachineModel = "";
    String InvoiceDate = "";
    String ProblemSummary = "";
    String SRNO = "";
    String warranty_type = "";
    String status = "";
    String MachineSerialNumber="";
    String customer_name = "";
    String customer_number = "";
    String AreaName="";
    String serviceEngEmpName="";
    String zoneName="";

    TextView ref_num, ast_sl_num,sr_prob_summary,sr_status,ast_name,tv_customer_name, tv_customer_number,tv_AreaName,tv_serviceEngEmpName,tv_zoneName;
    TextView sr_type,invoicedate;
    LinearLayout invoicedate_layout;

    TextView prod_grp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complaints);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.machine_complaint));
        }

        customer_name= AppControl.getInstance().loadPreferencesString("customer_name");
        customer_number= AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName= AppControl.getInstance().loadPreferencesString("AreaName");
        serviceEngEmpName= AppControl.getInstance().loadPreferencesString("serviceEngEmpName");
        zoneName= AppControl.getInstance().loadPreferencesString("zoneName");
        
        // The launching intent must carry extras: with none, b is null and the first getString
        // throws. A missing key yields null, which setText shows as empty text.
        Bundle b = getIntent().getExtras();
        userType = b.getString("userType");
        MachineModel = b.getString("MachineModel");
        MachineSerialNumber = b.getString("MachineSerialNumber");
        ProblemSummary = b.getString("ProblemSummary");
        SRNO = b.getString("SRNO");
        warranty_type = b.getString("warranty_type");
        status = b.getString("status");

        ref_num = findViewById(R.id.ref_num);
        ast_sl_num = findViewById(R.id.ast_sl_num);
        ast_name = findViewById(R.id.ast_name);
        sr_type = findViewById(R.id.sr_type);
        sr_status = findViewById(R.id.sr_status);
        invoicedate_layout=findViewById(R.id.invoicedate_layout);

        sr_prob_summary = findViewById(R.id.sr_prob_summary);
        // The invoice date row is always hidden on this screen.
        invoicedate_layout.setVisibility(View.GONE);

        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_number = findViewById(R.id.tv_customer_number);
        tv_AreaName = findViewById(R.id.tv_AreaName);
        tv_zoneName = findViewById(R.id.tv_zoneName);

            ref_num.setText(SRNO);
            // ast_name shows the model, and ast_sl_num shows the serial number.
            ast_name.setText(MachineModel);
            ast_sl_num.setText(MachineSerialNumber);
            sr_type.setText(warranty_type);
            sr_status.setText(status);

            // Preference values are shown only when they are non-null and not the literal text
            // "null" in any case. Otherwise the view keeps the text from the layout.
            if(customer_name != null && !customer_name.equalsIgnoreCase("null"))
            tv_customer_name.setText(customer_name);
            if(AreaName != null && !AreaName.equalsIgnoreCase("null"))
            tv_AreaName.setText(AreaName);
            if(zoneName != null && !zoneName.equalsIgnoreCase("null"))
            tv_zoneName.setText(zoneName);
            if(customer_number != null && !customer_number.equalsIgnoreCase("null"))
            tv_customer_number.setText(customer_number);

            sr_prob_summary.setText(ProblemSummary);



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home, and finishing returns to
        // the previous screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
