/*
 * Holds the app's shared constants: fragment tags, log tags, timing and threshold values, and the
 * service endpoints its screens call. Most endpoints come as a pair: a full address built by
 * appending a path suffix to basicurl, and the bare suffix on its own. Callers can therefore take
 * a ready URL or a name to combine with a base elsewhere. The non-final static fields UPDATE and
 * gengxin are the only mutable state here, and every class that reads or writes them shares them.
 * The one instance method, getStringurl, returns its argument unchanged.
 */
package com.zenrolia.android.worker.func.app;

/**
 * Has only the implicit public constructor, so it can be instantiated, which getStringurl needs
 * because it is not static; every other member is static and reached through the class name.
 */
public class Constants {

	/**
	 * 友盟分享描述符
	 */
	public final static String DESCRIPTOR = "com.umeng.share";
	
	/**
	 * 城市标记
	 */
	public final static String CITY="北京";

	/**
	 * Fragment角标记
	 */
	public final static String FRAGMENT_TAG_SEARCH_AUNT = "search";
	/**
	 * Each tag in this group is a distinct string, and that matters wherever one is used to look a
	 * fragment up, since a repeated value would make two tags name the same entry.
	 */
	public final static String FRAGMENT_TAG_NEARBY = "near";
	public final static String FRAGMENT_TAG_MORE = "more";
	public final static String FRAGMENT_TAG_MY_DATA = "my";
	public final static String FRAGMENT_TAG_LOGIN = "login";
	/**
	 * Unlike its siblings this tag is the numeral "3" rather than a word; it is still a String, so
	 * it matches only the text "3", never an int.
	 */
	public final static String FRAGMENT_TAG_TUISONG_MY_DATA = "3";

	/**
	 * Log TAG
	 */
	public final static String LOG_TAG_DEBUG = "homecare";
	/**
	 * The two I/O tags separate routine I/O tracing from I/O failures, so each stream can be
	 * filtered on its own.
	 */
	public final static String LOG_TAG_IO_DEBUG = "IO_DEBUG";
	public final static String LOG_TAG_IO_EXCEPTION = "IO_EXCEPTION";


	/**
	 * 地图默认放大倍数
	 */
	public final static int MAP_VIEW_DEFAULT_ZOOM = 12; 
	/**
	 * 震动阈值
	 */
	public static final int ACCELERATION_THRESHOLD=15;
	/**
	 * 震动间隔时长
	 */
	public static final long SHAKING_INTERVAL=5000;
	/**
	 * Both durations are long, like SHAKING_INTERVAL; the code that receives them sets their unit.
	 */
	public static final long SPLASH_TIME=3000;
	public static final long VIBRATION_TIME=500;
	/**
	 * Ends in "id=", so a caller must append an id to get a complete page address; used bare, the
	 * page is requested with no id.
	 */
	public static final String ay_h5 = "http://m.homecare.example/ayiInfor.html?id=";

	/**
	 * 首页
	 */
    public static final String basicurl = "https://www.homecare.example/wcfyonghu/appdatacustomer.svc/";
	/**
	 * basicurl is a static final String set from a literal, so this sum is a compile-time
	 * constant, and because basicurl ends in a slash it yields the base followed directly by
	 * "category". Java inlines such constants into the classes that use them, so a change to
	 * basicurl takes effect there only once those classes are recompiled.
	 */
	public static final String aunthome_url = basicurl + "category";
	/**
	 * Must carry the same text as the suffix inside aunthome_url, because nothing but the repeated
	 * literal ties the two halves of a pair together.
	 */
	public static final String aunthome_basic_url="category";
	
	/**
	 * 进入首页判断是否需要更新的接口
	 */
	public static final String autonpdate_url= basicurl + "i_g_zidonggengxin";
	/**
	 * Names in a pair don't always match (autonpdate_url against autoupdate_basic_url), so search
	 * by the suffix text, not the field name, to find both halves.
	 */
	public static final String autoupdate_basic_url="i_g_zidonggengxin";
	/**
	 * 判断版本的判断标示
	 */
	public static int UPDATE=0;
	/**
	 * 判断是否去软件市场下载更新的判断标示
	 */
	public static String gengxin="";
	

	
	/**
	 * 阿姨列表界面接口
	 */
	public static final String auntlist_url = basicurl + "i_g_ayiliebiaoxiangsi";

	/**
	 * Carries the same suffix as aunt_deataic_ayxs_info_basic_url, and auntlist_url equals
	 * aunt_deataic_ayxs_info, so editing one pair without the other makes two callers that now
	 * share an endpoint diverge.
	 */
	public static final String auntlist_basic_url="i_g_ayiliebiaoxiangsi";

	/**
	 * Most suffixes begin with i_g_ or i_p_, but this one has no such prefix, so a path can't be
	 * derived by adding a prefix to a feature name.
	 */
	public static final String auntlist_info_url_search = basicurl + "listhousemaid";

	public static final String auntlist_basic_url_search="listhousemaid";
    /**
     *查询分公司
     */
	public static final String quilk_appoint_shops_info_url = basicurl + "i_g_fengongsiliebiao";
	public static final String quilk_appoint_shops_basic_url="i_g_fengongsiliebiao";

	
	/**
	 * 附近接口
	 */
	public static final String nearby_info_url = basicurl + "i_g_fujin";
	/**
	 * Despite its name, nearby_url holds only the suffix; the full address is nearby_info_url.
	 */
	public static final String nearby_url="i_g_fujin";

	
	
	/**
	 * more界面
	 */
	public static final String more_bro_button_info_url = basicurl + "i_g_kaiguanzhuangtai";
	public static final String more_bro_button_basic_info="i_g_kaiguanzhuangtai";

	/**
	 * 推送控制
	 */
	public static final String more_set_bro_button_info_url = basicurl + "i_p_kaiguangtongzhi";
	public static final String more_set_bro_button_basic_info="i_p_kaiguangtongzhi";

	/**
	 * 阿姨详情
	 */
	public static final String aunt_deatail_info_url = basicurl + "i_g_ayixiangqing";
	public static final String aunt_deatail_info_basic_url="i_g_ayixiangqing";

	/**
	 * 阿姨详情-阿姨商户记录
	 */
	public static final String aunt_deatail_work_info = basicurl + "i_g_ayishanghujilu";
	/**
	 * Spelled deataic here but deatail in its full-address partner; both hold the suffix
	 * i_g_ayishanghujilu.
	 */
	public static final String aunt_deataic_work_info_basic_url="i_g_ayishanghujilu";
	
	/**
	 * 阿姨详情-阿姨培训记录
	 */
	public static final String aunt_deatail_train_history_info_url = basicurl + "i_g_ayipeixunjilu";
	public static final String aunt_deataic_train_history_basic_url="i_g_ayipeixunjilu";
	
	/**
	 * 阿姨详情-阿姨评价记录
	 */
	public static final String aunt_deatail_comments_info = basicurl + "i_g_ayipingjiajilu";
	public static final String aunt_deataic_comments_basic_url="i_g_ayipingjiajilu";
    /**
     * 阿姨详情-相似阿姨列表
     */
	public static final String aunt_deataic_ayxs_info = basicurl + "i_g_ayiliebiaoxiangsi";
	/**
	 * Same suffix as auntlist_basic_url above.
	 */
	public static final String aunt_deataic_ayxs_info_basic_url="i_g_ayiliebiaoxiangsi";

	/**
	 * 各种登陆
	 */
	public static final String reg_login_user_login_info_url = basicurl + "i_p_denglukehuduan";
	public static final String reg_login_user_login_basic_url="i_p_denglukehuduan";
    /**
     * 登录后获取分公司接口
     */
	public static final String after_login_userinfo_getshop_info_url = basicurl + "i_g_huoquzuijinfengongsi";
	public static final String after_login_userinfo_getshop_basic_url="i_g_huoquzuijinfengongsi";

	/**
	 * 获取验证码接口
	 */
	public static final String reg_login_get_pass_info_url = basicurl + "i_g_huoquyanzhengma";
	public static final String reg_login_get_pass_basic_url="i_g_huoquyanzhengma";

	/**
	 * 注册信息补充接口
	 */
	public static final String reg_login_user_login_userinf_info_url = basicurl + "i_p_zhucebuchong";
	public static final String reg_login_user_login_userinf_basic_info="i_p_zhucebuchong";

	/**
	 * 预约阿姨定向工接口
	 */
	public static final String quilk_appoint_mess_info_url = basicurl + "i_p_yuyue";
	public static final String quilk_appoint_mess_basic_url = "i_p_yuyue";

	/**
	 * 快速登陆接口
	 */
	public static final String reg_login_quilk_login_info_url = basicurl + "i_p_denglukuaisukehuduan";
	public static final String reg_login_quilk_login_basic_url="i_p_denglukuaisukehuduan";

	/**
	 * 我的选项卡接口
	 */
	public static final String my_data_info_center_info_url = basicurl + "mycenter";
	public static final String my_data_info_center_basic_url="mycenter";
	
	/**
	 * mycenter, myreservation and mycontract also lack the i_g_/i_p_ prefix.
	 */
	public static final String my_data_my_appoint_info_url = basicurl + "myreservation";
	public static final String my_data_my_appoint_basic_url="myreservation";
	
    public static final String my_data_my_compact_info_url = basicurl + "mycontract";
    public static final String my_data_my_compact_basic_url="mycontract";
	
	
	
	/**
	 * 我的选项卡_修改基本资料
	 */
	public static final String revamp_jbzl_info_url = basicurl + "i_p_xiugaiziliao";
	/**
	 * Here, as in most later pairs, the name ending in _info_url is the full address and the plain
	 * _url name is the bare suffix, so _url alone does not mean a complete URL.
	 */
	public static final String revamp_jbzl_url="i_p_xiugaiziliao";
	
	/**
	 * 我的选项卡_修改密码
	 */
	public static final String revamppassword_info_url = basicurl + "changepassword";
	public static final String revamppassword_url="changepassword";
	
	/**
	 * 我的选项卡_储值卡激活
	 */
	public static final String chuzhikajihuo_info_url = basicurl + "i_p_chuzhikajihuo";
	public static final String chuzhikajihuo_url="i_p_chuzhikajihuo";

	/**
	 * 我的选项卡_我的保险
	 */
	public static final String mybaoxian_info_url = basicurl + "i_g_wodebaoxian";
	public static final String mybaoxian_url="i_g_wodebaoxian";
	
	/**
	 * 我的选项卡_我的储值卡
	 */
	public static final String chuzhikamingxiliebiao_info_url = basicurl + "i_g_wodechuzhika";
	public static final String chuzhikamingxiliebiao_url="i_g_wodechuzhika";

	/**
	 * 我的选项卡_我收藏的阿姨
	 */
	public static final String mycollect_info_url = basicurl + "i_g_wodeshoucang";
	public static final String mycollect_url="i_g_wodeshoucang";
	
	/**
	 * 我的选项卡_游览阿姨
	 */
	public static final String bmliulanlishi_info_url = basicurl + "i_g_wodeliulan";
	public static final String bmliulanlishi_url="i_g_wodeliulan";
	
	/**
	 * 我的选项卡_关于我们
	 */
	public static final String about_us_content_info_url = basicurl + "sendbaseinfo";
	/**
	 * Spelled baseic, not basic; code must use the name exactly as written.
	 */
	public static final String about_us_content_baseic_url="sendbaseinfo";
	
	/**
	 * 我的选项卡_意见反馈  
	 */
	public static final String advise_retroaction_info_url = basicurl + "i_p_yonghufankui";
	public static final String advise_retroaction_basic_url="i_p_yonghufankui";
	
	/**
	 * 订单详情列表接口
	 */
	public static final String hour_work_orders_info_url = basicurl + "i_g_wodedingdan";
	public static final String hour_work_orders_basic_url="i_g_wodedingdan";

	/**
	 * 取消订单接口
	 */
	public static final String quxiaodingdan_info_url = basicurl + "i_p_xiaoshigongquxiao";
	/**
	 * Pass the bare suffix only where a base is added separately; passing it where a full address
	 * is expected yields a relative path with no host.
	 */
	public static final String quxiaodingdan_url="i_p_xiaoshigongquxiao";
	
	/**
	 * 小时工评价
	 */
	public static final String pingjia_info_url = basicurl + "i_p_xiaoshigongpingjia";
	public static final String pingjia_url="i_p_xiaoshigongpingjia";

	/**
	 * 预约小时工接口
	 */
	public static final String appointment_hour_work_info_url = basicurl + "i_p_xiaoshigongyuyue";
	public static final String appointment_hour_work_basic_url="i_p_xiaoshigongyuyue";

	/**
	 * 预约月嫂接口
	 */
	public static final String appointment_yuesao_work_info_url = basicurl + "i_p_yuesaoyuyue";
	public static final String appointment_yuesao_work_basic_url="i_p_yuesaoyuyue";

	/**
	 * 我的收藏   取消收藏阿姨
	 */
	public static final String quxiao_shoucangayi_info_url = basicurl + "i_p_shoucangayiquxiao";
	public static final String quxiao_shoucangayi_url="i_p_shoucangayiquxiao";
	
	/**
	 * 我的收藏   收藏阿姨
	 */
	public static final String shoucangayi_info_url = basicurl + "i_p_shoucangayi";
	public static final String shoucangayi_url="i_p_shoucangayi";

	/**
	 * 询价   我的评价 阿姨的列表
	 */
	public static final String pingjiaaylist_info_url = basicurl + "i_g_wodeayipingjia";
	public static final String pingjiaaylist_url="i_g_wodeayipingjia";
	
	/**
	 * 询价   阿姨评价
	 */
	public static final String pingjiaay_info_url = basicurl + "i_p_ayipingjia";
	public static final String pingjiaay_url="i_p_ayipingjia";
	
	/**
	 * 询价   客服评价管理人员的列表接口
	 */
	public static final String pingjiakefulist_info_url = basicurl + "i_g_wodepingjiakefurenyuanjilu";
	public static final String pingjiakefulist_url="i_g_wodepingjiakefurenyuanjilu";
	
	/**
	 * 询价   客服评价管理人员
	 */
	public static final String pingjiakefu_info_url = basicurl + "i_p_pingjiakefurenyuan";
	public static final String pingjiakefu_url="i_p_pingjiakefurenyuan";

	/**
	 *小时工工资结算的支付宝接口    
	 */
	public static final String xiaoshigongzhifubao_info_url = basicurl + "i_p_xiaoshigongzhifu";
	public static final String xiaoshigongzhifubao_url="i_p_xiaoshigongzhifu";

	/**
	 * 阿姨的证件照片
	 */
	public static final String ayi_zhengjianzhao_info_url = basicurl + "i_g_huoquayitupian";
	public static final String ayi_zhengjianzhao_url="i_g_huoquayitupian";

	/**
	 *获取短信验证码后缀
	 */
	public static final String huoquyanzhengmahouzui_info_url = basicurl + "i_p_yzmjkmc";
	public static final String huoquyanzhengmahouzui_url="i_p_yzmjkmc";
	
	/**
	 * 轨迹接口
	 */
	public static final String guiji_info_url = basicurl + "i_g_ayiguiji";
	public static final String guiji_url="i_g_ayiguiji";
	
	/**
	 *护工预约
	 */
	public static final String hugongyuyue_info_url = basicurl + "i_p_hugongyuyue";
	public static final String hugongyuyue_url="i_p_hugongyuyue";
	/**
	 *获取阿姨评价列表
	 */
	public static final String huoqupingjia_info_url = basicurl + "i_g_wodexiaoshigongpingjia";
	public static final String huoqupingjia_url="i_g_wodexiaoshigongpingjia";

	/**
	 *工资的试算器接口
	 */
	public static final String gongzijisuanqi_info_url = basicurl + "i_p_gongzijisuanqi";
	public static final String gongzijisuanqi_url="i_p_gongzijisuanqi";
	
	/**
	 * 扫描支付所需的后台接口 
	 */
	public static final String saomiaozhifu_info_url = basicurl + "i_p_fagongzizhifudingdan";
	public static final String saomiaozhifu_url="i_p_fagongzizhifudingdan";
	
	/**
	 * 扫描支付成功后的后台接口
	 */
	public static final String saomiaozhifusucceed_info_url = basicurl + "i_p_fagongzizhifu";
	/**
	 * The suffix here is a prefix of saomiaozhifu_url's suffix, so matching endpoints with
	 * startsWith would confuse the two; compare whole strings.
	 */
	public static final String saomiaozhifusucceed_url="i_p_fagongzizhifu";

	/**
	 * 我的优惠券
	 */
	public static final String my_youhuijuan_info_url = basicurl + "i_g_wodeyouhuiquan";
	public static final String my_youhuijuan_url="i_g_wodeyouhuiquan";

	/**
	 * 优惠券兑换
	 */
	public static final String youhuiquanduihuan_info_url = basicurl + "i_p_youhuimaduihuan";
	public static final String youhuiquanduihuan_url="i_p_youhuimaduihuan";
	
	/**
	 * 组成url地址.
	 */
	public String getStringurl(String basicurl){
		// Inside this method the parameter named basicurl hides the static field of the same name,
		// so the result is exactly the argument: getStringurl("category") returns "category" with
		// no base prepended.
		String resultstr;
		resultstr = basicurl;
		return resultstr;
	}

	/**
	 *  多编号搜索阿姨
	 */
	public static final String duobianhaosousuoay_info_url = basicurl + "i_g_ayisousuo";
	/**
	 * Like the other pairs, this one repeats its suffix literally in both fields, so a rename must
	 * touch both lines.
	 */
	public static final String duobianhaosousuoay_url = "i_g_ayisousuo";

	/**
	 * 首页搜索接口
	 */
	public static final String chaxunbiaoqian_info_url = basicurl + "i_g_biaoqiansousuo";
	public static final String chaxunbiaoqian_url = "i_g_biaoqiansousuo";
	
	/**
	 * 获取所有的标签
	 */
	public static final String huoqusuoyoubiaoqian_info_url = basicurl + "i_g_huoqusuoyoubiaoqian";
	/**
	 * The suffix is reused verbatim in the full address, so both fields always resolve to the same
	 * endpoint.
	 */
	public static final String huoqusuoyoubiaoqian_url="i_g_huoqusuoyoubiaoqian";

	/**
	 * 获取城市门店
	 */
	public static final String chengshimendian_info_url = basicurl + "i_g_huoquchengshi";
	public static final String chengshimendian_url="i_g_huoquchengshi";

	/**
	 * 是否已收藏阿姨
	 */
	public static final String is_collect_url="i_g_wodeshoucangayi";
	/**
	 * Declared after its bare suffix, the reverse of the other pairs; both are constant
	 * expressions, so declaration order does not change their values.
	 */
	public static final String iscollect_info_url = basicurl + "i_g_wodeshoucangayi";
}
