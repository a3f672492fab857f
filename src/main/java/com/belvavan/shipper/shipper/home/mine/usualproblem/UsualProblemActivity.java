/*
 * Shows a fixed vertical list of help topics and opens a detail screen for the one tapped. init()
 * fills the list before building the adapter, which receives problemlist when it is constructed. A
 * right-hand title-bar button places a phone call through PhoneUtils. Tapping a topic strips its
 * leading numbering and passes the remaining text to UsualProblemDetailActivity.
 */
package com.belvavan.shipper.shipper.home.mine.usualproblem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.ProblemListAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class UsualProblemActivity extends MainActivity<UsualProblemPresenter> implements UsualProblemActivityAble {

    @BindView(R.id.title_usualproblem)
    TitleView titleUsualproblem;
    @BindView(R.id.itemproblem)
    RecyclerView itemproblem;
    private ProblemListAdapter adapter;
    private List<String> problemlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usual_problem);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.title_usualproblem);
        titleView.setTitle("常见问题");
        titleView.setRight(0);
        titleView.setRightImage(R.mipmap.renzheng_kefu);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(UsualProblemActivity.instance, "4001234567");
            }
        });
        // Must run before the adapter is created on the next lines; otherwise problemlist would
        // still be null when it is passed in.
        getdatas();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemproblem.setLayoutManager(linearLayoutManager);
        adapter = new ProblemListAdapter(problemlist);
        itemproblem.setAdapter(adapter);
        adapter.checkProblemListItemClickListener(new ProblemListAdapter.ProblemListOnItemCheckClickListener() {
            @Override
            public void checkProblemItemClick(String problemname) {
                // Keeps the text after the first enumeration comma (、), so "三、承运问题" becomes
                // "承运问题". If the comma is missing, indexOf gives -1, the start index becomes 0,
                // and the whole name is kept.
                String substring = problemname.substring(problemname.indexOf("、") + 1, problemname.length());
                Intent intent = new Intent(UsualProblemActivity.this, UsualProblemDetailActivity.class);
                // The detail screen reads the stripped topic name under the "problemname" key.
                intent.putExtra("problemname", substring);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new list each call, with six numbered topics in display order.
     */
    private void getdatas() {
        problemlist = new ArrayList<>();
        problemlist.add("一、账号问题");
        problemlist.add("二、找货问题");
        problemlist.add("三、承运问题");
        problemlist.add("四、钱包问题");
        problemlist.add("五、垫付问题");
        problemlist.add("六、发布货源问题");
    }

    @Override
    protected UsualProblemPresenter createPresenter() {
        // Supplies the presenter that MainActivity is typed on; doPresenter adds no extra setup
        // for it.
        return new UsualProblemPresenter();
    }


    @Override
    protected void doPresenter() {

    }
}
