/*
 * Drives a paged, filterable list screen and a publish-state check for the current user. Filter
 * setters, update and load change the page counter and the filter bean, then call
 * getYellowPagesFilterData. Its callback either replaces the adapter's items on page 1, appends
 * them on later pages, or shows an empty or end-of-list state. getState stores the user's state in
 * the shared state field, and checkSate maps that field to one of four view actions. The instance
 * also receives item clicks from the adapter it creates and passes them to the view.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.YellowPagesAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.bean.YellowPagesFilterBean;
import com.belvavan.shipper.shipper.entity.YellowPageStateEntity;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class YellowPagesPresenter extends MainPresenter<YellowPagesActivityAble> implements YellowPagesAdapter.OnYellowPagesListItemClickListener {

    /**
     * Created on the first non-empty response and reused after that, so later pages and refreshes
     * change its items instead of building a new list.
     */
    private YellowPagesAdapter adapter;
    private YellowPagesActivityAble yellowPagesActivityAble;
    /**
     * Holds the filter values sent with every list request; the request reads its page count but
     * takes the page from the pageNum field.
     */
    private YellowPagesFilterBean yellowPagesFilterBean;
    private YellowPagesModelAble yellowPagesModelAble;
    /**
     * Last state reported by getState; it starts at "0", which checkSate treats like any value it
     * does not list.
     */
    String state = "0";
    /**
     * Page sent with each list request: it starts at 1, filter changes and update reset it to 1,
     * load raises it, and a failed request lowers it again.
     */
    int pageNum = 1;

    public YellowPagesPresenter(YellowPagesActivityAble yellowPagesActivityAble) {
        this.yellowPagesActivityAble = yellowPagesActivityAble;
        yellowPagesModelAble = new YellowPagesModel();
        yellowPagesFilterBean = new YellowPagesFilterBean(pageNum, 10, "1","","","","");
    }

    public void getYellowPagesFilterData(final Context context) {
        yellowPagesActivityAble.showLoading();
        // Arguments go in this order: page count, page number from the pageNum field (not the
        // bean), personal type, an empty string, origin, destination and goods type.
        yellowPagesModelAble.getId(String.valueOf(yellowPagesFilterBean.getPageCount()), String.valueOf(pageNum),
                yellowPagesFilterBean.getPersonalType(),"",yellowPagesFilterBean.getOriginCode(),
                yellowPagesFilterBean.getDestinationCode(),yellowPagesFilterBean.getGoodsType(),
                new MyCallback<YellowPagesListEntity>() {
                    @Override
                    public void onSuccessed(YellowPagesListEntity result, int id) {
                        // An empty first page shows the no-data state, while an empty later page
                        // means the end, so loading more is turned off; in both cases the list's
                        // pending refresh or load is completed.
                        if (result.getResult().getData() == null || result.getResult().getData().size() == 0) {//一条数据都没有
                            if (pageNum == 1) {//第一页且没有数据。
                                yellowPagesActivityAble.setNoData();
                            } else {//没有更多数据了
                                getMvpView().showMsg("没有更多数据了");
                                yellowPagesActivityAble.getCarlistXRV().setLoadAble(false);
                            }
                            yellowPagesActivityAble.getCarlistXRV().completed();
                            yellowPagesActivityAble.hideLoading();
                        } else {
                            // A first page calls setData and setYes and turns loading more back
                            // on, in case an earlier empty page turned it off; existing items are
                            // replaced, not appended.
                            if (pageNum == 1) {
                                yellowPagesActivityAble.setData();
                                yellowPagesActivityAble.getCarlistXRV().setYes();
                                yellowPagesActivityAble.getCarlistXRV().setLoadAble(true);
                                if (adapter == null) {
                                    adapter = new YellowPagesAdapter(result.getResult().getData());
                                    adapter.setOnYellowPagesListItemClickListener(YellowPagesPresenter.this);
                                    yellowPagesActivityAble.getCarlistXRV().setAdapter(adapter);
                                } else {
                                    adapter.update(result.getResult().getData());
                                }
                            } else {
                                // A later page can arrive before any adapter exists, so one is
                                // created with that page's items; otherwise the items are added.
                                if (adapter == null) {
                                    adapter = new YellowPagesAdapter(result.getResult().getData());
                                    adapter.setOnYellowPagesListItemClickListener(YellowPagesPresenter.this);
                                    yellowPagesActivityAble.getCarlistXRV().setAdapter(adapter);
                                } else {
                                    adapter.add(result.getResult().getData());
                                }
                            }
                            yellowPagesActivityAble.getCarlistXRV().completed();
                            yellowPagesActivityAble.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // Undoes the increment made by load so the next load asks for the same
                        // page again; page 1 is never lowered. Example: a failed load of page 3
                        // leaves pageNum at 2.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        yellowPagesActivityAble.getCarlistXRV().completed();
                        yellowPagesActivityAble.hideLoading();

                    }
                });
    }

    /**
     * Fetches the publish state for the user id stored by SpDataUtils, and flag picks the
     * follow-up: 1 shows a message for states "4" and "2", 2 runs checkSate, 3 asks the view to
     * refresh, and any other flag only records the state.
     */
    public void getState(Context context, final int flag) {
        yellowPagesActivityAble.showLoading();
        yellowPagesModelAble.getState(SpDataUtils.getUserId(context), new MyCallback<YellowPageStateEntity>() {
            @Override
            public void onSuccessed(YellowPageStateEntity result, int id) {
                // Responses that arrive after the view has detached are dropped, including the
                // step that hides the loading indicator.
                if (isViewAttached()) {
                    // The state is stored and passed to the view before the status is checked, so
                    // it is updated even when the status is not "0".
                    state = result.getResult().getState();
                    yellowPagesActivityAble.getState(state);
                    if (result.getStatus().equals("0")) {
                        state = result.getResult().getState();
                        if (flag == 1 && state.equals("4")) {
                            yellowPagesActivityAble.showMsg("已成功提交审核，请耐心等待");
                        } else if (flag == 1 && state.equals("2")) {
                            yellowPagesActivityAble.showMsg("您的信息发布成功");
                        }
                        if (flag == 2) {
                            checkSate();
                        } if (flag == 3) {
                            getMvpView().setRefresh();
                        }
                    } else {
                        yellowPagesActivityAble.showMsg(result.getMessage());
                    }
                    yellowPagesActivityAble.hideLoading();
                }

            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    yellowPagesActivityAble.hideLoading();
                }
            }
        });
    }


    /**
     * 根据状态值对业务进行逻辑处理
     */
    public void checkSate() {
        // Example: state "2", or the initial "0", matches none of the three cases and opens the
        // edit screen; only "4", "1" and "3" lead to the under-review, failed and offline views.
        if (state.equals("4")) {
            yellowPagesActivityAble.showUnderReview();
        } else if (state.equals("1")) {
            yellowPagesActivityAble.showReviewFailed();
        } else if (state.equals("3")) {
            yellowPagesActivityAble.showOffline();
        } else {
            yellowPagesActivityAble.startYellowPageEdit();
        }
    }

    /**
     * Reloads from the first page. The bean's page number is set to 0, but the request reads
     * pageNum, which goes back to 1, so the response replaces the list.
     */
    public void update(Context context){
        yellowPagesFilterBean.setPageNum(0);
        pageNum=1;
        getYellowPagesFilterData (context);
    }
    /**
     * Asks for the next page. The bean's page number is set to its own value, so only pageNum
     * changes. Example: after page 2, pageNum becomes 3 and the new items are appended, or it
     * drops back to 2 if the request fails.
     */
    public void load(Context context){
        yellowPagesFilterBean.setPageNum(yellowPagesFilterBean.getPageNum());
        pageNum++;
        getYellowPagesFilterData (context);
    }

    /**
     * Adapter item click: the clicked entry goes to the view so it can open that entry's details.
     */
    @Override
    public void onYellowPagesListItemClickListener(YellowPagesListEntity.ResultBean.DataBean datas) {
        yellowPagesActivityAble.startDetailsActivity(datas);
    }

    /**
     * Forgets origin, destination and goods type without a request (the refresh answers the first
     * page itself), so later pages and filter changes are unfiltered.
     */
    public void clearFilters() {
        yellowPagesFilterBean.setOriginCode("");
        yellowPagesFilterBean.setDestinationCode("");
        yellowPagesFilterBean.setGoodsType("");
        pageNum=1;
    }

    /**
     * Each filter setter changes one filter, keeps the others as they were, and refetches from
     * page 1, so the result replaces the list.
     */
    public void settOriginCode(Context context, String OriginCode) {
        yellowPagesFilterBean.setOriginCode(OriginCode);
        pageNum=1;
        getYellowPagesFilterData(context);
    }

    public void setDestinationCode(Context context, String DestinationCode) {
        yellowPagesFilterBean.setDestinationCode(DestinationCode);
        pageNum=1;
        getYellowPagesFilterData(context);
    }

    public void setLeixing(Context context, String leixing) {
        yellowPagesFilterBean.setGoodsType(leixing);
        pageNum=1;
        getYellowPagesFilterData(context);
    }
}
