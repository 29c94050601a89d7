/*
 * Plays a video or HLS stream whose URL comes from the launching intent through ExoPlayer, on a
 * screen that also shows ads, switches between portrait and landscape fullscreen and sometimes
 * asks for a store rating. initView finds the views and creates adHelper, initData reads the
 * intent and requests the player-screen ad, and onResume builds the player with playback held back
 * until onAdClosed sets adClosed. onStop and onResume pause and resume through
 * stoppedWhilePlaying. onDestroy tears the player down by working directly on its internal fields,
 * then drops the reference. The cache and data source factories live in static AppHelper fields,
 * so later instances of this activity reuse them.
 */
package com.xyz.player.module.exoplayer;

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
import androidx.core.util.Preconditions;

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

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.nativead.NativeAd;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.xyz.newplayer.R;
import com.xyz.player.AppHelper;
import com.xyz.player.PlayerApp;

import java.io.File;
import java.util.Collections;

/**
 * Serves as its own error message provider for the player view, as the click listener for the
 * three player buttons, and as the listener that adHelper notifies when its ad closes.
 */
public class PlayerActivity extends BaseActivity implements ErrorMessageProvider<ExoPlaybackException>, View.OnClickListener, NativeAdHelper.AdClosedListener {


  public StyledPlayerView playerView;
  public SimpleExoPlayer player;
  public ImageButton fullscreenButton;

  public ImageButton fullscreenSpButton;

  public TextView titleView;

  /**
   * Null when the intent lacks the player_url extra; initializePlayer then builds a media item
   * with a null URI.
   */
  public String playUrl;
  /**
   * True from the moment landscape is requested until exitFullscreen runs; onConfigurationChanged
   * reads it to pick the fullscreen button icon.
   */
  public boolean isFullscreen = false;
  /**
   * Holds the stored play counter after initView has incremented it; onAdClosed compares it with 3
   * and 6.
   */
  public int playCount;

  public NativeAdHelper adHelper;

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
    // For a name of "Ep1" and a zhuti extra of "Show" the title is "Ep1-Show"; a missing extra is
    // formatted as the text "null".
    String title = String.format("%s-%s", name, zhuantiName);
    playUrl = intent.getStringExtra("player_url");
    titleView.setText(title);


    //加载播放页广告
    AdManager manager = AdManager.getInstance();
    // Relies on initView having already assigned adHelper and titleView, since both are used here
    // without a null check.
    AdCallback callback = adHelper.adCallback;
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

  /**
   * Written by onStop and by initializePlayer, and read only in onResume.
   */
  public boolean stoppedWhilePlaying = false;
  /**
   * Once set by onAdClosed it is never cleared, so any later player setup in this activity starts
   * playing without waiting.
   */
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
        player.setPlayWhenReady(true);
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
      // Records the intent to play before pausing, so a video that was already paused stays paused
      // when onResume runs.
      stoppedWhilePlaying = player.getPlayWhenReady();
      player.setPlayWhenReady(false);
    }
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // 刘海屏不延伸到缺口区域
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
      getWindow().setAttributes(lp);
    }
    // Resets isFullscreen and requests portrait before any view is looked up.
    exitFullscreen();


    fullscreenButton = findViewById(R.id.player_full);
    fullscreenButton.setImageResource(R.drawable.exo_ic_fullscreen_enter);
    fullscreenButton.setOnClickListener(this);

    //小屏的全屏按钮
    fullscreenSpButton = findViewById(R.id.player_full_sp);
    // The small-screen button only enters fullscreen; onConfigurationChanged hides it in landscape
    // and shows it in portrait.
    fullscreenSpButton.setOnClickListener(this);

    findViewById(R.id.exo_player_back).setOnClickListener(this);

    titleView = findViewById(R.id.play_name);
    playerView = findViewById(R.id.player_view);
    playerView.setErrorMessageProvider(this);
    playerView.requestFocus();

    //追加播放器原生广告
    adHelper = new NativeAdHelper();
    adHelper.adClosedListener = this;

    LogUtils.log("PlayerActivity======================initView");

    //播放次数统计
    playCount = PrefsManager.InstanceHolder.instance.prefs.getInt("play_count", 0);
    playCount += 1;
    PrefsManager prefs = PrefsManager.InstanceHolder.instance;
    // apply writes the preference asynchronously, while the in-memory playCount is already up to
    // date.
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
      player.setPlayWhenReady(true);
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
          TextView leftBtn = view.findViewById(R.id.left_text);
          TextView rightBtn = view.findViewById(R.id.right_text);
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
    if (adHelper != null) {
      AdManager manager = AdManager.getInstance();
      ViewGroup container = findViewById(R.id.player_ad);
      NativeAdListener listener = adHelper.nativeAdListener;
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
    // player_full toggles fullscreen, player_full_sp can only enter it, and the back button leaves
    // fullscreen before it finishes the activity.
    if (R.id.player_full == v.getId()) {
      if (isFullscreen) {
        exitFullscreen();
      } else {
        // Only the orientation is requested here; the layout and bar changes happen in
        // onConfigurationChanged once the new orientation arrives.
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
  public Pair<Integer, String> getErrorMessage(ExoPlaybackException throwable) {
    // Every error other than a renderer decoder initialization failure ends with this generic
    // message.
    String errorString = "播放失败";
    int type = throwable.type;
    if (type == ExoPlaybackException.TYPE_RENDERER) {
      Exception cause = throwable.getRendererException();
      if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
        // 无法实例化解码器
        MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
            (MediaCodecRenderer.DecoderInitializationException) cause;
        // A null codecInfo means no decoder was selected at all; a non-null one means a decoder
        // was found but could not be created.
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
    // The first element of the pair is always 0, and only the message varies.
    return Pair.create(0, errorString);
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    int newOrientation = newConfig.orientation;

    // The layout params object is changed in place, and which branch runs decides its height and
    // aspect ratio.
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
    if (Configuration.ORIENTATION_LANDSCAPE == newOrientation) {
      fullscreenSpButton.setVisibility(View.GONE);

      //横屏时，隐藏状态栏和导航栏（全屏）
      ImmersionBar immersionBar = ImmersionBar.with(this);
      // Landscape hides the status and navigation bars and lets the player fill the parent with no
      // ratio.
      immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
      immersionBar.init();

      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      params.dimensionRatio = null;
      LogUtils.log("onConfigurationChanged===============横屏");
    } else if (Configuration.ORIENTATION_PORTRAIT == newOrientation) {
      //竖屏时，显示状态栏和导航栏
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
      immersionBar.init();

      // A height of 0 lets ConstraintLayout derive the height from the ratio; a width of 1080 px
      // gives about 607 px.
      params.height = 0;
      params.dimensionRatio = "h,16:9";

      fullscreenSpButton.setVisibility(View.VISIBLE);
    }

    // The icon follows isFullscreen rather than the orientation, so it shows exit while landscape
    // was requested by a button.
    fullscreenButton.setImageResource(isFullscreen ? R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (player != null) {
      // Stops playback before the player components are shut down one by one.
      player.stop(false);
      SimpleExoPlayer exoPlayer = player;
      exoPlayer.verifyApplicationThread();

      // On SDK levels below 21 a held audio track keeps the session id, and it is released here.
      if (Util.SDK_INT < 21 && exoPlayer.keepSessionIdAudioTrack != null) {
        exoPlayer.keepSessionIdAudioTrack.release();
        exoPlayer.keepSessionIdAudioTrack = null;
      }

      // Turns off the becoming-noisy handling, unregisters the volume receiver, drops the wake and
      // wifi locks, and gives up audio focus.
      exoPlayer.audioBecomingNoisyManager.setEnabled(false);

      StreamVolumeManager streamVolumeManager = exoPlayer.streamVolumeManager;
      StreamVolumeManager.VolumeChangeReceiver volumeReceiver = streamVolumeManager.receiver;
      if (volumeReceiver != null) {
        try {
          streamVolumeManager.applicationContext.unregisterReceiver(volumeReceiver);
        } catch (RuntimeException e) {
          com.google.android.exoplayer2.util.Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
        }
        streamVolumeManager.receiver = null;
      }
      exoPlayer.wakeLockManager.stayAwake = false;
      exoPlayer.wakeLockManager.updateWakeLock();
      exoPlayer.wifiLockManager.stayAwake = false;
      exoPlayer.wifiLockManager.updateWifiLock();
      exoPlayer.audioFocusManager.playerControl = null;
      exoPlayer.audioFocusManager.abandonAudioFocus();
      ExoPlayerImpl playerImpl = exoPlayer.player;

      // Identifies the player instance in the log line by its identity hash in hex.
      String playerImplInfo = Integer.toHexString(System.identityHashCode(playerImpl));
      String version = Util.DEVICE_DEBUG_INFO;
      String registeredModules = ExoPlayerLibraryInfo.registeredModules();
      // The fixed literal parts of the message add up to 36 characters, so the builder is sized
      // for them plus the three variable strings.
      StringBuilder sb = new StringBuilder(36 + version.length() + registeredModules.length() + playerImplInfo.length());
      sb.append("Release ");
      sb.append(playerImplInfo);
      sb.append(" [");
      sb.append("ExoPlayerLib/2.13.2");
      sb.append("] [");
      sb.append(version);
      sb.append("] [");
      sb.append(registeredModules);
      sb.append("]");
      Log.i("ExoPlayerImpl", sb.toString());
      ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
      boolean released;
      // Everything is done under the internal player's lock; if it is already released or its
      // playback thread has ended, the release counts as done without sending a message.
      synchronized (internalPlayer) {
        if (internalPlayer.released || !internalPlayer.internalPlaybackThread.isAlive()) {
          released = true;
        } else {
          // Posts a message to the playback thread's handler and then blocks this thread on the
          // internal player's monitor until that thread reports it is released or the timeout runs
          // out.
          internalPlayer.handler.sendEmptyMessage(7);
          long releaseTimeoutMs = internalPlayer.releaseTimeoutMs;
          synchronized (internalPlayer) {
            long deadlineMs = internalPlayer.clock.elapsedRealtime() + releaseTimeoutMs;
            boolean wasInterrupted = false;
            // Waits until isReleased() returns true or the time runs out. The remainder is recomputed from
            // a fixed deadline after every wake, so a 500 ms timeout woken at 200 ms waits only
            // 300 ms more. A timeout of 0 skips the wait entirely.
            while (!internalPlayer.isReleased() && releaseTimeoutMs > 0L) {
              try {
                internalPlayer.wait(releaseTimeoutMs);
              } catch (InterruptedException e) {
                wasInterrupted = true;
              }
              releaseTimeoutMs = deadlineMs - internalPlayer.clock.elapsedRealtime();
            }
            // An interrupt caught during the wait is restored on the thread afterwards, so it is
            // not lost.
            if (wasInterrupted) {
              Thread.currentThread().interrupt();
            }
          }
          released = internalPlayer.released;
        }
      }
      // This extra dispatch runs only when the wait ended with released still false.
      if (!released) {
        // Tells the player's listeners that the release timed out and delivers the event at once.
        playerImpl.listeners.queueEvent(11, ExoPlayerImpl::notifyReleaseTimedOut);
        playerImpl.listeners.flushEvents();
      }
      // After the listeners are released, pending playback info updates are dropped and the
      // analytics collector is detached from the bandwidth meter.
      playerImpl.listeners.release();
      playerImpl.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
      if (playerImpl.analyticsCollector != null) {
        playerImpl.bandwidthMeter.removeEventListener(playerImpl.analyticsCollector);
      }
      // The final playback info has state 1, its loading period set to the current period, a
      // buffered position equal to the playback position and zero total buffered duration.
      PlaybackInfo idlePlaybackInfo = playerImpl.playbackInfo.copyWithPlaybackState(1);
      playerImpl.playbackInfo = idlePlaybackInfo;
      PlaybackInfo loadingPlaybackInfo = idlePlaybackInfo.copyWithLoadingMediaPeriodId(idlePlaybackInfo.periodId);
      playerImpl.playbackInfo = loadingPlaybackInfo;
      loadingPlaybackInfo.bufferedPositionUs = loadingPlaybackInfo.positionUs;

      playerImpl.playbackInfo.totalBufferedDurationUs = 0L;

      AnalyticsCollector analyticsCollector = exoPlayer.analyticsCollector;
      // The analytics release event is posted to the listener set's handler, so listeners receive
      // it later instead of during this call.
      AnalyticsListener.EventTime eventTime = analyticsCollector.generateCurrentPlayerMediaPeriodEventTime();
      analyticsCollector.eventTimes.put(1036, eventTime);
      ListenerSet<AnalyticsListener> listeners = analyticsCollector.listeners;
      listeners.handler.handler.obtainMessage(1,
          1036,
          0,
          (ListenerSet.Event<AnalyticsListener>) listener -> listener.onPlayerReleased(eventTime)).sendToTarget();
      // Surface callbacks are removed in all cases, but the surface itself is released only when
      // the player created it.
      exoPlayer.removeSurfaceCallbacks();
      if (exoPlayer.ownedSurface != null) {
        if (exoPlayer.ownsSurface) {
          exoPlayer.ownedSurface.release();
        }
        exoPlayer.ownedSurface = null;
      }
      // The player's entry in the priority task manager is removed only when it was registered.
      if (exoPlayer.isPriorityTaskManagerRegistered) {
        PriorityTaskManager priorityTaskManager = exoPlayer.priorityTaskManager;
        Preconditions.checkNotNull(priorityTaskManager);
        priorityTaskManager.remove(0);
        exoPlayer.isPriorityTaskManagerRegistered = false;
      }
      exoPlayer.currentCues = Collections.emptyList();
      exoPlayer.playerReleased = true;


      // Clearing the field lets onResume build a new player if this instance is resumed again.
      player = null;
    }

    if (adHelper != null) {
      // Destroys the loaded native ad and clears the reference so it is not destroyed twice.
      NativeAd nativeAd = adHelper.nativeAd;
      if (nativeAd != null) {
        nativeAd.destroy();
        adHelper.nativeAd = null;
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
    // initializePlayer is called only from onResume when player is null, so this branch runs on
    // every call.
    if (player == null) {
      // 带缓存的数据源工厂
      if (AppHelper.cacheDataSourceFactory == null) {
        PlayerApp app = PlayerApp.instance;
        if (AppHelper.httpDataSourceFactory == null) {
          DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
          // Allows redirects that switch between http and https.
          httpFactory.setAllowCrossProtocolRedirects(true);
          AppHelper.httpDataSourceFactory = httpFactory;
        }
        HttpDataSource.Factory httpDataSourceFactory = AppHelper.httpDataSourceFactory;
        DefaultDataSourceFactory upstreamFactory = new DefaultDataSourceFactory(app, httpDataSourceFactory);
        SimpleCache cache;
        // The nested blocks lock the same class monitor, which Java locks allow to be entered
        // again by the holding thread.
        synchronized (AppHelper.class) {
          if (AppHelper.playerCache == null) {
            File cacheRoot;
            synchronized (AppHelper.class) {
              // Uses the app's external files directory, or the internal files directory when
              // external storage gives null.
              if (AppHelper.filesDir == null && (AppHelper.filesDir = PlayerApp.instance.getExternalFilesDir(null)) == null) {
                AppHelper.filesDir = PlayerApp.instance.getFilesDir();
              }
              cacheRoot = AppHelper.filesDir;
            }
            File cacheDir = new File(cacheRoot, "player_cache");
            // With a no-op evictor the cache in player_cache is never trimmed by size.
            NoOpCacheEvictor evictor = new NoOpCacheEvictor();
            ExoDatabaseProvider databaseProvider;
            synchronized (AppHelper.class) {
              if (AppHelper.databaseProvider == null) {
                AppHelper.databaseProvider = new ExoDatabaseProvider(PlayerApp.instance);
              }
              databaseProvider = AppHelper.databaseProvider;
            }
            AppHelper.playerCache = new SimpleCache(cacheDir, evictor, databaseProvider);
          }
          cache = AppHelper.playerCache;
        }
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
        cacheDataSourceFactory.setCache(cache);
        cacheDataSourceFactory.setUpstreamDataSourceFactory(upstreamFactory);
        // A null write sink factory makes the cache read-only for this factory, so reads come from
        // the cache when data is present and otherwise from the upstream source.
        cacheDataSourceFactory.setCacheWriteDataSinkFactory(null);
        // After a cache error, the rest of that request goes to the upstream source instead of
        // failing.
        cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        AppHelper.cacheDataSourceFactory = cacheDataSourceFactory;
      }
      DataSource.Factory dataSourceFactory = AppHelper.cacheDataSourceFactory;
      DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
      DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);
      DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
      SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder( /* context= */ this, renderersFactory);
      // Each setter is preceded by the check on builder.buildCalled, and buildCalled is set true
      // only after the last setter. Any added setter must come before that assignment.
      Preconditions.checkState(!builder.buildCalled);
      // The builder receives the cached media source factory and a default track selector, then it
      // is marked as built and passed to the SimpleExoPlayer constructor.
      builder.mediaSourceFactory = mediaSourceFactory;
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(/* context= */this);
      Preconditions.checkState(!builder.buildCalled);
      builder.trackSelector = trackSelector;
      Preconditions.checkState(!builder.buildCalled);
      builder.buildCalled = true;
      SimpleExoPlayer exoPlayer = new SimpleExoPlayer(builder);
      player = exoPlayer;

      AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
      exoPlayer.verifyApplicationThread();
      if (!exoPlayer.playerReleased) {
        // The default audio attributes are applied only when they differ from the current ones:
        // the renderers, stream volume type, analytics listeners and audio listeners are all
        // updated.
        if (!Util.areEqual(exoPlayer.audioAttributes, audioAttributes)) {
          exoPlayer.audioAttributes = audioAttributes;
          exoPlayer.sendRendererMessage(1, 3, audioAttributes);
          exoPlayer.streamVolumeManager.setStreamType(Util.getStreamTypeForAudioUsage(audioAttributes.usage));
          AnalyticsCollector analyticsCollector = exoPlayer.analyticsCollector;
          AnalyticsListener.EventTime eventTime = analyticsCollector.generateReadingMediaPeriodEventTime();
          ListenerSet.Event<AnalyticsListener> audioAttributesEvent
              = listener -> listener.onAudioAttributesChanged(eventTime, audioAttributes);
          analyticsCollector.eventTimes.put(1016, eventTime);
          ListenerSet<AnalyticsListener> listeners = analyticsCollector.listeners;
          listeners.queueEvent(
              1016, audioAttributesEvent);
          listeners.flushEvents();
          for (AudioListener audioListener : exoPlayer.audioListeners) {
            audioListener.onAudioAttributesChanged();
          }
        }
        // Audio focus is then recomputed from the current play-when-ready value and playback
        // state, which may change the effective play-when-ready.
        exoPlayer.audioFocusManager.setAudioAttributes(audioAttributes);
        boolean playWhenReady = exoPlayer.getPlayWhenReady();
        int playerCommand = exoPlayer.audioFocusManager.updateAudioFocus(playWhenReady, exoPlayer.getPlaybackState());
        exoPlayer.updatePlayWhenReady(playWhenReady, playerCommand, SimpleExoPlayer.getPlayWhenReadyChangeReason(playWhenReady, playerCommand));
      }

      // Holds playback until the player-screen ad has closed; if it already closed, playback
      // starts as soon as the player is ready.
      player.setPlayWhenReady(adClosed);

      // 绑定player
      playerView.setPlayer(player);
    }

    //注意设置播放地址
    boolean mp4 = playUrl != null && playUrl.endsWith(".mp4");
    MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
    mediaItemBuilder.setUri(playUrl != null ? Uri.parse(playUrl) : null);
    mediaItemBuilder.setMimeType(mp4 ? "application/mp4" : "application/x-mpegURL");
    MediaItem mediaItem = mediaItemBuilder.build();
    player.setMediaItem(mediaItem);
    // Cleared on every setup so that the onResume which created the player does not also act on an
    // old pause.
    stoppedWhilePlaying = false;
    // Prepares the media item and, once the ad has closed, starts playback.
    player.prepare();
    if(adClosed) {
      player.setPlayWhenReady(true);
    }
  }

  /**
   * 打开应用商店进行评分
   */
  public final void openStorePage() {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // First tries the store app's details page for this package, restricted to the store app's
      // package.
      intent.setData(Uri.parse("market://details?id=" + getPackageName()));
      intent.setPackage("com.android.vending");
      if (intent.resolveActivity(getPackageManager()) != null) {
        startActivity(intent);
      } else {
        // When the store app cannot handle the intent, falls back to the web details page; if
        // nothing can open it, nothing happens.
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
    // Clears the flag before requesting portrait, so the icon shows the enter state when the
    // configuration change arrives.
    isFullscreen = false;
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
