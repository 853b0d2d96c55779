/*
 * Fetches the mechanical repair service records for the saved token through Retrofit, keeps only
 * those whose status is "Open", and shows them in a RecyclerView. Tapping a row's open button
 * starts ViewRepairServiceActivity_TMD with that record's details. onCreateView loads preferences
 * and calls getMachinelistmodel, whose callback stores every record in AllMachineComplaintList,
 * parses each record's JSON data string into parallel string lists through parseItemData, and then
 * filters. The parallel lists are indexed by a record's position in AllMachineComplaintList, so
 * TempAdapter and loadData both map a shown row back to that position with indexOf. Several of
 * these lists are static and so are shared by every instance of the fragment.
 */
package com.raldalor.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.R;
import com.raldalor.TMD.ViewRepairServiceActivity_TMD;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.RepairServicelist.RepairServiceResponseItems;
import com.raldalor.viewmodel.RepairServicelist.ResultItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TMDMechanicalRepairService_Open extends Fragment {

    /**
     * newInstance stores its two strings in the arguments Bundle under these keys, and onCreate
     * reads them back under the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView tempRecyclerView;
    private Activity activity;
    private String mParam1;

    private String mParam2;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    TempAdapter tempAdapter;
    RecyclerView dbRecyclerView;
    /**
     * These lists are static, so one set serves every instance of this fragment, and TempAdapter,
     * a static nested class, can read them directly; a response in any instance clears and refills
     * them. Together with usertypelist, srNolist and problemsummarylist, they hold one entry per
     * record at that record's position in AllMachineComplaintList.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> invoicedatelist = new ArrayList<>();
    static ArrayList<String> warrantytypelist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    static ArrayList<String> ItemDescriptionlist = new ArrayList<>();
    static ArrayList<String> Dc_detailslist = new ArrayList<>();
    static ArrayList<String> Dc_datelist = new ArrayList<>();
    static ArrayList<String> PaymentReffNolist = new ArrayList<>();
    static ArrayList<String> Quantitylist = new ArrayList<>();
    RecyclerView recyclerview_attach;

    String u_name = "";
    String u_department = "";
    String u_division = "";

    /**
     * MachineComplaintList holds only the "Open" records shown as rows, in server order.
     * AllMachineComplaintList holds every record from the last non-empty response, and its order
     * sets the index into the parallel lists.
     */
    ArrayList<ResultItem> MachineComplaintList = new ArrayList<>();
    ArrayList<ResultItem> AllMachineComplaintList = new ArrayList<>();

    String u_token = "";
    /**
     * The two strings are attached as fragment arguments because the framework keeps arguments
     * when it re-creates the fragment, which constructor parameters would not survive.
     */
    public static TMDMechanicalRepairService_Open newInstance(String param1, String param2) {
        TMDMechanicalRepairService_Open fragment = new TMDMechanicalRepairService_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    public TMDMechanicalRepairService_Open() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    Context mcontext = getContext();
    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();

    ArrayList<String> problemsummarylist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_t_m_d_repair_service_open, container, false);

        activity = getActivity();
        // The token read here is sent with the request in getMachinelistmodel, so it must be
        // loaded before that call below.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = mainView.findViewById(R.id.container_all);
        tempRecyclerView = mainView.findViewById(R.id.temp_recycler_view);

        // The request starts each time the view is created; rows appear later, when the callback
        // runs.
        getMachinelistmodel();

        return  mainView;


    }
    /**
     * Clears the shown list, shows a progress dialog and enqueues the request. Both callbacks
     * dismiss the dialog on every path. The response callback rebuilds the parallel lists first,
     * then filters and binds.
     */
    public void getMachinelistmodel(){
        // The list is cleared before the request so that the filter below does not append to the
        // rows from an earlier load.
        if(MachineComplaintList.size() > 0){
            MachineComplaintList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());

        RetrofitClient.getClient().create(ApiInterface.class).get_MechanicalRepairService(u_token).enqueue(new Callback<RepairServiceResponseItems>() {
            @Override
            public void onResponse(Call<RepairServiceResponseItems> call, Response<RepairServiceResponseItems> response) {
                // Retrofit delivers this callback on the main thread, so the views can be touched
                // directly. When the result list is empty, nothing below runs except dismissing
                // the dialog, and the previous rows stay on screen; so does an error answer, for
                // which Retrofit gives a null body.
                if (response.body() == null || response.body().getResult() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> temp = response.body().getResult();
                if (temp.size() > 0){
                    // All parallel lists are emptied before the loop so that each item's entries
                    // land at the same position as the item in AllMachineComplaintList. Without
                    // this, a second load would append after the old entries, and every index
                    // would point at data from the earlier load.
                    if (usertypelist.size()>0) usertypelist.clear();
                    if (machinemodellist.size()>0) machinemodellist.clear();
                    if (invoicedatelist.size()>0) invoicedatelist.clear();
                    if(Quantitylist.size()>0) Quantitylist.clear();
                    if(srNolist.size()>0) srNolist.clear();
                    if(warrantytypelist.size()>0) warrantytypelist.clear();
                    if(problemsummarylist.size()>0) problemsummarylist.clear();
                    if (MachineSerialNumberlist.size()>0) MachineSerialNumberlist.clear();
                    if (ItemDescriptionlist.size()>0) ItemDescriptionlist.clear();
                    if (Dc_detailslist.size()>0) Dc_detailslist.clear();
                    if (Dc_datelist.size()>0) Dc_datelist.clear();
                    if (PaymentReffNolist.size()>0) PaymentReffNolist.clear();
                    AllMachineComplaintList.clear();

                    for (int j = 0; j < temp.size(); j++) {

                        AllMachineComplaintList.add(temp.get(j));
                        // Each call to parseItemData appends exactly one entry to each list it
                        // fills, using "" for a missing key, so a single item adds one position to
                        // those lists.
                        parseItemData(AllMachineComplaintList.get(j).getData());

                        // SRNO comes from the item itself rather than from its JSON data, and the
                        // "" keeps srNolist aligned when SRNO is null.
                        if(AllMachineComplaintList.get(j).getSRNO()!= null){
                            srNolist.add(AllMachineComplaintList.get(j).getSRNO());
                        } else {
                            srNolist.add("");
                        }

                    }
                    if (AllMachineComplaintList.size() > 0){

                        // Keeps records whose status equals "Open" ignoring case, so "OPEN" and
                        // "open" also pass, and skips a null status. Example: statuses [Closed,
                        // open, Open] give a filtered list of the items at positions 1 and 2.
                        for (int  i =0 ; i < AllMachineComplaintList.size() ; i ++){

                            if(AllMachineComplaintList.get(i).getStatus()!= null){
                                if (AllMachineComplaintList.get(i).getStatus().equalsIgnoreCase("Open")){
                                    MachineComplaintList.add(AllMachineComplaintList.get(i));
                                }
                            }
                            }
                        }
                    // Each non-empty response builds a new adapter over MachineComplaintList
                    // instead of notifying an old one. When no record is open, the RecyclerView is
                    // hidden.
                    if(MachineComplaintList != null){
                        if(MachineComplaintList.size()>0){
                            tempRecyclerView.setVisibility(View.VISIBLE);
                            tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            tempAdapter = new TempAdapter(MachineComplaintList,activity.getApplicationContext(),TMDMechanicalRepairService_Open.this);
                            tempRecyclerView.setAdapter(tempAdapter);
                        }
                        else {
                            tempRecyclerView.setVisibility(View.GONE);
                        }
                    }

                }

                AppControl.getInstance().dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<RepairServiceResponseItems> call, Throwable t) {
                // getActivity() returns null once the fragment is detached, so the toast is shown
                // only while the fragment is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }

                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Parses one record's data string as a JSON object and appends the value of each of ten keys
     * to its list, or "" when the key is absent. String.valueOf turns a null string into "null",
     * which is not a JSON object, so a null data value ends in the catch branch.
     */
    private void parseItemData(String jsonData) {
        JSONObject jsonObject;
        Boolean loginStatus = false;
        try {
            jsonObject = new JSONObject(String.valueOf(jsonData));

            if (jsonObject.has("userType")) {
                String u_type = jsonObject.getString("userType");
                usertypelist.add(u_type);
            } else {
                usertypelist.add("");
            }


            if (jsonObject.has("MachineModel")) {
                String machine_nm = jsonObject.getString("MachineModel");
                machinemodellist.add(machine_nm);
            } else {
                machinemodellist.add("");
            }

            // A key's list does not always match the key's name: "Item_no" fills
            // MachineSerialNumberlist, "Dc_date" fills invoicedatelist, "CheckNumber" fills
            // PaymentReffNolist, "newbanking" fills problemsummarylist and "PartType" fills
            // warrantytypelist. loadData then sends these values under its own Bundle keys.
            if (jsonObject.has("Item_no")) {
                String Serial_Num = jsonObject.getString("Item_no");
                MachineSerialNumberlist.add(Serial_Num);
            } else {
                MachineSerialNumberlist.add("");
            }

            if (jsonObject.has("ItemDescription")) {
                String item_desc = jsonObject.getString("ItemDescription");
                ItemDescriptionlist.add(item_desc);
            } else {
                ItemDescriptionlist.add("");
            }

            if (jsonObject.has("Dc_details")) {
                String Dc_det = jsonObject.getString("Dc_details");
                Dc_detailslist.add(Dc_det);
            } else {
                Dc_detailslist.add("");
            }

            if (jsonObject.has("Dc_date")) {
                String Dc_dt = jsonObject.getString("Dc_date");
                invoicedatelist.add(Dc_dt);
            } else {
                invoicedatelist.add("");
            }

            if (jsonObject.has("Quantity")) {
                String qt_type = jsonObject.getString("Quantity");
                Quantitylist.add(qt_type);
            } else {
                Quantitylist.add("");
            }

            if (jsonObject.has("CheckNumber")) {
                String ref_no = jsonObject.getString("CheckNumber");
                PaymentReffNolist.add(ref_no);
            } else {
                PaymentReffNolist.add("");
            }

            if (jsonObject.has("newbanking")) {
                String p_summ = jsonObject.getString("newbanking");
                problemsummarylist.add(p_summ);
            } else {
                problemsummarylist.add("");
            }

            if (jsonObject.has("PartType")) {
                String wr_type = jsonObject.getString("PartType");
                warrantytypelist.add(wr_type);
            } else {
                warrantytypelist.add("");
            }

            Log.d("LoginStatus", String.valueOf(loginStatus));

        } catch (JSONException e) {
            // When the text does not parse, one "" is appended to each of the same ten lists, so
            // the record still takes one position in each list.
            e.printStackTrace();
            usertypelist.add("");
            machinemodellist.add("");
            invoicedatelist.add("");
            Quantitylist.add("");
            PaymentReffNolist.add("");
            warrantytypelist.add("");
            problemsummarylist.add("");
            MachineSerialNumberlist.add("");
            ItemDescriptionlist.add("");
            Dc_detailslist.add("");
        }

    }

    /**
     * Builds a pager adapter on the activity's support fragment manager that holds one
     * AllOpenedFragment titled with R.string.title_open, and sets it on the given pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Binds each open item to a repair_service_item_view row. Fields that come from the item
     * itself are read from mArrayList, and the parsed fields are read from the static lists at the
     * item's place in the unfiltered list.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        /**
         * mArrayList is the fragment's MachineComplaintList object itself, not a copy, so row
         * position i here is the same position i that loadData reads.
         */
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDMechanicalRepairService_Open fragment;

        TempAdapter(ArrayList<ResultItem> arrayList, Context context, TMDMechanicalRepairService_Open frg) {
            mArrayList = arrayList;
            mContext = context;
            fragment = frg;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.repair_service_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int i) {
            // Maps the row back to its place in the unfiltered list, where indexOf returns the
            // first equal item. Example: with all records [A closed, B open, C open], the rows are
            // [B, C]; row 1 is C, index is 2, and the row shows machinemodellist.get(2).
            int index = fragment.AllMachineComplaintList.indexOf(mArrayList.get(i));
            holder.ref_num.setText(mArrayList.get(i).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_type.setText(warrantytypelist.get(index));
            // Status is set only when it is non-null, and a null created date empties the date.
            if(mArrayList.get(i).getStatus() != null){
                holder.sr_status.setText(mArrayList.get(i).getStatus());
            }

            holder.ast_sl_num.setText(ItemDescriptionlist.get(index));
            holder.dcNo.setText(Dc_detailslist.get(index));
            holder.dcdate.setText(invoicedatelist.get(index));
            if(mArrayList.get(i).getCreatedDate() != null){
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(i).getCreatedDate()));

            } else {
                holder.sr_date.setText("");
            }

            // The listener passes the bound row position, and loadData repeats the indexOf mapping
            // itself.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.loadData(i);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Looks up the row's text views once for each inflated view, so binding does not search
         * the layout again.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView ref_num, ast_sl_num, ast_name, txt_btn_open, sr_type, sr_status, sr_date, dcNo, dcdate;

            private TempViewHolder(View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);

                sr_type = itemView.findViewById(R.id.sr_type);
                sr_status = itemView.findViewById(R.id.sr_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                sr_date = itemView.findViewById(R.id.sr_date);
                dcNo = itemView.findViewById(R.id.dcNo);
                dcdate = itemView.findViewById(R.id.dc_date);

            }
        }
    }

    /**
     * Takes a position in MachineComplaintList and finds the record's index in
     * AllMachineComplaintList. It packs that record's parsed fields and SRNO, plus its own status,
     * incident id and formatted created date, into a Bundle for ViewRepairServiceActivity_TMD. The
     * string keys are the names under which the values arrive in the started activity's extras.
     */
    private void loadData(int i) {
        int index = AllMachineComplaintList.indexOf(MachineComplaintList.get(i));
        Intent repairIntent = new Intent(getActivity(), ViewRepairServiceActivity_TMD.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("userType", usertypelist.get(index));

        mBundle.putString("MachineModel", machinemodellist.get(index));

        mBundle.putString("SerialNo",MachineSerialNumberlist.get(index));

        // The created date, status and incident id come from the record at position i itself;
        // every other value comes from a parallel list at the mapped index.
        mBundle.putString("SRDate", AppControl.getInstance().changeDateFormat(MachineComplaintList.get(i).getCreatedDate()));

        mBundle.putString("InvoiceDate", invoicedatelist.get(index));

        mBundle.putString("Quantity", Quantitylist.get(index));

        mBundle.putString("PaymentReffNo", PaymentReffNolist.get(index));

        mBundle.putString("ProblemSummary", problemsummarylist.get(index));

        mBundle.putString("SRNO", srNolist.get(index));

        mBundle.putString("warranty_type", warrantytypelist.get(index));
        mBundle.putString("status", MachineComplaintList.get(i).getStatus());

        mBundle.putString("ItemDescription", ItemDescriptionlist.get(index));

        mBundle.putString("Dc_details", Dc_detailslist.get(index));

        mBundle.putString("incident_id", MachineComplaintList.get(i).getIncidentsId());


        repairIntent.putExtras(mBundle);
        startActivity(repairIntent);

    }
}
