/*
 * Displays one repair service request. onCreate loads five customer and area values from
 * preferences and about a dozen fields from the intent extras, finds the text views, and copies
 * the extras into them as received. Two clickable layouts open follow-up screens, each passing
 * only incident_id. pay_history opens the payment history screen, and invoice_details opens the
 * invoice details screen. The toolbar's Up arrow finishes the activity.
 */
package com.raldalor.TMD;

import android.content.Intent;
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

public class ViewRepairServiceActivity_TMD extends AppCompatActivity {

    TextView ast_sl_num, ast_name, ref_num, tv_sr_date, sr_type, ItemDescription,
            invoicedQty, invoicedate, Dc_details, sr_status, sr_prob_summary;
    LinearLayout invoicedate_layout, ll_severity_reason, pay_history, invoice_details;
    String incident_id = "", invoicedQty_str = "", SRDate = "", Dc_details_str = "", PaymentReffNo = "", Dc_date_str = "";
    String ItemDescription_str = "", userType = "", MachineModel = "", InvoiceDate = "";
    String ProblemSummary = "", SRNO = "", warranty_type = "", status = "", MachineSerialNumber = "";

    String customer_name = "", customer_number = "", AreaName = "", serviceEngEmpName = "", zoneName = "";
    TextView prod_grp, tv_customer_name, tv_customer_number, tv_AreaName, tv_serviceEngEmpName, tv_zoneName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_repair_service_t_m_d);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.Electrical_Repair_Service));
        }

        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        serviceEngEmpName = AppControl.getInstance().loadPreferencesString("serviceEngEmpName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");

        // Every key read here has to be put by the screen that starts this one. A missing key
        // gives null, and setText(null) shows an empty view rather than failing.
        Bundle extras = getIntent().getExtras();
        userType = extras.getString("userType");
        MachineModel = extras.getString("MachineModel");
        MachineSerialNumber = extras.getString("SerialNo");
        ItemDescription_str = extras.getString("ItemDescription");
        // ProblemSummary and warranty_type both take the 'warranty_type' extra, so sr_type and
        // sr_prob_summary show the same text.
        ProblemSummary = extras.getString("warranty_type");
        warranty_type = extras.getString("warranty_type");
        Dc_details_str = extras.getString("Dc_details");
        SRNO = extras.getString("SRNO");
        status = extras.getString("status");
        Dc_date_str = extras.getString("InvoiceDate");
        PaymentReffNo = extras.getString("PaymentReffNo");
        SRDate = extras.getString("SRDate");
        invoicedQty_str = extras.getString("Quantity");
        // incident_id is the only value passed on to the two follow-up screens.
        incident_id = extras.getString("incident_id");


        pay_history = findViewById(R.id.pay_history);
        invoice_details = findViewById(R.id.invoice_details);
        ref_num = findViewById(R.id.ref_num);
        ast_sl_num = findViewById(R.id.ast_sl_num);
        ast_name = findViewById(R.id.ast_name);
        sr_type = findViewById(R.id.sr_type);
        ItemDescription = findViewById(R.id.ItemDescription);
        invoicedQty = findViewById(R.id.invoicedQty);
        tv_sr_date = findViewById(R.id.tv_sr_date);
        Dc_details = findViewById(R.id.Dc_details);
        sr_status = findViewById(R.id.sr_status);
        sr_prob_summary = findViewById(R.id.sr_prob_summary);

        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_number = findViewById(R.id.tv_customer_number);
        tv_AreaName = findViewById(R.id.tv_AreaName);
        tv_serviceEngEmpName = findViewById(R.id.tv_serviceEngEmpName);
        tv_zoneName = findViewById(R.id.tv_zoneName);

        // Each view must already have been found above, since these calls write the extras
        // straight into it. No formatting or default text is applied.
        ref_num.setText(SRNO);
        ast_name.setText(MachineModel);
        ast_sl_num.setText(MachineSerialNumber);
        sr_type.setText(warranty_type);
        ItemDescription.setText(ItemDescription_str);
        Dc_details.setText(Dc_details_str);
        tv_customer_name.setText(Dc_date_str);
        tv_customer_number.setText(PaymentReffNo);
        invoicedQty.setText(invoicedQty_str);
        tv_sr_date.setText(SRDate);
        sr_status.setText(status);
        sr_prob_summary.setText(ProblemSummary);


        // The payment history screen uses this incident_id to request its data from the server.
        // The other extras that screen reads are not put in this bundle, so they come back null
        // there.
        pay_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewRepairServiceActivity_TMD.this, ViewRepairPaymentHistoryActivity_TMD.class);
                Bundle bundle = new Bundle();
                bundle.putString("incident_id", incident_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Works like the payment history click above: a new bundle holding only incident_id starts
        // the invoice details screen, which gets nothing else from this one.
        invoice_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewRepairServiceActivity_TMD.this, ViewRepairInvoiceDetailsActivity_TMD.class);
                Bundle bundle = new Bundle();
                bundle.putString("incident_id", incident_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen and returns to the one that opened it. Any other menu item falls
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
