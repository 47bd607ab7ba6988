/*
 * Adapts the GlossomAds SDK to this program's interstitial and rewarded-video spots of type "vrm"
 * and "instl". The static init gathers zone IDs and one app ID from the configs and posts a single
 * SDK initialization to the UI thread. fetch checks that state and the manifest, then load starts
 * an SDK load and a polling thread that race to give one result. show picks rewarded or plain
 * playback by type, and the listener objects turn SDK events into start, finish, reward, close and
 * failure callbacks. Static fields hold the zone IDs, app ID and init status shared by every
 * instance.
 */
package com.jalreza.interstitial.mediationadapter;

import android.app.Activity;
import android.os.Build;

import com.jalreza.common.AdstirErrorCode;
import com.jalreza.common.AdstirErrorNumber;
import com.jalreza.common.AndroidManifest;
import com.jalreza.common.Log;
import com.jalreza.common.StringUtil;
import com.jalreza.interstitial.AdstirInterstitialConfig;
import com.jalreza.interstitial.AdstirInterstitialSpot;
import com.jalreza.videoreward.AdstirVideoRewardErrorCode;
import com.jalreza.videoreward.AdstirVideoRewardResult;
import com.glossomads.listener.GlossomAdsAdAvailabilityListener;
import com.glossomads.listener.GlossomAdsAdListener;
import com.glossomads.listener.GlossomAdsAdRewardListener;
import com.glossomads.listener.GlossomAdsLoadListener;
import com.glossomads.sdk.GlossomAds;
import com.glossomads.sdk.GlossomAdsAdReward;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdCorsa extends AdapterBase {

	protected static final String NAME = "AdCorsa";
	/**
	 * Template with eight placeholders, two integers then six strings, returned by
	 * getRewardedVideoCallbackUrl.
	 */
	private static final String REWARDED_VIDEO_CALLBACK_URL =
		  "https://vr.ad-stir.com/video/reward/callback/adcorsa_sdk?spid=%d&nid=%d&user=%s&ifa=%s&rwd_id=%s&rwd_currency=%s&rwd_amount=%s&validation=%s";
	
	/**
	 * With THREAD_SLEEP_TIME this bounds polling in load: up to 10 checks, each failed one
	 * followed by a 1000 ms sleep, so the poller gives up after about ten seconds.
	 */
	private final int MAX_CHECK_COUNT = 10;
	private final int THREAD_SLEEP_TIME = 1000;
	private static final String appIdParamStr = "appID";
	private static final String zoneIdParamStr = "zoneID";
	/**
	 * Zone IDs of every matching spot seen by init, in order, passed to the SDK at initialization
	 * as an array.
	 */
	private static List<String> listzoneIds = new ArrayList<String>();
	/**
	 * Zone ID per spot number, written on each fetch and shared by all instances, so a later fetch
	 * for the same spot number replaces the entry.
	 */
	private static HashMap<Integer, String> zoneIds = new HashMap<Integer, String>();
	private static final String glossomAdsClientOptions = "adstir_ver:2.14.5";
	/**
	 * One app ID for the whole process, taken from the first spot that has one in init, or from
	 * the first load if still empty.
	 */
	private static String AppId;
	private int spot_no;

	//広告が再生し終わったかどうかのフラグ
	private boolean isFinishShow;

	//今回の広告取得の結果を通知済みかどうかのフラグ
	private final AtomicBoolean isLoadReported = new AtomicBoolean();

	//初期化のステータス。0：未実行 1:実行済み 2:既に初期化済み
	private static int initStatus = 0;
	
	/**
	 * init replaces this with an empty array below API 16.
	 */
	private static String[] allowedTypes = new String[] {"vrm", "instl"};

	private GlossomAdsAdRewardListener mGlossomAdsAdRewardListener = new GlossomAdsAdRewardListener() {
		@Override
		public void onGlossomAdsAdReward(GlossomAdsAdReward rewardInfo) {
			// The callback thread starts before onReward, and onClose follows on both branches,
			// which is why the plain close event below forwards only for "instl".
			if (rewardInfo.success()) {
				getRewardCallbackThread().start();
				onReward();
			} else {
				onRewardCanceled();
			}
			onClose();
		}
	};

	private GlossomAdsAdListener mGlossomAdsAdListener = new GlossomAdsAdListener() {

		@Override
		public void onGlossomAdsVideoStart(String zoneId) {
			// isFinishShow is cleared in show and set on finish or skip, so start events after
			// this show's video ended are not forwarded.
			if( !isFinishShow ){
				onStart();
			}
		}

		@Override
		public void onGlossomAdsVideoPause(String zoneId) {}

		@Override
		public void onGlossomAdsVideoResume(String zoneId) {}

		@Override
		public void onGlossomAdsVideoSkip(String zoneId) {
			// Skip and finish share the flag, so whichever comes first reports onFinished once per
			// show, with an empty result.
			if( !isFinishShow ){
				AdstirVideoRewardResult rewardResult = new AdstirVideoRewardResult();
				onFinished(rewardResult);
				isFinishShow = true;
			}
		}

		@Override
		public void onGlossomAdsVideoFinish(String zoneId, boolean result) {
			if( !isFinishShow ){
				AdstirVideoRewardResult rewardResult = new AdstirVideoRewardResult();
				onFinished(rewardResult);
				isFinishShow = true;
			}
		}

		@Override
		public void onGlossomAdsVideoClose(String zoneId) {
			if( getType().equals("instl")){
				onClose();
			}
		}

		@Override
		public void onGlossomAdsVideoPlayError(String zoneId, GlossomAds.GlossomAdsError errorStatus) {
			AdstirErrorCode errorCode;
			// NO_AD and NO_READY map to no-fill; every other SDK error maps to the unknown code.
			switch (errorStatus) {
			case NO_AD:
			case NO_READY:
				errorCode = getErrorCode(AdstirErrorNumber.NoFill);
				break;
			default:
				errorCode = getErrorCode(AdstirErrorNumber.UnKnown);
				break;
			}
			onStartFailed(spot_no, errorCode);
		}

		@Override
		public void onGlossomAdsVideoClick(String zoneId) {}

	};

	//広告の取得が成功したか否かを判断
	private GlossomAdsLoadListener mGlossomAdsLoadJudgeListener = new GlossomAdsLoadListener(){
		@Override
		public void onGlossomAdsLoadSuccess(String zoneId) {
			Log.d("load AdCorsa succeed");
			// compareAndSet lets only the first reporter among this listener and the polling
			// thread give the current fetch its result.
			if (isLoadReported.compareAndSet(false, true)) {
				onLoad(spot_no);
			}
		}

		@Override
		public void onGlossomAdsLoadFail(String zoneId,GlossomAds.GlossomAdsError error) {
			if (isLoadReported.compareAndSet(false, true)) {
				onFailed(spot_no, getErrorCode( AdstirErrorNumber.NoFill ) );
			}
			Log.d("Failed to load AdCorsa" + error);
		}
	};

	//人為的に停止させる
	@Override
	public void pause() {
		GlossomAds.onPause();
	}

	//人為的に開始させる
	@Override
	public void resume(Activity activity) {
		GlossomAds.onResume();
	}

	//リスナーを破棄
	@Override
	public void destroy() {
		// This field is static, so clearing it affects every instance, not only this one.
		mGlossomAdsAdAvailabilityListener = null;
		mGlossomAdsAdListener = null;
		mGlossomAdsAdRewardListener = null;
		mGlossomAdsLoadJudgeListener = null;
	}

	//広告の取得を実施
	@Override
	public void fetch(int spot_no) {
		// Status 0 means init never queued SDK initialization, for example below API 16 or with no
		// usable config.
		if (getInitStatus() == 0) {
			onFailed(spot_no, AdstirVideoRewardErrorCode.DidNotInitialize);
			return;
		}

		try {

			this.spot_no = spot_no;
			// Recorded so getSdkKey can return this spot's zone ID later.
			zoneIds.put(spot_no, getZoneId());

			// Without this activity declared in the manifest, the fetch fails as an internal error
			// and nothing is loaded.
			if (!AndroidManifest.hasActivities(activity.getApplicationContext(),
					"com.glossomads.sdk.GlossomAdsFullScreen")) {

				Log.e("There has no definition of the AdCorsa's activities in AndroidManifest.xml. Please check the manual.");
				onFailed(spot_no, AdstirVideoRewardErrorCode.Internal);
			} else {

				//広告ロード
				load();
			}

		} catch (Exception e) {
			// Any exception thrown here, including from the manifest check or from load itself,
			// becomes an unknown-error failure.
			onFailed(spot_no, AdstirVideoRewardErrorCode.UnKnown);
		}
	}

					//広告ロード
			private void load() {

				// Example: init stored app ID A; a spot whose params name B fails here with
				// InvalidSpot, while a spot naming A goes on to load.
				if (StringUtil.isEmpty(AppId)) {
					AppId = getAppId();
				} else if (!AppId.equals(getAppId())) {
					Log.d("AdCorsa is only one appID can be used.");
					onFailed(spot_no, AdstirVideoRewardErrorCode.InvalidSpot);
					return;
				}

				// Readiness is watched both by this load listener and by the polling thread
				// below. Whichever reports first gives this fetch's only result.
				isLoadReported.set(false);
				GlossomAds.load(getZoneId(), mGlossomAdsLoadJudgeListener);

				//一定間隔で広告の準備完了を確認する
				new Thread(new Runnable() {
					@Override
					public void run() {
						String zoneId = getZoneId();
						// A ready check reports success if nothing has reported yet and ends the
						// thread; an interrupted sleep just moves on to the next check.
						for (int i = 0; i < MAX_CHECK_COUNT; i++) {
							if (GlossomAds.isReady(zoneId)) {
								if (isLoadReported.compareAndSet(false, true)) {
									onLoad(spot_no);
								}
								return;
							} else {
								try {
									Thread.sleep(THREAD_SLEEP_TIME);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
						// After the last check the poller reports failure with the unknown code,
						// unless the load listener reported first.
						if (isLoadReported.compareAndSet(false, true)) {
							onFailed(spot_no, getErrorCode(AdstirErrorNumber.UnKnown));
						}
					}
				}).start();
			}


	@Override
	public boolean show(int spotNo) {
		boolean result = false;
		String zoneId = getZoneId();
		// Readiness is checked again at show time; if not ready, a start failure is reported and
		// false is returned.
		if (GlossomAds.isReady(zoneId)) {
			GlossomAds.setAdRewardListener(mGlossomAdsAdRewardListener);
			if (getType().equals("vrm")) {
				GlossomAds.showRewardVideo(zoneId, mGlossomAdsAdListener);
			} else {
				GlossomAds.showVideo(zoneId, mGlossomAdsAdListener);
			}
			isFinishShow = false;
			result = true;
		} else {
			onStartFailed(spotNo, getErrorCode(AdstirErrorNumber.FailedToPlayback));
		}
		return result;
	}

	//AdStirから初期化
	public static void init(final Activity activity, ArrayList<AdstirInterstitialConfig> configs) {
		// Below API 16 only allowedTypes is emptied; initStatus stays 0, so every later fetch
		// fails as not initialized.
		if (Build.VERSION.SDK_INT < 16) {
			allowedTypes = new String[]{};
		} else {
			List<AdstirInterstitialConfig> availableConfigs = getAvailableConfigs(configs, NAME, allowedTypes);
			if (availableConfigs.size() == 0) {
				Log.d("Skipping initialization of AdCorsa");
				return;
			}

			// Status 1 or 2 means initialization was already queued or done, so a second call adds
			// no zone IDs.
			if (getInitStatus() == 1 || getInitStatus() == 2) {
				Log.d("Skipping initialization of AdCorsa");
				Log.d("initialization status is " + getInitStatus());
				return;
			}

			// Zone IDs, and the first app ID for initialize, are gathered from every spot of every
			// config for this adapter, not only from availableConfigs.
			for (AdstirInterstitialConfig config : configs) {
				if (config.getClassName().equals(NAME)) {
					List<AdstirInterstitialSpot> spots = config.getSpots();
					for (AdstirInterstitialSpot spot : spots) {
						String listzoneId = spot.getParam().getParameter(zoneIdParamStr);
						listzoneIds.add(listzoneId);
						if (StringUtil.isEmpty(AppId)) {
							AppId = spot.getParam().getParameter(appIdParamStr);
						}
					}
				}
			}

			// Initialization and listener registration run on the UI thread, while the gathering
			// loop above runs on the caller's thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String[] zoneidArr = listzoneIds.toArray(new String[listzoneIds.size()]);
					GlossomAds.initialize(activity, glossomAdsClientOptions, AppId, zoneidArr);
					GlossomAds.addAdAvailabilityListener(mGlossomAdsAdAvailabilityListener);
				}
			});
			Log.d("Initialization of AdCorsa is successful");
			// The status becomes 1 as soon as the task is posted, before it has run.
			setInitExec();
		}
	}

	//初期化のステータスを返すメソッド
	public static int getInitStatus() {
		return initStatus;
	}

	//実行済みの状態のメソッド
	public static void setInitExec() {
		initStatus = 1;
	}

	//既に初期化済みの状態のメソッド
	public static void setInitAlready() {
		initStatus = 2;
	}

	// AdCorsaからの広告が表示可能かコンソールに出力
	private static GlossomAdsAdAvailabilityListener mGlossomAdsAdAvailabilityListener = new GlossomAdsAdAvailabilityListener() {

		@Override
		public void onGlossomAdsAdAvailabilityChange(String zoneId, boolean availability) {
			if (availability) {
				Log.d("AdCorsa ad is available to show"
						+ " zoneId : " + zoneId);
			} else {
				Log.d("AdCorsa ad is not available now");
			}
		}
	};

	@Override
	protected String getRewardedVideoCallbackUrl() {
		return REWARDED_VIDEO_CALLBACK_URL;
	}

	@Override
	protected String getSdkKey() {
		// Returns the zone ID stored by the latest fetch for the current spot number, or null if
		// there is none.
		return zoneIds.get(spot_no);
	}

	@Override
	protected String[] getAllowedTypes() {
		return allowedTypes;
	}

	private String getAppId() {
		Map<String, String> params = getParameters();
		// A missing key yields an empty string rather than null.
		return params.containsKey(appIdParamStr) ? params.get(appIdParamStr) : "";
	}

	private String getZoneId() {
		Map<String, String> params = getParameters();
		// A missing key yields an empty string rather than null.
		return params.containsKey(zoneIdParamStr) ? params.get(zoneIdParamStr) : "";
	}
}
