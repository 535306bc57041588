/*
 * Holds the licence list's colours and divider as mutable state, by default black text, a white
 * licence background and no divider. Setters change the state and the getter functions read it
 * back, with the title background fixed at transparent.
 */
package app.licenses.style

import android.graphics.Color

/**
 * Colours and divider of the licence list. The setters are called by the screen that builds the
 * list; LicenseAdapter reads the colours and LicenseFragment the divider.
 */
class LicenseStyle {

    private var titleText = Color.BLACK
    private var licenseText = Color.BLACK
    private var licenseBackground = Color.WHITE

    // Drawable and dimension resource ids of the divider; 0 means no divider.
    var dividerRes = 0
        private set
    var dividerMarginRes = 0
        private set

    fun setTitleTextColor(color: Int) {
        titleText = color
    }

    fun setLicenseTextColor(color: Int) {
        licenseText = color
    }

    /**
     * 0 (Color.TRANSPARENT) makes the whole row transparent, since the title background is.
     */
    fun setLicenseBackgroundColor(color: Int) {
        licenseBackground = color
    }

    /**
     * Both ids are set together. LicenseFragment reads the margin only when dividerRes is not 0,
     * so a real dimension id must come with any drawable.
     */
    fun setDivider(dividerRes: Int, marginRes: Int) {
        this.dividerRes = dividerRes
        this.dividerMarginRes = marginRes
    }

    fun titleTextColor() = titleText

    fun titleBackgroundColor() = Color.TRANSPARENT

    fun licenseTextColor() = licenseText

    fun licenseBackgroundColor() = licenseBackground

    /**
     * The title background is always transparent, so this depends only on the licence background,
     * and the white default gives false.
     */
    fun hasTransparentBackground() = titleBackgroundColor() == Color.TRANSPARENT && licenseBackground == Color.TRANSPARENT

}
