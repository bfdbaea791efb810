/*
 * Shows status backgrounds from ModelStatusBg items. It draws each item's background on an image
 * view and shows a checked overlay for items marked checked. Taps on the image go to the
 * RvClickListener with the row's adapter position. The selection lives only in the model list, so
 * whoever changes isChecked has to notify the adapter before the overlay moves.
 */
package com.example.admin.audiostatusmaker.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.interfaces.RvClickListener;
import com.example.admin.audiostatusmaker.model.ModelStatusBg;

import java.util.ArrayList;

public class AdapterStatusBg extends RecyclerView.Adapter<AdapterStatusBg.ViewHolder> {
    private static final String TAG = "===aStatusBg";
    /**
     * Public and held by reference; getItemCount and onBindViewHolder read it at call time.
     */
    public ArrayList<ModelStatusBg> listBg;
    private Activity activity;
    private RvClickListener rvClickListener;

    public AdapterStatusBg(Activity activity,
                           ArrayList<ModelStatusBg> listBg,
                           RvClickListener rvClickListener) {
        this.activity = activity;
        this.listBg = listBg;
        this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_status_bg, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Log.d(TAG, "onBindViewHolder: notify");
        ModelStatusBg modelStatusBg = listBg.get(position);
        viewHolder.ivStatusBg.setBackground(modelStatusBg.getBgColor());
        // The overlay is set in both branches because holders are recycled: a holder reused from a
        // checked row would otherwise keep its overlay on an unchecked one.
        if (modelStatusBg.isChecked()) {
            viewHolder.rlCheckedBg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlCheckedBg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listBg.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status_bg)
        ImageView ivStatusBg;
        @BindView(R.id.rl_checked_bg)
        RelativeLayout rlCheckedBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the image view takes taps, not the whole row. The position is read at tap time
            // and can be NO_POSITION (-1) while an adapter update is pending.
            ivStatusBg.setOnClickListener(v -> {
                rvClickListener.onRvClick(getAdapterPosition());
            });

        }
    }
}
