/*
 * Fetches the spare complaints for the saved token with Retrofit, lists them in a RecyclerView and
 * opens a detail screen for the row the user taps. onCreate reads the token and division from
 * preferences before it starts the request. When a non-empty result arrives, the per-complaint
 * lists are cleared and then refilled by parseItemData, one call per item, so index i in every
 * list belongs to item i. TempAdapter builds each row from the item and from the static lists at
 * that same index. A tap calls loadData, which fills the spare-item lists from that complaint's
 * own JSON and sends everything on in an Intent.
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
import com.raldalor.MTD.SpareComplaintActivity;
import com.raldalor.MTD.ViewSpareComplaintActivity;
import com.raldalor.R;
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

import retrofit2.Callback;

/**
 * Shows the spare complaints returned for the stored token. Each row reads from the response items
 * and from the parallel per-complaint lists filled by parseItemData, and tapping a row opens
 * ViewSpareComplaintActivity for it.
 */
public class SpareComplaintListActivity_TMD extends AppCompatActivity {

    /**
     * Holds the activity itself so the anonymous Retrofit callback, where this means the callback,
     * can pass it to TempAdapter; the adapter later casts it back to this activity to call
     * loadData.
     */
    Context mcontext = this;
    RecyclerView dbRecyclerView;
    /**
     * Items of the latest response. TempAdapter keeps a reference to this same list, so clearing
     * it also empties the rows the adapter reports.
     */
    ArrayList<ResultItem> SpareComplaintList = new ArrayList<>();
    /**
     * These lists are static so the static nested TempAdapter can read them directly, with no
     * reference to the activity.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    static ArrayList<String> InvoiceIdlist = new ArrayList<>();
    static ArrayList<String> SpareCompliantTypelist = new ArrayList<>();
    static ArrayList<String> InvoiceNumberlist = new ArrayList<>();
    static ArrayList<String> DrawingNumberlist = new ArrayList<>();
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
    RecyclerView recyclerview_attach;
    TempAdapter tempAdapter;
    RecyclerView tempRecyclerView;
    String u_name = "", u_department = "", u_division = ""  , u_token = "";
    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Per-complaint lists filled by parseItemData alongside the static ones. They are instance
     * fields, so only the activity reads them, in loadData.
     */
    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> invoicedatelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();
    ArrayList<String> warrantytypelist = new ArrayList<>();
    ArrayList<String> problemsummarylist = new ArrayList<>();
    /**
     * Grows in parseItemData. It is built from the spare field values below as they stand at that
     * moment.
     */
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<>();
    String userType = "", MachineModel = "" , InvoiceDate = "" , ProblemSummary = "" , SRNO = "" ,warranty_type ="" , status ="",
            MachineSerialNumber = "", InvoiceId = "", SpareCompliantType = "", InvoiceNumber = "", DrawingNumber = "" ,
            Commetns = "" , compaintdata = "" ;

    /**
     * parsecomplaintData overwrites these on each spare item, so after a row is opened they hold
     * that complaint's last item. Before any row has been opened they are empty strings.
     */
    String DrawingNo = "" , ItemDescription = "" , Invoicedqty = "" ,Receivedqty = "" ,Invoice_no = "",
            spDocketNoLRNo = "" , spDocketDate = "" , spTrpName = "" , spReturnQuantity = "" , spDCNo = "",
            spdocDate = "" , sptrapName = "" , spdc = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_complaint_list__t_m_d);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.spare_complaint));
        }
        // Both values must be loaded before getMachinelistmodel runs, because the request sends
        // u_token. SpareDetail later uses u_division to choose the create screen.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        setUpViewPager(mViewPager);
        getMachinelistmodel();
    }

    /**
     * The pager gets a single page, AllOpenedFragment, under the open title.
     */
    private void setUpViewPager(ViewPager mViewPager) {

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));

        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    public void SpareDetail() {

        // The match ignores case, so "tmd" also opens the TMD screen. A null division, or any
        // other value, starts nothing.
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(this, SpareComplaintActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(this, SpareComplaintActivity_TMD.class));
        }
    }

   public void getMachinelistmodel() {

        // Emptied before each request so the items of an earlier load cannot mix with new ones.
        // The other lists are cleared only once a non-empty result arrives.
        if (SpareComplaintList.size() > 0) {
            SpareComplaintList.clear();
        }
        // The progress dialog stays up until one of the two callbacks dismisses it.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareComplaintListActivity_TMD.this);
        ApiInterface mApiService = RetrofitClient.getClient().create(ApiInterface.class);
        retrofit2.Call<SRspareListResponse> call = mApiService.getSparelistmodel(u_token);
        call.enqueue(new Callback<SRspareListResponse>() {
            @Override
            public void onResponse(retrofit2.Call<SRspareListResponse> call, retrofit2.Response<SRspareListResponse> response) {
                // With Retrofit, body() is null for an unsuccessful HTTP response. The check below
                // then skips everything except closing the dialog.
                SRspareListResponse mSRspareListResponse = response.body();
                List<ResultItem> mProfile = mSRspareListResponse != null ? mSRspareListResponse.getResult() : null;
                if (mProfile != null && mProfile.size() > 0) {

                    // These lists are cleared just before the refill, so each one ends with one
                    // entry per item and stays aligned with SpareComplaintList by index.
                    if (usertypelist.size()>0){
                        usertypelist.clear();
                    }
                    if (machinemodellist.size()>0){
                        machinemodellist.clear();
                    }
                    if (MachineSerialNumberlist.size()>0){
                        MachineSerialNumberlist.clear();
                    }
                    if (invoicedatelist.size()>0){
                        invoicedatelist.clear();
                    }
                    if (srNolist.size()>0){
                        srNolist.clear();
                    }
                    if (InvoiceIdlist.size()>0){
                        InvoiceIdlist.clear();
                    }
                    if (SpareCompliantTypelist.size()>0){
                        SpareCompliantTypelist.clear();
                    }
                    if (Commetnslist.size()>0){
                        Commetnslist.clear();
                    }
                    if (InvoiceNumberlist.size()>0){
                        InvoiceNumberlist.clear();
                    }
                    if (warranty_typelist.size()>0){
                        warranty_typelist.clear();
                    }
                    // Because SpareComplaintList was emptied at the start, get(i) returns mProfile
                    // item i. With three results, parseItemData runs three times and each list
                    // ends with entries 0, 1 and 2.
                    for (int i = 0; i < mProfile.size(); i++) {
                        SpareComplaintList.add(mProfile.get(i));
                        parseItemData(SpareComplaintList.get(i).getData());

                    }

                    if (SpareComplaintList != null && SpareComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(SpareComplaintListActivity_TMD.this));
                        // Any adapter from an earlier load is dropped. The new one reads the
                        // current item list and static lists.
                        tempAdapter = new TempAdapter(SpareComplaintList, mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);

                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<SRspareListResponse> call, Throwable t) {

                // On network or conversion failure only the throwable's message is shown, and the
                // lists keep their earlier contents.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    // Each complaint's "data" JSON is spread over the parallel lists, one entry per complaint.
    private void parseItemData(String responce) {
        Boolean LoginStatus = false;
        try {
            JSONObject jsonObject;
            try {
                // A null data string becomes the text "null", which is not a JSON object. The
                // catch then falls back to an empty object, so every list below still gets one ""
                // entry and the indexes stay aligned.
                jsonObject = new JSONObject(String.valueOf(responce));
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }

            // Each key follows the same pattern: the value if present, otherwise an empty string.
            // That keeps one entry per complaint in every list.
            if (jsonObject.has("userType")) {
               String userType = jsonObject.getString("userType");
                usertypelist.add(userType);
            }else{
                usertypelist.add("");
            }
            if (jsonObject.has("MachineModel")) {
                String MachineModel = jsonObject.getString("MachineModel");
                machinemodellist.add(MachineModel);
            }else{
                machinemodellist.add("");
            }
            if (jsonObject.has("SerialNo")) {
                String MachineSerialNumber = jsonObject.getString("SerialNo");
                MachineSerialNumberlist.add(MachineSerialNumber);
            }else{
                MachineSerialNumberlist.add("");
            }
            if (jsonObject.has("InvoiceDate")) {
                String InvoiceDate = jsonObject.getString("InvoiceDate");
                invoicedatelist.add(InvoiceDate);
            }else{
                invoicedatelist.add("");
            }
            if (jsonObject.has("SRNO")) {
                String SRNO = jsonObject.getString("SRNO");
                srNolist.add(SRNO);
            }else{
                srNolist.add("");
            }

            if (jsonObject.has("InvoiceId")) {
                String InvoiceId = jsonObject.getString("InvoiceId");
                InvoiceIdlist.add(InvoiceId);
            }else{
                InvoiceIdlist.add("");
            }
            if (jsonObject.has("SpareCompliantType")) {
                String SpareCompliantType = jsonObject.getString("SpareCompliantType");
                SpareCompliantTypelist.add(SpareCompliantType);
            }else{
                SpareCompliantTypelist.add("");
            }
            if (jsonObject.has("Commetns")) {
                String Commetns = jsonObject.getString("Commetns");
                Commetnslist.add(Commetns);
            }else{
                Commetnslist.add("");
            }
            if (jsonObject.has("InvoiceNumber")) {
                String InvoiceNumber = jsonObject.getString("InvoiceNumber");
                InvoiceNumberlist.add(InvoiceNumber);
            }else{
                InvoiceNumberlist.add("");
            }
            if (jsonObject.has("warranty_type")) {
                String warranty_type = jsonObject.getString("warranty_type");
                warranty_typelist.add(warranty_type);
            }else{
                warranty_typelist.add("");
            }
            Log.d("LoginStatus",String.valueOf(LoginStatus));

            // The loop runs once per entry already in InvoiceIdlist. After the first, second and
            // third complaint it adds 1, 2 and 3 models, 6 in all.
            if (InvoiceIdlist.size() >0){
                for (int i = 0; i < InvoiceIdlist.size(); i++) {
                    mSpareArrayList.add(new InvoiceRcylvModel(DrawingNo, ItemDescription, Invoicedqty, spDocketNoLRNo,
                            spDCNo , spReturnQuantity ,spTrpName ,spDocketDate , Receivedqty));
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the nine spare lists from a JSON array, one entry per spare item. The lists are
     * cleared first, so they hold only the items of the complaint being opened. optString gives
     * an empty string for any missing key, so every list gets one entry per item.
     */
    private void parsecomplaintData(String Spareresponce) {
        Boolean LoginStatus = false;
        try {
            if (DrawingNumberlist.size()>0){
                DrawingNumberlist.clear();
            }
            if (ItemDescriptionlist.size()>0){
                ItemDescriptionlist.clear();
            }
            if (Invoicedqtylist.size()>0){
                Invoicedqtylist.clear();
            }
            if (Receivedqtylist.size()>0){
                Receivedqtylist.clear();
            }
            if (spDocketNoLRNolist.size()>0){
                spDocketNoLRNolist.clear();
            }
            if (spReturnQuantitylist.size()>0){
                spReturnQuantitylist.clear();
            }
            if (spdocDatelist.size()>0){
                spdocDatelist.clear();
            }
            if (sptrapNamelist.size()>0){
                sptrapNamelist.clear();
            }
            if (spdclist.size()>0){
                spdclist.clear();
            }

            // A null argument becomes the text "null", which the JSONArray constructor rejects.
            // The outer catch takes over, and the nine lists stay empty because they were already
            // cleared.
            JSONArray sparelist = new JSONArray(String.valueOf(Spareresponce));

            JSONObject sparelistn = new JSONObject();
            for (int i = 0; i < sparelist.length(); i++) {

                sparelistn = sparelist.getJSONObject(i);

                    // Each value is stored in the field as well as the list. The fields therefore
                    // end up holding the array's last item.
                    DrawingNo = sparelistn.optString("spDrawingNo");
                    DrawingNumberlist.add(DrawingNo);

                    ItemDescription = sparelistn.optString("spItemdesc");
                    ItemDescriptionlist.add(ItemDescription);

                    Invoicedqty = sparelistn.optString("spInvoicedQty");
                    Invoicedqtylist.add(Invoicedqty);

                    Receivedqty = sparelistn.optString("spreceivedQty");
                    Receivedqtylist.add(Receivedqty);

                    spDocketNoLRNo = sparelistn.optString("spDocketNoLRNo");
                    spDocketNoLRNolist.add(spDocketNoLRNo);

                    spReturnQuantity = sparelistn.optString("spReturnQuantity");
                    spReturnQuantitylist.add(spReturnQuantity);

                    spdocDate = sparelistn.optString("spdocDate");
                    spdocDatelist.add(spdocDate);

                    sptrapName = sparelistn.optString("sptrapName");
                    sptrapNamelist.add(sptrapName);

                    spdc = sparelistn.optString("spdc");
                    spdclist.add(spdc);

            }


            Log.d("LoginStatus",String.valueOf(LoginStatus));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * pos must be a valid index into SpareComplaintList and the per-complaint lists. It comes from
     * the adapter position of the tapped row.
     */
    private void loadData(int pos) {
        // This runs first so the spare-item lists hold this complaint's items, not those of the
        // row opened before, when they are put into the Intent.
        parsecomplaintData(SpareComplaintList.get(pos).getCompaintdata());

        Intent intent = new Intent(this, ViewSpareComplaintActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("userType", usertypelist.get(pos));
        bundle.putString("MachineModel", machinemodellist.get(pos));
        bundle.putString("SerialNo", MachineSerialNumberlist.get(pos));
        bundle.putString("InvoiceDate", invoicedatelist.get(pos));
        bundle.putString("SRNO", srNolist.get(pos));
        // Status comes from the response item itself, not from a parsed list.
        bundle.putString("status", SpareComplaintList.get(pos).getStatus());
        bundle.putString("InvoiceId", InvoiceIdlist.get(pos));
        bundle.putString("SpareCompliantType", SpareCompliantTypelist.get(pos));
        bundle.putString("Commetns", Commetnslist.get(pos));
        bundle.putString("InvoiceNumber", InvoiceNumberlist.get(pos));
        bundle.putString("warranty_type", warranty_typelist.get(pos));

        // Each ArrayList goes in as a Serializable extra. The per-complaint lists, such as
        // InvoiceIdlist, are sent whole, one entry per complaint, while the spare lists hold one
        // entry per spare item of this complaint.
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

        // The single-value extras from the bundle are merged into the Intent alongside the list
        // extras.
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The create_incident case has no return. After SpareDetail it leaves the switch, and the
        // superclass call supplies the result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.create_incident:
                SpareDetail();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The row count comes from mArrayList. The model, serial and warranty texts come from the
     * static lists at the same position, so those lists must hold at least as many entries as
     * mArrayList.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<ResultItem> mArrayList, Context mContext) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // The reference number is taken from the item's own SRNO getter, not from the parsed
            // srNolist.
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
                holder.ast_name.setText(machinemodellist.get(position));
                // A value equal to "null", ignoring case, is not shown, and the row's type text is
                // cleared instead.
                if (warranty_typelist.get(position)!=null && !warranty_typelist.get(position).equalsIgnoreCase("null")) {
                    holder.sr_type.setText(warranty_typelist.get(position));
                } else {
                    holder.sr_type.setText("");
                }
                holder.sr_status.setText(mArrayList.get(position).getStatus());
                holder.ast_sl_num.setText(MachineSerialNumberlist.get(position));
                // position is captured final, so the click opens the complaint this row was bound
                // for. The cast assumes mContext is this activity, as set in onResponse.
                holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            ((SpareComplaintListActivity_TMD) mContext).loadData(position);
                    }
                });



        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, sr_type, sr_status, ast_sl_num, ast_name, prod_grp, txt_btn_open;

            private TempViewHolder(View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);
                sr_type = itemView.findViewById(R.id.sr_type);
                sr_status = itemView.findViewById(R.id.sr_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
            }
        }
    }
}
