/*
 * Lists the user's saved loading or unloading addresses and lets the user pick one, delete entries
 * or add a new one. The int extra "type" chooses the kind, with 0 meaning loading. getAddress
 * drives every load: it fetches the list through ContactModel and fills the ContactAdapter. It
 * then either shows the list or, when given a newly saved contact id, selects that entry
 * automatically. Picking an entry writes it into the shared static AddGoodsActivity.goodsInfo as
 * the sender or one of two receivers, refusing a receiver equal to the other one. Deleting resets
 * a goodsInfo slot that held the removed address to a placeholder.
 */
package com.belvavan.shipper.shipper.home.goods.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.ContactAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.LoadAndUnloadAddressEntity;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends MainActivity {

    @BindView(R.id.contact_list_xrv) XRecyclerView contactListXRV;
    @BindView(R.id.contact_list_btn) Button addBTN;
    ContactAdapter adapter;
    /**
     * Request code for EditContactActivity. A RESULT_OK under any other request code only triggers
     * a plain reload.
     */
    private final int ADD_CONTACT = 132;
    /**
     * 0 selects loading addresses and any other value unloading ones. It is sent to the server as
     * a string and forwarded to EditContactActivity.
     */
    int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_list_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.contact_list_title);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            titleView.setTitle("装货信息");
        } else {
            titleView.setTitle("卸货信息");
        }
        titleView.setRightText("删除");
        // The right title button toggles the adapter's delete mode, and its label switches between
        // the delete and done texts to match.
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.setDelete(!adapter.getDelete());
                    if (adapter.getDelete()) {
                        titleView.setRightText("完成");
                    } else {
                        titleView.setRightText("删除");
                    }
                }
            }
        });
        // Hidden until a load returns at least one entry, so delete mode cannot be entered on an
        // empty list.
        titleView.setRightVisibility(View.GONE);
        // Created empty before the first request so every callback can call update on it.
        adapter = new ContactAdapter(new ArrayList<LoadAndUnloadAddressEntity.ResultBean.DataBean>(), type);
        getAddress("");
        contactListXRV.setVerticalLinearLayout();
        // Only pull-to-refresh is enabled, so onLoad never has work to do.
        contactListXRV.setLoadAble(false);
        contactListXRV.setOnRefreshLoadListener(onRefreshLoadListener);
    }

    /**
     * An empty contactId means a plain reload. A non-empty id arrives after a new contact is saved
     * and makes the success callback select the entry with that adrid instead of showing the list.
     * The loading indicator shown here is hidden in both callbacks.
     */
    public void getAddress(final String contactId) {
        showLoading();
        new ContactModel().getLoadAndUnloadAddress(SpDataUtils.getUserId(this), String.valueOf(type), new MyCallback<LoadAndUnloadAddressEntity>() {
            @Override
            public void onSuccessed(LoadAndUnloadAddressEntity result, int id) {
                hideLoading();
                contactListXRV.completed();
                // When the result wrapper is missing, null is passed, which clears the adapter.
                adapter.update(result.getResult() != null ? result.getResult().getData() : null);
                // The caller's current choice arrives in the "selected" extra and is re-marked
                // after every reload.
                String selected = getIntent().getStringExtra("selected");
                adapter.setSelected(selected);
                if (result.getResult() != null
                        && result.getResult().getData() != null
                        && result.getResult().getData().size() > 0) {
                    // The click listener and adapter are attached to the view only on a non-empty
                    // plain reload. With a contactId, the matching entry is chosen as if the user
                    // had clicked it.
                    if (TextUtils.isEmpty(contactId)) {
                        adapter.setOnContactItemClickListener(onContactItemClickListener);
                        contactListXRV.setAdapter(adapter);
                        contactListXRV.setYes();
                        titleView.setRightVisibility(View.VISIBLE);
                    } else {
                        setResult(contactId, result.getResult().getData());
                    }
                } else {
                    contactListXRV.setNo();
                    titleView.setRightVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
                // A failed load looks the same as an empty result: the list is cleared, the delete
                // button hidden and the refresh spinner stopped.
                adapter.update(null);
                titleView.setRightVisibility(View.GONE);
                contactListXRV.setNo();
                contactListXRV.completed();
            }
        });
    }

    @OnClick(R.id.contact_list_btn)
    public void onViewClicked() {
        Intent intent = new Intent(this, EditContactActivity.class);
        intent.putExtra("type", type);
        // The add screen is told which kind of address to create via the same type value.
        startActivityForResult(intent, ADD_CONTACT);
    }

    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            getAddress("");
        }

        @Override
        public void onLoad() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from EditContactActivity carries the new entry's id in the "id" extra.
        // That id is passed on so the reload auto-selects the new entry.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_CONTACT) {
                String id = data.getStringExtra("id");
                getAddress(id);
            } else {
                getAddress("");
            }
        }
    }

    ContactAdapter.OnContactItemClickListener onContactItemClickListener = new ContactAdapter.OnContactItemClickListener() {
        @Override
        public void onDeleteClick(int position, final LoadAndUnloadAddressEntity.ResultBean.DataBean data) {
            showLoading();
            new ContactModel().deleteLoadAndUnloadAddress(SpDataUtils.getUserId(ContactListActivity.this), data.getAdrid(), String.valueOf(type), new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    hideLoading();
                    if (AddGoodsActivity.goodsInfo.senderBean != null
                            && !TextUtils.isEmpty(AddGoodsActivity.goodsInfo.senderBean.getAdrid())
                            && AddGoodsActivity.goodsInfo.senderBean.getAdrid().equals(data.getAdrid())) {
                        AddGoodsActivity.goodsInfo.senderBean = new LoadAndUnloadAddressEntity.ResultBean.DataBean("点击添加装货信息", "", "");
                    } else if (AddGoodsActivity.goodsInfo.receiver1Bean != null
                            && !TextUtils.isEmpty(AddGoodsActivity.goodsInfo.receiver1Bean.getAdrid())
                            && AddGoodsActivity.goodsInfo.receiver1Bean.getAdrid().equals(data.getAdrid())) {
                        AddGoodsActivity.goodsInfo.receiver1Bean = new LoadAndUnloadAddressEntity.ResultBean.DataBean("点击添加卸货信息", "", "");
                    } else if (AddGoodsActivity.goodsInfo.receiver2Bean != null
                            && !TextUtils.isEmpty(AddGoodsActivity.goodsInfo.receiver2Bean.getAdrid())
                            && AddGoodsActivity.goodsInfo.receiver2Bean.getAdrid().equals(data.getAdrid())) {
                        AddGoodsActivity.goodsInfo.receiver2Bean = new LoadAndUnloadAddressEntity.ResultBean.DataBean("点击添加卸货信息", "", "");
                    }
                    // RESULT_OK is set without finishing, so the caller is told of the change even
                    // if the user backs out. The reload uses an empty id, so nothing is
                    // auto-selected.
                    setResult(RESULT_OK);
                    getAddress("");
                    showMsg("删除成功");
                }

                @Override
                public void onFailed(String msg, int id) {
                    hideLoading();
                }
            });
        }

        @Override
        public void onContactItemClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean data) {
            if (type == 0) {
                AddGoodsActivity.goodsInfo.senderBean = data;
            } else {
                if (AddGoodsActivity.goodsInfo.getPosition() == 1) {
                    if (AddGoodsActivity.goodsInfo.receiver2Bean != null
                            && !TextUtils.isEmpty(AddGoodsActivity.goodsInfo.receiver2Bean.getAdrid())
                            && AddGoodsActivity.goodsInfo.receiver2Bean.getAdrid().equals(data.getAdrid())) {
                        showMsg("收货地址1与收货地址2重复，请重新选择");
                        return;
                    }
                    AddGoodsActivity.goodsInfo.receiver1Bean = data;
                } else if (AddGoodsActivity.goodsInfo.getPosition() == 2) {
                    // Receiver 2 is only assigned once receiver 1 has a non-empty adrid.
                    if (AddGoodsActivity.goodsInfo.receiver1Bean != null
                            && !TextUtils.isEmpty(AddGoodsActivity.goodsInfo.receiver1Bean.getAdrid())) {
                        if (AddGoodsActivity.goodsInfo.receiver1Bean != null) {

                            if (!TextUtils.isEmpty(AddGoodsActivity.goodsInfo.receiver1Bean.getAdrid())
                                    && AddGoodsActivity.goodsInfo.receiver1Bean.getAdrid().equals(data.getAdrid())) {
                                showMsg("收货地址2与收货地址1重复，请重新选择");
                                return;
                            }

                            AddGoodsActivity.goodsInfo.receiver2Bean = data;
                        }
                    } else {
                        showMsg("请先增加收货地址1");
                    }
                }
            }

            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * A linear search by adrid that stops at the first match and treats it as a user click. With
     * no match, nothing is selected.
     */
    private void setResult(String id, List<LoadAndUnloadAddressEntity.ResultBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getAdrid())) {
                onContactItemClickListener.onContactItemClick(i, data.get(i));
                break;
            }
        }
    }
}
