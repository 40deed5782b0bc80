/*
 * Two-argument callback whose kind picks one behaviour on target. Kind 0 opens a system dialog
 * activity from the service, and kinds 1 and 2 register a named port listener on an engine. Kind 3
 * and the default kind search a character sequence from a start index for the next delimiter. They
 * return a Pair of match position and delimiter length, or null when nothing matches.
 */
package app.connector;

import android.content.Context;
import android.content.Intent;

import app.quateren.CoreRunnerService;
import app.quateren.SystemDialogActivity;

import app.fileconnector.JsEngine;
import app.fileconnector.PsCoreEngine;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class MultiFunction implements Function2 {
    public final int kind;
    public final Object target;

    public MultiFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                // For kind 0, a is the dialog title and b its content; they travel as the extras
                // dialog.title and dialog.content.
                Context context = (CoreRunnerService) this.target;
                String title = (String) a;
                String content = (String) b;
                Context applicationContext = context.getApplicationContext();
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // application context, not from an activity.
                Intent intent = new Intent(applicationContext, SystemDialogActivity.class)
                        .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("dialog.title", title)
                        .putExtra("dialog.content", content);
                applicationContext.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 differ only in how target is cast. Both return whatever
                // registerPort returns for the port name and listener.
                JsEngine engine = (PsCoreEngine) this.target;
                String portName = (String) a;
                Function1 listener = (Function1) b;
                return engine.registerPort(portName, listener);
            }
            case 2: {
                JsEngine engine = (JsEngine) this.target;
                String portName = (String) a;
                Function1 listener = (Function1) b;
                return engine.registerPort(portName, listener);
            }
            case 3: {
                // Kind 3: target is a char array. The search finds the first index at or after
                // startIndex that holds any of those chars, matching case exactly.
                char[] delimiters = (char[]) this.target;
                CharSequence sequence = (CharSequence) a;
                int startIndex = (Integer) b;
                int index = StringsKt.indexOfAny(sequence, delimiters, startIndex, false);
                Pair pair;
                // A miss gives null. A hit always has length 1 because a single char matched;
                // delimiters ',' and ';' over "a;b" from 0 give Pair(1, 1).
                if (index < 0) {
                    pair = null;
                } else {
                    Integer position = index;
                    Integer length = 1;
                    pair = new Pair(position, length);
                }
                return pair;
            }
            default: {
                // Default kind: target is a list of string delimiters, and b is the index to start
                // searching from.
                List delimiters = (List) this.target;
                CharSequence sequence = (CharSequence) a;
                int index = (Integer) b;
                int size = delimiters.size();
                Pair result = null;
                Pair match;
                search: {
                    // With one delimiter, indexOf finds its first occurrence at or after index,
                    // and a hit pairs that position with the delimiter.
                    if (size == 1) {
                        int count = delimiters.size();
                        if (count == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (count != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String delimiter = (String) delimiters.get(0);
                        int found = StringsKt.indexOf(sequence, delimiter, index, false);
                        if (found >= 0) {
                            Integer position = found;
                            match = new Pair(position, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // With several delimiters, a negative index is clamped to 0 and each
                        // position up to sequence.length() is tried in turn. The range includes
                        // the length itself, so an empty delimiter can still match at the very
                        // end.
                        IntProgression indices = new IntRange(index = index < 0 ? 0 : index, sequence.length());
                        boolean isString = sequence instanceof String;
                        int step = indices.getStep();
                        int last = indices.getLast();
                        // Strings are compared with String.regionMatches and other CharSequences
                        // with the generic regionMatchesImpl. Apart from that, the two loops are
                        // identical.
                        if (isString) {
                            // The loop runs only when the range is not empty, that is, when the
                            // clamped start does not lie past the length.
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    // At each position the delimiters are tried in list order and
                                    // the first that matches there wins. For example, ["ab", "a"]
                                    // over "xab" from 0 matches "ab" at position 1.
                                    Iterator iterator = delimiters.iterator();
                                    Object candidate;
                                    String delimiter;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                    } while (!StringsKt.regionMatches(delimiter, 0, (String) sequence, index,
                                            delimiter.length(), false));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        Integer position = index;
                                        match = new Pair(position, matched);
                                        break search;
                                    }
                                    // The search stops after testing the last position, and a run
                                    // that finds nothing leaves match null.
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    delimiter = (String) candidate;
                                } while (!StringsKt.regionMatchesImpl(delimiter, 0, sequence, index,
                                        delimiter.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    Integer position = index;
                                    match = new Pair(position, matched);
                                    break search;
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched delimiter is swapped for its length, so Pair(1, "ab") becomes
                // Pair(1, 2).
                if (match != null) {
                    Object first = match.getFirst();
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(first, length);
                }
                return result;
            }
        }
    }
}
