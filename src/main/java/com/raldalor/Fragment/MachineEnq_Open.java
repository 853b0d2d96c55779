/*
 * Fetches the user's machine enquiries from the server with a stored token and lists those that
 * carry a status. When a row's open button is tapped, the item's product data is parsed and the
 * enquiry is handed to the detail activity. The Retrofit callback fills AllMachineEnquiryList,
 * filters it into MachineEnquiryList, and gives that list to TempAdapter. A row click calls
 * loadData with the row's position in that same filtered list. loadData then has
 * parsecomplaintData refill four static lists, which are sent as intent extras together with the
 * item's contact fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.MTD.ViewMachineEnquiryActivity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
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

/**
 * Screen fragment whose rows and click handling are driven by the filtered MachineEnquiryList.
 */
public class MachineEnq_Open extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView dbRecyclerView;
    RecyclerView tempRecyclerView;
    private String mParam1;
    private String mParam2;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    String u_name = "", u_department = "", u_division = "";
    ArrayList<String> usertypelist = new ArrayList<>();
    RecyclerView recyclerview_attach;
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    /**
     * These lists are static, so every instance of this fragment shares them. parsecomplaintData
     * clears and refills them on each open, and loadData passes them straight into the intent.
     */
    static ArrayList<String> ProductIntrestedlist = new ArrayList<>();
    static ArrayList<String> memodelist = new ArrayList<>();
    static ArrayList<String> qtylist = new ArrayList<>();
    static ArrayList<String> Commentslist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    String ProductIntrested = "", comments = "", memodel = "", qty = "";
    private Activity activity;
    private List<MachineEnquiryListResponseItem> dataMachineEnquiryList;
    ArrayList<String> memodellist = new ArrayList<>();
    TempAdapter tempAdapter;
    ArrayList<MachineEnquiryListResponseItem> MachineEnquiryList = new ArrayList<>();
    ArrayList<MachineEnquiryListResponseItem> AllMachineEnquiryList = new ArrayList<>();
    String u_token = "";
    Context mcontext = getActivity();

    public MachineEnq_Open() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static MachineEnq_Open newInstance(String param1, String param2) {
        MachineEnq_Open fragment = new MachineEnq_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_machine_enq__open, container, false);
        activity = getActivity();
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = rootView.findViewById(R.id.container_all);
        dbRecyclerView = rootView.findViewById(R.id.db_recycle_view);

        tempRecyclerView = rootView.findViewById(R.id.temp_recycler_view);

        // The fetch runs every time the view is created, and the rows appear later, when the
        // asynchronous callback delivers them.
        getMachineEnquiryDetails();
        return rootView;
    }

    /**
     * Both lists are emptied first so that a repeated load does not append the new response to
     * rows left from an earlier one.
     */
    public void getMachineEnquiryDetails() {

        if (MachineEnquiryList.size()>0){
            MachineEnquiryList.clear();
        }
        if (AllMachineEnquiryList.size()>0){
            AllMachineEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        // The progress dialog is shown before the request, and every callback path below dismisses
        // it.
        AppControl.getInstance().showProgressDialog(getActivity());
        final ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<MachineEnquiryListResponseItem>> call = apiInterface.getMachineEnqList(u_token);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so views can be touched here.
        call.enqueue(new Callback<List<MachineEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<MachineEnquiryListResponseItem>> call, Response<List<MachineEnquiryListResponseItem>> response) {
                // The fragment may be detached by the time the response arrives. Without this
                // return, getActivity().getApplicationContext() below would throw.
                if (getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                // The body is null for a non-success response. In that case, or when the body is
                // empty, no rows are changed and only the dialog is dismissed.
                dataMachineEnquiryList = response.body();
                if (dataMachineEnquiryList != null && dataMachineEnquiryList.size() > 0) {

                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }
                    if (ProductIntrestedlist.size() > 0) {
                        ProductIntrestedlist.clear();
                    }
                    if (memodelist.size() > 0) {
                        memodelist.clear();
                    }
                    if (qtylist.size() > 0) {
                        qtylist.clear();
                    }

                    for (int i = 0; i < dataMachineEnquiryList.size(); i++) {
                        AllMachineEnquiryList.add(dataMachineEnquiryList.get(i));
                    }

                    // Only enquiries that carry a status are listed
                    if (AllMachineEnquiryList.size()>0){
                        // Example: items with statuses "Open", null and "Closed" leave two
                        // entries, at positions 0 and 1, and those are the positions rows report
                        // to loadData.
                        for (int j=0; j<AllMachineEnquiryList.size(); j++){
                            if (AllMachineEnquiryList.get(j).getStatus()!=null){
                                MachineEnquiryList.add(AllMachineEnquiryList.get(j));
                            }
                        }
                    }

                    if (MachineEnquiryList != null && MachineEnquiryList.size()>0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // A new adapter is built on each load over the filtered list. The fragment
                        // reference lets a row call loadData.
                        tempAdapter = new TempAdapter(MachineEnquiryList, getActivity().getApplicationContext(), MachineEnq_Open.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    }else{
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                // Reached on every successful response, including a null or empty body.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<MachineEnquiryListResponseItem>> call, Throwable t) {
                // The toast is shown only while attached; the dialog is dismissed either way.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Parses the JSON array string held in an item's ProductIntrested field. Each object adds one
     * value to each of the four static lists, so index i across them describes one product.
     * Example: [{"ProductIntrested":"A","comments":"c","memodel":"M1","qty":"2"}] gives ["A"],
     * ["c"], ["M1"], ["2"]. A missing key makes getString throw, and the lists keep only the
     * objects read before it.
     */
    private void parsecomplaintData(String response) {
        Boolean ResponseStatus = false;
        try {
            if (ProductIntrestedlist.size() > 0) {
                ProductIntrestedlist.clear();
            }
            if (memodelist.size() > 0) {
                memodelist.clear();
            }
            if (qtylist.size() > 0) {
                qtylist.clear();
            }
            if (Commentslist.size() > 0) {
                Commentslist.clear();
            }
            // If the field is null, String.valueOf gives "null", which is not a JSON array. The
            // constructor then throws JSONException, which is caught, and the lists stay cleared.
            JSONArray jsonarray1 = new JSONArray(String.valueOf(response));

            JSONObject json = null;
            for (int i = 0; i < jsonarray1.length(); i++) {
                json = jsonarray1.getJSONObject(i);
                ProductIntrested = json.getString("ProductIntrested");
                ProductIntrestedlist.add(ProductIntrested);

                comments = json.getString("comments");
                Commentslist.add(comments);

                memodel = json.getString("memodel");
                memodelist.add(memodel);

                qty = json.getString("qty");
                qtylist.add(qty);
            }
            Log.d("LoginStatus", String.valueOf(ResponseStatus));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes the filtered MachineEnquiryList that the adapter shows. The parse has to
     * run first because it fills the static lists that are put into the intent below.
     */
    private void loadData(int position) {
        parsecomplaintData(MachineEnquiryList.get(position).getProductIntrested());
        Intent intent = new Intent(getActivity(), ViewMachineEnquiryActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("spareType", MachineEnquiryList.get(position).getSpareType());
        bundle.putString("enquiryUniqueNo", MachineEnquiryList.get(position).getEnquiryUniqueNo());
        bundle.putString("contactPersonName", MachineEnquiryList.get(position).getContactPersonName());
        bundle.putString("contactPersonMobileNumber", MachineEnquiryList.get(position).getContactPersonMobileNumber());
        bundle.putString("contactPersonMailId", MachineEnquiryList.get(position).getContactPersonMailId());
        // An ArrayList of strings is Serializable, so these calls resolve to the Serializable
        // overload of putExtra.
        intent.putExtra("ProductIntrestedlist", ProductIntrestedlist);
        intent.putExtra("commentslist", Commentslist);
        intent.putExtra("memodellist", memodelist);
        intent.putExtra("qtylist", qtylist);
        // putExtras merges the bundle's keys into the intent's extras next to the list extras
        // added above.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The adapter is a static nested class, so it reaches the fragment only through the reference
     * passed to its constructor.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<MachineEnquiryListResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private MachineEnq_Open fragment;

        TempAdapter(ArrayList<MachineEnquiryListResponseItem> mArrayList, Context mContext, MachineEnq_Open fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.machineenquiry_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int position) {
            // The status container is hidden on every row even though mc_status still receives its
            // text.
            holder.ll_mc_status.setVisibility(View.GONE);
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.mc_status.setText(mArrayList.get(position).getStatus());
            // A null date empties sr_date.
            if (mArrayList.get(position).getCreatedDate()!=null){
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }
            // A new listener is set on each bind, replacing the one from the holder's previous
            // position, and it captures the position at bind time.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count equals the filtered list's size, so only items with a status are shown.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView mc_enqNo, mc_calltype, mc_status, sr_date;
            TextView txt_btn_open;
            LinearLayout ll_mc_status;

            /**
             * Child views are looked up once per holder and reused on every bind.
             */
            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                mc_status = itemView.findViewById(R.id.mc_status);
                sr_date = itemView.findViewById(R.id.sr_date);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                ll_mc_status = itemView.findViewById(R.id.ll_mc_status);
            }
        }
    }
}
