/*
 * Resolves a library's licence name and its licence text, with year then owner filled in, from
 * string resources once at construction.
 */
package app.licenses

import android.content.Context

/**
 * One credited library: its name, the name of its licence, and the licence text for year and owner.
 */
class License(context: Context, val title: String, type: LicenseType, year: String, owner: String) {

    val licenseTitle: String = context.getString(type.titleRes)

    val licenseText: String = context.getString(type.textRes, year, owner)

}
