package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import com.zenrolia.android.worker.func.city.AreaConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.SortSelector;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.PageInfo;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.widget.XListView;
import java.util.HashMap;
import java.util.Map;

public class SearchAuntActivity extends Activity implements View.OnClickListener,
		CityConditionSelector.OnCitySelected, QueryCondition.ChangedListener,
		FilterConditionSelector.OnFilterConditionSelectedListener,
		AreaConditionSelector.OnAreaConditionSelectorListener, XListView.IXListViewListener,
		SortSelector.OnSortSelectedListener, AdapterView.OnItemClickListener,
		InnerData.OnCategoryLoadedListener,
		HttpResponseListener {

	private QueryCondition queryCondition;  //  条件数据
	/**
	 * Salary bounds are held as option labels such as "2万" or "不限", not as numbers.
	 */
	private String str_min;   // 搜索工资
	private String str_max;

	/**
	 * For the px_* fields only null versus non-null matters; their text is only printed. Several
	 * can be non-null at once.
	 */
	private String px_updatetime;

	private String px_hpl; // 好评率
	private String px_zgts; // 在岗天数
	private String px_qwgz; // 期望工资
	private String px_gzjy; // 排序工作经验
	
	/**
	 * These hold the chosen option labels. Each is matched by exact string, so a label that
	 * differs by one character counts as not selected.
	 */
	private String sxxl;
	private String zgts;
	private String hpl;
	private String xz;
	private String sx;
	private String pxjl;
	private String zjz;

	/**
	 * Builds the parameter map for the search request. A filter backed by queryCondition is left
	 * out when it is null or NO_LIMIT. When its code is not an integer, the error is logged and
	 * the key is left out. queryCondition and its city must be non-null, or this throws.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// pageSize is always 10. Without a PageInfo the request asks for page 0.
		if (this.queryCondition.getPageInfo() != null) {
			PageInfo pageInfo = this.queryCondition.getPageInfo();
			dataMap.put("currentPage", pageInfo.getPageIndex());
			System.out.println("pageInfo.getPageIndex()===>"+pageInfo.getPageIndex());
			dataMap.put("pageSize", 10);
		} else {
			dataMap.put("currentPage", 0);
			dataMap.put("pageSize", 10);
		}
		
		// City code "0" means no city filter. A non-numeric code is logged and chengshi is left
		// out.
		if (!"0".equals(this.queryCondition.getCity().getCode())) {
			String sCode = this.queryCondition.getCity().getCode();
			System.out.println("sCode====>"+sCode);
			try {
				dataMap.put("chengshi", Integer.parseInt(sCode));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		// The empty branch means a null or NO_LIMIT choice adds no leixing key.
		if (this.queryCondition.getLeixing() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getLeixing().getCode())) {
			;
		} else {
			String code = this.queryCondition.getLeixing().getCode();
			try {
				dataMap.put("leixing", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getNengli() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getNengli().getCode())) {
			;
		} else {
			String code = this.queryCondition.getNengli().getCode();
			try {
				dataMap.put("nengli", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		// 工资
		if (str_min == null && str_max == null) {
			dataMap.put("gongzi", 0);
		} else if (str_min != null && str_max != null) {
			dataMap.put("gongzi", 0);
			if (!str_min.equals("2万")) {
				dataMap.put("gongzixiao", str_min);
				System.out.println("当最小值不是2万时，直接传参===>"+str_min);
			}else {
				dataMap.put("gongzixiao", 100000);
				System.out.println("当最小值是2万时，传参==10万=>");
			}
			// "不限" and the top option "2万" both send an upper bound of 100000. Any other label is
			// sent as its raw string, not an integer.
			if (str_max.equals("不限") || (str_max.equals("2万"))) {
				dataMap.put("gongzida", 100000);
				System.out.println("当最大值是不限时，传参==10万====》");
			}else {
				dataMap.put("gongzida", str_max);
				System.out.println("当最大值不是不限时，直接传参====》"+str_max);
			}
		}
		// 排序参数，后设置的覆盖先设置的
		if (px_updatetime != null) {
			dataMap.put("paixu", 1);
			System.out.println("传参===》更新时间===》"+px_updatetime);
		} 
		if (px_hpl != null) {
			dataMap.put("paixu", 15);
			System.out.println("传参===》好评率===》"+px_hpl);
		}
		if (px_zgts != null) {
			dataMap.put("paixu", 5);
			System.out.println("传参===》在岗天数===》"+px_zgts);
		}
		if (px_qwgz != null) {// 期望工资
			dataMap.put("paixu", 3);
			System.out.println("传参===》期望工资===》"+px_qwgz);
			
		}
		// Because each later check overwrites paixu, precedence is gzjy > qwgz > zgts > hpl >
		// updatetime. If px_hpl and px_gzjy are both set, paixu is 11. With none set, no paixu key
		// is sent.
		if (px_gzjy != null) {// 工作经验
			dataMap.put("paixu", 11);
			System.out.println("传参===》工作经验===》"+px_gzjy);
		}
		// 筛选参数
		// 学历
		if (sxxl != null && sxxl.equals("不限")) {
			dataMap.put("xueli", 0);
			System.out.println("传参====学历====》不限===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("小学")) {
			dataMap.put("xueli", 61);
			System.out.println("传参====学历====》小学===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("初中")) {
			dataMap.put("xueli", 62);
			System.out.println("传参====学历====》初中===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("高中")) {
			dataMap.put("xueli", 63);
			System.out.println("传参====学历====》高中===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("中专")) {
			dataMap.put("xueli", 64);
			System.out.println("传参====学历====》中专===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("大专")) {
			dataMap.put("xueli", 65);
			System.out.println("传参====学历====》大专===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("本科")) {
			dataMap.put("xueli", 66);
			System.out.println("传参====学历====》本科===》"+sxxl);
		}else {
			dataMap.put("xueli", 0);
			System.out.println("传参====学历====》什么都没选===》");
		}
		
		//在岗天数
		if (zgts != null && zgts.equals("不限")){
			dataMap.put("zaigangtianshu", 0);
			System.out.println("传参====在岗天数====》不限===》"+zgts);
		} else if (zgts != null && zgts.equals("1年以下")){
			System.out.println("传参====在岗天数====》一年以下===》"+zgts);
			dataMap.put("zaigangtianshu", 1);
		} else if (zgts != null && zgts.equals("1-3年")){
			dataMap.put("zaigangtianshu", 2);
			System.out.println("传参====在岗天数====》1-3年===》"+zgts);
		} else if (zgts != null && zgts.equals("3-5年")){
			dataMap.put("zaigangtianshu", 3);
			System.out.println("传参====在岗天数====》3-5年===》"+zgts);
		} else if (zgts != null && zgts.equals("5-10年")){		
			dataMap.put("zaigangtianshu", 4);
			System.out.println("传参====在岗天数====》5-10年===》"+zgts);	
		} else if (zgts != null && zgts.equals("10年以上")){
			dataMap.put("zaigangtianshu", 5);
			System.out.println("传参====在岗天数====》10年以上===》"+zgts);
		} else {
			dataMap.put("zaigangtianshu", 0);
			System.out.println("传参====在岗天数====》什么都没选===》");
		}
		
		//好评率
		if (hpl !=null && hpl.equals("不限")) {
			dataMap.put("haopinglv", 0);
			System.out.println("传参====好评率====》 不限===》"+hpl);
		} else if (hpl !=null && hpl.equals("60%以下")) {
			dataMap.put("haopinglv", 1);
			System.out.println("传参====好评率====》 60%以下===》"+hpl);
		} else if (hpl !=null && hpl.equals("60%-70%")) {
			dataMap.put("haopinglv", 2);
			System.out.println("传参====好评率====》 60%--70%===》"+hpl);
		} else if (hpl !=null && hpl.equals("70%-80%")) {
			dataMap.put("haopinglv", 3);
			System.out.println("传参====好评率====》 70%--80%===》"+hpl);
		} else if (hpl !=null && hpl.equals("80%-90%")) {
			dataMap.put("haopinglv", 4);
			System.out.println("传参====好评率====》 80%--90%===》"+hpl);
		} else if (hpl !=null && hpl.equals("90%以上")) {
			dataMap.put("haopinglv", 5);
			System.out.println("传参====好评率====》 90%以上===》"+hpl);
		} else {
			dataMap.put("haopinglv", 0);
			System.out.println("传参====好评率====》什么都没选===》");
		}
		
		//星座
		if (xz != null && xz.equals("不限")) { 
			dataMap.put("xingzuo", "");
			System.out.println("传参====星座====》不限===》"+xz);		
		} else if (xz != null && xz.equals("摩羯座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》摩羯===》"+xz);		
		} else if (xz != null && xz.equals("水瓶座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》水瓶===》"+xz);
		} else if (xz != null && xz.equals("双鱼座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》双鱼===》"+xz);		
		} else if (xz != null && xz.equals("白羊座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》白羊===》"+xz);		
		} else if (xz != null && xz.equals("金牛座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》金牛===》"+xz);		
		} else if (xz != null && xz.equals("双子座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》双子===》"+xz);		
		} else if (xz != null && xz.equals("巨蟹座")) { 
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》巨蟹===》"+xz);		
		} else if (xz != null && xz.equals("狮子座")) { 
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》狮子===》"+xz);		
		} else if (xz != null && xz.equals("处女座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》处女===》"+xz);		
		} else if (xz != null && xz.equals("天秤座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》天秤===》"+xz);		
		} else if (xz != null && xz.equals("天蝎座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》天蝎===》"+xz);		
		} else if (xz != null && xz.equals("射手座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》射手===》"+xz);		
		} else {
			dataMap.put("xingzuo", ""); 
			System.out.println("传参========》什么都没选===》");
		}
		
		//属相
		if (sx != null && sx.equals("不限")) { 
			dataMap.put("shuxiang", "");
			System.out.println("传参====属相====》不限===》"+sx);		
		} else if (sx != null && sx.equals("鼠")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》鼠===》"+sx);				
		}  else if (sx != null && sx.equals("牛")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》牛===》"+sx);
		} else if (sx != null && sx.equals("虎")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》虎===》"+sx);
		} else if (sx != null && sx.equals("兔")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》兔===》"+sx);
		} else if (sx != null && sx.equals("龙")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》龙===》"+sx);
		} else if (sx != null && sx.equals("蛇")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相===》蛇===》"+sx);
		} else if (sx != null && sx.equals("马")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》马===》"+sx);
		} else if (sx != null && sx.equals("羊")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》羊===》"+sx);
		} else if (sx != null && sx.equals("猴")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》猴===》"+sx);
		} else if (sx != null && sx.equals("鸡")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》鸡===》"+sx);
		} else if (sx != null && sx.equals("狗")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》狗===》"+sx);
		} else if (sx != null && sx.equals("猪")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》猪===》"+sx);
		} else {
			dataMap.put("shuxiang", "");
			System.out.println("传参========》什么都没选===》");
		}
		
		//培训经历
		if (pxjl != null && pxjl.equals("不限")) {
			dataMap.put("peixunjingli", "");
			System.out.println("传参====培训经历====》不限===》"+pxjl);
		} else if (pxjl != null && pxjl.equals("有")) {
			dataMap.put("peixunjingli", pxjl);
			System.out.println("传参====培训经历====》有===》"+pxjl);
		} else {
			dataMap.put("peixunjingli", "");
			System.out.println("传参====培训经历====》什么都没选===》");
		}

		//证件照
		if (zjz != null && zjz.equals("不限")) {
			dataMap.put("zhengjianzhao", "");
			System.out.println("传参====证件照====》不限===》"+zjz);
		} else if (zjz != null && zjz.equals("有")) {
			dataMap.put("zhengjianzhao", zjz);
			System.out.println("传参====证件照====》有===》"+zjz);
		} else {
			dataMap.put("zhengjianzhao", "");
			System.out.println("传参====证件照====》什么都没选===》");
		}

		// Like the other queryCondition filters, qu is omitted for null, NO_LIMIT or a non-numeric
		// code.
		if (this.queryCondition.getQuyu() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getQuyu().getCode())) {
			;
		} else {
			String code = this.queryCondition.getQuyu().getCode();
			try {
				dataMap.put("qu", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getDi() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getDi().getCode())) {
			;
		} else {
			String code = this.queryCondition.getDi().getCode();
			try {
				dataMap.put("di", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getJiguan() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getJiguan().getCode())) {
			;
		} else {
			String code = this.queryCondition.getJiguan().getCode();
			try {
				dataMap.put("jiguan", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getGongzuojingyan() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getGongzuojingyan().getCode())) {
			;
		} else {
			String code = this.queryCondition.getGongzuojingyan()
					.getCode();
			try {
				dataMap.put("jingyan", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getNianling() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getNianling().getCode())) {
			;
		} else {
			String code = this.queryCondition.getNianling().getCode();// 代码值
			try {
				dataMap.put("nianling", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		// This runs after the sxxl mapping above, so a queryCondition education code replaces that
		// xueli value. For example, sxxl "本科" (66) is overwritten by the parsed code. If parsing
		// fails, the sxxl value stays.
		if (this.queryCondition.getXueli() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getXueli().getCode())) {
			;
		} else {
			String code = this.queryCondition.getXueli().getCode();// 代码值
			try {
				dataMap.put("xueli", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		return mkQueryStringMap(dataMap);
	}
}
