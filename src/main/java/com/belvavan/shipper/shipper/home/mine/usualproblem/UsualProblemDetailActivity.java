/*
 * Shows a fixed list of question-and-answer entries for one help category in a vertical
 * RecyclerView. init reads the category title and an optional source tag from the launching
 * Intent, getdata fills the entry list from hard-coded text chosen by that title or tag, and the
 * list is then handed to ProblemDetailAdapter. The screen creates no presenter, so all content
 * lives in this class.
 */
package com.belvavan.shipper.shipper.home.mine.usualproblem;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.ProblemDetailAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.UsualProblemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题详情
 */

public class UsualProblemDetailActivity extends MainActivity {


    /**
     * Built fresh by getdata; the adapter receives this exact list, so getdata must assign it
     * before the adapter is constructed.
     */
    private List<UsualProblemEntity> upentitys;
    private ProblemDetailAdapter adapter;

    /**
     * Stays empty unless the Intent carries a non-empty "problemfrom" extra; getdata only compares
     * it against the two wallet source values, so an empty value never selects a branch.
     */
    private String protype = "";//进入来源，如我的钱包或者垫付钱包


    /**
     * init dereferences this view directly, so it must be bound by the time init runs.
     */
    @BindView(R.id.usualproblem_detail)
    RecyclerView usualproblem_detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init looks up the title view and this list inside this layout, so it can only work after
        // the content view is set.
        setContentView(R.layout.activity_usual_problem_detail);

    }

    @Override
    protected void init() {

        titleView = (TitleView) findViewById(R.id.usualproblemdetail_title);
        titleView.setTitle(getIntent().getStringExtra("problemname"));
        // A missing or empty extra leaves protype as the empty default rather than null, which
        // keeps the equals calls in getdata from failing.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("problemfrom"))) {
            protype = getIntent().getStringExtra("problemfrom");
        }

        getdata();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        usualproblem_detail.setLayoutManager(linearLayoutManager);
        adapter = new ProblemDetailAdapter(upentitys);
        usualproblem_detail.setAdapter(adapter);

        adapter.ProblemdetailClickListener(new ProblemDetailAdapter.ProblemDetailClickListener() {
            @Override
            public void problemClick() {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    /**
     * Expects the "problemname" extra to be non-null, since each branch calls equals on it.
     * Branches are tested in order and the first match wins; if none matches, the list stays empty
     * and the screen shows no entries.
     */
    private void getdata() {
        upentitys = new ArrayList<>();
        if (getIntent().getStringExtra("problemname").equals("账号问题")) {
            UsualProblemEntity upentity11;
            upentity11 = new UsualProblemEntity("证件提交无反应或提示提交失败？", "很抱歉，可能由于您使用的设备较旧，系统内存不足导致提交失败。请更换手机后继续尝试，给您带来的不便，敬请谅解！");
            UsualProblemEntity upentity12;
            upentity12 = new UsualProblemEntity("为什么一定要上传证照？", "您好，为了保障交易双方安全，平台采用100%实名认证，每一个用户只有经过客服的实名认证方可使用。");
            UsualProblemEntity upentity13;
            upentity13 = new UsualProblemEntity("注册后忘记密码怎么办？", "您好，您可以通过平台点击忘记密码，发送验证码，重设密码，成功后就可以登录使用了。");
            UsualProblemEntity upentity14;
            upentity14 = new UsualProblemEntity("同一个账号能更换手机登录吗？", "您好，可以的，同一个账号可随时更换手机登录。");
            upentitys.add(upentity11);
            upentitys.add(upentity12);
            upentitys.add(upentity13);
            upentitys.add(upentity14);
        } else if (getIntent().getStringExtra("problemname").equals("找货问题")) {
            UsualProblemEntity upentity21;
            upentity21 = new UsualProblemEntity("已经注册成功，为什么不能报价接单？", "您好，注册成功后需要提交相关证件认证，客服审核后才能报价接单。请及时完成认证。");
            UsualProblemEntity upentity22;
            upentity22 = new UsualProblemEntity("如何才能快速找到合适的货源？", "您好，您可以完善常跑路线、车辆信息，平台根据相关信息，主动推送符合条件的货源，也可以主动检索适合自己承运的货源。");
            upentitys.add(upentity21);
            upentitys.add(upentity22);
        } else if (getIntent().getStringExtra("problemname").equals("承运问题")) {
            UsualProblemEntity upentity31;
            upentity31 = new UsualProblemEntity("无法收到短信验证码怎么办？", "您好，可以联系发货人或收货人索要短信验证码（15分钟之内有效），也可以联系客服确认完成交易。");
            UsualProblemEntity upentity32;
            upentity32 = new UsualProblemEntity("货主中途取消怎么办？", "您好，请先和货主电话沟通，协商解决。也可以通过客服协助解决。");
            upentitys.add(upentity31);
            upentitys.add(upentity32);
        } else if (getIntent().getStringExtra("problemname").equals("钱包问题") || protype.equals("我的钱包")) {
            UsualProblemEntity upentity41;
            upentity41 = new UsualProblemEntity("忘记支付密码怎么办？", "您好，进入钱包，选择忘记密码--获取手机号验证码输入后点击下一步--输入新的支付密码即可修改完成。");
            UsualProblemEntity upentity42;
            upentity42 = new UsualProblemEntity("钱包提现收取手续费吗？", "您好，平台提现只会代收取支付机构所需的手续费用，平台本身不会额外收取任何其他费用。");
            UsualProblemEntity upentity43;
            upentity43 = new UsualProblemEntity("绑定的银行卡必须要本人办理吗？", "您好，绑定的银行卡必须为本人办理的银行卡。");
            upentitys.add(upentity41);
            upentitys.add(upentity42);
            upentitys.add(upentity43);
        } else if (getIntent().getStringExtra("problemname").equals("垫付问题") || protype.equals("垫付钱包")) {
            UsualProblemEntity upentity51;
            // The answer is one string whose four numbered rules are separated by newline and tab
            // characters, so the adapter's text view renders them as separate lines.
            upentity51 = new UsualProblemEntity("垫付运费还款周期和还款收取的滞纳金是什么？", "您好，垫付运费还款周期和收取滞纳金说明如下（运单/笔）：\n" +
                    "(1)\t运单成立日至30日内还款，不收取滞纳金。\n" +
                    "(2)\t31日至45日内还款，收取1%滞纳金。\n" +
                    "(3)\t46日至60日内还款，收取2%滞纳金。\n" +
                    "(4)\t61日以后按每15日增加1%滞纳金收取，到达90日仍不还款企业，将上诉到当地人民法院走法律途径予以解决。");
            UsualProblemEntity upentity52;
            upentity52 = new UsualProblemEntity("我的垫付运费钱包余额可以在平台上用于其他消费吗？", "您好，我的垫付运费钱包余额只能用于运单的费用支付，不能用于其他消费。");
            UsualProblemEntity upentity53;
            upentity53 = new UsualProblemEntity("垫付运费有额度限制吗？", "有额度限制：单笔限额2万元/笔，月限额5万元。");
            upentitys.add(upentity51);
            upentitys.add(upentity52);
            upentitys.add(upentity53);
        } else if (getIntent().getStringExtra("problemname").equals("发布货源问题")) {
            UsualProblemEntity upentity61;
            upentity61 = new UsualProblemEntity("发布货源后没有响应怎么办？", "可以重新发布货源信息，也可以联系客服享受专属服务，免费的哟。");
            UsualProblemEntity upentity62;
            upentity62 = new UsualProblemEntity("司机违约怎么办？", "在发布货源时选择保障金，如果司机违约相同金额的保障金会转到您的账户里。");
            upentitys.add(upentity61);
            upentitys.add(upentity62);
        }

    }
}
