/*
 * Shows the freight statistics list for the logged-in user, with a header that gives a period
 * total and its date label. The calendar icon opens SelectTimeActivity, and the chosen range is
 * kept in starttime and stoptime. That range is passed to every presenter call: the initial fetch,
 * pull-to-refresh, load-more and a new range selection. CarriageListPresenter calls back through
 * CarriageListActivityAble to switch between the empty and populated views, to fill the header and
 * to open a record's detail screen.
 */
package com.belvavan.shipper.shipper.home.mine.carriage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.CarriageEntity;
import com.belvavan.shipper.shipper.home.mine.carriage.carriagedetail.CarriageDetailActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class CarriageListActivity extends MainActivity<CarriageListPresenter> implements CarriageListActivityAble {
    @BindView(R.id.carriagelist_title)
    TitleView carriagelistTitle;
    @BindView(R.id.carriagelist)
    XRecyclerView carriagelist;
    @BindView(R.id.re_nocarriagemesage)
    RelativeLayout reNocarriagemesage;
    @BindView(R.id.tv_carriage_months)
    TextView tvCarriageMonths;
    @BindView(R.id.tv_carriage_monty)
    TextView tvCarriageMonty;
    @BindView(R.id.ll_carriage_list)
    LinearLayout llCarriageList;
    @BindView(R.id.ll_carriage_iv)
    ImageView llCarriageIv;
    /**
     * Request code for SelectTimeActivity; onActivityResult only applies a result that carries
     * this code.
     */
    private int SELECTTIME = 123;
    private Context context;
    /**
     * Empty strings mean no range has been chosen. They are still sent as request parameters, and
     * the header then uses the default label.
     */
    String stoptime = "";
    String starttime = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriage_list);
        // Fills the @BindView fields through CarriageListActivity_ViewBinding; until this has run
        // those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected CarriageListPresenter createPresenter() {
        return new CarriageListPresenter();
    }

    @Override
    protected void init() {
        // Kept so the anonymous listeners below can pass the activity to the presenter.
        context = this;
        carriagelistTitle.setTitle("运费统计");
        carriagelistTitle.setRightImage(R.mipmap.yunfeitongji_rili);
        carriagelistTitle.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarriageListActivity.this, SelectTimeActivity.class);
                startActivityForResult(intent, SELECTTIME);
            }
        });
        carriagelist.setVerticalLinearLayout();
        carriagelist.setRefreshAble(true);
        carriagelist.setLoadAble(true);
        carriagelist.setOnRefreshLoadListener(new XRecyclerView.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                // update resets the presenter to page 1, and load advances one page. Both reuse
                // the range chosen at that moment.
                presenter.update(context,SpDataUtils.getUserId(context),starttime,stoptime);
            }

            @Override
            public void onLoad() {
                presenter.load(context,SpDataUtils.getUserId(context),starttime,stoptime);
            }
        });
    }

    @Override
    protected void doPresenter() {
        // First fetch, using the presenter's current page number, which starts at 1.
        presenter.getCarriageList(context, SpDataUtils.getUserId(this),starttime,stoptime);
    }


    @Override
    public XRecyclerView getCarriagelistXRV() {
        return carriagelist;
    }

    @Override
    public void startCarriageDetailsActivity() {
    }

    @Override
    public void noMessage() {
        carriagelist.setVisibility(View.GONE);
        reNocarriagemesage.setVisibility(View.VISIBLE);
    }

    @Override
    public void yesMessage() {
        carriagelist.setVisibility(View.VISIBLE);
        reNocarriagemesage.setVisibility(View.GONE);
    }

    /**
     * Called by the presenter for a non-empty first page. It shows the summary row, formats the
     * total through StringUtils, and labels the period as "start 至 stop" or the fixed default when
     * no range is set. It returns the list so the caller can chain setAdapter.
     */
    @Override
    public XRecyclerView setInfoAdapter(int Sumoney) {
        llCarriageList.setVisibility(View.VISIBLE);
        llCarriageIv.setVisibility(View.GONE);
        tvCarriageMonty.setText(StringUtils.formatDisplayMoney(String.valueOf(Sumoney)));
        if (!TextUtils.isEmpty(starttime)) {
            tvCarriageMonths.setText(StringUtils.appand(starttime, "至", stoptime));
        } else {
            tvCarriageMonths.setText("本月");
        }
        return carriagelist;
    }

    /**
     * Opens the detail screen for one record, passing its bidding and orderid values.
     */
    @Override
    public void StartActivity(CarriageEntity.ResultBean.ListBean dataBean) {
        Intent intent = new Intent(this, CarriageDetailActivity.class);
        intent.putExtra("bidding", dataBean.getBidding());
        intent.putExtra("orderid", dataBean.getOrderid());
        startActivity(intent);

    }

    /**
     * Presenter's empty-first-page state: hides the summary row and shows the placeholder image in
     * its place.
     */
    @Override
    public void setImage() {
        llCarriageList.setVisibility(View.GONE);
        llCarriageIv.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the same widget as getCarriagelistXRV; the presenter uses this accessor.
     */
    @Override
    public XRecyclerView getCarlistXRV() {
        return carriagelist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If SelectTimeActivity omits an extra, the field becomes null. TextUtils.isEmpty treats
        // null as empty, so the header falls back to the default label.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECTTIME) {
                starttime = data.getStringExtra("starttime");
                stoptime = data.getStringExtra("stoptime");
                // A new range always restarts from page 1, replacing rather than appending to the
                // list.
                presenter.update(context, SpDataUtils.getUserId(context), starttime, stoptime);
            }
        }
    }
}
