/*
 * Each item_message holder caches its three TextViews once. Binding copies title, create_date and
 * content from the ResultBean unchanged and attaches a click handler that captures that bean. A
 * listener registered through setOnMessageListItemClickListener receives the whole message object
 * on a tap.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.MessageCenter;

import java.util.List;

/**
 * Message centre rows: title, time and content of each message. A tap hands the row to
 * MessageOnItemClickListener.
 */
public class MessageAdapter extends BaseAdapter<MessageCenter.ResultBean, MessageAdapter.ViewHolder> {

    /**
     * Null until the setter runs. It is checked at tap time, so a listener set after the rows are
     * bound still receives taps.
     */
    MessageOnItemClickListener messageOnItemClickListener;

    public MessageAdapter(List<MessageCenter.ResultBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageCenter.ResultBean bean = datas.get(position);
        holder.titleTV.setText(bean.getTitle());
        // create_date is shown as the server string, with no date parsing or formatting here.
        holder.timeTV.setText(bean.getCreate_date());
        holder.contentTV.setText(bean.getContent());
        // Replaced on every bind, so a recycled row reports the message it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageOnItemClickListener != null) {
                    messageOnItemClickListener.onMessageListItemClick(bean);
                }
            }
        });
    }

    public void setOnMessageListItemClickListener(MessageOnItemClickListener messageOnItemClickListener) {
        this.messageOnItemClickListener = messageOnItemClickListener;
    }

    public interface MessageOnItemClickListener {
        void onMessageListItemClick(MessageCenter.ResultBean resultBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        TextView timeTV;
        TextView contentTV;

        ViewHolder(View view) {
            super(view);
            titleTV = (TextView) view.findViewById(R.id.item_message_tv_title);
            timeTV = (TextView) view.findViewById(R.id.item_message_tv_time);
            contentTV = (TextView) view.findViewById(R.id.item_message_tv_content);
        }
    }
}
