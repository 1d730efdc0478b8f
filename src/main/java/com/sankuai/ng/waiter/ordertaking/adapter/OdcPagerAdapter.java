/*
 * Supplies the two pages of a fragment pager. Position 0 is a ToOdcFragment and every other
 * position an OdcedFragment, and both receive the action listener passed to the constructor.
 */
package com.sankuai.ng.waiter.ordertaking.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.waiter.ordertaking.OdcedFragment;
import com.sankuai.ng.waiter.ordertaking.ToOdcFragment;
import com.sankuai.ng.waiter.ordertaking.interfaces.OdcOrderActionListener;

public class OdcPagerAdapter extends FragmentPagerAdapter {

    /**
     * Shared by both pages and handed to each fragment when getItem creates it.
     */
    private OdcOrderActionListener actionListener;

    public OdcPagerAdapter(FragmentManager fm, OdcOrderActionListener listener) {
        super(fm);
        actionListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        MobileMvpFragment fragment;
        if (position == 0) {
            fragment = new ToOdcFragment();
            ((ToOdcFragment) fragment).setListener(actionListener);
        } else {
            fragment = new OdcedFragment();
            ((OdcedFragment) fragment).setListener(actionListener);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * getCount returns this, so positions are 0 and 1. Any nonzero position becomes an
     * OdcedFragment in getItem.
     */
    private static final int pageCount = 2;
}
