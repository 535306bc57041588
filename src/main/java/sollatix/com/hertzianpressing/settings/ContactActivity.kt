/*
 * Shows a contact screen with a toolbar that has an up arrow, legal text rendered from an HTML
 * string resource, a mail button and the app's version name. onCreate sets the layout first,
 * because every findViewById lookup after it depends on that layout. The up arrow is handled in
 * onOptionsItemSelected the same way as the back button.
 */
package sollatix.com.hertzianpressing.settings

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import sollatix.com.hertzianpressing.R

class ContactActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_contact)

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)

		supportActionBar?.let {
			it.setDisplayHomeAsUpEnabled(true)
		}

		val infoView = findViewById<TextView>(R.id.contact_screen_tmg)
		val infoText = getString(R.string.label_legal_information)
		// The fromHtml overload that takes flags exists only from API 24, so older devices use the
		// one-argument form, which is deprecated on newer ones.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			infoView.text = Html.fromHtml(infoText, Html.FROM_HTML_MODE_LEGACY)
		} else {
			@Suppress("DEPRECATION")
			infoView.text = Html.fromHtml(infoText)
		}

		val mailButton = findViewById<Button>(R.id.contact_screen_mail)
		mailButton.setOnClickListener(ContactClickListener(this))

		val versionView = findViewById<View>(R.id.contact_screen_version)
		showAppVersion(versionView)

	}

	private fun showAppVersion(versionView: View) {
		// If the package lookup fails, the version text keeps whatever the layout gave it.
		try {
			// versionView already has the id contact_screen_version, and View.findViewById checks
			// the view it is called on first, so this returns versionView itself.
			val versionTextView = versionView.findViewById<View>(R.id.contact_screen_version) as TextView
			val pInfo = packageManager.getPackageInfo(packageName, 0)
			versionTextView.text = getString(R.string.preferences_label_about_screen_version,
					pInfo.versionName)
		} catch (ignored: PackageManager.NameNotFoundException) {
		}
	}

	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		// A null item compares unequal here and falls through to the superclass.
		if (item?.itemId == android.R.id.home) {
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}
}
