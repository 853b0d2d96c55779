/*
 * Fetches the signed-in user's spare enquiries from the server, keeps only those whose status is
 * "Closed", and lists them in a RecyclerView. The request is asynchronous. Its callback checks
 * that the fragment still has an activity before it touches any views. Tapping a row's open button
 * calls loadData with that row's position. loadData parses the row's product, shipping and billing
 * JSON strings into static lists and address fields, then starts ViewSpareEnquiryActivity with
 * those values as extras. The product lists are static, so every instance of this fragment shares
 * them, and each parse overwrites them.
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

public class SpareEnq_Closed extends Fragment {

   /**
    * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
    */
   private static final String ARG_PARAM1 = "param1";
   private static final String ARG_PARAM2 = "param2";


   private String mParam1;
   private String mParam2;
   private Activity activity;
   String u_name = "", u_department = "", u_division = "";
   String comments = "";
   String MachineModel = "", MachineQty = "";
   String MachineSerialNo = "";
   String DrawingNumber = "";
   String KitDescription = "";
   String u_token = "";
   /**
    * Filled by parseShippingtData. Only the last address entry of the parsed array survives in
    * these fields, and ShippingAddr joins the four of them.
    */
   String shipping_to = "", shipping_to_state = "",SITE_USE_ID="",ADDRESS_TYPE_Name="",ShippingAddr="";
   /**
    * Billing counterparts filled by parseBillingtData. They use their own fields, so parsing
    * billing never overwrites the shipping values read just before it.
    */
   String Billing_tobill = "", billing_toStatebill = "",BillADDRESS_TYPE_Name="",BillSITE_USE_ID="";
   String billingAddr;
    String ShippingAddress;
   Context mcontext = getActivity();
   ArrayList<String> usertypelist = new ArrayList<>();

   ArrayList<String> EnquiryUniqueNolist = new ArrayList<>();
   ArrayList<String> memodellist = new ArrayList<>();
   /**
    * Static lists shared by all instances. parsecomplaintData fills them in step, so index i in
    * each list describes the same product. loadData then hands them to the next activity.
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
   private List<SpareEnquiryListResponseItem> dataSpareEnquiryList;
   /**
    * Holds only the closed enquiries. The adapter gets this same list object, so an adapter
    * position indexes straight into it in loadData.
    */
   ArrayList<SpareEnquiryListResponseItem> spareEnquiryList = new ArrayList<>();
   /**
    * Unfiltered copy of every item in the server response, used as the source for the "Closed"
    * filter.
    */
   ArrayList<SpareEnquiryListResponseItem> AllspareEnquiryList = new ArrayList<>();
   RecyclerView tempRecyclerView;
   TempAdapter tempAdapter;
    RecyclerView dbRecyclerView;

    RecyclerView recyclerview_attach;


   private ViewPager mViewPager;
   private SectionsPagerAdapter mSectionsPagerAdapter;


   public SpareEnq_Closed() {
      // Required empty public constructor
   }

   /**
    * Use this factory method to create a new instance of
    * this fragment using the provided parameters.
    *
    * @param param1 Parameter 1.
    * @param param2 Parameter 2.
    * @return A new instance of fragment SpareEnq_Closed.
    */
   public static SpareEnq_Closed newInstance(String param1, String param2) {
      // Arguments go through a Bundle rather than constructor fields, so the system can restore
      // them when it recreates the fragment with the empty constructor.
      SpareEnq_Closed fragment = new SpareEnq_Closed();
      Bundle args = new Bundle();
      args.putString(ARG_PARAM1, param1);
      args.putString(ARG_PARAM2, param2);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getArguments() is null when the fragment was built with the plain constructor, not
      // newInstance. The parameters then stay null.
      if (getArguments() != null) {
         mParam1 = getArguments().getString(ARG_PARAM1);
         mParam2 = getArguments().getString(ARG_PARAM2);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View root = inflater.inflate(R.layout.fragment_spare_enq__closed, container, false);
      activity = getActivity();


      // The stored token is the only request parameter for the enquiry list call below.
      u_token = AppControl.getInstance().loadPreferencesString("Token");
      u_division = AppControl.getInstance().loadPreferencesString("u_division");
      mViewPager = root.findViewById(R.id.container_all);
      dbRecyclerView = root.findViewById(R.id.db_recycle_view);
      tempRecyclerView = root.findViewById(R.id.temp_recycler_view);

      // The fetch starts every time the view is created, so coming back to this view reloads the
      // list from the server.
      getSpareEnquiryDetails();

      return root;
   }

   public void getSpareEnquiryDetails() {

      // Both lists are emptied before the new request, so a reload does not add duplicates on top
      // of the previous results.
      if (spareEnquiryList.size() > 0) {
         spareEnquiryList.clear();
      }
      if (AllspareEnquiryList.size() > 0) {
         AllspareEnquiryList.clear();
      }

            AppControl.getInstance().showAllToast("Loading...");
         AppControl.getInstance().showProgressDialog(getActivity());
      // Retrofit's enqueue runs the request off the main thread and delivers onResponse or
      // onFailure on the Android main thread.
      Call<List<SpareEnquiryListResponseItem>> call = RetrofitClient.getClient().create(ApiInterface.class).getSpareEnqList(u_token);
      call.enqueue(new Callback<List<SpareEnquiryListResponseItem>>() {
         @Override
         public void onResponse(Call<List<SpareEnquiryListResponseItem>> call, Response<List<SpareEnquiryListResponseItem>> response) {
            // When the fragment has left its activity, the views and context below are no longer
            // usable, so it only closes the dialog and returns.
            if (getActivity() == null) {
               AppControl.getInstance().dismissProgressDialog();
               return;
            }
            // body() is null for an unsuccessful HTTP response. That case, like an empty list,
            // skips the whole block and only reaches the dismiss call after it.
            dataSpareEnquiryList = response.body();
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


               for (int i = 0; i < dataSpareEnquiryList.size(); i++) {
                  AllspareEnquiryList.add(dataSpareEnquiryList.get(i));

               }

               // keep only the closed enquiries
               if (AllspareEnquiryList.size() > 0) {
                  for (int i = 0; i < AllspareEnquiryList.size(); i++) {
                     // The status check is null-safe and ignores case. "closed" and "CLOSED" are
                     // kept, while "Open" or a missing status is dropped.
                     if (AllspareEnquiryList.get(i).getStatus() != null && AllspareEnquiryList.get(i).getStatus().equalsIgnoreCase("Closed")) {
                        spareEnquiryList.add(AllspareEnquiryList.get(i));
                     }
                  }
               }
               // With no closed enquiries the list is hidden rather than left showing stale rows.
               if (spareEnquiryList != null && spareEnquiryList.size() > 0) {
                  tempRecyclerView.setVisibility(View.VISIBLE);
                  tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                  // A new adapter is built for each response. It receives the application context,
                  // which it uses only to create its LayoutInflater.
                  tempAdapter = new TempAdapter(spareEnquiryList, getActivity().getApplicationContext(), SpareEnq_Closed.this);
                  tempRecyclerView.setAdapter(tempAdapter);
               } else {
                  tempRecyclerView.setVisibility(View.GONE);
               }


                  AppControl.getInstance().dismissProgressDialog();




            }
            // Reached on every response path, including a null or empty body, so the progress
            // dialog is always closed after a reply.
            AppControl.getInstance().dismissProgressDialog();
         }

         @Override
         public void onFailure(Call<List<SpareEnquiryListResponseItem>> call, Throwable t) {
            // The toast needs a live activity. The dialog is dismissed either way.
            if (getActivity() != null) {
               Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
            AppControl.getInstance().dismissProgressDialog();

         }
      });
   }

   /**
    * Static nested adapter, so it keeps no implicit outer reference. It keeps an explicit one
    * instead, so row clicks can call back into loadData.
    */
   private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

      private SpareEnq_Closed fragment;
      ArrayList<SpareEnquiryListResponseItem> mArrayList = new ArrayList<>();
      Context mContext;
      private LayoutInflater layoutInflater;


      /**
       * Stores the caller's list object itself, not a copy, so a clear of spareEnquiryList in the
       * fragment empties this adapter's data too.
       */
      TempAdapter(ArrayList<SpareEnquiryListResponseItem> arrayList, Context mContext, SpareEnq_Closed frnt) {
         mArrayList = arrayList;
         this.mContext = mContext;
         fragment = frnt;
         layoutInflater = LayoutInflater.from(mContext);
      }

      @Override
      public TempViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
         View view = layoutInflater.inflate(R.layout.spare_enquiry_list_item, parent, false);
         TempViewHolder holder = new TempViewHolder(view);
         return holder;
      }


      @Override
      public void onBindViewHolder(final TempViewHolder holder, final int position) {
         holder.mc_enqNo.setText(mArrayList.get(position).getEnquiryUniqueNo());
         holder.mc_calltype.setText(mArrayList.get(position).getSpareType());
         holder.mc_status.setText(mArrayList.get(position).getStatus());
         // A missing creation date shows as blank text. Without this branch, a recycled row would
         // keep the date text of a previous row.
         if (mArrayList.get(position).getCreatedDate() != null) {
            holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
         } else {
            holder.sr_date.setText("");
         }
         // The click passes the position captured at bind time. That position is the index
         // loadData uses in spareEnquiryList.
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
       * Caches the five row views once per inflated item, so binding does not repeat findViewById
       * lookups.
       */
      private static class TempViewHolder extends RecyclerView.ViewHolder {

         TextView mc_enqNo,
                 mc_calltype,
                 mc_status,
                 sr_date,
                 txt_btn_open;

         private TempViewHolder(View itemView) {
            super(itemView);
            mc_enqNo = itemView.findViewById(R.id.mc_enqNo);
            mc_calltype = itemView.findViewById(R.id.mc_calltype);
            mc_status = itemView.findViewById(R.id.mc_status);
            sr_date = itemView.findViewById(R.id.sr_date);
            txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
         }


      }

   }
   /**
    * Rebuilds the six static product lists from a JSON array string, adding one entry per element
    * to each list. If any element lacks a key, getString throws and the catch stops the loop. The
    * lists then keep only the elements parsed before the failing one, which makes them partial
    * rather than stale.
    */
   private void parsecomplaintData(String complaintData)
   {
      Boolean loggedIn=false;
      try {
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
         // A null argument becomes the text "null", which is not a JSON array, so JSONArray
         // throws. The lists then stay empty after the clears above.
         JSONArray jsonObj = new JSONArray(String.valueOf(complaintData));
         // looping through all product items
         JSONObject jsonObject;
         for (int i = 0; i < jsonObj.length(); i++) {
            jsonObject = jsonObj.getJSONObject(i);
            // The instance fields are overwritten on each pass, so after the loop they hold only
            // the last product's values. The lists hold all of them.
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
         Log.d("LoginStatus", String.valueOf(loggedIn));

      }catch (JSONException e) {
         e.printStackTrace();


      }

   }

   /**
    * Reads an array of shipping entries into the shipping fields. Each element overwrites the
    * previous one, so only the last entry counts. An empty array or a parse failure leaves the
    * fields and ShippingAddr as they were, which can be values from an earlier enquiry.
    */
   private void parseShippingtData(String shippData)
   {
      Boolean loggedIn=false;
      try {
         JSONArray jsonObj = new JSONArray(String.valueOf(shippData));


         // the last address entry wins
         JSONObject jsonObject;
         for (int i = 0; i < jsonObj.length(); i++) {
            jsonObject = jsonObj.getJSONObject(i);
            shipping_to = jsonObject.getString("shipping_to");

            shipping_to_state = jsonObject.getString("shipping_to_state");
            SITE_USE_ID=jsonObject.getString("SITE_USE_ID");
            ADDRESS_TYPE_Name=jsonObject.getString("ADDRESS_TYPE_Name");
         }
         // Joins the last entry's four values with commas. shipping_to "A", state "B", site id "7"
         // and type "Ship" give "A,B,7,Ship".
         ShippingAddr=shipping_to+","+shipping_to_state+","+SITE_USE_ID+","+ADDRESS_TYPE_Name;

         Log.d("LoginStatus", String.valueOf(loggedIn));

      }catch (JSONException e) {
         e.printStackTrace();


      }

   }
   /**
    * Mirrors parseShippingtData for billing. It reads the same SITE_USE_ID and ADDRESS_TYPE_Name
    * keys but stores them in the Bill* fields.
    */
   private void parseBillingtData(String billData)
   {
      Boolean loggedIn=false;
      try {
         JSONArray jsonObj = new JSONArray(String.valueOf(billData));


         // the last address entry wins
         JSONObject jsonObject;
         for (int i = 0; i < jsonObj.length(); i++) {
            jsonObject = jsonObj.getJSONObject(i);
            Billing_tobill = jsonObject.getString("Billing_tobill");

            billing_toStatebill = jsonObject.getString("billing_toStatebill");
            BillSITE_USE_ID=jsonObject.getString("SITE_USE_ID");
            BillADDRESS_TYPE_Name=jsonObject.getString("ADDRESS_TYPE_Name");
         }


         // billingAddr starts as null. If the first billing parse fails before reaching this line,
         // null is what loadData puts in the extras.
         billingAddr=Billing_tobill+","+billing_toStatebill+","+BillSITE_USE_ID+","+BillADDRESS_TYPE_Name;
         Log.d("LoginStatus", String.valueOf(loggedIn));

      }catch (JSONException e) {
         e.printStackTrace();


      }

   }
   /**
    * The three parse calls must run before the extras are built, because the Bundle and intent
    * read the fields and static lists that they fill.
    */
   private void loadData(int pos) {

      parsecomplaintData(spareEnquiryList.get(pos).getProductDetails());
      parseShippingtData(spareEnquiryList.get(pos).getShippingAddressData());
      parseBillingtData(spareEnquiryList.get(pos).getBillingAddressData());
      Intent intent=new Intent(getActivity(), ViewSpareEnquiryActivity.class);

      Bundle b = new Bundle();

      b.putString("SpareType", spareEnquiryList.get(pos).getSpareType());
      b.putString("EnquiryUniqueNo", spareEnquiryList.get(pos).getEnquiryUniqueNo());
      b.putString("ContactPersonName", spareEnquiryList.get(pos).getContactPersonName());
      b.putString("ContactPersonMobileNumber", spareEnquiryList.get(pos).getContactPersonMobileNumber());
      b.putString("ContactPersonMailId", spareEnquiryList.get(pos).getContactPersonMailId());
      b.putString("ShippingAddr", ShippingAddr);
      b.putString("billingAddr", billingAddr);
      b.putString("status", spareEnquiryList.get(pos).getStatus());
      // An ArrayList of strings is Serializable, so each list goes into the intent as a serialized
      // extra under its field name.
      intent.putExtra("spareenqItemdescriplist",spareenqItemdescriplist);
      intent.putExtra("sparEnqCommentslist",sparEnqCommentslist);
      intent.putExtra("spareenqbednolist",spareenqbednolist);
      intent.putExtra("spareEnquirymachinemodellist",spareEnquirymachinemodellist);
      intent.putExtra("spareEnqqtylist",spareEnqqtylist);
      intent.putExtra("spareEnqDrawingNo_lsit",spareEnqDrawingNo_lsit);
      // putExtras merges the Bundle's keys into the intent's extras, next to the list extras added
      // above.
      intent.putExtras(b);
      startActivity(intent);

   }

}
