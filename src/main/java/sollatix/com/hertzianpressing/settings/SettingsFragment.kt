/*
 * Builds the settings screen from XML preference resources and gives each entry its own click
 * listener object, each built with this fragment. Debug builds also load a second resource of
 * developer entries and wire their listeners. The analytics switch is first set from its stored
 * boolean, which defaults to on, and is then given a change listener for the same key.
 */
package sollatix.com.hertzianpressing.settings

import android.os.Bundle
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.preference.SwitchPreferenceCompat
import android.util.Log
import sollatix.com.hertzianpressing.BuildConfig
import sollatix.com.hertzianpressing.R
import sollatix.com.hertzianpressing.formulas.PreferenceUtils

class SettingsFragment : PreferenceFragmentCompat() {

	private val tag = SettingsFragment::class.java.simpleName

	companion object {
		fun newInstance(): SettingsFragment {
			return SettingsFragment()
		}
	}

	override fun onCreatePreferences(bundle: Bundle?, s: String?) {

		addPreferencesFromResource(R.xml.preference_main)

		// Only the debug build type loads preference_debug, and setupDeveloperOptions depends on
		// those entries being present.
		if ("debug" == BuildConfig.BUILD_TYPE) {
			Log.d(tag, "Setup developer options")
			addPreferencesFromResource(R.xml.preference_debug)
			setupDeveloperOptions()
		}

		// Because of the safe calls, a key missing from the loaded XML leaves that entry without a
		// listener instead of failing.
		findPreference(getString(R.string.preferences_key_info))?.onPreferenceClickListener = OpenContactListener(this)
		findPreference(getString(R.string.preference_share_key))?.onPreferenceClickListener = ShareClickListener(this)
		findPreference(getString(R.string.preference_feedback_key))?.onPreferenceClickListener = FeedbackClickListener(this)
		findPreference(getString(R.string.preference_vote_key))?.onPreferenceClickListener = VoteClickListener(this)
		findPreference(getString(R.string.preference_key_legal_information))?.onPreferenceClickListener = LicenseClickListener(this)

		// The cast needs the analytics key to resolve to a SwitchPreferenceCompat, so any other
		// type or a missing entry throws here.
		val switchPreference = findPreference(getString(R.string.preferences_key_analytics)) as SwitchPreferenceCompat
		// The read and the listener use one literal key, and the switch shows checked when nothing
		// has been stored under it yet.
		bindAnalyticsSwitch(switchPreference, "sollatix.com.hertzschepressung.analytics", true)
		bindChangeListener(switchPreference, "sollatix.com.hertzschepressung.analytics")

		findPreference(getString(R.string.preferences_key_privacy_policy)).onPreferenceClickListener = PrivacyClickListener(this)

	}

	/**
	 * Looks up entries by literal keys, so it must run after preference_debug has been added.
	 */
	fun setupDeveloperOptions() {
		findPreference("exportDb").onPreferenceClickListener = NoOpClickListener()
		findPreference("resetSp").onPreferenceClickListener = ResetDataListener(this)
		findPreference("throwExc").onPreferenceClickListener = ThrowingClickListener()
	}

	private fun bindAnalyticsSwitch(switchPreference: SwitchPreferenceCompat, key: String, default: Boolean) {
		// requireContext throws when the fragment is detached, and it is attached while
		// onCreatePreferences runs.
		switchPreference.isChecked = PreferenceUtils.companion.getBooleanPreference(requireContext(), key, default)
	}

	private fun bindChangeListener(pref: Preference, key:String) {
		pref.onPreferenceChangeListener = BooleanPrefChangeListener(this, key)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
