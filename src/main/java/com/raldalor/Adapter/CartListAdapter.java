/*
 * Shows the cart's DataItem list as RecyclerView rows with name, drawing number, unit price, line
 * total and quantity, and keeps the server cart in step with each change. A delete, plus or minus
 * tap first changes the shared list, mostly through ManagmentCart. Its callback then refreshes
 * every row, calls the ChangeNumberItemsListener and finally sends a request. The request methods
 * other than DeleteCart post the whole list as JSON through ApiInterface.AddCart, while
 * DeleteCart, used once the last item goes, posts an empty array to ApiInterface.DeleteCart. Each
 * request reloads the token and customer code from AppControl preferences into fields that every
 * call overwrites, and shows a progress dialog that its callback dismisses.
 */
package com.raldalor.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldalor.Helper.ChangeNumberItemsListener;
import com.raldalor.Helper.ManagmentCart;
import com.raldalor.Helper.TinyDB;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.AddToCart.AddToCartItemlistResponse;
import com.raldalor.viewmodel.ProductSearchResult.DataItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {
    /**
     * The same list object is handed to ManagmentCart and serialized for the server, so edits made
     * through either are seen by both and by the caller that passed it in.
     */
    ArrayList<DataItem> listItemSelected;
    private ManagmentCart managmentCart;
    ChangeNumberItemsListener changeNumberItemsListener;
    private Activity activity;
    ArrayList<DataItem> UpdatedlistItemSelected = new ArrayList<>();
    /**
     * Scratch values for the request methods; each call reloads them, except UserCartlistjson,
     * which keeps its last JSON when the list is null or empty.
     */
    String u_token = "";
    String customer_code = "";
    String CartID = "";
    String currentTime = "";
    String UserCartlistjson = "";
    /**
     * serializeNulls makes Gson write null fields as JSON null instead of dropping them, so every
     * DataItem field appears in the posted JSON.
     */
    Gson gson = new GsonBuilder().serializeNulls().create();


    /**
     * The ManagmentCart is built from context, while activity is used for toasts, the progress
     * dialog and TinyDB; the listener is called after each local change, before the server request
     * starts.
     */
    public CartListAdapter(ArrayList<DataItem> listItemSelected, Context context, Activity activity, ChangeNumberItemsListener changeNumberItemsListener) {
        this.listItemSelected = listItemSelected;
        this.activity = activity;
        this.managmentCart = new ManagmentCart(context);
        this.changeNumberItemsListener = changeNumberItemsListener;
    }


    /**
     * Sends the whole cart as JSON through ApiInterface.AddCart, with the current time formatted
     * by AppControl.formatToSend passed in three time arguments; Position is not read. A
     * successful response with a body shows a toast. A response that is not successful closes the
     * dialog without any message.
     */
    private void AddCart(int Position) {
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        customer_code = AppControl.getInstance().loadPreferencesString("customer_code");
        CartID = AppControl.getInstance().loadPreferencesString("");
        // When the list is null or empty, the JSON from the previous call, or the initial empty
        // value on the first call, is what gets sent.
        if (listItemSelected != null && listItemSelected.size() > 0) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            UserCartlistjson = gson.toJson(listItemSelected);
        }
        Calendar calendar = Calendar.getInstance();
        Date currenttimes = calendar.getTime();
        currentTime = AppControl.getInstance().formatToSend.format(currenttimes);


        // The toast and dialog are shown before enqueue; Retrofit runs the call in the background
        // and delivers the callbacks on the main thread, so the dialog stays up until a callback
        // dismisses it.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(activity);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<AddToCartItemlistResponse> listCall = apiInterface.AddCart(u_token, CartID, customer_code, UserCartlistjson, currentTime, currentTime, currentTime, "");
        listCall.enqueue(new Callback<AddToCartItemlistResponse>() {
            @Override
            public void onResponse(Call<AddToCartItemlistResponse> call, Response<AddToCartItemlistResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.i("onSuccess", response.body().toString());

                        Toast.makeText(activity, "Product Added to Cart", Toast.LENGTH_SHORT).show();
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
                // This dismissal runs for every response, including unsuccessful ones that skip
                // the inner branch.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AddToCartItemlistResponse> call, Throwable t) {
                // On a network or conversion failure the throwable's message is shown as the toast
                // text.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();

            }
        });

    }


    /**
     * Same request as AddCart, sent after a quantity change; only the success toast differs.
     * Position is ignored because the full list already carries the new quantity.
     */
    private void UpdateCart(int Position) {
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        customer_code = AppControl.getInstance().loadPreferencesString("customer_code");
        CartID = AppControl.getInstance().loadPreferencesString("");
        if (listItemSelected != null && listItemSelected.size() > 0) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            UserCartlistjson = gson.toJson(listItemSelected);
        }
        Calendar calendar = Calendar.getInstance();
        Date currenttimes = calendar.getTime();
        currentTime = AppControl.getInstance().formatToSend.format(currenttimes);


        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(activity);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<AddToCartItemlistResponse> listCall = apiInterface.AddCart(u_token, CartID, customer_code, UserCartlistjson
                , currentTime
                , currentTime
                , currentTime
                , "");
        listCall.enqueue(new Callback<AddToCartItemlistResponse>() {
            @Override
            public void onResponse(Call<AddToCartItemlistResponse> call, Response<AddToCartItemlistResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.i("onSuccess", response.body().toString());

                        Toast.makeText(activity, "Product quantity updated in Cart", Toast.LENGTH_SHORT).show();
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AddToCartItemlistResponse> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }


    /**
     * Same request again, sent when a row is deleted or decremented away while other rows remain;
     * it runs from the ManagmentCart callback, so the list it posts is the one after that change.
     */
    private void RemoveCart(int Position) {
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        customer_code = AppControl.getInstance().loadPreferencesString("customer_code");
        CartID = AppControl.getInstance().loadPreferencesString("");
        if (listItemSelected != null && listItemSelected.size() > 0) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            UserCartlistjson = gson.toJson(listItemSelected);
        }
        Calendar calendar = Calendar.getInstance();
        Date currenttimes = calendar.getTime();
        currentTime = AppControl.getInstance().formatToSend.format(currenttimes);


        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(activity);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<AddToCartItemlistResponse> listCall = apiInterface.AddCart(u_token, CartID, customer_code, UserCartlistjson
                , currentTime
                , currentTime
                , currentTime
                , "");
        listCall.enqueue(new Callback<AddToCartItemlistResponse>() {
            @Override
            public void onResponse(Call<AddToCartItemlistResponse> call, Response<AddToCartItemlistResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.i("onSuccess", response.body().toString());

                        Toast.makeText(activity, "Product Removed from Cart", Toast.LENGTH_SHORT).show();
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AddToCartItemlistResponse> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();

            }
        });

    }

    /**
     * Called when the only remaining item is deleted or decremented away; sends the "delete"
     * action with an empty JSON array to ApiInterface.DeleteCart. The list JSON and time are still
     * computed but are not part of this request.
     */
    private void DeleteCart() {
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        customer_code = AppControl.getInstance().loadPreferencesString("customer_code");
        CartID = AppControl.getInstance().loadPreferencesString("");

        if (listItemSelected != null && listItemSelected.size() > 0) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            UserCartlistjson = gson.toJson(listItemSelected);
        }
        Calendar calendar = Calendar.getInstance();
        Date currenttimes = calendar.getTime();
        currentTime = AppControl.getInstance().formatToSend.format(currenttimes);


        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(activity);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<AddToCartItemlistResponse> listCall = apiInterface.DeleteCart(u_token, "delete", "[]");
        listCall.enqueue(new Callback<AddToCartItemlistResponse>() {
            @Override
            public void onResponse(Call<AddToCartItemlistResponse> call, Response<AddToCartItemlistResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.i("onSuccess", response.body().toString());

                        Toast.makeText(activity, "Your Cart is Empty", Toast.LENGTH_SHORT).show();
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AddToCartItemlistResponse> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();

            }
        });

    }


    @Override
    public CartListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates viewholder_cart without attaching it to parent, because RecyclerView adds the
        // row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_cart, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every click listener below is replaced on each bind and captures this bind's position;
        // notifyDataSetChanged after each change rebinds all rows, so the captured positions are
        // refreshed.
        holder.title.setText(listItemSelected.get(position).getProdDisName1());
        holder.titleDrwngNoTxt.setText(listItemSelected.get(position).getDrawingNoLookUpName());
        holder.feeEachItem.setText("\u20B9" + listItemSelected.get(position).getUnitPrice());
        // The line total is qty times the unit price parsed as an int, e.g. qty 3 and price "250"
        // show "₹750"; a price that is not a whole number makes parseInt throw
        // NumberFormatException.
        holder.totalEachItem.setText("\u20B9" + Math.round((listItemSelected.get(position).getQty() * Integer.parseInt(listItemSelected.get(position).getUnitPrice()))));
        holder.num.setText(String.valueOf(listItemSelected.get(position).getQty()));

        holder.DeleteCartBtn.setOnClickListener((View v) ->
                {

                    // With one item left, deleting it also empties the server cart through
                    // DeleteCart; with more, RemoveCart posts the rest. Either request is sent
                    // from the ManagmentCart callback, after the list and rows have been
                    // refreshed.
                    if (listItemSelected != null && listItemSelected.size() <= 1) {
                        managmentCart.DeleteItem(listItemSelected, position, () -> {
                            notifyDataSetChanged();
                            changeNumberItemsListener.change();
                            DeleteCart();

                        });
                    } else if (listItemSelected != null && listItemSelected.size() > 1) {
                        managmentCart.DeleteItem(listItemSelected, position, () -> {
                            notifyDataSetChanged();
                            changeNumberItemsListener.change();
                            RemoveCart(position);

                        });
                    }


                }
        );

        //plus item button
        holder.plusItem.setOnClickListener((View v) ->
                {
                    // An increase is allowed only when the quantity is already at least MinQty,
                    // e.g. MinQty "5" and qty 3 shows the minimum toast and changes nothing.
                    // MinQty must parse as an int, or parseInt throws.
                    if (listItemSelected != null && listItemSelected.get(position).getQty() >= Integer.parseInt(listItemSelected.get(position).getMinQty())) {
                        managmentCart.plusNumberItem(listItemSelected, position, () -> {
                            notifyDataSetChanged();
                            changeNumberItemsListener.change();
                            UpdateCart(position);

                        });
                    } else {
                        Toast.makeText(activity, "Product Minimum Quantity should be : " + listItemSelected.get(position).getMinQty(), Toast.LENGTH_SHORT).show();
                    }


                }
        );
        holder.minusItem.setOnClickListener((View v) ->
                {


                    if (listItemSelected != null) {
                        // At or below MinQty the quantity is set to MinQty. Below MinQty the row is
                        // rebound and the list re-sent. For example, MinQty 5 and qty 5 stays at 5
                        // and shows a toast.
                        if (listItemSelected.get(position).getQty() <= Integer.parseInt(listItemSelected.get(position).getMinQty())) {
                            if (listItemSelected.get(position).getQty() < Integer.parseInt(listItemSelected.get(position).getMinQty())) {
                                listItemSelected.get(position).setQty(Integer.parseInt(listItemSelected.get(position).getMinQty()));
                                // This path changes the quantity directly rather than through
                                // ManagmentCart, so it writes the list to TinyDB under "CartList"
                                // itself before refreshing and sending.
                                new TinyDB(activity).putListObject("CartList", listItemSelected);
                                notifyDataSetChanged();
                                changeNumberItemsListener.change();
                                UpdateCart(position);
                            }

                            // The toast shows both when the quantity was raised and when it was
                            // already exactly MinQty.
                            Toast.makeText(activity.getApplicationContext(), "Minimum order quantity is: " + listItemSelected.get(position).getMinQty(), Toast.LENGTH_SHORT).show();

                        } else if (listItemSelected != null && listItemSelected.size() <= 1 && listItemSelected.get(position).getQty() <= 1) {
                            // Reached only when qty exceeds MinQty yet is at most 1, which needs a
                            // MinQty of 0 or less, e.g. MinQty "0" and qty 1 on the only row;
                            // DeleteCart then empties the server cart.
                            managmentCart.minusNumberItem(listItemSelected, position, () -> {
                                notifyDataSetChanged();
                                changeNumberItemsListener.change();
                                DeleteCart();


                            });
                        } else if (listItemSelected != null && listItemSelected.size() > 1 && listItemSelected.get(position).getQty() <= 1) {
                            // The same low-quantity case with other rows present: the item is
                            // decremented through ManagmentCart and the remaining list is posted
                            // with RemoveCart.
                            managmentCart.minusNumberItem(listItemSelected, position, () -> {
                                notifyDataSetChanged();
                                changeNumberItemsListener.change();
                                RemoveCart(position);
                            });
                        } else {
                            // Any quantity above both MinQty and 1, e.g. MinQty 5 and qty 7, is
                            // decremented and the new list posted through UpdateCart.
                            managmentCart.minusNumberItem(listItemSelected, position, () -> {
                                notifyDataSetChanged();
                                changeNumberItemsListener.change();
                                UpdateCart(position);
                            });
                        }


                    }
                }
        );


    }

    @Override
    public int getItemCount() {
        // The count is the live size of the shared list, so changes made through ManagmentCart
        // appear after the next notify call.
        return listItemSelected.size();
    }

    /**
     * Looks up each row's views once per inflated row so binding does not repeat findViewById;
     * plusItem and minusItem are the pludCartBtn and minusCartBtn views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, feeEachItem, totalEachItem, plusItem, minusItem, DeleteCartBtn, num, titleDrwngNoTxt;
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            titleDrwngNoTxt = itemView.findViewById(R.id.titleDrwngNoTxt);
            DeleteCartBtn = itemView.findViewById(R.id.DeleteCartBtn);
            title = itemView.findViewById(R.id.titleTxt);
            pic = itemView.findViewById(R.id.pic);
            feeEachItem = itemView.findViewById(R.id.feeEachItem);
            totalEachItem = itemView.findViewById(R.id.totalEachItem);
            plusItem = itemView.findViewById(R.id.pludCartBtn);
            minusItem = itemView.findViewById(R.id.minusCartBtn);
            num = itemView.findViewById(R.id.numberItemTxt);
        }
    }
}
