/*
 * Lists EpisodeMd items as one text row each, inflated from item_episode. Each holder finds its
 * single TextView once, when it is created. bind reads the item at the position from the base
 * adapter and shows its zhuti field.
 */
package app.desc.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseRecyclerAdapter;

import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.EpisodeMd;

/**
 * episode
 */
public class EpisodeAdapter extends BaseRecyclerAdapter {

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EpisodeViewHolder(
            View.inflate(PlayerApp.instance, R.layout.item_episode, null));
  }

  // ViewHolder
  public class EpisodeViewHolder extends BaseViewHolder {
    public TextView episodeText;

    public EpisodeViewHolder(View view) {
      super(view);
      episodeText = view.findViewById(R.id.episode_tv);
    }

    @Override
    public void bind(int position) {
      // The cast assumes every item in this adapter is an EpisodeMd; any other type throws
      // ClassCastException.
      EpisodeMd item = (EpisodeMd) EpisodeAdapter.this.getItem(position);
      // 剧集号
      episodeText.setText(item.zhuti);
    }
  }
}
