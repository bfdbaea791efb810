/*
 * Checks the background screen, which receives the cut audio's path and its duration from the
 * cutter. The screen's grid shows one cell per colour in status_bg_colors, and exactly one cell is
 * checked at a time. Tapping next makes a video of the chosen colour with the audio, using the
 * machine's ffmpeg, and a toast gives the video's path. open() passes the same extras the cutter
 * sends.
 */
package com.example.admin.audiostatusmaker;

import static com.example.admin.audiostatusmaker.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.admin.audiostatusmaker.activity.StatusBackgroundActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatusBackgroundActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The first test never taps next, so its path need not exist.
     */
    private static StatusBackgroundActivity open(String cutAudioPath) {
        StatusBackgroundActivity activity = Robolectric.buildActivity(StatusBackgroundActivity.class, new Intent()
                .putExtra("cuttedAudioPath", cutAudioPath).putExtra("audioDuration", 4000)).setup().visible().get();
        idle();
        return activity;
    }

    private static void assertOnlyChecked(RecyclerView grid, int checked) {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Every cell must be bound for this lookup to return a holder, so the whole grid has
            // to fit on screen.
            View mark = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_checked_bg);
            // The message names the row that failed.
            assertEquals("row " + i, i == checked ? View.VISIBLE : View.GONE, mark.getVisibility());
        }
    }

    @Test
    public void theGridShowsEveryColourAndATapChecksThatOneAlone() {
        StatusBackgroundActivity activity = open("unused.m4a");
        RecyclerView grid = activity.findViewById(R.id.rv_status_bg);
        assertEquals(activity.getResources().getIntArray(R.array.status_bg_colors).length, grid.getAdapter().getItemCount());
        // Before any tap, the first colour is the checked one.
        assertOnlyChecked(grid, 0);
        // Tapping row 2's image checks it and clears row 0.
        click(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_status_bg));
        assertOnlyChecked(grid, 2);
    }

    @Test
    public void nextMakesAnMp4OfTheColourAndTheAudioAndNamesIt() throws Exception {
        StatusBackgroundActivity activity = open(tone(folder.getRoot(), "tone.m4a", 2));
        click(activity.findViewById(R.id.tv_next_cutter));
        finishFFmpeg();
        String toast = ShadowToast.getTextOfLatestToast().toString();
        // The path is taken as everything from the toast's first '/', so the text before the path
        // must contain no slash; the full toast is then compared with video_saved formatted with
        // that path.
        String video = toast.substring(toast.indexOf('/'));
        assertEquals(activity.getString(R.string.video_saved, video), toast);
        // The video has two streams, the video stream first and then the audio.
        assertEquals(Arrays.asList("video", "audio"), probe(video, "stream=codec_type"));
        // A 2-second tone gives a video about 2 seconds long; 0.3 s of slack allows for encoding.
        assertEquals(2.0, Double.parseDouble(probe(video, "format=duration").get(0)), 0.3);
    }
}
