/*
 * Drives one contact-calculation screen whose layout and title follow the contact type index in
 * `selectedPosition`, read from the fragment arguments. `onCreate` must set that index before
 * `onCreateView` inflates the matching layout. `onViewCreated` then binds the edit texts and unit
 * spinners and gives the spinners adapters, and after that a record can be written into the
 * fields. For a calculation, `collectInputs` reads the fields into a `HistoryItem`,
 * `transformRecord` converts values through `UnitUtils`, `buildCalculation` picks the formula, and
 * `showResult` opens the result screen or shows an error toast. The listener objects receive this
 * fragment, so the members they may use are public.
 */
package sollatix.com.hertzianpressing.calculation

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import sollatix.com.hertzianpressing.MainActivity
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.calculation.data.CalculationResult
import sollatix.com.hertzianpressing.calculation.data.ContactType
import sollatix.com.hertzianpressing.calculation.widgets.HertzEditText
import sollatix.com.hertzianpressing.dbutils.DatabaseProviders
import sollatix.com.hertzianpressing.formulas.ContactResources
import sollatix.com.hertzianpressing.formulas.CalculatorUtils
import sollatix.com.hertzianpressing.formulas.UnitUtils
import sollatix.com.hertzianpressing.history.data.HistoryItem
import sollatix.com.hertzianpressing.history.HistoryScreenActivity
import sollatix.com.hertzianpressing.history.viewmodel.HistoryListViewModel
import sollatix.com.hertzianpressing.info.InfoActivity
import sollatix.com.hertzianpressing.settings.SettingsActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the bound views as nullable fields, because a view that the inflated layout lacks is null
 * and every access goes through a safe call.
 */
class CalculationFragment : Fragment() {
    private val TAG: String = CalculationFragment::class.java.simpleName
    /**
     * Contact type index from 0 to 3; it chooses the layout, the action-bar title and the extra
     * passed to the info screen.
     */
    var selectedPosition: Int = 0

    lateinit var viewModel: HistoryListViewModel

    private var forceInput: HertzEditText? = null
    var radius1Input: HertzEditText? = null
    var radius2Input: HertzEditText? = null
    private var l1Input: HertzEditText? = null
    var e1Input: HertzEditText? = null
    var v1Input: HertzEditText? = null
    var e2Input: HertzEditText? = null
    var v2Input: HertzEditText? = null
    var material1Label: TextView? = null
    var material2Label: TextView? = null
    private var forceUnitSpinner: Spinner? = null
    var radius1UnitSpinner: Spinner? = null
    var radius2UnitSpinner: Spinner? = null
    private var l1UnitSpinner: Spinner? = null
    var e1UnitSpinner: Spinner? = null
    var e2UnitSpinner: Spinner? = null

    var typeIndex = 0

    companion object {
        /**
         * When `id` is null only "position" is stored, so `onCreate` takes the position branch and
         * no history record is loaded.
         */
        fun newInstance(position: Int, id: Long?): CalculationFragment {
            with(CalculationFragment()) {
                val bundle = Bundle()
                bundle.putInt("position", position)
                if (id != null) {
                    bundle.putLong("id", id)
                }
                arguments = bundle
                return this
            }
        }
    }

    /**
     * `onViewCreated` writes this record into the fields only when it is non-null; `onCreate`
     * resets it first, so a new instance starts with no record.
     */
    var loadedRecord: HistoryItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires a `MainActivity` host; any other activity makes it throw
        // `ClassCastException`.
        val act = activity as MainActivity

        loadedRecord = null

        arguments?.apply {
            when {
                // The "id" branch is checked first, so a bundle holding both keys loads the record
                // and also takes its position.
                containsKey("id") -> {
                    val id = getLong("id", 0)
                    selectedPosition = getInt("position", 0)
                    // loadHistory waits for the record, which is loaded off the main thread, and
                    // then fills the fields here on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        loadHistory(id, this@CalculationFragment)
                    }
                }
                containsKey("position") -> {
                    selectedPosition = getInt("position", 0)
                }
                else -> {
                    selectedPosition = 0
                }
            }
        }
        act.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)

            // The title is set after the `when`, so it reflects the position just read from the
            // arguments, or 0 when there are no arguments.
            setTitle(ContactResources.companion.getContactClassTextRes(selectedPosition))
        }
    }

    /**
     * If there is no context, the inflated view is returned without listeners and `viewModel`
     * stays uninitialized, so reading it later would throw `UninitializedPropertyAccessException`.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutForType(selectedPosition), container, false).also { view ->

        val ctx = context ?: return@also

        view.findViewById<FloatingActionButton>(R.id.action_calc)
            ?.setOnClickListener(CalculateClickListener(this))

        view.findViewById<Button>(R.id.material1_btn)
            ?.setOnClickListener(StandardLibraryClickListener(this, ctx))

        view.findViewById<Button>(R.id.material2_btn)
            ?.setOnClickListener(AlternateLibraryClickListener(this, ctx))

        view.findViewById<Button>(R.id.button_swap)
            ?.setOnClickListener(ClearResultClickListener(this))

        view.findViewById<Button>(R.id.material1_delete_btn)
            ?.setOnClickListener(ResetGroupOneClickListener(this))

        view.findViewById<Button>(R.id.material2_delete_btn)
            ?.setOnClickListener(ResetGroupTwoClickListener(this))

        // The `ViewModel` is scoped to this fragment and built by the factory from
        // `DatabaseProviders`.
        viewModel = ViewModelProviders.of(
            this,
            DatabaseProviders.instance.historyViewModelFactory(ctx)
        ).get(HistoryListViewModel::class.java)
    }

    /**
     * Swaps only the two material groups: label, radius with its unit, E with its unit, and
     * Poisson value. Force and length stay put. Group one is saved first because it gets
     * overwritten before group two is written; a missing spinner falls back to position 0.
     */
    fun swapMaterials() {
        val tmpMaterial1 = material1Label?.text?.toString()
        val tmpRadius1 = radius1Input?.text?.toString()
        val tmpRadius1Unit = radius1UnitSpinner?.selectedItemPosition
        val tmpE1 = e1Input?.text?.toString()
        val tmpE1Unit = e1UnitSpinner?.selectedItemPosition
        val tmpV1 = v1Input?.text?.toString()

        material1Label?.setText(material2Label?.text)
        radius1Input?.setText(radius2Input?.text)
        radius1UnitSpinner?.setSelection(radius2UnitSpinner?.selectedItemPosition ?: 0)
        e1Input?.setText(e2Input?.text)
        e1UnitSpinner?.setSelection(e2UnitSpinner?.selectedItemPosition ?: 0)
        v1Input?.setText(v2Input?.text)

        material2Label?.setText(tmpMaterial1 ?: "")
        radius2Input?.setText(tmpRadius1 ?: "")
        radius2UnitSpinner?.setSelection(tmpRadius1Unit ?: 0)
        e2Input?.setText(tmpE1 ?: "")
        e2UnitSpinner?.setSelection(tmpE1Unit ?: 0)
        v2Input?.setText(tmpV1 ?: "")
    }

    /**
     * Views are bound first and the spinners get their adapters before `populateFields` runs, so
     * the stored unit positions select loaded items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInputViews(view)
        bindSpinnerViews(view)
        // Force, radius and length spinners start at position 2, while the E and Poisson spinners
        // keep the adapter's first item; the Poisson spinners get adapters here but are not bound
        // to fields.
        setupSpinner(view.findViewById(R.id.spinner_unit_force), R.array.force_units, 2)
        setupSpinner(view.findViewById(R.id.spinner_unit_radius1), R.array.radius_units, 2)
        setupSpinner(view.findViewById(R.id.spinner_unit_radius2), R.array.radius_units, 2)
        setupSpinner(view.findViewById(R.id.spinner_unit_l1), R.array.l_units, 2)
        setupSpinner(view.findViewById(R.id.spinner_unit_e1), R.array.e_units, null)
        setupSpinner(view.findViewById(R.id.spinner_unit_e2), R.array.e_units, null)
        setupSpinner(view.findViewById(R.id.spinner_unit_v1), R.array.v_units, null)
        setupSpinner(view.findViewById(R.id.spinner_unit_v2), R.array.v_units, null)

        loadedRecord?.let { populateFields(it) }

        // Without this call `onCreateOptionsMenu` would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_history -> {
                startActivity(Intent(activity, HistoryScreenActivity::class.java))
                true
            }
            R.id.action_info -> {
                startActivity(Intent(activity, InfoActivity::class.java).apply {
                    // The info screen receives the current contact type index under the "selected"
                    // key.
                    putExtra("selected", selectedPosition)
                })
                true
            }
            R.id.action_settings -> {
                startActivity(Intent(activity, SettingsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Maps the stored type code through `ContactType.fromCode` to one `CalculatorUtils` routine;
     * any other code returns null, which `showResult` reports as a calculation error toast.
     */
    fun buildCalculation(item: HistoryItem): CalculationResult? = when (ContactType.COMPANION.fromCode(item.type)) {
        ContactType.BALL_BALL -> CalculatorUtils.companion.calculateBallResult(item)
        ContactType.BALL_LAYER -> CalculatorUtils.companion.calculateCylinderResult(item)
        ContactType.CYLINDER_CYLINDER -> CalculatorUtils.companion.calculateCylinderLayerResult(item)
        ContactType.CYLINDER_LAYER -> CalculatorUtils.companion.calculateLayerResult(item)
        else -> null
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.menu_fragment_main, menu)
    }

    /**
     * Does nothing without a context; a null `selectedItem` leaves the adapter's default
     * selection, position 0.
     */
    private fun setupSpinner(spinner: Spinner?, arrayResId: Int, selectedItem: Int?) {
        context?.let {
            spinner?.also { spinner ->
                spinner.adapter = createAdapter(
                    context = it,
                    arrayResId = arrayResId,
                    itemLayoutResId = R.layout.spinner_item,
                    dropDownLayoutResId = R.layout.spinner_item
                )
            }
            selectedItem?.also { selectedItem ->
                spinner?.setSelection(selectedItem)
            }
        }
    }

    /**
     * Items come from a string-array resource, and the closed spinner and its drop-down share one
     * item layout in every call made here.
     */
    private fun createAdapter(
        context: Context,
        arrayResId: Int,
        itemLayoutResId: Int,
        dropDownLayoutResId: Int
    ): ArrayAdapter<CharSequence> =
        ArrayAdapter.createFromResource(
            context,
            arrayResId,
            itemLayoutResId
        ).also {
            it.setDropDownViewResource(dropDownLayoutResId)
        }

    private fun bindInputViews(view: View) {
        material1Label = view.findViewById(R.id.material1_header_label)
        material2Label = view.findViewById(R.id.material2_header_label)
        forceInput = view.findViewById(R.id.editTxt_force)
        radius1Input = view.findViewById(R.id.editTxt_radius1)
        radius2Input = view.findViewById(R.id.editTxt_radius2)
        l1Input = view.findViewById(R.id.editTxt_l1)
        e1Input = view.findViewById(R.id.editTxt_e1)
        v1Input = view.findViewById(R.id.editTxt_v1)
        e2Input = view.findViewById(R.id.editTxt_e2)
        v2Input = view.findViewById(R.id.editTxt_v2)
    }

    private fun bindSpinnerViews(view: View) {
        forceUnitSpinner = view.findViewById(R.id.spinner_unit_force)
        radius1UnitSpinner = view.findViewById(R.id.spinner_unit_radius1)
        radius2UnitSpinner = view.findViewById(R.id.spinner_unit_radius2)
        l1UnitSpinner = view.findViewById(R.id.spinner_unit_l1)
        e1UnitSpinner = view.findViewById(R.id.spinner_unit_e1)
        e2UnitSpinner = view.findViewById(R.id.spinner_unit_e2)
    }

    /**
     * Writes every field whatever the contact type; numbers are shown through `toString`, so a
     * force of 2 appears as "2.0". Views absent from the current layout are null and are skipped.
     */
    fun populateFields(record: HistoryItem) {

        material1Label?.setText(record.material1)
        material2Label?.setText(record.material2)

        forceInput?.setText(record.force.toString())
        forceUnitSpinner?.setSelection(record.forceUnit)

        radius1Input?.setText(record.radius1.toString())
        radius1UnitSpinner?.setSelection(record.radius1Unit)

        radius2Input?.setText(record.radius2.toString())
        radius2UnitSpinner?.setSelection(record.radius2Unit)

        l1Input?.setText(record.length1.toString())
        l1UnitSpinner?.setSelection(record.length1Unit)

        e1Input?.setText(record.e1.toString())
        e1UnitSpinner?.setSelection(record.e1Unit)

        e2Input?.setText(record.e2.toString())
        e2UnitSpinner?.setSelection(record.e2Unit)

        v1Input?.setText(record.v1.toString())
        v2Input?.setText(record.v2.toString())

    }

    /**
     * Copies type, materials and Poisson values unchanged and passes the other values through
     * `UnitUtils`. Unit fields are not set on the new item. `radius2` is converted only for
     * ball-ball and cylinder-cylinder, and `length1` only for the two cylinder types, matching
     * what `collectInputs` reads.
     */
    fun transformRecord(input: HistoryItem): HistoryItem = HistoryItem().apply {

        type = input.type
        material1 = input.material1
        material2 = input.material2
        force = UnitUtils.companion.convertForce(input.force, input.forceUnit)
        radius1 = UnitUtils.companion.convertForce(input.radius1, input.radius1Unit)
        e1 = UnitUtils.companion.convertModulus(input.e1, input.e1Unit)
        e2 = UnitUtils.companion.convertModulus(input.e2, input.e2Unit)

        v1 = input.v1
        v2 = input.v2

        when (input.type) {
            ContactType.BALL_BALL.ordinal -> {
                radius2 = UnitUtils.companion.convertForce(input.radius2, input.radius2Unit)
            }
            ContactType.CYLINDER_CYLINDER.ordinal -> {
                length1 = UnitUtils.companion.convertForce(input.length1, input.length1Unit)
                radius2 = UnitUtils.companion.convertForce(input.radius2, input.radius2Unit)
            }
            ContactType.CYLINDER_LAYER.ordinal -> {
                length1 = UnitUtils.companion.convertForce(input.length1, input.length1Unit)
            }
            else -> {
                // do nothing
            }
        }
    }.also { Log.d(TAG, "transformed values ${it.toString()}"); }

    /**
     * Reads only the fields the layout for `type` shows. For example, type `BALL_LAYER` reads
     * neither `radius2` nor `length1`, so both keep the `HistoryItem` defaults. Empty or
     * unparsable text becomes 0.0, and a missing spinner gives position 0.
     */
    fun collectInputs(type: Int): HistoryItem = HistoryItem().apply {
        this.type = type
        material1 = material1Label?.text?.toString() ?: ""
        material2 = material2Label?.text?.toString() ?: ""
        force = parseDoubleOr(forceInput)
        forceUnit = spinnerPositionOr(forceUnitSpinner)
        radius1 = parseDoubleOr(radius1Input)
        radius1Unit = spinnerPositionOr(radius1UnitSpinner)
        e1 = parseDoubleOr(e1Input)
        e1Unit = spinnerPositionOr(e1UnitSpinner)
        e2 = parseDoubleOr(e2Input)
        e2Unit = spinnerPositionOr(e2UnitSpinner)
        v1 = parseDoubleOr(v1Input)
        v2 = parseDoubleOr(v2Input)

        when (type) {
            ContactType.BALL_BALL.ordinal -> {
                this.type = ContactType.BALL_BALL.ordinal
                radius2 = parseDoubleOr(radius2Input)
                radius2Unit = spinnerPositionOr(radius2UnitSpinner)
            }
            ContactType.BALL_LAYER.ordinal -> {
                this.type = ContactType.BALL_LAYER.ordinal
            }
            ContactType.CYLINDER_CYLINDER.ordinal -> {
                this.type = ContactType.CYLINDER_CYLINDER.ordinal
                length1 = parseDoubleOr(l1Input)
                length1Unit = spinnerPositionOr(l1UnitSpinner)
                radius2 = parseDoubleOr(radius2Input)
                radius2Unit = spinnerPositionOr(radius2UnitSpinner)
            }
            ContactType.CYLINDER_LAYER.ordinal -> {
                this.type = ContactType.CYLINDER_LAYER.ordinal
                length1 = parseDoubleOr(l1Input)
                length1Unit = spinnerPositionOr(l1UnitSpinner)
            }
            else -> {
                // do nothing
            }
        }
    }.also { Log.d(TAG, "input values ${it.toString()}"); }

    private fun parseDoubleOr(input: HertzEditText?, defaultValue: Double = 0.0): Double {
        val str = input?.text?.toString()
        if (str.isNullOrEmpty()) {
            return defaultValue
        }
        var result: Double = defaultValue
        try {
            result = str.toDouble()
        } catch (e: NumberFormatException) {
            // do nothing, result already defaultValue
        }
        return result
    }

    private fun spinnerPositionOr(input: Spinner?, defaultValue: Int = 0): Int = input?.selectedItemPosition ?: defaultValue

    /**
     * A null result returns before errors are cleared, so the current error state on the inputs
     * stays in place.
     */
    fun showResult(record: HistoryItem, calc: CalculationResult?) {
        if (calc == null) {
            Toast.makeText(activity, R.string.error_label_calc_error, Toast.LENGTH_SHORT).show()
            return
        }
        clearInputErrors()
        context?.let { context ->
            val intent = ResultActivity.createIntent(context, record, calc)
            startActivity(intent)
        }
    }

    private fun clearInputErrors() {
        // Returns early once the fragment's view is gone, since the bound fields then belong to a
        // destroyed layout.
        view ?: return
        listOf(forceInput, radius1Input, radius2Input, l1Input, e1Input, v1Input, e2Input, v2Input)
            .forEach { it?.clear() }
    }

    /**
     * Requires the six shared inputs to be bound; a null entry makes `!!` throw
     * `NullPointerException`. `map` runs `validate` on every field instead of stopping at the
     * first failure, so each field can show its own error. The type-specific and Poisson range
     * checks add to that list, and any `false` fails the whole check.
     */
    fun validateInputs(type: Int): Boolean =
        listOf(
            forceInput,
            radius1Input,
            e1Input,
            v1Input,
            e2Input,
            v2Input
        ).map {
            it!!.validate()
        }.toMutableList().also { validationList ->
            checkRanges(type, validationList)
        }.let { validationList ->
            !validationList.contains(false)
        }

    /**
     * Type 0 adds `radius2`, type 2 adds `radius2` and `l1`, type 3 adds `l1`, and type 1 adds
     * nothing; a needed view that is null counts as `false`.
     */
    private fun checkRanges(type: Int, validationList: MutableList<Boolean>) {
        when (type) {
            0 -> {
                validationList.add(radius2Input?.validate() ?: false)
            }
            2 -> {
                validationList.add(radius2Input?.validate() ?: false)
                validationList.add(l1Input?.validate() ?: false)
            }
            3 -> {
                validationList.add(l1Input?.validate() ?: false)
            }
            else -> {
                // do nothing
            }
        }
        try {
            v1Input?.text?.toString()?.toDouble()?.let {
                val inRange = v1Input?.isInRange(it, 0.0, 1.0)
                if (inRange != null && !inRange) {
                    v1Input?.error = getString(R.string.error_label_range_error)
                    validationList.add(false)
                }
            }
        } catch (e: NumberFormatException) {
            v1Input?.error = getString(R.string.error_label_range_error)
            validationList.add(false)
        }

        // Same range check as the first Poisson field, applied to the second one.
        try {
            v2Input?.text?.toString()?.toDouble()?.let {
                val inRange = v2Input?.isInRange(it, 0.0, 1.0)
                if (inRange != null && !inRange) {
                    v2Input?.error = getString(R.string.error_label_range_error)
                    validationList.add(false)
                }
            }
        } catch (e: NumberFormatException) {
            Log.d(TAG, "" + e)
            v2Input?.error = getString(R.string.error_label_range_error)
            validationList.add(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than `RESULT_OK` leaves the fields untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Request code 1234 fills the first material group and 2345 the second. A missing
            // elastic or Poisson extra becomes 0.0, and a missing unit becomes position 0.
            1234 -> {
                data?.apply {
                    e1Input?.setText(getDoubleExtra("elastic", 0.0).toString())
                    e1UnitSpinner?.setSelection(getIntExtra("elastic_unit", 0))
                    v1Input?.setText(getDoubleExtra("poisson", 0.0).toString())
                    material1Label?.setText(getStringExtra("material"))
                }
            }
            2345 -> {
                data?.apply {
                    e2Input?.setText(getDoubleExtra("elastic", 0.0).toString())
                    e2UnitSpinner?.setSelection(getIntExtra("elastic_unit", 0))
                    v2Input?.setText(getDoubleExtra("poisson", 0.0).toString())
                    material2Label?.setText(getStringExtra("material"))
                }
            }
        }
    }

    /**
     * Indices 0 to 3 each have a layout; any other value falls back to the ball-ball layout.
     */
    private fun getLayoutForType(type: Int): Int = when (type) {
        0 -> R.layout.fragment_config_ball_ball
        1 -> R.layout.fragment_config_ball_layer
        2 -> R.layout.fragment_config_cyl_cyl
        3 -> R.layout.fragment_config_cyl_layer
        else -> R.layout.fragment_config_ball_ball
    }
}
