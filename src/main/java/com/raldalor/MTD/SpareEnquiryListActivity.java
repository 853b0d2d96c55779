/*
 * Lists the user's spare enquiries fetched from the server and opens the detail screen for one of
 * them. onCreate loads the token and division from preferences, then getSpareEnquiryDetails makes
 * an asynchronous Retrofit call whose response fills spareEnquiryList and binds it to TempAdapter
 * in the temp RecyclerView. When a row's open button is tapped, the adapter calls back into
 * loadData. loadData parses that item's product, shipping and billing JSON into static lists and
 * address strings, then packs them as extras for ViewSpareEnquiryActivity. The static lists are
 * shared by every instance of this class in the process.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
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

public class SpareEnquiryListActivity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    RecyclerView dbRecyclerView, tempRecyclerView,recyclerview_attach;
    TempAdapter tempAdapter;
    String u_name = "";
    String u_department = "";
    String u_division = "";
    String comments="";
    String MachineModel="";
    String MachineQty="";
    String  MachineSerialNo="";
    String DrawingNumber="";
    String KitDescription="";
    String u_token = "";
    /**
     * These hold the parts of the last parsed shipping and billing address. Each parse overwrites
     * them, and loadData reads the joined results.
     */
    String shipping_to="",shipping_to_state="",SITE_USE_ID="",ADDRESS_TYPE_Name="",ShippingAddr="";
    String Billing_tobill="",billing_toStatebill="",BillSITE_USE_ID="",BillADDRESS_TYPE_Name="";
    String billingAddr,ShippingAddress;
    Context mcontext=this;

    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();
    /**
     * These are static parallel lists: index i in each holds one field of the i-th product object
     * parsed by parsecomplaintData. Because they are static, they are shared across activity
     * instances and keep their contents between screens.
     */
    static ArrayList<String> spareEnquirymachinemodellist = new ArrayList<>();
    static ArrayList<String> spareenqbednolist = new ArrayList<>();
    static ArrayList<String> spareEnqDrawingNo_lsit= new ArrayList<>();
    static ArrayList<String> spareenqItemdescriplist= new ArrayList<>();
    static ArrayList<String> spareEnqqtylist= new ArrayList<>();
    static ArrayList<String> sparEnqCommentslist= new ArrayList<>();
    static ArrayList<String> sparEnqshippingtolist= new ArrayList<>();
    static ArrayList<String> sparEnqBillingtolist= new ArrayList<>();
    static ArrayList<String> warranty_typelist= new ArrayList<>();
    private List<SpareEnquiryListResponseItem> dataSpareEnquiryList;
    /**
     * Holds the items shown in the list. TempAdapter keeps a reference to this same list, and
     * loadData indexes into it by adapter position.
     */
    ArrayList<SpareEnquiryListResponseItem> spareEnquiryList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enquiry_list);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.spare_Enquiry));
        }

        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division= AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager=  findViewById(R.id.container_all);
        dbRecyclerView=  findViewById(R.id.db_recycle_view);
        tempRecyclerView=  findViewById(R.id.temp_recycler_view);
        setUpViewPager(mViewPager);
        // The token must be loaded above before this runs, because the request sends it.
        getSpareEnquiryDetails();
    }

    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);

    }

    /**
     * The division check is case-insensitive, and any value other than MTD or TMD, including null,
     * starts nothing.
     */
    public void mcDetail(){
        if(u_division != null && u_division.equalsIgnoreCase("MTD")) {
            Intent newActivity = new Intent(this, SpareEnquiryActivity.class);
            startActivity(newActivity);
        }else if(u_division != null && u_division.equalsIgnoreCase("TMD")){
            Intent newActivity = new Intent(this, SpareEnquiryActivity.class);
            startActivity(newActivity);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**
     * The shown list is cleared up front, so a failed or empty response leaves it empty. A toast
     * and a progress dialog are then shown, and both callbacks dismiss the dialog.
     */
    public void getSpareEnquiryDetails() {
        if (spareEnquiryList.size() > 0) {
            spareEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<SpareEnquiryListResponseItem>> call = apiService.getSpareEnqList(u_token);
        // enqueue runs the request off the main thread and delivers onResponse or onFailure on the
        // main thread, which is why the callbacks can touch views directly.
        call.enqueue(new Callback<List<SpareEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareEnquiryListResponseItem>> call, Response<List<SpareEnquiryListResponseItem>> response) {

                // body() is null for a non-2xx response, so HTTP errors take the same path as an
                // empty list: nothing is bound and only the dialog is dismissed.
                dataSpareEnquiryList = response.body();
                if (dataSpareEnquiryList != null && dataSpareEnquiryList.size() > 0) {
                    // The static lists are reset before the new data arrives. They are refilled
                    // later only when loadData parses a selected item.
                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }
                    if (spareEnquirymachinemodellist.size() > 0) {
                        spareEnquirymachinemodellist.clear();
                    }
                    if (spareenqbednolist.size() > 0) {
                        spareenqbednolist.clear();
                    }
                    if (spareEnqqtylist.size() > 0) {
                        spareEnqqtylist.clear();
                    }
                    if (sparEnqCommentslist.size() > 0) {
                        sparEnqCommentslist.clear();
                    }
                    if (sparEnqshippingtolist.size() > 0) {
                        sparEnqshippingtolist.clear();
                    }
                    // Every returned item is copied, so three items give three rows. The list was
                    // emptied at the start, so earlier results aren't duplicated.
                    for (int i = 0; i < dataSpareEnquiryList.size(); i++) {
                        spareEnquiryList.add(dataSpareEnquiryList.get(i));
                    }

                    if (spareEnquiryList != null && spareEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(SpareEnquiryListActivity.this));
                        // A new layout manager and adapter are created on every non-empty
                        // response, replacing the previous ones.
                        tempAdapter = new TempAdapter(spareEnquiryList,mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);

                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<SpareEnquiryListResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Parses a JSON array of product objects into the static parallel lists. Each list is cleared
     * first, then every object appends its BedNo, Remarks, MachineModel, qty, DrgNo and
     * Description values, so two objects yield two entries per list. getString throws when a key
     * is missing, and the exception is caught and printed. The loop then stops, leaving earlier
     * rows in place and the current row possibly in only some of the lists.
     */
    private void parsecomplaintData(String jsonsprsalepart) {
        JSONObject jsonObject ;
        Boolean loggedIn = false;
        try {
            JSONArray jsonarray = new JSONArray(String.valueOf(jsonsprsalepart));
            jsonObject = new JSONObject();
            if(spareEnquirymachinemodellist.size()>0){
                spareEnquirymachinemodellist.clear();
            }
            if(spareenqbednolist.size()>0){
                spareenqbednolist.clear();
            }
            if(spareEnqqtylist.size()>0){
                spareEnqqtylist.clear();
            }
            if(spareEnqDrawingNo_lsit.size()>0){
                spareEnqDrawingNo_lsit.clear();
            }
            if(spareenqItemdescriplist.size()>0){
                spareenqItemdescriplist.clear();
            }


            if(sparEnqCommentslist.size()>0){
                sparEnqCommentslist.clear();
            }
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonObject = jsonarray.getJSONObject(i);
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
            Log.d("LoginStatus", String.valueOf(loggedIn));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an array of shipping-address objects, but each iteration overwrites the four fields,
     * so only the last object's values reach ShippingAddr. With parts "A", "B", "C" and "D" the
     * result is "A,B,C,D". An empty array rebuilds ShippingAddr from whatever the fields held
     * before, and a JSONException skips the join and leaves ShippingAddr unchanged.
     */
    private void parseShippingtData(String jsonsprsalepart) {
        JSONObject jsonObject ;
        Boolean loggedIn = false;
        try {
            JSONArray jsonarray = new JSONArray(String.valueOf(jsonsprsalepart));
            jsonObject = new JSONObject();
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonObject = jsonarray.getJSONObject(i);
                shipping_to = jsonObject.getString("shipping_to");
                shipping_to_state = jsonObject.getString("shipping_to_state");
                SITE_USE_ID = jsonObject.getString("SITE_USE_ID");
                ADDRESS_TYPE_Name = jsonObject.getString("ADDRESS_TYPE_Name");
            }
            ShippingAddr=shipping_to+","+shipping_to_state+","+SITE_USE_ID+","+ADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(loggedIn));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as the shipping parser, reading Billing_tobill,
     * billing_toStatebill, SITE_USE_ID and ADDRESS_TYPE_Name into the Bill-prefixed fields. Only
     * the last array element contributes to billingAddr.
     */
    private void parseBillingtData(String jsonsprsalepart) {
        JSONObject jsonObject ;
        Boolean loggedIn = false;
        try {
            JSONArray jsonarray = new JSONArray(String.valueOf(jsonsprsalepart));
            jsonObject = new JSONObject();
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonObject = jsonarray.getJSONObject(i);
                Billing_tobill = jsonObject.getString("Billing_tobill");
                billing_toStatebill = jsonObject.getString("billing_toStatebill");
                BillSITE_USE_ID = jsonObject.getString("SITE_USE_ID");
                BillADDRESS_TYPE_Name = jsonObject.getString("ADDRESS_TYPE_Name");
            }
            billingAddr=Billing_tobill+","+billing_toStatebill+","+BillSITE_USE_ID+","+BillADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(loggedIn));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the detail screen's extras for the item at index, which must be a valid position in
     * spareEnquiryList or get throws. The three parse calls run first because the extras below
     * read the lists and address strings they fill.
     */
    private void loadData(int index) {

        parsecomplaintData(spareEnquiryList.get(index).getProductDetails());
        parseShippingtData(spareEnquiryList.get(index).getShippingAddressData());
        parseBillingtData(spareEnquiryList.get(index).getBillingAddressData());
        Intent intent = new Intent(this, ViewSpareEnquiryActivity.class);
        Bundle b = new Bundle();
        b.putString("SpareType", spareEnquiryList.get(index).getSpareType());
        b.putString("EnquiryUniqueNo", spareEnquiryList.get(index).getEnquiryUniqueNo());
        b.putString("ContactPersonName", spareEnquiryList.get(index).getContactPersonName());
        b.putString("ContactPersonMobileNumber", spareEnquiryList.get(index).getContactPersonMobileNumber());
        b.putString("ContactPersonMailId", spareEnquiryList.get(index).getContactPersonMailId());
        b.putString("ShippingAddr", ShippingAddr);
        b.putString("billingAddr", billingAddr);
        b.putString("status", spareEnquiryList.get(index).getStatus());
        // ArrayList<String> is Serializable, so these calls resolve to Intent's Serializable
        // putExtra overload.
        intent.putExtra("spareenqItemdescriplist",spareenqItemdescriplist);
        intent.putExtra("sparEnqCommentslist",sparEnqCommentslist);
        intent.putExtra("spareenqbednolist",spareenqbednolist);
        intent.putExtra("spareEnquirymachinemodellist",spareEnquirymachinemodellist);

        intent.putExtra("spareEnqqtylist",spareEnqqtylist);
        intent.putExtra("spareEnqDrawingNo_lsit",spareEnqDrawingNo_lsit);

        // The Bundle of scalar fields is merged into the intent's extras alongside the lists.
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }else if(id == R.id.create_incident){
            mcDetail();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The class is static, so it holds no implicit reference to the activity. The activity is
     * reached through mContext instead, which must be a SpareEnquiryListActivity for the open
     * button's cast to succeed.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        private LayoutInflater layoutInflater;
        ArrayList<SpareEnquiryListResponseItem> mArrayList;
        Context mContext;

        TempAdapter(ArrayList<SpareEnquiryListResponseItem> arrayList, Context context) {
            mArrayList = arrayList;
            mContext = context;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.spare_enquiry_list_item, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.mc_status.setText(mArrayList.get(position).getStatus());

            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((SpareEnquiryListActivity)mContext).loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView mc_enqNo,mc_calltype,mc_status,txt_btn_open;


            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                mc_status = itemView.findViewById(R.id.mc_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);

            }
        }
    }
}
