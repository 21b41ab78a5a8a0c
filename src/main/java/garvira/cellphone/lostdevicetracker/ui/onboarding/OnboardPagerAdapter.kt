package garvira.cellphone.lostdevicetracker.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import garvira.cellphone.lostdevicetracker.ui.BaseFragment

class OnboardPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * One maker per page; the pager asks for a page again after destroying it, and each time gets
     * a new fragment instance.
     */
    private val fragments: ArrayList<() -> BaseFragment> = arrayListOf(
        ::OnBoardingFragment1,
        ::OnBoardingFragment2,
        ::OnBoardingFragment3,
        ::OnBoardingFragment4
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Valid positions are 0 to 3. Any other index throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }
}
