/*
 * Lets the user pick a front and a back ID card image through ImageSelectDialog, shows both and
 * sends their file paths to CardPresenter for upload. Paths can also arrive as intent extras,
 * which fill the images before any picking. Picker results come back in onActivityResult, which
 * stores the path, shows the image and enables or disables submit. The presenter is given this
 * screen and can close it through finishOwn, which may return a result to the caller.
 */
package com.belvavan.shipper.view.loginregister.certification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.loginregister.Certification.CardPresenter;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_card)
public class CardActivity extends MainActivity implements CardActivityAble{

    /**
     * Request codes tell onActivityResult which side the returned path belongs to.
     */
    private final int SELECT_CARD_FRONT =1501,SELECT_CARD_BACK=1502;
    @ViewInject(R.id.title_register_note)
    private ActionBar title_register_note;
    @ViewInject(R.id.iv_cardf)
    private ImageView iv_cardf;
    @ViewInject(R.id.iv_cardz)
    private ImageView iv_cardz;
    @ViewInject(R.id.tv_cardf)
    private TextView tv_cardf;
    @ViewInject(R.id.tv_cardz)
    private TextView tv_cardz;
    @ViewInject(R.id.btn_submit)
    private Button btn_submit;


    private Bitmap imageBitmap;

    /**
     * File paths of the chosen images: cardz comes from the front request and cardf from the back
     * one. Both must be non-null before submit uploads.
     */
    String cardf, cardz;
    String fileName;
    CardPresenter cardPresenter;

    private String positivePhotoPath = "";
    /**
     * Used in finishOwn as the result code passed to setResult, not as a request code.
     */
    private static final int REQUEST_CODE = 123;

    /**
     * Starts as "" rather than null so the equals check in finishOwn is safe when no "start" extra
     * was sent.
     */
    private String start = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        init();
    }

    private void init(){
        // Created before any click can reach getEvent, which calls it.
        cardPresenter= new CardPresenter(this);
        title_register_note.setTxt_back("添加身份证");
        title_register_note.setTxt_title("");
        title_register_note.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(!TextUtils.isEmpty(getIntent().getStringExtra("start"))){
            start = getIntent().getStringExtra("start");
        }
        // Each side is checked under two keys, and the doubled keys are read later. If both
        // "cardf" and "cardff" are set, the "cardff" file is the one shown and kept.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("cardz"))){
            cardz = getIntent().getStringExtra("cardz");
            Bitmap bm = BitmapFactory.decodeFile(cardz);
            tv_cardz.setText("");
            iv_cardz.setImageBitmap(bm);
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("cardf"))){
            cardf = getIntent().getStringExtra("cardf");
            Bitmap bmm = BitmapFactory.decodeFile(cardf);
            iv_cardf.setImageBitmap(bmm);
            tv_cardf.setText("");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("cardff"))){
            cardf = getIntent().getStringExtra("cardff");
            Bitmap bmm = BitmapFactory.decodeFile(cardf);
            iv_cardf.setImageBitmap(bmm);
            tv_cardf.setText("");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("cardzz"))){
            cardz = getIntent().getStringExtra("cardzz");
            Bitmap bmm = BitmapFactory.decodeFile(cardz);
            iv_cardz.setImageBitmap(bmm);
            tv_cardz.setText("");
        }
    }

    @Event({R.id.iv_cardz, R.id.iv_cardf, R.id.btn_submit})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.iv_cardz:
                //添加身份证正面弹出框
                Intent frontIntent = new Intent(this, ImageSelectDialog.class);
                // Each side sends its own "name" extra and request code, so the result is routed
                // back to the matching image.
                frontIntent.putExtra("name", "obverseIdentity.jpg");
                this.startActivityForResult(frontIntent, SELECT_CARD_FRONT);
            break;
            case R.id.iv_cardf:
                Intent backIntent = new Intent(this, ImageSelectDialog.class);
                backIntent.putExtra("name", "reverseIdentity.jpg");
                this.startActivityForResult(backIntent, SELECT_CARD_BACK);
            break;
            case R.id.btn_submit:
                // Submit does nothing unless both paths are set, whether they came from extras or
                // from the picker.
                if(cardz != null && cardf != null){
                    btn_submit.setEnabled(true);
                    cardPresenter.uploadIdentityCard(this,cardz, cardf);
                }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as a cancelled dialog, leaves the paths, images and
        // button as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_CARD_FRONT) {
                cardz = data.getStringExtra("path");
                Bitmap frontBitmap = BitmapFactory.decodeFile(cardz);
                iv_cardz.setImageBitmap(frontBitmap);
                tv_cardz.setVisibility(View.GONE);
            } else if (requestCode == SELECT_CARD_BACK) {
                cardf = data.getStringExtra("path");
                Bitmap backBitmap = BitmapFactory.decodeFile(cardf);
                iv_cardf.setImageBitmap(backBitmap);
                tv_cardf.setVisibility(View.GONE);
            }

            // Submit follows the image drawables, not the path fields. For example, with the front
            // picked and the back unset, photo() returns false and the button is disabled.
            if(photo()){
                btn_submit.setBackgroundResource(R.drawable.btn_circle_true);
                btn_submit.setEnabled(true);
            }else{
                btn_submit.setEnabled(false);
            }
        }
    }
    /**
     * True only when both image views hold a drawable.
     */
    public Boolean photo(){
        if(iv_cardz.getDrawable() != null && iv_cardf.getDrawable() != null){
            return  true;
        }else{
            return false;
        }

    }

    @Override
    public void finishOwn() {
        // Only a launch with the extra start equal to "start" sends result code 123 and echoes the
        // extra back. Any other launch just finishes without setting a result.
        if(start.equals("start")){
            Intent intent = new Intent();
            intent.putExtra("start", start);
            setResult(REQUEST_CODE, intent);
        }
        finish();

    }


}
