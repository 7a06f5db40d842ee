/*
 * Hosts the Unity player as the app's activity and exposes public entry points for ads, the
 * privacy page, a support toast, a more-games page and quitting. onCreate builds the player, then
 * starts a game-center login whose success leads to a verified-info query. ShowMenu, ShowWin,
 * ShowStart and ShowLeftRight post to ShowYuansheng on the UI thread, which loads one full-screen
 * native ad; the shared counter num and the flag isNativeAdShown keep a second one from starting
 * while one is pending or shown, and a native load failure falls back to a bottom banner.
 * AddTimeVideo loads a rewarded video that reports its reward back to the Unity scene. Lifecycle,
 * key, touch and memory callbacks are passed on to the player.
 */
package com.Elritor.school.bus.org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.unity3d.player.UnityPlayer;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//游戏的入口activity
public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate and set as the whole content view; every lifecycle, key and touch
     * forward below dereferences it, so those callbacks rely on onCreate having run.
     */
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code
    /**
     * Replaced by a new instance on each ShowYuansheng call that gets past its guard; loadAd
     * reloads it and onDestroy releases it.
     */
    private NativeAd mNativeAd;

    /**
     * Built anew by initData on each call; its success callback shows the video as soon as it has
     * loaded.
     */
    private RewardVideoAd mRewardVideoAd;

    /**
     * Built by init; its listener shows the interstitial as soon as it is ready.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Only one banner is kept: ShowBanner destroys the previous instance before creating the next.
     */
    private BannerAd mBannerAd;

    /**
     * First entry of the last successful native ad list, or null when that list was empty; the
     * container's click listener reports clicks through it.
     */
    private INativeAdData mINativeAdData;

    private RelativeLayout mAdContainer;

    /**
     * Set in onCreate to the running instance; the Show* methods post through it and the native
     * layout is inflated from it, so they need onCreate to have run first.
     */
    public static UnityPlayerActivity mActivity;

    public static String TAG = "zzz";

    public static String inn;

    /**
     * Vertical holder for the banner view, attached to the content frame; ShowBanner takes the old
     * holder off before building a new one so banners don't stack.
     */
    private LinearLayout adMiniLayout;

    /**
     * Written from the Timer's background thread in timer(), so volatile makes that write visible
     * to other threads reading the flag.
     */
    public volatile boolean FullScreenisTrue;//判断是否显示广告

    private long startTime = 0;

    /**
     * Only 0 lets a Show* method request an interstitial. ShowYuansheng raises it, and it goes
     * back to 0 only when the native ad is closed, fails to load or leaves nothing to show.
     */
    public int num = 0;//判断插屏广告调用的次数超过一次就不再调用直到另一个插屏关闭

    /**
     * Read once when the activity object is constructed, so the gate in the Show* methods uses the
     * construction date, not the date at call time.
     */
    Calendar c = Calendar.getInstance();

    int day = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Calendar.MONTH is zero-based (January is 0), which is why the Show* checks add 1 before
     * comparing.
     */
    int month = c.get(Calendar.MONTH );
    int year = c.get(Calendar.YEAR);

    /**
     * Inflated anew on each successful native load and added over the content; the close control
     * hides its container while the view stays attached.
     */
    public RelativeLayout nativeView;

    /**
     * True from when a valid native ad is put on screen until its close control is pressed; while
     * true ShowYuansheng returns early.
     */
    boolean isNativeAdShown = false;

    //开始
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // The window feature has to be requested before content is set; requesting it after
        // setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The Unity extra passes through updateUnityCommandLineArguments and is written back onto
        // the intent before the player is created.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        // Must be set before any Show* call, since those post to the UI thread through this static
        // reference.
        mActivity = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so key input reaches it.
        mUnityPlayer.requestFocus();
        FullScreenisTrue = true;//是否可以执行广告

        // Login starts only after the player is on screen; its success callback continues to
        // shiming.
        Login();

    }

    //OPPO登录,失败时重试
    public void Login() {

        // A failure calls Login again, so the login request is repeated until the SDK reports
        // success; success moves on to the verified-info query.
        GameCenterSDK.getInstance().doLogin(UnityPlayerActivity.this, new ApiCallback() {
            @Override
            public void onSuccess(String obj) {
                shiming();
            }

            @Override
            public void onFailure(String msg, int i) {
                Login();
            }
        });

    }

    //获取实名认证信息
    public void shiming(){
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                // The result string is parsed only as a numeric check; the parsed value is not
                // kept, and a non-numeric string just prints a stack trace.
                try {
                    Integer.parseInt(resultMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
            }
        });
    }

    // Keep the most recent intent available through getIntent().
    @Override protected void onNewIntent(Intent intent)
    {
        setIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // The player quits first, then the native ad is released, then the base class is notified.
        mUnityPlayer.quit();
        // The native ad exists only if ShowYuansheng got past its guard at least once, hence the
        // null check.
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
        super.onDestroy();
    }
    //暂停
    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        // The player is paused after the base call here, and resumed after the base call in
        // onResume.
        mUnityPlayer.pause();
    }
    //恢复
    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();


    }
    @Override protected void onStart()
    {
        super.onStart();
    }
    @Override protected void onStop()
    {
        super.onStop();
    }
    //内存不足
    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();

    }
    //修整内存
    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level reaches the player; other trim levels go to the base
        // class alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }
    //配置改变
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    //窗口焦点改变
    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    //键盘事件
    // Inject ACTION_MULTIPLE key events directly into Unity.
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    //释放键盘事件
    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    //按下键盘
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Volume keys change the music stream here and are consumed, so the player never receives
        // them.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            //The Volume Up Key is Pressed
            case KeyEvent.KEYCODE_VOLUME_UP: {
                // The user presses the key; Increase the volume and show it in the system's volume-graphic
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            }

            //The Volume Down Key is Pressed
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                // The user presses the key; Decrease the volume and display it in the system volume figure
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            }
            default:
                // Back opens the SDK's exit dialog; only its exitGame callback shuts down the ad
                // manager, finishes the activity and ends the process.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                        @Override
                        public void exitGame() {
                            MobAdManager.getInstance().exit(UnityPlayerActivity.this);
                            finish();
                            System.exit(0);
                        }
                    });
                }

                // Every other key is reported as handled without being passed to the player, since
                // this method does not forward to it.
                return true;
        }
    }
    //触屏事件
    // Pass touch events to the native layer.
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    //动作事件
    // Pass touch events to the native layer.
    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * The reset runs on the Timer's own thread, 2000 ms after a call made while FullScreenisTrue
     * is false, and the Timer is cancelled after it. If the flag is already true, the new Timer is
     * cancelled at once.
     */
    public void timer(){
        /**实例化Timer类*/
        Timer timer = new Timer();
        if(FullScreenisTrue == false){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    FullScreenisTrue = true;
                    timer.cancel();
                }
            }, 2000);
        }else{
            timer.cancel();
        }
    }

//----------------分割线--------------以下是OPPO的广告功能

    //激励视频
    public void AddTimeVideo(){
        Log.e(TAG,"GameVideo1: " +"进入视频");
        // Posted to the UI thread, so initData and the ad construction run there whatever thread
        // called this.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

    }

    //调取插屏关闭的介入广告
    public void ShowMenu(){
        // A request goes out only when num is 0. If the captured year matches the one in the
        // check, calls are also skipped in the checked month (month+1 converts to 1-based) on days
        // below the threshold; in any other year only num is checked. For example, a call in the
        // checked month on a day below the threshold posts nothing, while one on a later day with
        // num 0 posts ShowYuansheng.
        if(year == 2023) {
            if (!(month+1 == 7 && day < 18)) {
                // num is read here on the calling thread but raised later inside ShowYuansheng on
                // the UI thread, so two calls before the post runs can both pass this check.
                if(num==0){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "调用插屏");
                            ShowYuansheng();

                        }
                    });
                }
            }
        }else{
            if(num==0){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "调用插屏");
                        ShowYuansheng();

                    }
                });
            }
        }

    }

    //调取结算胜利的介入广告
    public void ShowWin(){
        // Same gate and path as ShowMenu; only the calling point differs.
        if(year == 2023) {
            if (!(month+1 == 7 && day < 18)) {
                if(num==0){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "调用插屏");
                            ShowYuansheng();

                        }
                    });
                }
            }
        }else{
            if(num==0){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "调用插屏");
                        ShowYuansheng();

                    }
                });
            }
        }
    }

    //介入广告--开始
    public void ShowStart(){
        // Same gate and path as ShowMenu.
        if(year == 2023) {
            if (!(month+1 == 7 && day < 18)) {
                if(num==0){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "调用插屏");
                            ShowYuansheng();
                        }
                    });
                }
            }
        }else{
            if(num==0){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "调用插屏");
                        ShowYuansheng();
                    }
                });
            }
        }
    }

    //结束移动方块的时候调用
    public void ShowLeftRight(){
        // Same gate and path as ShowMenu.
        if(year == 2023) {
            if (!(month+1 == 7 && day < 18)) {
                if(num==0){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "调用插屏");
                            ShowYuansheng();

                        }
                    });
                }
            }
        }else{
            if(num==0){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "调用插屏");
                        ShowYuansheng();

                    }
                });
            }
        }
    }

    //隐私政策
    public void Policy() {
        // Opens the privacy-policy screen on top of this activity; the player is paused through
        // onPause while it shows.
        startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
    }

    //客服Toast
    public void KeFu() {
        Toast.makeText(this, "有问题请添加客服邮箱：support@mail.example", Toast.LENGTH_SHORT).show();
    }

    //更多游戏
    public void MoreGame(){
        Log.e(TAG, "MoreGame: " );
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread, where the SDK opens its leisure-games page.
                GameCenterSDK.getInstance().jumpLeisureSubject();
            }
        });

    }

    //退出游戏U3D
    public void QuitGame() {

        // QuitGame and Quit run the same exit sequence. The ad manager's exit is called only
        // when the user confirms the exit.
        GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
            @Override
            public void exitGame() {
                MobAdManager.getInstance().exit(UnityPlayerActivity.this);
                finish();
                System.exit(0);
            }
        });
    }

    //退出游戏OPPO
    public void Quit() {
        // Nothing happens until the SDK calls exitGame; if it doesn't, the activity keeps running.
        GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
            @Override
            public void exitGame() {
                MobAdManager.getInstance().exit(UnityPlayerActivity.this);
                finish();
                System.exit(0);
            }
        });
    }

//--------------------------------激励视频广告---------------------

    public void initData() {
        Log.e(TAG, "3333");

        // Each call creates a new rewarded ad and replaces the field; because the success callback
        // shows the video, one call both loads and plays it.
        mRewardVideoAd = new RewardVideoAd(this, "1045712",new IRewardVideoAdListener() {

            /**
             * 广告加载成功
             */
            @Override
            public void onAdSuccess() {
                Log.e(TAG, "44444");
                // The video can only be shown once loaded, so showing is triggered from this
                // callback rather than after loadAd returns.
                mRewardVideoAd.showAd();
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(String msg) {
                Log.e(TAG, "onAdFailed: " + msg);
            }

            //广告加载失败,返回错误码code
            @Override
            public void onAdFailed(int i, String s) {
                Log.e(TAG, "onAdFailed: " + i + s);
            }

            /**
             * 在已经加载的广告上，广告被点击了
             */
            @Override
            public void onAdClick(long l) {
                Log.e(TAG, "onAdClick: " + l);
            }

            /**
             * 广告视频开始播放
             */
            @Override
            public void onVideoPlayStart() {
                Log.e(TAG, "onVideoPlayStart: ");

            }

            /**
             * 广告视频播放完成
             */
            @Override
            public void onVideoPlayComplete() {
                Log.e(TAG, "onVideoPlayComplete11: "+"回调");
            }

            /**
             * 视频播放错误
             */
            @Override
            public void onVideoPlayError(String msg) {
                Log.e(TAG, "onVideoPlayError: " + msg);

            }

            /**
             * 广告视频播放关闭
             */
            @Override
            public void onVideoPlayClose(long margin) {
                Log.e(TAG, "onVideoPlayClose: "+margin);

            }

            /**
             * 落地页打开
             */
            @Override
            public void onLandingPageOpen() {
                Log.e(TAG, "onLandingPageOpen: ");
            }

            /**
             * 落地页关闭
             */
            @Override
            public void onLandingPageClose() {
                Log.e(TAG, "onLandingPageClose: ");
            }
            @Override
            public void onReward(Object... arg) {
                Log.e(TAG, "onVideoPlayComplete22: "+"回调");
                // Only onReward tells the game to grant the reward, by sending
                // AddTimeVideo_CallBack with an empty argument to the Canvas object; a failed or
                // closed video sends nothing.
                UnityPlayer.UnitySendMessage("Canvas","AddTimeVideo_CallBack", "");
            }


        });
        // 构造广告请求参数RewardVideoAdParams

        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();

        // The request uses the 3000 ms fetch timeout built just above; the failure and error
        // callbacks only log, so the game receives no message when no video plays.
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

//--------------------------------插屏广告---------------------

    private void init() {
        // 插屏广告
        mInterstitialAd = new InterstitialAd(this, "456347");
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            /**
             * 拉取到广告并准备好的回调
             */
            @Override
            public void onAdReady() {
                // Shown as soon as it is ready; every other callback is empty, so a failed load
                // leaves nothing on screen.
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdFailed(int errCode, String s) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });

        mInterstitialAd.loadAd();
    }

//--------------------------------原生广告---------------------

    //banner条广告
    public void ShowBanner() {

        // 移除上一个banner
        if (mBannerAd != null) {
            // The old banner is destroyed and its holder taken off the content frame before a new
            // one is built, so repeated calls, one per failed native load, keep a single banner.
            mBannerAd.destroyAd();
            ((ViewGroup) findViewById(android.R.id.content)).removeView(adMiniLayout);
        }
        adMiniLayout = new LinearLayout(this);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);//设置为垂直排列
        mAdContainer = findViewById(R.id.ad_container);

        mBannerAd = new BannerAd(this, "1045701");
        mBannerAd.setAdListener(new IBannerAdListener() {
            /**
             * 加载失败
             */
            @Override
            public void onAdFailed(String msg) {
            }

            // 广告加载失败,返回错误码code
            @Override
            public void onAdFailed(int code, String msg) {

            }

            //  广告成功加载
            @Override
            public void onAdReady() {
            }

            // 广告展示
            @Override
            public void onAdShow() {
            }

            // 广告点击
            @Override
            public void onAdClick() {

            }

            //广告被关闭
            @Override
            public void onAdClose() {
            }
        });

        // The ad view is requested before loadAd; the holder is attached at the bottom only when a
        // view comes back.
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            // 将广告布局添加到界面上
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addContentView(adMiniLayout, layoutParams);
            // 设置为在内容的底部对齐
            layoutParams.gravity = Gravity.BOTTOM;
            adMiniLayout.addView(adView);
            adMiniLayout.setVisibility(View.VISIBLE);
        }
        // loadAd runs even when no view was attached.
        mBannerAd.loadAd();

    }

    //ImageLoader加载图片
    private void showImage(String url, ImageView iv) {
        // Requires ImageLoader to be initialised; ShowYuansheng does that before creating the
        // native ad whose success callback leads here.
        ImageLoader.getInstance().displayImage(url, iv);
    }



    //加载原生广告
    public void loadAd() {
        // Reloads the last native ad created by ShowYuansheng, with its listener; does nothing
        // before the first one exists.
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    //展示原生广告
    public void ShowYuansheng() {
        // This is raised before the early return below, so a call made while an ad is already
        // loaded still blocks later Show* calls. A call that finds num already raised (a request
        // queued before the first one ran) stops here too.
        num++;
        Log.e(TAG, "showAd: ");
        Log.e(TAG, "原生插屏 ");

        //如果加载过原生直接返回
        if(isNativeAdShown==true || num > 1){
            return;
        }
        //原生广告，ImageLoader加载库的初始化
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(UnityPlayerActivity.this);
        // The image loader is initialised on every call that gets past the guard, before any image
        // is requested from the success callback.
        ImageLoader.getInstance().init(config);

        //原生广告对象的创建
        mNativeAd = new NativeAd(UnityPlayerActivity.this, "1045710", new INativeAdListener() {
            //加载原生广告成功
            @Override
            public void onAdSuccess(List<INativeAdData> iNativeAdDataList) {
                Log.e(TAG, "onAdSuccess: ");
                // Only the first entry is used; a null or empty list leaves mINativeAdData null,
                // so nothing is built and num is reset below.
                mINativeAdData = null;
                if (iNativeAdDataList != null && iNativeAdDataList.size() > 0) {
                    mINativeAdData = iNativeAdDataList.get(0);
                }

                //View布局加载
                nativeView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.activity_native_advance_text_img_640_320, null);

                //当准备好原生数据后才进行UI设置,展示广告
                if (mINativeAdData != null) {
                    // An invalid ad is skipped the same way as an empty list.
                    if (mINativeAdData.isAdValid()) {
                        // Set before the view is built so the guard in ShowYuansheng holds while
                        // the ad is up.
                        isNativeAdShown = true;
                        nativeView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                        // The main image is loaded only when the ad carries at least one image
                        // file; otherwise the image view keeps its layout default.
                        if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                            // 显示图片
                            showImage(mINativeAdData.getImgFiles().get(0).getUrl(), nativeView.findViewById(R.id.img_iv));
                        }

                        if (mINativeAdData.getLogoFile() != null) {
                            showImage(mINativeAdData.getLogoFile().getUrl(), nativeView.findViewById(R.id.logo_iv));
                        }

                        //全屏内容展示
                        TextView titleTv = nativeView.findViewById(R.id.title_tv);
                        // A null title, description or button text becomes an empty string rather
                        // than being passed to setText.
                        titleTv.setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");

                        //全屏内容展示
                        TextView descTv = nativeView.findViewById(R.id.desc_tv);
                        descTv.setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");


                        //全屏内容展示
                        Button clickBnTv = nativeView.findViewById(R.id.click_bn);
                        clickBnTv.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
                        clickBnTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e(TAG, "onClick: " + view);
                            }
                        });
                      
                        nativeView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Close hides only the container, clears the shown flag and resets
                                // num.
                                nativeView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                                isNativeAdShown=false;
                                Log.e(TAG, "onClick: " + view);
                                // Example: num 0, ShowMenu posts, ShowYuansheng raises num to 1
                                // and loads; a valid ad keeps num at 1, so ShowWin's check fails
                                // until this line sets it back to 0.
                                num=0;
                            }
                        });
                        
                        //全屏内容展示
                        nativeView.findViewById(R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clicks on the container are handed to the ad data so the SDK
                                // handles them.
                                mINativeAdData.onAdClick(view);
                                Log.e(TAG, "onClick: " + view);
                            }
                        });
                        //显示广告
                        mINativeAdData.onAdShow(nativeView.findViewById(R.id.native_ad_container));

                        // Full-size layout params, top-aligned, put the native layout over the
                        // Unity player.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                        //将原生布局添加到界面上
                        layoutParams.gravity = Gravity.TOP;
                        addContentView(nativeView, layoutParams);
                    }
                }
                // Nothing was shown, so no close control will reset num: a later call may try again.
                if (!isNativeAdShown) {
                    num = 0;
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(NativeAdError i) {
                Log.e(TAG, "onAdFailed: 加载原生广告失败,错误码" + i);
                // On load failure a banner is shown instead, and num returns to 0 so the next
                // Show* call tries the native ad again.
                ShowBanner();
                num=0;
                }

            /**
             * 该广告为无效广告,无法获取正常的广告数据
             */
            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                Log.e(TAG, "onAdError: 调用原生广告统计方法出错,错误码" + nativeAdError + iNativeAdData);
                // An error reported for the ad data also resets num so later calls are not
                // blocked.
                num=0;
            }

        });
        // Loading starts here; the listener above decides what appears and resets num on each path
        // that leaves nothing on screen.
        mNativeAd.loadAd();
    }

    protected String updateUnityCommandLineArguments(String cmdLine) {
        // Returns the argument unchanged; since onCreate writes the result back onto the intent, a
        // subclass overriding this can change the Unity arguments.
        return cmdLine;
    }

}
