/*
 * Shows the user's spare complaint history as a list, and opens one complaint's detail screen when
 * its open button is tapped. onCreate reads the token and division from stored preferences, then
 * getMachinelistmodel fetches the complaints through Retrofit. Each returned item is kept in
 * SpareComplaintList, and parseItemData splits its data JSON into parallel per-field lists, so
 * index i of every list describes the i-th item. TempAdapter binds rows from both the items and
 * those lists. A tap calls loadData, which parses that item's complaint JSON into the detail lists
 * and passes everything to ViewSpareComplaintActivity.
 */
package com.raldalor.MTD;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.R;
import com.raldalor.TMD.SpareComplaintActivity_TMD;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.InvoiceRcylvModel;
import com.raldalor.viewmodel.ServiceRequestSpareList.ResultItem;
import com.raldalor.viewmodel.ServiceRequestSpareList.SRspareListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SpareComplaintListActivity extends AppCompatActivity {

    /**
     * Holds this activity itself; TempAdapter casts it back to SpareComplaintListActivity to call
     * loadData, so it must stay an instance of this class.
     */
    Context mContext = SpareComplaintListActivity.this;
    String u_name = "";
    String u_department = "";
    String u_division = "";
    String u_token = "";
    RecyclerView recyclerview_attach ;
    /**
     * Items from the latest response, in server order; a row's adapter position, its index in
     * every parallel list and loadData's argument all refer to this order.
     */
    ArrayList<ResultItem> SpareComplaintList=new ArrayList<>();
    /**
     * usertypelist, invoicedatelist, srNolist and the other instance lists here are filled by
     * parseItemData in step with the static ones, one entry per item.
     */
    ArrayList<String> usertypelist = new ArrayList<>();
    // Static so the nested TempAdapter can read them while binding rows
    static ArrayList<String> machinemodellist=new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist =new ArrayList<>();
    ArrayList<String> invoicedatelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();
    ArrayList<String> warrantytypelist = new ArrayList<>();
    ArrayList<String> problemsummarylist = new ArrayList<>();
    static ArrayList<String> InvoiceIdlist = new ArrayList<>();
    static ArrayList<String> SpareCompliantTypelist  = new ArrayList<>();
    static ArrayList<String> InvoiceNumberlist= new ArrayList<>();
    /**
     * DrawingNumberlist and the sp… detail lists are filled by parsecomplaintData for the single
     * complaint being opened, with one entry per element of its complaint array.
     */
    static ArrayList<String> DrawingNumberlist= new ArrayList<>();
    static ArrayList<String> Commetnslist = new ArrayList<>();
    static ArrayList<String> compaintdatalist = new ArrayList<>();
    static ArrayList<String> ItemDescriptionlist = new ArrayList<>();
    static ArrayList<String> Invoicedqtylist = new ArrayList<>();
    static ArrayList<String> Receivedqtylist = new ArrayList<>();
    static ArrayList<String> Invoice_nolist = new ArrayList<>();
    static ArrayList<String> spDocketNoLRNolist = new ArrayList<>();
    static ArrayList<String> spReturnQuantitylist = new ArrayList<>();
    static ArrayList<String> spdocDatelist = new ArrayList<>();
    static ArrayList<String> sptrapNamelist = new ArrayList<>();
    static ArrayList<String> spdclist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<>();

    String userType = "";
    String MachineModel = "";
    String InvoiceDate = "";
    String ProblemSummary = "";
    String SRNO = "";
    String warranty_type = "";
    String status = "";
    String MachineSerialNumber = "";
    String InvoiceId = "";
    String SpareCompliantType = "";
    String InvoiceNumber = "";
    String DrawingNumber = "";
    String Commetns = "";
    String compaintdata = "";
    /**
     * These single-value fields are overwritten for each array element in parsecomplaintData, so
     * after a parse they hold the last element's values, or their previous values if the array was
     * empty.
     */
    String DrawingNo = "";
    String ItemDescription = "";
    String Invoicedqty = "";
    String Receivedqty = "";
    String Invoice_no = "";
    String spDocketNoLRNo = "";
    String spDocketDate = "";
    String spTrpName = "";
    String spReturnQuantity = "";
    String spDCNo = "";
    String spdocDate = "";
    String sptrapName = "";
    String spdc = "";

    /**
     * Backs mViewPager with a single open tab; the complaint rows themselves are shown by
     * tempRecyclerView.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    RecyclerView dbRecyclerView;


    RecyclerView tempRecyclerView;
    TempAdapter tempAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_complaint_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.spare_complaint_History));
        }

        // The token is the only argument of the spare list request; the division later decides
        // which new-complaint screen the menu opens.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView= findViewById(R.id.temp_recycler_view);

        setUpViewPager(mViewPager);
        // In this class only onCreate starts the fetch, so the list is loaded once each time the
        // activity is created.
        getMachinelistmodel();
    }

    private void setUpViewPager(ViewPager mViewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the create_incident item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**
     * Compares the division case-insensitively, so "mtd" and "MTD" both open
     * SpareComplaintActivity and "TMD" opens SpareComplaintActivity_TMD; a null or any other
     * division opens nothing.
     */
    public void SpareDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(SpareComplaintListActivity.this, SpareComplaintActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(SpareComplaintListActivity.this, SpareComplaintActivity_TMD.class));
        }
    }

    /**
     * Clears the old items, shows a toast and a progress dialog, then sends the request
     * asynchronously. The result is handled in the callback, and every path through the callback
     * dismisses the dialog.
     */
    public void getMachinelistmodel() {

        // Only the items list is cleared before the request; the per-field lists are cleared
        // later, and only when the response carries at least one item.
        if (SpareComplaintList.size() > 0) {
            SpareComplaintList.clear();
        }

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareComplaintListActivity.this);

        Retrofit retrofit = RetrofitClient.getClient();

        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<SRspareListResponse> call = service.getSparelistmodel(u_token);

        call.enqueue(new Callback<SRspareListResponse>() {
            @Override
            public void onResponse(Call<SRspareListResponse> call, Response<SRspareListResponse> response) {
                // A missing body or result rebuilds nothing; only the dialog is dismissed.
                if (response.body() == null || response.body().getResult() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> mCompaintdata = response.body().getResult();
                // An empty result leaves the per-field lists and the adapter untouched.
                if (mCompaintdata.size() > 0) {
                    // The lists are cleared here because SpareComplaintList was emptied before the
                    // request. Otherwise a second load would append after stale entries, and index
                    // i would no longer match item i. The static lists also outlive the activity
                    // instance, so they can still hold entries from an earlier screen.
                    if(usertypelist.size()>0){
                        usertypelist.clear();
                    }
                    if(machinemodellist.size()> 0){
                        machinemodellist.clear();
                    }
                    if(MachineSerialNumberlist.size()> 0){
                        MachineSerialNumberlist.clear();
                    }
                    if(invoicedatelist.size()> 0){
                        invoicedatelist.clear();
                    }
                    if(srNolist.size()> 0){
                        srNolist.clear();
                    }
                    if(InvoiceIdlist.size()> 0){
                        InvoiceIdlist.clear();
                    }
                    if(SpareCompliantTypelist.size()> 0){
                        SpareCompliantTypelist.clear();
                    }
                    if(Commetnslist.size()> 0){
                        Commetnslist.clear();
                    }
                    if(InvoiceNumberlist.size()> 0){
                        InvoiceNumberlist.clear();
                    }
                    if(warranty_typelist.size()> 0){
                        warranty_typelist.clear();
                    }



                    // Each item is added and then parsed, so after step i every per-field list
                    // holds i+1 entries. For example, three items give lists of size three.
                    for (int i = 0; i < mCompaintdata.size(); i++) {
                        SpareComplaintList.add(mCompaintdata.get(i));
                        parseItemData(SpareComplaintList.get(i).getData());

                    }
                    if (SpareComplaintList != null && SpareComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(SpareComplaintListActivity.this));
                        // A new adapter is created on each successful load; it keeps a reference
                        // to SpareComplaintList itself rather than a copy.
                        tempAdapter = new TempAdapter(SpareComplaintList, mContext);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {

                        tempRecyclerView.setVisibility(View.GONE);
                    }
                }

                AppControl.getInstance().dismissProgressDialog();
            }


            @Override
            public void onFailure(Call<SRspareListResponse> call, Throwable t) {
                // Shows the throwable's message; the items list was already cleared before the
                // request, so no new rows are bound.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Reads one item's data JSON and appends exactly one value to each of the ten per-row lists. A
     * missing key appends an empty string, which keeps the lists the same length. A string that is
     * not a JSON object is read as an empty object, so it appends an empty string to each list.
     */
    private void parseItemData(String jsonResponse) {
        // LoginStatus is never changed and is only written to the log.
        boolean LoginStatus = false;
        try {
            JSONObject jobject;
            try {
                // String.valueOf turns a null argument into the text "null", which JSONObject
                // rejects, so a null data string takes the empty-object path.
                jobject = new JSONObject(String.valueOf(jsonResponse));
            } catch (JSONException e) {
                jobject = new JSONObject();
            }


            if (jobject.has("userType")) {
                // getString turns numbers and booleans into their text, and a JSON null into the
                // text "null", which the adapter later treats as empty.
                usertypelist.add(jobject.getString("userType"));
            } else {
            usertypelist.add("");
            }
            if (jobject.has("MachineModel")) {
                machinemodellist.add(jobject.getString("MachineModel"));
            } else {
                machinemodellist.add("");
            }
            if (jobject.has("SerialNo")) {
                MachineSerialNumberlist.add(jobject.getString("SerialNo"));
            } else {
                MachineSerialNumberlist.add("");
            }

            if (jobject.has("InvoiceDate")) {
                invoicedatelist.add(jobject.getString("InvoiceDate"));
            } else {
                invoicedatelist.add("");
            }
            if (jobject.has("SRNO")) {
                srNolist.add(jobject.getString("SRNO"));
            } else {
                srNolist.add("");
            }
            if (jobject.has("InvoiceId")) {
                InvoiceIdlist.add(jobject.getString("InvoiceId"));
            } else {
                InvoiceIdlist.add("");
            }

            if (jobject.has("SpareCompliantType")) {
                SpareCompliantTypelist.add(jobject.getString("SpareCompliantType"));
            } else {
                SpareCompliantTypelist.add("");
            }
            if (jobject.has("Commetns")) {
                Commetnslist.add(jobject.getString("Commetns"));
            } else {
                Commetnslist.add("");
            }
            if (jobject.has("InvoiceNumber")) {
                InvoiceNumberlist.add(jobject.getString("InvoiceNumber"));
            } else {
                InvoiceNumberlist.add("");
            }
            if (jobject.has("warranty_type")) {
                warranty_typelist.add(jobject.getString("warranty_type"));
            } else {
                warranty_typelist.add("");
            }


            Log.d("LoginStatus", String.valueOf(LoginStatus));
                // Adds as many models as InvoiceIdlist holds after this item's append, each built
                // from the detail string fields as they currently stand; parsing three items in a
                // row adds 1, then 2, then 3 models.
                if (InvoiceIdlist.size() > 0) {
                    for (int i = 0; i < InvoiceIdlist.size(); i++) {
                        InvoiceRcylvModel trackRcylvModel = new InvoiceRcylvModel(DrawingNo, ItemDescription, Invoicedqty, spDocketNoLRNo, spDCNo, spReturnQuantity, spTrpName, spDocketDate, Receivedqty);
                        mSpareArrayList.add(trackRcylvModel);
                    }

                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON array of spare line objects. The nine detail lists are cleared first, so they
     * describe only the complaint being opened. If the string is not a valid array, for example
     * null, which becomes "null", the exception is caught after the clearing, so the lists stay
     * empty and the detail screen receives empty lists.
     */
    private void parsecomplaintData(String jsonResponse) {
        boolean LoginStatus = false;
        try {
            if (DrawingNumberlist.size()> 0){
                DrawingNumberlist.clear();
            }
            if (ItemDescriptionlist.size()> 0){
           ItemDescriptionlist.clear();
            }
            if (Invoicedqtylist.size()> 0){
        Invoicedqtylist.clear();
            }
            if (Receivedqtylist.size()> 0){
            Receivedqtylist.clear();
            }
            if (spDocketNoLRNolist.size()> 0){
            spDocketNoLRNolist.clear();
            }
            if (spReturnQuantitylist.size()> 0){
            spReturnQuantitylist.clear();
            }
            if (spdocDatelist.size()> 0){
           spdocDatelist.clear();
            }

            if (sptrapNamelist.size()> 0){
            sptrapNamelist.clear();
            }

            if (spdclist.size()> 0){
           spdclist.clear();
            }
            // The new JSONObject here is only a placeholder; each loop pass replaces it with the
            // array element.
            JSONArray jarray = new JSONArray(String.valueOf(jsonResponse));
            JSONObject jobject = new JSONObject();
            for (int i = 0; i < jarray.length(); i++) {
                // optString gives "" when a key is missing, so every detail list gets one entry
                // per element.
                jobject = jarray.getJSONObject(i);

                DrawingNo = jobject.optString("spDrawingNo");
                DrawingNumberlist.add(DrawingNo);

                ItemDescription = jobject.optString("spItemdesc");
                ItemDescriptionlist.add(ItemDescription);

                Invoicedqty = jobject.optString("spInvoicedQty");
                Invoicedqtylist.add(Invoicedqty);

                // The JSON keys don't always match the list names, for example "spreceivedQty"
                // feeds Receivedqtylist and "spdc" feeds spdclist.
                Receivedqty = jobject.optString("spreceivedQty");
                Receivedqtylist.add(Receivedqty);

                spDocketNoLRNo = jobject.optString("spDocketNoLRNo");
                spDocketNoLRNolist.add(spDocketNoLRNo);

                spReturnQuantity = jobject.optString("spReturnQuantity");
                spReturnQuantitylist.add(spReturnQuantity);

                spdocDate = jobject.optString("spdocDate");
                spdocDatelist.add(spdocDate);

                sptrapName = jobject.optString("sptrapName");
                sptrapNamelist.add(sptrapName);

                spdc = jobject.optString("spdc");
                spdclist.add(spdc);
            }
            Log.d("LoginStatus", String.valueOf(LoginStatus));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * As a static nested class, the adapter cannot reach the activity's instance fields. It reads
     * the static lists directly and calls back through mContext. The row count comes from
     * mArrayList, so each static list it reads must hold at least as many entries;
     * getMachinelistmodel ensures this by filling them in the same loop that fills the items.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<ResultItem> arrayList, Context context) {
            mArrayList = arrayList;
            mContext = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, final int position) {
            // The SR number, status and date come from the item itself; the model, serial number
            // and warranty type come from the parsed lists at the same index.
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(position));
            // The literal text "null" is treated like no value. In that case sr_type is cleared
            // for this row.
            if( warranty_typelist.get(position) != null && !warranty_typelist.get(position).equalsIgnoreCase("null")) {
                holder.sr_type.setText(warranty_typelist.get(position));
            } else {
                holder.sr_type.setText("");
            }
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.sr_date.setText(mArrayList.get(position).getCreatedDate());
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(position));

            // The bind-time position is captured and passed to loadData, which uses it to index
            // the items and every parallel list.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SpareComplaintListActivity) mContext).loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, ast_sl_num, ast_name, sr_type, sr_status, sr_date, prod_grp,txt_btn_open;

            private TempViewHolder(View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);
                sr_type = itemView.findViewById(R.id.sr_type);
                sr_status = itemView.findViewById(R.id.sr_status);
                sr_date = itemView.findViewById(R.id.sr_date);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);

            }
        }
    }

    /**
     * Parses the chosen item's complaint JSON before building the intent, so the detail lists hold
     * this complaint's lines when they are attached; reversing the order would send the previous
     * complaint's lines.
     */
    private void loadData(int position) {

        parsecomplaintData(SpareComplaintList.get(position).getCompaintdata());

        Intent intent = new Intent(SpareComplaintListActivity.this, ViewSpareComplaintActivity.class);
        // The bundle carries the chosen row's single values; putExtras merges them into the intent
        // next to the list extras. Status is read from the item rather than from a parsed list.
        Bundle bundle = new Bundle();
        bundle.putString("userType", usertypelist.get(position));
        bundle.putString("MachineModel", machinemodellist.get(position));
        bundle.putString("MachineSerialNumber", MachineSerialNumberlist.get(position));
        bundle.putString("InvoiceDate", invoicedatelist.get(position));
        bundle.putString("SRNO", srNolist.get(position));
        bundle.putString("status", SpareComplaintList.get(position).getStatus());
        bundle.putString("InvoiceId", InvoiceIdlist.get(position));
        bundle.putString("SpareCompliantType", SpareCompliantTypelist.get(position));
        bundle.putString("Commetns", Commetnslist.get(position));
        bundle.putString("InvoiceNumber", InvoiceNumberlist.get(position));
        bundle.putString("warranty_type", warranty_typelist.get(position));
        // Whole lists are sent as Serializable extras. InvoiceIdlist, SpareCompliantTypelist and
        // InvoiceNumberlist hold one entry per item in the history, not just the chosen one, while
        // the other lists hold only this complaint's lines.
        intent.putExtra("DrawingNumberlist", DrawingNumberlist);
        intent.putExtra("InvoiceIdlist", InvoiceIdlist);
        intent.putExtra("SpareCompliantTypelist", SpareCompliantTypelist);
        intent.putExtra("InvoiceNumberlist", InvoiceNumberlist);
        intent.putExtra("ItemDescriptionlist", ItemDescriptionlist);
        intent.putExtra("Invoicedqtylist", Invoicedqtylist);
        intent.putExtra("Receivedqtylist", Receivedqtylist);
        intent.putExtra("spDocketNoLRNolist", spDocketNoLRNolist);
        intent.putExtra("spReturnQuantitylist", spReturnQuantitylist);
        intent.putExtra("spdocDatelist", spdocDatelist);
        intent.putExtra("sptrapNamelist", sptrapNamelist);
        intent.putExtra("spdclist", spdclist);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen and consumes the event.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // create_incident opens a new-complaint screen, then still falls through to the
        // superclass, whose result is returned.
        if (id == R.id.create_incident) {

            SpareDetail();
        }

        return super.onOptionsItemSelected(item);
    }

}
