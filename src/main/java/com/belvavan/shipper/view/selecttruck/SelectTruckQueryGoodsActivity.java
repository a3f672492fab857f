/*
 * Shows a pull-to-refresh list of goods matched to a vehicle and lets the user pick one and book
 * the truck for it. init reads the vehicle and route from the launching intent, builds the adapter
 * over selecttruckList, wires the list listeners and asks the presenter for page 1. The presenter
 * answers through the SelectTruckQueryGoodsFragmentAble callbacks, mainly sendEntity, getBidding
 * and the loading-circle pair. The bidding field decides what the book button does, and pullType
 * tells sendEntity whether to append or replace rows.
 */
package com.belvavan.shipper.view.selecttruck;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.QueryGoodsAdapter;
import com.belvavan.shipper.entity.Querygoods;
import com.belvavan.shipper.presenter.SelectTruck.SelectTruckQueryGoodsPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.MenuActivityAble;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.controls.MyOrderDetailDialog;
import com.belvavan.shipper.view.controls.MyOrderDetailDialogListener;
import com.belvavan.shipper.view.publishresources.PublishResourcesActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesListDemandActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
    匹配货物信息列表
 */
@ContentView(R.layout.fragment_countersigngoods)
public class SelectTruckQueryGoodsActivity extends MainActivity implements SelectTruckQueryGoodsFragmentAble{
	@ViewInject(R.id.list_pull_selecttruck)
	private PullToRefreshListView list_pull_selecttruck;//列表
	@ViewInject(R.id.btn_selecttruck_abouttruck)
	private Button btn_selecttruck_abouttruck;//约车
	@ViewInject(R.id.title_select_truckgoods)
	private ActionBar title_select_truckgoods;//标题栏
	@ViewInject(R.id.iv_countersigngoods)
	private ImageView iv_countersigngoods;

	/**
	 * goodsid and money are filled only by tapping a list item; onClick sends them to the
	 * presenter.
	 */
	private String vehicleid,start,stop,goodsid,money;//车辆ID，始发地，目的地,货物ID,运费
	private List<Querygoods.ResultBean> selecttruckList,itemselecttruckList;//对应的货源列表数据
	private Context context;//上下文
	private QueryGoodsAdapter queryGoodsAdapter;//适配器
	private SelectTruckQueryGoodsPresenter selectTruckQueryGoodsPresenter;//直接约车P层
	private Intent intent;//跳转页面
	private MenuActivityAble menuActivityAble;
	/**
	 * Both are sent to the presenter as strings; pageNo restarts at 1 on pull-down and grows by
	 * one on each pull-up.
	 */
	private int pageCount = 15;
	private int pageNo = 1;
	/**
	 * 304 is the first load, 305 a pull-up for the next page and 306 a pull-down refresh;
	 * sendEntity reads it to choose append or replace.
	 */
	private int pullType = 304;
	/**
	 * onClick tests it: "0" asks for a typed quote, "-1" means no goods published, "-2" means
	 * goods listed but none chosen, and any other value books at the chosen item's money.
	 */
	private String bidding = "-1";//抢单类型
	private MyOrderDetailDialog myOrderDetailDialog;//弹出框
	private ProgressDialog progressDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Injection must run before init so the @ViewInject fields are set when init uses them.
		x.view().inject(this);
		init();
	}

	@Event(value = {R.id.btn_selecttruck_abouttruck, R.id.img_back})
	private void onClick(View v) {
		switch (v.getId()) {
			//点击约车按钮
			case R.id.btn_selecttruck_abouttruck:
				// A fresh input is built on each press; the dialog's positive-button callback
				// reads the quote from this field.
				editText = new EditText(this);
				editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
				editText.setTextColor(Color.RED);
				editText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					@Override
					public void afterTextChanged(Editable s) {
						// 小数点后最多保留两位
						String temp = s.toString();
						// Example: "12.345" gives posDot 2 and 6-2-1 = 3 digits after the dot, so
						// delete(5,6) drops the "5", leaving "12.34". posDot <= 0 skips text with
						// no dot or a leading dot.
						int posDot = temp.indexOf(".");
						if (posDot <= 0) return;
						if (temp.length() - posDot - 1 > 2){
							s.delete(posDot + 3, posDot + 4);
						}
					}
				});
				// In the "0" case the class-number type replaces the decimal flag set above, so
				// the quote keyboard is plain numeric.
				if(bidding.equals("0")) {
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
					new AlertDialog.Builder(this)
							.setTitle("请输入运费报价(元)")
							.setIcon(android.R.drawable.ic_dialog_info)
							.setView(editText)
							.setPositiveButton("约车", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									selectTruckQueryGoodsPresenter.getAboutCar(context,vehicleid, goodsid, editText.getText().toString());
								}
							}).setNegativeButton("取消",null)
							.show();
				}
				else if(bidding.equals("-1")){
					ControlsToast.show(context,"请先发布货源,再来约车");
				} else if(bidding.equals("-2")){
					ControlsToast.show(context,"您尚未选择货物");
				}else {
					// Any other bidding code books directly at the freight of the tapped item.
					selectTruckQueryGoodsPresenter.getAboutCar(context, vehicleid, goodsid, money);
				}
				break;
			case R.id.img_back:
				finish();
				break;
			default:
				break;
		}
	}
	private EditText editText;
	/* 初始化数据 */
	private void init() {
		myOrderDetailDialog = new MyOrderDetailDialog(context, new MyOrderDetailDialogListener() {
			@Override
			public void determine() {
				Intent intent = new Intent();
				intent.setClass(SelectTruckQueryGoodsActivity.this, MenuActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		// The dialog cannot be dismissed by the user; only hideLoadingCircle closes it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("加载中....");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}
		// Each extra is copied only when non-empty, so a missing one leaves the field null.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("vehicleid")))
			this.vehicleid = getIntent().getStringExtra("vehicleid");
		if (!TextUtils.isEmpty(getIntent().getStringExtra("start")))
			this.start = getIntent().getStringExtra("start");
		if (!TextUtils.isEmpty(getIntent().getStringExtra("stop")))
			this.stop = getIntent().getStringExtra("stop");
		title_select_truckgoods.setTxt_title("匹配货物信息");
		// The add icon opens the publish screen with this vehicle and route passed along.
		title_select_truckgoods.setIv_add(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SelectTruckQueryGoodsActivity.this, PublishResourcesActivity.class);
				intent.putExtra("goodsstate","1");
				intent.putExtra("state","1");
				intent.putExtra("edt","1");
				intent.putExtra("vehicleid",vehicleid);
				intent.putExtra("startt",start);
				intent.putExtra("stop",stop);
				intent.putExtra("money","money");
				startActivity(intent);
			}
		});
		title_select_truckgoods.setImg_back(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		intent = new Intent();
		selectTruckQueryGoodsPresenter = new SelectTruckQueryGoodsPresenter(this);
		selecttruckList = new ArrayList<Querygoods.ResultBean>();
		itemselecttruckList = new ArrayList<Querygoods.ResultBean>();
		// The adapter holds selecttruckList itself, so sendEntity changes that list in place and
		// notifies rather than swapping the reference.
		queryGoodsAdapter = new QueryGoodsAdapter(context, selecttruckList, this);
		list_pull_selecttruck.setAdapter(queryGoodsAdapter);
		// This dialog replaces the one built at the top of init, so confirming it runs
		// startIntent.
		myOrderDetailDialog = new MyOrderDetailDialog(context, new MyOrderDetailDialogListener() {
			@Override
			public void determine() {
				startIntent();
			}
		});
		setListen();
		// First page load; pullType is still 304, so sendEntity appends to the empty list.
		selectTruckQueryGoodsPresenter.getSelectTruckQueryGoods(context, SpUtils.getID(context,"personalid"),String.valueOf(pageNo),String.valueOf(pageCount));
	}
	public void hideText(int num) {

	}
	/*对listview设置监听*/
	private void setListen(){
		// BOTH enables pull-down to refresh and pull-up to load more.
		list_pull_selecttruck.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabelse = list_pull_selecttruck.getLoadingLayoutProxy(true, false);
		startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
		startLabelse.setRefreshingLabel("加载中");// 刷新时
		startLabelse.setReleaseLabel("松开后刷新");// 下拉达到一定距离时，显示的提示
		ILoadingLayout endLabelsr = list_pull_selecttruck.getLoadingLayoutProxy(false, true);
		endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时，显示的提示
		endLabelsr.setLastUpdatedLabel("正在刷新");
		endLabelsr.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
		list_pull_selecttruck.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullType = 306;
				// selecttruckList is cleared only when the response reaches sendEntity, so old
				// rows stay visible until then.
				itemselecttruckList.clear();
				pageNo = 1;
			selectTruckQueryGoodsPresenter.getSelectTruckQueryGoods(context, SpUtils.getID(context,"personalid"),String.valueOf(pageNo),String.valueOf(pageCount));
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullType = 305;
				itemselecttruckList.clear();
				// pageNo advances before the request is sent.
				pageNo++;
			selectTruckQueryGoodsPresenter.getSelectTruckQueryGoods(context, SpUtils.getID(context,"personalid"),String.valueOf(pageNo),String.valueOf(pageCount));
			}
		});
		list_pull_selecttruck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The refreshable list counts a header row at position 0, so the first data row
				// arrives as position 1 and maps to index 0.
				goodsid = selecttruckList.get(position - 1).getGoodsid();
				money = selecttruckList.get(position - 1).getMoney();
				// The adapter gets the zero-based index of the chosen row before the redraw.
				queryGoodsAdapter.setTrue(position -1);
				queryGoodsAdapter.notifyDataSetChanged();
			}
		});
	}
	@Override
	public void showToast(String text) {
		ControlsToast.show(SelectTruckQueryGoodsActivity.this, text);
	}

	@Override
	public void sendEntity(Querygoods querygoods) {
		// 304 and 305 append the page, 306 clears first. Example: with 15 rows shown and 15
		// returned, a pull-up leaves 30 rows and a pull-down leaves 15.
		itemselecttruckList = querygoods.getResult();
		hideText(itemselecttruckList.size());
		if (pullType == 304) {
			selecttruckList.addAll(itemselecttruckList);
		} else if (pullType == 305) {
			selecttruckList.addAll(itemselecttruckList);
		} else if (pullType == 306) {
			selecttruckList.clear();
			selecttruckList.addAll(itemselecttruckList);
		}
		// The empty-state image shows only when no rows remain.
		if(selecttruckList.size() > 0){
			iv_countersigngoods.setVisibility(View.GONE);
		}else {
			iv_countersigngoods.setVisibility(View.VISIBLE);
		}
		// A non-empty list sets "-2" so the button asks for a selection; an empty list keeps the
		// previous code.
		if(selecttruckList.size() > 0){
			bidding = "-2";
		}
		queryGoodsAdapter.notifyDataSetChanged();
		// Ends the pull animation; sendEntityError does the same so a failed request also stops
		// the spinner.
		list_pull_selecttruck.onRefreshComplete();
	}

	@Override
	public void showLoadingCircle() {
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	@Override
	public void hideLoadingCircle() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void startIntent() {
		// Opens the main menu with "boolean" set to "0"; the order dialog's confirm leads here.
		Intent intent = new Intent(this, MenuActivity.class);
		intent.putExtra("boolean","0");
		startActivity(intent);
	}

	/**
	 *  跳转到货源需求列表
	 * @param goodsId
	 */
	@Override
	public void startActivity(String goodsId) {
		// The startActivity(intent) call below resolves to the Android Intent overload, not to
		// this String method.
		Intent intent = new Intent(this, PublishResourcesListDemandActivity.class);
		intent.putExtra("goodsId",goodsId);
		intent.putExtra("start","start");
		startActivity(intent);
	}

	@Override
	public void getBidding(String bidding) {
		// Overwrites any code sendEntity set, and takes effect on the next book-button press.
		this.bidding = bidding;
	}

	@Override
	public void sendEntityError() {
		// Keeps the current rows; only redraws and stops the pull animation.
		queryGoodsAdapter.notifyDataSetChanged();
		list_pull_selecttruck.onRefreshComplete();
	}

	@Override
	public void showDialog() {
		// Shows the dialog built last in init, whose confirm runs startIntent.
		myOrderDetailDialog.show();
	}
}
