// Stand-in for input-mask-android (com.redmadrobot.inputmask), not served by any registry: the text watcher that
// formats a field by its mask.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Formats the field's text by a mask such as "+7 ([000]) [000]-[00]-[00]". Inside square brackets: 0 a digit,
 * 9 an optional digit, A a letter, a an optional letter, _ a letter or digit, - an optional one, and … repeats
 * the slot before it to the end. Text in curly brackets and outside brackets is written as it stands. While
 * typing (and on focus) the fixed text up to the next slot is added; while deleting it is not, so it can be erased.
 */
public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {
    private static final char ELLIPSIS = '\u2026';

    /** One place of the mask: a fixed character (slot == 0) or a slot taking one typed character. */
    private static final class Element {
        final char fixed;
        final char slot;
        final boolean repeats;

        Element(char fixed, char slot, boolean repeats) {
            this.fixed = fixed;
            this.slot = slot;
            this.repeats = repeats;
        }

        boolean optional() {
            return slot == '9' || slot == 'a' || slot == '-';
        }

        boolean accepts(char c) {
            switch (slot) {
                case '0': case '9': return Character.isDigit(c);
                case 'A': case 'a': return Character.isLetter(c);
                default: return Character.isLetterOrDigit(c);
            }
        }
    }

    private final List<Element> mask;
    private final EditText field;
    private boolean autocomplete = true;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field) {
        this.mask = parse(format);
        this.field = field;
    }

    private static List<Element> parse(String format) {
        List<Element> elements = new ArrayList<>();
        char bracket = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (bracket == 0 && (c == '[' || c == '{')) {
                bracket = c == '[' ? ']' : '}';
            } else if (bracket != 0 && c == bracket) {
                bracket = 0;
            } else if (bracket == ']' && c == ELLIPSIS && !elements.isEmpty()) {
                Element last = elements.remove(elements.size() - 1);
                elements.add(new Element(last.fixed, last.slot, true));
            } else if (bracket == ']') {
                elements.add(new Element((char) 0, c, false));
            } else {
                elements.add(new Element(c, (char) 0, false));
            }
        }
        return elements;
    }

    /** The text laid over the mask: typed characters fill the slots, fixed characters are put in between. */
    private String apply(String text, boolean complete) {
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (int m = 0; m < mask.size(); m++) {
            Element element = mask.get(m);
            if (element.slot == 0) {
                if (pos < text.length() && text.charAt(pos) == element.fixed) {
                    pos++;
                } else if (pos >= text.length() && !complete) {
                    break;
                }
                out.append(element.fixed);
                continue;
            }
            // A character the slot does not take is dropped.
            while (pos < text.length() && !element.accepts(text.charAt(pos))) {
                if (element.optional()) {
                    break;
                }
                pos++;
            }
            if (pos >= text.length()) {
                break;
            }
            if (element.accepts(text.charAt(pos))) {
                out.append(text.charAt(pos++));
                if (element.repeats) {
                    m--;
                }
            }
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!formatting) {
            // Fixed text is added while typing, not while deleting.
            autocomplete = count > 0;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = apply(s.toString(), autocomplete);
        if (!formatted.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        field.setSelection(s.length());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            String formatted = apply(field.getText().toString(), true);
            formatting = true;
            field.setText(formatted);
            formatting = false;
            field.setSelection(formatted.length());
        }
    }
}
