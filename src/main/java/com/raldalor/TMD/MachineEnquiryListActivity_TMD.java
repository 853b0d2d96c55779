/*
 * Shows a TMD user's machine enquiries as a list and opens the detail screen for a chosen row.
 * onCreate reads the token and division from preferences, sets up a one-page pager, then calls
 * getMachineEnquiryDetails, which fetches the enquiries through Retrofit and binds them to
 * TempAdapter in tempRecyclerView. MachineEnquiryList is the shared state: the activity fills it,
 * and the adapter reads the same object by reference. A tap on a row's open button calls loadData,
 * which runs parsecomplaintData to turn that row's product JSON into the static lists and then
 * starts ViewMachineEnquiryActivity with those lists and the contact fields.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.MTD.MachineEnquiryActivity;
import com.raldalor.MTD.ViewMachineEnquiryActivity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.MachneEnqList.MachineEnquiryListResponseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MachineEnquiryListActivity_TMD extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    String u_name = "", u_department = "", u_division = "", ProductIntrested = "", comments = "",
            memodel = "", qty = "", u_token = "";
    Context mcontext = this;
    ArrayList<String> usertypelist = new ArrayList<>();
    /**
     * Static, so these lists are shared by every instance of this activity; parsecomplaintData
     * fills them and loadData sends them on, so a later parse replaces what an earlier one left.
     */
    static ArrayList<String> ProductIntrestedlist = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();
    static ArrayList<String> memodelist = new ArrayList<>();
    static ArrayList<String> qtylist = new ArrayList<>();
    static ArrayList<String> Commentslist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    /**
     * Holds the last response body as received; rows are copied from it into MachineEnquiryList,
     * which is the list the adapter reads.
     */
    private List<MachineEnquiryListResponseItem> dataMachineEnquiryList;
    /**
     * Passed by reference to TempAdapter, so clearing or refilling it changes what the adapter
     * shows; loadData indexes it with adapter positions.
     */
    ArrayList<MachineEnquiryListResponseItem> MachineEnquiryList = new ArrayList<>();
    RecyclerView recyclerview_attach;
    TempAdapter tempAdapter;
    RecyclerView tempRecyclerView;
    private ViewPager mViewPager;
    RecyclerView dbRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_enquiry_list__t_m_d);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //show back button
            actionBar.setTitle(getString(R.string.machine_enquiry));
        }
        // Token and division must be loaded before getMachineEnquiryDetails and mcDetail, which
        // read them.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        setUpViewPager(mViewPager);
        // Called last because the callback needs tempRecyclerView already found and u_token
        // already loaded.
        getMachineEnquiryDetails();
    }

    /**
     * Registers a single page, titled from title_open.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * A match is on MTD or TMD with case ignored, and either value opens MachineEnquiryActivity; a
     * null or any other division makes the tap do nothing.
     */
    public void mcDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            Intent intent = new Intent(this, MachineEnquiryActivity.class);
            startActivity(intent);
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            Intent intent = new Intent(this, MachineEnquiryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**
     * The request is asynchronous, so results arrive in the Retrofit callback and not as a return
     * value.
     */
    public void getMachineEnquiryDetails() {
        // Emptied before the request, so a repeated call does not append the new rows after the
        // old ones.
        if (MachineEnquiryList.size() > 0) {
            MachineEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        // Both onResponse and onFailure dismiss this dialog, so every completed call closes it.
        AppControl.getInstance().showProgressDialog(MachineEnquiryListActivity_TMD.this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<MachineEnquiryListResponseItem>> call = apiService.getMachineEnqList(u_token);
        call.enqueue(new Callback<List<MachineEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<MachineEnquiryListResponseItem>> call, Response<List<MachineEnquiryListResponseItem>> response) {
                dataMachineEnquiryList = response.body();
                // A null body, as for a non-2xx response, or an empty list skips the whole update;
                // only the dialog is closed.
                if (dataMachineEnquiryList != null && dataMachineEnquiryList.size() > 0) {

                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }

                    if (ProductIntrestedlist.size() > 0) {
                        ProductIntrestedlist.clear();
                    }

                    if (memodelist.size() > 0) {
                        memodelist.clear();
                    }

                    if (qtylist.size() > 0) {
                        qtylist.clear();
                    }

                    // Rows keep server order, so adapter position i is response element i; three
                    // rows give positions 0, 1 and 2.
                    for (int i = 0; i < dataMachineEnquiryList.size(); i++) {
                        MachineEnquiryList.add(dataMachineEnquiryList.get(i));
                    }
                    if (MachineEnquiryList != null && MachineEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(MachineEnquiryListActivity_TMD.this));
                        // A new adapter is built on each successful load instead of notifying an
                        // existing one.
                        tempAdapter = new TempAdapter(MachineEnquiryList, mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }


            @Override
            public void onFailure(Call<List<MachineEnquiryListResponseItem>> call, Throwable t) {
                // Covers network and conversion errors; the message is shown and the dialog
                // closed, with no retry.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();

            }
        });
    }

    /**
     * Treats the string as a JSON array of objects, each with ProductIntrested, comments, memodel
     * and qty, and fills the four static lists so index i of each comes from element i. The lists
     * are cleared after the array parses. Input that is not a JSON array (null becomes "null") or
     * a missing key throws, and the catch then empties the lists, so no previous or partial
     * entries are kept.
     */
    private void parsecomplaintData(String data) {

        Boolean loginStatus = false;
        try {
            JSONArray jsonArray = new JSONArray(String.valueOf(data));
            if (ProductIntrestedlist.size() > 0) {
                ProductIntrestedlist.clear();
            }

            if (memodelist.size() > 0) {
                memodelist.clear();
            }

            if (qtylist.size() > 0) {
                qtylist.clear();
            }

            if (Commentslist.size() > 0) {
                Commentslist.clear();
            }

            JSONObject json_data = new JSONObject();
            // Example: [{"ProductIntrested":"Lathe","comments":"urgent","memodel":"X1","qty":2}]
            // leaves each list with one entry at index 0, and getString turns the number 2 into
            // "2".
            for (int i = 0; i < jsonArray.length(); i++) {
                json_data = jsonArray.getJSONObject(i);

                // The instance fields are overwritten on each pass, so after the loop they hold
                // the last element's values.
                ProductIntrested = json_data.getString("ProductIntrested");
                ProductIntrestedlist.add(ProductIntrested);

                comments = json_data.getString("comments");
                Commentslist.add(comments);

                memodel = json_data.getString("memodel");
                memodelist.add(memodel);


                qty = json_data.getString("qty");
                qtylist.add(qty);

            }

            Log.d("LoginStatus", String.valueOf(loginStatus));

        } catch (JSONException e) {
            e.printStackTrace();
            ProductIntrestedlist.clear();
            Commentslist.clear();
            memodelist.clear();
            qtylist.clear();
            Toast.makeText(this, "Unable to read the products of this enquiry", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * position comes from the adapter and must be a valid index into MachineEnquiryList, or get
     * throws.
     */
    private void loadData(int position) {
        // Parsing comes before the intent is built, so the extras below carry this row's products;
        // after a parse failure they go out empty.
        parsecomplaintData(MachineEnquiryList.get(position).getProductIntrested());
        Intent intent = new Intent(this, ViewMachineEnquiryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("spareType", MachineEnquiryList.get(position).getSpareType());
        bundle.putString("enquiryUniqueNo", MachineEnquiryList.get(position).getEnquiryUniqueNo());
        bundle.putString("contactPersonName", MachineEnquiryList.get(position).getContactPersonName());
        bundle.putString("contactPersonMobileNumber", MachineEnquiryList.get(position).getContactPersonMobileNumber());
        bundle.putString("contactPersonMailId", MachineEnquiryList.get(position).getContactPersonMailId());
        // The extra keys differ from the field names in case and spelling (commentslist,
        // memodellist), so the receiving screen must read these exact keys.
        intent.putExtra("ProductIntrestedlist", ProductIntrestedlist);
        intent.putExtra("commentslist", Commentslist);
        intent.putExtra("memodellist", memodelist);
        intent.putExtra("qtylist", qtylist);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Up closes this screen and consumes the event.
            case android.R.id.home:
                finish();
                return true;
            // Create breaks out instead of returning, so the result comes from the superclass.
            case R.id.create_incident:
                mcDetail();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Being static, the adapter holds no hidden reference to the activity and reaches it only
     * through the context it is given.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<MachineEnquiryListResponseItem> mArrayList;
        private LayoutInflater layoutInflater;
        /**
         * Must be a MachineEnquiryListActivity_TMD, because the click handler casts it to call
         * loadData.
         */
        Context mContext;

        TempAdapter(ArrayList<MachineEnquiryListResponseItem> mDbList, Context context) {
            mArrayList = mDbList;
            mContext = context;
            layoutInflater = LayoutInflater.from(mContext);
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView mc_enqNo, mc_calltype, mc_status, txt_btn_open;

            private TempViewHolder(View rootView) {
                super(rootView);
                this.mc_enqNo = rootView.findViewById(R.id.mc_enqNo);
                this.mc_calltype = rootView.findViewById(R.id.mc_calltype);
                this.mc_status = rootView.findViewById(R.id.mc_status);
                this.txt_btn_open = rootView.findViewById(R.id.txt_btn_open);
            }
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.machineenquiry_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int position) {
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            // The status text is fixed; only the number and spare type come from the item.
            holder.mc_status.setText("Open");
            // The listener captures the position at bind time, and each rebind of the holder
            // installs a new listener.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MachineEnquiryListActivity_TMD) mContext).loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly, so the count follows MachineEnquiryList.
            return mArrayList.size();
        }

    }
}
