/*
 * Supplies the pages of the home ViewPager: position 0 gets a new HomeFragment and position 1 a
 * new AllAudioFragment, each titled from the activity's string resources. The tab count comes from
 * the caller, and positions past 1 give a null fragment and a null title, so a tabCount above 2
 * leaves those pages without a fragment.
 */
package com.example.admin.audiostatusmaker.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.admin.audiostatusmaker.R;
import com.example.admin.audiostatusmaker.fragment.AllAudioFragment;
import com.example.admin.audiostatusmaker.fragment.HomeFragment;

public class AdapterHomePager extends FragmentStatePagerAdapter {
    private Activity activity;
    private int tabCount;

    public AdapterHomePager(FragmentManager fm, int tabCount, Activity activity) {
        super(fm);
        this.tabCount = tabCount;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new AllAudioFragment();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return activity.getString(R.string.home);
            case 1:
                return activity.getString(R.string.allAudio);
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys and
        // recreates all fragments instead of keeping them.
        return POSITION_NONE;
    }
}
