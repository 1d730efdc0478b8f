/*
 * Implements TabTitleListener so that title changes reach the login fragment's TitlePagerAdapter.
 * Each onTitleChanged passes position and title straight to updateTitle without checking them, so
 * any range rules for position are updateTitle's own.
 */
package com.meituan.epassport.libcore.modules.login;

public final class TabTitleAdapterCallback implements TabTitleListener {

    private final EPassportLoginFragment.TitlePagerAdapter adapter;

    private TabTitleAdapterCallback(EPassportLoginFragment.TitlePagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static TabTitleListener create(EPassportLoginFragment.TitlePagerAdapter adapter) {
        return new TabTitleAdapterCallback(adapter);
    }

    private static TabTitleListener newInstance(EPassportLoginFragment.TitlePagerAdapter adapter) {
        return new TabTitleAdapterCallback(adapter);
    }

    @Override
    public void onTitleChanged(int position, String title) {
        adapter.updateTitle(position, title);
    }
}
