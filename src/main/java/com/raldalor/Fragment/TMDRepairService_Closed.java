/*
 * Fetches machine service requests with the stored token, keeps those whose status is "SR Closed",
 * and lists them in a RecyclerView; each row's open button launches a detail screen. onCreateView
 * loads the token and starts the request. The Retrofit callback stores every returned item, parses
 * each item's JSON data string into parallel per-field lists, filters the closed ones, and
 * installs a TempAdapter. The adapter reads the filtered items and the parsed lists by the same
 * position, and a row click calls back into the fragment's loadData, which copies those values
 * into the Intent extras.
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
import com.raldalor.MTD.ViewMachineComplaintsActivity;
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

public class TMDRepairService_Closed extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    RecyclerView dbRecyclerView,recyclerview_attach,tempRecyclerView;

    String u_name ="",u_department="",u_division="";
    /**
     * Holds only the items whose status matched "SR Closed". It is the list the adapter shows and
     * the one loadData reads the status from.
     */
    ArrayList<ResultItem> MachineComplaintList = new ArrayList<>();
    /**
     * Holds every item returned by the request, in server order, before filtering.
     */
    ArrayList<ResultItem> AllMachineComplaintList= new ArrayList<>();
    String u_token= "";
    private Activity activity;
    TempAdapter tempAdapter;
    Context mcontext = getContext();

    /**
     * These three lists are static, so every instance of this fragment shares them and they
     * outlive any one view. The static TempAdapter reads them directly by position.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> warrantytypelist= new ArrayList<>();
    static   ArrayList<String> MachineSerialNumberlist= new ArrayList<>();
    ArrayList<String> usertypelist= new ArrayList<>();
    ArrayList<String> invoicedatelist= new ArrayList<>();
    ArrayList<String> srNolist= new ArrayList<>();
    ArrayList<String> problemsummarylist= new ArrayList<>();

    public TMDRepairService_Closed() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TMDRepairService_Closed.
     */
    public static TMDRepairService_Closed newInstance(String param1, String param2) {
        // Arguments go through a Bundle rather than constructor parameters, because the framework
        // recreates fragments with the empty constructor and restores only the arguments.
        TMDRepairService_Closed fragment = new TMDRepairService_Closed();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_repair_service_closed, container, false);
        activity =  getActivity();
        // The token must be loaded before getMachinelistmodel runs, because the request reads
        // u_token when it is built.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = root.findViewById(R.id.container_all);
        tempRecyclerView = root.findViewById(R.id.temp_recycler_view);
        getMachinelistmodel();
        return root;
    }

    public void getMachinelistmodel() {

        // Only the filtered list is emptied before a new request. The full list and the parsed
        // field lists are appended to as they stand.
        if(MachineComplaintList.size() > 0)
        {
            MachineComplaintList.clear();
        }

        AppControl.getInstance().showAllToast("Loading...");
        // The progress dialog is dismissed in onFailure, or in onResponse once the result list is
        // non-empty and the adapter is set.
        AppControl.getInstance().showProgressDialog(getActivity());

        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<SRMachineListResponse> call = apiInterface.getMachinelistmodel(u_token);
        // The request is asynchronous; on Android, Retrofit delivers these callbacks on the main
        // thread, so the views can be touched directly inside them.
        call.enqueue(new Callback<SRMachineListResponse>() {
            @Override
            public void onResponse(Call<SRMachineListResponse> call, Response<SRMachineListResponse> response) {

                List<ResultItem> result = response.body().getResult();
                if(result.size() > 0)
                {

                    for (int i = 0 ; i < result.size(); i++)
                    {
                        // Each item is added and then its data string is parsed right away. The
                        // parsed lists therefore grow one entry per item in the same order as the
                        // full list.
                        AllMachineComplaintList.add(result.get(i));
                        parseItemData(AllMachineComplaintList.get(i).getData());
                    }


                    if(AllMachineComplaintList.size()>0)
                    {
                        for(int i=0; i<AllMachineComplaintList.size();i++)
                        {
                            if(AllMachineComplaintList.get(i).getStatus()!=null)
                            {
                                // The match ignores case, so "sr closed" is kept while "SR Open"
                                // is not. Items with a null status are skipped by the check above
                                // rather than throwing.
                                if(AllMachineComplaintList.get(i).getStatus().equalsIgnoreCase("SR Closed"))
                                {
                                    MachineComplaintList.add(AllMachineComplaintList.get(i));
                                }
                            }
                        }
                    }
                    if(MachineComplaintList!=null && MachineComplaintList.size()>0)
                    {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter gets the application context for inflating rows, and the
                        // fragment itself so row clicks can reach loadData.
                        tempAdapter = new TempAdapter(MachineComplaintList, activity.getApplicationContext(),TMDRepairService_Closed.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    }
                    else
                    {
                        tempRecyclerView.setVisibility(View.GONE);
                    }

                    AppControl.getInstance().dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<SRMachineListResponse> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Turns one item's data string into a JSONObject and appends six fields to the matching lists,
     * in a fixed order.
     */
    private void parseItemData(String data) {

        Boolean status = false;

        try {

            // String.valueOf turns a null data value into the text "null", which is not a JSON
            // object. Parsing then throws and control goes to the catch below.
            JSONObject jsonData = new JSONObject(String.valueOf(data));


            // JSONObject.getString throws JSONException when the key is absent, so a missing key
            // jumps to the catch. Lists filled before that key get an entry for this item; the
            // ones after it do not.
            if (jsonData.getString("MachineModel") != null) {

                String MachineModel = jsonData.getString("MachineModel");
                machinemodellist.add(MachineModel);

            }

            else {
                machinemodellist.add("");
            }


            if (jsonData.getString("SerialNo") != null) {

                String MachineSerialNumber = jsonData.getString("SerialNo");
                MachineSerialNumberlist.add(MachineSerialNumber);

            }

            else {
                MachineSerialNumberlist.add("");
            }



            if (jsonData.getString("InvoiceDate") != null) {

                String InvoiceDate = jsonData.getString("InvoiceDate");
                invoicedatelist.add(InvoiceDate);

            }

            else {
                invoicedatelist.add("");
            }



            if (jsonData.getString("ProblemSummary") != null) {

                String ProblemSummary = jsonData.getString("ProblemSummary");
                problemsummarylist.add(ProblemSummary);

            }

            else {
                problemsummarylist.add("");
            }




            if (jsonData.getString("SRNO") != null) {

                String SRNO = jsonData.getString("SRNO");
                srNolist.add(SRNO);

            }

            else {
                srNolist.add("");
            }
            if (jsonData.getString("warranty_type") != null) {

                String warrantytype = jsonData.getString("warranty_type");
                warrantytypelist.add(warrantytype);

            }

            else {
                warrantytypelist.add("");
            }





            Log.d("LoginStatus", String.valueOf(status));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a pager adapter holding a single AllOpenedFragment page titled with the "open"
     * string. It uses the activity's fragment manager, not this fragment's child manager.
     */
    private void setUpViewPager(ViewPager viewPager) {

        mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);

    }

    /**
     * Packs the values at list position pos into a Bundle and opens ViewMachineComplaintsActivity
     * with them. pos is the adapter position captured when the row was bound.
     */
    private void loadData(int pos) {



        Intent intent = new Intent(getActivity(), ViewMachineComplaintsActivity.class);
        Bundle b=new Bundle();
        // usertypelist is never filled here, so fall back to an empty value
        b.putString("userType", pos < usertypelist.size() ? usertypelist.get(pos) : "");
        b.putString("MachineModel", machinemodellist.get(pos));
        b.putString("MachineSerialNumber", MachineSerialNumberlist.get(pos));
        b.putString("InvoiceDate", invoicedatelist.get(pos));
        b.putString("ProblemSummary", problemsummarylist.get(pos));
        b.putString("SRNO", srNolist.get(pos));
        b.putString("warranty_type",warrantytypelist.get(pos));
        // The status comes from the filtered item at pos, while the other fields come from the
        // parsed lists at the same index.
        b.putString("status",MachineComplaintList.get(pos).getStatus());
        intent.putExtras(b);
        startActivity(intent);


    }

    /**
     * The class is static, so it has no implicit link to the fragment. It keeps an explicit
     * fragment reference, which as a nested class lets it call the private loadData.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDRepairService_Closed fragment;

        TempAdapter(ArrayList<ResultItem> mArrayList, Context mContext,TMDRepairService_Closed fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TMDRepairService_Closed.TempAdapter.TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = layoutInflater.inflate(R.layout.repair_service_item_view, parent, false);
            return new TMDRepairService_Closed.TempAdapter.TempViewHolder(v);
        }

        @Override
        public void onBindViewHolder(TMDRepairService_Closed.TempAdapter.TempViewHolder holder, int position) {
            // The reference number and status come from the filtered item. The model, warranty
            // type and serial number come from the shared static lists at the same position.
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(position));
            holder.sr_type.setText(warrantytypelist.get(position));
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(position));
            // A date is formatted through AppControl.changeDateFormat only when the item has one.
            // Otherwise this holder's date text is left unchanged.
            if(mArrayList.get(position).getCreatedDate()!=null)
            {
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            }

            // A new listener is set on every bind, and it captures this bind's position. Tapping
            // the button opens the details for that row.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    fragment.loadData(position);

                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Looks up each row's TextViews once when the holder is created, so binding only sets
         * text.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder  {

            TextView ref_num,ast_sl_num,ast_name,sr_type,prod_grp,sr_status,txt_btn_open,sr_date;

            private TempViewHolder(View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);
                sr_type = itemView.findViewById(R.id.sr_type);
                sr_status = itemView.findViewById(R.id.sr_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                sr_date = itemView.findViewById(R.id.sr_date);

            }


        }
    }

}
