package com.xyz.player.module.exoplayer;

import a.x.s;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdCallback;
import app.ads.AdLoaderHandler;
import app.ads.AdManager;
import app.ads.AdSlot;
import app.ads.DefaultAdHandler;
import app.ads.NativeAdListener;
import app.module.ad.NativeAdHelper;
import app.net.PrefsManager;
import app.ui.BaseActivity;

import lib.log.core.LogUtils;
import c.g.b.a.a2.f_2;
import c.g.b.a.c1;
import c.g.b.a.g1;
import c.g.b.a.i2.j;
import c.g.b.a.i2.q;
import c.g.b.a.i2.t;
import c.g.b.a.j2.g0;
import c.g.b.a.j2.m;
import c.g.b.a.j2.o;
import c.g.b.a.j2.p;
import c.g.b.a.j2.y;
import c.g.b.a.n0;
import c.g.b.a.p0;
import c.g.b.a.p1;
import c.g.b.a.q1;
import c.g.b.a.r0;
import c.g.b.a.s0;
import c.g.b.a.u1.d1;
import c.g.b.a.u1.e1;
import c.g.b.a.u1.h0;
import c.g.b.a.u1.u0;
import c.g.b.a.v0;
import c.h.a.n;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.gyf.immersionbar.BarHide;
import com.xyz.newplayer.R;
import com.xyz.player.AppHelper;
import com.xyz.player.PlayerApp;

import java.io.File;
import java.util.Collections;

public class PlayerActivity extends BaseActivity implements m<ExoPlaybackException>, View.OnClickListener, NativeAdHelper.AdClosedListener {


  public StyledPlayerView playerView;
  public p1 player;
  public ImageButton fullscreenButton;

  public ImageButton fullscreenSpButton;

  public TextView titleView;

  public String playUrl;
  public boolean isFullscreen = false;
  public int playCount;

  public NativeAdHelper adManager;

  @Override
  public int getLayoutId() {
    return R.layout.activity_player;
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }

    String name = intent.getStringExtra("player_title");
    String zhuantiName = intent.getStringExtra("player_zhuti");
    String title = String.format("%s-%s", name, zhuantiName);
    playUrl = intent.getStringExtra("player_url");
    titleView.setText(title);


    //加载播放页广告
    AdManager manager = AdManager.getInstance();
    // Relies on initView having already assigned adManager and titleView, since both are used here
    // without a null check.
    AdCallback callback = adManager.adCallback;
    AdSlot slot = new AdSlot();
    slot.type = "player_screen";
    slot.adUnitId = null;
    slot.loadMode = 1;
    slot.activity = this;
    slot.container = null;
    slot.callback = callback;
    slot.nativeListener = null;
    manager.loadAd(slot);
  }

  public boolean stoppedWhilePlaying = false;
  public boolean adClosed = false;

  @Override
  public void onBackPressed() {
    if (isFullscreen) {
      LogUtils.log("PlayerActivity======================" + isFullscreen);
      exitFullscreen();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    LogUtils.log("PlayerActivity======================onResume");
    if (player == null) {
      LogUtils.log("PlayerActivity======================initializePlayer");
      initializePlayer();
    }

    // Set by onStop when the player was playing and cleared when the player is set up. This branch
    // therefore runs on returning from the background to a video that was playing, but not right
    // after a fresh setup.
    if (stoppedWhilePlaying) {
      if (player != null) {
        player.r(true);
      }
    }

  }

  @Override
  public void onStart() {
    super.onStart();

  }

  @Override
  public void onStop() {
    super.onStop();
    if (player != null) {
      stoppedWhilePlaying = player.h();
      player.r(false);
    }
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // 刘海屏不延伸到缺口区域
    if (Build.VERSION.SDK_INT >= 28) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
      getWindow().setAttributes(lp);
    }
    // Touches no views, so it can run before the lookups below. It starts the screen in portrait
    // with isFullscreen false.
    exitFullscreen();


    fullscreenButton = findViewById(R.id.player_full);
    fullscreenButton.setImageResource(R.drawable.exo_ic_fullscreen_enter);
    fullscreenButton.setOnClickListener(this);

    //小屏的全屏按钮
    fullscreenSpButton = findViewById(R.id.player_full_sp);
    fullscreenSpButton.setOnClickListener(this);

    findViewById(R.id.exo_player_back).setOnClickListener(this);

    titleView = findViewById(R.id.play_name);
    playerView = findViewById(R.id.player_view);
    playerView.setErrorMessageProvider(this);
    playerView.requestFocus();

    //追加播放器原生广告
    adManager = new NativeAdHelper();
    adManager.adClosedListener = this;

    LogUtils.log("PlayerActivity======================initView");

    //播放次数统计
    playCount = PrefsManager.InstanceHolder.instance.prefs.getInt("play_count", 0);
    playCount += 1;
    PrefsManager prefs = PrefsManager.InstanceHolder.instance;
    prefs.editor = prefs.prefs.edit();
    prefs.editor.putInt("play_count", playCount);
    prefs.editor.apply();
  }

  @Override
  public void onAdClosed() {
    LogUtils.log("PlayerActivity======================adClose");
    //播放
    adClosed = true;
    if (player != null) {
      LogUtils.log("PlayerActivity======================play");
      player.r(true);
    }
    //第3、6次播放时弹出评分对话框
    if (playCount <= 6) {
      if (playCount == 3 || playCount == 6) {
        try {
          Dialog outerDialog = new Dialog(this, R.style.UpdateAppDialog);
          outerDialog.setCancelable(true);
          outerDialog.setCanceledOnTouchOutside(true);

          //加载布局文件
          View view = View.inflate(PlayerApp.instance, R.layout.dialog_grade, null);
          TextView leftBtn = (TextView) view.findViewById(R.id.left_text);
          TextView rightBtn = (TextView) view.findViewById(R.id.right_text);
          leftBtn.setOnClickListener(
              (View v) -> {
                outerDialog.dismiss();
              });
          rightBtn.setOnClickListener(
              (View v) -> {
                outerDialog.dismiss();
                openStorePage();
              });

          outerDialog.setContentView(view);
          outerDialog.show();

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    //加载小屏底部原生广告
    if (adManager != null) {
      AdManager manager = AdManager.getInstance();
      ViewGroup container = (ViewGroup) findViewById(R.id.player_ad);
      NativeAdListener listener = adManager.nativeAdListener;
      AdSlot slot = new AdSlot();
      slot.type = "player_bottom";
      slot.adUnitId = null;
      slot.loadMode = 1;
      slot.activity = this;
      slot.container = container;
      slot.callback = null;
      slot.nativeListener = listener;
      manager.loadAd(slot);
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onClick(View v) {
    if (R.id.player_full == v.getId()) {
      if (isFullscreen) {
        exitFullscreen();
      } else {
        isFullscreen = true;
        //横屏模式全屏播放
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    } else if (R.id.player_full_sp == v.getId()) {
      //横屏模式全屏播放
      isFullscreen = true;
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else if (R.id.exo_player_back == v.getId()) {
      //退出
      if (isFullscreen) {
        exitFullscreen();
      } else {
        finish();
      }
    }
  }

  @Override
  public Pair<Integer, String> u(ExoPlaybackException throwable) {
    String errorString = "播放失败";
    int type = throwable.type;
    if (type == ExoPlaybackException.TYPE_RENDERER) {
      Exception cause = throwable.getRendererException();
      if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
        // 无法实例化解码器
        MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
            (MediaCodecRenderer.DecoderInitializationException) cause;
        // With no codecInfo, the message depends on the cause. Otherwise a decoder was chosen but
        // could not be instantiated.
        if (decoderInitializationException.codecInfo == null) {
          if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
            errorString = "无法查询设备解码器";
          } else if (decoderInitializationException.secureDecoderRequired) {
            errorString = "此设备无法提供安全的解码器";
          } else {
            errorString = "此设备无法提供解码器";
          }
        } else {
          errorString = "无法实例化解码器";
        }
      }
    }
    return Pair.create(0, errorString);
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    int newOrientation = newConfig.orientation;

    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
    if (Configuration.ORIENTATION_LANDSCAPE == newOrientation) {
      fullscreenSpButton.setVisibility(View.GONE);

      //横屏时，隐藏状态栏和导航栏（全屏）
      n immersionBar = n.m(this);
      immersionBar.e(BarHide.FLAG_HIDE_BAR);
      immersionBar.f();

      // The ratio is cleared so that only MATCH_PARENT decides the height in landscape.
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      params.dimensionRatio = null;
      LogUtils.log("onConfigurationChanged===============横屏");
    } else if (Configuration.ORIENTATION_PORTRAIT == newOrientation) {
      //竖屏时，显示状态栏和导航栏
      n immersionBar = n.m(this);
      immersionBar.e(BarHide.FLAG_SHOW_BAR);
      immersionBar.f();

      params.height = 0;
      // A height of 0 lets ConstraintLayout derive it from the width. At 1080 px wide the view is
      // 1080 × 9 / 16 ≈ 608 px tall.
      params.dimensionRatio = "h,16:9";

      fullscreenSpButton.setVisibility(View.VISIBLE);
    }

    fullscreenButton.setImageResource(isFullscreen ? R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (player != null) {
      player.W(false);
      p1 exoPlayer = player;
      exoPlayer.Y();

      if (g0.a_5 < 21 && exoPlayer.t != null) {
        exoPlayer.t.release();
        exoPlayer.t = null;
      }

      exoPlayer.l.a(false);

      q1 streamVolumeManager = exoPlayer.n_2;
      q1.c_2 volumeReceiver = streamVolumeManager.e;
      if (volumeReceiver != null) {
        try {
          streamVolumeManager.a_5.unregisterReceiver(volumeReceiver);
        } catch (RuntimeException e) {
          p.c("StreamVolumeManager", "Error unregistering stream volume receiver", e);
        }
        streamVolumeManager.e = null;
      }
      exoPlayer.o_2.d = false;
      exoPlayer.o_2.a();
      exoPlayer.p_2.d = false;
      exoPlayer.p_2.a();
      exoPlayer.m.c_4 = null;
      exoPlayer.m.a();
      p0 internalPlayer = exoPlayer.d;

      String internalPlayerInfo = Integer.toHexString(System.identityHashCode(internalPlayer));
      String version = g0.e;
      String registeredModules = s0.b();
      // The fixed text adds up to 36 characters: "Release " 8, " [" 2, the library tag 19, two "]
      // [" at 3 each and "]" 1. The builder is sized to hold everything without growing.
      StringBuilder sb = new StringBuilder(36 + version.length() + registeredModules.length() + internalPlayerInfo.length());
      sb.append("Release ");
      sb.append(internalPlayerInfo);
      sb.append(" [");
      sb.append("ExoPlayerLib/2.13.2");
      sb.append("] [");
      sb.append(version);
      sb.append("] [");
      sb.append(registeredModules);
      sb.append("]");
      Log.i("ExoPlayerImpl", sb.toString());
      r0 internalPlayerHandled = internalPlayer.g;
      boolean released;
      synchronized (internalPlayerHandled) {
        if (internalPlayerHandled.y || !internalPlayerHandled.h.isAlive()) {
          released = true;
        } else {
          internalPlayerHandled.g.d(7);
          long releaseTimeoutMs = internalPlayerHandled.u;
          // Entering the monitor that is already held above is allowed because Java locks are
          // reentrant.
          synchronized (internalPlayerHandled) {
            long deadlineMs = internalPlayerHandled.p_2.a() + releaseTimeoutMs;
            boolean wasInterrupted = false;
            // Waits until y() returns true or the time runs out. The remainder is recomputed from
            // a fixed deadline after every wake, so a 500 ms timeout woken at 200 ms waits only
            // 300 ms more. A timeout of 0 skips the wait entirely.
            while (!internalPlayerHandled.y() && releaseTimeoutMs > 0L) {
              try {
                internalPlayerHandled.wait(releaseTimeoutMs);
              } catch (InterruptedException e_internal_player) {
                // An interrupt is recorded rather than ending the wait early. The flag is restored
                // after the loop so callers still see it.
                wasInterrupted = true;
              }
              releaseTimeoutMs = deadlineMs - internalPlayerHandled.p_2.a();
            }
            if (wasInterrupted) {
              Thread.currentThread().interrupt();
            }
          }
          released = internalPlayerHandled.y;
        }
      }
      // This extra dispatch runs only when the wait ended with y still false.
      if (!released) {
        internalPlayer.h.d(11, (o.a_2<g1.a_2>) p0::O);
        internalPlayer.h.a();
      }
      internalPlayer.h.e();
      internalPlayer.e.a.removeCallbacksAndMessages((Object) null);
      if (internalPlayer.m != null) {
        internalPlayer.o.d(internalPlayer.m);
      }
      c1 playbackWithError = internalPlayer.x.g(1);
      internalPlayer.x = playbackWithError;
      c1 playbackWithLoadingStateChange = playbackWithError.a(playbackWithError.b);
      internalPlayer.x = playbackWithLoadingStateChange;
      playbackWithLoadingStateChange.p = playbackWithLoadingStateChange.r;

      internalPlayer.x.q = 0L;

      d1 analyticsCollector = exoPlayer.k;
      e1.a_2 eventTime = analyticsCollector.V();
      analyticsCollector.e.put(1036, eventTime);
      o listeners = analyticsCollector.f;
      listeners.b.a.obtainMessage(1,
          1036,
          0,
          new h0(eventTime)).sendToTarget();
      exoPlayer.N();
      if (exoPlayer.u != null) {
        if (exoPlayer.v) {
          exoPlayer.u.release();
        }
        exoPlayer.u = null;
      }
      if (exoPlayer.N) {
        y priorityTaskManager = exoPlayer.M;
        s.z(priorityTaskManager);
        priorityTaskManager.a(0);
        exoPlayer.N = false;
      }
      exoPlayer.H = Collections.emptyList();
      exoPlayer.O = true;


      // Cleared so no later null check reuses the released player.
      player = null;
    }

    // Destroys the loaded native ad. The handler singletons are recreated when null, so they exist
    // after this screen is gone.
    if (adManager != null) {
      NativeAd nativeAd = adManager.nativeAd;
      if (nativeAd != null) {
        nativeAd.destroy();
        adManager.nativeAd = null;
      }
      // 初始化广告单例
      if (DefaultAdHandler.instance == null) {
        DefaultAdHandler.instance = new DefaultAdHandler();
      }
      if (AdLoaderHandler.instance == null) {
        AdLoaderHandler.instance = new AdLoaderHandler();
      }
    }
    if (DefaultAdHandler.instance == null) {
      DefaultAdHandler.instance = new DefaultAdHandler();
    }
    LogUtils.log("onDestroy========PlayerActivity");
  }


  private void initializePlayer() {
    if (player == null) {
      // 带缓存的数据源工厂
      if (AppHelper.cacheDataSourceFactory == null) {
        PlayerApp app = PlayerApp.instance;
        if (AppHelper.httpDataSourceFactory == null) {
          q.b_2 httpFactory = new q.b_2();
          httpFactory.e = true;
          AppHelper.httpDataSourceFactory = httpFactory;
        }
        t httpDataSourceFactory = AppHelper.httpDataSourceFactory;
        c.g.b.a.i2.p upstreamFactory = new c.g.b.a.i2.p(app, httpDataSourceFactory);
        c.g.b.a.i2.a0.q cache;
        synchronized (AppHelper.class) {
          if (AppHelper.playerCache == null) {
            File cacheRoot;
            synchronized (AppHelper.class) {
              // When the external files dir is null because shared storage is unavailable, the
              // "player_cache" folder goes under internal app storage instead.
              if (AppHelper.filesDir == null && (AppHelper.filesDir = PlayerApp.instance.getExternalFilesDir(null)) == null) {
                AppHelper.filesDir = PlayerApp.instance.getFilesDir();
              }
              cacheRoot = AppHelper.filesDir;
            }
            File cacheDir = new File(cacheRoot, "player_cache");
            c.g.b.a.i2.a0.o evictor = new c.g.b.a.i2.a0.o();
            c.g.b.a.w1.b_2 databaseProvider;
            synchronized (AppHelper.class) {
              if (AppHelper.databaseProvider == null) {
                AppHelper.databaseProvider = new c.g.b.a.w1.b_2(PlayerApp.instance);
              }
              databaseProvider = AppHelper.databaseProvider;
            }
            AppHelper.playerCache = new c.g.b.a.i2.a0.q(cacheDir, evictor, databaseProvider);
          }
          cache = AppHelper.playerCache;
        }
        c.g.b.a.i2.a0.b_2.c_2 cacheDataSourceFactory = new c.g.b.a.i2.a0.b_2.c_2();
        cacheDataSourceFactory.a_5 = cache;
        cacheDataSourceFactory.f = upstreamFactory;
        cacheDataSourceFactory.c_4 = null;
        cacheDataSourceFactory.e = true;
        cacheDataSourceFactory.g = 2;
        AppHelper.cacheDataSourceFactory = cacheDataSourceFactory;
      }
      j.a_2 dataSourceFactory = AppHelper.cacheDataSourceFactory;
      f_2 extractorsFactory = new f_2();
      c.g.b.a.e2.q mediaSourceFactory = new c.g.b.a.e2.q(dataSourceFactory, extractorsFactory);
      n0 renderersFactory = new n0(this);
      p1.b_2 builder = new p1.b_2( /* context= */ this, renderersFactory);
      // Each setter is preceded by the check on builder.r, and r is set true only after the last
      // setter. Any added setter must come before that assignment.
      s.E(!builder.r);
      builder.e = mediaSourceFactory;
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(/* context= */this);
      s.E(!builder.r);
      builder.d = trackSelector;
      s.E(!builder.r);
      builder.r = true;
      p1 exoPlayer = new p1(builder);
      player = exoPlayer;

      c.g.b.a.v1.n audioAttributes = c.g.b.a.v1.n.f;
      exoPlayer.Y();
      if (!exoPlayer.O) {
        if (!g0.b(exoPlayer.E, audioAttributes)) {
          exoPlayer.E = audioAttributes;
          exoPlayer.O(1, 3, audioAttributes);
          exoPlayer.n_2.c(g0.O(audioAttributes.c_4));
          d1 analyticsCollector = exoPlayer.k;
          e1.a_2 eventTime = analyticsCollector.a0();
          u0 androidTrackEvent
              = new u0(eventTime, audioAttributes);
          analyticsCollector.e.put(1016, eventTime);
          o listeners = analyticsCollector.f;
          listeners.d(
              1016, androidTrackEvent);
          listeners.a();
          for (c.g.b.a.v1.p audioListener : exoPlayer.g) {
            audioListener.d();
          }
        }
        exoPlayer.m.d(audioAttributes);
        boolean playWhenReady = exoPlayer.h();
        int playerCommand = exoPlayer.m.f(playWhenReady, exoPlayer.getPlaybackState());
        exoPlayer.X(playWhenReady, playerCommand, p1.L(playWhenReady, playerCommand));
      }

      // Before the ad has closed this passes false. onAdClosed later passes true, and the same
      // value is applied again after prepare.
      player.r(adClosed);

      // 绑定player
      playerView.setPlayer(player);
    }

    //注意设置播放地址
    boolean mp4 = playUrl != null && playUrl.endsWith(".mp4");
    v0.c_2 mediaItemBuilder = new v0.c_2();
    mediaItemBuilder.b = playUrl != null ? Uri.parse(playUrl) : null;
    mediaItemBuilder.c = mp4 ? "application/mp4" : "application/x-mpegURL";
    v0 mediaItem = mediaItemBuilder.a();
    player.P(mediaItem);
    // Reset here so the resume branch does not make a second call right after setup.
    stoppedWhilePlaying = false;
    player.prepare();
    if(adClosed) {
      player.r(true);
    }
  }

  /**
   * 打开应用商店进行评分
   */
  public final void openStorePage() {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=" + getPackageName()));
      // The Play Store app is tried first. If nothing resolves, the web page is tried, and if that
      // also fails nothing happens.
      intent.setPackage("com.android.vending");
      if (intent.resolveActivity(getPackageManager()) != null) {
        startActivity(intent);
      } else {
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        if (intent.resolveActivity(getPackageManager()) != null) {
          startActivity(intent);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void exitFullscreen() {
    // The flag is set before the orientation request because onConfigurationChanged reads it to
    // pick the button icon.
    isFullscreen = false;
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
