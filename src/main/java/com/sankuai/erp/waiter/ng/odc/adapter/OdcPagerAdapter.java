/*
 * Supplies the two pages of a ViewPager: position 0 gets a new ToOdcFragment and every other
 * position gets a new OdcedFragment.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sankuai.erp.waiter.ng.odc.OdcedFragment;
import com.sankuai.erp.waiter.ng.odc.ToOdcFragment;

public class OdcPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 2;

    public OdcPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not already hold the
     * fragment for that position, so creating a new instance on each call is expected.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ToOdcFragment();
        } else {
            return new OdcedFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
