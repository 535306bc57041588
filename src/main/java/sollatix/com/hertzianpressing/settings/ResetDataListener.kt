/*
 * Debug preference handler that clears the stored preferences and then all of the app's user data
 * through ActivityManager, returning true so the click counts as handled.
 */
package sollatix.com.hertzianpressing.settings

import android.app.ActivityManager
import android.content.Context
import android.support.v7.preference.Preference
import sollatix.com.hertzianpressing.formulas.PreferenceUtils

class ResetDataListener(private val fragment: SettingsFragment): Preference.OnPreferenceClickListener {

	override fun onPreferenceClick(preference: Preference): Boolean {

		val activity = fragment.activity

		PreferenceUtils.companion.clearPreferences(activity)

		PreferenceUtils.companion.clearPreferences(activity)

		// A null activity makes this cast throw, because the target type is non-null.
		val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

		manager.clearApplicationUserData()

		return true
	}

}
