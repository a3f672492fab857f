/*
 * Shows a shipper's freight advance payments for one year at a time. A spinner offers the current
 * year and the two before it. Each selection clears the month list and asks
 * AdvancePaymentPresenter for that year, using the stored personal id. The presenter answers
 * through AdvancePaymentActivityAble: sendEntity appends entries to the list the adapter shows,
 * and the loading callbacks show or dismiss a progress dialog. Tapping any month row opens
 * PayDetailActivity.
 */
package com.belvavan.shipper.view.mine.advancepayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.AdvancePaymentAdapter;
import com.belvavan.shipper.entity.AdvancePayment;
import com.belvavan.shipper.presenter.mine.AdvancePaymentPresenter;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.AdvancePaymentActivityAble;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 运费垫付主页面
 */
@ContentView(R.layout.activity_advancepayment)
public class AdvancePaymentActivity extends MainActivity implements AdvancePaymentActivityAble {

    /**
     * Set to this activity in onCreate and used for the dialog, the presenter request and the
     * intents.
     */
    private Context context;
    @ViewInject(R.id.title_advancepayment_bar)
    private ActionBar title_advancepayment_bar;
    @ViewInject(R.id.txt_advance_payment_total)
    private TextView txt_advance_payment_total;
    @ViewInject(R.id.txt_advance_month_total)
    private TextView txt_advance_month_total;
    @ViewInject(R.id.spinner_year)
    private Spinner spinner_year;
    @ViewInject(R.id.list_month)
    private ListView list_month;
    /**
     * Year strings shown by the spinner; the selected position indexes straight into this list.
     */
    private ArrayList<String> list;
    /**
     * The list object handed to AdvancePaymentAdapter; the activity only clears it and appends to
     * it.
     */
    private List<AdvancePayment> advancePaymentList;
    private ArrayAdapter<String> arrayAdapter;
    private AdvancePaymentAdapter advancePaymentAdapter;
    private AdvancePaymentPresenter advancePaymentPresenter;
    @ViewInject(R.id.img_advance_payment_huankuan)
    private ImageView img_advance_payment_huankuan;
    private ProgressDialog progressDialog =null;
    //判断年
    private String yearCost;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Binds the @ViewInject fields, so it must run before init, which uses them.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The dialog cannot be cancelled by the user, so it stays up until hideLoadingCircle
        // dismisses it.
        if (progressDialog==null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        title_advancepayment_bar.setTxt_title("运费垫付明细");
        title_advancepayment_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        advancePaymentList = new ArrayList<>();
        advancePaymentPresenter = new AdvancePaymentPresenter(this);
        // setSpinner registers the selection listener before setListView creates
        // advancePaymentAdapter; the listener uses the adapter only when a selection is reported,
        // which happens after onCreate has run.
        setSpinner();
        setListView();
    }
    /**
     * 初始化就被设置
     * */
    private void setSpinner() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        yearCost = year+"";
        // For current year Y the entries are Y, Y-1, Y-2, in that order, so position 0 is the
        // current year and the first selection requests it.
        list.add(year+"");
        list.add((year - 1)+"");
        list.add((year - 2)+"");
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_text_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_year.setAdapter(arrayAdapter);
        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                yearCost = list.get(position);
                // sendEntity appends, so the previous year's entries must be removed first or the
                // two years would mix in one list.
                advancePaymentList.clear();
                advancePaymentAdapter.notifyDataSetChanged();
                advancePaymentPresenter.getPayment(context,SpUtils.getID(context,"personalid"),yearCost);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 初始化就被设置
     * */
    private void setListView() {
        advancePaymentAdapter = new AdvancePaymentAdapter(context, advancePaymentList);
        list_month.setAdapter(advancePaymentAdapter);
        list_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is not put into the intent, so every row opens the same detail
                // screen.
                Intent intent = new Intent(context,PayDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog!=null){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void sendEntity(AdvancePayment advancePayment) {
        // Adds a single entry per call, so the list grows as the presenter delivers entries one by
        // one.
        advancePaymentList.add(advancePayment);
        advancePaymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendError() {
        // Refreshes only the year spinner's adapter; the month list is left as it stands.
        arrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
