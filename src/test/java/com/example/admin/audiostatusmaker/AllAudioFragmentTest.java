/*
 * Robolectric test that starts the whole MainActivity with permissions granted and checks the All
 * Audio list it shows. A provider registered under the "media" authority serves the MediaStore
 * query with two fixed rows, in whatever column order the caller asks for. The tests read the
 * bound RecyclerView's rows by adapter position and check names, artists, mm:ss durations and the
 * view_all_audio view. A further test checks that tapping a row starts the cutter with that row's
 * path.
 */
package com.example.admin.audiostatusmaker;

import static com.example.admin.audiostatusmaker.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.admin.audiostatusmaker.activity.AudioCutterActivity;
import com.example.admin.audiostatusmaker.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllAudioFragmentTest {
    /** The device's part: MediaStore knows two audio files. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * This column list fixes where each value sits in ROWS, so query can map a requested
         * column to its index.
         */
        private static final List<String> COLUMNS = Arrays.asList(Media.TITLE, Media.ARTIST, Media.DURATION, Media.DATA);
        /**
         * Durations are in milliseconds: 65000 gives 65 s, shown as 01:05, and 185900 gives 185 s
         * after integer division, shown as 03:05, with the 0.9 s dropped.
         */
        private static final Object[][] ROWS = {{"Morning", "Ann", 65_000, "/music/morning.mp3"},
                {"Evening", "Bob", 185_900, "/music/evening.m4a"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, so the fragment's index-based reads find
            // each value where they expect it.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) {
                    builder.add(row[COLUMNS.indexOf(column)]);
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Registered before the activity is built, because the list is read when the fragment's
        // view is created.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        grantPermissions();
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Called before the lookup so that pending UI work, such as building the tab's fragment,
        // has run.
        idle();
        list = activity.findViewById(R.id.rv_all_audio);
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // must already have been shown and laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    @Test
    public void listsTheDevicesAudioWithNameArtistAndDuration() {
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Morning", text(0, R.id.tv_audio_name));
        assertEquals("Ann", text(0, R.id.tv_artist_name));
        assertEquals("01:05", text(0, R.id.tv_duration));
        assertEquals("Evening", text(1, R.id.tv_audio_name));
        assertEquals("03:05", text(1, R.id.tv_duration));
        // Row 1 is the last of two rows; the check pins view_all_audio as gone there and shown on
        // the row before it.
        assertEquals(View.VISIBLE, row(0, R.id.view_all_audio).getVisibility());
        assertEquals(View.GONE, row(1, R.id.view_all_audio).getVisibility());
    }

    @Test
    public void aTapOpensTheCutterWithThatFile() {
        click(row(1, R.id.rl_main_view_all_audio));
        // Reads the intent Robolectric recorded instead of actually launching the cutter.
        Intent cutter = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioCutterActivity.class.getName(), cutter.getComponent().getClassName());
        // The second ROWS path must arrive, showing that the tapped position indexes the same list
        // the adapter shows.
        assertEquals("/music/evening.m4a", cutter.getStringExtra("audioPath"));
    }
}
