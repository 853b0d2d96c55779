/*
 * Shows the signed-in user's open machine enquiries and opens one of them in detail. onCreate
 * reads the stored token and division, sets up a pager holding a single open-items fragment, and
 * then calls getMachineEnquiryDetails. That method fetches the list asynchronously with the token
 * and, on a non-empty reply, fills MachineEnquiryList and binds it to the temp recycler through
 * TempAdapter. Tapping a row's open button calls back into loadData, which parses that enquiry's
 * product JSON into the static per-product lists and sends them, with the contact fields, to the
 * detail screen. The toolbar's create item leads to the enquiry form only for the MTD or TMD
 * division.
 */
package com.raldalor.MTD;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.raldalor.viewmodel.MachneEnqList.MachineEnquiryListResponseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MachineEnquiryListActivity extends AppCompatActivity {

    RecyclerView recyclerview_attach;
    TempAdapter tempAdapter;
    /**
     * Static, so this list is shared by every instance of the activity and outlives each one;
     * parsecomplaintData refills it, together with the other three product lists, before each
     * detail launch.
     */
    static ArrayList<String> Commentslist = new ArrayList<>();
    String u_name = "";
    String u_department = "";
    String u_division = "";
    String ProductIntrested = "";
    String comments = "";
    String memodel = "";
    String qty = "";
    String u_token = "";
    /**
     * Set while the activity is constructed, so it refers to this instance; TempAdapter relies on
     * that when it casts its context back to the activity.
     */
    Context mcontext = this;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();
    /**
     * Holds the rows shown in the temp recycler. The adapter holds this same list, and loadData
     * indexes it by adapter position, so the two must stay in step.
     */
    ArrayList<MachineEnquiryListResponseItem> MachineEnquiryList = new ArrayList<>();
    /**
     * These three static lists and Commentslist are filled together, one entry per JSON object, so
     * index i in each of them refers to the same product.
     */
    static ArrayList<String> ProductIntrestedlist = new ArrayList<>();
    static ArrayList<String> memodelist = new ArrayList<>();
    static ArrayList<String> qtylist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    RecyclerView dbRecyclerView, tempRecyclerView;

    /**
     * The last response body; it is null when the response was not successful.
     */
    private List<MachineEnquiryListResponseItem> dataMachineEnquiryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_enquiry_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);    // Provide a back arrow in the toolbar
            String mcEnq = getString(R.string.machine_enquiry);
            actionBar.setTitle(mcEnq);
        }
        // Both values come from stored preferences: the token authenticates the list request, and
        // the division gates the create action in mcDetail.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = findViewById(R.id.container_all);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        setUpViewPager(mViewPager);
        // Runs after the recycler views are looked up, because the response callback writes to
        // tempRecyclerView.
        getMachineEnquiryDetails();



    }

    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Opens the enquiry form only when the stored division equals MTD or TMD, ignoring case. For
     * any other division, including null, nothing happens and no message is shown.
     */
    public void mcDetail() {
        String div = "MTD";
        if (u_division != null && u_division.equalsIgnoreCase(div)) {
            Intent spareIntent = new Intent(MachineEnquiryListActivity.this, MachineEnquiryActivity.class);
            startActivity(spareIntent);
        } else {
            String tmd = "TMD";
            if (u_division != null && u_division.equalsIgnoreCase(tmd)) {
                Intent spareIntent = new Intent(MachineEnquiryListActivity.this, MachineEnquiryActivity.class);
                startActivity(spareIntent);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_create_all, menu);
        return true;
    }

    /**************************************************
     *                     Retrofit                   *
     **************************************************/
    public void getMachineEnquiryDetails() {
        // Emptied first so that a repeated call does not append the new reply to rows from an
        // earlier one.
        if (MachineEnquiryList.size() > 0)
            MachineEnquiryList.clear();

        String toastMsg = "Loading...";
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        AppControl.getInstance().showAllToast(toastMsg);
        // The dialog stays up until a callback dismisses it; both the success path and the failure
        // path call dismissProgressDialog.
        AppControl.getInstance().showProgressDialog(this);
        Call<List<MachineEnquiryListResponseItem>> call = apiInterface.getMachineEnqList(u_token);
        call.enqueue(new Callback<List<MachineEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<MachineEnquiryListResponseItem>> call, Response<List<MachineEnquiryListResponseItem>> response) {

                // Retrofit on Android runs these callbacks on the main thread, so the views can be
                // changed here directly.
                dataMachineEnquiryList = response.body();
                // A null or empty body skips the copy and the rebinding, and only the progress
                // dialog is dismissed below.
                if (dataMachineEnquiryList != null && dataMachineEnquiryList.size() > 0) {
                    if (usertypelist.size() > 0)
                        usertypelist.clear();
                    if (ProductIntrestedlist.size() > 0)
                        ProductIntrestedlist.clear();
                    if (memodelist.size() > 0)
                        memodelist.clear();
                    if (qtylist.size() > 0)
                        qtylist.clear();

                    // Example: a reply of three items adds three rows, and a fresh TempAdapter
                    // over them replaces any earlier adapter on the recycler.
                    for (int i = 0; i < dataMachineEnquiryList.size(); i++) {
                        MachineEnquiryListResponseItem data = dataMachineEnquiryList.get(i);
                        MachineEnquiryList.add(data);
                    }
                    if (MachineEnquiryList != null && MachineEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(MachineEnquiryListActivity.this));
                        tempAdapter = new TempAdapter(MachineEnquiryList, mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<MachineEnquiryListResponseItem>> call, Throwable t) {
                // Network and conversion failures land here. The throwable's message is shown as
                // it is, and the list stays as it was cleared at the start of the call.
                Toast.makeText(MachineEnquiryListActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Turns one enquiry's ProductIntrested JSON text into the four static lists. Example:
     * [{"ProductIntrested":"Lathe","comments":"urgent","memodel":"L1","qty":2}] gives one entry in
     * each list, and qty is stored as the string "2" because getString converts non-string values.
     */
    private void parsecomplaintData(String productIntrested) {
        try {
            // String.valueOf turns a null into the text "null", which is not a JSON array. The
            // constructor then throws, and the catch below empties the lists so none of the
            // previous enquiry's entries remain.
            JSONArray jsonArr = new JSONArray(
                    String.valueOf(productIntrested));
            // The lists are cleared only after the JSON parses, and again in the catch, so after
            // this method they hold either the full new set or nothing.
            if (ProductIntrestedlist.size() > 0)
                ProductIntrestedlist.clear();
            if (memodelist.size() > 0)
                memodelist.clear();
            if (qtylist.size() > 0)
                qtylist.clear();
            if (Commentslist.size() > 0)
                Commentslist.clear();
            JSONObject tempObj = new JSONObject();
            Boolean loginStatus = false;
            // getString throws on a missing key. The catch below then empties the lists, so no
            // partial list is kept.
            for (int i = 0; i < jsonArr.length(); i++) {
                // getJSONObject throws when an element is not an object, and that case also ends
                // in the catch.
                tempObj = jsonArr.getJSONObject(i);
                ProductIntrested = tempObj.getString("ProductIntrested");
                ProductIntrestedlist.add(ProductIntrested);
                comments = tempObj.getString("comments");
                Commentslist.add(comments);
                memodel = tempObj.getString("memodel");
                memodelist.add(memodel);
                qty = tempObj.getString("qty");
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
     * A static nested class, so it reaches the activity only through the context passed in; that
     * context must be a MachineEnquiryListActivity for the click cast to work.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<MachineEnquiryListResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<MachineEnquiryListResponseItem> arrayList, Context context) {
            mArrayList = arrayList;
            mContext = context;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.machineenquiry_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // Each row shows the enquiry number and the spare type, and the status text is fixed
            // to Open for every row.
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.mc_status.setText("Open");
            // The listener keeps the position it was bound with. loadData uses that position as an
            // index into the activity's MachineEnquiryList, which is the same list this adapter
            // shows.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MachineEnquiryListActivity) mContext).loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The size of the list passed in, which is the activity's own MachineEnquiryList.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView mc_enqNo, mc_calltype, mc_status, txt_btn_open, sr_date;

            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                mc_status = itemView.findViewById(R.id.mc_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                sr_date = itemView.findViewById(R.id.sr_date);
            }
        }
    }

    /**
     * Parsing has to come before the extras are added, because it refills the static lists that
     * are then passed to the detail screen.
     */
    private void loadData(int position) {
        parsecomplaintData(MachineEnquiryList.get(position).getProductIntrested());
        Intent intent = new Intent(MachineEnquiryListActivity.this, ViewMachineEnquiryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("spareType", MachineEnquiryList.get(position).getSpareType());
        bundle.putString("enquiryUniqueNo", MachineEnquiryList.get(position).getEnquiryUniqueNo());
        bundle.putString("contactPersonName", MachineEnquiryList.get(position).getContactPersonName());
        bundle.putString("contactPersonMobileNumber", MachineEnquiryList.get(position).getContactPersonMobileNumber());
        bundle.putString("contactPersonMailId", MachineEnquiryList.get(position).getContactPersonMailId());
        // The four lists go as list extras under their own keys, and the type, number and contact
        // fields travel in the bundle that putExtras merges in.
        intent.putExtra("ProductIntrestedlist", ProductIntrestedlist);
        intent.putExtra("commentslist", Commentslist);
        intent.putExtra("memodellist", memodelist);
        intent.putExtra("qtylist", qtylist);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    // ---------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case handles the toolbar back arrow enabled in onCreate by finishing this
        // activity, which returns to the screen beneath it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();  // close this activity as oppose to navigating up
                return true;

            // There is no return here: after mcDetail runs, control leaves the switch and the
            // superclass result is returned.
            case R.id.create_incident:
                mcDetail();
        }
        return super.onOptionsItemSelected(item);
    }
}
