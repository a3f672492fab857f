/*
 * Backs a list of car-need options, one radio button per row labelled with the entry's name, and
 * keeps which rows are picked in a position-to-Boolean map rather than in the buttons. When
 * clickAble, getView attaches a listener that edits the map and calls notifyDataSetChanged so rows
 * re-read their checked state. Type 1 treats position 0 as a no-limit choice exclusive of the
 * rest, type 0 caps picks at three, and other types have no cap. getSelected, getSelectedIds and
 * getSelectedNames read the map back, and setSelected restores picks by id.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 添加车辆需求
* */
public class CarNeedAdapter extends android.widget.BaseAdapter {

    Context context;
    List<CarNeedEntity.ResultBean> datas;
    /**
     * Keyed by list position, with one entry per item of datas after initDateSelected; it stays
     * null if datas was null at construction.
     */
    private HashMap<Integer,Boolean> isSelected;
    /**
     * 1 shows cb1 with the exclusive first row; 0 shows cb with a three-pick cap; any other value
     * shows cb uncapped.
     */
    int type = 0;

    public CarNeedAdapter(Context context, List<CarNeedEntity.ResultBean> datas, int type ) {
        this.context = context;
        this.datas = datas;
        this.type = type;
        initDateSelected();
    }
    /**
     * When false, both buttons are disabled and no listeners are attached, so rows show the
     * selection but cannot change it.
     */
    private boolean clickAble = true;
    public CarNeedAdapter(Context context, List<CarNeedEntity.ResultBean> datas, int type ,boolean clickAble) {
        this.context = context;
        this.datas = datas;
        this.type = type;
        this.clickAble = clickAble;
        initDateSelected();
    }

    //初始化isSelected的数据
    private void initDateSelected(){
        // Builds a fresh all-false map instead of clearing the old one, so a map obtained earlier
        // through getIsSelected stops tracking the adapter.
        if(datas!=null){
            isSelected = new HashMap<>();
            for (int i=0; i<datas.size();i++) {
                getIsSelected().put(i,false);
            }
        }
    }

    @Override
    public int getCount() {
        return datas!=null?datas.size():0;
    }

    @Override
    public Object getItem(int position) {
        return datas!=null?datas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CarNeedEntity.ResultBean entity = datas.get(position);
        ViewHolder holder;
        // Rows are recycled through the view's tag, so every property below must be set again on
        // each call.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_add_car_need_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.cb.setEnabled(clickAble);
        holder.cb1.setEnabled(clickAble);
        //type为1时使用cb1显示
        if(type == 1){
            holder.cb.setVisibility(View.GONE);
            holder.cb1.setVisibility(View.VISIBLE);
            holder.cb1.setText(entity.getName());
            if(clickAble){
                holder.cb1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //最多选择三项
                        if (position == 0){//点击不限，把其他的置空
                            // Example: with rows 2 and 5 picked, tapping row 0 resets the map and
                            // leaves only row 0 picked; tapping row 0 again just unpicks it.
                            if(!isSelected.get(position)){
                                initDateSelected();
                                isSelected.put(position,true);
                            }else{
                                isSelected.put(position,false);
                            }
                        }else {//点击的不是不限，先判断不限是否为false
                            // If row 0 is picked, tapping another row wipes it first, so the new
                            // pick then stands alone.
                            if(isSelected.get(0)){
                                initDateSelected();
                            }
                            if(isSelected.get(position)){
                                isSelected.put(position,false);
                            }else if(getSelectedCount()<3){
                                isSelected.put(position,true);
                            }else{
                                Toast.makeText(context, "最多选择三项", Toast.LENGTH_LONG).show();;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            holder.cb1.setChecked(isSelected.get(position));
        }else {
            holder.cb.setText(entity.getName());
            if(clickAble){
                holder.cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isSelected.get(position)){
                            isSelected.put(position,false);
                        }else{
                            //type为0时最多只能选三项，其他类型不限制个数
                            if(type == 0){
                                // Only type 0 enforces the three-pick limit here; type 1 never
                                // reaches this branch, so any other type picks without a cap.
                                if (getSelectedCount()<3){
                                    isSelected.put(position,true);
                                }else{
                                    Toast.makeText(context, "最多选择三项", Toast.LENGTH_LONG).show();;
                                }
                            }else{
                                isSelected.put(position,true);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            holder.cb.setChecked(isSelected.get(position));
        }

        return convertView;
    }


    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * 获取已选择的项，isSelected为空时返回null
     */
    public List<CarNeedEntity.ResultBean> getSelected(){
        // Returns null when the map was never built; otherwise entries follow the map's iteration
        // order, which a HashMap does not promise to match list order.
        List<CarNeedEntity.ResultBean> result = null;
        if(isSelected!=null){
            result = new ArrayList<>();
            for (Map.Entry<Integer,Boolean> integerBooleanEntry: isSelected.entrySet() ) {
                if(integerBooleanEntry.getValue()){
                    result.add(datas.get(integerBooleanEntry.getKey()));
                }
            }
        }
        return result;
    }
    public void setSelected(List<CarNeedEntity.ResultBean> selected){
        // A null or empty list leaves current picks untouched; otherwise picks are reset and each
        // datas row whose id equals a given entry's id is marked, so unknown ids are ignored.
        if(selected!=null && selected.size()>0){
            initDateSelected();
            for (int i = 0; i < selected.size() ; i++) {
                for (int j = 0; j <datas.size() ; j++) {
                    if(selected.get(i).getId().equals(datas.get(j).getId())){
                        isSelected.put(j,true);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
    /**
     * 获取已选择的个数
     */
    private int getSelectedCount(){
        int count = 0;
        if(isSelected == null){
            count = 0;
        }else{
            for (Map.Entry<Integer,Boolean> integerBooleanEntry: isSelected.entrySet() ) {
                if(integerBooleanEntry.getValue()){
                    count++;
                }
            }
        }
        return count;
    }

    /*获取选择项的id，多个id通过逗号连接*/
    public String getSelectedIds(){
        String result = "";
        // Each id is passed to StringUtils.appand with a comma separator, then StringUtils.sub
        // from index 1 drops the first character of the built string; with nothing picked the
        // result is the empty string.
        List<CarNeedEntity.ResultBean> selected = getSelected();
        if(selected!=null && selected.size()!=0){
            for (int i = 0; i < selected.size(); i++) {
                result = StringUtils.appand(result,",",selected.get(i).getId());
            }
            if(!TextUtils.isEmpty(result)){
                result = StringUtils.sub(result,1,result.length());
            }
        }
        return result;
    }
    /*获取选择项的name，多个name通过逗号连接*/
    public String getSelectedNames(){
        String result = "";
        List<CarNeedEntity.ResultBean> selected = getSelected();
        if(selected!=null && selected.size()!=0){
            for (int i = 0; i < selected.size(); i++) {
                result = StringUtils.appand(result,",",selected.get(i).getName());
            }
            if(!TextUtils.isEmpty(result)){
                result = StringUtils.sub(result,1,result.length());
            }
        }
        return result;
    }

    static class ViewHolder {
        @BindView(R.id.car_need_item_cb)
        RadioButton cb;
        @BindView(R.id.car_need_item_cb1)
        RadioButton cb1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
