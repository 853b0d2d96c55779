/*
 * Shows the payment details for one repair incident. onCreate loads the login token from stored
 * preferences and takes the incident_id extra, binds five text views, then calls GetRepairPayHis.
 * That method sends an asynchronous Retrofit request and parses the reply's 'data' array into
 * DataItem objects in RepairPayHisList. It then writes the bank name, payment date, reference
 * number, mode and gross amount into the views. A progress dialog opens before the request and
 * closes in both callbacks.
 */
package com.raldalor.TMD;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.RepairPaymentHistory.DataItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewRepairPaymentHistoryActivity_TMD extends AppCompatActivity {

    TextView ast_sl_num, ast_name, ref_num, tv_sr_date, ItemDescription;
    LinearLayout invoicedate_layout;
    String incident_id = "", invoicedQty_str = "", SRDate = "", Dc_details_str = "", PaymentReffNo = "", Dc_date_str = "";
    String ItemDescription_str = "", userType = "", MachineModel = "", InvoiceDate = "";
    String ProblemSummary = "", SRNO = "", warranty_type = "", status = "", MachineSerialNumber = "";

    String customer_name = "", customer_number = "", AreaName = "", serviceEngEmpName = "", zoneName = "";

    /**
     * Filled and read only inside the response callback. It is cleared at the start of each fetch,
     * so calling GetRepairPayHis again does not keep rows from an earlier reply.
     */
    ArrayList<DataItem> RepairPayHisList = new ArrayList<>();
    /**
     * Read from preferences under 'Token' in onCreate and sent as the first argument of the
     * history request.
     */
    String u_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_repair_payment_history_t_m_d);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.view_payment_history));
        }

        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        serviceEngEmpName = AppControl.getInstance().loadPreferencesString("serviceEngEmpName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        // Of these extras, only incident_id feeds the request below. When
        // ViewRepairServiceActivity_TMD opens this screen it puts only incident_id in the bundle,
        // so the other getString calls return null in that case.
        Bundle extras = getIntent().getExtras();
        userType = extras.getString("userType");
        MachineModel = extras.getString("MachineModel");
        MachineSerialNumber = extras.getString("SerialNo");
        ItemDescription_str = extras.getString("ItemDescription");
        ProblemSummary = extras.getString("warranty_type");
        Dc_details_str = extras.getString("Dc_details");
        SRNO = extras.getString("SRNO");
        status = extras.getString("status");
        Dc_date_str = extras.getString("InvoiceDate");
        PaymentReffNo = extras.getString("PaymentReffNo");
        SRDate = extras.getString("SRDate");
        invoicedQty_str = extras.getString("Quantity");
        incident_id = extras.getString("incident_id");

        ref_num = findViewById(R.id.ref_num);
        ast_sl_num = findViewById(R.id.ast_sl_num);
        ast_name = findViewById(R.id.ast_name);
        ItemDescription = findViewById(R.id.ItemDescription);
        tv_sr_date = findViewById(R.id.tv_sr_date);

        // The views must be looked up before this call, because the response callback writes into
        // them. u_token and incident_id must also be set first, since the request is built from
        // them.
        GetRepairPayHis();
    }



    /**
     * Fetches the payment history for incident_id. Retrofit runs the call off the main thread and,
     * on Android, delivers the callbacks on the main thread, which is why the views can be updated
     * directly inside onResponse.
     */
    public void GetRepairPayHis() {

        if (RepairPayHisList.size() > 0) {
            RepairPayHisList.clear();
        }

        AppControl.getInstance().showAllToast("Loading...");

        // Every finished call closes this dialog, because both onResponse (for any status) and
        // onFailure dismiss it.
        AppControl.getInstance().showProgressDialog(ViewRepairPaymentHistoryActivity_TMD.this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.GetRepairPayHis(u_token, incident_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                // A non-2xx status skips parsing and leaves the views as they were, but the dialog
                // is still dismissed below.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            // The Gson JsonObject is turned back into text and parsed again with
                            // org.json so getJSONArray can be used. A missing 'data' key, or any
                            // missing field in an entry, throws JSONException.
                            JSONObject jsonObjects1 = new JSONObject(response.body().toString());
                            JSONArray jsonArray = jsonObjects1.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);

                                System.out.println("---json" + json);

                                DataItem detailOfItem = new DataItem();
                                detailOfItem.setBankName(json.getString("Bank_name"));
                                System.out.println("=======barcodeinparsing: " + detailOfItem.getBankName());

                                detailOfItem.setGrossAmount(json.getString("Gross_amount"));
                                detailOfItem.setPaymentReferenceNo(json.getString("Payment_reference_no"));
                                detailOfItem.setPaymentDate(json.getString("Payment_date"));
                                detailOfItem.setPaymentMode(json.getString("Payment_Mode"));
                                RepairPayHisList.add(detailOfItem);
                            }

                        } catch (JSONException e) {
                            // Parsing stops at the first bad entry, and items added before it stay
                            // in the list and are still shown. For example, if entry 3 of 5 lacks
                            // 'Payment_Mode', entries 1 and 2 are kept and entry 2's values end up
                            // on screen.
                            e.printStackTrace();
                        }

                        // An empty or fully failed array leaves the views with their layout text.
                        if (RepairPayHisList.size() > 0) {

                            // Each entry overwrites the fields, so the last one stays shown
                            for(int i=0; i< RepairPayHisList.size(); i++)
                            {
                                ref_num.setText(RepairPayHisList.get(i).getBankName());
                                tv_sr_date.setText(RepairPayHisList.get(i).getPaymentDate());
                                ast_name.setText(RepairPayHisList.get(i).getPaymentReferenceNo());
                                ast_sl_num.setText(RepairPayHisList.get(i).getPaymentMode());
                                ItemDescription.setText(RepairPayHisList.get(i).getGrossAmount());
                            }


                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network and conversion errors arrive here. The throwable's message is shown in a
                // short toast, and the views stay unchanged.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }




    private void parsegetmachinemodelcatagoryData(String data) {
        Boolean loginStatus = false;
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(data));
            if (jsonObject.has("_id")) {
                jsonObject.getString("_id");
            }

            Log.d("LoginStatus", String.valueOf(loginStatus));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow closes this screen and returns to the one that opened it. Any
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
