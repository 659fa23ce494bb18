/*
 * Hands a ViewPager2 the given fragments in list order: the page count is the list size, and page
 * n returns the instance fragments[n] itself.
 */
package com.brariro.android.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面适配器，每页是 fragments 中对应位置的 Fragment，由显示它们的 host 持有
 */
class DevicePagerAdapter(
    host: Fragment,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
