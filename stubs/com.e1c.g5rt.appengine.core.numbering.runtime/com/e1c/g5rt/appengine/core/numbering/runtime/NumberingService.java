// Stand-in for the platform's numbering, in memory: the numbers in use per space, owner values,
// prefix and postfix. A code is prefix + number + postfix; a code given whole splits at its last
// run of digits.
package com.e1c.g5rt.appengine.core.numbering.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NumberingService implements NumberingRuntime {

    private static final Pattern LAST_DIGITS = Pattern.compile("(.*?)(\\d+)(\\D*)");

    private final Map<Key, TreeSet<Long>> used = new HashMap<>();
    /** Per space, what undoes its last reservation. */
    private final Map<String, Runnable> undo = new HashMap<>();

    public NumberingResult nextCode(String spaceId, NumberingContext context) {
        Key key = key(spaceId, context);
        long number = next(key);
        return new NumberingResult(key.prefix, number, key.postfix, key.prefix + number + key.postfix, false);
    }

    public NumberingResult registerCode(String spaceId, String code, NumberingContext context) {
        Matcher parts = LAST_DIGITS.matcher(code);
        if (!parts.matches()) {
            return new NumberingResult("", 0, "", code, true);
        }
        long number = Long.parseLong(parts.group(2));
        reserve(key(spaceId, context, parts.group(1), parts.group(3)), number);
        return new NumberingResult(parts.group(1), number, parts.group(3), code, false);
    }

    public NumberingResult changeCode(String spaceId, String code, NumberingContext previous, NumberingContext context) {
        releaseCode(spaceId, code, previous);
        return nextCode(spaceId, context);
    }

    public void releaseCode(String spaceId, String code, NumberingContext context) {
        Matcher parts = LAST_DIGITS.matcher(code);
        if (parts.matches()) {
            numbers(key(spaceId, context, parts.group(1), parts.group(3))).remove(Long.parseLong(parts.group(2)));
        }
    }

    public long nextNumber(String spaceId, NumberingContext context) {
        return next(key(spaceId, context));
    }

    public void registerNumber(String spaceId, long number, NumberingContext context) {
        reserve(key(spaceId, context), number);
    }

    public void releaseNumber(String spaceId, long number, NumberingContext context) {
        numbers(key(spaceId, context)).remove(number);
    }

    public void rollback(String spaceId, NumberingContext context) {
        Runnable last = undo.remove(spaceId);
        if (last != null) {
            last.run();
        }
    }

    private long next(Key key) {
        TreeSet<Long> numbers = numbers(key);
        long number = numbers.isEmpty() ? 1 : numbers.last() + 1;
        reserve(key, number);
        return number;
    }

    private void reserve(Key key, long number) {
        boolean added = numbers(key).add(number);
        undo.put(key.spaceId, added ? () -> numbers(key).remove(number) : () -> { });
    }

    private TreeSet<Long> numbers(Key key) {
        return used.computeIfAbsent(key, k -> new TreeSet<>());
    }

    private static Key key(String spaceId, NumberingContext context) {
        return key(spaceId, context, text(context.prefix()), text(context.postfix()));
    }

    private static Key key(String spaceId, NumberingContext context, String prefix, String postfix) {
        return new Key(spaceId, new HashMap<>(context), prefix, postfix);
    }

    private static String text(String part) {
        return part == null ? "" : part;
    }

    private record Key(String spaceId, Map<?, ?> owners, String prefix, String postfix) {
    }
}
