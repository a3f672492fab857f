/*
 * Dialog-sized picker for a truck type and a truck length. It shows two 4-column grids backed by
 * MyAdapter1 (9 types) and MyAdapter3 (22 lengths). The starting selections come from the intent's
 * "chexingnumber" and "chechangnumber" indices. Tapping a cell records its index and label and
 * repaints every visible cell's background. Confirm returns both labels and both indices with
 * result code 200. The outer fields are shared state: the adapters' getView reads the indices to
 * highlight a cell and also writes the label of the highlighted cell.
 */
package com.belvavan.shipper.view.selecttruck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.belvavan.shipper.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_carbuxian)
public class CarbuxianActivity extends Activity {
    @ViewInject(R.id.GridView01)
    private GridView GridView01;
    @ViewInject(R.id.GridView03)
    private GridView GridView03;
    private MyAdapter1 myadapter1;
    private MyAdapter3 myadapter3;
    private Context context;
    /**
     * Both defaults equal entry 0 of their arrays, which is what index 0 selects.
     */
    String chexing = "不限";
    int chexingnumber = 0;
    String chechang = "不限";
    int chechangnumber = 0;
    @ViewInject(R.id.tv)
    private TextView tv;
    @ViewInject(R.id.btn_tv_publishresources_affirm)
    private Button btn_tv_publishresources_affirm;
    private static final int RESULT_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The window is sized to 90% of the display in each direction; for example, a 1080×1920
        // display gives a 972×1728 window.
        p.height = (int) (d.getHeight() * 0.9);   //高度设置为屏幕的0.9
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        getWindow().setAttributes(p);     //设置生效
        x.view().inject(this);

        tv.setVisibility(View.GONE);
        // A missing extra gives 0, selecting the first entry of each list.
        chexingnumber = getIntent().getIntExtra("chexingnumber",0);
        chechangnumber = getIntent().getIntExtra("chechangnumber",0);

        GridView01.setNumColumns(4);
        GridView01.setVerticalSpacing(10);
        GridView01.setHorizontalSpacing(10);
        GridView01.setAdapter(new MyAdapter1(this));

        GridView03.setNumColumns(4);
        GridView03.setVerticalSpacing(10);
        GridView03.setHorizontalSpacing(10);
        GridView03.setAdapter(new MyAdapter3(this));

        // These instances are separate from the ones attached to the grids; the click handlers
        // only read their name arrays for labels.
        myadapter1 = new MyAdapter1(context);
        myadapter3 = new MyAdapter3(context);
        // chechangnumber must lie in 0..21, the bounds of MyAdapter3's 22 labels, or this lookup
        // throws. chexing is not looked up here; MyAdapter1.getView sets it when it draws the
        // selected cell.
        chechang = myadapter3.name[chechangnumber];

        GridView01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loop treats child index i as adapter position i, which holds only while the
                // grid shows every item starting at position 0.
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);// /取到所有子组件
                    if (position == i) {
                        chexingnumber = i;
                        chexing = myadapter1.name[i];
                        v.setBackgroundResource(R.drawable.btn_rect_true);
                    } else {
                        v.setBackgroundResource(R.drawable.btn_rect_false);
                    }

                }
            }
        });

        GridView03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getChildAt indexes only the visible cells, so child i is adapter position first
                // + i; for example, with first = 4, tapping position 6 highlights child 2.
                int first = parent.getFirstVisiblePosition();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i);// /取到所有子组件
                    if (position == first + i) {
                        chechang = myadapter3.name[first + i];
                        chechangnumber = first + i;
                        v.setBackgroundResource(R.drawable.btn_rect_true);
                    } else {
                        v.setBackgroundResource(R.drawable.btn_rect_false);
                    }
                }
            }
        });
    }
    /**
     * getItem and getItemId both return the position itself; getView reuses a recycled TextView
     * when one is passed in and only sets its background, colour and text.
     */
    class MyAdapter1 extends BaseAdapter {

        private String[] name = {"不限", "平板", "高栏", "厢式", "集装厢", "危险品", "冷藏", "保温", "其他"};
        Context context;

        MyAdapter1(Context context) {
            this.context = context;

        }

        @Override
        public int getCount() {
            return name.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            TextView tv = null;

            if (view == null) {
                tv = new TextView(context);
                android.widget.AbsListView.LayoutParams param = new android.widget.AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                tv.setLayoutParams(param);
                tv.setPadding(10, 10, 10, 10);
            } else {
                tv = (TextView) view;
            }
            // Drawing the selected cell also copies its label into chexing, so the returned label
            // follows the index passed in through the intent even before any tap.
            if (i == chexingnumber) {
                chexing = name[i];

                tv.setBackgroundResource(R.drawable.btn_rect_true);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[i]);
            } else {
                tv.setBackgroundResource(R.drawable.btn_rect_false);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[i]);
            }

            return tv;
        }
    }

    /**
     * Works the same way as MyAdapter1, but over 22 length labels and keyed on chechangnumber and
     * chechang.
     */
    class MyAdapter3 extends BaseAdapter {
        private String[] name = {"不限", "4.2米", "4.5米", "5.2米", "6.2米", "6.8米",
                "7.2米", "7.6米", "8.2米", "9.6米", "11.7米", "12.0米", "12.5米", "13.0米",
                "13.5米", "14.0米", "16.0米", "17.0米", "17.5米", "18.0米", "22.0米", "其他"};
        Context context;

        MyAdapter3(Context context) {
            this.context = context;

        }

        @Override
        public int getCount() {
            return name.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            TextView tv = null;

            if (view == null) {
                tv = new TextView(context);
                android.widget.AbsListView.LayoutParams param = new android.widget.AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                tv.setLayoutParams(param);
                tv.setPadding(10, 10, 10, 10);
            } else {
                tv = (TextView) view;
            }
            // Keeps chechang in step with chechangnumber whenever the selected cell is drawn.
            if (i == chechangnumber) {
                chechang = name[i];
                tv.setBackgroundResource(R.drawable.btn_rect_true);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[i]);
            } else {
                tv.setBackgroundResource(R.drawable.btn_rect_false);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[i]);
            }

            return tv;
        }
    }



    @Event(R.id.btn_tv_publishresources_affirm)
    private void getEvent(View v){
        switch (v.getId()) {
            case R.id.btn_tv_publishresources_affirm:
                // The caller receives both labels and both indices; the indices can be passed back
                // in as the starting selection next time.
                Intent intent = new Intent();
                intent.putExtra("chexing", chexing);
                intent.putExtra("chechang", chechang);
                intent.putExtra("chexingnumber",chexingnumber);
                intent.putExtra("chechangnumber",chechangnumber);
                setResult(RESULT_CODE, intent);
                this.finish();
                break;
        }

    }

}
