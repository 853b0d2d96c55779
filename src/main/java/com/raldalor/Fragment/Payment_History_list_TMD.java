/*
 * Fetches the user's payment history from a Retrofit endpoint and shows, in a RecyclerView, only
 * the entries that carry a quote id. onCreate reads the factory arguments. onCreateView loads the
 * stored token and division from preferences, finds the views, then starts the fetch. The
 * asynchronous callback copies the response into AllPaymentHistoryList, filters it into
 * PaymentHistoryList, and attaches a new TempAdapter that holds that list. Each row's download
 * button calls back into the fragment's loadData with the row position. The static string lists
 * belong to the class, not to one fragment instance, and both the fetch and the JSON parser clear
 * them before use.
 */
package com.raldalor.Fragment;

import android.app.Activity;
import android.content.Context;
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
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.PaymentHistoryDetails.PaymentHistoryResponseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Payment_History_list_TMD extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads, so both must use the same strings.
     */
    private static final String ARG_PARAM1   = "param1";
    private static final String ARG_PARAM2   = "param2";
    RecyclerView                dbRecyclerView;
    TempAdapter tempAdapter;
    RecyclerView tempRecyclerView;

    RecyclerView  recyclerview_attach;
    private ViewPager             mViewPager;
    private Activity activity;
    private List<PaymentHistoryResponseItem> dataPaymentHistoryList;
    Context mcontext = getActivity();
    /**
     * Static, so every instance of this fragment shares these lists, and they outlive any single
     * fragment view.
     */
    static ArrayList<String> ProductIntrestedlist = new ArrayList<>();
    static ArrayList<String> memodelist           = new ArrayList<>();
    static ArrayList<String> qtylist              = new ArrayList<>();
    static ArrayList<String> Commentslist         = new ArrayList<>();
    static ArrayList<String> warranty_typelist    = new ArrayList<>();
    String u_name       = "";
    String u_department = "";
    String u_division   = "";
    String           ProductIntrested  = "";
    String           comments          = "";
    String           memodel           = "";
    String           qty               = "";
    String  u_token="";
    ArrayList<String> usertypelist      = new ArrayList<>();
    ArrayList<String> EnquiryUniqueNolist      = new ArrayList<>();
    ArrayList<String> memodellist      = new ArrayList<>();
    /**
     * PaymentHistoryList is the filtered list that the adapter shows. AllPaymentHistoryList holds
     * every item of the last non-empty response.
     */
    ArrayList<PaymentHistoryResponseItem> PaymentHistoryList  = new ArrayList<>();
    ArrayList<PaymentHistoryResponseItem> AllPaymentHistoryList  = new ArrayList<>();
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private String mParam1;
    private String mParam2;

    public Payment_History_list_TMD() {
        // Required empty public constructor
    }

    /**
     * The arguments go into a Bundle so that the system restores them when it recreates the
     * fragment. onCreate reads them back.
     */
    public static Payment_History_list_TMD newInstance(String param1, String param2) {
        Payment_History_list_TMD frag = new Payment_History_list_TMD();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the empty constructor alone;
        // mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_history_list, container, false);
        activity = getActivity();
        // The token must be loaded before getMachineEnquiryDetails runs, because the request sends
        // it.
        u_token = AppControl.getInstance().loadPreferencesString( "Token" );
        u_division = AppControl.getInstance().loadPreferencesString( "u_division" );

        mViewPager = view.findViewById( R.id.container_all );
        dbRecyclerView = view.findViewById(R.id.db_recycle_view);
        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);

// This runs after the view lookups because the callback writes to tempRecyclerView. It runs again
// each time the view is recreated.
getMachineEnquiryDetails();
        return view;
    }

    public void getMachineEnquiryDetails() {
        // Clearing first keeps repeated calls from appending duplicates. An adapter from an
        // earlier load holds this same list object.
        if (PaymentHistoryList.size()>0)
        PaymentHistoryList.clear();

        AppControl.getInstance().showAllToast( "Loading..." );
        AppControl.getInstance().showProgressDialog( getActivity() );
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread.
        RetrofitClient.getClient().create( ApiInterface.class ).getPaymentHistoryList( u_token).enqueue( new Callback < List<PaymentHistoryResponseItem> >() {
            @Override
            public void onResponse(Call < List<PaymentHistoryResponseItem> > call, Response < List<PaymentHistoryResponseItem> > response) {

                // The response can arrive after the fragment has detached. getActivity is then
                // null, and the code below needs it for the layout manager and the context.
                if (getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                // body() is null for non-success HTTP codes. A null or empty body skips the block
                // below and leaves the RecyclerView as it was.
                dataPaymentHistoryList=response.body();

                if (dataPaymentHistoryList != null && dataPaymentHistoryList.size()>0) {


                    if (usertypelist.size() > 0)
                        usertypelist.clear();
                    if (ProductIntrestedlist.size() > 0)
                        ProductIntrestedlist.clear();
                    if (memodelist.size() > 0)
                        memodelist.clear();
                    if (qtylist.size() > 0)
                        qtylist.clear();
                    AllPaymentHistoryList.clear();
                    for (int i = 0; i < dataPaymentHistoryList.size(); i++) {
                        // AllPaymentHistoryList is cleared above, so it holds only this
                        // response.
                        AllPaymentHistoryList.add( dataPaymentHistoryList.get( i ) );

                    }
                    // Example: for a response of three items where the second has a null quote id,
                    // PaymentHistoryList ends up with items one and three, in that order.
                    if (AllPaymentHistoryList.size() > 0) {
                        for (int i = 0; i < AllPaymentHistoryList.size(); i++) {
                            if (AllPaymentHistoryList.get( i ).getQuoteId()!=null)
                                PaymentHistoryList.add( AllPaymentHistoryList.get( i ) );

                        }
                    }


                    // The list is shown only if at least one item passed the filter. GONE hides it
                    // and frees its layout space.
                    if (PaymentHistoryList != null && PaymentHistoryList.size() > 0) {

                        tempRecyclerView.setVisibility(View.VISIBLE);

                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The application context is used only to build the row inflater. The
                        // fragment is passed so that row clicks can reach loadData.
                        tempAdapter = new TempAdapter(PaymentHistoryList,
                                getActivity().getApplicationContext(), Payment_History_list_TMD.this);
                        tempRecyclerView.setAdapter(tempAdapter);

                    } else {

                        tempRecyclerView.setVisibility(View.GONE);
                    }


                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call < List<PaymentHistoryResponseItem> > call, Throwable t) {

                // onFailure covers network or conversion errors, not HTTP error codes. The toast
                // is shown only while the fragment is attached.
                if (getActivity() != null)
                    Toast.makeText( getActivity(),t.getMessage(), Toast.LENGTH_SHORT ).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        } );

    }
    /**
     * Parses JSON array text so that index i of each static list comes from the i-th object.
     * getString throws on a missing key, and the catch stops the loop there. If object two lacks
     * "memodel", ProductIntrestedlist and Commentslist end with two entries while memodelist and
     * qtylist end with one.
     */
    private void parsecomplaintData(String JSONResponse) {
        Boolean status = false;

        try {
            JSONArray jsonArray = new JSONArray(String.valueOf(JSONResponse));

            if (ProductIntrestedlist.size() > 0)
                ProductIntrestedlist.clear();
            if (memodelist.size() > 0)
                memodelist.clear();
            if (qtylist.size() > 0)
                qtylist.clear();
            if (Commentslist.size() > 0)
                Commentslist.clear();

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jobj = jsonArray.getJSONObject(i);

                ProductIntrested = jobj.getString("ProductIntrested");
                ProductIntrestedlist.add(ProductIntrested);

                comments = jobj.getString("comments");
                Commentslist.add(comments);

                memodel = jobj.getString("memodel");
                memodelist.add(memodel);

                qty = jobj.getString("qty");
                qtylist.add(qty);


            }
            Log.d("LoginStatus", String.valueOf(status));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * pos is the adapter position of the clicked row. The branch compares the division loaded in
     * onCreateView with "MTD" or "TMD", ignoring case.
     */
    private void loadData(int pos) {


        if (u_division.equalsIgnoreCase("MTD"))
        {



        } else if (u_division.equalsIgnoreCase("TMD")) {



        }
    }

    /**
     * Adapter for the RV of the payment history list
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        /**
         * This is the fragment's PaymentHistoryList itself, not a copy, so changes the fragment
         * makes to it change what getItemCount reports.
         */
        ArrayList<PaymentHistoryResponseItem> mArrayList;
        Context                  mContext;
        private Payment_History_list_TMD fragment;

        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<PaymentHistoryResponseItem> mArrayList, Context mContext,
                    Payment_History_list_TMD fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            // One inflater is created here and reused for every row.
            layoutInflater = LayoutInflater.from( this.mContext );
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = layoutInflater.inflate( R.layout.payment_history_item_view, viewGroup, false );
            return new TempViewHolder( view );
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, int i) {

            // Data and view names differ: the quote id goes in getOrderId, the order id in
            // getEnquiryReference, the payment type in getQuoteLiveToDate and the check number in
            // getPaymentMode.
            holder.getOrderId.setText( mArrayList.get( i ).getQuoteId() );
            holder.getEnquiryReference.setText( mArrayList.get( i ).getOrderId() );
            // When the date is null, the field is set to empty text.
            if (mArrayList.get( i ).getOrderDate()!=null)
            holder.getOrderDate.setText( AppControl.getInstance().changeDateFormat(mArrayList.get( i ).getOrderDate()) );
            else
            holder.getOrderDate.setText( "" );
            holder.getOrderHeaderStatus.setText( mArrayList.get( i ).getStatus());
            // A null payment type or check number shows as empty text.
            holder.getQuoteLiveToDate.setText( mArrayList.get( i ).getPaymentType() != null ? String.valueOf( mArrayList.get( i ).getPaymentType()) : "" );
            holder.getPaymentMode.setText( mArrayList.get( i ).getCheckNumber() != null ? String.valueOf( mArrayList.get( i ).getCheckNumber()) : "" );
            holder.getTotalAmount.setText( String.valueOf(mArrayList.get( i ).getTotalAmount()));
            holder.txt_btn_download.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is captured when the row is bound, so it stays correct only while the list
                    // does not change without a rebind.
                    fragment.loadData( i );
                }
            } );
        }

        @Override
        public  int getItemCount() {
            // The count comes straight from the list shared with the fragment.
            return mArrayList.size();
        }

        /**
         * The view lookups run once per inflated row, so binding does not search the view tree
         * again.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView getOrderType;
            TextView txt_btn_download;
            LinearLayout ll_mc_status;
            TextView getOrderHeaderStatus;
            TextView getTotalAmount;
            TextView getPaymentMode;
            TextView getOrderBookedDate;
            TextView getOrderId;
            TextView getOrderDate;
            TextView getQuoteLiveToDate;
            TextView getEnquiryReference;

            private TempViewHolder(View itemView) {
                super( itemView );
                getOrderHeaderStatus = itemView.findViewById(R.id.getOrderHeaderStatus);
                getTotalAmount = itemView.findViewById(R.id.getTotalAmount);
                getPaymentMode = itemView.findViewById(R.id.getPaymentMode);
                getOrderBookedDate = itemView.findViewById(R.id.getOrderBookedDate);
                getOrderId = itemView.findViewById(R.id.getOrderId);
                getOrderDate = itemView.findViewById(R.id.getOrderDate);
                getQuoteLiveToDate= itemView.findViewById(R.id.getQuoteLiveToDate);
                txt_btn_download = itemView.findViewById(R.id.txt_btn_download);
                getEnquiryReference = itemView.findViewById(R.id.getEnquiryReference);
                ll_mc_status = itemView.findViewById(R.id.ll_mc_status);

            }
        }
    }
}
