/*
 * A custom title bar that inflates a fixed layout into itself, binds its child views through
 * ButterKnife, and exposes setters that screens call to switch on the parts they need. Most
 * setters make one child visible and then give it text, a colour or a click listener, so a screen
 * configures the bar by calling only the setters for what it shows. The one setter that hides
 * anything is setTxt_revocatio. All setters use the bound fields, so they must run after
 * construction and before any unbind.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;

public class ActionBar extends RelativeLayout {
    /**
     * The bound fields are package-private so ActionBar_ViewBinding, in the same package, can
     * assign and clear them directly; making them private would stop that class compiling.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.relative_back)
    RelativeLayout relativeBack;
    @BindView(R.id.ll_vertical)
    LinearLayout llVertical;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_dingwei)
    TextView txtDingwei;
    @BindView(R.id.txt_revocation)
    TextView txtRevocation;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ivr_add)
    ImageView ivrAdd;
    @BindView(R.id.ivr_cz)
    ImageView ivrCz;
    @BindView(R.id.ivr_ls)
    ImageView ivrLs;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    @BindView(R.id.iv_sousuo)
    ImageView ivSousuo;
    @BindView(R.id.txt_cz)
    TextView txtCz;
    @BindView(R.id.txt_right_tv)
    TextView txtRightTv;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.linear_bg)
    LinearLayout linearBg;
    @BindView(R.id.linear_xian)
    LinearLayout linearXian;

    public ActionBar(Context context) {
        super(context);
        init();
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor inflates the bar once and binds it in init(). Every setter below
     * dereferences the bound fields.
     */
    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's views as children of the bar
        // itself; this must come before the bind call, which searches those children by id.
        LayoutInflater.from(getContext()).inflate(R.layout.title_actionbar, this);
        ButterKnife.bind(this);
    }

    public void setLl_vertical(int gone) {
        llVertical.setVisibility(VISIBLE);
    }

    public void setImg_sousuo(OnClickListener onClickListener) {
        ivSousuo.setVisibility(VISIBLE);
        ivSousuo.setOnClickListener(onClickListener);
    }

    public void setImg_dian(OnClickListener onClickListener) {
        ivDian.setVisibility(VISIBLE);
        ivDian.setOnClickListener(onClickListener);
    }

    public void setTxt_dingwei(String txt_dingwei) {
        txtDingwei.setVisibility(VISIBLE);
        txtDingwei.setText(txt_dingwei);
    }

    public void setIvR_add(OnClickListener onClickListener) {
        ivrAdd.setVisibility(VISIBLE);
        ivrAdd.setOnClickListener(onClickListener);
    }

    public void setTxt_back(String txt_back) {
        txtBack.setVisibility(VISIBLE);
        txtBack.setText(txt_back);
    }

    public void setTxt_revocation(String txt_revocation) {
        txtRevocation.setVisibility(VISIBLE);
        txtRevocation.setText(txt_revocation);
    }

    public void setTxt_revocatio() {
        // GONE also gives up the view's space in the layout, undoing either setTxt_revocation
        // overload.
        txtRevocation.setVisibility(GONE);
    }

    public void setrevocation(OnClickListener onClickListener) {
        // Only attaches the listener and leaves visibility and text alone, so the view stays
        // hidden unless a setTxt_revocation call or the layout shows it.
        txtRevocation.setOnClickListener(onClickListener);
    }

    public void setTxt_revocation(String txt_revocation, OnClickListener onClickListener) {
        txtRevocation.setVisibility(VISIBLE);
        txtRevocation.setText(txt_revocation);
        txtRevocation.setOnClickListener(onClickListener);
    }

    public void setImg_revocation(OnClickListener onClickListener) {
        ivrCz.setVisibility(VISIBLE);
        ivrCz.setOnClickListener(onClickListener);
    }

    public void setImg_history(OnClickListener onClickListener) {
        ivrLs.setVisibility(VISIBLE);
        ivrLs.setOnClickListener(onClickListener);
    }

    public void setTxt_OrderNumber(String txt_OrderNumber) {
        txtCz.setVisibility(VISIBLE);
        txtCz.setText(txt_OrderNumber);
    }

    public void setTxtColor_back(int txtColor_back) {
        txtBack.setVisibility(VISIBLE);
        // The argument is a packed ARGB colour value, not a colour resource id; an R.color id
        // passed here would be read as a colour.
        txtBack.setTextColor(txtColor_back);
    }

    public void setTxt_title(String txt_title) {
        txtTitle.setVisibility(VISIBLE);
        txtTitle.setText(txt_title);
    }

    public void setIv_add(OnClickListener onClickListener) {
        ivAdd.setVisibility(VISIBLE);
        ivAdd.setOnClickListener(onClickListener);
    }

    public void setTxtColor_title(int txtColor_title) {
        txtTitle.setVisibility(VISIBLE);
        txtTitle.setTextColor(txtColor_title);
    }

    public void setImg_back(OnClickListener onClickListener) {
        // The listener goes on the back container rather than on imgBack, so a tap anywhere in
        // that container triggers it.
        relativeBack.setVisibility(VISIBLE);
        relativeBack.setOnClickListener(onClickListener);
    }

    public void setBackGround() {
        // Uses the fixed gradient drawable; the int overload takes any drawable or colour resource
        // id instead, and 0 removes the background.
        linearBg.setBackgroundResource(R.drawable.shape_gradient_bg_title);
    }

    public void setBackGround(int backGround) {
        linearBg.setBackgroundResource(backGround);
    }

    /**
     * Shows the line under the bar.
     */
    public void setLinear_xian() {
        linearXian.setVisibility(VISIBLE);
    }

    public void setImgWhite_back() {
        // Swaps only the back icon's image; visibility and the click listener stay as setImg_back
        // left them.
        imgBack.setImageResource(R.mipmap.nav_fanhui_white);
    }
}
