/*
 * Unlike the other RecyclerView adapters here, this one extends RecyclerView.Adapter directly and
 * keeps its own label list and count. Each bind sets the label text and attaches a click handler
 * that captures that label. The label goes to the optional listener registered through
 * checkProblemListItemClickListener.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavan.shipper.R;

import java.util.List;

/**
 * FAQ category list; tapping a row reports its label to ProblemListOnItemCheckClickListener.
 */
public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    private List<String> problems;
    private ProblemListOnItemCheckClickListener problemListOnItemCheckClickListener;

    public ProblemListAdapter(List<String> problems) {
        this.problems = problems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String problem = problems.get(position);
        holder.problemTV.setText(problem);
        // The listener receives the label text, not the position, so two equal labels cannot be
        // told apart by it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (problemListOnItemCheckClickListener != null) {
                    problemListOnItemCheckClickListener.checkProblemItemClick(problem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return problems == null ? 0 : problems.size();
    }

    /**
     * This is the setter for the tap listener; passing null makes later taps do nothing.
     */
    public void checkProblemListItemClickListener(ProblemListOnItemCheckClickListener problemListOnItemCheckClickListener) {
        this.problemListOnItemCheckClickListener = problemListOnItemCheckClickListener;
    }

    public interface ProblemListOnItemCheckClickListener {
        void checkProblemItemClick(String problemname);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView problemTV;

        public ViewHolder(View itemView) {
            super(itemView);
            problemTV = (TextView) itemView.findViewById(R.id.item_problem_list_tv);
        }
    }
}
