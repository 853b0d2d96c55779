/*
 * Fetches the user's machine enquiries, keeps those whose status equals "Closed" ignoring case,
 * and lists them, each with a button that opens a detail screen. onCreateView starts the load. The
 * Retrofit callback copies the response into AllMachineEnquiryList, filters it into
 * MachineEnquiryList and binds TempAdapter to that subset. A row click calls loadData, which first
 * parses the item's ProductIntrested JSON array text into four static lists. It then sends those
 * lists, with the item's contact fields, to ViewMachineEnquiryActivity, so the four lists describe
 * only the last item opened.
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

public class MachineEnq_Closed extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    RecyclerView dbRecyclerView, recyclerview_attach, tempRecyclerView;
    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private Activity activity;

    TempAdapter tempAdapter;
    /**
     * ProductIntrested, comments, memodel and qty hold the values from the last object that
     * parsecomplaintData read.
     */
    String u_name = "", u_department = "", u_division = "",ProductIntrested="",comments="",memodel="",qty="";

    /**
     * MachineEnquiryList is the closed subset shown in the rows, and AllMachineEnquiryList holds
     * every item from the latest response.
     */
    ArrayList<MachineEnquiryListResponseItem> MachineEnquiryList = new ArrayList<>();
    ArrayList<MachineEnquiryListResponseItem> AllMachineEnquiryList = new ArrayList<>();

    /**
     * Holds the latest response body, which Retrofit leaves null when the server answers with an
     * error status.
     */
    private List<MachineEnquiryListResponseItem> dataMachineEnquiryList;
    String u_token = "";
    Context mcontext = getActivity();

    ArrayList<String> usertypelist = new ArrayList<String>();
    /**
     * These static lists are shared by every instance of this class. parsecomplaintData refills
     * ProductIntrestedlist, Commentslist, memodelist and qtylist for the item being opened.
     */
    static ArrayList<String> ProductIntrestedlist = new ArrayList<String>();
    static ArrayList<String> Commentslist = new ArrayList<String>();
    ArrayList<String> EnquiryUniqueNolist = new ArrayList<String>();

    static ArrayList<String> memodelist = new ArrayList<String>();
    static ArrayList<String> qtylist = new ArrayList<String>();
    static ArrayList<String> warranty_typelist=new ArrayList<String>();

    ArrayList<String> memodellist = new ArrayList<String>();

    /**
     * Stores both strings in the arguments bundle, which Android keeps across fragment recreation,
     * for onCreate to read back.
     */
    public static MachineEnq_Closed newInstance(String param1, String param2) {
        MachineEnq_Closed fragment = new MachineEnq_Closed();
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
        View view = inflater.inflate(R.layout.fragment_machine_enq__closed, container, false);
        activity = getActivity();
        // The token read here is sent with the enquiry request, so it must be loaded before
        // getMachineEnquiryDetails runs.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = view.findViewById(R.id.container_all);
        dbRecyclerView = view.findViewById(R.id.db_recycle_view);
        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);
        // The list is fetched again each time the view is created.
        getMachineEnquiryDetails();
        return view;
    }

    /**
     * Both lists are cleared up front, so AllMachineEnquiryList holds only the items from the
     * latest call.
     */
    public void getMachineEnquiryDetails() {
        if (MachineEnquiryList.size() > 0) {
            MachineEnquiryList.clear();
        }
        AllMachineEnquiryList.clear();
        // The progress dialog is dismissed in each callback path, including a null or empty body
        // and a failed call.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());

        RetrofitClient.getClient().create(ApiInterface.class).getMachineEnqList(u_token).enqueue(new Callback<List<MachineEnquiryListResponseItem>>() {
            @Override
            public void onResponse(Call<List<MachineEnquiryListResponseItem>> call, Response<List<MachineEnquiryListResponseItem>> response) {
                dataMachineEnquiryList = response.body();
                // A null or empty body skips the filtering and adapter steps, so the recycler
                // keeps its current visibility.
                if (dataMachineEnquiryList != null && dataMachineEnquiryList.size() > 0) {
                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }if (ProductIntrestedlist.size() > 0) {
                        ProductIntrestedlist.clear();
                    }if (memodelist.size() > 0) {
                        memodelist.clear();
                    }if (qtylist.size() > 0) {
                        qtylist.clear();
                    }

                    for (int i = 0; i < dataMachineEnquiryList.size(); i++) {
                        AllMachineEnquiryList.add(dataMachineEnquiryList.get(i));
                    }
                    if (AllMachineEnquiryList.size() > 0) {
                        for (int i = 0; i < AllMachineEnquiryList.size(); i++) {
                            // This needs the whole status to be "Closed" in any letter case:
                            // "CLOSED" passes, "Closed by admin" does not, and a null status is
                            // skipped.
                            if (AllMachineEnquiryList.get(i).getStatus() != null && AllMachineEnquiryList.get(i).getStatus().equalsIgnoreCase("Closed")) {
                                MachineEnquiryList.add(AllMachineEnquiryList.get(i));
                            }
                        }
                    }
                    if (MachineEnquiryList != null && MachineEnquiryList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter gets this fragment so a row's button can call loadData.
                        tempAdapter = new TempAdapter(MachineEnquiryList, tempRecyclerView.getContext().getApplicationContext(),MachineEnq_Closed.this);
                        tempRecyclerView.setAdapter(tempAdapter);

                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<MachineEnquiryListResponseItem>> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Refills the four static lists from JSON array text, adding one entry per object for
     * ProductIntrested, comments, memodel and qty, so two objects give two entries in each list.
     * The lists are cleared before parsing, so they describe only this array. getString throws
     * when a key is missing, and the catch then keeps only the entries added up to that point. A
     * null argument becomes the text "null", which is not an array, so the lists stay empty.
     */
    private void parsecomplaintData(String response) {
        Boolean success = false;
        try {
            if (ProductIntrestedlist.size() > 0) {
                ProductIntrestedlist.clear();
            }if (memodelist.size() > 0) {
                memodelist.clear();
            }if (qtylist.size() > 0) {
                qtylist.clear();
            }if (Commentslist.size() > 0) {
                Commentslist.clear();
            }
            JSONArray jArray = new JSONArray(String.valueOf(response));

            JSONObject jobj = new JSONObject();
            for (int i = 0; i < jArray.length(); i++) {
                jobj = jArray.getJSONObject(i);
                ProductIntrested = jobj.getString("ProductIntrested");
                ProductIntrestedlist.add(ProductIntrested);
                comments = jobj.getString("comments");
                Commentslist.add(comments);
                memodel = jobj.getString("memodel");
                memodelist.add(memodel);
                qty = jobj.getString("qty");
                qtylist.add(qty);
            }

            Log.d("LoginStatus", String.valueOf(success));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<MachineEnquiryListResponseItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private MachineEnq_Closed fragment;

        /**
         * The constructor keeps the given list reference instead of a copy, and builds one
         * inflater that is reused for every row.
         */
        TempAdapter(ArrayList<MachineEnquiryListResponseItem> arrayList, Context context,MachineEnq_Closed fragment) {
            this.mArrayList = arrayList;
            this.mContext = context;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        /**
         * Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
         */
        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.machineenquiry_item_view, parent, false);
            TempViewHolder tempViewHolder = new TempViewHolder(view);
            return tempViewHolder;
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // Enquiry number, spare type and status come straight from the closed item at this
            // position. The date is shown only when it is present.
            holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
            holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
            holder.mc_status.setText(mArrayList.get(position).getStatus());
            if (mArrayList.get(position).getCreatedDate() != null) {
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time picks the item in MachineEnquiryList that
                    // this row shows.
                    fragment.loadData(position);
                }
            });
        }


        /**
         * Counts the list handed in, which is the fragment's own MachineEnquiryList, so clearing
         * that list also empties what this adapter reports.
         */
        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView mc_enqNo, mc_calltype, mc_status,txt_btn_open,sr_date;

            private TempViewHolder(View itemView) {
                super(itemView);
                mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
                mc_calltype = itemView.findViewById(R.id.mc_calltype);
                mc_status = itemView.findViewById(R.id.mc_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                sr_date = itemView.findViewById(R.id.sr_date);
            }
        }
    }

    /**
     * Parses first, so the four lists hold this item's products before they go into the intent.
     * The item's ProductIntrested value is read as JSON array text. Spare type, enquiry number,
     * contact name, mobile number and mail id go in a bundle that is merged into the same intent.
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
        intent.putExtra("ProductIntrestedlist", ProductIntrestedlist);
        intent.putExtra("commentslist", Commentslist);
        intent.putExtra("memodellist", memodelist);
        intent.putExtra("qtylist", qtylist);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
