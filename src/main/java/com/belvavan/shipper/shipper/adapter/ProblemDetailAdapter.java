/*
 * Lists frequently asked questions as an accordion: each row shows a question, and at most one row
 * also shows its answer. currentItem holds the open row. onBindViewHolder compares each position
 * with it to show or hide the answer and swap the two images. A tap on the question row toggles
 * currentItem and redraws the list. The list given to the constructor is stored, not copied, and
 * its size is the item count.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.UsualProblemEntity;

import java.util.List;

public class ProblemDetailAdapter extends RecyclerView.Adapter<ProblemDetailAdapter.ViewHolder> {
    private List<UsualProblemEntity> upentitys;
    /**
     * Position of the row whose answer is open, or -1 when all rows are closed.
     */
    private int currentItem = -1;
    public ProblemDetailAdapter(List<UsualProblemEntity> upentitys) {
        this.upentitys = upentitys;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_detail, parent, false);
        return new ProblemDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (upentitys.size() > 0) {
            //默认问题答案隐藏
            holder.tvProblemdetailProblem.setText(upentitys.get(position).getProblem());
            holder.tvProblemdetailAnswer.setText(upentitys.get(position).getAnswer());
            // The open row shows its answer and the second image in place of the first. Every
            // other row gets the reverse, which also closes a recycled view that was last bound as
            // the open row.
            if (currentItem == position) {
                holder.re_problemdetail_answer.setVisibility(View.VISIBLE);
                holder.ivProblemdetailProblem.setVisibility(View.GONE);
                holder.ivProblemdetailProblemdown.setVisibility(View.VISIBLE);
            } else {
                holder.re_problemdetail_answer.setVisibility(View.GONE);
                holder.ivProblemdetailProblem.setVisibility(View.VISIBLE);
                holder.ivProblemdetailProblemdown.setVisibility(View.GONE);
            }
            holder.reProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open row closes it; tapping another row opens that one. Only one
                    // position is stored, so opening a row closes the previous one. For example,
                    // with row 1 open, tapping row 3 changes currentItem from 1 to 3, and row 1
                    // folds on the redraw.
                    if (position == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = position;
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return upentitys.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_problemdetail_problem)
        TextView tvProblemdetailProblem;
        @BindView(R.id.iv_problemdetail_problem)
        ImageView ivProblemdetailProblem;
        @BindView(R.id.iv_problemdetail_problemdown)
        ImageView ivProblemdetailProblemdown;
        @BindView(R.id.re_problem)
        RelativeLayout reProblem;
        @BindView(R.id.tv_problemdetail_answer)
        TextView tvProblemdetailAnswer;
        @BindView(R.id.re_problemdetail_answer)
        RelativeLayout re_problemdetail_answer;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils scales the inflated row's sizes before ButterKnife binds the fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //布局的各个点击监听
    ProblemDetailClickListener problemDetailClickListener;

    public void ProblemdetailClickListener(ProblemDetailClickListener myproblemDetailClickListener) {
        this.problemDetailClickListener = myproblemDetailClickListener;
    }

    public interface ProblemDetailClickListener {
        public void problemClick();
    }
}
