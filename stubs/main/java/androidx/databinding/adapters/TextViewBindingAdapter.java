// Stands in for databinding-adapters' TextViewBindingAdapter: android:text, set only when the
// text really changes.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Spans are ignored here, while the library sets Spanned text whose spans differ.
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
