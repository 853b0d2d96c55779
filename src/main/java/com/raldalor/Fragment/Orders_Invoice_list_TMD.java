/*
 * Shows the customer's orders in a list and, on a tap, the invoice lines of that order in a
 * dialog. onCreateView reads the token and binds TempAdapter to OrdersList, then getOrdersList
 * fills that list from the server. A row tap calls GetOrderByid, which gets the order's order
 * numbers and starts one GetInvoiceDetails request for each. Every reply appends its lines to
 * InvoiceLineList and calls showInvoiceDialog. The first reply that has lines builds the dialog,
 * and later replies refresh it. Both lists are shared by reference with their adapters, so they
 * are only changed in place.
 */
package com.raldalor.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.OrderDetails.OrderResponseItem;
import com.raldalor.viewmodel.OrderInvoiceDetailslist.DataItem;
import com.raldalor.viewmodel.OrderInvoiceDetailslist.GroupbyOrderNumberItem;
import com.raldalor.viewmodel.OrderInvoiceDetailslist.InvoiceDetailResponceItems;
import com.raldalor.viewmodel.OrderInvoiceDetailslist.OrderInvoiceResponseItems;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the customer's orders. Tapping one fetches the order, then the invoice lines of each of its
 * order numbers, and shows them in a dialog.
 */
public class Orders_Invoice_list_TMD extends Fragment {

    /**
     * Hidden whenever the loaded list is empty.
     */
    RecyclerView tempRecyclerView;
    TempAdapter tempAdapter;
    InvoiceAdapter invoiceAdapter;
    /**
     * Kept so that later invoice replies refresh the open dialog instead of opening another one.
     */
    AlertDialog invoiceDialog;
    /**
     * Session token read from preferences in onCreateView and sent with every request below.
     */
    String u_token = "";
    /**
     * The same object TempAdapter reads, so it is only cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    ArrayList<OrderResponseItem> OrdersList = new ArrayList<>();
    /**
     * The same object InvoiceAdapter reads; it collects the lines of every order number of the
     * tapped order.
     */
    ArrayList<DataItem> InvoiceLineList = new ArrayList<>();

    public Orders_Invoice_list_TMD() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_invoice_list_tmd, container, false);
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);
        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tempAdapter = new TempAdapter(OrdersList, this);
        tempRecyclerView.setAdapter(tempAdapter);

        // Runs after the adapter is attached and the token is loaded, because the reply notifies
        // tempAdapter and the request sends u_token.
        getOrdersList();
        return view;
    }

    public void getOrdersList() {
        // Cleared before the request so a reload does not double the rows.
        OrdersList.clear();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        RetrofitClient.getClient().create(ApiInterface.class).getOrdersList(u_token).enqueue(new Callback<List<OrderResponseItem>>() {
            @Override
            public void onResponse(Call<List<OrderResponseItem>> call, Response<List<OrderResponseItem>> response) {
                // A null body, as on an error status, adds nothing, so the list stays empty and
                // the recycler is hidden below.
                if (response.body() != null) {
                    OrdersList.addAll(response.body());
                }
                // For example, 0 orders gives GONE and 1 or more gives VISIBLE.
                tempRecyclerView.setVisibility(OrdersList.size() > 0 ? View.VISIBLE : View.GONE);
                tempAdapter.notifyDataSetChanged();
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<OrderResponseItem>> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * An order can be split into several order numbers; each one's invoice lines are fetched and
     * added to the same dialog.
     */
    private void GetOrderByid(String Order_id) {
        // Cleared on each tap so a new order's dialog does not keep the previous order's lines.
        InvoiceLineList.clear();

        AppControl.getInstance().showProgressDialog(getActivity());
        RetrofitClient.getClient().create(ApiInterface.class).GetOrderByid(u_token, Order_id).enqueue(new Callback<OrderInvoiceResponseItems>() {
            @Override
            public void onResponse(Call<OrderInvoiceResponseItems> call, Response<OrderInvoiceResponseItems> response) {
                // Dismissed before the per-number fetches start, and each of those fetches shows
                // its own progress dialog.
                AppControl.getInstance().dismissProgressDialog();
                if (response.body() != null && response.body().getGroupbyOrderNumber() != null
                        && response.body().getGroupbyOrderNumber().size() > 0) {
                    // One request for each order number, all running at once, so lines are
                    // appended in the order the replies arrive; with numbers A and B, if B replies
                    // first its lines come first.
                    for (GroupbyOrderNumberItem orderNumber : response.body().getGroupbyOrderNumber()) {
                        GetInvoiceDetails(orderNumber.getValue());
                    }
                } else {
                    // A null body, a missing group list or an empty group list all mean the order
                    // has no invoice to show.
                    AppControl.getInstance().showAllToast("No invoice for this order yet");
                }
            }

            @Override
            public void onFailure(Call<OrderInvoiceResponseItems> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    private void GetInvoiceDetails(String Order_Number) {
        AppControl.getInstance().showProgressDialog(getActivity());
        RetrofitClient.getClient().create(ApiInterface.class).GetInvoiceDetails(Order_Number, u_token).enqueue(new Callback<InvoiceDetailResponceItems>() {
            @Override
            public void onResponse(Call<InvoiceDetailResponceItems> call, Response<InvoiceDetailResponceItems> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    // Appended, not replaced, so each order number adds its lines to those already
                    // collected for this order.
                    InvoiceLineList.addAll(response.body().getData());
                    showInvoiceDialog();
                } else {
                    // Reported per order number, so for an order whose number A has lines and B
                    // has none, the dialog shows A's lines and this toast names B.
                    AppControl.getInstance().showAllToast("No invoice for order " + Order_Number);
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<InvoiceDetailResponceItems> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    private void showInvoiceDialog() {
        // While the dialog is open, its adapter already reads InvoiceLineList, so a notify shows
        // the appended lines. Example: A brings 3 lines and opens the dialog; B then brings 2, the
        // list holds 5, and the open dialog refreshes to 5 rows.
        if (invoiceDialog != null && invoiceDialog.isShowing()) {
            invoiceAdapter.notifyDataSetChanged();
            return;
        }
        // Reached on the first reply with lines, or after the dialog was closed; a new
        // RecyclerView and adapter are built over the same shared list.
        RecyclerView invoiceRecyclerView = new RecyclerView(getActivity());
        invoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        invoiceAdapter = new InvoiceAdapter(InvoiceLineList);
        invoiceRecyclerView.setAdapter(invoiceAdapter);
        // The OK button has a null listener, so pressing it only closes the dialog.
        invoiceDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Invoice details")
                .setView(invoiceRecyclerView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Adapter for the RV of the orders list
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<OrderResponseItem> mArrayList;
        /**
         * Held so a row tap can reach the fragment's private GetOrderByid.
         */
        private Orders_Invoice_list_TMD fragment;

        TempAdapter(ArrayList<OrderResponseItem> mArrayList, Orders_Invoice_list_TMD fragment) {
            this.mArrayList = mArrayList;
            this.fragment = fragment;
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_orders_invoice_list_tmd, viewGroup, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, int i) {
            OrderResponseItem item = mArrayList.get(i);
            holder.getOrderId.setText(item.getOrderId());
            holder.getOrderNumber.setText(item.getOrderNumber());
            holder.getOrderDate.setText(AppControl.getInstance().changeDateFormat(item.getOrderDate()));
            holder.getOrderHeaderStatus.setText(item.getOrderHeaderStatus());
            holder.getPaymentMode.setText(item.getPaymentMode());
            holder.getTotalAmount.setText(String.valueOf(item.getTotalAmount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row's order id starts the two-step invoice lookup; it uses the
                    // item bound here, not a position read at click time.
                    fragment.GetOrderByid(item.getOrderId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView getOrderId, getOrderNumber, getOrderDate, getOrderHeaderStatus, getPaymentMode, getTotalAmount;

            private TempViewHolder(View itemView) {
                super(itemView);
                getOrderId = itemView.findViewById(R.id.getOrderId);
                getOrderNumber = itemView.findViewById(R.id.getOrderNumber);
                getOrderDate = itemView.findViewById(R.id.getOrderDate);
                getOrderHeaderStatus = itemView.findViewById(R.id.getOrderHeaderStatus);
                getPaymentMode = itemView.findViewById(R.id.getPaymentMode);
                getTotalAmount = itemView.findViewById(R.id.getTotalAmount);
            }
        }
    }

    /**
     * Adapter for the RV of one order's invoice lines
     */
    private static class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

        /**
         * The fragment's InvoiceLineList itself, so lines appended after the adapter was made show
         * up once it is notified.
         */
        ArrayList<DataItem> mArrayList;

        InvoiceAdapter(ArrayList<DataItem> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public InvoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice_line_tmd, viewGroup, false);
            return new InvoiceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(InvoiceViewHolder holder, int i) {
            DataItem item = mArrayList.get(i);
            holder.getInvoiceNo.setText(item.getInvoiceNo());
            holder.getInvoiceDate.setText(AppControl.getInstance().changeDateFormat(item.getInvoiceDate()));
            holder.getDrawingNoDisplay.setText(item.getDrawingNoDisplay());
            holder.getSparePartDescription.setText(item.getSparePartDescription());
            holder.getQuantity.setText(item.getQuantity());
            holder.getTotalAmount.setText(item.getTotalAmount());
            holder.getLineStatus.setText(item.getLineStatus());
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class InvoiceViewHolder extends RecyclerView.ViewHolder {
            TextView getInvoiceNo, getInvoiceDate, getDrawingNoDisplay, getSparePartDescription, getQuantity, getTotalAmount, getLineStatus;

            private InvoiceViewHolder(View itemView) {
                super(itemView);
                getInvoiceNo = itemView.findViewById(R.id.getInvoiceNo);
                getInvoiceDate = itemView.findViewById(R.id.getInvoiceDate);
                getDrawingNoDisplay = itemView.findViewById(R.id.getDrawingNoDisplay);
                getSparePartDescription = itemView.findViewById(R.id.getSparePartDescription);
                getQuantity = itemView.findViewById(R.id.getQuantity);
                getTotalAmount = itemView.findViewById(R.id.getTotalAmount);
                getLineStatus = itemView.findViewById(R.id.getLineStatus);
            }
        }
    }
}
