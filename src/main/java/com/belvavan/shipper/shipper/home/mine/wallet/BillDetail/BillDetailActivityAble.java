/*
 * View contract the bill presenter drives: it installs the adapter, reaches the list to end
 * loading or turn paging off, and switches between the list and the empty layout.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.BillDetail;

import com.belvavan.shipper.shipper.adapter.BillDetailAdapter;
import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface BillDetailActivityAble extends MainViewAble {

    void setAdapter(BillDetailAdapter adapter);
    XRecyclerView getBillLisyXRV();
    void noMessage();
    void yesMessage();
}
