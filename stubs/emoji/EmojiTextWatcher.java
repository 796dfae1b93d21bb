/* Stand-in for the emoji library's EditText watcher; without the emoji library it leaves text as typed. */
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmojiTextWatcher implements TextWatcher {
    public EmojiTextWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
