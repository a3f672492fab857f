/*
 * Binds message-center entries to ListView rows using the same holder-in-tag recycling as the
 * other adapters. Each row shows time, message text and sender name, loads the avatar from
 * BASE_API_URL plus the entry's head path, and the operation-type code decides the two label texts
 * and whether a default avatar background is drawn.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MessageCenter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MessageCenterAdapter extends BaseAdapter {
    private Context context;
    private List<MessageCenter.ResultBean> list;
    /**
     * Reassigned on each getView call; it refers only to the row currently being bound.
     */
    private MessageCenterAdapter.ViewHolder viewHolder;
    private LayoutInflater mInflater;
    public MessageCenterAdapter(Context context, List<MessageCenter.ResultBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and injected only when the list view offers no recycled one;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_messagecenter, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
       // Empty values are written as "" so a recycled row never keeps the old entry's text.
       if (!TextUtils.isEmpty(list.get(position).getTime()))
       {
           viewHolder.txt_messagecenter_time.setText(list.get(position).getTime());
       } else {
           viewHolder.txt_messagecenter_time.setText("");
       }
        if (!TextUtils.isEmpty(list.get(position).getNews()))
        {
            viewHolder.txt_messagecenter_message.setText(list.get(position).getNews());
        } else {
            viewHolder.txt_messagecenter_message.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position) .getName()))
        {
            viewHolder.txt_messagecenter_name.setText(list.get(position) .getName());
        } else {
            viewHolder.txt_messagecenter_name.setText("");
        }
        // x.image().bind loads the image into the ImageView's drawable asynchronously, while the
        // default avatar below goes on the background, a separate layer.
        x.image().bind(viewHolder.img_messagecenter_head, ApiUrl.BASE_API_URL+list.get(position) .getHead());
        // Codes 1, 2, 3 and 5 also set a default avatar background. Code 4 sets only the texts,
        // and codes outside 1 to 5 leave the labels and background empty.
        viewHolder.txt_messagecenter_namecolor.setText("");
        viewHolder.txt_messagecenter_title.setText("");
        // Resource id 0 removes any background left on a recycled row before the code decides
        // whether to set one.
        viewHolder.img_messagecenter_head.setBackgroundResource(0);
        if (!TextUtils.isEmpty(list.get(position).getOperationType()))
        {
            // Each branch compares against a fixed string; getOperationType is known non-null here
            // because of the isEmpty check.
            if (list.get(position).getOperationType().equals("1"))
            {
                viewHolder.txt_messagecenter_namecolor.setText("消息提醒");
                viewHolder.txt_messagecenter_title.setText("平台推送");
                viewHolder.img_messagecenter_head.setBackgroundResource(R.mipmap.def_head_kf);
            }else if (list.get(position).getOperationType().equals("2"))
            {
                viewHolder.txt_messagecenter_namecolor.setText("ETC催缴");
                viewHolder.txt_messagecenter_title.setText("还款提醒");
                viewHolder.img_messagecenter_head.setBackgroundResource(R.mipmap.def_head_kf);
            }else if (list.get(position).getOperationType().equals("3"))
            {
                viewHolder.txt_messagecenter_namecolor.setText("司机招聘");
                viewHolder.txt_messagecenter_title.setText("内部招聘");
                viewHolder.img_messagecenter_head.setBackgroundResource(R.mipmap.def_head_kf);
            }else if (list.get(position).getOperationType().equals("4"))
            {
                viewHolder.txt_messagecenter_namecolor.setText("撤单提醒");
                viewHolder.txt_messagecenter_title.setText("车主撤单");
            }else if (list.get(position).getOperationType().equals("5"))
            {
                viewHolder.txt_messagecenter_namecolor.setText("改派车辆");
                viewHolder.txt_messagecenter_title.setText("改派车辆");
                viewHolder.img_messagecenter_head.setBackgroundResource(R.mipmap.def_head_kf);
            }
        }
        return convertView;
    }
    /**
     * Two injected fields, the color and remove views, are not written by getView.
     */
    private class ViewHolder{
        @ViewInject(R.id.img_messagecenter_head)
        private ImageView img_messagecenter_head;
        @ViewInject(R.id.txt_messagecenter_message)
        private TextView txt_messagecenter_message;
        @ViewInject(R.id.txt_messagecenter_namecolor)
        private TextView txt_messagecenter_namecolor;
        @ViewInject(R.id.txt_messagecenter_color)
        private TextView txt_messagecenter_color;
        @ViewInject(R.id.txt_messagecenter_name)
        private TextView txt_messagecenter_name;
        @ViewInject(R.id.txt_messagecenter_time)
        private TextView txt_messagecenter_time;
        @ViewInject(R.id.txt_messagecenter_remove)
        private TextView txt_messagecenter_remove;
        @ViewInject(R.id.txt_messagecenter_title)
        private TextView txt_messagecenter_title;
    }
}
