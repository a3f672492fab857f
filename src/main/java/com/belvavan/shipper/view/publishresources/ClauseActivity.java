/*
 * Shows one agreement text chosen by the "state" extra. States "1" to "3" set the titles and load
 * a raw text resource through getString, which decodes it as GBK with each line ending in "\n".
 * States "4" and "5" show fixed text instead. The extra must be present, because a switch on a
 * null String throws NullPointerException.
 */
package com.belvavan.shipper.view.publishresources;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ActionBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_clause)
public class ClauseActivity extends MainActivity {

    @ViewInject(R.id.title_clause_bar)
    private ActionBar title_clause_bar;

    @ViewInject(R.id.txt_clause_title)
    private TextView txt_clause_title;
    @ViewInject(R.id.txt_clause_title_two)
    private TextView txt_clause_title_two;
    @ViewInject(R.id.txt_clause)
    private TextView txt_clause;
    private Context context;
    /**
     * Holds the raw resource opened by getModel; getString closes it through the wrapping reader.
     */
    private InputStream inputStream;
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // Views must be injected before init, which writes to them.
        x.view().inject(this);
        init();

    }

    private void init() {
        title_clause_bar.setLl_vertical(0);
        title_clause_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getModel(getIntent().getStringExtra("state"));

    }

    /**
     * Values other than "1" to "5" match no case and leave the titles and body as the layout
     * defines them.
     */
    private void getModel(String state){
        switch (state){
            case "1":
                title_clause_bar.setTxt_back("蓝鲸速运用户协议");
                txt_clause_title.setText("用户协议");
                // States "1" to "3" hide the second title line; states "4" and "5" leave it as the
                // layout sets it.
                txt_clause_title_two.setVisibility(View.GONE);
                inputStream = getResources().openRawResource(R.raw.yonghuxieyi);
                text = getString(inputStream);
                txt_clause.setText(text);
                break;
            case "2":
                title_clause_bar.setTxt_back("垫付运费说明");
                txt_clause_title.setText("货物运输运费垫付协议");
                txt_clause_title_two.setVisibility(View.GONE);
                inputStream = getResources().openRawResource(R.raw.huowudianfu);
                text = getString(inputStream);
                txt_clause.setText(text);
                break;
            case "3":
                title_clause_bar.setTxt_back("支付协议");
                txt_clause_title.setText("蓝鲸速运电子收付功能用户服务协议");
                txt_clause_title_two.setVisibility(View.GONE);
                inputStream = getResources().openRawResource(R.raw.zhifuxieyi);
                text = getString(inputStream);
                txt_clause.setText(text);
                break;
            case "4":
                title_clause_bar.setTxt_back("蓝鲸速运协议");
                txt_clause_title.setText("货物运输运费垫付协议");
                // No resource is read here; the body gets a fixed literal.
                txt_clause.setText("11111");
                break;
            case "5":
                title_clause_bar.setTxt_back("蓝鲸速运协议");
                txt_clause_title.setText("货物运输运费垫付协议");
                txt_clause.setText("11111");
                break;
        }
    }


    /**
     * Loads a different raw resource through getString and puts it in the body text.
     */
    private void setPayment() {
        InputStream inputStream = getResources().openRawResource(R.raw.yinsitiaokuan);
        String text = getString(inputStream);
        txt_clause.setText(text);
    }
    /**
     * Builds the text from readLine, which strips each line terminator, then appends "\n", so
     * "a\r\nb" becomes "a\nb\n" and an empty stream gives "". On a read error the stack trace is
     * printed and the text read so far is returned. Closing the BufferedReader in finally also
     * closes the wrapped stream.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
