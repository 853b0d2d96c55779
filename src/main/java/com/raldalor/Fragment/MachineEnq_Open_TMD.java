/*
 * Fetches the signed-in user's machine enquiries from the server and lists those that carry a
 * status, one row per enquiry, in a RecyclerView. onCreateView reads the saved token and division
 * and then starts the fetch, whose Retrofit callback fills MachineEnquiryList and attaches a
 * TempAdapter that shares that same list. Tapping a row's open button calls loadData with the row
 * position. loadData parses that enquiry's ProductIntrested JSON into static parallel lists and
 * opens the MTD or TMD detail activity, passing the lists and the enquiry fields as extras.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.MTD.ViewMachineEnquiryActivity;
import com.raldalor.R;
import com.raldalor.TMD.ViewMachineEnquiryActivity_TMD;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link MachineEnq_Open_TMD#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MachineEnq_Open_TMD extends Fragment {
    RecyclerView recyclerview_attach;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView tempRecyclerView, dbRecyclerView;
    TempAdapter tempAdapter;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Scratch holders for the last values read by parsecomplaintData; each loop pass overwrites
     * them, so after parsing they hold the final array element's values.
     */
    String ProductIntrested = "",  comments="", memodel = "", qty = "", u_token="";
    /**
     * Static, so one set of lists is shared by every instance of this fragment; parsecomplaintData
     * refills them before each detail screen is opened.
     */
    static ArrayList<String> ProductIntrestedlist = new ArrayList<>();
    static ArrayList<String> memodelist = new ArrayList<>();
    static ArrayList<String> qtylist = new ArrayList<>();
    static ArrayList<String> Commentslist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    String u_name = "", u_department = "", u_division = "";
    private List<MachineEnquiryListResponseItem> dataMachineEnquiryList;
    Context mcontext = getActivity();
    private Activity activity;
    ArrayList<String> usertypelist= new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist= new ArrayList<>();
    ArrayList<String> memodellist= new ArrayList<>();
    /**
     * The filtered list shown on screen; TempAdapter receives this same instance, so a row
     * position indexes the same enquiry here as in the adapter.
     */
    ArrayList<MachineEnquiryListResponseItem> MachineEnquiryList = new ArrayList<>();
    /**
     * Unfiltered copy of the latest server response, rebuilt on each non-empty response.
     */
    ArrayList<MachineEnquiryListResponseItem> AllMachineEnquiryList = new ArrayList<>();
    private ViewPager mViewPager;
    private String mParam1;
    private String mParam2;

    /**
     * Stores the two values in the argument bundle rather than in fields, because the framework
     * keeps fragment arguments when it recreates the fragment; onCreate reads them back.
     */
    public static MachineEnq_Open_TMD newInstance(String param1, String param2) {
        MachineEnq_Open_TMD fragment = new MachineEnq_Open_TMD();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the no-argument constructor instead
        // of newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_machine_enq__open, container, false);
        activity = getActivity();
        // Token and division must be loaded before the fetch below: the request sends u_token, and
        // loadData later compares u_division.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = v.findViewById(R.id.container_all);
        dbRecyclerView = v.findViewById(R.id.db_recycle_view);
        tempRecyclerView = v.findViewById(R.id.temp_recycler_view);
        getMachineEnquiryDetails();
        return v;
    }

    /**
     * Function to fetch data from API
     */
    public void getMachineEnquiryDetails() {
        // Emptied before the request; the rows are then rebuilt from the response.
        if (MachineEnquiryList.size() > 0) {
            MachineEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        Call<List<MachineEnquiryListResponseItem>> call = RetrofitClient.getClient().create(ApiInterface.class).getMachineEnqList(u_token);
        call.enqueue(new Callback<List<MachineEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<MachineEnquiryListResponseItem>> call, Response<List<MachineEnquiryListResponseItem>> response) {
                // body() is null for a non-success HTTP status, so such a response, like an empty
                // list, skips all list and view updates and only dismisses the dialog.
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
                    // Cleared first so that a repeated fetch replaces the previous enquiries
                    // instead of appending duplicates.
                    AllMachineEnquiryList.clear();
                    for (int i = 0; i < dataMachineEnquiryList.size(); i++) {
                        AllMachineEnquiryList.add(dataMachineEnquiryList.get(i));
                    }

                    if (AllMachineEnquiryList.size() > 0) {
                        for (int i = 0; i < AllMachineEnquiryList.size(); i++) {
                            // Only enquiries whose status is non-null are shown. For example, a
                            // response of three items where one has no status yields two rows.
                            if (AllMachineEnquiryList.get(i).getStatus() != null) {
                                MachineEnquiryList.add(AllMachineEnquiryList.get(i));
                            }
                        }
                    }

                    // The response may arrive after the fragment has left its activity;
                    // getActivity() is then null, and the adapter, which needs a context, is not
                    // built.
                    if (getActivity() != null && MachineEnquiryList != null && MachineEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // A new adapter is made for each response but wraps the same
                        // MachineEnquiryList instance; the application context is passed so the
                        // adapter does not hold the activity.
                        tempAdapter = new TempAdapter(MachineEnquiryList, getActivity().getApplicationContext(), MachineEnq_Open_TMD.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                // Runs for every response that reaches onResponse, so the dialog is closed even
                // when the body is null or empty.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<MachineEnquiryListResponseItem>> call, Throwable t) {
                // Network or conversion failure; the toast shows the throwable's message only
                // while the fragment is still attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Parses a JSON array whose elements carry the keys ProductIntrested, comments, memodel and
     * qty into four parallel static lists, so index n in each list belongs to element n. If a key
     * is missing, getString throws and the lists are left empty.
     */
    private void parsecomplaintData(String productIntrested) {
        Boolean LoginStatus = false;
        int i = 0;
        try{
            // A null input becomes the text "null", which is not an array, so this throws, and
            // the lists are then cleared in the catch block.
            JSONArray jsonArr = new JSONArray(String.valueOf(productIntrested));
            // Reached only if the input parsed as a JSON array; the catch block clears the same
            // lists, so after any call they hold either every element's values or nothing.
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
            JSONObject jsonObj = null;
            // Example: [{"ProductIntrested":"A","comments":"c","memodel":"M1","qty":"2"}] leaves
            // the four lists as ["A"], ["c"], ["M1"] and ["2"].
            while (i < jsonArr.length()) {
                jsonObj = jsonArr.getJSONObject(i);
                ProductIntrested = jsonObj.getString("ProductIntrested");
                ProductIntrestedlist.add(ProductIntrested);

                comments = jsonObj.getString("comments");
                Commentslist.add(comments);
                memodel = jsonObj.getString("memodel");
                memodelist.add(memodel);

                qty = jsonObj.getString("qty");
                qtylist.add(qty);
                i++;
            }
            Log.d("LoginStatus", String.valueOf(LoginStatus));
        }catch (JSONException e) {
            e.printStackTrace();
            ProductIntrestedlist.clear();
            memodelist.clear();
            qtylist.clear();
            Commentslist.clear();
        }
    }

    /**
     * Function to redirect the user to appropriate activity on click of individual item in recycle view
     *
     * @param position
     */
    private void loadData(int position) {
        // The division comparison ignores case, so "mtd" and "MTD" both match; a division that is
        // neither MTD nor TMD opens nothing, though no list is parsed then either.
        if (u_division.equalsIgnoreCase("MTD")) {
            // Parsing must finish before the extras are added, since the intent carries the static
            // lists as they stand at that moment.
            parsecomplaintData(MachineEnquiryList.get(position).getProductIntrested());
            Intent updateDetailsIntent = new Intent(getActivity(),
                    ViewMachineEnquiryActivity.class);
            Bundle bundleDetails = new Bundle();
            bundleDetails.putString("spareType",
                    MachineEnquiryList.get(position).getSpareType());
            bundleDetails.putString("enquiryUniqueNo",
                    MachineEnquiryList.get(position).getEnquiryUniqueNo());
            bundleDetails.putString("contactPersonName",
                    MachineEnquiryList.get(position).getContactPersonName());
            bundleDetails.putString("contactPersonMobileNumber",
                    MachineEnquiryList.get(position).getContactPersonMobileNumber());
            bundleDetails.putString("contactPersonMailId",
                    MachineEnquiryList.get(position).getContactPersonMailId());
            // An ArrayList of strings is Serializable, so these calls resolve to the Serializable
            // putExtra overload.
            updateDetailsIntent.putExtra("ProductIntrestedlist",ProductIntrestedlist);
            updateDetailsIntent.putExtra("commentslist",Commentslist);
            updateDetailsIntent.putExtra("memodellist",memodelist);
            updateDetailsIntent.putExtra("qtylist",qtylist);
            updateDetailsIntent.putExtra("machine_enq", MachineEnquiryList.get(position).getMachineenquiry());
            updateDetailsIntent.putExtras(bundleDetails);
            startActivity(updateDetailsIntent);
        } else if (u_division.equalsIgnoreCase("TMD")) {
            parsecomplaintData(MachineEnquiryList.get(position).getProductIntrested());
            Intent updateDetailsIntent = new Intent(getActivity(),
                    ViewMachineEnquiryActivity_TMD.class);
            Bundle bundleDetails = new Bundle();
            bundleDetails.putString("spareType",
                    MachineEnquiryList.get(position).getSpareType());
            bundleDetails.putString("enquiryUniqueNo",
                    MachineEnquiryList.get(position).getEnquiryUniqueNo());
            bundleDetails.putString("contactPersonName",
                    MachineEnquiryList.get(position).getContactPersonName());
            bundleDetails.putString("contactPersonMobileNumber",
                    MachineEnquiryList.get(position).getContactPersonMobileNumber());
            bundleDetails.putString("contactPersonMailId",
                    MachineEnquiryList.get(position).getContactPersonMailId());
            updateDetailsIntent.putExtra("Designation",
                    MachineEnquiryList.get(position).getDesignation());
            updateDetailsIntent.putExtra("ProductIntrestedlist",ProductIntrestedlist);
            updateDetailsIntent.putExtra("commentslist",Commentslist);
            updateDetailsIntent.putExtra("memodellist",memodelist);
            updateDetailsIntent.putExtra("machine_enq", MachineEnquiryList.get(position).getMachineenquiry());
            updateDetailsIntent.putExtra("qtylist",qtylist);
            updateDetailsIntent.putExtras(bundleDetails);
            startActivity(updateDetailsIntent);
        }
    }

    /**
     * Adapter class that extends RecycleView.Adapter to load the data into the recycle view from ArrayList
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<MachineEnquiryListResponseItem> mArrayList;
        Context mContext;
        private MachineEnq_Open_TMD fragment;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<MachineEnquiryListResponseItem> mArrayList, Context mContext, MachineEnq_Open_TMD fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            // Inflater created once from the given context and reused for every row.
            this.layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = layoutInflater.inflate(R.layout.machineenquiry_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            /**
             * Loads the enquiry number, spare type, machine enquiry, status and date into the item
             */
            holder.ll_mc_calltype.setVisibility(View.GONE);
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.machine_enq.setText(mArrayList.get(position).getMachineenquiry());
            holder.mc_status.setText(mArrayList.get(position).getStatus());
            // The date is formatted only when present. Otherwise the text view is emptied.
            if (mArrayList.get(position).getCreatedDate() != null) {
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }

            // The listener captures the position at bind time and passes it to loadData, which
            // reads MachineEnquiryList at that index, the same list this adapter shows.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size, so it reflects any clearing of
            // MachineEnquiryList done outside the adapter.
            return mArrayList.size();
        }

        /**
         * inner Class extends RecycleView.ViewHolder to initilize the items in the recycle view
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per inflated row so that binding does not repeat findViewById.
             */
            TextView mc_enqNo, mc_calltype, mc_status, sr_date, txt_btn_open ,machine_enq;
            LinearLayout ll_mc_status, ll_mc_calltype;

            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                mc_status = itemView.findViewById(R.id.mc_status);
                sr_date = itemView.findViewById(R.id.sr_date);
                machine_enq = itemView.findViewById(R.id.machine_enq);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                ll_mc_status = itemView.findViewById(R.id.ll_mc_status);
                ll_mc_calltype = itemView.findViewById(R.id.ll_mc_calltype);
            }
        }
    }


}
