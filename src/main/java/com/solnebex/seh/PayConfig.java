/*
 * Routes in-game purchase requests from the Unity side to one of several payment paths and reports
 * each outcome back to Unity, and also answers many small display and settings queries. init must
 * run first: it stores the Activity in the shared static context and reads the device, channel and
 * SIM data that DoJavaPay branches on. DoJavaPay pads the pay code, picks a path from phoneType,
 * ChannelID, SIM and network state and the remotely fetched flags, then calls paySuccess or
 * payFaild from the path's callback. After most results getSetbuyinfo refetches those flags into
 * static fields, which later purchases and the query methods read.
 */
package com.solnebex.seh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ed.ScollText;
import com.example.demo_test.GudaActivity;
import com.prize.NetStateManager;
import com.prize.WebViewDialog;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayConfig {

    public static boolean isOnlyMM = false;
    public static String packageName;
    public static int phoneType;
    public static String MD5Code;
    public static int Edition;
    public static String ChannelID;
    public static boolean UmengInit = false;
    public static boolean gudaGG = false;
    public static boolean cuInit = false;
    public static String mPayCode;
    public static String buyOrGet = "1";
    public static String showTips = "1";
    public static String dropA = "0";
    public static String dropB = "0";
    public static String dropC = "0";
    public static String dropD = "1";
    
    
	/**
	 * Keyed by the unpadded code ("1" to "16"), unlike goodsNames, goodsPrices and
	 * ThridPartyPrices, which all share the three-digit keys "001" to "016" that DoJavaPay builds.
	 */
	public static Map<String,PayItem> mPayMap = new HashMap<String,PayItem>(){{
	put("1", new PayItem("满血复活","3"));
	put("2", new PayItem("体力大支援","10"));
	put("3", new PayItem("小赛尔豆补给","10"));
	put("4", new PayItem("大赛尔豆补给","20"));
	put("5", new PayItem("钻石小宝箱","10"));
	put("6", new PayItem("钻石大宝箱","20"));
    put("7", new PayItem("一键满级","20"));
	put("8", new PayItem("通关赛尔包","20"));
    put("9", new PayItem("战神福利包","15"));
	put("10", new PayItem("战神联盟馈赠","29"));
	put("11", new PayItem("道具大礼包","15"));
	put("12", new PayItem("新手礼包","0.1"));
	put("13", new PayItem("夜魔大师布莱克","20"));
    put("14", new PayItem("天蝎少主缪斯","15"));
	put("15", new PayItem("战神联盟集结","29"));
	put("16", new PayItem("首充礼包","0.02"));
	}};
	
	public static boolean dingshiqi = false;
	public static int v1 = 1;
    public static int d1 = 0;
    public static int d2 = 0;
    public static int d3 = 0;
    public static int j1 = 1;
    public static int h1 = 1;
    public static int g1 = 1;
    private static int f1 = 0;
    private static int s1 = 1;
    public static int c1 = 0;
    private static int Lac;
    private static String DCcode=null;
    private static String imei;
    private static String imsi;
    private static String datau;
    private static String mmchannel;
    private static boolean isCancel = true;
    public static int a1 = 0;
    private static int u1 = 1;
    private static int k1 = 0;
    private static Handler handler = new Handler();
    private static Runnable runnable;
    private static Object obj = new Object();
    public static boolean isIDM = false;
    private static ProgressDialog JDloadingDialog;
    private static boolean ctInit = false;
    public static String TAG = "zsws";
    public static String numF;
    public static boolean xinshoulibao = false;
    public static Activity context;

    
    static Map<String,String> goodsNames = new HashMap<String,String>(){{
    put("001", "满血复活");
    put("002", "体力大支援");
    put("003", "小赛尔豆补给");
    put("004", "大赛尔豆补给");
    put("005", "钻石小宝箱");
    put("006", "钻石大宝箱");
    put("007", "一键满级");
    put("008", "通关赛尔包");
    put("009", "战神福利包");
    put("010", "战神联盟馈赠");
    put("011", "道具大礼包");
    put("012", "新手礼包");
    put("013", "夜魔大师布莱克");
    put("014", "天蝎少主缪斯");
    put("015", "战神联盟集结");
    put("016", "首充礼包");
    }};
    
    /**
     * Integer values passed to the carrier pay calls and used as the base for tongJi; each key
     * must have an entry here, because tongJi unboxes the lookup and a missing key would throw
     * NullPointerException.
     */
    public static Map<String,Integer> goodsPrices = new HashMap<String,Integer>(){{
    put("001", 300);
    put("002", 1000);
    put("003", 1001);
    put("004", 2000);
    put("005", 1002);
    put("006", 2001);
    put("007", 2002);
    put("008", 2003);
    put("009", 1500);
    put("010", 2900);
    put("011", 1501);
    put("012", 1);
    put("013", 2004);
    put("014", 1502);
    put("015", 2901);
    put("016", 2);
    }};
    
    /**
     * Price strings sent only on the third-party branch of DoJavaPay; the entries match the prices
     * in mPayMap.
     */
    public static Map<String,String> ThridPartyPrices = new HashMap<String,String>(){{
    put("001", "3");
    put("002", "10");
    put("003", "10");
    put("004", "20");
    put("005", "10");
    put("006", "20");
    put("007", "20");
    put("008", "20");
    put("009", "15");
    put("010", "29");
    put("011", "15");
    put("012", "0.1");
    put("013", "20");
    put("014", "15");
    put("015", "29");
    put("016", "0.02");
    }};
    /**
     * Must run before any other method that reads context. Every later pay, toast and dialog call
     * goes through the Activity stored here.
     */
    public static void init(Activity m){
		context = m;
        packageName = context.getPackageName();
        phoneType = TelephoneUtils.getProvidersType(context);
        MD5Code = MD5.getSign(context);
        Lac = CheckLacTool.isGoodLac(context,phoneType);
        // Prefixing "" turns a null channel into the four-character text "null", which leaves an
        // empty ID. Any value shorter than four characters throws StringIndexOutOfBoundsException.
        // The rest is compared with three-digit codes such as "049" later.
        ChannelID = ("" + TelephoneUtils.getChannelID(context, "channelId")).substring(4);
        isOnlyMM = ChannelID.equals("049") && phoneType==1;
        numF = ParamTool.numFormat(context);
        // Catching Throwable also covers linkage errors from the SDK classes, so init still
        // reaches getSetbuyinfo and the flags are fetched even when SDK setup fails.
        try{
            GudaActivity.getInstance().init(context);
            GudaActivity.ThirdPartyInit(context);
		} catch (Throwable e) { 
			Log.i("ysj", "init-error:" + e);
        }
        getSetbuyinfo();
    }

	/**
	 * aPayCode must parse as an int, or parseInt throws NumberFormatException. mPayCode keeps the
	 * raw text for the Unity messages, while the padded payCode is used for every map lookup and
	 * for tongJi.
	 */
	public static void DoJavaPay(Activity act, String aPayCode){
		mPayCode = aPayCode;
		int codeNumber = Integer.parseInt(aPayCode);
		// pad the pay code to three digits
		if (codeNumber > 9)
			payCode = "0"+codeNumber;
		else 
			payCode = "00"+codeNumber;
		Log.i("ysj", "payCode="+payCode);
		com.example.demo_test.cmgame.userAct(a1);
		// Values 1, 2, 5 and 6 of the fetched flag a1 end the purchase at once, with no pay call
		// and no refetch.
		if (a1 == 1||a1 == 2||a1 == 5||a1 == 6) {
			payFaild();
		} else if ((j1 != 2 && TelephoneUtils.getSimUsable(context)) || !GudaActivity.isThirdParty) {
			if(!TelephoneUtils.getSimUsable(context)) {
				showToast("请插入手机卡");
				payFaild();
			} else if(Lac == 0 || TelephoneUtils.isOnline(context)) {
				// Setting j1 to 0 persists after this call, until getSetbuyinfo assigns j1 again.
				// With phoneType 1 this skips the j1 == 1 branch and falls through to LcPay.
				if (isOnlyMM) {
					j1 = 0;
				}
				if (phoneType == 1 && j1 == 1) {
					// MiguPay is only attempted after the application reports that its SDK
					// initialised. Otherwise the failure is reported at once and recorded with
					// offset 50.
					if (!MainApplication.cmInit) {
						showToast("道具下发失败，请重启游戏后再试");
						payFaild();
						tongJi(50);
					} else {
						context.runOnUiThread(new Runnable(){  
							@Override
							public void run() {
								GudaActivity.getInstance().MiguPay(payCode, new GudaActivity.Callback() {
									@Override
									public void excute(int out) {
										// Result codes: 1 counts as success, 3 is recorded with
										// offset 40, and anything else with offset 30. All three
										// outcomes refetch the flags.
										if (out == 1) {
											paySuccess();
											tongJi(20);
											getSetbuyinfo();
										} else {
											if(out == 3) {
												payFaild();
												tongJi(40);
												getSetbuyinfo();
											} else {
												payFaild();
												tongJi(30);
												getSetbuyinfo();
											}
										}
									}
								});
							}
						});
					}
				} else if ( phoneType == 2 && j1 == 1) {
					context.runOnUiThread(new Runnable(){  
						@Override
						public void run() {
							// The spinner cannot be dismissed by an outside touch. It is dismissed
							// in the result listener before the outcome is handled.
							final ProgressDialog loadingDialog = new ProgressDialog(context);
							loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							loadingDialog.setMessage("处理中...");
							loadingDialog.setCanceledOnTouchOutside(false);
							loadingDialog.show();
							Utils.getInstances().pay(context, payCode,new Utils.UnipayPayResultListener() {
									@Override
									public void PayResult(String aPayCode, int resultCode,int payType, String desc) {
									if(loadingDialog!=null && loadingDialog.isShowing()) loadingDialog.dismiss();
										if (resultCode == 1) {
											paySuccess();
											tongJi(20);
											getSetbuyinfo();
											showToast("道具下发成功");
										} else {
											if(resultCode == 3) {
												payFaild();
												tongJi(40);
												getSetbuyinfo();
												showToast("道具下发失败");
											} else {
												payFaild();
												tongJi(30);
												getSetbuyinfo();
												showToast("道具下发失败");
											}
										}
								}
							});
						}
					});
				} else if (phoneType == 3) {
					// Fails at once for the listed channel IDs; there is no pay attempt.
					if (ChannelID.equals("030") || ChannelID.equals("031") || ChannelID.equals("038") || ChannelID.equals("033") || ChannelID.equals("043")) {
						showToast("暂不支持该手机运营商");
						payFaild();
					} else {
						// isIDM is never reset in this class, so after one purchase on channel
						// "047" it stays true for the rest of the process.
						if (ChannelID.equals("047")) {
							isIDM = true;
						}
						context.runOnUiThread(new Runnable(){  
                           @Override
                           public void run() {
								// With c1 at 0 and isIDM set, the purchase opens EgameDialog
								// instead of calling EgamePay; no paySuccess or payFaild is sent
								// here when online.
								if (c1 == 0 && isIDM) {
									if (!TelephoneUtils.isOnline(context)) {
										showToast("请连接网络后重试");
										payFaild();
									} else {
										EgameDialog.EgameADM(context, goodsNames.get(payCode), goodsPrices.get(payCode));
									}
                                } else {
									GudaActivity.getInstance().EgamePay(goodsPrices.get(payCode), new GudaActivity.Callback() {
										@Override
										public void excute(int out) {
											// On this path 0 means success, unlike MiguPay. tongJi
											// is called only while j1 is 1.
											if (out == 0) { 
												paySuccess();
												getSetbuyinfo();
												if (j1 == 1) {
													tongJi(20);
												}
												showToast("道具下发成功");
											} else {
												payFaild();
												getSetbuyinfo();
												if (j1 == 1) {
													tongJi(30);
												}
												showToast("道具下发失败");
											}
										}
									});
								}
                           }
                       });
					}
				} else {
					// Reached by any phoneType other than 2 or 3, and by phoneType 1 when j1 is
					// not 1. Unlike the other paths, this call is made directly on the calling
					// thread.
					GudaActivity.getInstance().LcPay(goodsNames.get(payCode), goodsPrices.get(payCode), "赛尔号之战神无双", "示例公司", new GudaActivity.Callback() {
						@Override
						public void excute(int out) {
							if (out == 0) { 
							paySuccess();
							getSetbuyinfo();
							showToast("道具下发成功");
							} else {
								payFaild();
								getSetbuyinfo();
								showToast("道具下发失败");
							}
						}
					});
				}
			} else {
				showToast("获取失败，请连接网络后重试");
				payFaild();
			}
		} else {
			// The third-party path receives the padded code, the name and the string price, and
			// reports back through the shared callback below.
			context.runOnUiThread(new Runnable(){  
				@Override
				public void run() {
					GudaActivity.ThirdPartyPay(payCode, goodsNames.get(payCode), ThridPartyPrices.get(payCode), callback);
				}
			});
		}
	}
    
    /**
     * Written by each DoJavaPay call and read later by tongJi inside asynchronous callbacks. A
     * second purchase started before the first result arrives changes what the first result
     * records.
     */
    static String payCode;

	public static void paySuccess() {
		// The target object name "PaymentManager" and the method names "PaySuccess" and "PayFaid"
		// must match the Unity-side script exactly, or the message is dropped.
		UnityPlayer.UnitySendMessage("PaymentManager", "PaySuccess", mPayCode);
	}
	
	public static void payFaild()
	{
		UnityPlayer.UnitySendMessage("PaymentManager", "PayFaid", mPayCode);
	}
	
	/**
	 * Shared by every third-party purchase. Success, failure and cancel map to the offsets 20, 30
	 * and 40 that the carrier callbacks also use.
	 */
	static GudaActivity.GudaCallback callback = new GudaActivity.GudaCallback() {
        @Override
		public void onSuccess() {
            paySuccess();
            tongJi(20);
            getSetbuyinfo();
            Log.d(TAG, "Payment success");
        }
        @Override
		public void onFail() {
        	payFaild();
            tongJi(30);
            getSetbuyinfo();
            Log.d(TAG, "Payment fail");
        }
        @Override
		public void onCannel() {
            payFaild();
            tongJi(40);
            getSetbuyinfo();
            Log.d(TAG, "Payment cancel");
        }
    };

	/**
	 * Asks the SDK for the remote settings; the result arrives in the callback. what == 0 carries
	 * JSON text in msg.obj, and what == -1 applies fixed fallbacks.
	 */
	public static void getSetbuyinfo() {
	    GudaActivity.getInstance().setBuyInfo(new GudaActivity.SetbuyinfoCallback() {
	        @Override
			public void excute(Message msg) {
	            if (msg.what == 0) {
	                JSONObject jsonObject;
	                try {
	                    jsonObject = new JSONObject(msg.obj.toString());
	                    // "x" must be applied before the keys are read, because every key below is
	                    // resolved through ParamTool.getValue. Each missing key falls back to its
	                    // default, for example j1 to 1 and a1 to 0.
	                    if (jsonObject.isNull("x") ) {
	                    } else {
	                    	ParamTool.setValue(jsonObject.optString("x"));
	                    }
	                    v1 = jsonObject.optInt(ParamTool.getValue("v1"), 1);
	                    d1 = jsonObject.optInt(ParamTool.getValue("d1"), 0);
	                    d2 = jsonObject.optInt(ParamTool.getValue("d2"), 0);
	                    d3 = jsonObject.optInt(ParamTool.getValue("d3"), 0);
	                    j1 = jsonObject.optInt(ParamTool.getValue("j1"), 1);
	                    h1 = jsonObject.optInt(ParamTool.getValue("h1"), 1);
	                    g1 = jsonObject.optInt(ParamTool.getValue("g1"), 1);
	                    f1 = jsonObject.optInt(ParamTool.getValue("f1"), 0);
	                    s1 = jsonObject.optInt(ParamTool.getValue("s1"), 1);
	                    c1 = jsonObject.optInt(ParamTool.getValue("c1"), 0);
	                    k1 = jsonObject.optInt(ParamTool.getValue("k1"), 0);
                   		imsi = jsonObject.optString("imsi");
                   		imei = jsonObject.optString("imei");
                   		datau = jsonObject.optString("datau");
	                    a1 = jsonObject.optInt(ParamTool.getValue("a1"), 0); 
	                    u1 = jsonObject.optInt(ParamTool.getValue("u1"), 1); 
	                    Log.i("ysj", "v1="+v1+",d1="+d1+",d2="+d2+",d3="+d3+",j1="+j1+",h1="+h1+",g1="+g1+",c1="+c1+",f1="+f1+",s1="+s1+",a1="+a1+",u1="+u1+",k1="+k1);
	                    showinfo();
	                    com.example.demo_test.cmgame.shared_in(context, v1, g1, d1, d2, a1);
	                } catch (JSONException e) {
	                    Log.e("ysj", "Error:" + e);
	                    }
	            } else if (msg.what == -1) { 
	            		showinfo();
	            		com.example.demo_test.cmgame.shared_out(context);
	            		com.example.demo_test.cmgame.shared_in(context, 1, 1, 0, 0, a1);
	                }
            }
        });
	}

	public static void showinfo() {
	}
	
	public static class PayItem
	{
		public PayItem(String theName,String thePrice)
		{
			name=theName;
			price=thePrice;
		}
		
		public String name;
		public String price;
	}
	
	/**
	 * The recorded value is the item's goodsPrices entry plus an outcome offset. Example: payCode
	 * "002" with success gives 1000 + 20 = 1020.
	 */
	public static  void tongJi(int num) {
		GudaActivity.tongJi(goodsPrices.get(payCode)+num);
	}
	
	/**
	 * Posts to the UI thread, so pay callbacks on any thread can call it.
	 */
	public static void showToast(final String toast) {
		context.runOnUiThread(new Runnable(){  
		    @Override
			public void run() {
				Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
		    }
		});
	}
	
	public static void onPause(Activity m)
	{
		GudaActivity.ThirdPartyPause(m);
	}
	
	public static void onResume(Activity m)
	{
		GudaActivity.ThirdPartyResume(m);
	}
	
	
	public static int ShowTip()
	{
		return v1;
	}
	
	/**
	 * Returns 2 only when v1 is 2; any other value, including the default 1, gives 1.
	 */
	public static int ShowClose()
	{
		if(v1 == 2) return 2;
		else return 1;
	}
	
	/**
	 * Returns 1 for g1 of 3 or 4, else 0.
	 */
	public static int OpenHalfBuyBtn()
	{
		if(g1 == 3||g1 == 4) return 1;
		else return 0;
	}
	
	/**
	 * Maps g1 as follows: 0 and 3 give 0, 2 and 4 give 2, and all others, including the default 1,
	 * give 1.
	 */
	public static int BuyOrGet()
	{
		if(g1 == 0||g1 == 3) return 0;
		else if(g1 == 2||g1 == 4) return 2;
		else return 1;
	}		
	
	/**
	 * Turns any nonzero d1 into 1.
	 */
	public static int DropA()
	{
		if(d1 == 0) return 0;
		else return 1;
	}		

	public static int DropB()
	{
		if(d2 == 0) return 0;
		else return 1;
	}		

	public static int DropC()
	{
		return d3;
	}		
	
	/**
	 * Returns 0 when d3 is 0 or phoneType is 2, even if d3 is nonzero.
	 */
	public static int DropD()
	{
		if(d3 == 0 || phoneType == 2) return 0;		
		else return 1;
	}
	
	public static float GiftDelayTime()
	{
		return 0;
	}
	
	
	public static String Company = "";
	public static String Tele = "\n电话：4000000000";
	public static String GameType = "";
	public static String mianzeshengming = "";	
	
	/**
	 * Builds the text by concatenating in a fixed order. If the package lookup fails, the fallback
	 * "1.0.0" is appended without the newline and label that the normal version line has.
	 */
	public static String AboutInfo(Activity m){
        String ret ="";  
        ret += "游戏名称：";  
        ret += m.getApplicationInfo().loadLabel(m.getPackageManager()).toString(); 
        String versionLine = "1.0.0";
        try {
             versionLine = "\n版本号：" + m.getPackageManager().getPackageInfo(m.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
        }
        ret += GameType;  
        ret += Company;  
        ret += Tele;  
        ret += versionLine;  
        ret += mianzeshengming;  
        Log.i("EDLOG", "关于："+ret);
        return ret;
	}
	
	/**
	 * Needs init to have set context first.
	 */
	public static int GameBtnShow(){
		if(TelephoneUtils.showHuoDong(context).equals("1"))
			return 1;
		else
			return 0;
	}
	
	public static int IsShowMoreGame(){		
		return 0;
	}
	
	public static void MoreGameListen(Activity m){
	}
	
	/**
	 * The dialog work is posted to the UI thread, so the method returns 1 at once, before any
	 * dialog appears. With no network, a dialog shows a message and both buttons only dismiss it.
	 */
	public static int GameActive() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (NetStateManager.isOnline(context)) {
						WebViewDialog dialog = new WebViewDialog(
								context,
								"http://activity.example:9448/allAct/index.php?ChannelID="
										+ TelephoneUtils
												.getChannelID(
														context,
														"channelId")
										+ "&imsi="
										+ TelephoneUtils
												.getIMSI(context)
										+ "&ProID=31");
						dialog.show();
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								context);
						builder.setTitle("你的手机处于断网状态，请连网");
						builder.setPositiveButton(
								"确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						builder.setNegativeButton(
								"取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						builder.create().show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return 1;
	}

    public static int TouShuShow(){
    	return k1;
    }
	
	public static String TouShuPhoneNumber(){
		return "4000000000";
	}
	
	/**
	 * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Any
	 * Throwable is swallowed, and the result is 0 either way.
	 */
	public static int TouShuPhoneUI(Activity m){
		try {
			Intent intent = new Intent(
					Intent.ACTION_DIAL,
					Uri.parse("tel:" + TouShuPhoneNumber()));
			m.startActivity(intent);
		} catch (Throwable e) {
		}
		return 0;
	}	

	
	public static String TouShuQQNumber(){
		return "100000000";
	}	
	
	public static String TouShuQQEmail(){
		return "support@mail.example";
	}	

	/**
	 * Opens a custom URI scheme. If no installed app handles it, startActivity throws and the
	 * failure is silently ignored.
	 */
	public static int TouShuQQUI(final Activity m){
		try {  
			Intent intent = new Intent(  
					Intent.ACTION_VIEW,  
					Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + TouShuQQNumber()));  
			m.startActivity(intent);  
		} catch (Throwable e) {
		}
		return 0;
	}
	
	public static int QuitGameCtr(){		
		return 1;
	}
	
	/**
	 * GudaC is given the click handler. When that fires, either the third-party exit flow runs, or
	 * exit() asks for confirmation.
	 */
	public static void QuitGame(final Activity m){
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GudaActivity.GudaC(new View.OnClickListener() {
		            @Override
					public void onClick(View v) {
						if (GudaActivity.isThirdPartyExit) {
							GudaActivity.ThirdPartyExit(context);
						} else {
							exit();
						}
		            }
				});
			}
		});
	}

	public static void exit() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("确定要退出游戏吗?");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						try {
							// When isMigu is false, the Activity is finished, the SDK is torn down
							// and the process ends. Otherwise exit is handed to MiguExitGame.
							if (!StartActivity.isMigu) {
								context.finish();
								GudaActivity.GudaOnDestroy();
								System.exit(0);
							} else {
								GudaActivity.MiguExitGame();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}


	public static int GameUseFor(){
		return 0;
	}
	
	
	public static int V_Image(){		
		return 0;
	}
	
	public static int OpenMusic(){
		return -1;
	}
	
	
	public static int GiftBtnShow()
	{
	   return 1;
	}	

	/**
	 * Returns 2 when phoneType is 1 and j1 is 0. isOnlyMM already implies phoneType 1, so it adds
	 * the case where j1 still holds another value.
	 */
	public static int NewGiftPrice(){
		if ((phoneType == 1 && j1 == 0) || isOnlyMM) {
			return 2;
		} else {
			return 1;		
		}
	}
	
	public static String GetSecretNum() {
		return numF;
	} 
	
	//显示公告
	public static void showAnmt(String ParStr) {
		ScollText.showAnmt(ParStr);
	}

	public static void anmtClick( String reserve ) {
		Log.i("EDLOG-SEH", "您传到游戏的文字被点击了：" + reserve);
	}
	
	/**
	 * Returns 1 only for phoneType 1 with j1 at 1 and isOnlyMM off, which is the same condition
	 * that sends DoJavaPay to MiguPay.
	 */
	public static int IsShouChong(){
		if (phoneType == 1 && j1 == 1 && !isOnlyMM) {
			return 1;
		} else {
			return 0;
		}
	}
	
}
