/*
 * Shows the signed-in user's spare enquiries that have the status "Open" in a searchable list, and
 * opens a detail screen for the one tapped. onCreateView reads the saved token and starts
 * getSpareEnquiryDetails, which fetches every enquiry through Retrofit, keeps the Open ones in
 * spareEnquiryList and binds them to TempAdapter. Typing in the search box runs filter, which
 * hands the adapter a narrowed copy of that list. Tapping a row's open button calls back into
 * loadData. loadData parses the item's product, shipping and billing JSON into fields and static
 * lists, then passes them all to ViewSpareEnquiryActivity_TMD.
 */
package com.raldalor.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.R;
import com.raldalor.TMD.ViewSpareEnquiryActivity_TMD;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.SpareEnqList.SpareEnquiryListResponseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class TMDSpareEnquiry_Open extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These lists are static, so every instance of this fragment shares them. parsecomplaintData
     * refills them for one enquiry, and loadData sends them to the detail screen. Their entries
     * line up by index: entry i of each list comes from product row i.
     */
    static ArrayList<String> spareEnquirymachinemodellist = new ArrayList<>();
    static ArrayList<String> spareenqbednolist = new ArrayList<>();
    static ArrayList<String> spareEnqDrawingNo_lsit = new ArrayList<>();
    static ArrayList<String> spareenqItemdescriplist = new ArrayList<>();
    static ArrayList<String> spareEnqqtylist = new ArrayList<>();
    static ArrayList<String> sparEnqCommentslist = new ArrayList<>();
    static ArrayList<String> sparEnqshippingtolist = new ArrayList<>();
    static ArrayList<String> sparEnqBillingtolist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    String u_name = "";
    String u_department = "";
    String u_division = "";
    String comments = "";
    String MachineModel = "";
    String MachineQty = "";
    String MachineSerialNo = "";
    String DrawingNumber = "";
    String KitDescription = "";
    String u_token = "";
    String shipping_to = "";
    String shipping_to_state = "";
    String SITE_USE_ID = "";
    String ADDRESS_TYPE_Name = "";
    String ShippingAddr = "";
    /**
     * Unlike its neighbours, this starts as null. It holds null until parseBillingtData first
     * builds it.
     */
    String billingAddr;
    String Billing_tobill = "";
    String billing_toStatebill = "";
    String BillSITE_USE_ID = "";
    String BillADDRESS_TYPE_Name = "";
    Context mcontext = getActivity();
    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();
    RecyclerView recyclerview_attach;
    EditText etSearchOpty;

    private String mParam1;
    private String mParam2;
    private Activity activity;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private List<SpareEnquiryListResponseItem> dataSpareEnquiryList;

    RecyclerView dbRecyclerView,tempRecyclerView;
    TempAdapter tempAdapter;
    /**
     * Holds only the Open enquiries. It is what filter searches and what loadData indexes into.
     * TempAdapter is first given this same list object, not a copy.
     */
    ArrayList<SpareEnquiryListResponseItem> spareEnquiryList = new ArrayList<>();
    /**
     * Holds every enquiry from the latest response, whatever its status. getSpareEnquiryDetails
     * then picks the Open subset out of it.
     */
    ArrayList<SpareEnquiryListResponseItem> AllspareEnquiryList = new ArrayList<>();


    /**
     * Stores both strings in the arguments Bundle, so onCreate can read them back when the
     * fragment is created again.
     */
    public static TMDSpareEnquiry_Open newInstance(String param1, String param2) {
        TMDSpareEnquiry_Open fragment = new TMDSpareEnquiry_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TMDSpareEnquiry_Open() {
        // Required empty public constructor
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_t_m_d_spare_enquiry__open, container, false);
        // The token and division come from preferences saved elsewhere. The token is sent with the
        // list request, so it must be loaded before getSpareEnquiryDetails runs.
        activity = getActivity();
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division=AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = root.findViewById(R.id.container_all);

        dbRecyclerView = root.findViewById(R.id.db_recycle_view);
        etSearchOpty = root.findViewById(R.id.et_search_opty);
        tempRecyclerView = root.findViewById(R.id.temp_recycler_view);

        // Starts a new network load each time the view is created. Views are looked up first
        // because the callback writes to tempRecyclerView.
        getSpareEnquiryDetails();

        etSearchOpty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Filters again after every edit, using the whole current text rather than only the
            // changed part.
            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        return root;
    }

    /**
     * Matches the text, ignoring case, against both the enquiry id and the unique number. For
     * example, "12" keeps an item with id "SE123" or unique number "ENQ-0012". Any text, including
     * "", drops items where either field is null. The empty string matches every other item. The
     * result is a new list, so spareEnquiryList itself is never shortened. Before the first
     * response, tempAdapter is null and nothing is updated.
     */
    void filter(String text){
        ArrayList<SpareEnquiryListResponseItem> temp = new ArrayList();
        for(SpareEnquiryListResponseItem d: spareEnquiryList){
            if(d.getSpareEnquiryId()!=null && d.getEnquiryUniqueNo()!=null && (d.getSpareEnquiryId().toLowerCase().contains(text.toLowerCase()) || d.getEnquiryUniqueNo().toString().toLowerCase().contains(text.toLowerCase()))) {
                temp.add(d);
            }
        }
        //update recyclerview
        if (tempAdapter != null) {
            tempAdapter.updateData(temp);
        }
    }

    /**
     * Clears the Open list before the request, so a search typed during loading finds nothing. The
     * request runs asynchronously. The progress dialog shown here is dismissed in every path of
     * onResponse and onFailure.
     */
    public void getSpareEnquiryDetails(){
        if(spareEnquiryList.size()>0){
            spareEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        Call<List<SpareEnquiryListResponseItem>> userCall = RetrofitClient.getClient().create(ApiInterface.class).getSpareEnquiryList(u_token);
        userCall.enqueue(new Callback<List<SpareEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareEnquiryListResponseItem>> call, Response<List<SpareEnquiryListResponseItem>> response) {
                dataSpareEnquiryList = response.body();
                // A response can arrive after the fragment has left its activity. The callback
                // then only closes the dialog and touches no views.
                if (getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                // The earlier lists are reset and the list rebuilt only when the body has at least
                // one item. A null or empty body leaves the views as they were.
                if (dataSpareEnquiryList != null && dataSpareEnquiryList.size() > 0) {
                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }
                    if (spareEnquirymachinemodellist.size() > 0) {
                        spareEnquirymachinemodellist.clear();
                    }
                    if (spareenqbednolist.size() > 0) {
                        spareenqbednolist.clear();
                    }
                    if (spareEnqqtylist.size() > 0) {
                        spareEnqqtylist.clear();
                    }
                    if (sparEnqCommentslist.size() > 0) {
                        sparEnqCommentslist.clear();
                    }
                    if (sparEnqshippingtolist.size() > 0) {
                        sparEnqshippingtolist.clear();
                    }
                    AllspareEnquiryList.clear();
                    for (int ii = 0; ii < dataSpareEnquiryList.size(); ii++) {
                        AllspareEnquiryList.add( dataSpareEnquiryList.get(ii));
                    }
                    if(AllspareEnquiryList.size()>0)
                    {
                        for(int i=0;i<AllspareEnquiryList.size();i++)
                        {
                            // Keeps an item only when its status equals "Open", ignoring case. For
                            // example, "OPEN" and "open" stay, while "Closed" and null are
                            // skipped.
                            if(AllspareEnquiryList.get(i).getStatus() !=null && AllspareEnquiryList.get(i).getStatus().equalsIgnoreCase("Open"))
                            {
                                spareEnquiryList.add(AllspareEnquiryList.get(i));
                            }
                        }
                    }

                    if(spareEnquiryList !=null && spareEnquiryList.size()>0)
                    {
                        // A new adapter is built for each successful load. It holds
                        // spareEnquiryList itself, so the adapter and the fragment share one list
                        // until filter swaps in a subset.
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The application context is passed, so the adapter's inflater does not
                        // depend on the activity.
                        tempAdapter = new TempAdapter(spareEnquiryList,getActivity().getApplicationContext(), TMDSpareEnquiry_Open.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    }
                    else
                    {
                        tempRecyclerView.setVisibility(View.GONE);
                    }

                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<SpareEnquiryListResponseItem>> call, Throwable t) {
                // Shows the Throwable's message only while the fragment is still attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Turns a product JSON array into the parallel static lists. For a two-element array, each
     * list ends up with two entries, in array order. getString throws when a key is missing. That
     * ends the loop early, and the lists filled before the missing key have one more entry than
     * those after it.
     */
    private void parsecomplaintData(String result) {
        Boolean flag = false;
        try {
            // The lists are cleared first, so they describe only the enquiry now being opened and
            // not one opened earlier.
            if (spareEnquirymachinemodellist.size() > 0) {
                spareEnquirymachinemodellist.clear();
            }
            if (spareenqbednolist.size() > 0) {
                spareenqbednolist.clear();
            }
            if (spareEnqqtylist.size() > 0) {
                spareEnqqtylist.clear();
            }
            if (spareEnqDrawingNo_lsit.size() > 0) {
                spareEnqDrawingNo_lsit.clear();
            }if (spareenqItemdescriplist.size() > 0) {
                spareenqItemdescriplist.clear();
            }if (sparEnqCommentslist.size() > 0) {
                sparEnqCommentslist.clear();
            }
            JSONArray jsonArr = new JSONArray(String.valueOf(result));
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < jsonArr.length(); i++) {
                jsonObject = jsonArr.getJSONObject(i);
                MachineSerialNo = jsonObject.getString("BedNo");
                spareenqbednolist.add(MachineSerialNo);

                comments = jsonObject.getString("Remarks");
                sparEnqCommentslist.add(comments);

                MachineModel = jsonObject.getString("MachineModel");
                spareEnquirymachinemodellist.add(MachineModel);

                MachineQty = jsonObject.getString("qty");
                spareEnqqtylist.add(MachineQty);


                DrawingNumber = jsonObject.getString("DrgNo");
                spareEnqDrawingNo_lsit.add(DrawingNumber);

                KitDescription = jsonObject.getString("Description");
                spareenqItemdescriplist.add(KitDescription);

            }
            // flag is never changed, so this always logs false.
            Log.d("LoginStatus", String.valueOf(flag));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pass overwrites the four fields, so ShippingAddr is built from the last array element
     * only. For example, with two addresses only the second is used. If the array is empty, it is
     * rebuilt from values left by an earlier call. If parsing fails, ShippingAddr keeps its
     * earlier value.
     */
    private void parseShippingtData(String result) {
        Boolean flag = false;
        try {
            JSONArray jsonArr = new JSONArray(String.valueOf(result));

            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < jsonArr.length(); i++) {
                jsonObject = jsonArr.getJSONObject(i);
                shipping_to = jsonObject.getString("shipping_to");
                shipping_to_state = jsonObject.getString("shipping_to_state");
                SITE_USE_ID = jsonObject.getString("SITE_USE_ID");
                ADDRESS_TYPE_Name = jsonObject.getString("ADDRESS_TYPE_Name");

            }
            // Joins the parts with commas, as "to,state,siteId,typeName".
            ShippingAddr = shipping_to + "," + shipping_to_state + "," + SITE_USE_ID + "," + ADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(flag));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like parseShippingtData but reads the billing keys. billingAddr comes from the last
     * array element.
     */
    private void parseBillingtData(String result) {
        Boolean flag = false;
        try {
            JSONArray jsonArr = new JSONArray(String.valueOf(result));

            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < jsonArr.length(); i++) {
                jsonObject = jsonArr.getJSONObject(i);
                Billing_tobill = jsonObject.getString("Billing_tobill");
                billing_toStatebill = jsonObject.getString("billing_toStatebill");
                BillSITE_USE_ID = jsonObject.getString("SITE_USE_ID");
                BillADDRESS_TYPE_Name = jsonObject.getString("ADDRESS_TYPE_Name");

            }
            // If the text is not valid JSON, this line is never reached, and billingAddr keeps its
            // earlier value, or null if it was never built.
            billingAddr = Billing_tobill + "," + billing_toStatebill + "," + BillSITE_USE_ID + "," + BillADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(flag));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * pos indexes spareEnquiryList, not the adapter's possibly filtered list. The three parse
     * calls must run before the Bundle is filled, because ShippingAddr, billingAddr and the static
     * lists are read from the fields they set.
     */
    private void loadData(int pos) {

        parsecomplaintData(spareEnquiryList.get(pos).getProductDetails());
        parseShippingtData(spareEnquiryList.get(pos).getShippingAddressData());
        parseBillingtData(spareEnquiryList.get(pos).getBillingAddressData());

        Intent DR_intent = new Intent(getActivity(), ViewSpareEnquiryActivity_TMD.class);
        Bundle bundle = new Bundle();
        bundle.putString("SpareType", spareEnquiryList.get(pos).getSpareType());
        bundle.putString("EnquiryUniqueNo", spareEnquiryList.get(pos).getEnquiryUniqueNo());
        bundle.putString("ContactPersonName", spareEnquiryList.get(pos).getContactPersonName());
        bundle.putString("ContactPersonMobileNumber", spareEnquiryList.get(pos).getContactPersonMobileNumber());
        bundle.putString("ContactPersonMailId", spareEnquiryList.get(pos).getContactPersonMailId());
        // String.valueOf turns a null result from these getters into the text "null", so the
        // detail screen receives "null" rather than a missing value.
        bundle.putString("CatalogueNumner", String.valueOf(spareEnquiryList.get(pos).getCatalogueNumner()));
        bundle.putString("MachineModel", String.valueOf(spareEnquiryList.get(pos).getMachineModel()));
        bundle.putString("DrawingNumber", String.valueOf(spareEnquiryList.get(pos).getDrawingNumber()));
        bundle.putString("PartDescription", String.valueOf(spareEnquiryList.get(pos).getPartDescription()));
        bundle.putString("PrgVerPLC", String.valueOf(spareEnquiryList.get(pos).getPrgVerPLC()));
        bundle.putString("PartLocation", String.valueOf(spareEnquiryList.get(pos).getPartLocation()));
        bundle.putString("PartType", String.valueOf(spareEnquiryList.get(pos).getPartType()));
        bundle.putString("Commetns", String.valueOf(spareEnquiryList.get(pos).getCommetns()));


        bundle.putString("ShippingAddr", ShippingAddr);
        bundle.putString("billingAddr", billingAddr);
        bundle.putString("status", spareEnquiryList.get(pos).getStatus());

        // ArrayList<String> matches Intent's Serializable overload of putExtra, so the detail
        // screen must read these lists back as Serializable extras under the same keys.
        DR_intent.putExtra("spareenqItemdescriplist", spareenqItemdescriplist);
        DR_intent.putExtra("sparEnqCommentslist", sparEnqCommentslist);
        DR_intent.putExtra("spareenqbednolist", spareenqbednolist);
        DR_intent.putExtra("spareEnquirymachinemodellist", spareEnquirymachinemodellist);
        DR_intent.putExtra("spareEnqqtylist", spareEnqqtylist);
        DR_intent.putExtra("spareEnqDrawingNo_lsit", spareEnqDrawingNo_lsit);
        DR_intent.putExtras(bundle);
        startActivity(DR_intent);
    }

    /**
     * Static, so it keeps no hidden link to the fragment. It reaches the fragment only through the
     * reference passed in, which it uses for row clicks.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<SpareEnquiryListResponseItem> mArrayList;
        private LayoutInflater layoutInflater;
        private TMDSpareEnquiry_Open fragment;
        Context mContext;

        TempAdapter(ArrayList<SpareEnquiryListResponseItem> mArrayList, Context mContext, TMDSpareEnquiry_Open fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.spare_enquiry_list_item, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TempViewHolder holder, final int position) {
            // The call-type row is hidden on every bind, so the spare type set into mc_calltype is
            // never shown.
            holder.ll_sp_calltype.setVisibility(View.GONE);
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            // A drawing number that turns into the text "null" is shown as blank.
            if(String.valueOf(mArrayList.get(position).getDrawingNumber())!=null && !String.valueOf(mArrayList.get(position).getDrawingNumber()).equals("null")){
                holder.suitable_DR_No.setText(String.valueOf(mArrayList.get(position).getDrawingNumber()));
            } else {
                holder.suitable_DR_No.setText("");
            }
            // A quotation number of "undefined", in any case, is treated like null and shown as
            // blank.
            if(mArrayList.get(position).getQuotationNumber()!=null && !mArrayList.get(position).getQuotationNumber().equalsIgnoreCase("undefined")){
                holder.Quotation_No.setText(mArrayList.get(position).getQuotationNumber());
            } else {
                holder.Quotation_No.setText("");
            }

            holder.mc_status.setText(mArrayList.get(position).getStatus());
            if(mArrayList.get(position).getCreatedDate() !=null){
                // The created date is reformatted by AppControl before display. A null date leaves
                // the field empty.
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }
            // position is captured when the row is bound. If the list changes later without this
            // row being bound again, the click opens the item that was at that position then.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item shown at this row is looked up in the fragment's spareEnquiryList.
                    fragment.loadData(fragment.spareEnquiryList.indexOf(mArrayList.get(position)));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Swaps in the given list by reference and redraws every row. filter always passes a newly
         * built list, never spareEnquiryList itself.
         */
        public void updateData(ArrayList<SpareEnquiryListResponseItem> mArrayList){
            this.mArrayList =mArrayList;
            notifyDataSetChanged();
        }
        /**
         * Looks up each row's views once, when the holder is created, so binding does not search
         * the layout again.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView mc_enqNo,mc_calltype,Quotation_No,mc_status,txt_btn_open,sr_date, suitable_DR_No;
            LinearLayout ll_sp_calltype;

            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                Quotation_No = itemView.findViewById(R.id.Quotation_No);
                suitable_DR_No = itemView.findViewById(R.id.suitable_DR_No);
                mc_status = itemView.findViewById(R.id.mc_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                sr_date = itemView.findViewById(R.id.sr_date);
                ll_sp_calltype=itemView.findViewById(R.id.ll_sp_calltype);

            }
        }
    }
}
