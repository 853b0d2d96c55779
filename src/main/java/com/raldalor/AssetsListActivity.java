/*
 * Shows a searchable list of assets fetched with a stored token. On creation the activity loads
 * the token from preferences and starts an asynchronous Retrofit request. On a non-empty reply it
 * copies the items into the static MyAssetsList, binds a TempAdapter to that list and broadcasts a
 * fragment-change action. Each edit of the search box filters MyAssetsList into a new list that is
 * handed to the adapter, and a local broadcast receiver for API responses starts a new fetch and
 * resets the adapter. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.raldalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.ResponseModel;
import com.raldalor.viewmodel.MyAssetsModel.AssetsListResponseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetsListActivity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    List<AssetsListResponseItem> assetslist;
    RecyclerView dbRecyclerView, tempRecyclerView, recyclerview_attach;
    /**
     * These parallel static lists are appended to only by parseAssetData, one entry per field for
     * each parsed record. Because they are static, they outlive any single activity instance.
     */
    static ArrayList<String> assetmodellist = new ArrayList<>();
    static ArrayList<String> assetserialnolist = new ArrayList<>();
    static ArrayList<String> assetcommdatelist = new ArrayList<>();
    static ArrayList<String> assetWarrantytypelist = new ArrayList<>();
    static ArrayList<String> assetProductGrouplist = new ArrayList<>();
    static ArrayList<String> assetProductSerieslist = new ArrayList<>();
    EditText etSearchOpty;
    TempAdapter tempAdapter;
    String u_token = "", u_division = "";
    /**
     * Static holder of the latest non-empty server reply. The adapter built in getAssetsList keeps
     * a reference to this same list, so clearing and refilling it changes what the adapter shows.
     * Because it is static, its contents survive recreation of the activity until the next
     * non-empty reply replaces them.
     */
    static ArrayList<AssetsListResponseItem> MyAssetsList = new ArrayList<>();
    Context mcontext = this;
    /**
     * Reacts to local broadcasts. Only the IntentActionApiResponse action has a case, and within
     * it only responses of type oppRequest are acted on.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            switch (action) {
                case "IntentActionApiResponse":
                    ResponseModel responseModel = (ResponseModel) intent.getSerializableExtra("data");
                    // A success status and any other status are handled the same way for
                    // oppRequest. A new fetch is started, and the adapter is pointed back at the
                    // current, unfiltered MyAssetsList; because the fetch is asynchronous, the
                    // fresh data arrives later through getAssetsList's callback.
                    if (responseModel.getStatus().equals("success")) {
                        switch (responseModel.getType()) {
                            case "oppRequest":
                                getAssetsList();
                                tempAdapter.updateData(MyAssetsList);
                                tempAdapter.notifyDataSetChanged();
                                // An empty list hides the recycler here. It is made visible again
                                // only by a later non-empty reply in getAssetsList.
                                if(MyAssetsList.size()==0 )
                                {
                                    tempRecyclerView.setVisibility(View.GONE);
                                }
                                break;

                        }
                    } else {
                        switch (responseModel.getType()) {
                            case "oppRequest":
                                getAssetsList();
                                tempAdapter.updateData(MyAssetsList);
                                tempAdapter.notifyDataSetChanged();
                                if(MyAssetsList.size()==0 )
                                {
                                    tempRecyclerView.setVisibility(View.GONE);
                                }
                                break;

                        }
                    }

                    break;

            }

        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assets_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        IntentFilter intentFilter = new IntentFilter();
        // IntentFragmentChange is also delivered to onReceive, but it matches no case there.
        intentFilter.addAction("IntentActionApiResponse");
        intentFilter.addAction("IntentFragmentChange");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.All_AssetsList));
        }
        // The token has to be loaded before getAssetsList runs, because the request sends it.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
       // Retrofit delivers the reply later on the main thread, after onCreate returns. By then
       // tempRecyclerView has been assigned below, and the callback relies on that.
       getAssetsList();
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        etSearchOpty = findViewById(R.id.et_search_opty);
        setUpViewPager(mViewPager);
        etSearchOpty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so clearing the box filters again
                // with an empty string.
                filter(s.toString());
            }
        });
    }

    /**
     * The pager holds a single page, an AllOpenedFragment titled with the open-items string.
     */
    private void setUpViewPager(ViewPager mViewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    /**
     * Each call shows a loading toast and a progress dialog; both the response and failure
     * callbacks dismiss the dialog.
     */
    public void getAssetsList() {
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Call<ArrayList<AssetsListResponseItem>> call = RetrofitClient.getClient().create(ApiInterface.class).getAssetsList(u_token);
        call.enqueue(new Callback<ArrayList<AssetsListResponseItem>>() {
            @Override
            public void onResponse(Call<ArrayList<AssetsListResponseItem>> call, Response<ArrayList<AssetsListResponseItem>> response) {
                // body() is null for an unsuccessful HTTP status. Such replies, like empty lists,
                // leave MyAssetsList and the recycler unchanged.
                ArrayList<AssetsListResponseItem> assetslist = response.body();
                if (assetslist != null && assetslist.size() > 0) {
                    // The list is cleared before copying so that repeated fetches replace entries
                    // instead of accumulating duplicates.
                    if (MyAssetsList.size() > 0) {
                        MyAssetsList.clear();
                    }
                    for (int k = 0; k < assetslist.size(); k++) {
                        MyAssetsList.add(assetslist.get(k));
                    }
                    if (MyAssetsList != null && MyAssetsList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(AssetsListActivity.this));
                        // A new adapter is built on every non-empty reply, which replaces any
                        // filtered view with the full list. The current search text is not applied
                        // again.
                        tempAdapter = new TempAdapter(MyAssetsList, AssetsListActivity.this.mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);
                        // Tells listeners that the asset data is ready, using the same oppRequest
                        // type the receiver above switches on.
                        AppControl.getInstance().sendBroadcastAction("IntentFragmentChange", "oppRequest");

                    } else {
                        tempRecyclerView.setVisibility(View.GONE);

                    }
                }

                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ArrayList<AssetsListResponseItem>> call, Throwable t) {

                // String.valueOf turns a null message into the text "null" before it is logged.
                Log.d("Error", String.valueOf(t.getMessage()));
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. Without it, LocalBroadcastManager would keep
        // holding this receiver and, through it, the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, enabled in onCreate, simply closes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads six string fields from one JSON object and appends each to its static list;
     * DateInvoiced goes into assetcommdatelist. getString throws JSONException when a key is
     * missing. Fields read before that key are already appended, so the lists can end up with
     * different lengths.
     */
    private void parseAssetData(String list1) {
        Boolean loginStatus = false;
        try {
            JSONObject root = new JSONObject(String.valueOf(list1));
            String machineModel = root.getString("MachineModel");
            assetmodellist.add(machineModel);
            String serialNo = root.getString("SerialNo");
            assetserialnolist.add(serialNo);
            String commissionStartDate = root.getString("DateInvoiced");
            assetcommdatelist.add(commissionStartDate);
             String warrantytype = root.getString("WarrantyType");
            assetWarrantytypelist.add(warrantytype);
            String productSeries = root.getString("ProductSeries");
            assetProductSerieslist.add(productSeries);
            String productGroup = root.getString("ProductGroup");
            assetProductGrouplist.add(productGroup);

            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Case-insensitive substring search over five fields of the full MyAssetsList, never over the
     * previous result, so narrowing and widening the text both work. With empty text, every item
     * that has at least one non-null searched field matches.
     */
    void filter(String text) {
        ArrayList<AssetsListResponseItem> temp = new ArrayList<>();
        for (AssetsListResponseItem d : MyAssetsList) {
            // Example: the text "ab" matches an item whose serial number is "XAB12", because both
            // sides are lowercased before contains. A null field is skipped instead of failing.
            if ((d.getMachineModel() != null && d.getMachineModel().toLowerCase().contains(text.toLowerCase()))
                    || (d.getSerialNo() != null && d.getSerialNo().toLowerCase().contains(text.toLowerCase()))
                    || (d.getProductSeries() != null && d.getProductSeries().toLowerCase().contains(text.toLowerCase()))
                    || (d.getProductGroup() != null && d.getProductGroup().toLowerCase().contains(text.toLowerCase()))
                    || (d.getExtendedwarrantytype() != null && d.getExtendedwarrantytype().toLowerCase().contains(text.toLowerCase()))
            ) {
                temp.add(d);

            }
        }
        //update recyclerview
        if (tempAdapter != null) {
            // tempAdapter stays null until the first non-empty reply, so typing before then
            // changes nothing.
            tempAdapter.updateData(temp);
        }
    }


    /**
     * A static nested class, so it holds no implicit reference to the activity; the context is
     * used only to get the inflater. It shows whatever list reference it was last given, without
     * copying it.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<AssetsListResponseItem> mArrayList;
        private LayoutInflater layoutInflater;


        Context mContext;

        TempAdapter(ArrayList<AssetsListResponseItem> arrayList, Context mContext) {
            mArrayList = arrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflate the row layout from XML.
            View row = layoutInflater.inflate(R.layout.myssets_recyl_list_item, parent, false);
            return new TempViewHolder(row);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, int position) {
            // The date column shows CommissionEndDate and the warranty column shows the extended
            // warranty type. Product group is filled in but hidden on every row.
            holder.asset_model.setText(mArrayList.get(position).getMachineModel());
            holder.asset_machine_serialno.setText(mArrayList.get(position).getSerialNo());
            holder.asset_comm_date.setText(mArrayList.get(position).getCommissionEndDate());
            holder.asset_warranty_type.setText(mArrayList.get(position).getExtendedwarrantytype());
            holder.asset_product_series.setText(mArrayList.get(position).getProductSeries());
            holder.asset_product_group.setText(mArrayList.get(position).getProductGroup());
            holder.asset_product_group.setVisibility(View.GONE);


        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Replaces the list reference rather than copying it, then redraws every row.
         */
        public void updateData(ArrayList<AssetsListResponseItem> viewModels) {
            mArrayList = viewModels;
            notifyDataSetChanged();
        }

        /**
         * Looks up the six TextViews once per inflated row, so that binding does not repeat the
         * findViewById calls.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView asset_model, asset_machine_serialno, asset_comm_date,asset_warranty_type,asset_product_group,asset_product_series;


            private TempViewHolder(View itemView) {


                super(itemView);
                asset_model = itemView.findViewById(R.id.asset_model);
                asset_machine_serialno = itemView.findViewById(R.id.asset_machine_serialno);
                asset_comm_date = itemView.findViewById(R.id.asset_comm_date);
                asset_warranty_type = itemView.findViewById(R.id.asset_warranty_type);
                asset_product_group = itemView.findViewById(R.id.asset_product_group);
                asset_product_series = itemView.findViewById(R.id.asset_product_series);


            }
        }


    }


}
