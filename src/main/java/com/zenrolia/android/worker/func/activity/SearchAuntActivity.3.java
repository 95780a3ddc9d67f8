package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.AreaConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.SortSelector;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.PageInfo;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.dialog.ProcessListDialogUtils;
import com.zenrolia.android.worker.func.widget.XListView;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchAuntActivity extends Activity implements View.OnClickListener,
        CityConditionSelector.OnCitySelected, QueryCondition.ChangedListener,
        FilterConditionSelector.OnFilterConditionSelectedListener, AreaConditionSelector.OnAreaConditionSelectorListener,
        XListView.IXListViewListener, SortSelector.OnSortSelectedListener, AdapterView.OnItemClickListener,
        InnerData.OnCategoryLoadedListener, HttpResponseListener {

    public static SearchAuntActivity searchauntactivity = null;

    private QueryCondition queryCondition;

    SearchEmployerListViewAdapter adapter ;

    // 按条件筛选-结果
    private QueryResult<Map<String, Object>> result;
    // 数据加载成功 是否第一次获得数据
    private boolean load = true;
    // 判断是否有跟多数据
    private boolean hasMore = true;
    // 判断是否在加载数据
    private boolean isLoading = false;

    private List<Map<String, Object>> employerList = new ArrayList<Map<String,Object>>();

    /**
     * 在线程中加载远程雇主列表
     */
    private synchronized void loadRemoteEmployers() {
        System.out.println("loadRemoteEmployers");

        // The progress dialog appears only until the first response arrives.
        if (load) {
            ProcessListDialogUtils.showProcessDialog(searchauntactivity);
        }

        // Set before the thread starts, so the flag is already raised when this method returns.
        isLoading = true;
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    //加载Data list对象
                    result = JsonLoader.getLoader(
                            "http://www.service.example/wcfyonghu/appdatacustomer.svc/listhousemaid",
                            mkSearchEmployerQueryStringMap(), searchauntactivity)
                            .transform(QueryResultTransformer.getInstance());

                    if (result == null || result.getDataInfo() == null
                            || result.getDataInfo().isEmpty()) {
                        // An empty or missing page means there are no further pages to request.
                        hasMore = false;
                        // List and adapter changes must happen on the main thread.
                        searchauntactivity.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared after the first response so later loads skip the dialog.
                                load = false;
                                if (employerList.size() > 0 && employerList != null) {
                                    // Even with no results the old rows are cleared, so the list
                                    // shows nothing rather than stale entries.
                                    employerList.clear();
                                }
                                adapter.notifyDataSetChanged();
                                ProcessListDialogUtils.closeProgressDilog();
                                // Message 1 is sent when there is no data, and message 2 below
                                // when there is.
                                handler_aunt_info.sendEmptyMessage(1);

                            }
                        });

                        return;
                    }


                    System.out.println("填充列表==========>");
                    hasMore = true;
                    searchauntactivity.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            /**
                             * 保证每一页面数据正确；有数据源的 面数是从0开始的
                             */
                            PageInfo pageInfo = queryCondition.getPageInfo();
                            // Page index 0 means the list is being refilled from the start, so old
                            // rows are dropped; later pages are appended.
                            if (pageInfo.getPageIndex() == 0) {
                                if (employerList.size() > 0 && employerList != null) {
                                    employerList.clear();
                                }
                            }

                            load = false;
                            handler_aunt_info
                                    .sendEmptyMessage(2);
                            ProcessListDialogUtils.closeProgressDilog();
                            updateListView(result);
                        }
                    });

                } catch (IOException e) {
                    Log.e("IO_EXCEPTION",
                            "loading " + getString(R.string.search_employer_data_url),
                            e);
                    showNetworkErrorToast();
                } finally {
                    // Runs on the worker thread after every outcome, including the early return
                    // for an empty result and an IOException, so the next load can start.
                    isLoading = false;
                }
            }
        });
        thread.start();
    }
}
