/*
 * Shows the theory behind one calculation result. The fragment takes a CalculationResult from its
 * arguments in onCreate. When its view is built, it renders the formula for the result's type in
 * an EquationWebView and fills five labels with the result's values through formatted string
 * resources. The result must be put in the arguments under BundleKeys.getResultKey() before the
 * view is created, because bindViews reads it.
 */
package sollatix.com.hertzianpressing.calculation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.calculation.data.CalculationResult
import sollatix.com.hertzianpressing.calculation.widgets.EquationWebView
import sollatix.com.hertzianpressing.formulas.ContactFormulas

/**
 * Result information fragment for theoretical information
 * about results.
 */
class ResultInfoFragment : Fragment(), View.OnClickListener{

    private var result:CalculationResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments exist only when newInstance was given a non-null bundle; without them result
        // stays null.
        arguments?.let {
            result = it.getParcelable(BundleKeys.getResultKey())
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_result_information,
                container, false)

        bindViews(view)

        return view
    }


    private fun bindViews(view:View){

        val webView = view.findViewById<View>(
                R.id.fragment_result_info_webview) as EquationWebView
        webView.settings.javaScriptEnabled = true
        // The formula shown is chosen by the result's type, so each contact type gets its own
        // equation page.
        webView.setText(ContactFormulas.companion.getFormula(result!!.type))
        webView.setOnLongClickListener(NoOpLongClickListener.INSTANCE)
        webView.isHapticFeedbackEnabled = false


        // Set results
        val rho = view.findViewById<TextView>(R.id.result_info_screen_rho)
        val e = view.findViewById<TextView>(R.id.result_info_screen_e)
        val a = view.findViewById<TextView>(R.id.result_info_screen_a)
        val a2 = view.findViewById<TextView>(R.id.result_info_screen_a2)
        val delta = view.findViewById<TextView>(R.id.result_info_screen_delta)

        val res = resources
        // Each label is built from a format string resource with one value. rho, me and delta are
        // read as properties, while getMa() and getMA() are two separate getters whose names
        // differ only in case.
        rho.text = res.getString(R.string.label_result_rho, result?.rho)
        e.text = res.getString(R.string.label_result_e, result?.me)
        a.text = res.getString(R.string.label_result_a, result?.getMa())
        a2.text = res.getString(R.string.label_result_a2, result?.getMA())
        delta.text = res.getString(R.string.label_result_delta, result?.delta)
    }


    override fun onClick(v: View?) {

    }


    companion object {
        /**
         * Use this factory method to create a new instance of this fragment using
         * the provided parameters.
         *
         * @return A new instance of fragment ResultInfoFragment.
         */
        fun newInstance(bundle:Bundle?): Fragment {
            val fragment = ResultInfoFragment()

            // A null bundle leaves the fragment without arguments, so onCreate finds no result.
            bundle?.let { fragment.arguments = it }

            return fragment
        }
    }

}
