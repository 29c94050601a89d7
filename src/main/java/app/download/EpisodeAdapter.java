/*
 * Recycler adapter that shows episodes as rows, each with its title text and a selection mark
 * shown only for selected episodes.
 */
package app.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseRecyclerAdapter;

import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.EpisodeMd;

public class EpisodeAdapter extends BaseRecyclerAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // The row is inflated with no parent, so the layout params on the layout's root are not
        // applied.
        return new EpisodeViewHolder(
                View.inflate(PlayerApp.instance, R.layout.item_select_episode, null));
    }

    public class EpisodeViewHolder extends BaseViewHolder {

        public TextView episodeText;
        public ImageView selectFlag;

        public EpisodeViewHolder(View view) {
            super(view);
            episodeText = view.findViewById(R.id.episode_tv);
            selectFlag = view.findViewById(R.id.select_flag_img);
        }

        @Override
        public void bind(int position) {
            // Items are cast to EpisodeMd, so the adapter must hold only EpisodeMd; any other type
            // throws ClassCastException here.
            EpisodeMd episode = (EpisodeMd) getItem(position);
            episodeText.setText(episode.zhuti);
            // Reflects selected as it is at bind time; rows change only when the adapter is
            // notified.
            selectFlag.setVisibility(episode.selected ? View.VISIBLE : View.GONE);
        }
    }
}
