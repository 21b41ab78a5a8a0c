/*
 * Supplies the fragments for a four-page ViewPager2: three help pages, then an onboarding page.
 */
package garvira.cellphone.lostdevicetracker.ui.helpScreen

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import garvira.cellphone.lostdevicetracker.ui.onboarding.OnBoardingFragment4

class OnboardPagerAdapter(fragmentActivity: FragmentActivity, private val context: Context) :
    FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // Positions 0–2 map to help fragments, and the else branch catches position 3.
        return when (position) {
            0 -> HelpFragment1.newInstance()
            1 -> HelpFragment2.newInstance()
            2 -> HelpFragment3.newInstance()
            else -> OnBoardingFragment4()

        }
    }

    /**
     * Raising this count would also send any new positions to the else branch.
     */
    override fun getItemCount(): Int = 4
}
