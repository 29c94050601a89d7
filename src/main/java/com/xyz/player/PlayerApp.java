/*
 * Application class that sets up process-wide services once in onCreate. It opens a Realm database
 * with a fixed file name and schema version. It builds one request config that OkVolley,
 * OkDownload and a Fresco image pipeline all use, then starts the tool, ad and analytics SDKs. The
 * opened Realm and the application instance are kept in static fields. initFresco sets Fresco's
 * static state by hand from a prepared pipeline config.
 */
package com.xyz.player;

import androidx.multidex.MultiDexApplication;

import android.content.Context;

import app.ads.AdManager;
import app.search.EmptyMarker;
import app.policy.EntryParamPolicy;

import c.c.a.c_2;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;
import com.google.android.gms.ads.MobileAds;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.ralvolin.okvolley.OkVolley;
import com.ralvolin.okvolley.client.RequestConfig;
import com.ralvolin.okvolley.util.OkHttpUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vondear.rxtool.RxTool;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmCache;
import io.realm.RealmConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

public class PlayerApp extends MultiDexApplication {

    /**
     * This instance is opened on the thread running onCreate, the main thread. Realm instances are
     * tied to the thread that opened them, and nothing here closes this one.
     */
    public static Realm realm;
    /**
     * Set before any other setup so that code run later in onCreate can reach it;
     * OkDownload.Builder below takes it.
     */
    public static PlayerApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Must come before the builder, because the builder reads BaseRealm.applicationContext,
        // which Realm.init sets.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.fileName = "player.realm";
        // Schema version 1 with EmptyMarker as the migration. Raising the version means the
        // migration has to handle the older schema.
        builder.schemaVersion = 1L;
        builder.migration = new EmptyMarker();
        Realm.setDefaultConfiguration(builder.build());

        RealmConfiguration defConfig;
        // Reads back the default configuration under Realm's lock. It was just set, so the null
        // branches below fire only if that setting did not take effect.
        synchronized (Realm.defaultConfigurationLock) {
            defConfig = Realm.defaultConfiguration;
        }
        if (defConfig == null) {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        // Returns the cached Realm for this configuration on this thread, or opens the database
        // file if none is cached.
        realm = RealmCache.createRealmOrGetFromCache(defConfig, Realm.class);

        // logConfig points at the static c_2.b object itself, not a copy, so the two assignments
        // change that shared object.
        c.c.a.b_2 logConfig = c_2.b;
        logConfig.a = false;
        logConfig.b = "PlayerApp";

        // One config, with EntryParamPolicy and debug off, feeds OkVolley, the download connection
        // and the image client, so a change here reaches all three.
        RequestConfig config = new RequestConfig()
                .setParamPolicy(new EntryParamPolicy())
                .setDebug(false);
        OkVolley.init(this, config);

        OkDownload.Builder downBuild = new OkDownload.Builder(instance);
        DownloadOkHttp3Connection.Factory connectionFactory = new DownloadOkHttp3Connection.Factory();
        // Download connections are built from the SSL OkHttp builder derived from the same config.
        connectionFactory.setBuilder(OkHttpUtil.getOkHttpSslClientBuilder(config));
        downBuild.connectionFactory(connectionFactory);
        OkDownload okDownload = downBuild.build();
        // The download singleton may only be set once
        OkDownload.setSingletonInstance(okDownload);

        OkHttpClient client = OkHttpUtil.getSslClient(config);
        ImagePipelineConfig.Builder frescoBuilder = ImagePipelineConfig.newBuilder(this);
        frescoBuilder.setNetworkFetcher(new OkHttpNetworkFetcher(client));
        ImagePipelineConfig frescoConfig = frescoBuilder.build();
        // Fresco must be ready before any SimpleDraweeView loads an image.
        initFresco(this, frescoConfig);

        RxTool.init(this);
        // Fails fast when the ad manager is missing
        if (AdManager.getInstance() == null) {
            throw new NullPointerException();
        }
        MobileAds.initialize(instance);
        // Ads start muted.
        MobileAds.setAppMuted(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "official", 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Sets Fresco's static flags and singletons directly instead of calling Fresco.initialize. A
     * second call only logs a warning, then initializes again over the existing state.
     */
    static void initFresco(Context context, ImagePipelineConfig config) {
        // Every isTracing call in this method discards its result.
        FrescoSystrace.isTracing();

        if (Fresco.sIsInitialized) {
            FLog.w(Fresco.TAG,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be "
                            + "called 1 single time to avoid memory leaks!");
        } else {
            Fresco.sIsInitialized = true;
        }

        NativeCodeSetup.sUseNativeCode = true;

        // Native setup runs only when NativeLoader.isInitialized() is false. Any reflection failure,
        // or an exception thrown by init, installs SystemDelegate instead of crashing.
        if (!NativeLoader.isInitialized()) {
            FrescoSystrace.isTracing();
            try{
                Class<?> nativeCodeInitializer =
                        Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer");
                Method init = nativeCodeInitializer.getMethod("init", Context.class);
                // init is static, so invoke gets a null receiver.
                init.invoke(null, context);
            }catch(ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException  e){
                NativeLoader.init(new SystemDelegate());
            } finally {
                FrescoSystrace.isTracing();
            }
        }

        // The application context is used so the static controller builder supplier never holds
        // on to an Activity passed in as context.
        Context applicationContext = context.getApplicationContext();

        // Must run before the controller builder supplier is created, because that supplier draws
        // on the initialized pipeline factory.
        ImagePipelineFactory.initialize(config);

        FrescoSystrace.isTracing();

        PipelineDraweeControllerBuilderSupplier controllerBuilderSupplier = new PipelineDraweeControllerBuilderSupplier(applicationContext);

        Fresco.sDraweeControllerBuilderSupplier = controllerBuilderSupplier;
        // Fresco's static field and SimpleDraweeView share one supplier, so controllers built
        // through either one use the same pipeline.
        SimpleDraweeView.initialize(controllerBuilderSupplier);

        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
    }
}
