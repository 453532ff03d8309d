/*
 * Collects values shared across the app: integer codes, a download folder path, and several public
 * static fields that are not final, so any class can change them at runtime and every reader sees
 * the change. Some codes share a number, so they only stay apart when read in different contexts.
 */
package com.garvimex.mobile.utils.sub;

import android.os.Environment;

public class Constants {
	
	/**SD Path */
	public static final String DOWNLOAD_PATH = Environment
			.getExternalStorageDirectory() + "/GarviMex/";

	/**拍照code*/
	public static final int CAMERACODE = 1;
	
	/**文件选择code*/
	public static final int FILECODE = 2;
	
	/**注冊钱包code*/
	public static final int WALLETOPENCODE = 3;
	
	/**登录code*/
	public static final int RequstLOGINCODE = 4;
	
	/**设置方式 提示文字*/
	public static final int Requst_Setting_Code = 5;
	
	/**注冊提示文字*/
	public static final int Requst_Reg_Code = 6;
	
	/**单独更新钱包*/
	public static final int WALLETUPDATECODE = 7;
	
	/**
	 * Same value as WALLETUPDATECODE; likewise NOTICELIST and FONTSHIP are both 14, and ORDERLIST
	 * and FONTCONTENT both 16.
	 */
	public static final int REQUESTETC = 7;
	/**高速起点*/
	public static final int HIGHSPEEDSTART = 8;
	/**ETC消费充值*/
	public static final int ETCPAY = 10;
	
	public static final int RECHARGEETC = 22;
	
	public static final int HIGHSPEEDEND = 11;
	
	public static final int INTEGRALLIST = 12;
	
	public static final int NOTICELIST = 14;
	
	public static final int FONTSHIP = 14;
	
	public static final int ORDERLIST = 16;
	
	public static final int FONTCONTENT = 16;
	
	public static final int FONTTITLE = 18;
	
	public static final int CITYPROVICETYPE = 18;
	
	public static final int CITYCITYTYPE = 19;
	/**银行ACTIVEtITY*/
	public static final int BANKTYPE = 17;
	
	public static final int NUMBER19 = 19;
	
	public static final int GUARANTEEPAY = 20;
	
	public static final int CITY = 21;
	
	public static final int FONTHEAD = 22;
	
	public static final int CARBRAND = 23;
	
	public static final int CARMODE = 24;
	
	public static final int NUMBER24 = 24;
	/*注冊*/
	public static final int REG = 25;
	/*找回密码*/
	public static final int FINDPWD = 26;
	/*添加收账人*/
	public static final int PRECHARGEADDPERSON = 27;
	/*收账人地址管理*/
	public static final int PRECHARGEADDRESSLIST = 28;
	/*输入数字*/
	public static final int INPUTNUM = 29;
	/*输入铭牌类型*/
	public static final int INPUTCHART = 30;
	/*输入车主名称*/
	public static final int INPUTCHINESE = 31;
	/*预充值金额*/
	public static final int PRECHARGEAMOUNT = 32;
	/*预充值金额*/
	public static final int PRECHARGEETCAMOUNT = 33;
	
	public static final int LISTINTEGRAL = 34;
	
	public static final int LIST_ILLEGAL_UNDO = 35;
	
	public static final int LIST_ILLEGAL_DO = 36;
	
	public static final int TIMEOUTCODE = 99;
	
	public static final int NUMBER100 = 100;

	/**
	 * These four codes start at 1001, well above the smaller codes before them.
	 */
	public static final int START_CITY = 1001;
	
	public static final int END_CITY = 1002;
	
	public static final int COMMON_ADDRESS = 1003;
	
	public static final int ADD_CITY = 1004;
	
	public static final int REQUEST_ETCNO = 101;
	
	public static final int REQUEST_ADDRESS = 102;
	
	public static final int REQUEST_INVOICE = 103;
	
	public static final int TEXTLENGTH = 50;
	
	/**
	 * Not final, unlike the private MESSAGE_TIME_LIMIT with the same value of 120, so code may
	 * overwrite it.
	 */
	public static int MESSAGE_TIME = 120;
	
	public static boolean IS_OFF = true;
	
	public static boolean is_refsh = false;
	
	/**
	 * UNUPLOAD, PENDINGAUDIT, AUDITSUCCESS and AUDITFAIL run 1 to 4; MESSAGETIME between them
	 * works out to 2 × 60 × 1000 = 120000 milliseconds, two minutes.
	 */
	public static final int UNUPLOAD = 0x01;
	//到达发消息的间隔时间
	public static final int MESSAGETIME = 2*60*1000;
	public static final int PENDINGAUDIT = 0x02;
	public static final int AUDITSUCCESS = 0x03;
	public static final int AUDITFAIL = 0x04;
	public static final int NUMBER4 = 0x04;
	
	public static final int MY_AUTHERNTIFICAION = 0x01;
	public static final int MYINFO_DRIVER = 0x02;
	
	public static final String UPDATE_KEY = "YOUR_UPDATE_KEY";
	
	/**消息提醒的时间间隔*/
	private final static int MESSAGE_TIME_LIMIT = 120;
	
	/**
	 * vinlen starts from this value, 6, but is public and mutable, so callers may replace it;
	 * engineNoLen starts at 0.
	 */
	private final static int VINLEN_LENGTH_LIMIT  = 6;
	
	/**保存vinlenth*/
	public static int vinlen = VINLEN_LENGTH_LIMIT;
	
	/**保存enginNoLength*/
	public static int engineNoLen = 0;

	public static String TELE = "400 000 0000";

}
