/*
 * Lists the customer's quotes, each with a check box, and sends the checked ones on to
 * PlaceOrder_TMD. onCreateView reads the token and binds TempAdapter to both QuotesList and
 * selectedQuoteItems. getQuotesList then refills the quotes and clears the selection. The
 * adapter's check boxes add quotes to, or remove them from, the shared selection list, and the
 * place-order button reads that list. A reload therefore always starts with nothing selected.
 */
package com.raldalor.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.R;
import com.raldalor.TMD.PlaceOrder_TMD;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.QuoteDetails.QuoteResponseItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the customer's quotes with a check box on each. The checked quotes go to the place-order
 * screen as its "selectedquoteitems" extra.
 */
public class Quotes_list_TMD extends Fragment {

    RecyclerView tempRecyclerView;
    TempAdapter tempAdapter;
    /**
     * Session token read from preferences in onCreateView and sent with the quotes request.
     */
    String u_token = "";
    /**
     * The same object TempAdapter reads, so it is only cleared and refilled in place.
     */
    ArrayList<QuoteResponseItem> QuotesList = new ArrayList<>();
    /**
     * The same list the adapter's check boxes change; the place-order button reads it here.
     */
    ArrayList<QuoteResponseItem> selectedQuoteItems = new ArrayList<>();

    public Quotes_list_TMD() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_list_tmd, container, false);
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);
        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tempAdapter = new TempAdapter(QuotesList, selectedQuoteItems);
        tempRecyclerView.setAdapter(tempAdapter);

        Button placeOrder = view.findViewById(R.id.placeOrder);
        placeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, the screen stays put and the toast asks for a selection.
                if (selectedQuoteItems.size() < 1) {
                    AppControl.getInstance().showAllToast("Select at least one quote");
                } else {
                    Intent intent = new Intent(getActivity(), PlaceOrder_TMD.class);
                    // A copy is sent, so later check-box changes on this screen leave the list
                    // already passed to the intent as it was.
                    intent.putExtra("selectedquoteitems", new ArrayList<QuoteResponseItem>(selectedQuoteItems));
                    startActivity(intent);
                }
            }
        });

        // Called after the adapter and button are set up, because its reply notifies tempAdapter.
        getQuotesList();
        return view;
    }

    public void getQuotesList() {
        QuotesList.clear();
        // The selection is cleared with the list, so choices from before a reload cannot be sent
        // with quotes that may no longer be shown.
        selectedQuoteItems.clear();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        RetrofitClient.getClient().create(ApiInterface.class).getQuotesList(u_token).enqueue(new Callback<List<QuoteResponseItem>>() {
            @Override
            public void onResponse(Call<List<QuoteResponseItem>> call, Response<List<QuoteResponseItem>> response) {
                // A null body, as on an error status, leaves the list empty and the recycler
                // hidden.
                if (response.body() != null) {
                    QuotesList.addAll(response.body());
                }
                tempRecyclerView.setVisibility(QuotesList.size() > 0 ? View.VISIBLE : View.GONE);
                tempAdapter.notifyDataSetChanged();
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<QuoteResponseItem>> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Adapter for the RV of the quotes list. A row's check box adds its quote to, or removes it
     * from, the selected list.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<QuoteResponseItem> mArrayList;
        /**
         * Shared with the fragment; items are matched by equals in contains and remove.
         */
        ArrayList<QuoteResponseItem> mSelectedList;

        TempAdapter(ArrayList<QuoteResponseItem> mArrayList, ArrayList<QuoteResponseItem> mSelectedList) {
            this.mArrayList = mArrayList;
            this.mSelectedList = mSelectedList;
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quotes_list_tmd, viewGroup, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, int i) {
            QuoteResponseItem item = mArrayList.get(i);
            holder.getQuoteId.setText(item.getQuoteId());
            holder.getOrderDate.setText(AppControl.getInstance().changeDateFormat(item.getOrderDate()));
            holder.getStatus.setText(item.getStatus());
            holder.getPaymentMode.setText(item.getPaymentMode());
            holder.getTotalAmount.setText(String.valueOf(item.getTotalAmount()));
            // A recycled row must show this quote's choice, not the one of the row it held before.
            holder.checkBox.setChecked(mSelectedList.contains(item));
            // A click listener is used rather than a change listener, so the setChecked call
            // during binding does not add or remove anything.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box has already toggled when the click arrives, so isChecked gives the
                    // new state: checked adds the quote and unchecked removes it.
                    if (holder.checkBox.isChecked()) {
                        mSelectedList.add(item);
                    } else {
                        mSelectedList.remove(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;
            TextView getQuoteId, getOrderDate, getStatus, getPaymentMode, getTotalAmount;

            private TempViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.checkBox);
                getQuoteId = itemView.findViewById(R.id.getQuoteId);
                getOrderDate = itemView.findViewById(R.id.getOrderDate);
                getStatus = itemView.findViewById(R.id.getStatus);
                getPaymentMode = itemView.findViewById(R.id.getPaymentMode);
                getTotalAmount = itemView.findViewById(R.id.getTotalAmount);
            }
        }
    }
}
