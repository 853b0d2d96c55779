/*
 * Callback that the cart invokes after changing an item's quantity or removing an item.
 */
package com.raldalor.Helper;

public interface ChangeNumberItemsListener {

    public void change();
}
