/*
 * Dispatches an int value to listeners, trims stack traces and tests flag bits, with the type
 * fixed at construction choosing how each method behaves. All of them share the one mutable value
 * field: dispatch passes it on, trim reads it as a limit, and the flag checks test its bits.
 * Setters and setFlagBit change it in place, so later calls see the new value.
 */
package ads2;

import java.util.HashMap;

import adsimpl.AdEventListener;
import adsimpl.EventInvoker;
import adsimpl.ListenerEvent;
import adsimpl.ListenerNotifier;
import adsimpl.MediaEventListener;
import adsimpl.ValueSupplier;
import adsimpl.VideoEventListener;

import player.PlayerListener;

import trace.StackTraceTrimmer;

public class Dispatcher implements ListenerEvent, ListenerNotifier, EventInvoker, ValueSupplier, StackTraceTrimmer {

    public final int type;
    public int value;

    public Dispatcher(int type) {
        this.type = type;
        // Type 10 starts with value 2; every other type starts at 0 until a setter runs.
        if (type == 10) {
            this.value = 2;
        }
    }

    @Override
    public void dispatch(Object object) {
        int value = this.value;

        // Types 5 and 7 expect a PlayerListener, 6 a MediaEventListener, 8 a VideoEventListener,
        // and any other type an AdEventListener; an object of another class throws
        // ClassCastException.
        switch (type) {
            case 5:
            case 7:
                ((PlayerListener) object).onEvent(value);
                return;
            case 6:
                ((MediaEventListener) object).onEvent(value);
                return;
            case 8:
                ((VideoEventListener) object).onEvent(value);
                return;
            default:
                AdEventListener listener = (AdEventListener) object;
                listener.onEvent(value);
        }
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        switch (type) {
            case 15: {
                // Keeps the first and last frames, up to value frames in total.
                int maxFrames = this.value;
                // Example: with value 5 and 12 frames, tail is 2 and head 3, so frames 0 to 2 and
                // 10 to 11 are kept. A negative value fails when the array is allocated.
                if (elements.length > maxFrames) {
                    int tail = maxFrames / 2;
                    int head = maxFrames - tail;
                    StackTraceElement[] trimmed = new StackTraceElement[maxFrames];
                    System.arraycopy(elements, 0, trimmed, 0, head);
                    System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
                    return trimmed;
                }
                return elements;
            }
            default: {
                // Collapses repeated frame cycles, keeping at most value repetitions of each.
                int maxRepetitions = this.value;
                // Holds the index where each frame last started a step, so the distance back gives
                // a candidate cycle length.
                HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
                StackTraceElement[] result = new StackTraceElement[elements.length];
                int count = 0;
                int repetitions = 1;
                int next;
                for (int i = 0; i < elements.length; i = next + 1) {
                    StackTraceElement element = elements[i];
                    Integer previous = lastIndex.get(element);
                    boolean repeated = false;
                    if (previous != null) {
                        int cycle = i - previous;
                        // A repeat counts only if the whole earlier cycle fits before the end and
                        // matches frame for frame.
                        if (i + cycle <= elements.length) {
                            repeated = true;
                            for (int j = 0; j < cycle; j++) {
                                if (!elements[previous + j].equals(elements[i + j])) {
                                    repeated = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (repeated) {
                        int cycle = i - previous;
                        // Example with value 2 and frames A B A B A B C: at index 2 the cycle A B
                        // is copied once more, at index 4 it matches again but is dropped, and C
                        // is kept, giving A B A B C.
                        if (repetitions < maxRepetitions) {
                            System.arraycopy(elements, i, result, count, cycle);
                            count += cycle;
                            repetitions++;
                        }
                        next = i + cycle - 1;
                    } else {
                        result[count] = elements[i];
                        count++;
                        next = i;
                        // Any frame that starts no repeat resets the count, so each later run of
                        // cycles gets its own limit.
                        repetitions = 1;
                    }
                    lastIndex.put(element, i);
                }
                StackTraceElement[] trimmed = new StackTraceElement[count];
                System.arraycopy(result, 0, trimmed, 0, count);
                return count < elements.length ? trimmed : elements;
            }
        }
    }

    public int getValue() {
        // Type 3 maps the stored value through a fixed table, for example 5 to 11, and returns 0
        // for any value not listed; other types return the value unchanged.
        switch (type) {
            case 3:
                switch (this.value) {
                    case 2:
                        return 10;
                    case 5:
                        return 11;
                    case 29:
                        return 12;
                    case 42:
                        return 16;
                    case 22:
                        return 1073741824;
                    case 23:
                        return 15;
                    default:
                        return 0;
                }
            default:
                return this.value;
        }
    }

    public void setFlagBit() {
        // Setting the top bit makes the int negative; isSet tests this bit for type 2 and
        // isEnabled tests it for other types.
        this.value |= 0x80000000;
    }

    public void clearValue() {
        this.value = 0;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean hasFlag(int flag) {
        // True only if every bit of flag is set, so a flag of 0 always matches.
        return (value & flag) == flag;
    }

    public boolean isSet() {
        switch (type) {
            case 2:
                return hasFlag(0x80000000);
            default:
                return hasFlag(268435456);
        }
    }

    public boolean isEnabled() {
        switch (type) {
            case 2:
                return hasFlag(4);
            default:
                return hasFlag(0x80000000);
        }
    }

    public boolean isVisible() {
        switch (type) {
            case 2:
                return hasFlag(1);
            default:
                return hasFlag(4);
        }
    }

    @Override
    public Object get() {
        // Returns the raw value as an Integer, without the type 3 mapping of getValue.
        return value;
    }

    public Dispatcher(int value, int type) {
        this.type = type;
        this.value = value;
    }

    public Dispatcher(Dispatcher another) {
        // The copy always gets type 11, whatever the source's type.
        this.type = 11;
        this.value = another.value;
    }
}
