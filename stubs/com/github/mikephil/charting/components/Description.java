// A stand-in for MPAndroidChart's chart description (not the real library): the app only sets it to
// null, so it carries nothing.
package com.github.mikephil.charting.components;

public class Description {
}
