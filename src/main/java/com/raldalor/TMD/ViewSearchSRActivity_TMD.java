/*
 * Shows the status of one service request. onCreate takes the request number from the launching
 * intent's extras and the token from stored preferences, then GetSRNumberStatus sends an
 * asynchronous Retrofit call. On a successful reply, parseGetSRNumberStatusData copies values from
 * the JSON into the activity's string fields, and the callback then reads those fields to fill the
 * text views. The reply's FreeReplacementData array is kept as JSON text and turned by Gson into
 * FreeReplacementDataItem rows, which the nested TempAdapter shows; the list is hidden when there
 * are no rows. The string fields are the only link between parsing and display, so the parse has
 * to finish before the views are set.
 */
package com.raldalor.TMD;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.SRSearch.FreeReplacementDataItem;
import com.raldalor.viewmodel.SpareEnquiryRcyllistModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewSearchSRActivity_TMD extends AppCompatActivity {
    String SearchSR = "";

    String Commetns_str = "", PartLocation_str = "", PartDescription_str = "", DrawingNumber_str = "", MachineModel_st = "";
    Gson gson = new Gson();
    static ArrayList<String> FreeReplacementArraylist = new ArrayList<>();
    static ArrayList<String> sp_modellist = new ArrayList<>();
    static ArrayList<String> spmachineslnolist = new ArrayList<>();
    static ArrayList<String> sp_qtylist = new ArrayList<>();
    static ArrayList<String> sp_comentslist = new ArrayList<>();
    static ArrayList<String> sp_itemdesclist = new ArrayList<>();
    static ArrayList<String> sp_drawingnolist = new ArrayList<>();

    TempAdapter tempAdapter;
    RecyclerView dbRecyclerView, tempRecyclerView;
    String ProblemSummary = "", MachineEnquiryNo = "", status = "", MachineSerialNumber = "";
    String customer_name = "", customer_number = "", AreaName = "", serviceEngEmpName = "", zoneName = "", ReferredbyEng = "";
    ArrayList<SpareEnquiryRcyllistModel> spEnquiryArrayList = new ArrayList<>();
    String PartType_str = "", PrgVerPLC_str = "", MachineModel_str = "", CatalogueNumner_str = "";
    String machineEnq = "", organsationname = "", Customercode = "", contactperson = "", maidID = "", servicezone = "", servicearea = "", servicecalltype = "";
    String mstatus = "", userType = "", BillToaddress = "", ShipToaddress = "", ContactPersonMobileNumber = "";
    TextView Commetns, Service_Manager_Mobile_Number, Service_Manager_Name, Assign_Mobile_Number, Assign_Engg_Name, Product_Group, Product_Name_tv, Serial_no, machine_enquiry_text, sr_status;
    Context mcontext = this;
    /**
     * These fields start as "", and that default matters: when the call fails or the reply lacks a
     * key, the views show these values.
     */
    String u_token = "", u_division = "", SR_Ref_No = "", sr_status_str = "", Tentative_type_of_Action = "", ServiceMobileNumber = "", ServiceENGGNAME = "", Product_Name = "", Product_Name_str = "", SerialNo = "", MobileNumber = "", ENGGNAME = "";

    RecyclerView recyclerview_attach;
    /**
     * Holds the FreeReplacementData value as JSON text. The parse writes it, and only the Gson
     * step in onResponse reads it.
     */
    String FreeReplacementData_str = "";
    ArrayList<FreeReplacementDataItem> FreeReplacementDatalist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_search_sr_tmd);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.ViewSR));
        }

        // The launching intent must carry extras that include SearchSR, because the bundle is used
        // with no null check.
        Bundle bundle = getIntent().getExtras();
        SearchSR = bundle.getString("SearchSR");

        // Customer name and code, area, zone, token and division come from stored preferences.
        // Contact, addresses, spare type and status come from the intent.
        organsationname = AppControl.getInstance().loadPreferencesString("customer_name");
        Customercode = AppControl.getInstance().loadPreferencesString("customer_code");
        contactperson = bundle.getString("ContactPersonName");
        ContactPersonMobileNumber = bundle.getString("ContactPersonMobileNumber");
        maidID = bundle.getString("ContactPersonMailId");
        ShipToaddress = bundle.getString("ShippingAddr");
        BillToaddress = bundle.getString("billingAddr");
        servicearea = AppControl.getInstance().loadPreferencesString("AreaName");
        servicezone = AppControl.getInstance().loadPreferencesString("zoneName");
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        servicecalltype = bundle.getString("SpareType");
        mstatus = bundle.getString("status");

        Commetns = findViewById(R.id.Commetns);
        Service_Manager_Mobile_Number = findViewById(R.id.Service_Manager_Mobile_Number);
        Service_Manager_Name = findViewById(R.id.Service_Manager_Name);
        Assign_Mobile_Number = findViewById(R.id.Assign_Mobile_Number);
        Assign_Engg_Name = findViewById(R.id.Assign_Engg_Name);
        Product_Group = findViewById(R.id.Product_Group);
        Product_Name_tv = findViewById(R.id.Product_Name);
        Serial_no = findViewById(R.id.Serial_no);
        machine_enquiry_text = findViewById(R.id.machine_enquiry_text);
        sr_status = findViewById(R.id.sr_status);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        // The request number is shown at once; the other views fill in only when the reply
        // arrives.
        machine_enquiry_text.setText(SearchSR);
        // Runs last, so every view the callback later writes to has already been found.
        GetSRNumberStatus();
    }

    /**
     * Fetches the request's details using the stored token and SearchSR. The callback runs later,
     * so the views stay blank and the progress dialog stays up until onResponse or onFailure runs.
     */
    private void GetSRNumberStatus() {
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);

        Call<JsonObject> listCall = apiService.TMDGetSRNumberStatus(u_token,SearchSR);
        listCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    Log.i("Responsestring", response.body().toString());
                }
                // Only a successful status with a body is parsed. On an HTTP error the fields keep
                // their earlier values, yet the views below are still set, with empty strings on a
                // first load.
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        String Responsestring = response.body().toString();
                        parseGetSRNumberStatusData(Responsestring);
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
                // Runs for every response, successful or not, and reads the text the parse stored.
                // The TypeToken keeps the element type of the generic List so Gson can build
                // FreeReplacementDataItem objects.
                Type freereplacementlists = new TypeToken<List<FreeReplacementDataItem>>() {
                }.getType();
                // Gson builds an ArrayList for a List type, so the assignment holds. The null and size
                // check below covers a missing or empty list.
                FreeReplacementDatalist = gson.fromJson(FreeReplacementData_str, freereplacementlists);
                if (FreeReplacementDatalist != null && FreeReplacementDatalist.size() > 0) {
                    tempRecyclerView.setVisibility(View.VISIBLE);
                    tempRecyclerView.setLayoutManager(new LinearLayoutManager(ViewSearchSRActivity_TMD.this));
                    // The adapter keeps this same list reference, and mcontext is the activity
                    // itself.
                    tempAdapter = new TempAdapter(FreeReplacementDatalist, mcontext);
                    tempRecyclerView.setAdapter(tempAdapter);
                } else {
                    tempRecyclerView.setVisibility(View.GONE);
                }
                // Each view gets a value under another name: Commetns shows
                // Tentative_type_of_Action, Product_Group shows the reply's Product_group key, and
                // Product_Name_tv shows its Product_Name key.
                sr_status.setText(sr_status_str);
                Commetns.setText(Tentative_type_of_Action);
                Service_Manager_Mobile_Number.setText(ServiceMobileNumber);
                Service_Manager_Name.setText(ServiceENGGNAME);
                Assign_Mobile_Number.setText(MobileNumber);
                Assign_Engg_Name.setText(ENGGNAME);
                Product_Group.setText(Product_Name);
                Product_Name_tv.setText(Product_Name_str);
                Serial_no.setText(SerialNo);
                AppControl.getInstance().dismissProgressDialog();
            }

            // On a network or conversion failure, the throwable's message is shown in a toast and
            // no view is updated.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // handle the Failure and fatal errors here.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }

        });
    }

    /**
     * Re-reads the Gson body's text with org.json and stores each value in a field for onResponse
     * to display.
     */
    private void parseGetSRNumberStatusData(String responsestring) {

        try {
            JSONObject obj = new JSONObject(String.valueOf(responsestring));

            JSONArray data;
            data = new JSONArray();
            // SR_Ref_No and sr_status are required. getString throws JSONException if either is
            // missing, which skips every optional key below and leaves those fields unchanged.
            // Each optional key falls back to "" when absent.
            SR_Ref_No = obj.getString("SR_Ref_No");
            sr_status_str = obj.getString("sr_status");
            if (obj.has("Tentative_type_of_Action")) {
                Tentative_type_of_Action = obj.getString("Tentative_type_of_Action");
            } else {
                Tentative_type_of_Action = "";
            }
            if (obj.has("FreeReplacementData")) {
                // When the value is an array, getString returns the array's JSON text, which is
                // what Gson later parses into items.
                FreeReplacementData_str = obj.getString("FreeReplacementData");
            } else {
                FreeReplacementData_str = "";
            }

            if (obj.has("ENGGNAME")) {
                ENGGNAME = obj.getString("ENGGNAME");
            } else {
                ENGGNAME = "";
            }
            if (obj.has("MobileNumber")) {
                MobileNumber = obj.getString("MobileNumber");
            } else {
                MobileNumber = "";
            }
            if (obj.has("Product_group")) {
                Product_Name = obj.getString("Product_group");
            } else {
                Product_Name = "";
            }
            if (obj.has("SerialNo")) {
                SerialNo = obj.getString("SerialNo");
            } else {
                SerialNo = "";
            }
            if (obj.has("Product_Name")) {
                Product_Name_str = obj.getString("Product_Name");
            } else {
                Product_Name_str = "";
            }
            if (obj.has("ServiceENGGNAME")) {
                ServiceENGGNAME = obj.getString("ServiceENGGNAME");
            } else {
                ServiceENGGNAME = "";
            }
            if (obj.has("ServiceMobileNumber")) {
                ServiceMobileNumber = obj.getString("ServiceMobileNumber");
            } else {
                ServiceMobileNumber = "";
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The toast is the only sign the user gets of a malformed reply; onResponse still goes
            // on to set the views from whatever the fields hold.
            Toast.makeText(mcontext, "Unable to read service request details", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow enabled in onCreate by closing the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Renders one row per FreeReplacementDataItem. Being static, it holds no reference to the
     * activity except the Context passed in.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        private LayoutInflater layoutInflater;
        ArrayList<FreeReplacementDataItem> mArrayList;
        Context mContext;

        TempAdapter(ArrayList<FreeReplacementDataItem> data, Context context) {
            this.mArrayList = data;
            this.mContext = context;
            this.layoutInflater = LayoutInflater.from(this.mContext);

        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.freereplacementdata_details_items, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TempViewHolder holder, final int position) {
            // Each holder view takes an item value under another name: tvPG gets the drawing
            // number, tvQty the description, tvRemarks the unit, tv_company the quantity and
            // tv_role the order number.
            holder.tvPG.setText(mArrayList.get(position).getDrawingNoDisplay());
            holder.tvQty.setText(mArrayList.get(position).getSparePartDescription());
            holder.tvRemarks.setText(mArrayList.get(position).getUOM());
            holder.tv_company.setText(mArrayList.get(position).getQuantity());
            holder.tv_role.setText(mArrayList.get(position).getOrderNumber());
        }

        @Override
        public int getItemCount() {
            // Equals the parsed list size, which is above zero here because the adapter is created
            // only for a non-empty list.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView tvPG, tvQty, tvRemarks, tv_company, tv_role, tv_InvoiceDate, tv_CarrierName, tv_LRNumber, tv_LRDate;

            private TempViewHolder(View itemView) {
                super(itemView);
                // Field names and layout ids differ; for example, tvPG is the view with id
                // tv_beneficiery. A change to the row layout must keep these lookups and the
                // bindings above in step.
                tvPG = itemView.findViewById(R.id.tv_beneficiery);
                tvQty = itemView.findViewById(R.id.tv_ifsc);
                tvRemarks = itemView.findViewById(R.id.tv_bank);
                tv_company = itemView.findViewById(R.id.tv_branch);
                tv_role = itemView.findViewById(R.id.tv_amount);
                tv_InvoiceDate = itemView.findViewById(R.id.tv_InvoiceDate);
                tv_CarrierName = itemView.findViewById(R.id.tv_CarrierName);
                tv_LRNumber = itemView.findViewById(R.id.tv_LRNumber);
                tv_LRDate = itemView.findViewById(R.id.tv_LRDate);
            }
        }
    }

}
