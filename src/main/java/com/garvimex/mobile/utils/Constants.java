/*
 * Holds app-wide request codes, numeric limits, a storage path and a few mutable static settings
 * read by other classes. The request codes are not unique: WALLETUPDATECODE and REQUESTETC are
 * both 0x07, and FONTSHIP and NOTICELIST are both 0x0e, so each pair compares equal wherever the
 * codes are matched by value.
 */
package com.garvimex.mobile.utils;

import android.os.Environment;

public class Constants {

	public final static int CAMERACODE = 0x01;
	public final static int FILECODE = 0x02;
	public final static int WALLETOPENCODE = 0x03;
	public final static int WALLETUPDATECODE = 0x07;
	public final static int RequstLOGINCODE = 0x04;
	public final static int Requst_Setting_Code = 0x05;
	public final static int Requst_Reg_Code = 0x06;
	public final static int REQUESTETC = 0x07;// 请求个人中 是否开通etc的 请求码
	public final static int HIGHSPEEDSTART = 0x08;
	/**
	 * These two share values with other codes: CARDMAX equals Requst_Setting_Code (0x05) and
	 * CARNUM equals Requst_Reg_Code (0x06).
	 */
	public final static int CARDMAX = 0x05;
	public final static int CARNUM = 0x06;
	public final static int ETCPAY = 0x0a;
	public final static int HIGHSPEEDEND = 0x0b;// 目的电子站
	public final static int INTEGRALLIST = 0x0c;//积分列表
	public final static int BILLLIST = 0x0d;//账单列表
	public final static int FONTSHIP = 0x0e;//字体大小
	public final static int NOTICELIST = 0x0e;// 消息中心
	/**
	 * FONTTITLE has the same value as CITYPROVICETYPE (0x12), FONTCONTENT as ORDERLIST (0x10) and
	 * FONTHEAD as RECHARGEETC (0x16).
	 */
	public final static int FONTTITLE = 0x12;//标题
	public final static int BANKTYPE = 0x11;// 账户设置
	public final static int ORDERLIST = 0x10;//订单列表
	public final static int REQUEST_ETCNO = 0x65;//设置etc号
    public final static int REQUEST_ADDRESS = 0x66;//设置地址
    public final static int REQUEST_INVOICE = 0x67;//发票
	public final static int FONTCONTENT = 0x10;// 内容字体大小
	public final static int RECHARGEETC = 0x16;// 充值ETC
	public final static int CITYPROVICETYPE = 0x12;// 城市是按省查询
	public final static int CITYCITYTYPE = 0x13;// 是按城市查询
	public final static int GUARANTEEPAY = 0x14;// 担保注册充值
	public final static int CITY = 0x15;
	public final static int FONTHEAD = 0x16;
	public final static int CARBRAND = 0x17;// 所有车系列表
	public final static int CARMODE = 0x18;// 所有车系详细
	public final static int REG = 0x19;//注册协议
	public final static int FINDPWD = 0x1A;
	public final static int PRECHARGEADDPERSON = 0x1B;//预充添加人选择
	public final static int PRECHARGEADDRESSLIST = 0x1C;//预充地址列表
	public final static int INPUTNUM = 0x1D;
	public final static int INPUTCHART = 0x1E;//输入车辆字母
	public final static int INPUTCHINESE = 0x1F;//输入车辆汉字
	public final static int PRECHARGEAMOUNT = 0x20;//输入预充值金额
	public final static int PRECHARGEETCAMOUNT = 0x21;//输入修改预充值金额
	public final static int LISTINTEGRAL = 0x22;//积分列表
	public final static int LIST_ILLEGAL_UNDO = 0x23;//没有处理的
	public final static int LIST_ILLEGAL_DO = 0x24;//已处理的
	public final static int TIMEOUTCODE = 0x63;
	public static final int NUMBER100=100;
	public static final int NUMBER24 =24;
	public static final int NUMBER4 = 4;
	public static final int NUMBER23 = 23;
	public static final int TEXTLENGTH = 50;
	public static final int NUMBER19 = 19;
	/**
	 * Evaluated once at class load: external storage root plus "/GarviMex/".
	 */
	public static final String DOWNLOAD_PATH1 = Environment
			.getExternalStorageDirectory()
			
			+ "/GarviMex/";
	public static final boolean ISDEBUG = true;

	public static final int CONSTANT_COMPRESSION_HEIGHT = 600; // 图片压缩的最短的边的长度
	public static final int DELAYED_THREE_SECONDS = 3000;

	/**
	 * Non-final, so any class may change it at runtime, unlike the final MESSAGETIME of 120000
	 * below.
	 */
	public static int MESSAGE_TIME = 120;

	/**
	 * 一分钟的秒数
	 */
	public static final int ONE_MINUTE = 60;

	public static final int MESSAGETIME = 120000;

	private static final int MESSAGE_TIME_LIMIT = 120;

	/**
	 * These flags are plain mutable statics shared by every reader, with no synchronization.
	 */
	public static boolean IS_OFF = true;

	public static boolean is_refsh = false;

	private static final int VINLEN_LIMIT_LENGTH = 6;

	/**
	 * Non-final and starts equal to VINLEN_LIMIT_LENGTH (6); engineNoLen starts at 0.
	 */
	public static int vinlen = 6;//车架号位数
	public static int engineNoLen = 0;//发动机号位数
	public static String TELE = "55501";//电话  

}
