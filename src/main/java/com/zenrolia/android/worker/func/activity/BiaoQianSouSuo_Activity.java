/*
 * Shows a tag picker. On start it fetches every tag from a web service on a background thread and
 * hands the result to the main thread. The first ten tags become hot tags and the rest become all
 * tags, each drawn as a clickable chip in its own flow layout. Tapping a chip selects it (at most
 * five), puts a copy in the selected-tags panel and records its ID in tagList, while the shared
 * counter num drives the count text and the panel's visibility. A selection can be undone from the
 * source chip or from its panel copy, and confirming joins the chosen IDs with commas and opens
 * the tag results screen.
 */
package com.zenrolia.android.worker.func.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.widget.FlowLayout;
import com.zenrolia.android.worker.func.widget.RenMENFlowLayout;
import com.zenrolia.android.worker.func.widget.XuanZhongFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// 标签搜索
//所有的标签
public class BiaoQianSouSuo_Activity extends Activity implements OnClickListener, HttpResponseListener{


    private RelativeLayout all_tab_title_back_layout;
    private RelativeLayout id_xuanzhogn_layout;
    private TextView title_text;
    private TextView toast_error;

    private LinearLayout yin_cang;
    private FlowLayout mFlowLayout;
    private XuanZhongFlowLayout XuanZhongFlowLayout;
    private RenMENFlowLayout remenFlowLayout;
    private TextView title_queding;
    private TextView jishu;
    private ImageView img_yincang;

    /**
     * Set in onCreate to the most recently created instance; the background loader, the request
     * builder and the results Intent all use it as their context.
     */
    public static BiaoQianSouSuo_Activity biaoqiansousuo_activity;

    private TextView alltv;
    private TextView rementv;
    private TextView addtv;

    /**
     * Created in onCreate on the main thread, so runnables posted through runInMainThread run on
     * the main looper.
     */
    private Handler handler;
    /**
     * IDs of the selected tags in the order they were picked; each select adds one and each
     * deselect removes one by value, keeping it in step with num and the panel chips.
     */
    private List<String> tagList;
    private String str_id;
    /**
     * Raw tag rows from the service, each map read for its "BIAOQIAN" text and numeric "ID";
     * assigned on the main thread just before the split message is sent.
     */
    private List<Map<String, Object>> aunt_deatail_info_map;
    private List<Map<String, Object>> aunt_deatail_info_remen_map;
    private List<Map<String, Object>> remennewList;
    private List<Map<String, Object>> quanbunewList;
    /**
     * BASEINFO picks the paging parameters in mkSearchEmployerQueryStringMap, and
     * ALLBIAOQIANHANDLER is the message code that triggers the hot/all split.
     */
    private final int BASEINFO = 1;
    private final int REMEN = 3;
    private final int ALLBIAOQIANHANDLER = 2;
    private final int REMENHANDLER = 4;
    /**
     * Number of selected tags, kept between 0 and 5 by the click handlers; every change also
     * rewrites the jishu counter text.
     */
    private int num = 0;
    /**
     * True while the selected panel is shown by the hide/show toggle; the toggle only flips it
     * when at least one tag is selected.
     */
    private boolean isyincang = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nsdk_layout_rg_more_horizontal_list_item);
        biaoqiansousuo_activity = this;
        handler = new Handler();
        initui();
        // The fetch reports back by posting to the main-thread handler, so tagList below already
        // exists before any result is handled or any chip can be tapped.
        loadRemoteEmployers();
        tagList = new ArrayList<String>();
    }

    private void initui() {
        mFlowLayout = (FlowLayout) findViewById(com.zenrolia.yuesao.android.R.id.id_flowlayout);
        remenFlowLayout = (RenMENFlowLayout) findViewById(com.zenrolia.yuesao.android.R.id.id_renmen);

        jishu = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.jishu);
        img_yincang = (ImageView) findViewById(com.zenrolia.yuesao.android.R.id.img_yincang);

        id_xuanzhogn_layout = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.id_xuanzhogn_layout);
        yin_cang = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.yin_cang);

        toast_error = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.toast_error);

        all_tab_title_back_layout = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout);

        title_text = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_text);
        title_text.setText(getString(com.zenrolia.yuesao.android.R.string.biaoqiansousuo_title_text));

        title_queding = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_left);
        title_queding.setVisibility(View.VISIBLE);
        title_queding.setText("确定");

        yin_cang.setOnClickListener(this);
        all_tab_title_back_layout.setOnClickListener(this);
        title_queding.setOnClickListener(this);

        // num is still 0 on first layout, so the selected panel always starts hidden.
        if (num == 0) {
            id_xuanzhogn_layout.setVisibility(View.GONE);
        } else {
            id_xuanzhogn_layout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ResourceAsColor")
    public void initData() {
        LayoutInflater mInflater = LayoutInflater.from(this);

        // Builds one chip per entry of quanbunewList; with ten or fewer tags in total this list is
        // empty and nothing is added.
        for (int i = 0; i < quanbunewList.size(); i++) {
            alltv = (TextView) mInflater.inflate(com.zenrolia.yuesao.android.R.layout.tv_allbiaoqian, mFlowLayout, false);
            // Concatenating with "" turns a missing BIAOQIAN value into the text "null" instead of
            // failing.
            alltv.setText(quanbunewList.get(i).get("BIAOQIAN") + "");

            // The ID is expected as a Double, as numeric JSON values arrive here; a null ID fails
            // on unboxing and any other type fails the cast. Example: 12.0 becomes int 12 and then
            // the string "12".
            double id = (Double) quanbunewList.get(i).get("ID");
            String str_id = String.valueOf((int) id);
            // The string tag is the key that findViewWithTag uses later to match this chip with
            // its copy in the selected panel.
            alltv.setTag(str_id);
            alltv.setTextColor(getResources().getColor(R.id.bnav_rg_btn_ar));
            mFlowLayout.addView(alltv);
            initEvents(alltv, str_id);
            mFlowLayout.requestLayout();
        }
    }

    @SuppressLint("ResourceAsColor")
    public void initReMenData() {
        LayoutInflater remenInflater = LayoutInflater.from(this);

        // Same steps as initData, but over the first ten tags, with hot-tag colour and background,
        // and wired to initReMenEvents.
        for (int i = 0; i < remennewList.size(); i++) {
            rementv = (TextView) remenInflater.inflate(com.zenrolia.yuesao.android.R.layout.tv_remenbiaoqian, remenFlowLayout, false);
            rementv.setText(remennewList.get(i).get("BIAOQIAN") + "");

            double id = (Double) remennewList.get(i).get("ID");
            String str_id = String.valueOf((int) id);
            rementv.setTag(str_id);
            rementv.setTextColor(getResources().getColor(R.id.bnav_rg_back_anim_dest));
            rementv.setBackgroundResource(com.zenrolia.yuesao.android.R.drawable.tv_renmen_bg);
            remenFlowLayout.addView(rementv);
            initReMenEvents(rementv, str_id);
            remenFlowLayout.requestLayout();
        }
    }

    private void initEvents(final TextView tv, final String id) {
        tv.setOnClickListener(new OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(final View v) {
                // The view's selected flag is the toggle state: an unselected chip is selected if
                // fewer than five are chosen, a selected one is cleared.
                if (!tv.isSelected()) {
                    if (num < 5) {
                        tv.setBackgroundResource(R.drawable.nsdk_drawable_rg_ic_voice);
                        tv.setTextColor(Color.WHITE);
                        addTextView(tv.getText().toString(), id);
                        v.setSelected(true);
                        tagList.add(id);
                    }else {
                        toastError("最多只能选择5个标签");
                    }
                } else {
                    tv.setBackgroundResource(R.drawable.nsdk_drawable_tts_bg_progress_downloading_selector);
                    tv.setTextColor(getResources().getColor(R.id.bnav_rg_btn_ar));
                    v.setSelected(false);
                    // The chip's tag holds the same ID string, so dleTextView removes exactly the
                    // panel copy that addTextView created for it.
                    dleTextView(tv.getText().toString(), (String) tv.getTag());
                    tagList.remove(id);
                }
            }
        });
    }

    private void initReMenEvents(final TextView tv,final String id){
        tv.setOnClickListener(new OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(final View v) {
                if (!tv.isSelected()) {
                    if (num<5) {
                        tv.setBackgroundResource(R.drawable.nsdk_drawable_rg_ic_voice);
                        tv.setTextColor(Color.WHITE);
                        addTextView(tv.getText().toString(), id);
                        v.setSelected(true);
                        tagList.add(id);
                    }else {
                        toastError("最多只能选择5个标签");
                    }
                } else {
                    // Restores the hot-tag look rather than the all-tags look, so each layout gets
                    // back its own style.
                    tv.setBackgroundResource(com.zenrolia.yuesao.android.R.drawable.tv_renmen_bg);
                    tv.setTextColor(getResources().getColor(R.id.bnav_rg_back_anim_dest));
                    v.setSelected(false);
                    dleTextView(tv.getText().toString(), (String) tv.getTag());
                    tagList.remove(id);
                }
            }
        });
    }

    /**
     * Increments num before updating the counter, then inflates a copy of the chip into the
     * selected panel with the same ID tag and gives it a click handler that undoes the selection.
     */
    private void addTextView(String text,String id){
        num++;
        jishu.setText(num+"");
        if (num==0){
            id_xuanzhogn_layout.setVisibility(View.GONE);
            img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xx);
        }else{
            id_xuanzhogn_layout.setVisibility(View.VISIBLE);
            img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xs);
        }

        LayoutInflater mInflater = LayoutInflater.from(this);
        // The panel layout is looked up here on each add; dleTextView and the panel chip handler
        // use the field too, and they only run after at least one add, so it is set by then.
        XuanZhongFlowLayout = (XuanZhongFlowLayout) findViewById(com.zenrolia.yuesao.android.R.id.id_xuanzhogn);
        addtv = (TextView) mInflater.inflate(com.zenrolia.yuesao.android.R.layout.tv_xuanzhongbiaoqian, XuanZhongFlowLayout, false);

        if (XuanZhongFlowLayout!=null){
            XuanZhongFlowLayout.setVisibility(View.VISIBLE);
        }
        addtv.setTag(id);
        addtv.setText(text);
        XuanZhongFlowLayout.addView(addtv);
        XuanZhongFlowLayout.requestLayout();
        addinitEvents(addtv);
    }

    private void dleTextView(String text,String tag){
            // Finds the panel copy by ID tag and removes it, then decrements num and hides the
            // panel when the count reaches zero, e.g. 1 selected goes to 0 and the panel is
            // hidden.
            final TextView tvxuanzhong = (TextView) XuanZhongFlowLayout.findViewWithTag(tag);
            XuanZhongFlowLayout.removeView(tvxuanzhong);
            num--;
            jishu.setText(num+"");
        if (num==0){
            id_xuanzhogn_layout.setVisibility(View.GONE);
            img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xx);
        }else{
            id_xuanzhogn_layout.setVisibility(View.VISIBLE);
            img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xs);
        }
            XuanZhongFlowLayout.requestLayout();

    }

    /**
     * Clicking a panel chip undoes its selection from the panel side: it removes the chip and its
     * ID, resets whichever source chip carries the same tag, and decrements num.
     */
    private void addinitEvents(final TextView tv){

        tv.setOnClickListener(new OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(final View v) {
                XuanZhongFlowLayout.removeView(tv);
                tagList.remove((String)tv.getTag());
                // The tag exists in only one of the two source layouts, so one lookup returns null
                // and is skipped while the other is reset to its unselected style.
                final TextView tvall = (TextView) mFlowLayout.findViewWithTag(tv.getTag());
                if (tvall!=null){
                    tvall.setBackgroundResource(R.drawable.nsdk_drawable_tts_bg_progress_downloading_selector);
                    tvall.setTextColor(getResources().getColor(R.id.bnav_rg_btn_ar));
                    tvall.setSelected(false);
                }
                final TextView tvremen = (TextView) remenFlowLayout.findViewWithTag(tv.getTag());
                if (tvremen!=null){
                    tvremen.setBackgroundResource(com.zenrolia.yuesao.android.R.drawable.tv_renmen_bg);
                    tvremen.setTextColor(getResources().getColor(R.id.bnav_rg_back_anim_dest));
                    tvremen.setSelected(false);
                }

                num--;
                jishu.setText(num+"");
                if (num==0){
                    id_xuanzhogn_layout.setVisibility(View.GONE);
                    img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xx);
                }else{
                    id_xuanzhogn_layout.setVisibility(View.VISIBLE);
                    img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xs);
                }
                mFlowLayout.requestLayout();
            }
        });
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Dispatches the three header controls: the panel hide/show toggle, back, which finishes
        // the activity, and the confirm button.
        switch (v.getId()) {
            case com.zenrolia.yuesao.android.R.id.yin_cang:
                // With no tags selected neither branch changes anything, so the toggle has no
                // effect until a tag is chosen.
                if (isyincang){
                    if (num!=0){
                        id_xuanzhogn_layout.setVisibility(View.GONE);
                        img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xx);
                        isyincang=false;
                    }
                }else{
                    if (num!=0){
                        id_xuanzhogn_layout.setVisibility(View.VISIBLE);
                        img_yincang.setImageResource(com.zenrolia.yuesao.android.R.drawable.xs);
                        isyincang=true;
                    }
                }
                break;
            case com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout:
                finish();
                break;
            case com.zenrolia.yuesao.android.R.id.title_left:
                // Joins the IDs with commas only between items, e.g. ["3","17","42"] gives
                // "3,17,42".
                StringBuffer strBut = new StringBuffer();
                for (int i = 0; i < tagList.size(); i++) {
                    String id = tagList.get(i);
                    strBut.append(id);
                    if (i < tagList.size() - 1) {
                        strBut.append(",");
                    }

                }
                System.out.println("---------------strID:" + strBut.toString());
                String biaoqian_id = strBut.toString();

                System.out.println("biaoqian_id============>"+biaoqian_id);
                if (biaoqian_id != null) {
                    // num is checked instead of the joined string, so an empty selection shows the
                    // hint and no search starts.
                    if (num == 0) {
                        id_xuanzhogn_layout.setVisibility(View.GONE);
                        toastError("请选择标签进行搜索");
                    } else {
                        id_xuanzhogn_layout.setVisibility(View.VISIBLE);
                        // The joined IDs go to the results screen under the extra key
                        // "biaoqian_id".
                        Intent intent = new Intent(biaoqiansousuo_activity, SearchBiaoQianList_Activity.class);
                        intent.putExtra("biaoqian_id", biaoqian_id);
                        startActivity(intent);
                    }
                } else {
                    toastError("请选择标签进行搜索");
                }
                break;
        }
    }

    @Override
    public void onStatus(int statusCode, String body) {
    }

    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * looper after the loader has set aunt_deatail_info_map.
     */
    private Handler handler_aunt_info = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALLBIAOQIANHANDLER:
                    System.out.println("case===ALLBIAOQIAN===>");
                    if (aunt_deatail_info_map != null) {
                        System.out.println("size===>"+aunt_deatail_info_map.size());
                        for (int i = 0; i < aunt_deatail_info_map.size(); i++) {
                            String biaoqian = (String) aunt_deatail_info_map.get(i).get("BIAOQIAN");
                            System.out.println("标签=====》" + biaoqian);
                        }
                        // 前10个为热门标签，其余为全部标签
                        remennewList = new ArrayList<Map<String,Object>>();
                        // Takes at most the first ten rows, e.g. 25 tags give 10 hot tags and 7
                        // tags give 7.
                        for (int i=0;i<10 && i<aunt_deatail_info_map.size();i++){
                            remennewList.add(aunt_deatail_info_map.get(i));
                        }
                        System.out.println("remennewList====>"+remennewList.toString());

                        initReMenData();

                        quanbunewList = new ArrayList<Map<String,Object>>();
                        // Starts at index 10, so 25 tags leave 15 here; hot and all lists never
                        // share a row.
                        for (int i=10;i<aunt_deatail_info_map.size();i++){
                            quanbunewList.add(aunt_deatail_info_map.get(i));
                        }
                        System.out.println("quanbunewList====>"+quanbunewList.toString());

                        initData();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs the request on a new thread because the loader call blocks, then posts the result back
     * through runInMainThread so views and fields are only touched on the main thread.
     */
    private synchronized void loadRemoteEmployers() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final QueryResult<Map<String, Object>> result = JsonLoader.getLoader("https://www.app.example/wcfyonghu/appdatacustomer.svc/i_g_huoqusuoyoubiaoqian",
                            mkSearchEmployerQueryStringMap(BASEINFO), BiaoQianSouSuo_Activity.biaoqiansousuo_activity).transform(QueryResultTransformer.getInstance());

                    // A null or empty result only logs on the main thread, so both tag layouts
                    // stay empty.
                    if (result.getDataInfo() != null && !result.getDataInfo().isEmpty()) {
                        biaoqiansousuo_activity.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("得到所有标签=========》");
                                aunt_deatail_info_map = result.getDataInfo();
                                handler_aunt_info.sendEmptyMessage(ALLBIAOQIANHANDLER);
                            }
                        });
                    } else {
                        biaoqiansousuo_activity.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("没有得到所有标签=======>");
                            }
                        });
                    }
                } catch (IOException e) {
                    // Only an IOException is caught; showNetworkErrorToast posts itself to the
                    // main thread because this code runs on the worker thread.
                    showNetworkErrorToast();
                }
            }
        });
        thread.start();
    }

    /**
     * BASEINFO asks for page 0 with a page size of 1000, so one request covers up to 1000 tags. Any
     * other number sends an empty data map.
     */
    private Map<String, String> mkSearchEmployerQueryStringMap(final int number) {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        switch (number) {
            case BASEINFO:
                dataMap.put("currentPage", 0);
                dataMap.put("pageSize", 1000);
                break;
        }

        // Every data map, including an empty one, goes through the common envelope builder below.
        return mkQueryStringMap(dataMap);
    }

    /**
     * Wraps the data map in a request envelope with fixed version, sign, token and API key values,
     * the device ID, a fresh random request ID and the current time in epoch milliseconds, then
     * flattens it with toRequestMap.
     */
    private Map<String, String> mkQueryStringMap(final Map<String, Object> dataMap) {
        ReqProtocol reqProtocol = new ReqProtocol();
        reqProtocol.setVersion("1.0");
        reqProtocol.setSign("1");
        reqProtocol.setDataType("json");
        reqProtocol.setToken("2");
        TelephonyManager telephonyManager = (TelephonyManager) biaoqiansousuo_activity
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Reading the device ID needs the phone-state permission; without it the platform can
        // refuse the call.
        String clientId = telephonyManager.getDeviceId();
        reqProtocol.setClientId(clientId);
        reqProtocol.setApiKey("1");
        reqProtocol.setReqId(UUID.randomUUID().toString());
        reqProtocol.setReqTime((new Date()).getTime());

        if (dataMap != null) {
            String data = null;
            try {
                // The data map is sent as a JSON string such as {"currentPage":0,"pageSize":1000};
                // if encoding fails the error is logged and a null data value is still set.
                data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
            } catch (IOException e) {
                Log.e("zenrolia", "query string data encode error", e);
            }

            reqProtocol.setData(data);
        }

        return reqProtocol.toRequestMap();
    }

    /**
     * Depends on handler from onCreate, so it must not be called before onCreate has run.
     */
    public void runInMainThread(final Runnable runnable) {
        handler.post(runnable);
    }

    public void showNetworkErrorToast() {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                // A custom TextView replaces the toast's default view so the network error shows
                // centered in the title bar colour.
                Toast toast = Toast
                        .makeText(biaoqiansousuo_activity, getString(com.zenrolia.yuesao.android.R.string.app_net_error), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                TextView textView = new TextView(getApplicationContext());
                textView.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));
                textView.setTextColor(biaoqiansousuo_activity.getResources().getColor(R.id.title_bar));
                toast.setView(textView);
                toast.show();
            }
        });
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("ResourceAsColor")
    public void toastError(String message) {
        toast_error.setText(message);
        toast_error.setVisibility(View.VISIBLE);
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast_error.setVisibility(View.GONE);
            }
        }, 2000);
    }


    /**
     * Only defers to the base class; the static instance reference stays set after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
