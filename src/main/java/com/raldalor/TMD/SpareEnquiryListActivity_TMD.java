/*
 * Shows a list of spare enquiries fetched for the stored token, and opens a detail screen for the
 * one tapped. onCreate reads the token and division from preferences, sets up a one-page pager and
 * starts the request. The Retrofit callback copies the returned items into spareEnquiryList and
 * binds them to tempRecyclerView through TempAdapter. Tapping a row's open view calls loadData,
 * which parses that item's product, shipping and billing JSON into the static lists and address
 * strings and passes them to ViewSpareEnquiryActivity. The options menu either closes the screen
 * or opens a new enquiry form chosen by division.
 */
package com.raldalor.TMD;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.MTD.SpareEnquiryActivity;
import com.raldalor.MTD.ViewSpareEnquiryActivity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.SpareEnqList.SpareEnquiryListResponseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpareEnquiryListActivity_TMD extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    String u_name = "";
    String u_department = "";
    String u_division = "";

    String comments = "";

    String MachineModel = "";
    String MachineQty = "";
    String MachineSerialNo = "";
    String DrawingNumber = "";
    String KitDescription = "";

    String u_token = "";
    RecyclerView dbRecyclerView, recyclerview_attach;
    RecyclerView tempRecyclerView;
    TempAdapter tempAdapter;

    /**
     * These lists are static, so every instance of this activity shares them and they outlive it;
     * parsecomplaintData refills them for one enquiry at a time, and index i of each list
     * describes the same product row.
     */
    static ArrayList<String> spareEnquirymachinemodellist =  new ArrayList<>();
    static ArrayList<String> spareenqbednolist =  new ArrayList<>();
    static ArrayList<String> spareEnqDrawingNo_lsit =  new ArrayList<>();
    static ArrayList<String> spareenqItemdescriplist =  new ArrayList<>();
    static ArrayList<String> spareEnqqtylist =  new ArrayList<>();
    static ArrayList<String> sparEnqCommentslist =  new ArrayList<>();


    String shipping_to = "";
    String shipping_to_state = "";

    String SITE_USE_ID = "";
    String ADDRESS_TYPE_Name = "";
    String ShippingAddress;
    static ArrayList<String> sparEnqshippingtolist =  new ArrayList<>();
    String ShippingAddr ="";

    String Billing_tobill ="";
    String billing_toStatebill ="";
    String BillSITE_USE_ID ="";
    String BillADDRESS_TYPE_Name ="";
    /**
     * Unlike ShippingAddr this starts as null, so if billing parsing fails before any success the
     * billingAddr extra carries null.
     */
    String billingAddr;

    static ArrayList<String> sparEnqBillingtolist =  new ArrayList<>();

    static ArrayList<String> warranty_typelist =  new ArrayList<>();

    /**
     * Raw body of the latest response; its entries are copied into spareEnquiryList, which is what
     * the adapter and loadData read.
     */
    private List<SpareEnquiryListResponseItem> dataSpareEnquiryList;

    /**
     * Set to the activity itself when the instance is built; TempAdapter casts it back to this
     * class to call loadData.
     */
    Context mcontext = this;




    ArrayList<String> usertypelist = new ArrayList<>();

    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();

    /**
     * The same list object is handed to TempAdapter, so clearing or filling it changes what the
     * adapter reports.
     */
    ArrayList<SpareEnquiryListResponseItem> spareEnquiryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enquiry_list__t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar supActionBar = getSupportActionBar();
        if (supActionBar != null) {
            supActionBar.setDisplayHomeAsUpEnabled(true);
            supActionBar.setTitle(getString(R.string.spare_Enquiry));
        }

        // Both values come from AppControl preferences: the token is sent with the list request,
        // and the division picks the form that the menu opens.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);

        // Adds a single AllOpenedFragment page to the container_all pager; the enquiry rows
        // themselves appear in tempRecyclerView.
        setUpViewPager(mViewPager);

        // Runs last, so the recycler view fields are already bound when the callback uses
        // tempRecyclerView.
        getSpareEnquiryDetails();
    }

    private void setUpViewPager(ViewPager viewpager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));

        viewpager.setAdapter(mSectionsPagerAdapter);
    }

    public void mcDetail() {

        // MTD and TMD, compared ignoring case, both open SpareEnquiryActivity; a null or any other
        // division opens nothing.
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {

            Intent i = new Intent(SpareEnquiryListActivity_TMD.this, SpareEnquiryActivity.class);
            startActivity(i);

        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            Intent i = new Intent(SpareEnquiryListActivity_TMD.this , SpareEnquiryActivity.class);
            startActivity(i);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        // Returning true shows the menu; its create_incident item leads to mcDetail through
        // onOptionsItemSelected.
        return true;
    }



    //============================for All Spare List===========
    public void getSpareEnquiryDetails() {

        // Emptied before each request so a reload does not append to an earlier load's rows; the
        // clearing happens even if the request then fails.
        if (spareEnquiryList.size() > 0) {
            spareEnquiryList.clear();
        }

        // The progress dialog shown here is dismissed in both callbacks.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);

        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<SpareEnquiryListResponseItem>> call = apiInterface.getSpareEnqList(u_token);

        // enqueue runs the call asynchronously; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so views can be touched directly inside them.
        call.enqueue(new Callback<List<SpareEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareEnquiryListResponseItem>> call, Response<List<SpareEnquiryListResponseItem>> response) {

                // body() is null for a non-success HTTP status; a null or empty list skips the
                // whole block, leaving the recycler's visibility and adapter as they were.
                dataSpareEnquiryList = response.body();

                if (dataSpareEnquiryList != null && dataSpareEnquiryList.size() > 0) {

                    // These static lists are reset on each successful load; parsecomplaintData
                    // clears and refills its own set again when a row is opened.
                    if(usertypelist.size() > 0){
                        usertypelist.clear();
                    }
                    if(spareEnquirymachinemodellist.size() > 0){
                        spareEnquirymachinemodellist.clear();
                    }
                    if(spareenqbednolist.size() > 0){
                        spareenqbednolist.clear();
                    }
                    if(spareEnqqtylist.size() > 0){
                        spareEnqqtylist.clear();
                    }
                    if(sparEnqCommentslist.size() > 0){
                        sparEnqCommentslist.clear();
                    }

                    if(sparEnqshippingtolist.size() > 0){
                        sparEnqshippingtolist.clear();
                    }

                    // Copies items in response order, so adapter position i and spareEnquiryList
                    // index i refer to the same enquiry.
                    for (int i = 0; i < dataSpareEnquiryList.size(); i++) {

                        spareEnquiryList.add(dataSpareEnquiryList.get(i));

                    }
                    if (spareEnquiryList != null && spareEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are built on every successful load
                        // rather than notifying an existing adapter.
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(SpareEnquiryListActivity_TMD.this));
                        tempAdapter = new TempAdapter(spareEnquiryList, mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);

                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }

                    AppControl.getInstance().dismissProgressDialog();

                }

                // Reached for every response, including a null or empty body.
                AppControl.getInstance().dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<List<SpareEnquiryListResponseItem>> call, Throwable t) {
                // Called for network or conversion errors; the throwable's message is shown as a
                // short toast.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }



    /**
     * Static nested adapter with no implicit reference to the activity; it reaches the activity
     * only through the context passed in.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<SpareEnquiryListResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<SpareEnquiryListResponseItem> spareEnquiryList, Context context) {
            // Keeps the caller's list itself, so getItemCount follows later changes to it.
            this.mArrayList = spareEnquiryList;
            this.mContext = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public TempAdapter.TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.spare_enquiry_list_item, parent, false);
            return new TempAdapter.TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TempAdapter.TempViewHolder holder, final int position) {

            // Each row shows the enquiry number, spare type and status of the item at its
            // position.
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.mc_status.setText(mArrayList.get(position).getStatus());

            // The listener captures the position as bound; loadData uses it to index
            // spareEnquiryList, so the list must not change between bind and click.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SpareEnquiryListActivity_TMD)mContext).loadData(position);
                }
            });


        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView mc_enqNo, mc_calltype, mc_status, txt_btn_open;

            private TempViewHolder(View itemView) {
                super(itemView);

                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                mc_status = itemView.findViewById(R.id.mc_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
            }
        }
    }

    // on spare enq click from list====================

    private void parsecomplaintData(String response){
        // Parses one enquiry's product details, a JSON array of objects, into the six static
        // product lists. LoginStatus is never changed here, so the log line records false.
        Boolean LoginStatus = false;
        try {

            // A null response becomes the text "null", which JSONArray rejects; the catch then
            // runs before the clears below, so the lists keep the previous enquiry's rows.
            JSONArray jsonArray = new JSONArray(String.valueOf(response));
            JSONObject jsonObject = new JSONObject();

            if (spareEnquirymachinemodellist.size()> 0) {
                spareEnquirymachinemodellist.clear();
            }
            if (spareenqbednolist.size()> 0) {
                spareenqbednolist.clear();
            }
            if (spareEnqqtylist.size()> 0) {
                spareEnqqtylist.clear();
            }
            if (spareEnqDrawingNo_lsit.size()> 0) {
                spareEnqDrawingNo_lsit.clear();
            }
            if (spareenqItemdescriplist.size()> 0) {
                spareenqItemdescriplist.clear();
            }
            if (sparEnqCommentslist.size()> 0) {
                sparEnqCommentslist.clear();
            }

            // Each object must hold BedNo, Remarks, MachineModel, qty, DrgNo and Description. A
            // missing key makes getString throw, which ends the loop and leaves the lists filled
            // up to that point. For example, two objects give each list two entries in array
            // order.
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // The scalar fields are overwritten on each pass and end with the last object's
                // values.
                MachineSerialNo = jsonObject.getString("BedNo");
                spareenqbednolist.add(MachineSerialNo);
                comments = jsonObject.getString("Remarks");
                sparEnqCommentslist.add(comments);
                MachineModel = jsonObject.getString("MachineModel");
                spareEnquirymachinemodellist.add(MachineModel);
                MachineQty = jsonObject.getString("qty");
                spareEnqqtylist.add(MachineQty);
                DrawingNumber = jsonObject.getString("DrgNo");
                spareEnqDrawingNo_lsit.add(DrawingNumber);
                KitDescription = jsonObject.getString("Description");
                spareenqItemdescriplist.add(KitDescription);

            }

            Log.d("LoginStatus", String.valueOf(LoginStatus));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //====================for shipping to address array
    private void parseShippingtData(String response){
        // Only the last array element counts: each pass overwrites the four fields, and
        // ShippingAddr is built once after the loop.
        Boolean LoginStatus = false;
        try {

            JSONArray jsonArray = new JSONArray(String.valueOf(response));
            JSONObject jsonObject = new JSONObject();

            // An empty array skips the loop, so ShippingAddr is rebuilt from whatever the fields
            // held before, which is empty strings on first use.
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                shipping_to = jsonObject.getString("shipping_to");

                shipping_to_state = jsonObject.getString("shipping_to_state");
                SITE_USE_ID = jsonObject.getString("SITE_USE_ID");
                ADDRESS_TYPE_Name = jsonObject.getString("ADDRESS_TYPE_Name");

            }
            // Example: shipping_to "A", shipping_to_state "B", SITE_USE_ID "7" and
            // ADDRESS_TYPE_Name "Ship" give "A,B,7,Ship". On a parse error this line is skipped
            // and ShippingAddr keeps its earlier value.
            ShippingAddr = shipping_to +","+shipping_to_state+","+SITE_USE_ID+","+ADDRESS_TYPE_Name;

            Log.d("LoginStatus", String.valueOf(LoginStatus));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    ///======================for Billing address


    private void parseBillingtData(String response){
        // Works like parseShippingtData for the billing array: it reads Billing_tobill and
        // billing_toStatebill plus the same SITE_USE_ID and ADDRESS_TYPE_Name keys into separate
        // Bill fields.
        Boolean LoginStatus = false;
        try {

            JSONArray jsonArray = new JSONArray(String.valueOf(response));
            JSONObject jsonObject = new JSONObject();

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                Billing_tobill = jsonObject.getString("Billing_tobill");

                billing_toStatebill = jsonObject.getString("billing_toStatebill");
                BillSITE_USE_ID = jsonObject.getString("SITE_USE_ID");
                BillADDRESS_TYPE_Name = jsonObject.getString("ADDRESS_TYPE_Name");

            }
            // Built after the loop from the last element only; if the array is empty, the fields
            // keep their earlier values.
            billingAddr = Billing_tobill +","+billing_toStatebill+","+BillSITE_USE_ID +","+BillADDRESS_TYPE_Name;

            Log.d("LoginStatus", String.valueOf(LoginStatus));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from a row click. The three parse steps must run before the intent is built, because
     * the extras read the lists and address strings they fill; position indexes spareEnquiryList
     * directly.
     */
    private void loadData(int position) {

        parsecomplaintData(spareEnquiryList.get(position).getProductDetails());

        parseShippingtData(spareEnquiryList.get(position).getShippingAddressData());

        parseBillingtData(spareEnquiryList.get(position).getBillingAddressData());

        Intent i = new Intent(SpareEnquiryListActivity_TMD.this, ViewSpareEnquiryActivity.class);

        Bundle b = new Bundle();
        // Bundle keys must match those that ViewSpareEnquiryActivity reads; scalar details come
        // straight from the item, and the addresses come from the parsed strings.
        b.putString("SpareType",spareEnquiryList.get(position).getSpareType());
        b.putString("EnquiryUniqueNo",spareEnquiryList.get(position).getEnquiryUniqueNo());
        b.putString("ContactPersonName",spareEnquiryList.get(position).getContactPersonName());
        b.putString("ContactPersonMobileNumber",spareEnquiryList.get(position).getContactPersonMobileNumber());
        b.putString("ContactPersonMailId",spareEnquiryList.get(position).getContactPersonMailId());
        b.putString("ShippingAddr",ShippingAddr);
        b.putString("billingAddr",billingAddr);
        b.putString("status",spareEnquiryList.get(position).getStatus());

        // The six static product lists are attached as list extras, with index i of each
        // describing one product row.
        i.putExtra("spareenqItemdescriplist", spareenqItemdescriplist);
        i.putExtra("sparEnqCommentslist", sparEnqCommentslist);
        i.putExtra("spareenqbednolist", spareenqbednolist);
        i.putExtra("spareEnquirymachinemodellist", spareEnquirymachinemodellist);
        i.putExtra("spareEnqqtylist", spareEnqqtylist);
        i.putExtra("spareEnqDrawingNo_lsit", spareEnqDrawingNo_lsit);

        // putExtras merges the bundle's keys into the intent alongside the list extras.
        i.putExtras(b);
        startActivity(i);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow just finishes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // create_incident falls through to the superclass call instead of returning true.
        if (id == R.id.create_incident) {
            mcDetail();
        }

        return super.onOptionsItemSelected(item);
    }


}
