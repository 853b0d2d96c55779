/*
 * Shows the invoice rows for one repair incident, fetched from the server. onCreate reads values
 * from preferences and the intent's extras, looks up the header views, then calls GetRepairPayHis.
 * That call sends the stored token and the incident_id extra through Retrofit. The asynchronous
 * callback copies each element of the response's data array into a DataItem, collects them in
 * RepairInvoiceList and hands that list to McRefAdapter, whose rows show order, DC, LR, case,
 * carrier and amount fields. A progress dialog opened before the request is dismissed in both the
 * response and the failure callback.
 */
package com.raldalor.TMD;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.RepairInvoiceDetails.DataItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewRepairInvoiceDetailsActivity_TMD extends AppCompatActivity {


    /**
     * Header views found by id in onCreate.
     */
    TextView ref_num,ast_sl_num,ast_name,ItemDescription,tv_sr_date;
    RecyclerView dbRecyclerView,tempRecyclerView;
    LinearLayout invoicedate_layout;
    /**
     * Values read in onCreate; of these, only incident_id is passed to the server request.
     */
    String incident_id="",invoicedQty_str="",SRDate="",Dc_details_str="",PaymentReffNo="",Dc_date_str="",ItemDescription_str="",userType="",MachineModel="",InvoiceDate ="",
            ProblemSummary="",SRNO="",warranty_type="",status="",MachineSerialNumber="",customer_name ="",customer_number = "",AreaName ="",
            serviceEngEmpName ="",zoneName = "";
    McRefAdapter McRefAdapter;
    /**
     * Filled only by the response callback and cleared at the start of each GetRepairPayHis call,
     * so a repeated call does not stack rows from an earlier response.
     */
    ArrayList<DataItem> RepairInvoiceList=new ArrayList<>();
    /**
     * Auth token loaded from preferences, sent as the first argument of the invoice request.
     */
    String u_token = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_repair_invoice_details_t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.view_invoice_details));
        }

        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        serviceEngEmpName = AppControl.getInstance().loadPreferencesString("serviceEngEmpName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");
        u_token=AppControl.getInstance().loadPreferencesString("Token");
        // Some fields read keys other than their own names: ProblemSummary reads "warranty_type"
        // and Dc_date_str reads "InvoiceDate".
        Bundle bundle = getIntent().getExtras();
        userType = bundle.getString("userType");
        MachineModel = bundle.getString("MachineModel");
        MachineSerialNumber = bundle.getString("SerialNo");
        ItemDescription_str = bundle.getString("ItemDescription");
        ProblemSummary = bundle.getString("warranty_type");
        Dc_details_str = bundle.getString("Dc_details");
        SRNO  = bundle.getString("SRNO");
        status = bundle.getString("status");
        Dc_date_str =bundle.getString("InvoiceDate");
        PaymentReffNo =bundle.getString("PaymentReffNo");
        SRDate =bundle.getString("SRDate");
        invoicedQty_str =bundle.getString("Quantity");
        incident_id = bundle.getString("incident_id");

        ref_num = findViewById(R.id.ref_num);
        ast_sl_num = findViewById(R.id.ast_sl_num);
        ast_name = findViewById(R.id.ast_name);
        ItemDescription = findViewById(R.id.ItemDescription);
        tv_sr_date = findViewById(R.id.tv_sr_date);
        dbRecyclerView = findViewById(R.id.db_recycle_view);

        // The request is sent on every onCreate, including when the activity is recreated, since
        // nothing keeps the earlier result.
        GetRepairPayHis();

    }

    /**
     * Fetches and shows invoice details for incident_id. The call returns at once and the work
     * happens in the Retrofit callback, which on Android runs on the main thread, so it can update
     * views directly.
     */
    public void GetRepairPayHis() {
        if (RepairInvoiceList.size() > 0) {
            RepairInvoiceList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        // The dialog stays up until one of the two callbacks below dismisses it.
        AppControl.getInstance().showProgressDialog(this);

        ApiInterface apiService =
                RetrofitClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.getInvoiceDetailsDepoRepair(u_token,incident_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                Log.i("Responsestring",String.valueOf(response.body()));
                // A non-2xx response skips parsing and leaves the list and recycler view as they
                // were; only the dialog is dismissed below.
                if (response.isSuccessful()) {
                    if (response.body()!= null) {
                        /*Converting the whole json text in to the single object*/
                        try {
                            // The Gson JsonObject is turned back into JSON text and reparsed with
                            // org.json; a body without a "data" array throws JSONException, which
                            // the catch block reports.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            /* Now to extract the Json array start */
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject childJSONObject = jsonArray.getJSONObject(i);
                                System.out.println("---json" + childJSONObject);
                                // Every key is read with getString, which throws when the key is
                                // absent. A JSON null value comes back as the text "null", which
                                // the row then shows.
                                DataItem bean = new DataItem();
                                //now mapping the json fields in the POJO
                                bean.setInvoiceNo(childJSONObject.getString("Invoice_no"));

                                System.out.println("=======barcodeinparsing: "+bean.getInvoiceNo());
                                bean.setInvoiceDate(childJSONObject.getString("Invoice_date"));
                                bean.setInvoiceValue(childJSONObject.getString("Invoice_value"));
                                bean.setDCNo(childJSONObject.getString("DC_No"));
                                bean.setDCDate(childJSONObject.getString("DC_Date"));
                                bean.setLRNo(childJSONObject.getString("LR_no"));
                                bean.setLRDate(childJSONObject.getString("LR_date"));
                                bean.setLinePrice(childJSONObject.getString("Line_Price"));
                                bean.setNoOfCase(childJSONObject.getString("No_of_case"));
                                bean.setOrderNumber(childJSONObject.getString("Order_Number"));
                                bean.setQuantity(childJSONObject.getString("Quantity"));
                                bean.setTotalAmount(childJSONObject.getString("Total_amount"));
                                bean.setGSTValue(childJSONObject.getString("GST_value"));
                                bean.setCaseType(childJSONObject.getString("Case_type"));
                                bean.setCaseSize(childJSONObject.getString("Case_size"));
                                bean.setCarrierName(childJSONObject.getString("Carrier_name"));

                                /*Adding each bean into the array list */
                                RepairInvoiceList.add(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The error is shown as a toast and execution falls through to the
                            // adapter step with whatever was parsed so far. For example, if the
                            // second of three elements lacks "LR_no", the first is already in the
                            // list, so one row is shown.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // With no rows the list view is hidden instead of leaving an empty area.
                        if (RepairInvoiceList.size() != 0) {
                            dbRecyclerView.setVisibility(View.VISIBLE);
                            System.out.println("set adapter for mMcRefArrayList");
                            dbRecyclerView.setLayoutManager(new LinearLayoutManager(ViewRepairInvoiceDetailsActivity_TMD.this));
                            // Each successful response creates a new adapter and layout manager
                            // over the same list object.
                            McRefAdapter = new McRefAdapter(RepairInvoiceList, getApplicationContext());
                            dbRecyclerView.setAdapter(McRefAdapter);
                        } else {
                            dbRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
                // Runs for every response, successful or not, so the dialog is closed once the
                // server answers.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

                // Network errors and failures to convert the body arrive here. The list keeps what
                // it held, which is empty after the clear at the start of the call.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Parses the text as a JSON object and reads "_id" when present without keeping it. The logged
     * status stays false, and invalid JSON only prints a stack trace.
     */
    private void parsegetmachinemodelcatagoryData(String responseJson) {
        Boolean LoginStatus = false;
        try {
            JSONObject jobj = new JSONObject(String.valueOf(responseJson));

            if (jobj.has("_id")) {
                jobj.getString("_id");
            }
            Log.d("LoginStatus", String.valueOf(LoginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // shows the invoice details in the recyclerview

    private static class McRefAdapter extends RecyclerView.Adapter<McRefAdapter.MyViewHolder> {
        /**
         * Inflater built from the context passed in, which the response callback gives as the
         * application context; it is reused for every row.
         */
        private LayoutInflater layoutInflater;
        /**
         * The same list object as RepairInvoiceList, not a copy.
         */
        ArrayList<DataItem> mMcRefArrayList;
        Context mContext;

        private McRefAdapter(ArrayList<DataItem> mMcRefArrayList,Context mContext) {
            this.mMcRefArrayList = mMcRefArrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = layoutInflater.inflate(R.layout.repair_invoice_details_items, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            // Copies fifteen DataItem fields one-to-one into the row's views, exactly as the
            // server sent them, with no formatting of dates or amounts.
            holder.tv_OrderNo.setText(mMcRefArrayList.get(position).getOrderNumber().toString());
            holder.tv_dcno.setText(mMcRefArrayList.get(position).getDCNo().toString());
            holder.tv_dcdate.setText(mMcRefArrayList.get(position).getDCDate().toString());
            holder.tv_qty.setText(mMcRefArrayList.get(position).getQuantity());
            holder.tv_invoice_no.setText(mMcRefArrayList.get(position).getInvoiceNo());
            holder.tv_InvoiceDate.setText(mMcRefArrayList.get(position).getInvoiceDate());
            holder.tv_lrno.setText(mMcRefArrayList.get(position).getLRNo().toString());
            holder.tv_lrdate.setText(mMcRefArrayList.get(position).getLRDate().toString());
            holder.tv_NoOfcase.setText(mMcRefArrayList.get(position).getNoOfCase().toString());
            holder.tv_CaseType.setText(mMcRefArrayList.get(position).getCaseType().toString());
            holder.tv_CarrierName.setText(mMcRefArrayList.get(position).getCarrierName().toString());
            holder.tv_value.setText(mMcRefArrayList.get(position).getInvoiceValue().toString());
            holder.tv_amount.setText(mMcRefArrayList.get(position).getTotalAmount().toString());
            holder.tv_GSTvalue.setText(mMcRefArrayList.get(position).getGSTValue().toString());
            holder.tv_LinePrice.setText(mMcRefArrayList.get(position).getLinePrice().toString());



        }


        @Override
        public int getItemCount() {
            // The row count follows the list size at layout time.
            return mMcRefArrayList.size();
        }

        /**
         * Holds the fifteen row views, found once when the row is inflated so binding does no
         * lookups.
         */
        private static class MyViewHolder extends RecyclerView.ViewHolder {
           TextView tv_OrderNo,tv_dcno,tv_dcdate,tv_qty,tv_invoice_no,tv_InvoiceDate,tv_lrno,tv_lrdate,tv_NoOfcase,tv_CaseType,tv_CarrierName,
                   tv_value,tv_amount,tv_GSTvalue,tv_LinePrice;

            private MyViewHolder(View itemView) {
                super(itemView);
                tv_OrderNo =itemView.findViewById(R.id.tv_OrderNo);
                tv_dcno =itemView.findViewById(R.id.tv_dcno);
                tv_dcdate =itemView.findViewById(R.id.tv_dcdate);
                tv_qty =itemView.findViewById(R.id.tv_qty);
                tv_invoice_no =itemView.findViewById(R.id.tv_invoice_no);
                tv_InvoiceDate =itemView.findViewById(R.id.tv_InvoiceDate);
                tv_lrno =itemView.findViewById(R.id.tv_lrno);
                tv_lrdate =itemView.findViewById(R.id.tv_lrdate);
                tv_NoOfcase =itemView.findViewById(R.id.tv_NoOfcase);
                tv_CaseType =itemView.findViewById(R.id.tv_CaseType);
                tv_CarrierName =itemView.findViewById(R.id.tv_CarrierName);
                tv_value =itemView.findViewById(R.id.tv_value);
                tv_amount =itemView.findViewById(R.id.tv_amount);
                tv_GSTvalue =itemView.findViewById(R.id.tv_GSTvalue);
                tv_LinePrice =itemView.findViewById(R.id.tv_LinePrice);




            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen; other items go to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
