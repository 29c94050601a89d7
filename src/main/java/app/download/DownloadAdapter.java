/*
 * Backs both download lists. Type 1 shows finished downloads with their size; any other type shows
 * pending downloads with a status line and a start/pause button. Both holder kinds share editMode
 * and checkedItems. In edit mode the check icon is visible, and tapping it calls toggleChecked,
 * which flips the item's checked flag and keeps checkedItems in step. checkAll marks every loaded
 * item, and DownManageFragment reads checkedItems to delete entries.
 */
package app.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseRecyclerAdapter;

import common.util.ToastUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;
import com.xyz.player.module.download.DownService;

import java.util.ArrayList;

/**
 * 下载/缓存列表
 */
public class DownloadAdapter extends BaseRecyclerAdapter {
  // 是否处于管理状态
  public boolean editMode;
  // 管理时，被选中的item列表
  public final ArrayList<DownMd> checkedItems = new ArrayList<>();
  /**
   * onCreateViewHolder reads this: 1 selects the cached row layout, and any other value selects
   * the downloading layout.
   */
  public byte type;

  public DownloadAdapter(byte type) {
    this.type = type;
  }

  // 全选
  public void checkAll() {
    // With no items loaded, the current selection is left as it is.
    if (items == null) return;
    // Clearing first keeps already-checked items from being added a second time.
    checkedItems.clear();
    for (DownMd md : (ArrayList<DownMd>) items) {
      md.checked = true;
      checkedItems.add(md);
    }
    notifyDataSetChanged();
  }

  // 切换选中状态
  public void toggleChecked(int position) {
    // The icon listener is set on every bind, so taps outside edit mode are dropped here.
    if (!editMode) return;
    final DownMd item = (DownMd) getItem(position);
    // The expression flips the flag and tests the new value. An unchecked item becomes checked and
    // is added; a checked item becomes unchecked and is removed.
    if (item.checked ^= true) {
      checkedItems.add(item);
    } else {
      checkedItems.remove(item);
    }
    // Only this row is rebound, so its icon updates without refreshing the whole list.
    notifyItemChanged(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // type 1: 已缓存列表
    return 1 == type
            ? new CachedViewHolder(View.inflate(PlayerApp.instance, R.layout.item_cached, null))
            : new DownloadingViewHolder(View.inflate(PlayerApp.instance, R.layout.item_downloading, null));
  }

  // 正在缓存
  public class DownloadingViewHolder extends BaseViewHolder {
    public ImageView checkImage;
    public SimpleDraweeView thumb;
    public TextView titleText;
    public TextView episodeText;
    public TextView statusText;
    public ImageView actionButton;

    public DownloadingViewHolder(View view) {
      super(view);
      checkImage = view.findViewById(R.id.check_img);
      thumb = view.findViewById(R.id.down_img);
      titleText = view.findViewById(R.id.down_title);
      episodeText = view.findViewById(R.id.down_episode);
      statusText = view.findViewById(R.id.down_status);
      actionButton = view.findViewById(R.id.down_btn);
    }

    @Override
    public void bind(int position) {
      final DownMd item = (DownMd) DownloadAdapter.this.getItem(position);
      thumb.setImageURI(item.realmGet$img());
      titleText.setText(item.realmGet$title());
      episodeText.setText(item.realmGet$zhuti());

      // 3: 正在下载
      final boolean isDownloading = 3 == item.realmGet$downStatus();
      // 状态
      if (isDownloading) {
        // The progress value comes from the in-memory downProgress, while the total is the stored
        // cacheSize; both go through ToastUtil.formatSize.
        statusText.setText(String.format("%s/%s", ToastUtil.formatSize(item.downProgress),
                ToastUtil.formatSize(item.realmGet$cacheSize())));
      } else {
        // Values 2, 1 and -1 map to paused, succeeded and failed. Any value not listed falls to
        // the queued text.
        switch (item.realmGet$downStatus()) {
          case 3:
            statusText.setText("正在下载");
            break;
          case 2:
            statusText.setText("下载暂停");
            break;
          case 1:
            statusText.setText("下载成功");
            break;
          case -1:
            statusText.setText("下载失败");
            break;
          default:
            statusText.setText("排队等待");
            break;
        }
      }

      // The lambda captures the position from bind time, and toggleChecked reads the item at that
      // position.
      checkImage.setOnClickListener(v -> toggleChecked(position));
      // 管理状态
      checkImage.setImageResource(item.checked ? R.drawable.item_checked : R.drawable.item_unchecked);
      checkImage.setVisibility(editMode ? View.VISIBLE : View.GONE);
      // 开始下载/暂停下载
      actionButton.setImageResource(isDownloading
              ? R.drawable.down_pause
              : R.drawable.down_start);
      // item and isDownloading are captured at bind time, so the button acts on the status shown
      // when the row was last bound.
      actionButton.setOnClickListener(v -> {
        if (isDownloading) {
          DownService.pauseTask(item);
        } else {
          DownService.startTask(item);
        }
      });
    }
  }

  // 已经缓存
  public class CachedViewHolder extends BaseViewHolder {
    public ImageView checkImage;
    public SimpleDraweeView thumb;
    public TextView titleText;
    public TextView episodeText;
    public TextView sizeText;

    public CachedViewHolder(View view) {
      super(view);
      checkImage = view.findViewById(R.id.check_img);
      thumb = view.findViewById(R.id.cache_img);
      titleText = view.findViewById(R.id.cache_title);
      episodeText = view.findViewById(R.id.cache_episode);
      sizeText = view.findViewById(R.id.cache_size);
    }

    @Override
    public void bind(int position) {
      final DownMd item = (DownMd) DownloadAdapter.this.getItem(position);
      thumb.setImageURI(item.realmGet$img());
      titleText.setText(item.realmGet$title());
      episodeText.setText(item.realmGet$zhuti());
      // The size shown is the stored cacheSize, formatted by ToastUtil.formatSize.
      sizeText.setText(ToastUtil.formatSize(item.realmGet$cacheSize()));
      checkImage.setOnClickListener(v -> toggleChecked(position));
      checkImage.setImageResource(item.checked
              ? R.drawable.item_checked : R.drawable.item_unchecked);
      // The icon shows only in edit mode; its drawable follows item.checked, which checkAll and
      // toggleChecked set.
      checkImage.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }
  }
}
