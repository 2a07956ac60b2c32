/*
 * Edit text for scanner input that never opens the soft keyboard on focus and can report its full
 * text after every change. setOnTextChangeListener keeps at most one watcher of its own, removing
 * the old one before adding a new one, so repeated calls do not stack callbacks.
 */
package com.sylavik.k3.wms.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 扫描输入框：获得焦点时不弹出软键盘（扫描枪以键盘方式输入）。
 */
public class NoAutoPopInputMethodEditText extends AppCompatEditText {

    /**
     * Receives the whole text after each change.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * The one watcher this class installed, kept so it can be removed later; TextWatchers added by
     * other code are left alone.
     */
    private TextWatcher textChangeWatcher;

    public NoAutoPopInputMethodEditText(Context context) {
        super(context);
        init();
    }

    public NoAutoPopInputMethodEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoAutoPopInputMethodEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Focus keeps the caret but does not open the soft keyboard.
        setShowSoftInputOnFocus(false);
    }

    /**
     * Replaces the previous listener; null removes it.
     */
    public void setOnTextChangeListener(final OnTextChangeListener listener) {
        if (textChangeWatcher != null) {
            removeTextChangedListener(textChangeWatcher);
            textChangeWatcher = null;
        }
        if (listener == null) {
            return;
        }
        textChangeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including programmatic setText calls, so a listener that
                // changes the text itself will be called again.
                listener.onTextChange(s.toString());
            }
        };
        addTextChangedListener(textChangeWatcher);
    }
}
