/*
 * Lists machine service requests fetched with the stored token and opens the detail screen for a
 * chosen one. onCreate reads the token and division from preferences, sets a one-tab pager, then
 * starts getMachinelistmodel, which fetches the list through Retrofit while a progress dialog
 * shows. Each returned item goes into MachineComplaintList, and parseItemData splits its JSON data
 * string into parallel field lists. TempAdapter draws rows from the item list plus two static
 * field lists. A row's open button calls loadData with that row's position, which bundles the
 * same-index fields for ViewMachineComplaintsActivity, while the toolbar's create action picks a
 * screen by division.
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
import com.raldalor.TMD.MachineComplaint_TMD;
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

public class MachineComplaintListActivity extends AppCompatActivity {
    RecyclerView dbRecyclerView;
    RecyclerView tempRecyclerView;
    String u_name = "", u_department = "", u_division = "";
    /**
     * Items from the last response; entry i here must match entry i of every field list below,
     * because both the rows and loadData look them up by the same position.
     */
    ArrayList<ResultItem> MachineComplaintList = new ArrayList<>();
    String u_token = "";
    Context mcontext = this;
    /**
     * Static so the static nested TempAdapter can read it in onBindViewHolder; static lists are
     * shared by every instance of this activity.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    /**
     * Parallel to MachineComplaintList and filled by parseItemData; read only by loadData to fill
     * the detail bundle.
     */
    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> invoicedatelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();
    ArrayList<String> warrantytypelist = new ArrayList<>();
    ArrayList<String> problemsummarylist = new ArrayList<>();
    TempAdapter tempAdapter;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    RecyclerView recyclerview_attach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_incident_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.machine_History));
        }
        // The token is sent with the list request, and the division decides in mcDetail which
        // create screen opens.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        setUpViewPager(mViewPager);
        // Starts an asynchronous fetch, so the rows appear only when its callback runs, after
        // onCreate has returned.
        getMachinelistmodel();
    }

    /**
     * MTD opens MachineComplaintActivity and TMD opens MachineComplaint_TMD, with the case
     * ignored. A null or any other division opens nothing.
     */
    public void mcDetail() {
        if (u_division != null && u_division.equalsIgnoreCase("MTD")) {
            startActivity(new Intent(this, MachineComplaintActivity.class));
        } else if (u_division != null && u_division.equalsIgnoreCase("TMD")) {
            startActivity(new Intent(this, MachineComplaint_TMD.class));
        }
    }

    /**
     * Adds a single AllOpenedFragment page under the open title; the fetched list is shown in
     * tempRecyclerView, not through this pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_all, menu);
        return true;
    }

    public void getMachinelistmodel() {
        // Emptied when the request starts, before any response, so the loop below adds from index
        // 0 and item i lines up with its parsed fields.
        if (MachineComplaintList.size() > 0) {
            MachineComplaintList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(MachineComplaintListActivity.this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        // Only the token goes with the request; enqueue runs it off the main thread and delivers
        // onResponse or onFailure back on the main thread.
        Call<SRMachineListResponse> call1 = apiInterface.getMachinelistmodel(u_token);

        call1.enqueue(new Callback<SRMachineListResponse>() {
            @Override
            public void onResponse(Call<SRMachineListResponse> call, Response<SRMachineListResponse> response) {
                // Retrofit gives a null body for non-success HTTP codes as well as for an empty
                // reply; the dialog closes and the screen stays as it was.
                if (response.body() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }

                List<ResultItem> assetsResponseList = response.body().getResult();

                // An empty result list skips the adapter setup, so the recycler keeps its previous
                // visibility and contents, and only the dialog is closed.
                if (assetsResponseList.size() > 0) {
                    for (int i = 0; i < assetsResponseList.size(); i++) {
                        MachineComplaintList.add(assetsResponseList.get(i));
                        // Parses item i right after adding it, so the field lists grow in step
                        // with the item list. For example, a three-item result adds three entries
                        // to each field list in the same order.
                        parseItemData(MachineComplaintList.get(i).getData());

                    }

                    if (MachineComplaintList != null && MachineComplaintList.size() > 0) {

                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(MachineComplaintListActivity.this));
                        // A new layout manager and adapter are set on each load rather than
                        // refreshing an earlier adapter; mcontext is this activity, which the row
                        // click handler relies on.
                        tempAdapter = new TempAdapter(MachineComplaintList, mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);

                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }

                }
                AppControl.getInstance().dismissProgressDialog();
            }


            @Override
            public void onFailure(Call<SRMachineListResponse> call, Throwable t) {
                // A network or conversion failure shows only the throwable's message; the lists
                // and recycler are left unchanged.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Reads seven string keys from one item's JSON data and appends each value to its own list in
     * a fixed order. getString throws JSONException for an absent key; the exception is printed,
     * and the keys after that one are not appended for this item. A null body becomes the text
     * "null", which JSONObject rejects with the same exception, so nothing is appended.
     */
    private void parseItemData(String body) {

        Boolean loginStatus = false;
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(body));
            String userType = jsonObject.getString("userType");
            usertypelist.add(userType);

            String MachineModel = jsonObject.getString("MachineModel");
            machinemodellist.add(MachineModel);

            String SerialNo = jsonObject.getString("SerialNo");
            MachineSerialNumberlist.add(SerialNo);

            String InvoiceDate = jsonObject.getString("InvoiceDate");
            invoicedatelist.add(InvoiceDate);

            String ProblemSummary = jsonObject.getString("ProblemSummary");
            problemsummarylist.add(ProblemSummary);

            String SRNO = jsonObject.getString("SRNO");
            srNolist.add(SRNO);

            String warranty_type = jsonObject.getString("warranty_type");
            warrantytypelist.add(warranty_type);

            Log.d("LoginStatus", String.valueOf(loginStatus));

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Static nested adapter with one row per ResultItem; the reference number, type and status
     * come from the item itself, while the model and serial come from the static lists at the same
     * position.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<ResultItem> attachments, Context context) {
            mArrayList = attachments;
            mContext = context;
            // The inflater is built once from the passed context and reused for every row.
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // passed only so the layout params resolve.
            View view = layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final TempViewHolder holder, final int position) {
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(position));
            holder.sr_type.setText(mArrayList.get(position).getType());
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(position));
            // The listener captures the bound position and casts the context back to the activity,
            // so this adapter must be built with a MachineComplaintListActivity context, as
            // getMachinelistmodel does.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MachineComplaintListActivity) mContext).loadData(position);
                }
            });


        }


        @Override
        public int getItemCount() {
            // The row count follows the item list only, so each field list read by position needs
            // at least this many entries.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ast_sl_num, ast_name, prod_grp, sr_status, ref_num, sr_type, txt_btn_open;

            private TempViewHolder(final View itemView) {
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
     * Packs the fields at the chosen index into a bundle under their JSON key names and opens the
     * detail screen. For example, tapping row 2 sends usertypelist.get(2),
     * machinemodellist.get(2), and so on.
     */
    private void loadData(int selectedpos) {
        Intent intent = new Intent(this, ViewMachineComplaintsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userType", usertypelist.get(selectedpos));
        bundle.putString("MachineModel", machinemodellist.get(selectedpos));
        bundle.putString("SerialNo", MachineSerialNumberlist.get(selectedpos));
        bundle.putString("InvoiceDate", invoicedatelist.get(selectedpos));
        bundle.putString("ProblemSummary", problemsummarylist.get(selectedpos));
        bundle.putString("SRNO", srNolist.get(selectedpos));
        bundle.putString("warranty_type", warrantytypelist.get(selectedpos));
        // The status comes from the ResultItem rather than the parsed JSON, the same value the row
        // shows.
        bundle.putString("status", MachineComplaintList.get(selectedpos).getStatus());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow just finishes this activity and consumes the event.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.create_incident) {
            // After mcDetail the event still falls through to the superclass, whose result is
            // returned.
            mcDetail();
        }
        return super.onOptionsItemSelected(item);
    }
}
