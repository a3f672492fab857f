/*
 * Builds a bottom popup keyboard for typing a licence plate into the carNum string, which is
 * echoed in numTV. A ViewPager holds two 10-column RecyclerView grids: page 0 lists province
 * characters and page 1 digits and letters, each driven by a KeyAdapter whose last two cells act
 * as clear and backspace. Picking a province sets the first character and flips to page 1. The
 * letter grid appends up to seven characters in all and returns to page 0 once the text is
 * emptied. The back button steps from page 1 to page 0 or dismisses, and OK only forwards to
 * OnOkClickListener, which can then read getCarNum().
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.utils.MeasureViewUtil;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarNumKeyboard extends MyPopupWindow implements View.OnClickListener{
    /**
     * Padded to 40 entries so the 10-column grid fills four rows; blank cells are hidden, except
     * the last two, which KeyAdapter turns into clear and backspace.
     */
    private static final String[] provinces = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "川", "贵", "云", "渝", "藏", "陕", "甘", "青", "宁", "新", "港", "澳", "台","","","","","",""};
    /**
     * Also 40 entries: 36 digits and letters, then four blanks whose last two become clear and
     * backspace.
     */
    private static final String[] letters = {"0", "1", "2", "3", "4", "5", "6", "7", "8","9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","","","",""};

    ViewPager viewPager;
    TextView numTV, backTV, okTV;
    List<RecyclerView> views;

    /**
     * Plate typed so far; it starts empty, is replaced by a province key and is capped at seven
     * characters by the letter grid.
     */
    String carNum = "";


    public CarNumKeyboard(Activity activity) {
        super(activity, R.layout.carnum_keyboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    protected void init() {
        viewPager = (ViewPager) getView().findViewById(R.id.carnum_keyboard_vp);
        numTV = (TextView) getView().findViewById(R.id.carnum_keyboard_tv_carnum);

        getView().findViewById(R.id.carnum_keyboard_tv_back).setOnClickListener(this);
        getView().findViewById(R.id.carnum_keyboard_tv_ok).setOnClickListener(this);

        // One shared params object gives both grids full width and wrapped height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final RecyclerView simpleView = new RecyclerView(activity);
        final RecyclerView numView = new RecyclerView(activity);
        simpleView.setLayoutParams(params);
        numView.setLayoutParams(params);

        GridLayoutManager simpleLayoutManager = new GridLayoutManager(activity, 10);
        simpleLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        simpleView.setLayoutManager(simpleLayoutManager);
        // Type 0 binds the provinces array; type 1 below binds letters.
        final KeyAdapter simpleAdapter = new KeyAdapter(0);
        simpleView.setAdapter(simpleAdapter);

        GridLayoutManager numLayoutManager = new GridLayoutManager(activity, 10);
        numLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        simpleView.setLayoutManager(simpleLayoutManager);
        numView.setLayoutManager(numLayoutManager);
        final KeyAdapter numAdapter = new KeyAdapter(1);
        numView.setAdapter(numAdapter);

        simpleAdapter.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            public void onKeyClick(String key) {
                // A province key only takes effect while the plate is empty or holds just a
                // province, and it replaces the whole text, so picking one province and then
                // another leaves only the second.
                if (carNum.length() == 0 || carNum.length() == 1) {
                    carNum = key;
                    // Moves straight to the letter grid for the rest of the plate.
                    viewPager.setCurrentItem(1);
                    numTV.setText(carNum);
                }
            }

            @Override
            public void onClear() {
                carNum = "";
                numTV.setText(carNum);
            }

            @Override
            public void onBackspace() {
                // Backspace on an empty plate does nothing.
                if (carNum.length() > 0) {
                    carNum = carNum.substring(0, carNum.length() - 1);
                    numTV.setText(carNum);
                }
            }
        });

        numAdapter.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            public void onKeyClick(String key) {
                // Appends only when a province is already present and fewer than seven characters
                // exist, so a six-character plate such as "京A1234" grows to seven and further keys
                // are ignored.
                if (carNum.length() < 7 && carNum.length() > 0) {
                    carNum = StringUtils.appand(carNum, key);
                    numTV.setText(carNum);
                } else if (carNum.length() == 0) {
                    viewPager.setCurrentItem(0);
                }
            }

            @Override
            public void onClear() {
                carNum = "";
                numTV.setText(carNum);
                // Clearing from the letter grid also returns to the province grid, since the next
                // key must be a province.
                viewPager.setCurrentItem(0);
            }

            @Override
            public void onBackspace() {
                if (carNum.length() > 0) {
                    carNum = carNum.substring(0, carNum.length() - 1);
                    numTV.setText(carNum);
                    // Deleting the last remaining character, the province, switches back to page 0
                    // so a new one can be picked.
                    if (carNum.length() == 0) {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        });

        // The province grid is measured up front; the first measured value is written into the
        // pager's height below so the pager is sized to the grid.
        int[] side = MeasureViewUtil.MeasureView(simpleView);
        views = new ArrayList<>();
        views.add(simpleView);
        views.add(numView);


        // The adapter field is initialised as soon as the superclass constructor returns, so it is
        // already set when init() runs here.
        viewPager.setAdapter(adapter);

        ViewGroup.LayoutParams layoutParams=viewPager.getLayoutParams();
        layoutParams.height=side[0];
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Back first leaves the letter grid; only on the province grid does it close the popup.
        if(v.getId()==R.id.carnum_keyboard_tv_back){
            if(viewPager.getCurrentItem()==1){
                viewPager.setCurrentItem(0);
            }else{
                dismiss();
            }
        }else if(v.getId()==R.id.carnum_keyboard_tv_ok){
            // OK neither dismisses nor validates; the listener decides, for example by passing
            // getCarNum() to isCarnumberNO.
            if(onOkClickListener!=null){
                onOkClickListener.onOkClick();
            }
        }
    }


    /**
     * Pages are the two prebuilt RecyclerViews; each view doubles as its own page key, which is
     * why isViewFromObject compares by identity.
     */
    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same RecyclerView that instantiateItem added, so it can be added again
            // when the page returns.
            container.removeView((RecyclerView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }
    };

    /**
     * Binds one grid cell per array entry and routes a tap to the listener by position.
     */
    private class KeyAdapter extends RecyclerView.Adapter<ViewHolder> {
        int type = 0;
        OnKeyClickListener onKeyClickListener;

        public KeyAdapter(int type) {
            this.type = type;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carnum_keyboard_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String key;
            if (type == 0) {
                key = provinces[position];
            } else {
                key = letters[position];
            }
            final String finalStr = key;
            // Blank padding entries hide the text, the icon and the tappable frame, so the cell
            // shows nothing.
            if (!TextUtils.isEmpty(key)) {
                holder.tv.setText(key);
                holder.iv.setVisibility(View.GONE);
            }else{
                holder.tv.setVisibility(View.GONE);
                holder.iv.setVisibility(View.GONE);
                holder.fl.setVisibility(View.GONE);
            }
            // The last two positions override that: with 40 entries, position 39 shows the icon
            // and 38 shows the clear text "清", even though their entries are blank.
            if(position == getItemCount() - 1) {
                holder.iv.setVisibility(View.VISIBLE);
                holder.fl.setVisibility(View.VISIBLE);
            }
            if(position == getItemCount() - 2) {
                holder.tv.setVisibility(View.VISIBLE);
                holder.fl.setVisibility(View.VISIBLE);
                holder.tv.setText("清");
            }

            holder.fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onKeyClickListener != null) {
                        // The action depends on position, not label: 39 calls onBackspace, 38
                        // onClear, and any other cell passes its key.
                        if(position == getItemCount() - 1) {
                            onKeyClickListener.onBackspace();
                        }else if(position == getItemCount() - 2) {
                            onKeyClickListener.onClear();
                        }else{
                            onKeyClickListener.onKeyClick(finalStr);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Both arrays have 40 entries, so both grids share the same size and the same special
            // positions.
            return type == 0 ? provinces.length : letters.length;
        }

        public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
            this.onKeyClickListener = onKeyClickListener;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;
        AutoCardView fl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.carnum_keyboard_item_tv);
            iv = (ImageView) itemView.findViewById(R.id.carnum_keyboard_item_iv);
            fl = (AutoCardView) itemView.findViewById(R.id.carnum_keyboard_item_fl);
        }
    }

    /**
     * Page-specific handlers set in init(): one for the province grid, one for the letter grid.
     */
    private interface OnKeyClickListener {
        void onKeyClick(String key);

        void onClear();

        void onBackspace();
    }

    /**
     * Current plate text, possibly incomplete; it is not validated here.
     */
    public String getCarNum() {
        return carNum;
    }

    /**
     * Accepts exactly seven characters: one CJK ideograph in U+4E00–U+9FA5, one uppercase letter,
     * then five of A–Z, digit or underscore; "京A12345" matches, while "京a12345", "京A1234" and null
     * do not.
     */
    public static boolean isCarnumberNO(String carnumber) {
        final String carnumRegex = "[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}";//普通车牌
        return TextUtils.isEmpty(carnumber) ? false : carnumber.matches(carnumRegex);
    }

    OnOkClickListener onOkClickListener;

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    /**
     * Shows at the bottom of the window holding v, setting the background alpha to 1 first; a call
     * while already showing does nothing.
     */
    public void showKeyboard(View v) {
        if (!isShowing()) {
            setBackgroundAlpha(1f);
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }
}
