/*
 * Shows one item's detail screen. The intent's title and image fill the header at once, with a
 * blurred copy of the image as the background, and then loadDetail fetches the full DetailData by
 * id and fills a four-column episode grid. The collect button toggles whether that DetailData is
 * stored in the shared Realm, and refreshCollectState redraws its icon from DetailExistence after
 * each toggle. Tapping an episode starts PlayerActivity, which plays a finished local file when
 * one exists and the stream address otherwise. The download button passes the episode list on to
 * DownSelectActivity.
 */
package com.xyz.player.module.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import app.ui.BaseRecyclerAdapter;
import app.search.DetailExistence;
import app.net.ResponseCallback;
import app.desc.ui.DescDialog;
import app.desc.ui.EpisodeAdapter;
import app.ui.GridSpacingDecoration;

import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kennyc.view.MultiStateView;
import com.ralvolin.okvolley.OkVolley;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.xyz.newplayer.R;
import com.xyz.player.AppHelper;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.DetailData;
import com.xyz.player.data.model.DownMd;
import com.xyz.player.data.model.EpisodeMd;
import com.xyz.player.module.download.DownSelectActivity;
import com.xyz.player.module.exoplayer.PlayerActivity;

import io.realm.Case;
import io.realm.ImmutableRealmObjectSchema;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.SchemaConnector;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.io.File;

public class DetailActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Comes from the "detail_id" extra. It is the key in the request path, the iid matched when an
     * item is removed from the collection, and the first part of each download id.
     */
    public String detailId;
    public SimpleDraweeView topBgImage;
    public SimpleDraweeView coverImage;
    public TextView titleView;
    public TextView collectButton;
    public RecyclerView episodeList;
    public EpisodeAdapter episodeAdapter;
    /**
     * Null until a request returns a non-null result. Until then the description button does
     * nothing, the download button only shows a toast, and a tap on collect for an item that is
     * not stored changes nothing.
     */
    public DetailData detailData;
    // Volley cancels by the same tag object, so the tag is boxed once.
    public static final Integer DETAIL_TAG = -1188680662;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData uses these fields, so they must be assigned before it runs.
        topBgImage = findViewById(R.id.detail_top_bg);
        findViewById(R.id.icon_back).setOnClickListener(this);
        coverImage = findViewById(R.id.detail_img);
        titleView = findViewById(R.id.detail_title);

        findViewById(R.id.detail_desc).setOnClickListener(this);
        collectButton = findViewById(R.id.detail_collect);
        collectButton.setOnClickListener(this);
        findViewById(R.id.detail_down).setOnClickListener(this);

        episodeList = findViewById(R.id.episode_list);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent nothing is loaded, and the episode list never gets a layout manager or
        // an adapter.
        if (intent == null) {
            return;
        }
        detailId = intent.getStringExtra("detail_id");
        String detailTitle = intent.getStringExtra("detail_title");
        String detailImg = intent.getStringExtra("detail_img");
        titleView.setText(detailTitle);
        // The same URL feeds both the sharp cover and the blurred request below.
        coverImage.setImageURI(detailImg);
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(detailImg));
        // Blurred copy of the cover as the top background
        imageRequestBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(8, 15));
        ImageRequest imageRequest = imageRequestBuilder.build();
        // Passing the view's current controller lets Fresco reuse it instead of building a fresh
        // one each time.
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.sDraweeControllerBuilderSupplier.get();
        controllerBuilder.setOldController(topBgImage.getController());
        controllerBuilder.setImageRequest(imageRequest);
        topBgImage.setController(controllerBuilder.build());
        // Runs before the network load because the stored state depends only on detailId.
        refreshCollectState();
        episodeList.setLayoutManager(new GridLayoutManager(PlayerApp.instance, 4));
        episodeAdapter = new EpisodeAdapter();
        episodeAdapter.itemClickListener = this;
        GridSpacingDecoration.Options spacingOptions = new GridSpacingDecoration.Options();
        // 15 dp is converted to pixels here, because the decoration works in pixels.
        spacingOptions.horizontalSpacing = SmartUtil.dp2px(15.0F);
        // This must match the four columns given to the GridLayoutManager so that spacing is
        // worked out per column.
        spacingOptions.spanCount = 4;
        spacingOptions.headerCount = 1;
        spacingOptions.orientation = LinearLayout.VERTICAL;
        spacingOptions.excludeEdge = true;
        episodeList.addItemDecoration(new GridSpacingDecoration(spacingOptions));
        episodeList.setAdapter(episodeAdapter);
        // Runs last so that episodeAdapter already exists when the callback calls setItems.
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.detail_desc:
                if (detailData == null) {
                    return;
                }
                DescDialog descDialog = new DescDialog(this);
                String descText = detailData.realmGet$jianjie();
                descDialog.descText.setText(descText);
                descDialog.show();
                break;
            case R.id.detail_collect:
                // Toggles the item: if it is stored, every row with this iid is deleted; otherwise
                // detailData is written.
                if (DetailExistence.InstanceHolder.INSTANCE.hasDetail(detailId)) {
                    // Delete every stored detail whose iid matches
                    try {
                        Realm realm = PlayerApp.realm;
                        realm.checkIfValid();
                        // Builds the query by hand on the DetailData table: a case-sensitive
                        // equality on the string field "iid" against detailId, with no sort.
                        DescriptorOrdering ordering = new DescriptorOrdering();
                        RealmObjectSchema schema;
                        TableQuery query;
                        if (!RealmModel.class.isAssignableFrom(DetailData.class)) {
                            schema = null;
                            query = null;
                        } else {
                            schema = realm.schema.getSchemaForClass(DetailData.class);
                            query = schema.table.where();
                        }
                        Case casing = Case.SENSITIVE;
                        realm.checkIfValid();
                        RealmFieldType[] types = {RealmFieldType.STRING};
                        RealmObjectSchema immutableSchema = (ImmutableRealmObjectSchema) schema;
                        FieldDescriptor descriptor = FieldDescriptor.createStandardFieldDescriptor(new SchemaConnector(immutableSchema.schema), immutableSchema.table, "iid", types);
                        query.equalTo(descriptor.getColumnKeys(), descriptor.getNativeTablePointers(), detailId, casing);
                        realm.checkIfValid();
                        realm.checkAllowQueriesOnUiThread();
                        // Checks whether queries are allowed on the UI thread before any results
                        // are created.
                        OsResults results = OsResults.createFromQuery(realm.sharedRealm, query, ordering);
                        OrderedRealmCollectionImpl collection = new RealmResults<>(realm, results, DetailData.class);
                        collection.baseRealm.checkIfValid();
                        OsResults osResults = collection.osResults;
                        // Forces the query to run now if it has not run yet, so that size() below
                        // counts the current rows.
                        if (!osResults.loaded) {
                            OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
                            osResults.notifyChangeListeners(0L);
                        }
                        realm.beginTransaction();
                        collection.baseRealm.checkIfValid();
                        // With no match the transaction commits empty. Otherwise nativeClear
                        // removes every matching row from the Realm.
                        if (collection.size() > 0) {
                            OsResults.nativeClear(collection.osResults.nativePtr);
                        }
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (detailData != null) {
                        try {
                            Realm realm = PlayerApp.realm;
                            realm.beginTransaction();
                            // Writes the loaded detailData into the shared Realm within a single
                            // transaction.
                            realm.insertOrUpdate(detailData);
                            realm.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The icon is read back from DetailExistence rather than flipped, so it shows what
                // is actually stored even when a write failed.
                refreshCollectState();
                break;
            case R.id.detail_down:
                // Caching needs loaded data with at least one episode.
                if (detailData == null || detailData.list == null || detailData.list.isEmpty()) {
                    AppHelper.toast("当前没有可缓存的集数");
                    return;
                }
                Intent intent = new Intent(PlayerApp.instance, DownSelectActivity.class);
                intent.putExtra("detail_id", detailId);
                intent.putExtra("detail_title", detailData.realmGet$title());
                intent.putExtra("detail_img", detailData.realmGet$img());
                // DownSelectActivity reads this back with getParcelableArrayListExtra under the
                // same key.
                intent.putExtra("down_select", detailData.list);
                long thisTime = System.currentTimeMillis();
                // Debounce. If the last tap was at 5000 ms, a tap at 5600 ms (600 ≤ 1000) starts
                // nothing but still moves lastClickTime to 5600, so the next tap must come after
                // 6600 ms.
                if (thisTime - lastClickTime > 1000) {
                    startActivity(intent);
                }
                lastClickTime = thisTime;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still pending under DETAIL_TAG once the screen is gone.
        OkVolley.cancel(DETAIL_TAG);
    }

    public final void refreshCollectState() {
        boolean collected = DetailExistence.InstanceHolder.INSTANCE.hasDetail(detailId);
        // Chooses collect_yes when the item is stored and collect_not when it is not.
        Drawable drawableLeft = getResources().getDrawable(collected ? R.drawable.collect_yes : R.drawable.collect_not);
        // setCompoundDrawables draws using the drawable's own bounds, so without these bounds the
        // icon would have zero size.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        collectButton.setCompoundDrawables(drawableLeft, null, null, null);
    }

    public final void loadDetail() {
        // Cancels any earlier request first, so that a retry never leaves two requests racing to
        // set detailData.
        OkVolley.cancel(DETAIL_TAG);
        String host = "http://www.player-api.example/";
        // The path ends in detailId, so a null id gives a URL ending in "null".
        String url = host + "json/meijuxiangxi/iid/" + detailId;
        OkVolley.Builder.buildWithDataType(DetailData.class).setTag(DETAIL_TAG).url(url).callback(new ResponseCallback() {
            @Override
            public void onData(Object result) {
                DetailData data = (DetailData) result;
                // A null result leaves the state view unchanged. A result with a null list shows
                // the content state but keeps the adapter's old items.
                if (data != null) {
                    detailData = data;
                    if (stateView != null) {
                        stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    if (data.list != null) {
                        episodeAdapter.setItems(data.list);
                    }
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                if (stateView != null) {
                    // The error state lets the user retry, and onRetry reloads.
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        }).send();
    }

    @Override
    public void onRetry() {
        // loadDetail cancels any request still in flight before sending a new one.
        loadDetail();
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter holds detailData.list, so the item at this position is an EpisodeMd.
        EpisodeMd episodeMd = (EpisodeMd) episodeAdapter.getItem(position);
        String detailTitle = detailData.realmGet$title();
        String playUrl = episodeMd.bofang;
        String zhuti = episodeMd.zhuti;
        Intent intent = new Intent(PlayerApp.instance, PlayerActivity.class);
        intent.putExtra("player_title", detailTitle);
        intent.putExtra("player_zhuti", zhuti);
        // Uses the same AppHelper.downloadId helper that DownSelectActivity uses to look up
        // existing tasks.
        String downId = AppHelper.downloadId(detailId, zhuti);
        // Prefer a finished download that still exists on disk
        String videoPath;
        try {
            Realm realm = PlayerApp.realm;
            realm.checkIfValid();
            RealmQuery query = new RealmQuery<>(realm, DownMd.class);
            query.equalTo("downId", downId);
            DownMd downMd = (DownMd) query.findFirst();
            // All three checks must pass: a stored row, a status of 1, and a file still at
            // localPath. Anything else leaves the path empty.
            if (downMd != null && 1 == downMd.realmGet$downStatus() && new File(downMd.realmGet$localPath()).exists()) {
                videoPath = downMd.realmGet$localPath();
            } else {
                videoPath = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the lookup fails, playback falls back to the stream address.
            videoPath = "";
        }
        // An empty local path means the episode's bofang address is used instead.
        intent.putExtra("player_url", TextUtils.isEmpty(videoPath) ? playUrl : videoPath);
        startActivity(intent);
    }
}
