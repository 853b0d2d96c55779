/*
 * Keeps a shopping cart as a list of DataItem objects stored in TinyDB under the key "CartList".
 * Each change edits a list in memory and then writes the whole list back. insertFood and
 * getTotalFee reload the list from storage. DeleteItem, minusNumberItem and plusNumberItem instead
 * edit the list the caller passes, and that list replaces the stored cart. After saving, those
 * three methods call the ChangeNumberItemsListener so the screen can refresh.
 */
package com.raldalor.Helper;

import android.content.Context;
import android.widget.Toast;

import com.raldalor.viewmodel.ProductSearchResult.DataItem;

import java.util.ArrayList;

public class ManagmentCart {

    private Context context;
    private TinyDB tinyDB;


    public ManagmentCart(Context context) {
        this.context = context;
        this.tinyDB = new TinyDB(context);
    }

    public void clearDB(){tinyDB.clear();}

    /**
     * Items are matched by product master id. A match takes the new item's quantity rather than
     * adding to it, so inserting qty 2 over a stored qty 3 leaves 2.
     */
    public void insertFood(DataItem item){
        ArrayList<DataItem> listProduct=getListCart();

        boolean existAlready = false;
        int n=0;
        for(int i=0;i<listProduct.size();i++){
            if(listProduct.get(i).getProductMasterId().equals(item.getProductMasterId())){
                existAlready=true;
                n=i;
                break;
            }
        }
        if(existAlready){
            listProduct.get(n).setQty(item.getQty());
        }
        else {
            listProduct.add(item);
        }

        // The whole list overwrites whatever was stored under the key.
        tinyDB.putListObject("CartList",listProduct);
        Toast.makeText(context,"Added to your Cart",Toast.LENGTH_SHORT).show();

    }

    public ArrayList<DataItem> getListCart(){

        return tinyDB.getListObject("CartList");
    }

    /**
     * The item is removed by index from the caller's list, and that list is saved as the entire
     * cart, so the index must be valid for it.
     */
    public void DeleteItem(ArrayList<DataItem> listdata, int position, ChangeNumberItemsListener changeNumberItemsListener)
    {
        if(listdata!=null){
            listdata.remove(position);

            tinyDB.putListObject("CartList",listdata);
            changeNumberItemsListener.change();

        }
    }

    public void minusNumberItem(ArrayList<DataItem> listProduct, int position, ChangeNumberItemsListener changeNumberItemsListener)
    {
        if(listProduct!=null){
            // When a minimum is set, the quantity is never lowered below it. For example, with a
            // minimum of "3", a quantity of 3 stays at 3 and a toast shows the limit.
            if(listProduct.get(position).getMinQty() != null){
                if(listProduct.get(position).getQty()<=Integer.parseInt(listProduct.get(position).getMinQty())) {
                    listProduct.get(position).setQty(Integer.parseInt(listProduct.get(position).getMinQty()));
                    Toast.makeText(context.getApplicationContext(), "Minimum order quantity is: " + listProduct.get(position).getMinQty(), Toast.LENGTH_SHORT).show();
                }else{
                    // Above the minimum, a quantity of 1 removes the item rather than leaving it
                    // at zero.
                    if (listProduct.get(position).getQty() == 1) {
                        listProduct.remove(position);
                    } else {
                        listProduct.get(position).setQty(listProduct.get(position).getQty() - 1);
                    }
                    tinyDB.putListObject("CartList", listProduct);
                    changeNumberItemsListener.change();
                }
            }else{
                // With no minimum set, the quantity drops by one until it reaches 1, and the next
                // press removes the item.
                if(listProduct.get(position).getQty()==1) {
                    listProduct.remove(position);
                }
                else{
                    listProduct.get(position).setQty(listProduct.get(position).getQty()-1);
                }
                tinyDB.putListObject("CartList",listProduct);
                changeNumberItemsListener.change();
            }

        }
    }
    /**
     * No upper limit is checked before incrementing.
     */
    public void plusNumberItem(ArrayList<DataItem> listProduct, int position, ChangeNumberItemsListener changeNumberItemsListener)
    {
            listProduct.get(position).setQty(listProduct.get(position).getQty()+1);
            tinyDB.putListObject("CartList",listProduct);
            changeNumberItemsListener.change();
    }



    /**
     * Sums unit price times quantity over the stored cart, with the unit price string parsed as an
     * int. For example, "25" with qty 2 adds 50, and an empty cart yields 0.
     */
    public Double getTotalFee(){
        ArrayList<DataItem> listProduct=getListCart();
        double fee=0;
        for(int i=0;i<listProduct.size();i++){
            fee=fee+((Integer.parseInt(listProduct.get(i).getUnitPrice())* listProduct.get(i).getQty()));
        }

        return fee;

    }
}
