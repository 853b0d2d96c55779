/*
 * Loads the asset list for the saved token from the web API into a shared static list, shows it in
 * a RecyclerView and narrows the shown rows as the user types. onCreate registers a local
 * broadcast receiver, reads the saved token, starts the load and attaches a text watcher that runs
 * filter on every edit. The Retrofit callback copies the response into MyAssetsList, builds a
 * TempAdapter over that same list object and broadcasts "IntentFragmentChange". An
 * "IntentActionApiResponse" broadcast of type "oppRequest" starts the load again, and onDestroy
 * removes the receiver registered in onCreate.
 */
package com.raldalor.TMD;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.ResponseModel;
import com.raldalor.viewmodel.TMDAssetsList.TMDAssetsResponseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class AssetsList_TMD extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    RecyclerView recyclerview_attach, dbRecyclerView,tempRecyclerView;
    EditText etSearchOpty;
    TempAdapter tempAdapter;
    String u_token = "";
    String u_division = "";
    List<TMDAssetsResponseItem> assetslist;
    Context mcontext=this;
    /**
     * These lists are static, so every instance of this activity shares them and they keep their
     * contents after it is destroyed; parseAssetData appends to the first four and the load
     * callback fills MyAssetsList.
     */
    static ArrayList<String> assetmodellist = new ArrayList<>();
    static ArrayList<String> ProductGroupnolist=new ArrayList<>();
    static ArrayList<String> DateInvoicedlist=new ArrayList<>();
    static ArrayList<String> assetWarrantytypelist=new ArrayList<>();
    /**
     * Full, unfiltered result of the last successful load; filter reads from here and never
     * changes it, so clearing the search text brings back every row.
     */
    static ArrayList<TMDAssetsResponseItem> MyAssetsList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_list__t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both actions are registered, but onReceive acts only on "IntentActionApiResponse";
        // "IntentFragmentChange", which this activity itself broadcasts after a non-empty load,
        // falls to the default case here.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IntentActionApiResponse");
        intentFilter.addAction("IntentFragmentChange");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.All_AssetsList));
        }
        // The token must be read before getMyAssetsList, which sends u_token with the request.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        getMyAssetsList();
        u_division=AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView=findViewById(R.id.temp_recycler_view);
        etSearchOpty=findViewById(R.id.et_search_opty);
        setUpViewPager(mViewPager);

        etSearchOpty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // filter the asset list by the typed text
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on deletions too; an empty string keeps every item, because contains("") is
                // true for any field.
                filter(s.toString());
            }
        });
    }

    /**
     * Puts a single AllOpenedFragment tab, titled with title_open, into the pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }


    /**
     * Shows a toast and a progress dialog, then fetches the list without blocking; results arrive
     * in onResponse, which refills MyAssetsList and rebuilds the adapter, or in onFailure, which
     * logs and shows an error toast.
     */
    public void getMyAssetsList(){
        // the list is static, so drop entries from an earlier load before refilling it
        MyAssetsList.clear();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService =
                RetrofitClient.getClient().create(ApiInterface.class);
        Call<ArrayList<TMDAssetsResponseItem>> call = apiService.getTMDAssetsList(u_token);
        call.enqueue(new Callback<ArrayList<TMDAssetsResponseItem>>() {
            @Override
            public void onResponse(Call<ArrayList<TMDAssetsResponseItem>> call, Response<ArrayList<TMDAssetsResponseItem>> response) {
                // Retrofit gives a null body for a non-success HTTP reply, so that case, like an
                // empty list, skips the rebuild and leaves MyAssetsList empty after the clear at
                // the start.
                ArrayList<TMDAssetsResponseItem> tmdAssetsResponseItem=response.body();
                if(tmdAssetsResponseItem != null && tmdAssetsResponseItem.size() > 0){
                    // drop entries appended by any other load that finished meanwhile
                    MyAssetsList.clear();
                    for (int i = 0; i <tmdAssetsResponseItem.size() ; i++) {
                        MyAssetsList.add(tmdAssetsResponseItem.get(i));
                    }
                    if (MyAssetsList != null && MyAssetsList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(AssetsList_TMD.this));
                        // The adapter receives the static list object itself rather than a copy,
                        // so later clears and additions to MyAssetsList show in it once it is
                        // notified.
                        tempAdapter = new TempAdapter(MyAssetsList,mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);
                        AppControl.getInstance().sendBroadcastAction("IntentFragmentChange", "oppRequest");
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ArrayList<TMDAssetsResponseItem>> call, Throwable t) {
                // String.valueOf passes the text "null" instead of a null reference when the
                // throwable has no message.
                Log.d("Error",String.valueOf(t.getMessage()));
                AppControl.getInstance().dismissProgressDialog();
                AppControl.getInstance().showAllToast("Unable to load assets");
            }


        });
    }



    /**
     * Handles only "IntentActionApiResponse" broadcasts that carry a ResponseModel under "data";
     * the success and non-success branches act the same way, reloading on type "oppRequest" and
     * ignoring every other type.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action == null) return;
            Bundle bundle = intent.getExtras();
            switch (action)
            {
                case "IntentActionApiResponse":
                    ResponseModel responseModel = (ResponseModel)intent.getSerializableExtra("data");

                    if(responseModel.getStatus().equals("success")) {
                        switch (responseModel.getType()) {
                            case "oppRequest":

                                // getMyAssetsList clears MyAssetsList at once and refills it only
                                // in the later callback, so the update below hands the adapter an
                                // empty list and the size check hides the RecyclerView until
                                // onResponse shows it again.
                                getMyAssetsList();
                                tempAdapter.updateData(MyAssetsList);
                                tempAdapter.notifyDataSetChanged();
                                if (MyAssetsList.size() == 0) {
                                    tempRecyclerView.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    else
                    {
                        switch (responseModel.getType()) {
                            case "oppRequest":
                                getMyAssetsList();
                                tempAdapter.updateData(MyAssetsList);
                                tempAdapter.notifyDataSetChanged();
                                if (MyAssetsList.size() == 0) {
                                    tempRecyclerView.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds TMDAssetsResponseItem rows to tmd_myassets_list_item views and shows whichever list it
     * was last given, either MyAssetsList itself or a filtered list built by filter.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<TMDAssetsResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<TMDAssetsResponseItem> arrayList, Context mContext) {
            mArrayList = arrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            View view = layoutInflater.inflate(R.layout.tmd_myassets_list_item, viewGroup, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int i) {

            holder.asset_model.setText(mArrayList.get(i).getMachineModel());
            holder.asset_ProductGroup.setText(mArrayList.get(i).getProductGroup());
            holder.asset_DateInvoiced.setText(mArrayList.get(i).getDateInvoiced());
            holder.asset_warranty_type.setText(mArrayList.get(i).getWarrantyType());
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Swaps the backing list reference and redraws; the caller's list is kept as is, so later
         * changes to it appear after the next notify.
         */
        public void updateData(ArrayList<TMDAssetsResponseItem> data) {
            mArrayList = data;
            notifyDataSetChanged();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView asset_model,asset_ProductGroup,asset_DateInvoiced,asset_warranty_type;
            private TempViewHolder(View itemView) {
                super(itemView);
                asset_model = itemView.findViewById(R.id.asset_model);
                asset_ProductGroup=itemView.findViewById(R.id.asset_ProductGroup);
                asset_DateInvoiced=itemView.findViewById(R.id.asset_DateInvoiced);
                asset_warranty_type=itemView.findViewById(R.id.asset_warranty_type);

            }

        }
    }

    /**
     * Reads four string fields from one JSON object and appends each to its static list. A missing
     * key throws JSONException at that field after the earlier fields were already appended, so
     * the four lists can end up with different lengths.
     */
    private void parseAssetData(String response){
        Boolean status = false;
        try {
            JSONObject obj = new JSONObject(String.valueOf(response));
            String WarrantyType=obj.getString("WarrantyType");
            assetWarrantytypelist.add(WarrantyType);
            String DateInvoiced=obj.getString("DateInvoiced");
            DateInvoicedlist.add(DateInvoiced);

            String ProductGroup=obj.getString("ProductGroup");
            ProductGroupnolist.add(ProductGroup);

            String MachineModel = obj.getString("MachineModel");
            assetmodellist.add(MachineModel);


            Log.d("LoginStatus", String.valueOf(status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a new list of the MyAssetsList items whose model, product group, invoice date or
     * warranty type contains the text, ignoring case, and passes it to the adapter. For example,
     * "ab" matches a model of "XAB-1". If the user types before the first load has created the
     * adapter, the method returns without showing anything.
     */
    void filter(String text){
        ArrayList<TMDAssetsResponseItem> filteredlist = new ArrayList<TMDAssetsResponseItem>();
        for(TMDAssetsResponseItem item : MyAssetsList){
            if(item.getMachineModel().toLowerCase().
                    contains(text.toLowerCase())||item.getProductGroup().toLowerCase().
                    contains(text.toLowerCase())||item.getDateInvoiced().toLowerCase().
                    contains(text.toLowerCase())||item.getWarrantyType().toLowerCase().
                    contains(text.toLowerCase())){
                filteredlist.add(item);
            }
        }
        if (tempAdapter == null) {
            return;
        }
        tempAdapter.updateData(filteredlist);

    }
}
