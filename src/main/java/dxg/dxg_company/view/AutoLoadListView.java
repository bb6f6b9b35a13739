/*
 * A ListView that loads data page by page: it keeps a footer and asks an OnFooterLoadingListener
 * for the next page when the user scrolls to the last item. Status drives the flow. After each
 * page, the caller passes that page's item count to onFooterLoadComplete, which compares it with
 * pageSize to choose NORMAL (more pages expected; the footer is added after the first full page)
 * or LOAD_ALL (footer hidden). onScroll starts a load only in NORMAL, and doRefresh switches to
 * LOADING first, so repeated scroll callbacks cannot fire a second request before the caller
 * reports completion. onLoadFailure swaps the tip for a retry button whose click resets the tip
 * and loads again.
 */
package dxg.dxg_company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import dxg.dxg_company.R;

/*ListView自动加载更多视图*/
public class AutoLoadListView extends ListView implements
		AbsListView.OnScrollListener, View.OnClickListener{

	/**
	 * Each instance keeps its own footer in footView; the static reference holds the latest
	 * created or attached one for getFootView and is cleared when that list is detached.
	 */
	private static View footerView;
	private View footView;
	private Button footerBtn;
	private RelativeLayout tipMain;
	private OnFooterLoadingListener onFooterLoadingListener = null;
	/**
	 * Starts as NULL, which onScroll ignores, so no page is requested until onFooterLoadComplete
	 * has been called at least once.
	 */
	private Status status = Status.NULL;
	/**
	 * A page with fewer items than this means there is no more data; defaults to 10.
	 */
	private int pageSize = 10;

	private Context context;

	/**
	 * The attrs constructor inflates the footer and sets footerBtn and tipMain; the
	 * single-argument constructor delegates to it.
	 */
	public AutoLoadListView(Context context) {
		this(context, null);
	}

	public AutoLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setOnScrollListener(this);

		// Inflated with no parent; the list only gets it as a footer later, in
		// onFooterLoadComplete.
		footView = LayoutInflater.from(context).inflate(
				R.layout.refresh_footer, null);
		footerView = footView;
		tipMain = (RelativeLayout) footView
				.findViewById(R.id.footer_view_tip_main);
		footerBtn = (Button) footView.findViewById(R.id.footer_view_btn);
		footerBtn.setOnClickListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		footerView = footView;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (footerView == footView) {
			footerView = null;
		}
	}

	@Override
	// 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Skipping an empty list matters because 0 + 0 == 0 would otherwise count as the bottom.
		// Example: 10 items, first visible 3, 7 visible gives 3 + 7 == 10, so a load starts.
		if (status == Status.NORMAL && totalItemCount != 0) {
			// 已经滚动到底部
			if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
				doRefresh();
			}
		} else if (status == Status.LOAD_ALL) {
			// 已经没有下一页，避免重复添加
			if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
				// onScroll has no branch for REACH_MAX, so further scrolling does nothing.
				status = Status.REACH_MAX;
			}
		}
	}

	@Override
	// 滚动状态改变时回调
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/*调用者确定是否需要完成了,这里footer根本不知道*/
	public void onFooterLoadComplete(int currentPageSize) {
			 
		// 列表初始化，未添加加载中脚部视图
		if (getFooterViewsCount() == 0 && currentPageSize == pageSize) {
			// First full page, e.g. 10 of 10: more may follow, so the footer is added as a
			// non-selectable item.
			status = Status.NORMAL;
			addFooterView(footView, null, false);
		} 
		// 列表初始化，未添加加载中脚部视图
		else if (getFooterViewsCount() == 0 && currentPageSize < pageSize) {
			// First page shorter than pageSize, e.g. 4 of 10: everything is loaded and this branch
			// adds no footer.
			status = Status.LOAD_ALL;
			if (getFooterViewsCount() > 0) {
				footView.setVisibility(View.GONE);
			}
		} 
		// 已全部加载完
		else if (currentPageSize < pageSize) {
			// A later short page, e.g. 3 when pageSize is 10, marks all data loaded and hides the
			// footer added earlier.
			status = Status.LOAD_ALL;
			if (getFooterViewsCount() > 0) {
				footView.setVisibility(View.GONE);
			}
		} 
		// 加载中脚部视图已添加到列表中
		else {
			 
			// Full page with the footer already present: back to NORMAL so the next scroll to the
			// bottom asks for another page.
			status = Status.NORMAL;
		}
	}

	public static View getFootView() {
		return footerView;
	}

	private void doRefresh() {
		if(onFooterLoadingListener!=null){
			// Set before the callback so scroll events during the load are ignored; with no
			// listener, status stays as it was and loading is retried on the next scroll.
			status = Status.LOADING;		 
			onFooterLoadingListener.onFooterLoading(this);
		}
	}

	/*内部一些状态改变*/
	public void onLoadFailure() {
		// LOAD_FAILURE stops automatic loading, so only a click on this button retries.
		footerBtn.setVisibility(View.VISIBLE);
		tipMain.setVisibility(View.GONE);
		status = Status.LOAD_FAILURE;
	}
	
	/*设置pagesize*/
	public void setPageSize(int pageSize){
		this.pageSize = pageSize;
	}
	
	/*获取pagesize*/ 
	public int getPageSize(){
		return pageSize;
	}
	
	private void resetTipTxt() {		 
		footerBtn.setVisibility(View.GONE);
		tipMain.setVisibility(View.VISIBLE);
		status = Status.NORMAL;
	}

	public void setOnFooterLoadingListener(
			OnFooterLoadingListener onFooterLoadingListener) {
		this.onFooterLoadingListener = onFooterLoadingListener;
	}

	enum Status {
		NULL, NORMAL, LOADING, LOAD_ALL, REACH_MAX, LOAD_FAILURE
	}

	// 继承此接口，并重写方法onFooterLoading()
	public interface OnFooterLoadingListener {
		void onFooterLoading(AutoLoadListView autoLoadListView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.footer_view_btn:
			// resetTipTxt sets NORMAL, then doRefresh moves straight to LOADING.
			resetTipTxt();
			doRefresh();
			break;
		}
	}
	
	public void rmoveFooterView(){
		// REACH_MAX keeps onScroll from starting loads once the footer is gone.
		status = Status.REACH_MAX;
		removeFooterView(footView);
	}
 
}
