/*
 * Shows a screen sized to 90% of the display height and full width, with three four-column grids
 * of options: one list starting with 不限, one of weight ranges in 吨 and one of lengths in 米. Each
 * grid keeps a chosen index and its label in fields. The indices start from the intent extras;
 * each adapter's getView highlights the item at its index and copies that label; each click
 * handler updates index, label and cell backgrounds. The confirm button returns all three labels
 * and indices with result code 200 and finishes, so the caller can reopen the screen with the same
 * picks.
 */
package com.belvavan.shipper.view.publishresources;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ActionBar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_publish_resources_demand)
public class PublishResourcesDemandActivity extends MainActivity {
    @ViewInject(R.id.title)
    private ActionBar title;
    @ViewInject(R.id.GridView01)
    private GridView GridView01;
    @ViewInject(R.id.GridView02)
    private GridView GridView02;
    @ViewInject(R.id.GridView03)
    private GridView GridView03;
    @ViewInject(R.id.btn_tv_publishresources_affirm)
    private Button btn_tv_publishresources_affirm;
    /**
     * Result code sent back on confirm; it differs from Activity.RESULT_OK (-1), so a caller
     * checking for RESULT_OK will not receive the picks.
     */
    private static final int RESULT_CODE = 200;
    /**
     * Label and index pairs, one per grid; each label is the entry at that index in its adapter's
     * name array, and 不限 is item 0 in every array, so these defaults agree with index 0.
     */
    String chexing = "不限";
    int chexingnumber = 0;
    String chechang = "不限";
    int chechangnumber = 0;
    String zaizhong = "不限";
    int zaizhongnumber = 0;
    private Context context;
    /**
     * Second adapter instances, separate from the ones attached to the grids, read only for their
     * name arrays when a click turns an index into a label.
     */
    private MyAdapter1 myadapter1;
    private MyAdapter2 myadapter2;
    private MyAdapter3 myadapter3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取窗口管理器
        WindowManager m = getWindowManager();
        //获取当前窗口的显示数据
        Display d = m.getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // For a 1920-pixel-high display this gives (int)(1920 * 0.9) = 1728; the cast drops any
        // fraction.
        p.height = (int) (d.getHeight() * 0.9); //高度设置为屏幕的0.9
        p.width = d.getWidth() * 1;
        //宽度设置为屏幕的1.0
        getWindow().setAttributes(p);
        // Fills the @ViewInject fields; the grids and button are null before this, so every grid
        // call below must come after it.
        x.view().inject(this);
        // Missing extras default to 0, the 不限 item; these indices must be set before the adapters
        // draw so the right cells are highlighted.
        chexingnumber = getIntent().getIntExtra("chexingnumber", 0);
        chechangnumber = getIntent().getIntExtra("chechangnumber", 0);
        zaizhongnumber = getIntent().getIntExtra("zaizhongnumber", 0);
        // Four columns per grid: the nine-item grid fills three rows, the eight-item grid two and
        // the 21-item grid six.
        GridView01.setNumColumns(4);
        GridView01.setVerticalSpacing(10);//设置控件间的间隔
        GridView01.setHorizontalSpacing(10);//设置控件间的间隔
        GridView01.setAdapter(new MyAdapter1(this));
        GridView02.setNumColumns(4);
        GridView02.setVerticalSpacing(10);//设置控件间的间隔
        GridView02.setHorizontalSpacing(10);//设置控件间的间隔
        GridView02.setAdapter(new MyAdapter2(this));
        GridView03.setNumColumns(4);
        GridView03.setVerticalSpacing(10);//设置控件间的间隔
        GridView03.setHorizontalSpacing(10);//设置控件间的间隔
        GridView03.setAdapter(new MyAdapter3(this));
        myadapter1 = new MyAdapter1(context);
        myadapter2 = new MyAdapter2(context);
        myadapter3 = new MyAdapter3(context);
        // Only this label is set from its index up front; the other two are filled in when their
        // adapters draw the selected cell. An index outside 0 to 20 throws
        // ArrayIndexOutOfBoundsException here.
        chechang = myadapter3.name[chechangnumber];
        GridView01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Child index i is taken as adapter position i; the clicked cell stores its index
                // and label and gets btn_rect_true, and every other cell gets btn_rect_false.
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);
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
        GridView02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Same scheme for the second grid, storing into zaizhong and zaizhongnumber.
                for (int i = 0; i < parent.getCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == i) {
                        zaizhong = myadapter2.name[i];
                        zaizhongnumber = i;
                        v.setBackgroundResource(R.drawable.btn_rect_true);
                    } else {
                        v.setBackgroundResource(R.drawable.btn_rect_false);
                    }
                }
            }
        });
        GridView03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // This grid holds 21 items and may scroll, so only the laid-out children are
                // walked and each child index is shifted by getFirstVisiblePosition; with first
                // visible position 4, child 2 is item 6.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == parent.getFirstVisiblePosition() + i) {
                        chechangnumber = position;
                        chechang = myadapter3.name[position];
                        v.setBackgroundResource(R.drawable.btn_rect_true);
                    } else {
                        v.setBackgroundResource(R.drawable.btn_rect_false);
                    }
                }
            }
        });
    }

    /**
     * Adapter for GridView01; each cell is a white-text TextView whose background marks whether it
     * is the item at chexingnumber.
     */
    class MyAdapter1 extends BaseAdapter {
        Context context;//上下文对象

        MyAdapter1(Context context) {
            this.context = context;
        }

        private String[] name = {"不限", "平板", "高栏", "厢式", "集装厢",
                "危险品", "冷藏", "保温", "其他"};

        @Override
        public int getCount() {
            // The count comes from the array, so adding a label extends the grid with no other
            // change.
            return name.length;
        }

        @Override
        public Object getItem(int item) {
            // Item and id are both the position itself; the click handlers work from the position,
            // not these values.
            return item;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // A new padded TextView is built only when there is no recycled view; a recycled one
            // gets its text and background reset below because it may still show another item's
            // state.
            if (convertView == null) {
                tv = new TextView(context);
                // 设置控件宽、高
                tv.setLayoutParams(new GridView.LayoutParams(
                        GridView.LayoutParams.FILL_PARENT,
                        GridView.LayoutParams.FILL_PARENT));
                tv.setPadding(10, 10, 10, 10);
            } else {
                tv = (TextView) convertView;
            }
            // 设置控件显示的文字
            if (position == chexingnumber) {
                chexing = name[position];
                tv.setBackgroundResource(R.drawable.btn_rect_true);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[position]);
            } else {
                tv.setBackgroundResource(R.drawable.btn_rect_false);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[position]);
            }
            return tv;
        }
    }

    /**
     * Adapter for GridView02, same scheme keyed on zaizhongnumber; its cells have no right
     * padding.
     */
    class MyAdapter2 extends BaseAdapter {
        Context context;//上下文对象

        MyAdapter2(Context context) {
            this.context = context;
        }

        private String[] name = {"不限", "0-5吨", "5-10吨", "10-20吨", "20-30吨",
                "30-40吨", "40-50吨", "50吨以上"};

        @Override
        public int getCount() {
            return name.length;
        }

        @Override
        public Object getItem(int item) {
            return item;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            if (convertView == null) {
                tv = new TextView(context);
                // 设置控件宽、高
                tv.setLayoutParams(new GridView.LayoutParams(
                        GridView.LayoutParams.FILL_PARENT,
                        GridView.LayoutParams.FILL_PARENT));
                tv.setPadding(10, 10, 0, 10);
            } else {
                tv = (TextView) convertView;
            }
            // 设置控件显示的文字
            if (position == zaizhongnumber) {
                zaizhong = name[position];
                tv.setBackgroundResource(R.drawable.btn_rect_true);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[position]);
            } else {
                tv.setBackgroundResource(R.drawable.btn_rect_false);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[position]);
            }
            return tv;
        }
    }

    /**
     * Adapter for GridView03, same scheme keyed on chechangnumber, over 21 length entries.
     */
    class MyAdapter3 extends BaseAdapter {
        Context context;//上下文对象

        MyAdapter3(Context context) {
            this.context = context;
        }

        private String[] name = {"不限", "4.2米", "4.5米", "5.2米", "6.2米",
                "6.8米", "7.2米", "7.6米", "8.2米", "9.6米", "11.7米", "12.0米",
                "12.5米", "13.0米", "13.5米", "14.0米", "16.0米", "17.0米",
                "17.5米", "18.0米", "22.0米"};

        @Override
        public int getCount() {
            return name.length;
        }

        @Override
        public Object getItem(int item) {
            return item;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            if (convertView == null) {
                tv = new TextView(context);
                // 设置控件宽、高
                tv.setLayoutParams(new GridView.LayoutParams(
                        GridView.LayoutParams.FILL_PARENT,
                        GridView.LayoutParams.FILL_PARENT));
                tv.setPadding(10, 10, 10, 10);
            } else {
                tv = (TextView) convertView;
            }
            // 设置控件显示的文字
            if (position == chechangnumber) {
                chechang = name[position];
                tv.setBackgroundResource(R.drawable.btn_rect_true);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[position]);
            } else {
                tv.setBackgroundResource(R.drawable.btn_rect_false);
                tv.setTextColor(Color.WHITE);
                tv.setText(name[position]);
            }
            return tv;
        }
    }

    /**
     * xUtils binds this to the confirm button's click during injection; the six extras carry each
     * label and its index, so the caller can show the labels and pass the indices back when
     * reopening.
     */
    @Event(value = {R.id.btn_tv_publishresources_affirm})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_tv_publishresources_affirm:
                Intent intent = new Intent();
                intent.putExtra("chexing", chexing);
                intent.putExtra("chechang", chechang);
                intent.putExtra("zaizhong", zaizhong);
                intent.putExtra("chexingnumber", chexingnumber);
                intent.putExtra("chechangnumber", chechangnumber);
                intent.putExtra("zaizhongnumber", zaizhongnumber);
                setResult(RESULT_CODE, intent);
                finish();
                break;

        }
    }
}
