/*
 * Shows a static how-to screen with a titled toolbar, a banner ad and a back button that acts like
 * the system back key.
 */
package com.example.admin.audiostatusmaker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.utill.AdmobUtill;

public class HowToUseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private AdmobUtill admobUtill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // loadAd uses admobUtill, so initialize() must run before it.
        initialize();
        setToolbarData();

        loadAd();
    }

    private void loadAd() {

        admobUtill.loadBanner(2);
    }

    private void initialize() {
        admobUtill = new AdmobUtill(this);
    }

    private void setToolbarData() {
        // The title view is assigned by ButterKnife.bind in onCreate, so this runs only after
        // binding.
        toolbarTitle.setText(getString(R.string.how_to_use_tik_sound));
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        // Closes the screen the same way the system back key does.
        onBackPressed();
    }
}
