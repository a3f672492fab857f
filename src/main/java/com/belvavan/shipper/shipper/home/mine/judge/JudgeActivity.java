/*
 * Shows the ratings the user received: init wires an empty list and checks visibility, doPresenter
 * asks the presenter for the current user's ratings, and the rows come back through showJudge,
 * which replaces the adapter's data and switches between the list and the empty text.
 */
package com.belvavan.shipper.shipper.home.mine.judge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.JudgeAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.JudgeEntity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价: loads the ratings the user received through JudgePresenter and lists them with
 * JudgeAdapter; the empty-state text shows while it has no rows.
 */
public class JudgeActivity extends MainActivity<JudgePresenter> implements JudgeActivityAble {
    @BindView(R.id.judge_title)
    TitleView judgeTitle;
    @BindView(R.id.judge_recycle)
    RecyclerView judgeRecycle;
    @BindView(R.id.judge_tv_empty)
    TextView emptyTV;

    private JudgeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge);
    }

    @Override
    protected JudgePresenter createPresenter() {
        return new JudgePresenter();
    }

    @Override
    protected void init() {
        titleView = judgeTitle;
        titleView.setTitle("我的评价");
        judgeRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Starts from an empty list so the adapter is never built on null.
        adapter = new JudgeAdapter(new ArrayList<JudgeEntity.ResultBean>());
        judgeRecycle.setAdapter(adapter);
        // Runs the visibility check once during setup, so the screen matches the adapter's state
        // before any reply arrives.
        showJudge(null);
    }

    @Override
    protected void doPresenter() {
        // Requests ratings for the user id read through SpDataUtils with this activity as context.
        presenter.getJudge(SpDataUtils.getUserId(this));
    }

    @Override
    public void showJudge(List<JudgeEntity.ResultBean> list) {
        // Visibility follows adapter.getItemCount() after the update, not list.size(), so what the
        // adapter keeps for a null or empty list decides which view shows.
        adapter.update(list);
        if (adapter.getItemCount() == 0) {
            judgeRecycle.setVisibility(View.GONE);
            emptyTV.setVisibility(View.VISIBLE);
        } else {
            judgeRecycle.setVisibility(View.VISIBLE);
            emptyTV.setVisibility(View.GONE);
        }
    }
}
