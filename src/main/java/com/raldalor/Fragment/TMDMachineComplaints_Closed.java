/*
 * Shows the service requests returned for the saved token whose status is SR Closed, as a list
 * whose rows open a detail screen. onCreateView reads the token and calls getMachinelistmodel.
 * That method clears every list, fetches all requests in one asynchronous call and stores each
 * item in AllMachineComplaintList. It also parses each item's JSON data string into seven parallel
 * field lists, then copies the closed items into MachineComplaintList for TempAdapter. The adapter
 * and loadData both map a filtered row back to its unfiltered place with indexOf and read the
 * field lists there. So those lists must keep the same length and order as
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

public class TMDMachineComplaints_Closed extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView dbRecyclerView;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    RecyclerView tempRecyclerView,recyclerview_attach;
    TempAdapter tempAdapter;
    String u_name = "",u_department = "",u_division="";
    /**
     * Holds only the closed items, in the server's order. The adapter keeps this same list object
     * rather than a copy, so changing it changes what the adapter reads.
     */
    ArrayList<ResultItem> MachineComplaintList=new ArrayList<>();
    /**
     * Holds every item from the last response. Its index i matches entry i of each parsed field
     * list.
     */
    ArrayList<ResultItem> AllMachineComplaintList=new ArrayList<>();
    /**
     * These three field lists are static, so every instance of this class shares them. The static
     * TempAdapter reads them directly, without going through a fragment.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> warrantytypelist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    String u_token="";
    private Activity activity;
    Context mcontext=getContext();
    /**
     * These are the other parsed field lists, read only by loadData. Like the static ones, they
     * gain one entry for each item added to AllMachineComplaintList.
     */
    ArrayList<String> usertypelist =new ArrayList<>();
    ArrayList<String> invoicedatelist =new ArrayList<>();
    ArrayList<String> srNolist =new ArrayList<>();
    ArrayList<String> problemsummarylist =new ArrayList<>();

    private String mParam1;
    private String mParam2;

    /**
     * Puts the two parameters in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2. Arguments are kept when the system recreates the fragment.
     */
    public static TMDMachineComplaints_Closed newInstance(String param1, String param2) {
        TMDMachineComplaints_Closed fragment = new TMDMachineComplaints_Closed();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TMDMachineComplaints_Closed() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, and then
        // both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_machine_complaint__closed, container, false);
        activity = getActivity();
        // The token is read here so that getMachinelistmodel can send it. Because the load starts
        // in this method, it runs again each time the view is created.
        u_token= AppControl.getInstance().loadPreferencesString("Token");
        u_division= AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = root.findViewById(R.id.container_all);
        tempRecyclerView=root.findViewById(R.id.temp_recycler_view);

        getMachinelistmodel();
        return root;
    }

    /**
     * Empties the filtered, unfiltered and parsed lists first, so the new response's indexes start
     * at zero and stay aligned. It then shows the loading toast and the progress dialog, and every
     * branch of the callback dismisses that dialog.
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
                // An empty result leaves the recycler view as it was, neither hidden nor given a
                // new adapter.
                if (resultItems.size()>0){

                    // The item and its parsed fields are appended in the same step, which keeps
                    // index i the same in AllMachineComplaintList and in each field list.
                    for (int i=0;i<resultItems.size();i++){
                        AllMachineComplaintList.add(resultItems.get(i));

                        // parseItemData appends one entry per field list for each item,
                        // in the same order as this loop.
                        parseItemData(AllMachineComplaintList.get(i).getData());
                    }
                    // keep only the closed service requests
                    if (AllMachineComplaintList.size()>0){
                        // The match ignores case. With statuses Open, SR Closed and sr closed at
                        // indexes 0, 1 and 2, items 1 and 2 become filtered positions 0 and 1. An
                        // item with no status is skipped.
                        for (int i=0;i<AllMachineComplaintList.size();i++){
                            if(AllMachineComplaintList.get(i).getStatus()!=null){
                                if (AllMachineComplaintList.get(i).getStatus().equalsIgnoreCase("SR Closed")){
                                    MachineComplaintList.add(AllMachineComplaintList.get(i));
                                }
                            }

                        }
                    }
                    // A new adapter is built on every successful load that has closed items. With
                    // none, the list is hidden instead.
                    if(MachineComplaintList!=null&&MachineComplaintList.size()>0){
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter gets the application context for inflating rows, and this
                        // fragment for its unfiltered list and for loadData.
                        tempAdapter=new TempAdapter(MachineComplaintList,activity.getApplicationContext(),TMDMachineComplaints_Closed.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);

                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<SRMachineListResponse> call, Throwable t) {
                // The callback can arrive after the fragment has left its activity, and then no
                // toast is shown. The dialog is dismissed either way.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });


    }

    /**
     * Binds the filtered items. SR number, status and date come from ResultItem; model, warranty
     * type and serial come from the static parsed lists at the item's unfiltered index.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder>{
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDMachineComplaints_Closed fragment;

        TempAdapter(ArrayList<ResultItem> list, Context context, TMDMachineComplaints_Closed fragment) {
            mArrayList = list;
            mContext = context;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            return new TempViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int position) {
            // indexOf returns the first unfiltered element equal to this item. In the example
            // above, position 1 maps to index 2, and the model, warranty type and serial at index
            // 2 are shown.
            int index = fragment.AllMachineComplaintList.indexOf(mArrayList.get(position));
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_type.setText(warrantytypelist.get(index));
            holder.sr_status.setText(mArrayList.get(position).getStatus());
           holder.ast_sl_num.setText(MachineSerialNumberlist.get(index));
            // With no created date the date view is emptied, so a recycled row doesn't keep the
            // earlier row's date.
            if(mArrayList.get(position).getCreatedDate()!=null){
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }

            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound. loadData uses it as the
                    // index into the filtered list.
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the filtered list, not the unfiltered one.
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
     * Parses one item's data string and appends one value to each of the seven field lists. A key
     * that is absent gives an empty string, so each list still gets its entry for the item. For
     * data {"MachineModel":"X1"}, the model list gains X1 and the other six lists gain empty
     * strings.
     */
    private void parseItemData(String response){
        Boolean loginStatus=false;
        try {
            // String.valueOf turns a null data string into the text null, which is not a JSON
            // object, so the constructor throws and the catch block runs.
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
            // On malformed or null data an empty entry is appended to each list for this item.
            e.printStackTrace();
            // Parsing {} succeeds and finds no keys, so this call goes through every else branch
            // once.
            parseItemData("{}");
        }
    }
    /**
     * Builds a pager adapter holding a single page, an AllOpenedFragment titled with title_open,
     * and attaches it to the given pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Maps the filtered position back to its unfiltered index, as onBindViewHolder does. It then
     * starts the detail activity with the seven parsed fields plus the item's status. The serial
     * number goes under the key MachineSerialNumber.
     */
    private void loadData(int position) {
        int index = AllMachineComplaintList.indexOf(MachineComplaintList.get(position));
        Intent openSR = new Intent(getActivity(), com.raldalor.MTD.ViewMachineComplaintsActivity.class);
        Bundle loadDataBundle=new Bundle();
        loadDataBundle.putString("userType",usertypelist.get(index));
        loadDataBundle.putString("MachineModel",machinemodellist.get(index));
        loadDataBundle.putString("MachineSerialNumber",MachineSerialNumberlist.get(index));
        loadDataBundle.putString("InvoiceDate",invoicedatelist.get(index));
        loadDataBundle.putString("ProblemSummary",problemsummarylist.get(index));
        loadDataBundle.putString("SRNO",srNolist.get(index));
        loadDataBundle.putString("warranty_type",warrantytypelist.get(index));
        // The status comes from the ResultItem itself, not from its parsed data string.
        loadDataBundle.putString("status",MachineComplaintList.get(position).getStatus());
        openSR.putExtras(loadDataBundle);
        startActivity(openSR);

    }

}
