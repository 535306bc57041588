/*
 * A text field that reads two error messages from its XML attributes and accepts its content only
 * as a number from 0.01 to 1000. It shows one message when the field is empty and the other when
 * the text is not a number or is out of range; clear resets both the text and the error.
 */
package sollatix.com.hertzianpressing.calculation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

import sollatix.com.hertzianpressing.R;

public class HertzEditText extends TextInputEditText {

    private String mRequiredError;
    private String mInvalidError;

    public HertzEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices 1 and 0 pick attributes by their position in the HertzEditText styleable array,
        // so reordering that declaration swaps the two messages.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HertzEditText);
        mRequiredError = a.getString(1);
        mInvalidError = a.getString(0);
        a.recycle();
    }

    public void clear() {
        setText("");
        setError(null);
    }


    public boolean validate() {
        getInputType();

        // If either message attribute is missing, validation falls through to false and no error
        // is shown.
        if (mRequiredError != null && mInvalidError != null) {
            if (getText() == null) {
                setError(mRequiredError);
                return false;
            } else {
                try {
                    getText().toString();
                } catch (Exception e){
                    return false;
                }
            }
            if (getText().toString().isEmpty()) {
                setError(mRequiredError);
                return false;
            }

            try {
                // Double.valueOf also accepts forms such as "1e2", which then passes as 100.
                Double.valueOf(getText().toString());
            } catch (NumberFormatException nfe) {
                setError(mInvalidError);
                return false;
            }

            // Both bounds are inclusive: 0.01 and 1000 pass, while 0.005 and 1000.5 fail with the
            // invalid message.
            if (isInRange(Double.valueOf(getText().toString()),
                    0.01d, 1000d)) {
               return true;
            } else {
                setError(mInvalidError);
                return false;
            }

        }
        return false;
    }


    public boolean isInRange(double value, double min, double max) {
        if(value < min || value > max){
            return false;
        }
        return true;
    }
}
