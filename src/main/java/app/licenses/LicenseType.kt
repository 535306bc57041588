/*
 * Pairs each licence kind with string resources for its title and for its text, a format taking
 * year and owner.
 */
package app.licenses

/**
 * The licences an entry can carry: the name shown above the text, and the text, which takes the
 * year and the owner.
 */
enum class LicenseType(val titleRes: Int, val textRes: Int) {
    APACHE_LICENSE_20(R.string.license_title_apache_20, R.string.license_text_apache_20)
}
