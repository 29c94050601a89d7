/*
 * Binds stored DetailData records to grid cells inflated from item_tab, showing each record's
 * image and title. Each holder finds its three views once, when it is created. bind then reads the
 * item for its position from the base adapter. The latest-episodes badge is hidden on every bind
 * in this list.
 */
package app.collect.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.DetailData;

/**
 * 专辑列表
 */
public class DetailAdapter extends BaseRecyclerAdapter {

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Because the parent passed to inflate is null, the layout_* attributes on the item layout's
    // root element are not applied.
    return new DetailViewHolder(
            View.inflate(PlayerApp.instance, R.layout.item_tab, null));
  }

  // ViewHolder
  public class DetailViewHolder extends BaseViewHolder {
    public SimpleDraweeView image;
    public TextView title;
    public RoundTextView latestBadge;

    public DetailViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.item_img);
      title = view.findViewById(R.id.item_title);
      latestBadge = view.findViewById(R.id.latest_episodes);
    }

    @Override
    public void bind(int position) {
      // The cast assumes the adapter holds only DetailData, which is what CollectFragment gives
      // it.
      DetailData item = (DetailData) DetailAdapter.this.getItem(position);
      image.setImageURI(item.realmGet$img());
      title.setText(item.realmGet$title());
      latestBadge.setVisibility(View.GONE);
    }
  }
}
