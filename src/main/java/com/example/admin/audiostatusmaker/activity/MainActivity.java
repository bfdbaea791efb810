/*
 * Hosts the home screen: a toolbar with a navigation drawer and a pager with two tabs. The drawer
 * and toolbar are set up at once. The tabs and the banner ad wait until PermissionUtill reports
 * the permissions as granted, either immediately in onCreate or later in
 * onRequestPermissionsResult. Drawer entries share or rate the app, contact, or open
 * HowToUseActivity through CommonUtill. Back closes an open drawer before leaving.
 */
package com.example.admin.audiostatusmaker.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.adapter.AdapterHomePager;
import com.example.admin.audiostatusmaker.utill.AdmobUtill;
import com.example.admin.audiostatusmaker.utill.CommonUtill;
import com.example.admin.audiostatusmaker.utill.PermissionUtill;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "===main";
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.tab_home)
    TabLayout tabHome;
    @BindView(R.id.view_pager_home)
    ViewPager viewPagerHome;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    /**
     * Created in onCreate before the permission check. The permission result callback uses it
     * again.
     */
    PermissionUtill permissionUtill;

    /**
     * Null until initUI runs, which happens only after the permission check passes.
     */
    AdmobUtill admobUtill;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        permissionUtill = new PermissionUtill(this);
        // The toolbar and drawer are set up before the permission check, so they work even when
        // initUI is deferred.
        setToolbarData();

        configureDrawer();

        // When checkPermission() returns false, onRequestPermissionsResult calls initUI once
        // isCheck() passes.
        if (permissionUtill.checkPermission()) {
            initUI();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1000 is handled. If the permissions are still missing, a dialog is
        // shown and the tabs and ad stay unloaded.
        if (requestCode == 1000) {
            if (!permissionUtill.isCheck()) {
                permissionUtill.openDialog();
                Log.d(TAG, "onRequestPermissionsResult: not granted");
            } else {
                // Finishes the setup that onCreate skipped when the first check failed.
                initUI();
                Log.d(TAG, "onRequestPermissionsResult:  granted");

            }
        }

    }

    private void initUI() {
        //initialize view
        initialize();
        //create tab
        createTabs();

        loadAd();
    }

    private void initialize() {
        admobUtill = new AdmobUtill(this);
    }

    private void loadAd() {
        admobUtill.loadBanner(1);
    }


    private void setToolbarData() {
        // The home screen hides the back arrow; the drawer toggle puts its own icon on the toolbar
        // instead.
        toolbarBack.setVisibility(View.GONE);
    }

    private void createTabs() {
        tabHome.addTab(tabHome.newTab().setText(R.string.home));
        tabHome.addTab(tabHome.newTab().setText(R.string.allAudio));
        // The adapter receives the tab count, which is 2 after the two addTab calls, and this
        // activity.
        viewPagerHome.setAdapter(new AdapterHomePager(getSupportFragmentManager(), tabHome.getTabCount(), this));
        tabHome.setupWithViewPager(viewPagerHome);

    }

    private void configureDrawer() {
        // The toggle places the drawer icon on the toolbar and opens or closes the drawer when it
        // is tapped. syncState makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; it leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item opens the drawer. The item is still passed to super, and super's result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            openDrawer();

        }
        return super.onOptionsItemSelected(item);
    }

    private void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    private void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }


    /**
     * Handles the four drawer entries. Each action goes through CommonUtill with this activity as
     * the context.
     */
    @OnClick({R.id.ll_tell_a_friend_drawer, R.id.ll_how_to_use_drawer,R.id.ll_contact_us, R.id.ll_rate_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tell_a_friend_drawer:
                CommonUtill.shareApp(this);
                break;
            case R.id.ll_how_to_use_drawer:
                CommonUtill.openActivity(this, new HowToUseActivity());
                break;
            case R.id.ll_rate_app:
                CommonUtill.rateApp(this);
                break;
            case R.id.ll_contact_us:
                CommonUtill.contactUs(this);
                break;
        }


    }
}
