package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.ImageLoader;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 阿姨详情（按编号）：扫码、附近阿姨打开
public class OtherAuntDetailActivity extends Activity implements HttpResponseListener {

	private int auntId;
	private boolean collected;
	private Button aunt_detail_collect;
	private TextView toast_error;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aunt_detail);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(R.string.aunt_detail_title);
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toast_error = (TextView) findViewById(R.id.toast_error);
		aunt_detail_collect = (Button) findViewById(R.id.aunt_detail_collect);
		aunt_detail_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleCollect();
			}
		});
		findViewById(R.id.aunt_detail_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
			}
		});
		auntId = getIntent().getIntExtra("dizhis", 0);
		if (auntId == 0) {
			toastError("未找到该阿姨");
		} else {
			loadDetail();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Again on every resume, so a login made from here shows the right state.
		if (auntId != 0 && userId() != null) {
			loadCollectState();
		}
	}

	private static String userId() {
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		if (session != null && session.getUserCustomer() != null && session.getUserCustomer().getId() != null) {
			return session.getUserCustomer().getId();
		}
		return null;
	}

	private void loadDetail() {
		final Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id", auntId);
		dataMap.put("yonghuid", userId() == null ? "0" : userId());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final List<Map<String, Object>> rows = query(Constants.aunt_deatail_info_url, dataMap);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (rows == null || rows.isEmpty()) {
								toastError("未找到该阿姨");
							} else {
								showAunt(rows.get(0));
							}
						}
					});
				} catch (IOException e) {
					showNetworkError();
				}
			}
		}).start();
	}

	private List<Map<String, Object>> query(String url, Map<String, Object> dataMap) throws IOException {
		QueryResult<Map<String, Object>> result = JsonLoader.getLoader(url,
				SearchBiaoQianList_Activity.mkQueryStringMap(this, dataMap), this).transform(QueryResultTransformer.getInstance());
		if (result == null) {
			throw new IOException("empty response");
		}
		return result.getDataInfo();
	}

	private void showAunt(Map<String, Object> row) {
		setText(R.id.aunt_detail_name, row.get("XINGMING"));
		setText(R.id.aunt_detail_bianhao, "编号：" + auntId);
		setText(R.id.aunt_detail_age, row.get("SUISHU") + "岁");
		setText(R.id.aunt_detail_jiguan, row.get("JIGUAN"));
		setText(R.id.aunt_detail_type, row.get("LEIXING"));
		setText(R.id.aunt_detail_jingyan, row.get("GONGZUOJINGYAN"));
		setText(R.id.aunt_detail_xueli, row.get("XUELI"));
		setText(R.id.aunt_detail_gongzi, whole(row.get("GONGZI")) + "元/月");
		setText(R.id.aunt_detail_xingzuo, row.get("XINGZUO"));
		setText(R.id.aunt_detail_shuxiang, row.get("SHUXIANG"));
		setText(R.id.aunt_detail_haopinglv, "好评率" + whole(row.get("HAOPINGLV")) + "%");
		setText(R.id.aunt_detail_jieshao, row.get("JIESHAO"));
		ImageView portrait = (ImageView) findViewById(R.id.aunt_detail_portrait);
		String url = getString(R.string.search_employer_smallportaitUrl) + auntId + ".jpg";
		portrait.setTag(url);
		ImageLoader.getInstance(this).addTask(url, portrait);
	}

	private static String whole(Object number) {
		return number instanceof Double ? String.valueOf(((Double) number).longValue()) : String.valueOf(number);
	}

	private void setText(int id, Object value) {
		((TextView) findViewById(id)).setText(value == null ? "" : value.toString());
	}

	private void loadCollectState() {
		final Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("yonghuid", userId());
		dataMap.put("ayiid", auntId);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final List<Map<String, Object>> rows = query(Constants.iscollect_info_url, dataMap);
					handler.post(new Runnable() {
						@Override
						public void run() {
							setCollected(rows != null && !rows.isEmpty());
						}
					});
				} catch (IOException e) {
					showNetworkError();
				}
			}
		}).start();
	}

	private void setCollected(boolean b) {
		collected = b;
		aunt_detail_collect.setText(b ? "已收藏" : "收藏");
	}

	private void toggleCollect() {
		if (userId() == null) {
			Intent intent = new Intent(this, RegActivity.class);
			intent.putExtra("tab", 0);
			startActivity(intent);
			return;
		}
		if (auntId == 0) {
			return;
		}
		final boolean add = !collected;
		final Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("yonghuid", userId());
		dataMap.put("ayiid", auntId);
		aunt_detail_collect.setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final RespProtocol resp = JsonLoader.postJsonLoader(add ? Constants.shoucangayi_info_url : Constants.quxiao_shoucangayi_info_url,
							SearchBiaoQianList_Activity.mkQueryStringMap(OtherAuntDetailActivity.this, dataMap), OtherAuntDetailActivity.this)
							.transform(RespTransformer.getInstance());
					handler.post(new Runnable() {
						@Override
						public void run() {
							aunt_detail_collect.setEnabled(true);
							if (resp != null && resp.getStatus() == 1) {
								setCollected(add);
							} else {
								toastError(resp == null ? getString(R.string.app_net_error) : resp.getMessage());
							}
						}
					});
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							aunt_detail_collect.setEnabled(true);
						}
					});
					showNetworkError();
				}
			}
		}).start();
	}

	private void showNetworkError() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				NetWorkUtil.showNetworkErrorToast(OtherAuntDetailActivity.this);
			}
		});
	}

	public void toastError(String message) {
		toast_error.setText(message);
		toast_error.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				toast_error.setVisibility(View.GONE);
			}
		}, 2000);
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}
}
