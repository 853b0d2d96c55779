/*
 * Shows the closed spare enquiries fetched from the server, lets the user narrow them with a
 * search box, and opens a detail screen for a tapped one. onCreateView reads the token, binds
 * views, starts the request through getSpareEnquiryDetails and wires the search box to filter. The
 * response is copied into AllspareEnquiryList, and entries whose status is "Closed" in any letter
 * case go into spareEnquiryList, which backs TempAdapter. filter swaps a subset into the adapter
 * without touching spareEnquiryList, so a tapped row is mapped back to its index there before
 * loadData runs. loadData parses the enquiry's product, shipping and billing JSON strings into
 * fields and static lists, then packs them with the enquiry's own fields into an Intent for
 * ViewSpareEnquiryActivity_TMD.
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

public class TMDSpareEnquiry_Closed extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    RecyclerView dbRecyclerView,recyclerview_attach;
    EditText etSearchOpty;
    String u_name = "",u_department = "",u_division= "",comments= "",MachineModel="",MachineQty="",MachineSerialNo="",DrawingNumber="",KitDescription="",u_token="",shipping_to = "",shipping_to_state = "",SITE_USE_ID = "",ADDRESS_TYPE_Name = "",ShippingAddr = "";
    String Billing_tobill= "",billing_toStatebill = "",BillSITE_USE_ID = "",BillADDRESS_TYPE_Name = "";
    String billingAddr;
    String ShippingAddress;
    ArrayList<String> usertypelist = new ArrayList<>();
    static ArrayList<String> spareEnquirymachinemodellist = new ArrayList<>();
    static ArrayList<String> spareenqbednolist = new ArrayList<>();
    static ArrayList<String> spareEnqDrawingNo_lsit = new ArrayList<>();
    static ArrayList<String> spareenqItemdescriplist = new ArrayList<>();
    static ArrayList<String> spareEnqqtylist = new ArrayList<>();
    static ArrayList<String> sparEnqCommentslist = new ArrayList<>();
    static ArrayList<String> sparEnqshippingtolist = new ArrayList<>();
    static ArrayList<String> sparEnqBillingtolist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
    ArrayList<String> memodellist = new ArrayList<>();
    ArrayList<SpareEnquiryListResponseItem> spareEnquiryList = new ArrayList<>();
    ArrayList<SpareEnquiryListResponseItem> AllspareEnquiryList = new ArrayList<>();
    private Activity activity;
    Context mcontext = getActivity();
    private List<SpareEnquiryListResponseItem> dataSpareEnquiryList;
    RecyclerView tempRecyclerView;
    TempAdapter tempAdapter;
    /**
     * Stores both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2; onCreate reads
     * them back, and the framework keeps arguments when it recreates the fragment.
     */
    public static TMDSpareEnquiry_Closed newInstance(String param1, String param2) {
        TMDSpareEnquiry_Closed fragment = new TMDSpareEnquiry_Closed();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance; mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_t_m_d_spare_enquiry__closed, container, false);
        activity = getActivity();

        // The token must be loaded before getSpareEnquiryDetails below, because the request sends
        // u_token.
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = rootView.findViewById(R.id.container_all);
        etSearchOpty = rootView.findViewById(R.id.et_search_opty);
        dbRecyclerView = rootView.findViewById(R.id.db_recycle_view);
        tempRecyclerView = rootView.findViewById(R.id.temp_recycler_view);

        // The request is started before the search listener is attached; text typed before the
        // response arrives reaches filter while tempAdapter is still null.
        getSpareEnquiryDetails();

        etSearchOpty.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the box; an empty string is contained
                // in every string, so clearing shows again every closed enquiry whose id and
                // unique number are both non-null.
                String text = s.toString();
                filter(text);
            }
        });

        return rootView;
    }

    /**
     * Case-insensitive substring match on the enquiry id or unique number, e.g. text "ab" matches
     * an id of "SE-AB12". Items with either field null are dropped even when the other would
     * match. Only the adapter's list is replaced; spareEnquiryList keeps every closed enquiry.
     */
    void filter(String text){
        ArrayList<SpareEnquiryListResponseItem> temp = new ArrayList<>();
        for(SpareEnquiryListResponseItem d: spareEnquiryList){
            if(d.getSpareEnquiryId()!=null && d.getEnquiryUniqueNo() != null) {
                if (d.getSpareEnquiryId().toLowerCase().contains(text.toLowerCase()) || d.getEnquiryUniqueNo().toString().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
        }
        // The adapter only exists once closed enquiries have been loaded
        if (tempAdapter != null) {
            tempAdapter.updateData(temp);
        }
    }

    /**
     * Clears the current list, shows a toast and progress dialog, then enqueues an asynchronous
     * Retrofit call whose callbacks run on the main thread. Both callbacks dismiss the progress
     * dialog on every path.
     */
    public void getSpareEnquiryDetails() {
        if (spareEnquiryList.size() > 0) {
            spareEnquiryList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        Call<List<SpareEnquiryListResponseItem>> call;

        ApiInterface service = RetrofitClient.getClient().create(ApiInterface.class);
        call = service.getSpareEnqList(u_token);
        call.enqueue(new Callback<List<SpareEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareEnquiryListResponseItem>> call, Response<List<SpareEnquiryListResponseItem>> response) {

                // The body is null for an unsuccessful response; then the block below is skipped,
                // the list stays as cleared above, and only the dialog is dismissed.
                dataSpareEnquiryList = response.body();
                // If the fragment was detached while the request was in flight, getActivity is
                // null; returning here avoids touching views and building an adapter with no
                // context.
                if (getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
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

                    // AllspareEnquiryList holds every status; clearing first keeps repeated loads
                    // from piling up duplicates.
                    AllspareEnquiryList.clear();
                    for (int i = 0; i < dataSpareEnquiryList.size(); i++) {
                                AllspareEnquiryList.add(dataSpareEnquiryList.get(i));
                        }


                        if (AllspareEnquiryList.size() > 0) {
                            for (int i = 0; i < AllspareEnquiryList.size(); i++) {
                                // A null status is skipped; "closed", "Closed" and "CLOSED" are
                                // all kept.
                                if (AllspareEnquiryList.get(i).getStatus() != null && AllspareEnquiryList.get(i).getStatus().equalsIgnoreCase("Closed")) {
                                    spareEnquiryList.add(AllspareEnquiryList.get(i));
                            }
                        }
                    }
                    // A new adapter is built on every load and given spareEnquiryList itself, so
                    // fragment and adapter share one list until filter swaps in a subset. With no
                    // closed enquiries the list is hidden.
                    if (spareEnquiryList != null && spareEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The application context is only used to get the layout inflater for
                        // rows.
                        tempAdapter = new TempAdapter(spareEnquiryList, getActivity().getApplicationContext(), TMDSpareEnquiry_Closed.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    }else{
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<SpareEnquiryListResponseItem>> call, Throwable t) {
                // onFailure covers network and conversion errors; the message is shown only while
                // the fragment is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }
    /**
     * Binds each enquiry to a spare_enquiry_list_item row and routes the open button to the
     * fragment's loadData through the explicit fragment reference, since a static nested class has
     * no implicit outer instance.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<SpareEnquiryListResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDSpareEnquiry_Closed fragment;

        TempAdapter(ArrayList<SpareEnquiryListResponseItem> dataList, Context mContext, TMDSpareEnquiry_Closed frag) {
            this.mArrayList = dataList;
            this.mContext = mContext;
            this.fragment = frag;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.spare_enquiry_list_item, parent, false);
            return new TempViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, final int position) {

            // The call-type row is hidden for every item, even though mc_calltype is still filled
            // below.
            holder.ll_sp_calltype.setVisibility(View.GONE);
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            // String.valueOf renders a null drawing number as the text "null", which the second
            // test catches so the row shows blank instead.
            if (String.valueOf(mArrayList.get(position).getDrawingNumber()) != null && !String.valueOf(mArrayList.get(position).getDrawingNumber()).equals("null")) {
                holder.suitable_DR_No.setText(String.valueOf(mArrayList.get(position).getDrawingNumber()));
            } else {
                holder.suitable_DR_No.setText("");
            }
            // A quotation number of null or the literal "undefined" in any case is shown as blank.
            if (mArrayList.get(position).getQuotationNumber() != null && !mArrayList.get(position).getQuotationNumber().equalsIgnoreCase("undefined")) {
                holder.Quotation_No.setText(mArrayList.get(position).getQuotationNumber());
            } else {
                holder.Quotation_No.setText("");
            }
            holder.mc_status.setText(mArrayList.get(position).getStatus());
            // Each branch sets the text, because holders are reused and a blank must overwrite a
            // date left over from an earlier row.
            if(mArrayList.get(position).getCreatedDate()!=null){
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }
            // The listener captures this binding's position and maps its item back into
            // spareEnquiryList, because after filtering mArrayList is a different, shorter list.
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
            // The count follows whichever list updateData last assigned.
            return mArrayList.size();
        }

        /**
         * Keeps the given list by reference and redraws all rows; later changes to that list show
         * only after another notify.
         */
        public void updateData(ArrayList<SpareEnquiryListResponseItem> viewModels) {
            mArrayList = viewModels;notifyDataSetChanged();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView mc_enqNo,mc_calltype,Quotation_No,suitable_DR_No,mc_status, txt_btn_open, sr_date;
            LinearLayout ll_sp_calltype;
            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                Quotation_No = itemView.findViewById(R.id.Quotation_No);
                suitable_DR_No = itemView.findViewById(R.id.suitable_DR_No);
                mc_status = itemView.findViewById(R.id.mc_status);
                sr_date = itemView.findViewById(R.id.sr_date);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                ll_sp_calltype = itemView.findViewById(R.id.ll_sp_calltype);
            }
        }
    }

    /**
     * Clears six static lists, then for each product object appends BedNo, Remarks, MachineModel,
     * qty, DrgNo and Description, so index i in every list describes the i-th product. The scalar
     * fields such as MachineModel end up holding the last object's values. A missing key makes
     * getString throw, which is caught and leaves the lists holding only the products read before
     * it.
     */
    private void parsecomplaintData(String Productdetails) {


        try {

            Boolean loginStatus = false;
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
            // A null string becomes the text "null", which is not an array, so parsing throws and
            // the lists stay empty.
            JSONArray jsonarray = new JSONArray(String.valueOf(Productdetails));
            JSONObject jsonobject = new JSONObject();
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonobject = jsonarray.getJSONObject(i);

                String bedno = String.valueOf(jsonobject.getString("BedNo"));
                MachineSerialNo = String.valueOf(jsonobject.getString("BedNo"));
                spareenqbednolist.add(bedno);
                String Remark = String.valueOf(jsonobject.getString("Remarks"));
                comments = String.valueOf(jsonobject.getString("Remarks"));
                sparEnqCommentslist.add(Remark);
                String model = String.valueOf(jsonobject.getString("MachineModel"));
                MachineModel = String.valueOf(jsonobject.getString("MachineModel"));
                spareEnquirymachinemodellist.add(model);
                String qty = String.valueOf(jsonobject.getString("qty"));
                MachineQty = String.valueOf(jsonobject.getString("qty"));
                spareEnqqtylist.add(qty);
                String drNo = String.valueOf(jsonobject.getString("DrgNo"));
                DrawingNumber = String.valueOf(jsonobject.getString("DrgNo"));
                spareEnqDrawingNo_lsit.add(drNo);
                String description = String.valueOf(jsonobject.getString("Description"));
                KitDescription = String.valueOf(jsonobject.getString("Description"));
                spareenqItemdescriplist.add(description);
            }
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each object overwrites the four shipping fields, so only the last entry reaches
     * ShippingAddr; e.g. a last object with "A", "B", "7", "Ship" gives "A,B,7,Ship". With an
     * empty array the loop does not run and ShippingAddr is rebuilt from whatever the fields
     * already held; on an exception ShippingAddr keeps its previous value.
     */
    private void parseShippingtData(String Productdetails) {

        try {

            JSONArray jsonarray = new JSONArray(String.valueOf(Productdetails));
            Boolean loginStatus = false;

            JSONObject jsonobject = new JSONObject();
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonobject = jsonarray.getJSONObject(i);

                shipping_to = String.valueOf(jsonobject.getString("shipping_to"));
                shipping_to_state = String.valueOf(jsonobject.getString("shipping_to_state"));
                SITE_USE_ID = String.valueOf(jsonobject.getString("SITE_USE_ID"));
                ADDRESS_TYPE_Name = String.valueOf(jsonobject.getString("ADDRESS_TYPE_Name"));
            }
            // The four parts are joined with plain commas and no spaces.
            ShippingAddr=shipping_to +","+ shipping_to_state+","+SITE_USE_ID+ ","+ ADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like parseShippingtData for the billing fields, keeping only the last entry;
     * billingAddr has no initial value, so if the first call throws it is still null when put in
     * the bundle.
     */
    private void parseBillingtData(String Productdetails) {

        try {

            JSONArray jsonarray = new JSONArray(String.valueOf(Productdetails));
            Boolean loginStatus = false;

            JSONObject jsonobject = new JSONObject();
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonobject = jsonarray.getJSONObject(i);

                Billing_tobill = String.valueOf(jsonobject.getString("Billing_tobill"));
                billing_toStatebill = String.valueOf(jsonobject.getString("billing_toStatebill"));
                BillSITE_USE_ID = String.valueOf(jsonobject.getString("SITE_USE_ID"));
                BillADDRESS_TYPE_Name = String.valueOf(jsonobject.getString("ADDRESS_TYPE_Name"));
            }
            // Order is bill-to, state, site id, address type, matching the shipping string.
            billingAddr=Billing_tobill +","+ billing_toStatebill+","+BillSITE_USE_ID+ ","+ BillADDRESS_TYPE_Name;
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * position must index spareEnquiryList. The three parsers run first because the bundle and
     * extras below read the fields and static lists they fill; the static lists are shared by
     * every instance of this fragment, so the most recent parse wins.
     */
    private void loadData(int position) {
        parsecomplaintData(spareEnquiryList.get(position).getProductDetails());
        parseShippingtData(spareEnquiryList.get(position).getShippingAddressData());
        parseBillingtData(spareEnquiryList.get(position).getBillingAddressData());
        Intent intent = new Intent(getActivity(), ViewSpareEnquiryActivity_TMD.class);
        Bundle bundle = new Bundle();
        bundle.putString("SpareType", spareEnquiryList.get(position).getSpareType());
        bundle.putString("EnquiryUniqueNo", spareEnquiryList.get(position).getEnquiryUniqueNo());
        bundle.putString("ContactPersonName", spareEnquiryList.get(position).getContactPersonName());
        bundle.putString("ContactPersonMobileNumber", spareEnquiryList.get(position).getContactPersonMobileNumber());
        bundle.putString("ContactPersonMailId", spareEnquiryList.get(position).getContactPersonMailId());
        // String.valueOf turns a null value into the text "null" for these keys, whereas the plain
        // puts above pass null through.
        bundle.putString("CatalogueNumner", String.valueOf(spareEnquiryList.get(position).getCatalogueNumner()));
        bundle.putString("MachineModel", String.valueOf(spareEnquiryList.get(position).getMachineModel()));
        bundle.putString("DrawingNumber", String.valueOf(spareEnquiryList.get(position).getDrawingNumber()));
        bundle.putString("PartDescription", String.valueOf(spareEnquiryList.get(position).getPartDescription()));
        bundle.putString("PrgVerPLC", String.valueOf(spareEnquiryList.get(position).getPrgVerPLC()));
        bundle.putString("PartLocation", String.valueOf(spareEnquiryList.get(position).getPartLocation()));
        bundle.putString("PartType", String.valueOf(spareEnquiryList.get(position).getPartType()));
        bundle.putString("Commetns", String.valueOf(spareEnquiryList.get(position).getCommetns()));
        bundle.putString("ShippingAddr", ShippingAddr);
        bundle.putString("billingAddr", billingAddr);
        bundle.putString("status", spareEnquiryList.get(position).getStatus());
        // Each ArrayList is passed as a Serializable extra under its field name, and the detail
        // screen reads it by that key.
        intent.putExtra("spareenqItemdescriplist", spareenqItemdescriplist);
        intent.putExtra("sparEnqCommentslist", sparEnqCommentslist);
        intent.putExtra("spareenqbednolist", spareenqbednolist);
        intent.putExtra("spareEnquirymachinemodellist", spareEnquirymachinemodellist);
        intent.putExtra("spareEnqqtylist", spareEnqqtylist);
        intent.putExtra("spareEnqDrawingNo_lsit", spareEnqDrawingNo_lsit);
        // The bundle's entries are merged into the intent's extras alongside the list extras, so
        // both are read from the same intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
