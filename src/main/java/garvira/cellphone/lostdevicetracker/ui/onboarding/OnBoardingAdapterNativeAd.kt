/*
 * Supplies five onboarding pages, with the full-screen ad fragment third. OnBoardingActivity
 * relies on this order, treating index 2 as the ad page and 4 as the last page.
 */
package garvira.cellphone.lostdevicetracker.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class OnBoardingAdapterNativeAd(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * One maker per page, so each createFragment call returns a new fragment instance.
     */
    private val fragments: ArrayList<() -> BaseFragment> = arrayListOf(
        ::OnBoardingFragment1,
        ::OnBoardingFragment2,
        ::OnBoardingFullScreenAdFrag,
        ::OnBoardingFragment3,
        ::OnBoardingFragment4
    )

    /**
     * Fixed at 5, which must equal the size of fragments; a larger count would index past the list
     * in createFragment.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }
}
