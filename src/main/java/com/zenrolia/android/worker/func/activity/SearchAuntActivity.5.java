package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.city.AreaConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.ComplexQuerySelector;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.QueryCondition.Item;
import com.zenrolia.android.worker.func.city.SortSelector;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.LookState;
import com.zenrolia.android.worker.func.dialog.ProcessListDialogUtils;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.widget.XListView;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Aunt search screen: query-result handling, condition selection callbacks,
 * list refresh and paging, lifecycle hooks and key handling.
 */
public class SearchAuntActivity extends Activity implements View.OnClickListener,
        CityConditionSelector.OnCitySelected, QueryCondition.ChangedListener,
        FilterConditionSelector.OnFilterConditionSelectedListener, AreaConditionSelector.OnAreaConditionSelectorListener,
        XListView.IXListViewListener, SortSelector.OnSortSelectedListener, android.widget.AdapterView.OnItemClickListener,
        InnerData.OnCategoryLoadedListener, HttpResponseListener {

    private QueryCondition queryCondition;

    private TextView title_back;
    private CityConditionSelector cityConditionSelector;
    private FilterConditionSelector filterConditionSelector;
    private SortSelector sortSelector;
    private ComplexQuerySelector complexQuerySelector;
    private AreaConditionSelector areaConditionSelector;

    private Handler handler;

    private String str_min;
    private String str_max;


    //更新时间
    private String px_updatetime;
    //好评率
    private String px_hpl;
    //在岗天数
    private String px_zgts;
    //期望工资
    private String px_qwgz;
    private String px_gzjy;

    /**
     * Static instance that the methods here use as their Context for services, dialogs and
     * intents.
     */
    public static SearchAuntActivity searchauntactivity;

    private List<Map<String, Object>> employerList = new ArrayList<>();

    private boolean listDataAdditive = false;
    private int currentPage = 0;

    private QueryResult<Map<String, Object>> result;

    public static XListView searchEmployerListView;

    SearchEmployerListViewAdapter adapter;

    private TextView search_chonse_nurse_nengli, search_chonse_nurse_earnings,
            search_chonse_nurse_age, search_chonse_nurse_experience, search_chonse_nurse_birthplace;

    private View search_chonse_down_lin_one, search_chonse_down_lin_two,
            search_chonse_down_lin_three, search_chonse_down_lin_four, search_chonse_down_lin_five;

    /**
     * Builds the request envelope that wraps every query. dataMap is sent as JSON in the data
     * field.
     */
    private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
        ReqProtocol reqProtocol = new ReqProtocol();
        reqProtocol.setVersion("1.0");

        reqProtocol.setSign("1");

        reqProtocol.setDataType("json");

        reqProtocol.setToken("2");


        // 用户唯一标志
        TelephonyManager telephonyManager = (TelephonyManager) searchauntactivity
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony device id serves as the client id of each request.
        String clientId = telephonyManager.getDeviceId();
        reqProtocol.setClientId(clientId);

        reqProtocol.setApiKey("1");


        // A fresh random id and a millisecond timestamp are set on every request, so two calls
        // never share a reqId.
        reqProtocol.setReqId(UUID.randomUUID().toString());

        // 请求时间戳
        reqProtocol.setReqTime(new Date().getTime());


        if (dataMap != null) {
            String data = null;
            // If encoding fails, the request still goes out, with null data.
            try {
                data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
            } catch (IOException e) {
                Log.e("househelp", "query string data encode error", e);
            }

            reqProtocol.setData(data);
        }

        return reqProtocol.toRequestMap();
    }

    /**
     * Appends one page of results; rows are only ever added here, so callers must run cleanlist()
     * before a fresh query. A page with fewer than 10 rows counts as the last one.
     */
    private void updateListView(QueryResult<Map<String, Object>> result) {
        if (result.getDataInfo() != null
                && result.getDataInfo().size() > 0) {

            employerList.addAll(result.getDataInfo());

            if (result.getDataInfo() != null
                    && result.getDataInfo().size() > 0) {
                // Page index 0 is a fresh query, so the adapter takes the whole list and both list
                // indicators stop. Later pages only need a redraw.
                if (queryCondition.getPageInfo().getPageIndex() == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.update(employerList);
                    myOnLoad();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // For example, 10 rows advance the page index to ask for the next page, while 7
                // rows end paging and turn off pull-to-load.
                if (result.getDataInfo().size() < 10) {
                    //数据已经全部加载，本界面的加载界面
                    searchEmployerListView.setPullLoadEnable(false);
                } else {
                    searchEmployerListView.setPullLoadEnable(true);
                    queryCondition.getPageInfo().nextPage();
                }
            }
        } else {
            searchEmployerListView.setPullLoadEnable(false);
            myOnLoad();
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 1 returns the sort fields and 2 returns the min/max wage range; other codes
        // are ignored. Both cases need a non-null Intent with extras.
        if (resultCode == 1) {
            cleanlist();
            ProcessListDialogUtils.showProcessDialog(searchauntactivity);
            px_updatetime = data.getExtras().getString("px_updatetime");
            System.out.println("回传========updatetime=更新时间==>" + px_updatetime);
            px_hpl = data.getExtras().getString("px_hpl");
            System.out.println("回传========px_hpl=好评率=>" + px_hpl);
            px_zgts = data.getExtras().getString("px_zgts");
            System.out.println("回传========px_zgts=在岗天数=>" + px_zgts);
            px_qwgz = data.getExtras().getString("px_qwgz");
            System.out.println("回传========px_qwgz=期望工资=>" + px_qwgz);
			px_gzjy = data.getExtras().getString("px_gzjy");
			System.out.println("回传========px_gzjy=工作经验=>" + px_gzjy);
        } else if (resultCode == 2) {
            cleanlist();
            ProcessListDialogUtils.showProcessDialog(searchauntactivity);
            str_min = data.getExtras().getString("str_min");
            System.out.println("回传=====str_min==最小值=====》" + str_min);
            str_max = data.getExtras().getString("str_max");
            System.out.println("回传=====str_max===最大值=====》" + str_max);
        }
    }

    @Override
    public void onCitySelected(Item item) {
        System.out.println("onCitySelected=====???");

        // A new city invalidates every area and filter choice, so all of them are cleared and the
        // area label goes back to its default text.
        setCityTitle(item);
        queryCondition.setCity(item);
        queryCondition.setQuyu(null);
        queryCondition.setDi(null);
        queryCondition.setGongzi(null);
        queryCondition.setGongzuojingyan(null);
        queryCondition.setJiguan(null);
        queryCondition.setLeixing(null);
        queryCondition.setNengli(null);
        queryCondition.setNianling(null);
        queryCondition.setXueli(null);
        search_chonse_nurse_nengli.setText("区域");
        listDataAdditive = false;
        currentPage = 0;
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();
        cleanlist();
        ProcessListDialogUtils.showProcessDialog(searchauntactivity);

        loadRemoteEmployers();
    }

    private void setCityTitle(Item item) {
        title_back.setText(item.getValue());
    }


    @Override
    public void onConditionChanged(QueryCondition condition) {
        cleanlist();
        ProcessListDialogUtils.showProcessDialog(searchauntactivity);
        loadRemoteEmployers();
    }

    /**
     * Does nothing when the list is already empty. Otherwise it clears the rows, re-attaches the
     * adapter so the list scrolls back to the top, and disables pull-to-load until new results
     * arrive.
     */
    private void cleanlist() {
        int size = employerList.size();
        if (size > 0) {
            System.out.println(size);
            employerList.removeAll(employerList);
            adapter.notifyDataSetChanged();
            searchEmployerListView.setAdapter(adapter);
            searchEmployerListView.setPullLoadEnable(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        System.out.println("onPause===SearchAuntActivity====>");
    }

    @Override
    public void onFilterConditionSelected(Item item) {
        System.out.println("onFilterConditionSelected=========??");
        // Any filter change drops the saved sort choice.
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerSort();

        // Item codes have the form "tag:realCode". The tag picks the condition field and realCode
        // is stored with the shown value. A code without ':' has no codes[1] and throws.
        String code = item.getCode();

        String[] codes = code.split(":");
        Log.e("code", "code" + code);

        Log.e("codes", "codes" + codes.toString());
        String tag = codes[0];
        String realCode = codes[1];

        if ("服务员类型".equals(tag)) {
            queryCondition.setLeixing(new Item(realCode, item.getValue()));
        } else if ("能力".equals(tag)) {
            queryCondition.setNengli(new Item(realCode, item.getValue()));
            search_chonse_nurse_nengli.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("工资".equals(tag)) {
            queryCondition.setGongzi(new Item(realCode, item.getValue()));
            search_chonse_nurse_earnings.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("年龄".equals(tag)) {
            queryCondition.setNianling(new Item(realCode, item.getValue()));
            search_chonse_nurse_age.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("工作经验".equals(tag)) {
            queryCondition.setGongzuojingyan(new Item(realCode, item.getValue()));
            search_chonse_nurse_experience.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("学历".equals(tag)) {
            queryCondition.setXueli(new Item(realCode, item.getValue()));
        } else if ("籍贯".equals(tag)) {
            queryCondition.setJiguan(new Item(realCode, item.getValue()));
            search_chonse_nurse_birthplace.setText(new Item(realCode, item.getValue()).getValue().toString());
        }

        // Every filter change restarts paging from page 0 before listeners are notified.
        listDataAdditive = false;
        currentPage = 0;
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();
    }

    @Override
    public void onAreaConditionSelected(Item item) {

        String code = item.getCode();

        String[] codes = code.split(":");

        String tag = codes[0];
        String realCode = codes[1];

        // Category tags leave the sub-area untouched; any other tag is a sub-area pick and is
        // stored as Di.
        if ("服务员类型".equals(tag)
                || "服务员类型".equals(tag)
                || "能力".equals(tag)
                || "工资".equals(tag)
                || "区域".equals(tag)
                || "年龄".equals(tag)
                || "工作经验".equals(tag)
                || "学历".equals(tag)
                || "籍贯".equals(tag)
                || "区名".equals(tag)
                ) {

        } else {
            queryCondition.setDi(new Item(realCode, item.getValue()));
        }
        listDataAdditive = false;
        currentPage = 0;
        // Both Quyu and Di must be set by now, because the label shows "area:sub-area" from both
        // values.
        search_chonse_nurse_nengli.setText(queryCondition.getQuyu().getValue() + ":"
                + queryCondition.getDi().getValue());
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();

        cleanlist();
        ProcessListDialogUtils.showProcessDialog(searchauntactivity);
        loadRemoteEmployers();
    }

    @Override
    public void onSortSelected(Item item) {
        listDataAdditive = false;
        Baomu51ApplicationCustomer.getInstance().saveSearchEmployerSort(item.getValue());
        queryCondition.setSort(item);
        currentPage = 0;
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();
    }

    @Override
    public void onCategoryLoaded() {
        System.out.println("onCategoryLoaded=====>???");
        // This callback may arrive off the UI thread, so the title update and the first query are
        // posted through the handler.
        searchauntactivity.runInMainThread(new Runnable() {
            @Override
            public void run() {
                title_back.setText(queryCondition.getCity().getValue());
                title_back.setVisibility(View.VISIBLE);
                queryCondition.fireChagned();
            }
        });


        // The selectors are built only after categories load, and all of them share the same
        // queryCondition instance.
        cityConditionSelector = new CityConditionSelector();
        cityConditionSelector.setMainActivity(searchauntactivity);
        cityConditionSelector.setOnCitySelectedListener(this);


        filterConditionSelector = new FilterConditionSelector();
        filterConditionSelector.setActivity(searchauntactivity);
        filterConditionSelector.setQueryCondition(queryCondition);
        filterConditionSelector.setOnFilterConditionSelectedListener(this);

        sortSelector = new SortSelector();
        sortSelector.setQueryCondition(queryCondition);
        sortSelector.setActivity(searchauntactivity);
        sortSelector.setOnSortSelectedListener(this);

        complexQuerySelector = new ComplexQuerySelector();
        complexQuerySelector.setQueryCondition(queryCondition);
        complexQuerySelector.setActivity(searchauntactivity);

        areaConditionSelector = new AreaConditionSelector();
        areaConditionSelector.setActivity(searchauntactivity);
        areaConditionSelector.setQueryCondition(queryCondition);
        areaConditionSelector.setOnFilterConditionSelectedListener(this);
    }

    /**
     * Runs the task on the looper that the handler was created with.
     */
    public void runInMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void onStatus(int statusCode, String body) {

    }



    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("onStart===SearchAuntActivity====>");
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("onStop===SearchAuntActivity====>");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared condition on MainActivity and clears the saved sort and wage range, so
        // the next search screen starts from defaults.
        MainActivity.queryCondition = QueryCondition.makeDefaultQueryCondition();
        Baomu51ApplicationCustomer.getInstance().setsearchlistlookstate(true);
        Baomu51ApplicationCustomer.getInstance().searchlistlookstatelistnull(new ArrayList<>());
        System.out.println("searchAuntActivity=======ondestoy===>");
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerSort();
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerGongZiMin();
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerGongZiMax();

    }

    public void showNetworkErrorToast() {
        // Closes the progress dialog and disables pull-to-refresh, so a failed request leaves no
        // spinner running.
        runInMainThread(new Runnable() {

            @Override
            public void run() {
                Toast toast = Toast.makeText(searchauntactivity, getString(R.string.app_net_error), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                TextView tv = new TextView(getApplicationContext());
                tv.setText(getString(R.string.app_net_error));
                tv.setTextColor(searchauntactivity.getResources().getColor(com.baidu.navisdk.R.id.title_bar));

                toast.setView(tv);
                toast.show();
                ProcessListDialogUtils.closeProgressDilog();
                searchEmployerListView.setPullRefreshEnable(false);
            }
        });
    }

    /**
     * Hides all five tab underline views.
     */
    public void bgchange() {

        search_chonse_down_lin_one.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_two.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_three.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_four.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_five.setVisibility(View.INVISIBLE);
    }




    /**
     * Gives all five tab labels the same color.
     */
    public void textcorchange() {
        search_chonse_nurse_birthplace.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_earnings.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_experience.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_age.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_nengli.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
    }



    @Override
    public void onRefresh() {
        ProcessListDialogUtils.closeProgressDilog();
        // Refresh restarts at page 0. Pull-to-load stays off until updateListView sees a full
        // page.
        currentPage = 0;
        queryCondition.resetPageInfo();
        searchEmployerListView.setPullLoadEnable(false);
        loadRemoteEmployers();
    }

    @Override
    public void onLoadMore() {
        ProcessListDialogUtils.closeProgressDilog();
        // The load only runs when updateListView advanced the page index past the last page we
        // asked for. For example, after a full first page the index is 1 and currentPage is 0, so
        // page 1 is fetched and currentPage becomes 1. A repeated pull before that page arrives
        // just stops the spinner.
        if (currentPage < queryCondition.getPageInfo().getPageIndex()) {
            currentPage = queryCondition.getPageInfo().getPageIndex();
            loadRemoteEmployers();
        } else {
            myOnLoad();
        }
    }

    private void myOnLoad() {
        // Stops both the refresh and load-more indicators and stamps the current time as the last
        // refresh.
        searchEmployerListView.stopRefresh();
        searchEmployerListView.stopLoadMore();
        String time1 = DateUtils.formatDateTime(searchauntactivity,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        searchEmployerListView.setRefreshTime(time1);
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // List positions are one ahead of employerList, so row 1 maps to index 0.
        Map<String, Object> item = employerList.get(position - 1);
        // The ID comes back from JSON as a Double. The cast fails if the map holds any other
        // number type.
        Double auntid = (Double) item.get("ID");
        int iId = auntid.intValue();

        // Marks every look-state entry with this ID as viewed, so the result list can show it as
        // seen.
        for (int i = 0; i < Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().size(); i++) {
            if (((LookState) Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().get(i)).getId() == iId) {
                ((LookState) Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().get(i)).setLook(true);

            }
        }


        Intent intent = new Intent(searchauntactivity, AuntDetailActivity.class);
        intent.putExtra("searchauntactivity", "searchauntactivity");
        try {
            intent.putExtra("employer", SingletonHolder.OBJECT_MAPPER.writeValueAsString(item));
        } catch (IOException e) {
            Log.e("househelp", e.getMessage(), e);
        }
        startActivity(intent);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms finishes MainActivity and ends the process. For
            // example, presses at t and t+1500 exit, while t+2500 shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                MainActivity.instance.finish();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
