/*
 * Queries MediaStore for every external audio file each time the view is created and turns each
 * row into a ModelAudio with its length as mm:ss. The list is shown through AdapterAllAudios, with
 * this fragment as the click listener. A tapped position indexes back into the same list to find
 * the file path, which goes to the cutter in a bundle under "audioPath". The Butter Knife binding
 * made in onCreateView is released in onDestroyView.
 */
package com.example.admin.audiostatusmaker.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.activity.AudioCutterActivity;
import com.example.admin.audiostatusmaker.adapter.AdapterAllAudios;
import com.example.admin.audiostatusmaker.interfaces.RvClickListener;
import com.example.admin.audiostatusmaker.model.ModelAudio;
import com.example.admin.audiostatusmaker.utill.CommonUtill;

import java.util.ArrayList;

/**
 * The All Audio tab: the device's audio files from MediaStore; a tap opens the cutter with that
 * file.
 */
public class AllAudioFragment extends Fragment implements RvClickListener {
    @BindView(R.id.rv_all_audio)
    RecyclerView rvAllAudio;

    /**
     * Shared with the adapter, so the positions it reports index this list directly.
     */
    private ArrayList<ModelAudio> listAudios = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_audio, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs before the adapter is created, so the adapter starts with the full list.
        readAudios();
        rvAllAudio.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAllAudio.setAdapter(new AdapterAllAudios(getActivity(), listAudios, this));
        return view;
    }

    private void readAudios() {
        // Cleared because the field outlives the view; without this, a recreated view would list
        // every row twice.
        listAudios.clear();
        // This column order fixes the indices 0 to 3 read below.
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // A null cursor leaves the list empty instead of failing.
        if (cursor == null) {
            return;
        }
        // Each row becomes one item, with the duration cut to whole seconds before formatting:
        // 185900 ms gives 185 s, shown as 03:05.
        while (cursor.moveToNext()) {
            // MediaStore gives the duration in milliseconds.
            listAudios.add(new ModelAudio(cursor.getString(0), cursor.getString(1),
                    CommonUtill.convertSecToDuration(cursor.getInt(2) / 1000), cursor.getString(3)));
        }
        cursor.close();
    }

    @Override
    public void onRvClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("audioPath", listAudios.get(position).getAudioPath());
        // openActivity uses the new instance only for its class when building the intent.
        CommonUtill.openActivity(getActivity(), new AudioCutterActivity(), bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field, so the fragment holds no view after its view is destroyed.
        unbinder.unbind();
    }
}
