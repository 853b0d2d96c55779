/*
 * Loads the machine enquiry list for the saved token, keeps the entries whose status is Open and
 * shows them in a RecyclerView. onCreateView reads the token and calls getMachineEnquiryDetails.
 * Its Retrofit callback copies the response into AllMachineEnquiryList, filters that into
 * MachineEnquiryList and gives the filtered list to TempAdapter. Tapping a row's open button calls
 * loadData, which parses the row's ProductIntrested JSON into static string lists. It then starts
 * ViewMachineEnquiryActivity_TMD with the row's fields and those lists.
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

public class TMDMachineEnquiry_Open extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These lists belong to the class rather than to an instance, and each row tap refills the
     * first four through parsecomplaintData before loadData sends them on.
     */
    static ArrayList<String> ProductIntrestedlist = new ArrayList<>();
    static ArrayList<String> memodelist = new ArrayList<>();
    static ArrayList<String> qtylist = new ArrayList<>();
    static ArrayList<String> Commentslist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    TempAdapter tempAdapter;
    RecyclerView recyclerview_attach;
    private Activity activity;
    /**
     * The four product fields are scratch values set once per parsed JSON element; after a parse
     * they keep the last element's values.
     */
    String u_name = "", u_department = "", u_division = "", ProductIntrested = "", comments = "", memodel = "", qty = "";
    String u_token = "";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private String mParam1;
    private String mParam2;
    Context mcontext = getActivity();

    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();
    /**
     * MachineEnquiryList holds only the Open entries and is the very list the adapter displays.
     * AllMachineEnquiryList keeps every entry of the last non-empty response.
     */
    ArrayList<MachineEnquiryListResponseItem> MachineEnquiryList = new ArrayList<MachineEnquiryListResponseItem>();
    ArrayList<MachineEnquiryListResponseItem> AllMachineEnquiryList = new ArrayList<MachineEnquiryListResponseItem>();
    private List<MachineEnquiryListResponseItem> dataMachineEnquiryList;

    RecyclerView dbRecyclerView, tempRecyclerView;

    public TMDMachineEnquiry_Open() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments Bundle, which survives the fragment being recreated, so
     * onCreate can read them back.
     */
    public static TMDMachineEnquiry_Open newInstance(String param1, String param2) {
        TMDMachineEnquiry_Open fragment = new TMDMachineEnquiry_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments, for example when the fragment comes from the plain constructor, both
     * params stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_t_m_d_machine_enquiry__open, container, false);
        activity = getActivity();


        // The token is read before the fetch below, which sends it with the request.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");


        mViewPager = rootview.findViewById(R.id.container_all);
        dbRecyclerView = rootview.findViewById(R.id.db_recycle_view);
        tempRecyclerView = rootview.findViewById(R.id.temp_recycler_view);


        // Fetching here means every new view, including one rebuilt after returning to the page,
        // triggers a fresh request.
        getMachineEnquiryDetails();

        return rootview;
    }


    /**
     * Clears the displayed list, shows a progress dialog and queues the request. onResponse
     * refills the list and attaches the adapter, and both callbacks dismiss the dialog.
     */
    public void getMachineEnquiryDetails() {

        // Clearing first keeps earlier Open rows from showing if the new response fails or comes
        // back empty.
        if (MachineEnquiryList.size() > 0) {
            MachineEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);

        // enqueue does not block, so the outcome is handled only in the callbacks below.
        retrofit2.Call<List<MachineEnquiryListResponseItem>> getDetailsApi = apiInterface.getMachineEnqList(u_token);
        getDetailsApi.enqueue(new retrofit2.Callback<List<MachineEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<MachineEnquiryListResponseItem>> call, Response<List<MachineEnquiryListResponseItem>> response) {
                // Once the fragment is detached no view or context work is done, though the dialog
                // is still dismissed.
                if (getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                dataMachineEnquiryList = response.body();
                // Only a non-empty body changes the list view. A null body or an empty list leaves
                // it as it was, with no message to the user.
                if (dataMachineEnquiryList != null && dataMachineEnquiryList.size() > 0) {
                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }

                    if (ProductIntrestedlist.size()>0)
                    {
                        ProductIntrestedlist.clear();
                    }
                    if (memodelist.size()>0)
                    {
                        memodelist.clear();
                    }
                    if (qtylist.size()>0)
                    {
                        qtylist.clear();
                    }
                    // Rebuilt from scratch so that no entry from an earlier response remains.
                    AllMachineEnquiryList.clear();
                    for (int i = 0; i < dataMachineEnquiryList.size(); i++) {
                        AllMachineEnquiryList.add(dataMachineEnquiryList.get(i));
                    }
                    if (AllMachineEnquiryList.size() > 0) {
                        for (int i = 0; i < AllMachineEnquiryList.size(); i++) {
                            // Status is compared ignoring case only: "OPEN" and "open" are kept,
                            // while " Open" with a leading space, or a null status, is skipped.
                            if (AllMachineEnquiryList.get(i).getStatus() != null && AllMachineEnquiryList.get(i).getStatus().equalsIgnoreCase("Open")) {

                                MachineEnquiryList.add(AllMachineEnquiryList.get(i));

                            }
                        }
                    }
                    if (MachineEnquiryList != null && MachineEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // Passing MachineEnquiryList itself and this fragment lets a row tap
                        // report a position that indexes that same list in loadData.
                        tempAdapter = new  TempAdapter(MachineEnquiryList, getActivity().getApplicationContext(), TMDMachineEnquiry_Open.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }

                }
                AppControl.getInstance().dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<List<MachineEnquiryListResponseItem>> call, Throwable t) {
                // Toast needs a live context, so it is shown only while attached; the dialog is
                // dismissed in any case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }


    /**
     * Builds four parallel lists from one enquiry's JSON array, where index i of each list belongs
     * to element i. Example: an array of two objects yields two entries in each of
     * ProductIntrestedlist, Commentslist, memodelist and qtylist.
     */
    private void parsecomplaintData(String productIntrested) {
        Boolean LoginStatus = false;
        try {
            // The lists are cleared before parsing. If the text is not a JSON array,
            // including a null argument turned into "null", the lists end up empty.
            if (ProductIntrestedlist.size()>0)
            {
                ProductIntrestedlist.clear();
            }
            if (memodelist.size()>0)
            {
                memodelist.clear();
            }
            if (qtylist.size()>0)
            {
                qtylist.clear();
            }
            if (Commentslist.size()>0)
            {
                Commentslist.clear();
            }
            JSONArray responseArray = new JSONArray(String.valueOf(productIntrested));
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject responseObject = responseArray.getJSONObject(i);

                // A missing key makes getString throw; the loop stops, and the entries already
                // added for earlier elements stay in the lists.
                ProductIntrested = responseObject.getString("ProductIntrested");
                ProductIntrestedlist.add(ProductIntrested);
                comments = responseObject.getString("comments");
                Commentslist.add(comments);
                memodel = responseObject.getString("memodel");
                memodelist.add(memodel);
                qty = responseObject.getString("qty");
                qtylist.add(qty);


            }

            Log.d("LoginStatus", String.valueOf(LoginStatus));

        }

        catch (JSONException e) {
            // The exception is only logged, so the lists keep whatever state they reached before
            // it was thrown.
            e.printStackTrace();
        }


    }


    /**
     * Shows each enquiry's number, spare type and status in machineenquiry_item_view. Because the
     * class is static, it holds the fragment explicitly so the open button can call loadData.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<MachineEnquiryListResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDMachineEnquiry_Open fragment;


        /**
         * A single inflater is made from the given context and reused for all rows.
         */
        TempAdapter(ArrayList<MachineEnquiryListResponseItem> arrayList, Context context, TMDMachineEnquiry_Open fragment) {
            mArrayList = arrayList;
            mContext = context;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TMDMachineEnquiry_Open.TempAdapter.TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.machineenquiry_item_view, parent, false);
            TMDMachineEnquiry_Open.TempAdapter.TempViewHolder temp = new TMDMachineEnquiry_Open.TempAdapter.TempViewHolder(view);

            return temp;
        }

        /**
         * Recycled row views get a fresh listener on each bind, capturing the position current at
         * that moment.
         */
        @Override
        public void onBindViewHolder(TempAdapter.TempViewHolder holder, int position) {

            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.mc_status.setText(mArrayList.get(position).getStatus());

            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.loadData(position);
                }
            });

        }

        /**
         * The count is read from the shared list itself, so it follows any change made to
         * MachineEnquiryList.
         */
        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Caches the four TextViews per row view so binding avoids repeated findViewById calls.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView mc_enqNo, mc_calltype, mc_status, txt_btn_open;

            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                mc_status = itemView.findViewById(R.id.mc_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
            }
        }


    }


    /**
     * Collects the tapped enquiry's fields and its parsed product lists, then opens
     * ViewMachineEnquiryActivity_TMD.
     */
    private void loadData(int position) {

        // This has to run before the putExtra calls, which send the static lists it has just
        // refilled.
        parsecomplaintData(MachineEnquiryList.get(position).getProductIntrested());


        String spareType = MachineEnquiryList.get(position).getSpareType();
        String enquiryUniqueNo = MachineEnquiryList.get(position).getEnquiryUniqueNo();
        final  String contactPersonName = MachineEnquiryList.get(position).getContactPersonName();
        final  String contactPersonMobileNumber = MachineEnquiryList.get(position).getContactPersonMobileNumber();
        final  String contactPersonMailId = MachineEnquiryList.get(position).getContactPersonMailId();

        Intent intent = new Intent(getActivity(), ViewMachineEnquiryActivity_TMD.class);
        Bundle bundle = new Bundle();

        // The string fields go into a Bundle that putExtras merges into the Intent below.
        bundle.putString("spareType", spareType);
        bundle.putString("enquiryUniqueNo", enquiryUniqueNo);
        bundle.putString("contactPersonName", contactPersonName);
        bundle.putString("contactPersonMobileNumber", contactPersonMobileNumber);
        bundle.putString("contactPersonMailId", contactPersonMailId);
        bundle.putString("Designation", MachineEnquiryList.get(position).getDesignation());


        // ArrayList matches the Serializable overload of putExtra. The keys commentslist and
        // memodellist are spelled differently from their fields.
        intent.putExtra("ProductIntrestedlist", ProductIntrestedlist);
        intent.putExtra("commentslist", Commentslist);
        intent.putExtra("memodellist", memodelist);
        intent.putExtra("qtylist", qtylist);

        intent.putExtras(bundle);

        startActivity(intent);

    }

}
