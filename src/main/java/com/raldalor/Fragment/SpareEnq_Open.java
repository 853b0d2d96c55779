/*
 * Lists the signed-in user's spare-part enquiries whose status is "Open" and starts a detail
 * screen for the one the user picks. When the view is created, it reads a stored token, fetches
 * the full enquiry list over Retrofit, copies it into AllspareEnquiryList and keeps only the open
 * entries in spareEnquiryList, which backs the nested TempAdapter. A tap on a row's open button
 * calls back into loadData. loadData parses that enquiry's product, shipping and billing JSON
 * strings into shared lists and address fields, then sends them with the enquiry's own values to
 * ViewSpareEnquiryActivity.
 */
package com.raldalor.Fragment;

import android.annotation.SuppressLint;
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
import com.raldalor.MTD.ViewSpareEnquiryActivity;
import com.raldalor.R;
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

/**
 * Holds the fetched enquiries and the parsed details of the last enquiry opened. Both the network
 * callback and loadData read and write these fields.
 */
public class SpareEnq_Open extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Raw body of the last successful response. It is only read inside onResponse, right after it
     * is assigned.
     */
    private List<SpareEnquiryListResponseItem> dataSpareEnquiryList;
    RecyclerView dbRecyclerView,recyclerview_attach;
    String u_department = "", u_division = "";
    /**
     * These lists are static, so every instance of this fragment shares them. Each call to
     * parsecomplaintData clears and refills them for one enquiry, and index i in each list belongs
     * to the same product row.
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
    String u_token = "";
    /**
     * Scratch fields that the address parsers overwrite for each JSON object. They keep the values
     * from the last object of the last array parsed.
     */
    String shipping_to = "", shipping_to_state = "", SITE_USE_ID = "", ADDRESS_TYPE_Name = "", billingAddr, Billing_tobill = "", billing_toStatebill = "", BillSITE_USE_ID = "", BillADDRESS_TYPE_Name = "", u_name = "";
    private Activity activity;
    Context mcontext =getActivity();
    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();

    /**
     * The filtered list of open enquiries. TempAdapter is given this same list object, so a row
     * position in the adapter is also an index here, and loadData relies on that.
     */
    ArrayList<SpareEnquiryListResponseItem> spareEnquiryList = new ArrayList<>();
    /**
     * A copy of every enquiry in the last non-empty response, whatever its status. Each new
     * request clears it first, so entries are not added twice across reloads.
     */
    ArrayList<SpareEnquiryListResponseItem> AllspareEnquiryList = new ArrayList<>();

    RecyclerView tempRecyclerView;
    TempAdapter tempAdapter;

    String comments = "";
    String MachineModel = "";
    String MachineQty = "";
    String MachineSerialNo = "";
    String DrawingNumber = "";
    String KitDescription = "";

    public SpareEnq_Open() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments bundle. onCreate reads them back from there, so they
     * survive when the system rebuilds the fragment through the empty constructor.
     */
    public static SpareEnq_Open newInstance(String param1, String param2) {
        SpareEnq_Open fragment = new SpareEnq_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created with the empty constructor instead of
        // newInstance. In that case mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_spare_enq__open, container, false);
        activity=getActivity();
        // The token has to be loaded before getSpareEnquiryDetails runs, because the request takes
        // u_token as its only argument.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = rootView.findViewById(R.id.container_all);
        dbRecyclerView = rootView.findViewById(R.id.db_recycle_view);
        tempRecyclerView = rootView.findViewById(R.id.temp_recycler_view);
        // The request is started only after tempRecyclerView is looked up, because the response
        // callback writes to it.
        getSpareEnquiryDetails();
        return rootView;
    }

    String ShippingAddress;
    /**
     * Clears both lists and shows the progress dialog before the asynchronous request. Each reload
     * then starts empty, and every callback path closes the dialog.
     */
    public void getSpareEnquiryDetails() {
        if (spareEnquiryList.size() > 0) {
            spareEnquiryList.clear();
        }
        if (AllspareEnquiryList.size() > 0) {
            AllspareEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<SpareEnquiryListResponseItem>> call = apiService.getSpareEnqList(u_token);
        call.enqueue(new Callback<List<SpareEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareEnquiryListResponseItem>> call,
                                   Response<List<SpareEnquiryListResponseItem>> response) {
                // The reply can arrive after the fragment is detached. getActivity() then returns
                // null, so the method only closes the dialog and skips the view work that would
                // need an activity.
                if (getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                dataSpareEnquiryList = response.body();
                // The lists and the RecyclerView are touched only when the body has at least one
                // item. A null or empty body changes only the progress dialog.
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
                    // Copies the response item by item into AllspareEnquiryList, which was emptied
                    // when the request started.
                    for(int i=0;i<dataSpareEnquiryList.size();i++){
                        AllspareEnquiryList.add(dataSpareEnquiryList.get(i));
                    }

                    if(AllspareEnquiryList.size()>0) {
                        for (int i = 0; i < AllspareEnquiryList.size(); i++) {
                            // The status match ignores case, so "OPEN" and "open" are kept, but
                            // "Opened" or a null status is dropped. For example, statuses Open,
                            // Closed, open give a spareEnquiryList of two items.
                            if (AllspareEnquiryList.get(i).getStatus() != null &&
                                    AllspareEnquiryList.get(i).getStatus().equalsIgnoreCase("Open")) {
                                spareEnquiryList.add(AllspareEnquiryList.get(i));
                            }
                        }
                    }
                    if (spareEnquiryList != null && spareEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // A new adapter is built on every successful load. It gets the application
                        // context for inflating rows and this fragment so that a row tap can reach
                        // loadData.
                        tempAdapter = new TempAdapter(spareEnquiryList,
                                getActivity().getApplicationContext(),SpareEnq_Open.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
            @Override
            public void onFailure(Call<List<SpareEnquiryListResponseItem>> call, Throwable t) {
                // The toast shows the Throwable's message, and only while an activity is attached.
                // The dialog is closed either way.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Reads a JSON array of product rows. From each object it appends BedNo, Remarks,
     * MachineModel, qty, DrgNo and Description to the matching static list and to the matching
     * scalar field. If a key is missing, getString throws, and the lists keep what was appended
     * before that point, so their lengths can differ.
     */
    private void parsecomplaintData(String response1) {
        try {
            // The lists are cleared before the array is parsed. Malformed input therefore
            // leaves them empty rather than keeping the previous enquiry's entries.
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
            }
            if (spareenqItemdescriplist.size() > 0) {
                spareenqItemdescriplist.clear();
            }
            if (sparEnqCommentslist.size() > 0) {
                sparEnqCommentslist.clear();
            }
            // For example, an array of two objects leaves each of the six lists with two entries,
            // at indexes 0 and 1.
            JSONArray jsonLoginArry = new JSONArray(String.valueOf(response1));
            JSONObject jobj = new JSONObject();
            Boolean loginStatus = false;
            for (int i = 0; i < jsonLoginArry.length(); i++) {
                jobj = jsonLoginArry.getJSONObject(i);
                MachineSerialNo = jobj.getString("BedNo");
                spareenqbednolist.add(MachineSerialNo);
                comments = jobj.getString("Remarks");
                sparEnqCommentslist.add(comments);
                MachineModel = jobj.getString("MachineModel");
                spareEnquirymachinemodellist.add(MachineModel);
                MachineQty = jobj.getString("qty");
                spareEnqqtylist.add(MachineQty);
                DrawingNumber = jobj.getString("DrgNo");
                spareEnqDrawingNo_lsit.add(DrawingNumber);
                KitDescription = jobj.getString("Description");
                spareenqItemdescriplist.add(KitDescription);
            }
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    String ShippingAddr="";
    /**
     * Parses the shipping address array and joins four of its fields with commas into
     * ShippingAddr.
     */
    private void parseShippingtData(String response) {
        try {
            JSONArray jsonLoginArry = new JSONArray(String.valueOf(response));
            JSONObject jobj = new JSONObject();
            Boolean loginStatus = false;
            // Each pass overwrites the same four fields, so only the last object in the array
            // reaches ShippingAddr.
            for (int i = 0; i < jsonLoginArry.length(); i++) {
                jobj = jsonLoginArry.getJSONObject(i);
                shipping_to = jobj.getString("shipping_to");
                shipping_to_state = jobj.getString("shipping_to_state");
                SITE_USE_ID = jobj.getString("SITE_USE_ID");
                ADDRESS_TYPE_Name = jobj.getString("ADDRESS_TYPE_Name");
            }
            // For example, the values A, B, 7 and Ship give "A,B,7,Ship". For an empty array the
            // loop does not run, and the string is built from whatever the fields already hold.
            ShippingAddr=shipping_to+","+shipping_to_state+","+SITE_USE_ID+","+ADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as parseShippingtData for the billing array, reading the keys Billing_tobill
     * and billing_toStatebill and the same SITE_USE_ID and ADDRESS_TYPE_Name keys. It writes the
     * result to billingAddr.
     */
    private void parseBillingtData(String response) {
        try {
            JSONArray jsonLoginArry = new JSONArray(String.valueOf(response));
            JSONObject jobj = new JSONObject();
            Boolean loginStatus = false;
            for (int i = 0; i < jsonLoginArry.length(); i++) {
                jobj = jsonLoginArry.getJSONObject(i);
                Billing_tobill = jobj.getString("Billing_tobill");
                billing_toStatebill = jobj.getString("billing_toStatebill");
                BillSITE_USE_ID = jobj.getString("SITE_USE_ID");
                BillADDRESS_TYPE_Name = jobj.getString("ADDRESS_TYPE_Name");
            }
            // Only the last object's values are joined, in the order name, state, site id, type.
            billingAddr=Billing_tobill+","+billing_toStatebill+","+BillSITE_USE_ID+","+BillADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadData(int position) {
        // The three parse calls must run before the bundle is built, because they set the static
        // lists and the ShippingAddr and billingAddr fields that are read further down. If an
        // address payload is not a JSON array, the parse call returns early and the values from the
        // previously opened enquiry are sent instead; billingAddr starts as null, so on the first
        // open it stays null.
        parsecomplaintData(spareEnquiryList.get(position).getProductDetails());
        parseShippingtData(spareEnquiryList.get(position).getShippingAddressData());
        parseBillingtData(spareEnquiryList.get(position).getBillingAddressData());
        Intent intent = new Intent(getActivity(),
                ViewSpareEnquiryActivity.class);
        Bundle bundle = new Bundle();
        // position indexes spareEnquiryList. That is valid only while the list the adapter was
        // bound to is still the list held here.
        bundle.putString("SpareType", spareEnquiryList.get(position).getSpareType());
        bundle.putString("EnquiryUniqueNo", spareEnquiryList.get(position).getEnquiryUniqueNo());
        bundle.putString("ContactPersonName", spareEnquiryList.get(position).getContactPersonName());
        bundle.putString("ContactPersonMobileNumber", spareEnquiryList.get(position).getContactPersonMobileNumber());
        bundle.putString("ContactPersonMailId", spareEnquiryList.get(position).getContactPersonMailId());
        bundle.putString("ShippingAddr",ShippingAddr);
        bundle.putString("billingAddr",billingAddr);
        bundle.putString("status",spareEnquiryList.get(position).getStatus());
        // The six lists go in as ArrayList extras under their own field names, which the detail
        // activity must use as keys to read them back.
        intent.putExtra("spareenqItemdescriplist", spareenqItemdescriplist);
        intent.putExtra("sparEnqCommentslist", sparEnqCommentslist);
        intent.putExtra("spareenqbednolist", spareenqbednolist);
        intent.putExtra("spareEnquirymachinemodellist", spareEnquirymachinemodellist);
        intent.putExtra("spareEnqqtylist", spareEnqqtylist);
        intent.putExtra("spareEnqDrawingNo_lsit", spareEnqDrawingNo_lsit);
        // putExtras merges the bundle's strings into the same extras as the lists, so the detail
        // activity receives one flat set of keys.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Binds each open enquiry to a row showing its number, spare type, status and created date. It
     * holds the fragment so that the row's open button can call its private loadData.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<SpareEnquiryListResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private SpareEnq_Open fragment;

        /**
         * The list is kept by reference, so the adapter shows the fragment's spareEnquiryList and
         * not a snapshot of it.
         */
        TempAdapter(ArrayList<SpareEnquiryListResponseItem> mArrayList, Context mContext,SpareEnq_Open fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempAdapter.TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {
            // Rows are inflated without attaching them to the parent, because the RecyclerView
            // adds each row itself.
            View rootView = layoutInflater.inflate(R.layout.spare_enquiry_list_item, parent,
                    false);
            return new TempAdapter.TempViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull TempAdapter.TempViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Every bind sets each text view, including an empty date, so a recycled row never
            // shows values from its previous item.
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.mc_status.setText(mArrayList.get(position).getStatus());
            // The date is formatted only when present. With a null date the view's text is
            // emptied.
            if(mArrayList.get(position).getCreatedDate() != null) {
                holder.sr_date.setText(AppControl.getInstance()
                        .changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }
            // A new listener replaces the old one on every bind. The position is fixed at bind
            // time and passed on to loadData.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list's current size.
            return mArrayList.size();
        }
        /**
         * Looks up the five row views once when the holder is created, so binding does not search
         * the layout again.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView mc_enqNo;
            TextView mc_calltype;
            TextView mc_status;
            TextView sr_date;
            TextView txt_btn_open;

            private TempViewHolder(View rootView) {
                super(rootView);
                mc_enqNo = rootView.findViewById(R.id.mc_enqNo);
                mc_calltype = rootView.findViewById(R.id.mc_calltype);
                mc_status = rootView.findViewById(R.id.mc_status);
                sr_date = rootView.findViewById(R.id.sr_date);
                txt_btn_open = rootView.findViewById(R.id.txt_btn_open);
            }
        }
    }

}
