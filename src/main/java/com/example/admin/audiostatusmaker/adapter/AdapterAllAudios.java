/*
 * Shows a list of audio entries, one row per ModelAudio, with name, artist and duration text and a
 * separator view under each row. onCreateViewHolder inflates a row, and its ViewHolder binds the
 * views through ButterKnife. Taps on the row's main layout go to the RvClickListener with the
 * row's adapter position. The list is held by reference, and getItemCount reads its size on every
 * call.
 */
package com.example.admin.audiostatusmaker.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.interfaces.RvClickListener;
import com.example.admin.audiostatusmaker.model.ModelAudio;

import java.util.ArrayList;

public class AdapterAllAudios extends RecyclerView.Adapter<AdapterAllAudios.ViewHolder> {
    /**
     * Public and shared by reference; after changing it, callers have to notify the adapter so
     * RecyclerView rebinds the affected rows.
     */
    public ArrayList<ModelAudio> listAudios;
    private Activity activity;
    private RvClickListener rvClickListener;

    public AdapterAllAudios(Activity activity,
                            ArrayList<ModelAudio> listAudios,
                            RvClickListener rvClickListener) {
        this.activity = activity;
        this.listAudios = listAudios;
        this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_all_videos, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ModelAudio modelAudio = listAudios.get(position);
        viewHolder.tvAudioName.setText(modelAudio.getAudioName());
        viewHolder.tvArtistName.setText(modelAudio.getAudioArtistName());
        viewHolder.tvDuration.setText(modelAudio.getAudioDuration());
        // Rows are recycled, so visibility is set both ways. The last row hides its separator, and
        // a holder that was last and is then reused for an earlier row gets it back. With 3 items,
        // position 2 hides it and positions 0 and 1 show it.
        if (position == listAudios.size() - 1) {
            viewHolder.view.setVisibility(View.GONE);
        } else {
            if (viewHolder.view.getVisibility() == View.GONE) {
                viewHolder.view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listAudios.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_audio_name)
        TextView tvAudioName;
        @BindView(R.id.tv_artist_name)
        TextView tvArtistName;
        @BindView(R.id.tv_duration)
        TextView tvDuration;

        @BindView(R.id.rl_main_view_all_audio)
        RelativeLayout rlMainView;

        @BindView(R.id.view_all_audio)
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read when the tap happens, not at bind time, so a recycled holder
            // reports its current row. During a pending adapter update it can be
            // RecyclerView.NO_POSITION (-1), and the listener then receives that value.
            rlMainView.setOnClickListener(v -> rvClickListener.onRvClick(getAdapterPosition()));
        }
    }
}
