/*
 * Shows a calculation result as two swipeable tabs, an info page and a chart page, both built from
 * the same intent extras. createIntent packs the input HistoryItem and the CalculationResult under
 * BundleKeys keys. onCreate reads the result back to fill the title, then wires the ViewPager
 * adapter and the TabLayout. Each time the activity starts, a main-thread coroutine asks
 * RatingHelper whether to prompt and, if so, shows an indefinite rating snackbar on the
 * coordinator layout.
 */
package sollatix.com.hertzianpressing.calculation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.ViewGroup
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.calculation.data.CalculationResult
import sollatix.com.hertzianpressing.formulas.ContactResources
import sollatix.com.hertzianpressing.history.data.HistoryItem
import sollatix.com.ratinglibraryexample.b.RatingHelper
import sollatix.com.ratinglibraryexample.widgets.RatingSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ResultActivity : AppCompatActivity() {


    private val tag = ResultActivity::class.java.simpleName

    companion object {
        /**
         * The whole extras bundle later becomes the arguments of each result page, so both values
         * must be put here.
         */
        fun createIntent(context: Context, inputValues: HistoryItem, calculationResult: CalculationResult): Intent {
            return Intent(context, ResultActivity::class.java).apply {
                putExtra(BundleKeys.getResultKey(), calculationResult)
                putExtra(BundleKeys.getInputKey(), inputValues)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        setTheme(R.style.AppTheme)
        super.onCreate(bundle)
        setContentView(R.layout.activity_result)

        // load result to show as title
        val c = intent.extras?.getParcelable<CalculationResult>(BundleKeys.getResultKey())
        // Without a result extra the title keeps its default; otherwise the contact type selects a
        // string resource that fills the parameterized title.
        c?.let {
            val h = resources.getString(ContactResources.companion.getContactClassTextRes(c.type))
            title = resources.getString(R.string.title_result_screen_parameterized, h)
        }

        setupViewPager()
    }


    override fun onStart() {
        super.onStart()
        // This runs on the main dispatcher so the snackbar can be shown from inside the coroutine.
        // A new launch happens on every onStart, not only the first.
        GlobalScope.launch(Dispatchers.Main) {
            // async without its own dispatcher inherits Dispatchers.Main, so the check also runs
            // on the main thread. The with block brings the companion's members into scope, and
            // the 5 and 3 are passed through unchanged.
            val shouldDisplayRatingSnackbar = async { with(RatingHelper.Companion) { shouldShowRatingPrompt(this@ResultActivity, 5, 3) } }
            val show = shouldDisplayRatingSnackbar.await()
            Log.d(tag, "should display $show")
            if (show) {
                val layout = findViewById<ViewGroup>(R.id.activity_result_screen_coordinator_layout)
                // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed.
                RatingSnackbar.factory.make(layout, Snackbar.LENGTH_INDEFINITE).show()
            }
        }
    }

    private fun setupViewPager() {
        // ViewPager and its adapters use support library fragments, so use supportFragmentManager.
        val viewPager = findViewById<ViewPager>(R.id.activity_result_screen_viewpager)
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager)

        setupTabs(viewPager)
    }

    private fun setupTabs(viewPager: ViewPager) {

        val tabLayout = findViewById<TabLayout>(R.id.activity_result_screen_tab_layout)
        // setupWithViewPager creates one tab per adapter page, so icons and texts can only be set
        // afterwards. If a tab is missing, getTabAt returns null and the safe calls skip it.
        tabLayout.setupWithViewPager(viewPager)

        with(tabLayout) {
            getTabAt(0)?.setIcon(R.drawable.ic_function_variant)
            getTabAt(0)?.setText(R.string.title_result_tab_function)

            getTabAt(1)?.setIcon(R.drawable.ic_chart_bell_curve)
            getTabAt(1)?.setText(R.string.title_result_tab_chart)
        }
        // The screen opens on the chart page, index 1, instead of the first tab.
        viewPager.currentItem = 1
    }


    /**
     * The adapter is inner so it can read the activity's intent; page 0 maps to the info page and
     * page 1 to the chart.
     */
    private inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val pageCount = 2

        /**
         * Both pages receive the same extras bundle. Indices past pageCount - 1 yield null, and
         * FragmentPagerAdapter only asks for indices below getCount.
         */
        override fun getItem(currentVal: Int): Fragment? {
            val args = intent.extras
            when (currentVal) {
                0 -> return ResultInfoFragment.newInstance(args)
                1 -> return ResultChartFragment.newInstance(args)
                else -> return null
            }
        }

        override fun getCount(): Int {
            return pageCount
        }

    }
}
