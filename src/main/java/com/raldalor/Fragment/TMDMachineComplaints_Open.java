/*
 * Shows the service requests returned for the saved token whose status is Open, as a list whose
 * rows open a TMD detail screen. onCreateView reads the token and starts getMachinelistmodel. That
 * method clears all lists, fetches every request asynchronously and keeps each item in
 * AllMachineComplaintList. It parses each item's JSON data into seven parallel field lists and
 * copies the open items into MachineComplaintList for TempAdapter. Binding and loadData find a
 * row's parsed fields by looking up its filtered item in the unfiltered list with indexOf. They
 * then read the field lists at that index, so the lists must stay aligned with
 * AllMachineComplaintList.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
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

public class TMDMachineComplaints_Open extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView dbRecyclerView;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    RecyclerView tempRecyclerView,recyclerview_attach;
    TempAdapter tempAdapter;
    String u_name = "",u_department = "",u_division="";
    /**
     * Holds only the open items, in response order. TempAdapter holds this same list object, not a
     * copy.
     */
    ArrayList<ResultItem> MachineComplaintList=new ArrayList<>();
    /**
     * Holds all items from the last response. Position i here matches entry i in every parsed
     * field list.
     */
    ArrayList<ResultItem> AllMachineComplaintList=new ArrayList<>();
    /**
     * These three lists are static, so one set is shared by every instance of this class. The
     * static TempAdapter reads them without a fragment reference.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> warrantytypelist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    String u_token="";
    private Activity activity;
    Context mcontext=getContext();
    /**
     * These parsed field lists are read only by loadData. Each gains one entry per item of
     * AllMachineComplaintList.
     */
    ArrayList<String> usertypelist =new ArrayList<>();
    ArrayList<String> invoicedatelist =new ArrayList<>();
    ArrayList<String> srNolist =new ArrayList<>();
    ArrayList<String> problemsummarylist =new ArrayList<>();

    private String mParam1;
    private String mParam2;

    /**
     * Stores both parameters in the arguments bundle. onCreate copies them back, and they survive
     * the fragment being recreated.
     */
    public static TMDMachineComplaints_Open newInstance(String param1, String param2) {
        TMDMachineComplaints_Open fragment = new TMDMachineComplaints_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TMDMachineComplaints_Open() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as after the plain constructor, mParam1 and mParam2 remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_t_m_d_machine_complaints__open, container, false);
        activity = getActivity();
        // The token read here is what the request sends. Since the request is started from this
        // method, the list reloads whenever the view is recreated.
        u_token= AppControl.getInstance().loadPreferencesString("Token");
        u_division= AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = root.findViewById(R.id.container_all);
        tempRecyclerView=root.findViewById(R.id.temp_recycler_view);

        getMachinelistmodel();
        return root;
    }

    /**
     * Clears every list before requesting, so indexes from the new response start at zero and line
     * up again. It shows a toast and a progress dialog, and each callback path dismisses the
     * dialog.
     */
    public void getMachinelistmodel(){
        AllMachineComplaintList.clear();
        usertypelist.clear();
        machinemodellist.clear();
        MachineSerialNumberlist.clear();
        invoicedatelist.clear();
        problemsummarylist.clear();
        srNolist.clear();
        warrantytypelist.clear();
        if (MachineComplaintList.size()>0){
            MachineComplaintList.clear();
        }

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        RetrofitClient.getClient().create(ApiInterface.class).getMachinelistmodel(u_token).enqueue(new Callback<SRMachineListResponse>() {
            @Override
            public void onResponse(Call<SRMachineListResponse> call, Response<SRMachineListResponse> response) {
                // An error answer (Retrofit then gives a null body) leaves the list as it was.
                if (response.body() == null || response.body().getResult() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> resultItems=response.body().getResult();
                // With an empty result, the recycler view is left untouched, neither hidden nor
                // rebound.
                if (resultItems.size()>0){

                    // Appending the item and then parsing its data in the same pass keeps index i
                    // shared between the item list and the field lists.
                    for (int i=0;i<resultItems.size();i++){
                        AllMachineComplaintList.add(resultItems.get(i));

                        // Each parsed item appends one entry per field list, keeping the
                        // loop's order.
                        parseItemData(AllMachineComplaintList.get(i).getData());
                    }
                    // keep only the open service requests
                    if (AllMachineComplaintList.size()>0){
                        // equalsIgnoreCase means OPEN or open also match, but Reopened or SR
                        // Closed do not. With statuses SR Closed, Open and OPEN at indexes 0 to 2,
                        // indexes 1 and 2 become filtered positions 0 and 1. Items with a null
                        // status are skipped.
                        for (int i=0;i<AllMachineComplaintList.size();i++){
                            if(AllMachineComplaintList.get(i).getStatus()!=null){
                                if (AllMachineComplaintList.get(i).getStatus().equalsIgnoreCase("Open")){
                                    MachineComplaintList.add(AllMachineComplaintList.get(i));
                                }
                            }

                        }
                    }
                    // Each successful load that finds open items installs a new adapter. Otherwise
                    // the list is hidden.
                    if(MachineComplaintList!=null&&MachineComplaintList.size()>0){
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter receives the application context for inflating, and the
                        // fragment for its unfiltered list and for loadData.
                        tempAdapter=new TempAdapter(MachineComplaintList,activity.getApplicationContext(),TMDMachineComplaints_Open.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);

                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<SRMachineListResponse> call, Throwable t) {
                // The response may arrive once the fragment is detached from its activity, and
                // then the toast is skipped. The dialog is still dismissed.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });


    }

    /**
     * Binds filtered items. Model, warranty type and serial are taken from the static parsed lists
     * at the item's place in the unfiltered list.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder>{
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDMachineComplaints_Open fragment;

        TempAdapter(ArrayList<ResultItem> list, Context context, TMDMachineComplaints_Open fragment) {
            mArrayList = list;
            mContext = context;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows use tmd_complaint_item_view, and the ids looked up in TempViewHolder must exist
            // in that layout.
            View root = layoutInflater.inflate(R.layout.tmd_complaint_item_view, parent, false);
            return new TempViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int position) {
            // indexOf finds the first unfiltered element equal to the row's item. With the
            // statuses above, position 0 maps to index 1, so the model, warranty type and serial
            // shown come from index 1.
            int index = fragment.AllMachineComplaintList.indexOf(mArrayList.get(position));
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_type.setText(warrantytypelist.get(index));
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(index));
            // A missing created date empties the view, which for a recycled row held an earlier
            // row's date.
            if(mArrayList.get(position).getCreatedDate()!=null){
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }

            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed at bind time; loadData finds the item's parsed fields.
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is that of the filtered list, matching the positions passed to loadData.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, ast_sl_num, ast_name, sr_type, sr_status,txt_btn_open,sr_date,prod_grp;

            private TempViewHolder(@NonNull View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name=itemView.findViewById(R.id.ast_name);
                sr_type=itemView.findViewById(R.id.sr_type);
                sr_status=itemView.findViewById(R.id.sr_status);
                txt_btn_open=itemView.findViewById(R.id.txt_btn_open);
                sr_date=itemView.findViewById(R.id.sr_date);
            }
        }
    }

    /**
     * Turns one item's data string into one new entry in each of the seven field lists. A missing
     * key adds an empty string, so every list grows by one. For data {"SRNO":"S5"}, srNolist gains
     * S5 and the other six lists gain empty strings.
     */
    private void parseItemData(String response){
        Boolean loginStatus=false;
        try {
            // A null data string becomes the text null, which does not parse to a JSON object, so
            // this throws and the catch block handles it.
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            if (jsonObject.has("userType")) {
                String userType = jsonObject.getString("userType");
                usertypelist.add(userType);
            }
            else{
                usertypelist.add("");
            }
            if (jsonObject.has("MachineModel")) {
                String machineModel = jsonObject.getString("MachineModel");
                machinemodellist.add(machineModel);
            } else {
                machinemodellist.add("");
            }
            if (jsonObject.has("SerialNo")) {
                String MachineSerialNumber = jsonObject.getString("SerialNo");
                MachineSerialNumberlist.add(MachineSerialNumber);
            } else {
                MachineSerialNumberlist.add("");
            }
            if (jsonObject.has("InvoiceDate")) {
                String InvoiceDate = jsonObject.getString("InvoiceDate");
                invoicedatelist.add(InvoiceDate);
            }
            else{
                invoicedatelist.add("");
            }
            if (jsonObject.has("ProblemSummary")) {
                String ProblemSummary = jsonObject.getString("ProblemSummary");
                problemsummarylist.add(ProblemSummary);
            }
            else{
                problemsummarylist.add("");
            }
            if (jsonObject.has("SRNO")) {
                String SRNO = jsonObject.getString("SRNO");
                srNolist.add(SRNO);
            }
            else{
                srNolist.add("");
            }
            if (jsonObject.has("warranty_type")) {
                String warranty_type = jsonObject.getString("warranty_type");
                warrantytypelist.add(warranty_type);
            }
            else{
                warrantytypelist.add("");
            }

            Log.d("LoginStatus", String.valueOf(loginStatus));

        } catch (JSONException e) {
            // When parsing fails, each list receives an empty entry for this item.
            e.printStackTrace();
            // {} always parses and has no keys, so every list receives its empty fallback value.
            parseItemData("{}");
        }
    }
    /**
     * Creates a pager adapter with one page, an AllOpenedFragment titled title_open, and sets it
     * on the given pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Converts the filtered position to its unfiltered index the same way binding does. It then
     * opens the TMD detail activity with the seven parsed fields and the item's status. Here the
     * serial number is stored under the key SerialNo.
     */
    private void loadData(int position) {
        int index = AllMachineComplaintList.indexOf(MachineComplaintList.get(position));
        Intent openSR = new Intent(getActivity(), com.raldalor.TMD.ViewMachineComplaintActivity_TMD.class);
        Bundle loadDataBundle=new Bundle();
        loadDataBundle.putString("userType",usertypelist.get(index));
        loadDataBundle.putString("MachineModel",machinemodellist.get(index));
        loadDataBundle.putString("SerialNo",MachineSerialNumberlist.get(index));
        loadDataBundle.putString("InvoiceDate",invoicedatelist.get(index));
        loadDataBundle.putString("ProblemSummary",problemsummarylist.get(index));
        loadDataBundle.putString("SRNO",srNolist.get(index));
        loadDataBundle.putString("warranty_type",warrantytypelist.get(index));
        // The status is taken from the ResultItem, not from the parsed data string.
        loadDataBundle.putString("status",MachineComplaintList.get(position).getStatus());
        openSR.putExtras(loadDataBundle);
        startActivity(openSR);

    }

}
