/*
 * Recycler adapter for home list entries; each row shows a cover image loaded from the item's img
 * string, its title and its zhuti text.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.TabMd;

public class HomeTabAdapter extends BaseRecyclerAdapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Inflated with no parent, so the layout params on the row layout's root are not applied.
        return new TabViewHolder(View.inflate(
                PlayerApp.instance, R.layout.item_tab, null));
    }

    public class TabViewHolder extends BaseViewHolder {

        public SimpleDraweeView coverImage;
        public TextView titleText;
        public RoundTextView latestEpisodesText;

        public TabViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.item_img);
            titleText = view.findViewById(R.id.item_title);
            latestEpisodesText = view.findViewById(R.id.latest_episodes);
        }

        @Override
        public void bind(int position) {
            // Items are cast to TabMd, so the adapter must hold only TabMd; the drawee view loads
            // the image itself from the img string.
            TabMd tab = (TabMd) getItem(position);
            coverImage.setImageURI(tab.img);
            titleText.setText(tab.title);
            latestEpisodesText.setText(tab.zhuti);
        }
    }
}
