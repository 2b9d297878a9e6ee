/*
 * Binds a list of Song models into RecyclerView tiles. onCreateViewHolder inflates song_card and
 * caches its three views in MyViewHolder, and onBindViewHolder copies the Song at each position
 * into those cached views as holders are reused during scrolling.
 */
package com.Holool.Manahij.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Holool.Manahij.models.Song;
import com.app.tools.asuper.recovery.R;

import java.util.List;

/**
 * One tile per Song, inflated from song_card, showing its thumbnail, title and subtitle.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.MyViewHolder> {

    private List<Song> songList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public SongAdapter(List<Song> songList) {
        // The list is kept by reference, so items added to it later appear only after a notify
        // call on this adapter.
        this.songList = songList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.song_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Song song = songList.get(position);
        holder.title.setText(song.getTitle());
        holder.subtitle.setText(song.getSubtitle());
        // getThumbnail holds a drawable resource id.
        holder.thumbnail.setImageResource(song.getThumbnail());
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }
}
