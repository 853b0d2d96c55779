/*
 * Loads the machine complaints for the saved token from the web API, shows each one as a row, and
 * opens a detail screen for the row whose button is tapped. getMachinelistmodel stores each
 * returned ResultItem and passes its JSON data string to parseItemData, which splits it into
 * parallel per-field lists in the same order. TempAdapter binds each row from the ResultItem and
 * from two of those lists by position. Its button calls loadData with that position, which bundles
 * the matching entries for ViewMachineComplaintActivity_TMD. The create menu item opens one of two
 * complaint screens depending on the saved division.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.MTD.MachineComplaintActivity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.ServiceRequestMachineList.ResultItem;
import com.raldalor.viewmodel.ServiceRequestMachineList.SRMachineListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MachineComplaintListActivity_TMD extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    RecyclerView recyclerview_attach, dbRecyclerView,tempRecyclerView;
    TempAdapter tempAdapter;
    String u_token = "";
    String u_name = "";
    String u_department = "";
    String u_division = "";
    /**
     * Holds the rows in response order; the same index selects a row here, in the parsed field
     * lists and in TempAdapter.
     */
    ArrayList<ResultItem> MachineComplaintList=new ArrayList<>();
    Context mcontext=this;
    ArrayList<String> usertypelist=new ArrayList<>();
    /**
     * These two are static, so every instance shares them; getMachinelistmodel clears them before
     * each load, and the adapter reads them by row position.
     */
    static ArrayList<String> machinemodellist=new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    /**
     * Parallel lists filled by parseItemData, one entry per result row. loadData reads index i of
     * each one alongside MachineComplaintList.get(i).
     */
    ArrayList<String> invoicedatelist=new ArrayList<>();
    ArrayList<String> problemsummarylist=new ArrayList<>();
    ArrayList<String> warrantytypelist=new ArrayList<>();
    ArrayList<String> srNolist=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_complaint_list__t_m_d);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.machine_complaint));
        }
        // Token and division are read before the load below starts and before mcDetail can run,
        // because the request sends u_token and mcDetail branches on u_division.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division=AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView=findViewById(R.id.temp_recycler_view);
        setUpViewPager(mViewPager);
        getMachinelistmodel();



    }
    /**
     * Compares the division ignoring case, so "tmd" also opens MachineComplaint_TMD; a null or any
     * other value starts nothing.
     */
    public void mcDetail() {
        if (u_division!= null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(this, MachineComplaintActivity.class));

        }
        else if (u_division!= null && u_division.equalsIgnoreCase("TMD")){
            startActivity(new Intent(this,MachineComplaint_TMD.class));

        }
    }

    /**
     * Puts a single AllOpenedFragment tab, titled with title_open, into the pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }


    /**
     * Resets the result list and the two static field lists, then fetches complaints for u_token
     * without blocking. The response loop appends rows and parsed fields in the same pass, so
     * indexes match only when the lists start empty.
     */
    public void getMachinelistmodel() {
        if(MachineComplaintList.size() > 0){
            MachineComplaintList.clear();
        }
        // the static lists outlive this activity, so reset them with the result list
        machinemodellist.clear();
        MachineSerialNumberlist.clear();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService =
                RetrofitClient.getClient().create(ApiInterface.class);
        Call<SRMachineListResponse> call = apiService.getMachinelistmodel(u_token);
        call.enqueue(new Callback<SRMachineListResponse>() {
            @Override
            public void onResponse(Call<SRMachineListResponse> call, Response<SRMachineListResponse> response) {
                SRMachineListResponse loginmodel = response.body();
                List<ResultItem> machineListResponse=loginmodel.getResult();
                // An empty result list skips the adapter setup and only dismisses the progress
                // dialog, leaving the RecyclerView as it was.
                if(machineListResponse.size() > 0){
                    for (int i = 0; i <machineListResponse.size() ; i++) {
                        MachineComplaintList.add(machineListResponse.get(i));
                        // get(i) is the row just added only because MachineComplaintList was
                        // cleared before the call; parsing in the same step ties index i of each
                        // field list to row i.
                        parseItemData(MachineComplaintList.get(i).getData());
                    }
                    if (MachineComplaintList != null && MachineComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(MachineComplaintListActivity_TMD.this));
                        tempAdapter = new TempAdapter(MachineComplaintList,mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);

                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<SRMachineListResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }


        });
    }
    /**
     * Parses one row's JSON data and appends seven string fields to their lists in the order they
     * are read. Every key must be present: a JSONException stops at the first missing key after
     * the earlier fields were appended, so the later lists get no entry for that row.
     */
    private void parseItemData(String response){
        Boolean status = false;
        try {

            JSONObject obj = new JSONObject(String.valueOf(response));
            String usertype=obj.getString("userType");
            usertypelist.add(usertype);

            String MachineModel=obj.getString("MachineModel");
            machinemodellist.add(MachineModel);

            String SerialNo=obj.getString("SerialNo");
            MachineSerialNumberlist.add(SerialNo);

            String invoicedate=obj.getString("InvoiceDate");
            invoicedatelist.add(invoicedate);

            String problemsumary=obj.getString("ProblemSummary");
            problemsummarylist.add(problemsumary);

            String srNO=obj.getString("SRNO");
            srNolist.add(srNO);

            String warranty_type=obj.getString("warranty_type");
            warrantytypelist.add(warranty_type);


            Log.d("LoginStatus", String.valueOf(status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds ResultItem rows to tmd_complaint_item_view; the SR number, type and status come from
     * the item itself.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<ResultItem> arrayList, Context mContext) {
            mArrayList = arrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            View view = layoutInflater.inflate(R.layout.tmd_complaint_item_view, viewGroup, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int i) {

            holder.ref_num.setText(mArrayList.get(i).getSRNO());
            // Model and serial come from the static lists by row position, not from the
            // ResultItem. Row i therefore relies on parseItemData having appended exactly one
            // entry per row.
            holder.ast_name.setText(machinemodellist.get(i));
            holder.sr_type.setText(mArrayList.get(i).getType());
            holder.sr_status.setText(mArrayList.get(i).getStatus());
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(i));

            // The listener keeps the position i from this bind. The cast works only because
            // getMachinelistmodel builds the adapter with this activity as mContext.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MachineComplaintListActivity_TMD) mContext).loadData(i);

                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView ref_num, ast_name,ast_sl_num, sr_type,sr_status, prod_grp,txt_btn_open;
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

    /**
     * Bundle keys match the JSON keys read in parseItemData. Status is taken from the ResultItem,
     * not from the parsed data.
     */
    private void loadData(int i){
        // Index i must be valid in all seven parsed lists and in MachineComplaintList; it is the
        // adapter position passed from the row's open button.
        Intent intent = new Intent(this, ViewMachineComplaintActivity_TMD.class);
        Bundle bundle = new Bundle();

        bundle.putString("userType",usertypelist.get(i));
        bundle.putString("MachineModel",machinemodellist.get(i));
        bundle.putString("SerialNo",MachineSerialNumberlist.get(i));
        bundle.putString("InvoiceDate",invoicedatelist.get(i));
        bundle.putString("ProblemSummary",problemsummarylist.get(i));
        bundle.putString("SRNO",srNolist.get(i));
        bundle.putString("warranty_type",warrantytypelist.get(i));
        bundle.putString("status",MachineComplaintList.get(i).getStatus());
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // create_incident runs mcDetail and then still returns the superclass result, while
            // home finishes the activity and returns true at once.
            case R.id.create_incident:
                mcDetail();
                break;
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
