/*
 * Shows the open repair service requests in a list and opens a detail screen for the one the user
 * taps. When the view is created, the fragment loads the saved token and asks the server for all
 * repair service items through Retrofit. On reply it stores every item in AllMachineComplaintList,
 * and parseItemData splits each item's JSON data string into parallel string lists at the same
 * position. Items whose status equals "Open", in any letter case, are copied into
 * MachineComplaintList, which TempAdapter binds to rows. Both the adapter and loadData map a row
 * back to its place in the full list with indexOf and read the parallel lists there, so each list
 * must gain exactly one entry per item, in order.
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

public class TMDRepairService_Open extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private ViewPager mViewPager;
    private String mParam2;
    private Activity activity;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    String u_name="";
    String u_department="";
    String u_division="";
    RecyclerView recyclerview_attach,dbRecyclerView,tempRecyclerView;
    /**
     * MachineComplaintList holds only the filtered Open items shown as rows.
     * AllMachineComplaintList holds every item from the last non-empty reply and fixes the
     * positions that the parallel lists follow.
     */
    ArrayList<ResultItem> MachineComplaintList= new ArrayList<>();
    ArrayList<ResultItem> AllMachineComplaintList= new ArrayList<>();
    String u_token="";
    Context mcontext =getContext();
    /**
     * These instance lists are parallel lists too: usertypelist and problemsummarylist are filled
     * by parseItemData, and srNolist by the loop in onResponse.
     */
    ArrayList<String> usertypelist= new ArrayList<>();
    ArrayList<String> srNolist= new ArrayList<>();
    ArrayList<String> problemsummarylist= new ArrayList<>();
    /**
     * These lists are static, so every instance of this fragment shares them, and the static
     * TempAdapter reads them without going through a fragment. Those filled by parseItemData get
     * one entry per item on every non-empty reply.
     */
    static ArrayList<String> machinemodellist= new ArrayList<>();
    static ArrayList<String> invoicedatelist= new ArrayList<>();
    static ArrayList<String> warrantytypelist= new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist= new ArrayList<>();
    static ArrayList<String> ItemDescriptionlist= new ArrayList<>();
    static ArrayList<String> Dc_detailslist= new ArrayList<>();
    static ArrayList<String> Dc_datelist= new ArrayList<>();

    static ArrayList<String> PaymentReffNolist= new ArrayList<>();
    static ArrayList<String> Quantitylist= new ArrayList<>();


    TempAdapter tempAdapter;


    /**
     * Stores the two strings in the argument bundle so onCreate can read them back, including
     * after the system re-creates the fragment.
     */
    public static TMDRepairService_Open newInstance(String param1, String param2) {
        TMDRepairService_Open fragment = new TMDRepairService_Open();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_t_m_d_repair_service_open, container, false);
        activity = getActivity();
        // The token must be loaded before getMachinelistmodel runs, because the request sends it.
        // tempRecyclerView must also be found first, because the callback writes to it.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division=AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = view.findViewById(R.id.container_all);
        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);

        // Runs on every view creation, so coming back to this fragment fetches the list again.
        getMachinelistmodel();

        return view;
    }

    /**
     * Fetches the items and rebuilds all lists. MachineComplaintList is cleared at once, while the
     * other lists are cleared only inside onResponse, when the reply holds at least one item.
     */
    public void getMachinelistmodel() {

        if (MachineComplaintList.size()>0)
        {
            MachineComplaintList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        // The dialog is dismissed on every path of the callback: a null body, the normal end of
        // onResponse, and onFailure.
        AppControl.getInstance().showProgressDialog(getActivity());
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call call = apiService.get_ElectricalRepairService(u_token);
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        call.enqueue(new Callback<RepairServiceResponseItems>() {
            @Override
            public void onResponse(Call<RepairServiceResponseItems> call, Response<RepairServiceResponseItems> response) {
                // A reply without a body ends here with the lists untouched; Retrofit leaves the
                // body null, for example, on a non-success HTTP code.
                if (response.body() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> mresponselist = response.body().getResult();

                // On an empty result nothing below runs, so every list except MachineComplaintList
                // keeps its previous contents and the adapter is not replaced.
                if (mresponselist.size() > 0) {
                    if (AllMachineComplaintList.size()>0)
                    {
                        AllMachineComplaintList.clear();
                    }
                    if (usertypelist.size()>0)
                    {
                        usertypelist.clear();
                    }
                    if (machinemodellist.size()>0)
                    {
                        machinemodellist.clear();
                    }
                    if (invoicedatelist.size()>0)
                    {
                        invoicedatelist.clear();
                    }
                    if (Quantitylist.size()>0)
                    {
                        Quantitylist.clear();
                    }
                    if (srNolist.size()>0)
                    {
                        srNolist.clear();
                    }
                    if (warrantytypelist.size()>0)
                    {
                        warrantytypelist.clear();
                    }

                    if (problemsummarylist.size()>0)
                    {
                        problemsummarylist.clear();
                    }
                    if (MachineSerialNumberlist.size()>0)
                    {
                        MachineSerialNumberlist.clear();
                    }
                    if (ItemDescriptionlist.size()>0)
                    {
                        ItemDescriptionlist.clear();
                    }

                    if (Dc_detailslist.size()>0)
                    {
                        Dc_detailslist.clear();
                    }

                    if (Dc_datelist.size()>0)
                    {
                        Dc_datelist.clear();
                    }
                    if (PaymentReffNolist.size()>0)
                    {
                        PaymentReffNolist.clear();
                    }

                    // Each pass adds item i to AllMachineComplaintList and one entry to every
                    // parallel list, so after the loop entry i of each list describes item i. A
                    // missing SRNO becomes an empty string to keep srNolist in step.
                    for (int i = 0; i < mresponselist.size(); i++)
                    {
                        AllMachineComplaintList.add(mresponselist.get(i));
                        String  mData=AllMachineComplaintList.get(i).getData();
                        parseItemData(mData);

                        if (AllMachineComplaintList.get(i).getSRNO() != null) {
                            srNolist.add(AllMachineComplaintList.get(i).getSRNO());
                        } else {
                            srNolist.add("");
                        }
                    }


                    // With statuses Open, Closed, OPEN, the filter keeps items 0 and 2, so row 1
                    // later maps back to index 2. Items with a null status are skipped.
                    if (AllMachineComplaintList.size() > 0) {
                        for (int j = 0; j < AllMachineComplaintList.size(); j++) {
                            if (AllMachineComplaintList.get(j).getStatus() != null) {
                                if (AllMachineComplaintList.get(j).getStatus().equalsIgnoreCase("Open")) {
                                    MachineComplaintList.add(AllMachineComplaintList.get(j));
                                }
                            }
                        }
                    }

                    // A new adapter is set on every non-empty reply. When no item is open, the
                    // list is hidden rather than shown empty.
                    if(MachineComplaintList!=null && MachineComplaintList.size()>0)
                    {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter inflates rows with the application context and keeps this
                        // fragment so that a row click can reach loadData.
                        tempAdapter = new TempAdapter(MachineComplaintList, activity.getApplicationContext(), TMDRepairService_Open.this);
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
            public void onFailure(Call<com.raldalor.viewmodel.RepairServicelist.RepairServiceResponseItems> call, Throwable t) {
                // The fragment may already be detached when the call fails, so the toast is shown
                // only while an activity is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }


    /**
     * Adds one entry to each of ten lists per call: the value of a known key in the item's JSON,
     * or an empty string when the key is absent. Some keys go into lists with other names: Item_no
     * into MachineSerialNumberlist, Dc_date into invoicedatelist, CheckNumber into
     * PaymentReffNolist, newbanking into problemsummarylist and PartType into warrantytypelist.
     */
    private void parseItemData(String mData)
    {

        Boolean LoginStatus=false ;
        try {

            // String.valueOf turns a null data value into the text null, which is not a JSON
            // object, so the constructor throws and the catch block adds the empty entries.
            JSONObject reader = new JSONObject(String.valueOf(mData));
            if (reader.has("userType"))
            {
                String  muserType=reader.getString("userType");
                usertypelist.add(muserType);
            }
            else
            {
                usertypelist.add("");
            }
            if (reader.has("MachineModel"))
            {
                String  MachineModel=reader.getString("MachineModel");

                machinemodellist.add(MachineModel);
            }
            else
            {
                machinemodellist.add("");

            }

            if (reader.has("Item_no"))
            {
                String  SerialNo=reader.getString("Item_no");
                MachineSerialNumberlist.add(SerialNo);
            }
            else
            {
                MachineSerialNumberlist.add("");

            }
            if (reader.has("ItemDescription"))
            {
                String  ItemDescription=reader.getString("ItemDescription");
                ItemDescriptionlist.add(ItemDescription);
            }
            else
            {
                ItemDescriptionlist.add("");

            }
            if (reader.has("Dc_details"))
            {
                String  Dc_details=reader.getString("Dc_details");
                Dc_detailslist.add(Dc_details);

            }
            else
            {
                Dc_detailslist.add("");
            }
            if (reader.has("Dc_date"))
            {
                String  date=reader.getString("Dc_date");
                invoicedatelist.add(date);

            }
            else
            {
                invoicedatelist.add("");
            }
            if (reader.has("Quantity"))
            {
                String  Quantity=reader.getString("Quantity");
                Quantitylist.add(Quantity);

            }
            else
            {
                Quantitylist.add("");
            }
            if (reader.has("CheckNumber"))
            {
                String  CheckNumber=reader.getString("CheckNumber");
                PaymentReffNolist.add(CheckNumber);

            }
            else
            {
                PaymentReffNolist.add("");
            }

            if (reader.has("newbanking"))
            {
                String  ProblemSummary=reader.getString("newbanking");
                problemsummarylist.add(ProblemSummary);
            }
            else
            {
                problemsummarylist.add("");
            }
            if (reader.has("PartType"))
            {
                String  warranty_type=reader.getString("PartType");
                warrantytypelist.add(warranty_type);
            }
            else
            {
                warrantytypelist.add("");
            }


            Log.d("LoginStatus", String.valueOf(LoginStatus));



        } catch (JSONException e) {
            // On a parse failure each of the ten lists still gets an empty entry, so positions
            // stay matched with AllMachineComplaintList and srNolist.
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
     * Builds a pager adapter on the activity's support fragment manager with one AllOpenedFragment
     * page titled from title_open, and attaches it to the given pager.
     */
    private void setUpViewPager(ViewPager mViewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity()
                .getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Opens the detail screen for one row. SRDate, status and incident_id come from
     * MachineComplaintList and the rest from the parallel lists at the row's place in the
     * unfiltered list.
     */
    private void loadData(int position) {
        // indexOf returns the first element equal to the tapped item. That item was copied from
        // AllMachineComplaintList, so a match exists, and its position selects the entries in the
        // parallel lists.
        int index = AllMachineComplaintList.indexOf(MachineComplaintList.get(position));
        Intent mIntent=new Intent(getActivity(), ViewRepairServiceActivity_TMD.class);
        Bundle extras=new Bundle();
        // Some extra keys differ from the JSON keys: the Dc_date value is sent as InvoiceDate,
        // Item_no as SerialNo, CheckNumber as PaymentReffNo, newbanking as ProblemSummary and
        // PartType as warranty_type.
        extras.putString("userType", usertypelist.get(index));
        extras.putString("MachineModel", machinemodellist.get(index));
        extras.putString("SerialNo", MachineSerialNumberlist.get(index));
        // The created date goes through changeDateFormat, the same conversion the row uses for
        // sr_date.
        extras.putString("SRDate",AppControl.getInstance().changeDateFormat(MachineComplaintList.get(position).getCreatedDate()));
        extras.putString("InvoiceDate",invoicedatelist.get(index));
        extras.putString("Quantity",Quantitylist.get(index));
        extras.putString("PaymentReffNo",PaymentReffNolist.get(index));
        extras.putString("ProblemSummary",problemsummarylist.get(index));
        extras.putString("SRNO",srNolist.get(index));
        extras.putString("warranty_type",warrantytypelist.get(index));
        extras.putString("status",MachineComplaintList.get(position).getStatus());

        extras.putString("ItemDescription",ItemDescriptionlist.get(index));
        extras.putString("Dc_details",Dc_detailslist.get(index));
        extras.putString("incident_id",MachineComplaintList.get(position).getIncidentsId());

        mIntent.putExtras(extras);
        startActivity(mIntent);
    }



    /**
     * Binds each open item to a row. The SR number, status and date come from the item itself, and
     * the model, part type, description and DC fields come from the shared static lists at the
     * item's full-list position.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDRepairService_Open fragment;

        TempAdapter(ArrayList<ResultItem> mArrayList, Context mContext, TMDRepairService_Open fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            this.layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.repair_service_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // Uses the same mapping as loadData: the row position indexes mArrayList, while the
            // static lists are indexed by the item's place in the fragment's full list.
            int index = fragment.AllMachineComplaintList.indexOf(mArrayList.get(position));
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_type.setText(warrantytypelist.get(index));
            if (mArrayList.get(position).getStatus() != null) {
                holder.sr_status.setText(mArrayList.get(position).getStatus());

            }

            holder.ast_sl_num.setText(ItemDescriptionlist.get(index));

            holder.dcNo.setText(Dc_detailslist.get(index));
            holder.dcdate.setText(invoicedatelist.get(index));


            // A null created date sets empty text, so a recycled row does not keep the previous
            // row's date.
            if (mArrayList.get(position).getCreatedDate() != null) {
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));

            } else {
                holder.sr_date.setText("");
            }
            // The listener captures the position at bind time and passes it to loadData, which
            // reads MachineComplaintList, the same list this adapter was given.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }


        /**
         * Finds the row's text views once per inflated row, so binding does not repeat the
         * lookups.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, ast_name, ast_sl_num, sr_type, sr_status, prod_grp, sr_date, txt_btn_open,dcNo,dcdate;


            private TempViewHolder(View view) {
                super(view);
                this.ref_num = view.findViewById(R.id.ref_num);
                this.ast_sl_num = view.findViewById(R.id.ast_sl_num);
                this.ast_name = view.findViewById(R.id.ast_name);
                this.sr_type = view.findViewById(R.id.sr_type);
                this.sr_status = view.findViewById(R.id.sr_status);
                this.txt_btn_open = view.findViewById(R.id.txt_btn_open);
                this.sr_date = view.findViewById(R.id.sr_date);
                this.dcNo = view.findViewById(R.id.dcNo);
                this.dcdate = view.findViewById(R.id.dc_date);


            }
        }
    }
}
