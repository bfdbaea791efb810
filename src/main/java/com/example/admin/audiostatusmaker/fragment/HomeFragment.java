/*
 * Inflates the Home layout and binds it with Butter Knife, so that a click on ll_record, after
 * debouncing, starts AudioRecorderActivity. The Unbinder kept from onCreateView is used in
 * onDestroyView to drop that click listener.
 */
package com.example.admin.audiostatusmaker.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.activity.AudioRecorderActivity;
import com.example.admin.audiostatusmaker.utill.CommonUtill;

/**
 * The Home tab: its record button opens the recorder.
 */
public class HomeFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ll_record)
    public void onViewClicked() {
        // The fresh instance only supplies its class; openActivity builds an intent without
        // extras.
        CommonUtill.openActivity(getActivity(), new AudioRecorderActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view gets a new binding, so unbinding here keeps exactly one binding per live
        // view.
        unbinder.unbind();
    }
}
