/*
 * Shows a list of reviews, one row per JudgeEntity.ResultBean. Each row has a reviewer name, a
 * date, optional text, a read-only star rating with its number, and an optional three-column grid
 * built from a comma-separated string. onCreateViewHolder inflates a row, and its holder sets up
 * the rating bar and the grid once. onBindViewHolder then fills every view from the bean at that
 * position. Each bind that has scoring points builds a new JudgeIneerAdapter, stores it in the
 * shared adapter field and attaches it to that row's grid.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.autolayout.utils.AutoUtils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.JudgeEntity;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.ItemOffsetDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class JudgeAdapter extends BaseAdapter<JudgeEntity.ResultBean, JudgeAdapter.ViewHolder> {


                /**
                 * Holds the last inner adapter built by any bind. It is shared by all rows, and a
                 * newly created holder attaches it first.
                 */
                private JudgeIneerAdapter adapter ;

                /**
                 * The list goes to BaseAdapter, and onBindViewHolder reads rows through its datas
                 * field.
                 */
                public JudgeAdapter(List<JudgeEntity.ResultBean> datas) {
                                super(datas);
                }

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                // The row is inflated against the parent for its layout parameters
                                // but not attached, because RecyclerView attaches rows itself.
                                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judgerecycle, parent, false);
                                return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                                JudgeEntity.ResultBean resultBean = datas.get(position) ;
                                                // Type "0" shows the reviewer's name and type "1"
                                                // shows a fixed label in its place. Any other type
                                                // leaves the name view as it was.
                                                if(resultBean.getType().equals("0")){
                                                        holder.tvJudgename.setText(resultBean.getCname());
                                                }else if(resultBean.getType().equals("1")){
                                                        holder.tvJudgename.setText("匿名评价");
                                                }
                                holder.tvCreatdate.setText(resultBean.getCreate_date());
                                // Remarks are shown only when non-empty; otherwise the view is set
                                // GONE. The no-content branch further down may reverse this.
                                if(!TextUtils.isEmpty(resultBean.getRemarks())){
                                                        holder.tvContent.setVisibility(View.VISIBLE);
                                                        holder.tvContent.setText(resultBean.getRemarks());
                                }else{
                                                        holder.tvContent.setVisibility(View.GONE);
                                }

                                // The same score drives both the five-star bar and the number text
                                // beside it.
                                holder.simpleRatingBar.setRating(resultBean.getScore());
                                holder.tvJudgenumber.setText(String.valueOf(resultBean.getScore()));
                                                if (!TextUtils.isEmpty(resultBean.getScoringpoints())) {
                                                                holder.innerRecycle.setVisibility(View.VISIBLE);
                                                                // String.split drops trailing empty pieces, so
                                                                // "a.jpg,b.jpg," gives two grid cells, laid out
                                                                // three per row.
                                                                String[] img = resultBean.getScoringpoints().split(",");
                                                                List<String> list = new ArrayList<>();
                                                                for (int i = 0; i < img.length; i++) {
                                                                                list.add(img[i]);
                                                                }
                                                                // A new inner adapter is built on every bind, and it
                                                                // also overwrites the shared field.
                                                                adapter = new JudgeIneerAdapter(list);
                                                                holder.innerRecycle.setAdapter(adapter);
                                                } else {
                                                                holder.innerRecycle.setVisibility(View.GONE);
                                                                // Detaching the adapter means a recycled row no
                                                                // longer holds the grid items of the row it showed
                                                                // before.
                                                                holder.innerRecycle.setAdapter(null);
                                                }

                                                //点赞和评论都没有，就隐藏
                                                if(TextUtils.isEmpty(resultBean.getRemarks())&&TextUtils.isEmpty(resultBean.getScoringpoints())){
                                                                // This branch runs after the two blocks above and
                                                                // overrides them when remarks and scoring points are
                                                                // both empty. The grid stays hidden, and the text
                                                                // view that was set GONE is shown again with a fixed
                                                                // placeholder.
                                                                holder.innerRecycle.setVisibility(View.GONE);
                                                                holder.innerRecycle.setAdapter(null);
                                                                holder.tvContent.setVisibility(View.VISIBLE);
                                                                holder.tvContent.setText("此用户没有填写评价");
                                                }

                                                // Photos load without cache. Without a photo, any
                                                // photo shown or still loading is cleared and the
                                                // background is set to the default avatar.
                                                if(!TextUtils.isEmpty(resultBean.getPhoto())){
                                                        ImageLoaderUtils.loadImageWithoutCache(holder.itemView.getContext(), resultBean.getPhoto(), holder.ivJudgeicon);
                                                }else{
                                                        Glide.with(holder.itemView.getContext().getApplicationContext()).clear(holder.ivJudgeicon);
                                                        holder.ivJudgeicon.setBackgroundResource(R.mipmap.xiaoxizhongxin_chezhutouxiang);
                                                }
                }





    /**
     * Holds one review row. It is built once per inflated view and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_judgeicon)
        CircleImageView ivJudgeicon;
        @BindView(R.id.tv_judgename)
        TextView tvJudgename;
        @BindView(R.id.tv_creatdate)
        TextView tvCreatdate;
        @BindView(R.id.inner_recycle)
        RecyclerView innerRecycle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.simpleRatingBar)
        ScaleRatingBar simpleRatingBar;
        @BindView(R.id.tv_judgenumber)
        TextView tvJudgenumber;

                                public ViewHolder(View itemView) {
                                                super(itemView);
                                                //初始化AutoSize
                                                AutoUtils.autoSize(itemView);
                                                // Binding must run before the setup below, because
                                                // simpleRatingBar and innerRecycle stay null until
                                                // ButterKnife fills them.
                                                ButterKnife.bind(this, itemView);
                                                                // The bar is display-only: five stars, no touch
                                                                // input and no clearing. The 0.1 step allows ratings
                                                                // between whole stars.
                                                                simpleRatingBar.setStepSize(0.1f);
                                                                simpleRatingBar.setStarPadding(5);
                                                                simpleRatingBar.setTouchable(false);
                                                                simpleRatingBar.setNumStars(5);
                                                                simpleRatingBar.setEmptyDrawableRes(R.mipmap.wode_kongxing);
                                                                simpleRatingBar.setFilledDrawableRes(R.mipmap.wode_xingxing);
                                                                simpleRatingBar.setClearRatingEnabled(false);


                                                //初始化内层
                                                innerRecycle.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                                                // The decoration is added once here rather than on
                                                // each bind, so item spacing does not stack when the
                                                // holder is rebound.
                                                innerRecycle.addItemDecoration(new ItemOffsetDecoration(itemView.getContext(), R.dimen.item_offset));
                                                // Attaches whatever inner adapter the last bind
                                                // stored, or null if no bind has built one yet. Each
                                                // later bind replaces or clears it.
                                                innerRecycle.setAdapter(adapter);
                                }
                }
}
