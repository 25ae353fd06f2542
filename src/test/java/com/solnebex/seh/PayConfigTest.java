/*
 * Robolectric tests that drive PayConfig the way the game's scripts would. Each test fakes a phone
 * and a buy-info reply and launches the manifest's launcher activity through UnityHost. It then
 * calls PayConfig and checks what reached Unity on stdout, the last GudaActivity log line, toasts,
 * dialogs and started intents. reset clears the shared statics (switch key map, IDM flag, the
 * stubs' paid flags) before each test. Outcomes are chosen by setting a stub's paid flag before a
 * pay call.
 */
package com.solnebex.seh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.demo_test.GudaActivity;
import com.prize.WebViewDialog;
import com.unicom.dcLoader.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayConfigTest {

	private final ByteArrayOutputStream unity = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private StartActivity game;

	@Before
	public void reset() {
		// An empty JSON object drops any key map an earlier test left, so every switch name maps
		// to itself.
		ParamTool.setValue("{}");
		PayConfig.isIDM = false;
		GudaActivity.paid = false;
		Utils.paid = false;
		// Autoflush puts each printed line into the buffer at once; restore puts the real stdout
		// back after every test.
		System.setOut(new PrintStream(unity, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	// the phone (lac 1234, online), the buy-info reply, then Android starts the app
	private void start(String sim, String reply) throws Exception {
		File file = File.createTempFile("buyinfo", ".json");
		Files.write(file.toPath(), reply.getBytes("UTF-8"));
		System.setProperty("guda.buyinfo", file.getPath());
		// The IMSI is the operator code followed by 1234567890, so 46000 gives 460001234567890.
		// With no SIM there is no IMSI.
		UnityHost.phone(sim, sim == null ? null : sim + "1234567890", 1234, true);
		game = UnityHost.launch();
	}

	private void pay(String code) {
		unity.reset();
		PayConfig.DoJavaPay(game, code);
		// Idling the main looper runs posted dialogs, toasts and callbacks before the assertions
		// look.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertUnity(String result) {
		// Everything Unity received is the failure message, so a mismatch shows the whole output.
		assertTrue(unity.toString(), unity.toString().contains("UnitySendMessage PaymentManager." + result));
	}

	private void assertTongJi(int figure) {
		assertLastGudaLog("tongJi " + figure);
	}

	private void assertLastGudaLog(String msg) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GudaActivity");
		// Only the newest line counts. An empty log throws from get(-1) instead of failing the
		// assert.
		assertEquals(msg, logs.get(logs.size() - 1).msg);
	}

	private AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void click(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startInitsFromManifestAndSim() throws Exception {
		start("46000", "{}");
		assertEquals(game, PayConfig.context);
		assertEquals(1, PayConfig.phoneType);
		assertEquals("001", PayConfig.ChannelID);
		assertTrue(MainApplication.cmInit && StartActivity.isMigu && GudaActivity.isThirdParty);
	}

	@Test
	public void buyOnChinaMobilePaysThroughMigu() throws Exception {
		start("46000", "{}");
		GudaActivity.paid = true;
		pay("1");
		assertUnity("PaySuccess(1)");
		assertTongJi(320);
	}

	@Test
	public void remoteSwitchesComeFromTheBuyInfoReply() throws Exception {
		// These reply values set the switches checked below; g1 is also stored in the cmgame
		// preferences.
		start("46000", "{\"v1\":2,\"g1\":4,\"d1\":1,\"d3\":3,\"k1\":1}");
		assertEquals(2, PayConfig.ShowTip());
		assertEquals(2, PayConfig.ShowClose());
		assertEquals(2, PayConfig.BuyOrGet());
		assertEquals(1, PayConfig.OpenHalfBuyBtn());
		assertEquals(1, PayConfig.DropA());
		assertEquals(3, PayConfig.DropC());
		assertEquals(1, PayConfig.TouShuShow());
		assertEquals(4, game.getSharedPreferences("cmgame", 0).getInt("g1", -1));
	}

	@Test
	public void buyInfoKeyMapAndFailedFetch() throws Exception {
		// x maps g1 to key q and a1 to key r, so a1 comes out as r's 5 and BuyOrGet follows q, not
		// the reply's own g1.
		start("46000", "{\"x\":{\"g1\":\"q\",\"a1\":\"r\"},\"q\":0,\"r\":5,\"g1\":2}");
		assertEquals(0, PayConfig.BuyOrGet());
		assertEquals(5, PayConfig.a1);
		// With the file missing, setBuyInfo reports what -1. The preferences then hold g1 1 while
		// a1 keeps 5.
		System.setProperty("guda.buyinfo", "/nonexistent");
		PayConfig.getSetbuyinfo();
		assertEquals(1, game.getSharedPreferences("cmgame", 0).getInt("g1", -1));
		assertEquals(5, game.getSharedPreferences("cmgame", 0).getInt("a1", -1));
	}

	@Test
	public void aboutNamesTheAppAndVersion() throws Exception {
		start("46000", "{}");
		assertEquals("游戏名称：Battle Game\n电话：4000000000\n版本号：1.0.0", PayConfig.AboutInfo(game));
	}

	@Test
	public void activityPageOnlineAndOffline() throws Exception {
		start("46000", "{}");
		assertEquals(1, PayConfig.GameBtnShow());
		PayConfig.GameActive();
		WebView web = UnityHost.find(((WebViewDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), WebView.class);
		// The page URL carries the manifest channel id and the faked IMSI.
		assertEquals("http://activity.example:9448/allAct/index.php?ChannelID=1000001&imsi=460001234567890&ProID=31", shadowOf(web).getLastLoadedUrl());
		// Clearing the active network makes NetStateManager report offline, so the second call
		// shows the offline dialog instead of the page.
		shadowOf(game.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		PayConfig.GameActive();
		assertEquals("你的手机处于断网状态，请连网", shadowOf(dialog()).getTitle());
	}

	@Test
	public void complaintContactsStartDialAndChat() throws Exception {
		start("46000", "{}");
		PayConfig.TouShuPhoneUI(game);
		Intent dial = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		PayConfig.TouShuQQUI(game);
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void quitConfirmExitsMiguAndCancelStays() throws Exception {
		start("46000", "{}");
		PayConfig.QuitGame(game);
		click(AlertDialog.BUTTON_NEGATIVE);
		// Cancel dismisses the dialog and leaves the game running.
		assertTrue(!game.isFinishing() && !dialog().isShowing());
		PayConfig.QuitGame(game);
		assertEquals("确定要退出游戏吗?", shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		// off China Mobile the SDK's destroy runs before the process ends
		StartActivity.isMigu = false;
		// checkExit turns System.exit into a SecurityException so the test JVM keeps running, and
		// the empty checkPermission lets every other check pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			PayConfig.exit();
			click(AlertDialog.BUTTON_POSITIVE);
		} finally {
			// It is removed in finally so later tests run without it.
			System.setSecurityManager(null);
		}
		assertLastGudaLog("GudaOnDestroy");
	}

	@Test
	public void announcementShowsOverTheGame() throws Exception {
		start("46000", "{}");
		PayConfig.showAnmt("hello players");
		// find returns the last TextView in the content view, which is the announcement line laid
		// over the game.
		TextView line = UnityHost.find(game.findViewById(android.R.id.content), TextView.class);
		assertEquals("hello players", line.getText().toString());
	}

	@Test
	public void secretNumberMasksTheImsi() throws Exception {
		start("46000", "{}");
		// 460001234567890 keeps 46000 and 7890, and its six middle digits are masked.
		assertEquals("46000******7890", PayConfig.GetSecretNum());
	}

	@Test
	public void payRoutesThroughEachCarrier() throws Exception {
		start("46001", "{}");
		pay("2");
		assertUnity("PayFaid(2)");
		assertTongJi(1030);
		assertEquals("道具下发失败", ShadowToast.getTextOfLatestToast());
		Utils.paid = true;
		pay("3");
		assertUnity("PaySuccess(3)");
		assertEquals("道具下发成功", ShadowToast.getTextOfLatestToast());
		// phoneType 3 is China Telecom; with no paid flag set, the pay fails with tongJi 2030.
		PayConfig.phoneType = 3;
		pay("4");
		assertUnity("PayFaid(4)");
		assertTongJi(2030);
		// With ChannelID 030 the same telecom pay shows the unsupported-carrier toast instead.
		PayConfig.ChannelID = "030";
		pay("5");
		assertUnity("PayFaid(5)");
		assertEquals("暂不支持该手机运营商", ShadowToast.getTextOfLatestToast());
		// With ChannelID 047 the pay opens the EgameDialog confirm dialog, where 300 fen shows as
		// 3.0元.
		PayConfig.ChannelID = "047";
		pay("1");
		assertEquals("购买满血复活，价格：3.0元", shadowOf(dialog()).getMessage());
		GudaActivity.paid = true;
		click(AlertDialog.BUTTON_POSITIVE);
		assertUnity("PaySuccess(1)");
		// phoneType 0 with isIDM cleared succeeds with no stub paid flag set.
		PayConfig.phoneType = 0;
		PayConfig.isIDM = false;
		pay("6");
		assertUnity("PaySuccess(6)");
	}

	@Test
	public void payBlockedOfflineOrThirdParty() throws Exception {
		// a1 1 from the reply blocks the purchase: no toast and no GudaActivity log at all.
		start("46000", "{\"a1\":1}");
		pay("1");
		assertUnity("PayFaid(1)");
		assertTrue(ShadowToast.shownToastCount() == 0 && ShadowLog.getLogsForTag("GudaActivity").isEmpty());
		// Offline with LAC 0, the pay fails with the connect-and-retry toast.
		UnityHost.phone("46000", null, 0, false);
		game = UnityHost.launch();
		// a1 is zeroed before each pay here so it does not block as in the first case.
		PayConfig.a1 = 0;
		pay("2");
		assertUnity("PayFaid(2)");
		assertEquals("获取失败，请连接网络后重试", ShadowToast.getTextOfLatestToast());
		// With LAC 1234, isGoodLac gives 0, so the pay goes ahead although the phone is offline.
		UnityHost.phone("46000", null, 1234, false);
		game = UnityHost.launch();
		PayConfig.a1 = 0;
		pay("2");
		assertTongJi(1030);
		// With no SIM, the pay fails with tongJi 330.
		UnityHost.phone(null, null, 0, true);
		game = UnityHost.launch();
		PayConfig.a1 = 0;
		pay("1");
		assertUnity("PayFaid(1)");
		assertTongJi(330);
	}

	@Test
	public void onlyMmChannelTurnsOffMigu() throws Exception {
		// The channelId meta-data is set before launch, so PayConfig reads it during init.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.solnebex.seh").applicationInfo.metaData.putString("channelId", "1000049");
		start("46000", "{}");
		// NewGiftPrice 2 matches what isOnlyMM true gives in switchRules.
		assertEquals(2, PayConfig.NewGiftPrice());
		pay("1");
		assertEquals("道具下发失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void switchRules() {
		// Sets the switches directly without launching. g1 3 gives BuyOrGet 0 with the half-price
		// button on, and g1 1 gives the reverse.
		PayConfig.g1 = 3;
		assertEquals(0, PayConfig.BuyOrGet());
		assertEquals(1, PayConfig.OpenHalfBuyBtn());
		PayConfig.g1 = 1;
		assertEquals(1, PayConfig.BuyOrGet());
		assertEquals(0, PayConfig.OpenHalfBuyBtn());
		PayConfig.v1 = 1;
		PayConfig.d1 = 0;
		PayConfig.d2 = 1;
		assertEquals(1, PayConfig.ShowClose());
		assertEquals(0, PayConfig.DropA());
		assertEquals(1, PayConfig.DropB());
		PayConfig.d3 = 1;
		// DropD follows the carrier: d3 1 gives 1 on phoneType 1 and 0 on phoneType 2.
		PayConfig.phoneType = 2;
		assertEquals(0, PayConfig.DropD());
		PayConfig.phoneType = 1;
		assertEquals(1, PayConfig.DropD());
		// j1 1 off MM-only gives 1 and 1, MM-only gives 2 and 0, and j1 0 gives NewGiftPrice 2.
		PayConfig.j1 = 1;
		PayConfig.isOnlyMM = false;
		assertEquals(1, PayConfig.NewGiftPrice());
		assertEquals(1, PayConfig.IsShouChong());
		PayConfig.isOnlyMM = true;
		assertEquals(2, PayConfig.NewGiftPrice());
		assertEquals(0, PayConfig.IsShouChong());
		PayConfig.isOnlyMM = false;
		PayConfig.j1 = 0;
		assertEquals(2, PayConfig.NewGiftPrice());
	}

	@Test
	public void phoneRules() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Each index is the expected carrier type: a non-460 code gives 0, then 46007, 46009 and
		// 46011 give 1, 2 and 3.
		String[] operators = {"31026", "46007", "46009", "46011"};
		for (int type = 0; type < 4; type++) {
			UnityHost.phone(operators[type], null, 0, true);
			assertEquals(type, TelephoneUtils.getProvidersType(app));
		}
		// The loop leaves LAC 0 and no IMSI, so isGoodLac gives 1, numFormat gives "" and the
		// unsigned package gives "".
		assertEquals(1, CheckLacTool.isGoodLac(app, 3));
		assertEquals("", ParamTool.numFormat(app));
		assertEquals("", MD5.getSign(app));
		UnityHost.phone("46000", null, 1234, true);
		assertEquals(0, CheckLacTool.isGoodLac(app, 1));
		// Type 0 is outside 1 to 3 and gives 1 whatever the cell is.
		assertEquals(1, CheckLacTool.isGoodLac(app, 0));
		// A single signature of the bytes 01 02; the expected string is its MD5 in hex.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("0102")};
		assertEquals("0cb988d042a7f28dd5fe2b55b3f5ac7a", MD5.getSign(app));
	}
}
