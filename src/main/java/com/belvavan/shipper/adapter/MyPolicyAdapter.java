/*
 * Binds a list of policy records to item_my_policy rows. getView copies the insured party,
 * departure, date, destination and amount into text fields, and turns the state code "0" to "4"
 * into a status label. From the same state it enables at most one of two action buttons. Clicks go
 * back to the MyPolicyActivityAble callback: one button asks it to download the record's document
 * to a fixed path on external storage, the other passes the whole record. The list is stored as
 * the reference passed in, so the caller's changes appear after a redraw.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.MyPolicyEntity;
import com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy.MyPolicyActivityAble;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyPolicyAdapter extends BaseAdapter {

    /**
     * Root of external storage with a trailing separator, computed once when the class loads;
     * every row's download targets BASE_PATH + "policy.pdf", the same path for all records.
     */
    private static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;
    private ViewHolder viewHolder;

    /**
     * Used directly by getCount and getView, so it must not be null and must not shrink while rows
     * are on screen.
     */
    private List<MyPolicyEntity.ResultBean> list;
    private Context context;
    /**
     * 用于将xml 转化为view
     */
    private LayoutInflater mInflater;
    private MyPolicyActivityAble myPolicyActivityAble;

    public MyPolicyAdapter(Context context, List<MyPolicyEntity.ResultBean> list, MyPolicyActivityAble myPolicyActivityAble) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.myPolicyActivityAble = myPolicyActivityAble;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_my_policy, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each field is written only when its value is non-empty. An empty value clears the
        // TextView.
        if (!TextUtils.isEmpty(list.get(position).getInsured())) {
            viewHolder.tv_beibaoxianren.setText(list.get(position).getInsured());
        } else {
            viewHolder.tv_beibaoxianren.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getDeparture())) {
            // Removes every "|" from the departure text, escaped because replaceAll takes a
            // regular expression; for example "A|B|C" shows as "ABC".
            viewHolder.tv_qishidi.setText(list.get(position).getDeparture().replaceAll("\\|", ""));
        } else {
            viewHolder.tv_qishidi.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getDepartureDate())) {
            viewHolder.tv_date.setText(list.get(position).getDepartureDate());
        } else {
            viewHolder.tv_date.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getDestination())) {
            // Same pipe removal as for the departure text.
            viewHolder.tv_mudidi.setText(list.get(position).getDestination().replaceAll("\\|", ""));
        } else {
            viewHolder.tv_mudidi.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getInsuranceAmount())) {
            viewHolder.tv_moneyyy.setText(list.get(position).getInsuranceAmount());
        } else {
            viewHolder.tv_moneyyy.setText("");
        }
        // getState() must be non-null, since equals is called on it; a state outside "0" to "4"
        // writes nothing to tv_start, so a recycled view keeps its earlier label.
        if (list.get(position).getState().equals("0")) {
            viewHolder.tv_start.setText("未支付");
        } else if (list.get(position).getState().equals("1")) {
            viewHolder.tv_start.setText("未出单");
        } else if (list.get(position).getState().equals("2")) {
            viewHolder.tv_start.setText("已出单");
        } else if (list.get(position).getState().equals("3")) {
            viewHolder.tv_start.setText("已过期");
        } else if (list.get(position).getState().equals("4")) {
            viewHolder.tv_start.setText("投保失败");
            // State "4" also writes a fixed refund notice into tv_dingdanhao, the field that later
            // receives the policy number.
            viewHolder.tv_dingdanhao.setText("保费已退还至我的钱包");
        }
        // State "0" enables only btn_queren, "1" and "4" disable both buttons, and "2" and "3"
        // enable only btn_xiazai; each branch sets text colour and background together with the
        // enabled flag, so a recycled row never keeps another row's styling for these states.
        if (list.get(position).getState().equals("0")) {
            viewHolder.btn_xiazai.setEnabled(false);
            viewHolder.btn_queren.setEnabled(true);
            viewHolder.btn_xiazai.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
            viewHolder.btn_queren.setBackgroundResource(R.mipmap.baoxian_baodan_btn_red);
            viewHolder.btn_xiazai.setTextColor(Color.parseColor("#b9b9b9"));
            viewHolder.btn_queren.setTextColor(Color.parseColor("#e94b35"));
        } else if (list.get(position).getState().equals("1") || list.get(position).getState().equals("4")) {

            viewHolder.btn_xiazai.setEnabled(false);
            viewHolder.btn_queren.setEnabled(false);
            viewHolder.btn_xiazai.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
            viewHolder.btn_queren.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
            viewHolder.btn_xiazai.setTextColor(Color.parseColor("#b9b9b9"));
            viewHolder.btn_queren.setTextColor(Color.parseColor("#b9b9b9"));
        } else if (list.get(position).getState().equals("2") || list.get(position).getState().equals("3")) {
            viewHolder.btn_xiazai.setEnabled(true);
            viewHolder.btn_queren.setEnabled(false);
            viewHolder.btn_queren.setTextColor(Color.parseColor("#b9b9b9"));
            viewHolder.btn_xiazai.setTextColor(Color.parseColor("#e94b35"));
            viewHolder.btn_xiazai.setBackgroundResource(R.mipmap.baoxian_baodan_btn_red);
            viewHolder.btn_queren.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
        }
        // Runs after the state block so it decides tv_dingdanhao last. A non-empty id shows the
        // policy number, replacing any state-"4" notice. An empty id clears the field except in
        // state "4". Example: state "4" with an empty id keeps the notice, while state "2" with an
        // empty id shows blank.
        if (!TextUtils.isEmpty(list.get(position).getId())) {
            viewHolder.tv_dingdanhao.setText(list.get(position).getPolicyNumber());
        } else if (!list.get(position).getState().equals("4")) {
            viewHolder.tv_dingdanhao.setText("");
        }
        // Listeners are replaced on every bind and capture the final position, so a recycled view
        // acts on the row it currently shows; disabled buttons still get listeners, and the
        // enabled flag set above is what stops touches from reaching them.
        viewHolder.btn_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the document address from the list at click time, not at bind time.
                String url = list.get(position).getDoc();
                String path = BASE_PATH + "policy.pdf";
                myPolicyActivityAble.downloadFile(url, path);
            }
        });
        viewHolder.btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole record to the callback; by touch this is reachable only in
                // state "0", the one state where this button is enabled.
                myPolicyActivityAble.setzhifu(list.get(position));
            }
        });
        return view;
    }

    /**
     * Both action buttons are plain TextViews, styled through background, text colour and the
     * enabled flag.
     */
    private class ViewHolder {
        @ViewInject(R.id.tv_dingdanhao)
        private TextView tv_dingdanhao;
        @ViewInject(R.id.tv_beibaoxianren)
        private TextView tv_beibaoxianren;
        @ViewInject(R.id.tv_qishidi)
        private TextView tv_qishidi;
        @ViewInject(R.id.tv_date)
        private TextView tv_date;
        @ViewInject(R.id.tv_mudidi)
        private TextView tv_mudidi;
        @ViewInject(R.id.tv_moneyyy)
        private TextView tv_moneyyy;
        @ViewInject(R.id.btn_xiazai)
        private TextView btn_xiazai;
        @ViewInject(R.id.btn_queren)
        private TextView btn_queren;
        @ViewInject(R.id.tv_start)
        private TextView tv_start;


    }
}
