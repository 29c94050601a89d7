/*
 * Adapter for the search grid: each cell inflates item_tab, and its ResultHolder shows the item's
 * cover from its image URI and its title, keeping the latest-episodes badge hidden.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.SearchMd;

public class SearchResultAdapter extends BaseRecyclerAdapter {

    public class ResultHolder extends BaseViewHolder {
        public SimpleDraweeView cover;
        public TextView title;
        public RoundTextView latestBadge;

        public ResultHolder(View convertView) {
            super(convertView);
            cover = convertView.findViewById(R.id.item_img);
            title = convertView.findViewById(R.id.item_title);
            latestBadge = convertView.findViewById(R.id.latest_episodes);
        }

        @Override
        public void bind(int position) {
            // getItem returns an untyped item; the cast expects the SearchMd items the fragment
            // sets.
            SearchMd item = (SearchMd) getItem(position);
            cover.setImageURI(item.img);
            title.setText(item.title);
            // The badge is hidden on every bind, so a recycled view never shows it.
            latestBadge.setVisibility(View.GONE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and no parent.
        View view = View.inflate(PlayerApp.instance, R.layout.item_tab, null);
        return new ResultHolder(view);
    }
}
