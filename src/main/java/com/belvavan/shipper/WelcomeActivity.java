/*
 * Landing screen with a carousel of three guide images and three actions. Register and log in
 * start their screens for a result. Browse opens HomeActivity directly, sets RESULT_OK and closes.
 * When any screen started from here returns RESULT_OK, this screen also closes, so Back does not
 * come back to it.
 */
package com.belvavan.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.mine.login.LoginActivity;
import com.belvavan.shipper.shipper.home.mine.register.RegisterActivity;
import com.belvavan.shipper.shipper.view.CarouselView;

public class WelcomeActivity extends MainActivity {
    /**
     * ButterKnife fills these fields in onCreate, after setContentView; before that they are null.
     */
    @BindView(R.id.welcome_ll_login)
    LinearLayout loginLL;
    @BindView(R.id.welcome_ll_look)
    LinearLayout lookLL;
    @BindView(R.id.welcome_btn_register)
    Button registerBTN;
    @BindView(R.id.welcome_cv_img)
    CarouselView welcomeCvImg;
    /**
     * Request codes for the register and login screens; onActivityResult does not check
     * requestCode, so both codes are handled the same way.
     */
    private final int REGISTER = 108;
    private final int LOGIN = 109;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_ac);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {
    }

    @OnClick({R.id.welcome_btn_register, R.id.welcome_ll_look, R.id.welcome_ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.welcome_btn_register:
                startActivityForResult(new Intent(instance, RegisterActivity.class), 108);
                return;
            case R.id.welcome_ll_login:
                startActivityForResult(new Intent(instance, LoginActivity.class), LOGIN);
                return;
            case R.id.welcome_ll_look:
                Intent intent = new Intent(instance, HomeActivity.class);
                startActivity(intent);
                // -1 is Activity.RESULT_OK, passed to whichever activity started this one for a
                // result.
                setResult(-1);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void init() {
        // The guide images appear in the carousel in this order.
        this.welcomeCvImg.addImgs(R.mipmap.yindaoye_one, R.mipmap.yindaoye_two, R.mipmap.yindaoye_three);
        this.welcomeCvImg.setDotsLocation(17);
    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(true, "#7fffffff");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) closes this screen; a cancelled register or login leaves it open so
        // the user can choose again.
        if (resultCode == -1) {
            finish();
        }
    }
}
