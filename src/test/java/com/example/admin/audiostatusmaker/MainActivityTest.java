/*
 * Checks the main screen and the screens it opens. It must be the launcher activity and run under
 * MyApp. It asks for the record and storage permissions and builds its "Home" and "All Audio" tabs
 * only once they are granted. It also covers the navigation drawer and what its rows start, the
 * home tab's record button, and the how-to-use screen. start() builds the activity visible and
 * drains the main looper; settle() runs the drawer's slide. Started activities are taken from
 * ShadowActivity's queue one per call, so each check must follow the click that caused it.
 */
package com.example.admin.audiostatusmaker;

import static com.example.admin.audiostatusmaker.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.audiostatusmaker.activity.AudioRecorderActivity;
import com.example.admin.audiostatusmaker.activity.HowToUseActivity;
import com.example.admin.audiostatusmaker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // Runs the work posted during start-up, so tabs built in posted callbacks exist before the
        // assertions.
        idle();
        return activity;
    }

    /** Lets the drawer's slide run to its end: it moves while its parent draws it. */
    private static void settle(DrawerLayout drawer) {
        // Each round moves the clock on a second and draws the parent into a throwaway 480 by 800
        // bitmap; three rounds are what the tests allow for a full open or close.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ((View) drawer.getParent()).draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * With no titles given, it asserts that there are no tabs; this form is used before
     * permissions are granted.
     */
    private static void assertTabs(MainActivity activity, String... titles) {
        TabLayout tabs = activity.findViewById(R.id.tab_home);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void startShowsTheTwoTabsUnderMyApp() {
        // Granted before start, so the activity builds its tabs without asking.
        grantPermissions();
        // The package manager's launch intent resolving to MainActivity shows that it is the
        // manifest's launcher entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.admin.audiostatusmaker");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = start(launcher);
        assertTrue(activity.getApplication() instanceof MyApp);
        assertTabs(activity, "Home", "All Audio");
        // The back arrow is hidden on the main screen.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_back).getVisibility());
    }

    @Test
    public void permissionsAreRequestedThenExplainedThenBuildTheTabs() {
        // Nothing is granted here, so the activity requests permissions with code 1000 and shows
        // no tabs yet.
        MainActivity activity = start(null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertTabs(activity);

        // -1 is PackageManager.PERMISSION_DENIED for all three; the activity answers with an
        // explanatory dialog instead of tabs.
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{-1, -1, -1});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The grant goes to the application as well as into the result array, so any later
        // permission check also sees it.
        grantPermissions();
        // 0 is PERMISSION_GRANTED for each permission, and the tabs are built in response.
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{0, 0, 0});
        assertTabs(activity, "Home", "All Audio");
    }

    @Test
    public void drawerOpensClosesBeforeLeavingAndStartsItsRows() {
        grantPermissions();
        MainActivity activity = start(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar_common);
        // The toolbar's last child is the view whose click opens the drawer.
        click(toolbar.getChildAt(toolbar.getChildCount() - 1));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes the drawer instead of finishing the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        ShadowActivity shadow = shadowOf(activity);
        // Each drawer row starts one activity, read in click order: a chooser wrapping
        // ACTION_SEND, how-to-use, the store page for this package, then a mailto address.
        click(activity.findViewById(R.id.ll_tell_a_friend_drawer));
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        click(activity.findViewById(R.id.ll_how_to_use_drawer));
        assertEquals(HowToUseActivity.class.getName(), startedClass(activity));
        click(activity.findViewById(R.id.ll_rate_app));
        assertEquals("market://details?id=com.example.admin.audiostatusmaker", shadow.getNextStartedActivity().getDataString());
        click(activity.findViewById(R.id.ll_contact_us));
        assertEquals("mailto", shadow.getNextStartedActivity().getData().getScheme());

        // With the drawer closed, back finishes; idle runs anything the back press posted before
        // the check.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeTabRecordButtonOpensTheRecorder() {
        grantPermissions();
        MainActivity activity = start(null);
        click(activity.findViewById(R.id.ll_record));
        assertEquals(AudioRecorderActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void howToUseShowsTitleAndBannerAndBackCloses() {
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().visible().get();
        assertEquals("How to use", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The banner container holds exactly one child, the banner view added to it.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ll_banner)).getChildCount());
        // The toolbar back arrow finishes the screen.
        click(activity.findViewById(R.id.toolbar_back));
        assertTrue(activity.isFinishing());
    }
}
