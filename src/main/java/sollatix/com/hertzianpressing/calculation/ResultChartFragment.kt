/*
 * Draws the pressure distribution of one CalculationResult as a line chart, with text labels for
 * pMiddle, pMax and the x range. onCreate takes the result from the fragment arguments.
 * onCreateView fills the labels and calls setupChart, which stores the LineChart before building
 * its data. createChartData samples 101 points across -ma..ma, using the round or the scaled
 * line-contact profile from CalculatorUtils depending on the result type. It also adds dashed
 * limit lines for P_Max and P_Middle to the left axis. newInstance hands the activity's extras
 * over as arguments.
 */
package sollatix.com.hertzianpressing.calculation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.LimitLine
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.calculation.data.CalculationResult
import sollatix.com.hertzianpressing.formulas.CalculatorUtils
import sollatix.com.hertzianpressing.formulas.UnitUtils

class ResultChartFragment : Fragment(), View.OnClickListener {

    /**
     * This stays null when the arguments lacked a result, and later result!! calls then throw.
     */
    private var result: CalculationResult? = null

    /**
     * createChartData reads this field, so it must be assigned before the chart data is built.
     */
    private var chart: LineChart? = null

    private val tag = ResultChartFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arg ->
            result = arg.getParcelable(BundleKeys.getResultKey())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_result_chart, group, false)

        val mPMiddleLabel = view.findViewById<TextView>(R.id.txt_result_pmiddle)
        val mPMaxLabel = view.findViewById<TextView>(R.id.txt_result_pmax)
        val mLeftValLabel = view.findViewById<TextView>(R.id.label_min_val)
        val mRightValLabel = view.findViewById<TextView>(R.id.label_max_val)
        val mLabelXAxis = view.findViewById<TextView>(R.id.label_unit_x)
        // Each value is normalized and formatted to two decimals, with the unit chosen from the
        // same raw value. This line needs both an attached activity and a non-null result.
        mPMiddleLabel.text = getString(R.string.label_result_pmiddle_val,
                String.format("%.2f", UnitUtils.companion.normalizeValue(result!!.pMiddle)), UnitUtils.companion.getPressureUnitForValue(activity!!, result!!.pMiddle))
        mPMaxLabel.text = getString(R.string.label_result_pmax_val,
                String.format("%.2f", UnitUtils.companion.normalizeValue(result!!.pMax)), UnitUtils.companion.getPressureUnitForValue(activity!!, result!!.pMax))


        // The end labels mirror the curve's x range: -ma on the left and +ma on the right, in mm.
        mLeftValLabel.text = "-" +  String.format("%.2f", result?.getMa()) + "mm"
        mRightValLabel.text = "" + String.format("%.2f", result?.getMa()) + "mm"
        // The unit in this axis label is derived from pMax only, so it matches the unit in the
        // P_Max label.
        context?.let { ctx -> mLabelXAxis.text = getString(R.string.label_x_axis, UnitUtils.companion.getPressureUnitForValue(ctx, result!!.pMax)) }

        setupChart(view)
        return view
    }

    private fun setupChart(view: View) {
        chart = view.findViewById<View>(R.id.result_chart1) as LineChart
        chart?.let { ch ->
            ch.data = createChartData()
            ch.isTouchEnabled = true
            ch.isDragEnabled = true
            ch.isScaleEnabled = true
            ch.setPinchZoom(true)
            ch.setDrawGridBackground(false)
            ch.description = null
            // Both axes animate over 1000 ms when the chart first appears.
            ch.animateXY(1000,1000)

            val l = ch.getLegend()
            l.isEnabled = false


            val xAxis = ch.getAxisLeft()
            // With force set to false, the label count of 5 is only approximate and the library
            // may choose nearby values.
            xAxis.setLabelCount(5, false)

            val rightAxis = ch.getAxisRight();
            // Only the left axis shows value labels, and it is also the axis that carries the
            // limit lines.
            rightAxis.setEnabled(false);

            ch.invalidate();
        }


    }

    private fun createChartData(): LineData {
        val useResult: CalculationResult? = result
        val values: ArrayList<Entry>

        // 101 points starting at -ma, points outside of -ma..ma are placed on the border with value 0
        fun buildCurvePoints(ma : Double, ml : Double, pMax: Double, isRoundContact: Boolean) : ArrayList<Entry>{
            val res: ArrayList<Entry> = ArrayList()
            var borderLeft = -ma
            val maxFineX = 100
            val diff = 2 * ma / maxFineX

            for (i in 0..maxFineX){

                val valY: Double;
                if (borderLeft <= -ma) {
                    // rand
                    valY = 0.0
                    res.add(Entry(-1*ma.toFloat(), valY.toFloat()))
                }else if (borderLeft >= ma){
                    // rand
                    valY = 0.0
                    res.add(Entry(ma.toFloat(), valY.toFloat()))
                }
                else {
                    if (isRoundContact) {
                        valY = CalculatorUtils.companion.pressureProfile(borderLeft, ma, pMax)
                    } else {
                        valY = CalculatorUtils.companion.pressureProfileScaled(borderLeft, ma, ml, pMax)
                    }
                    res.add(Entry(borderLeft.toFloat(), valY.toFloat()))
                }
                borderLeft += diff

            }
            return res;
        }

        // types 0 and 1 use the round contact formula, types 2 and 3 the line contact formula
        when (useResult?.type) {
            0,
            1 -> {
                values = buildCurvePoints(useResult?.getMa() ?: 0.0, useResult?.ml ?: 0.0, useResult?.pMax ?: 0.0, true);

            }
            2,
            3 -> {

                values = buildCurvePoints(useResult?.getMa() ?: 0.0, useResult?.ml ?: 0.0, useResult?.pMax ?: 0.0, false);

            }
            else -> values = ArrayList()
        }


        val s1 = LineDataSet(values, "")
        // Cubic Bezier mode with intensity 0.2 smooths the curve between the sampled points;
        // values are hidden while point circles stay visible.
        s1.mode = LineDataSet.Mode.CUBIC_BEZIER
        s1.setCubicIntensity(0.2f)
        s1.setDrawCircles(true)
        s1.setDrawValues(false)
        s1.setLineWidth(3f)

        s1.setColor(resources.getColor(R.color.hertzsche_pressung_primary_dark))
        s1.setCircleColor(resources.getColor(R.color.hertzsche_pressung_primary))

        s1.setFillColor(resources.getColor(R.color.hertzsche_pressung_primary))
        // A fill colour is set, but with filling off no area under the curve is drawn.
        s1.setDrawFilled(false)

        s1.setCircleRadius(9f)

        s1.setDrawHighlightIndicators(false)


        // limit lines für P_Max und P_Middle

        val pmax = result!!.pMax.toFloat()
        // result!! throws here if no result was supplied, even though the series code above copes
        // with null.
        val lineMax = LimitLine(pmax, "P_Max")
        lineMax.setLineWidth(3f)
        lineMax.enableDashedLine(10f, 10f, 0f)
        lineMax.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        lineMax.textSize = 10f
        lineMax.textColor = resources.getColor(R.color.colorAccent)

        val pmiddle = result!!.pMiddle.toFloat()
        val lineMiddle = LimitLine(pmiddle, "P_Middle")
        lineMiddle.setLineWidth(3f)
        lineMiddle.enableDashedLine(10f, 10f, 0f)
        lineMiddle.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        lineMiddle.textSize = 10f
        lineMiddle.textColor = resources.getColor(R.color.colorAccent)



        // Removing the existing limit lines first keeps repeated calls from stacking duplicate
        // P_Max and P_Middle lines.
        val axis = chart?.axisLeft
        axis?.removeAllLimitLines()
        axis?.addLimitLine(lineMax)
        axis?.addLimitLine(lineMiddle)


        return LineData(s1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {}

    companion object {

        /**
         * With a null bundle, arguments stay unset; result then remains null and onCreateView
         * throws on result!!.
         */
        fun newInstance(bundle: Bundle?): Fragment {
            return ResultChartFragment().apply {
                bundle?.let {
                    arguments = it
                }
            }
        }
    }
}
